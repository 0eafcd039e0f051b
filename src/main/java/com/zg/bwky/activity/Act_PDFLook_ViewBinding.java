/*
 * Sets the three view fields of Act_PDFLook by finding each view by its id under a source view,
 * with a type check. unbind clears those fields and can run only once per binder.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_PDFLook_ViewBinding implements Unbinder {
  private Act_PDFLook target;

  public Act_PDFLook_ViewBinding(Act_PDFLook target) {
    // Searches the activity window's decor view when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public Act_PDFLook_ViewBinding(Act_PDFLook target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
    target.mNOtv = Utils.findRequiredViewAsType(source, R.id.NOtv, "field 'mNOtv'", TextView.class);
  }

  @Override
  public void unbind() {
    Act_PDFLook target = this.target;
    // Guards against a second unbind, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPdfView = null;
    target.mNOtv = null;
  }
}
