/*
 * Binds the web activity's toolbar and WebView into its fields from a root view, which is the
 * window decor view by default; unbind nulls them again. Both lookups are required, so a missing
 * id or a wrong view type throws during construction. A second unbind throws
 * IllegalStateException.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_Web_ViewBinding implements Unbinder {
    private Act_Web target;

    public Act_Web_ViewBinding(Act_Web target) {
        this(target, target.getWindow().getDecorView());
    }

    public Act_Web_ViewBinding(Act_Web target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        Act_Web target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mWebView = null;
    }
}
