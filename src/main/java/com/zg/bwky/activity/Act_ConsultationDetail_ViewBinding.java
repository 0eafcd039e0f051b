/*
 * Binds the toolbar, web view, title and author views of an Act_ConsultationDetail by id and
 * clears them on unbind, which may run once; a second call throws.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_ConsultationDetail_ViewBinding implements Unbinder {
  private Act_ConsultationDetail target;

  public Act_ConsultationDetail_ViewBinding(Act_ConsultationDetail target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Act_ConsultationDetail_ViewBinding(Act_ConsultationDetail target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing under source
    // or the view has another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mTvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_webtitle, "field 'mTvWebTitle'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    Act_ConsultationDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mWebView = null;
    target.mTvWebTitle = null;
    target.mTvAuthor = null;
  }
}
