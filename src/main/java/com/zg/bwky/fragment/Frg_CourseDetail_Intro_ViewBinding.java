/*
 * Binds Frg_CourseDetail_Intro's WebView field to the view with id webView under the given root,
 * failing if it is absent or not a WebView. unbind nulls the field and throws if the bindings were
 * already cleared.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_CourseDetail_Intro_ViewBinding implements Unbinder {
  private Frg_CourseDetail_Intro target;

  public Frg_CourseDetail_Intro_ViewBinding(Frg_CourseDetail_Intro target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    Frg_CourseDetail_Intro target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
