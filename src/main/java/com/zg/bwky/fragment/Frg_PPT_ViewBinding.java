/*
 * Binds Frg_PPT's list, PDF view and no-data text from the inflated layout, failing at once if a
 * required view is missing or of the wrong type; unbind nulls those fields so the fragment stops
 * holding its views, and it may run only once.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zg.bwky.R;

public class Frg_PPT_ViewBinding implements Unbinder {
  private Frg_PPT target;

  public Frg_PPT_ViewBinding(Frg_PPT target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    Frg_PPT target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mPdfView = null;
    target.mTvNodata = null;
  }
}
