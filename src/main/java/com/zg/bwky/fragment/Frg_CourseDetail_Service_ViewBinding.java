/*
 * Connects Frg_CourseDetail_Service to its layout. It stores the download row in the fragment and
 * routes clicks on it to onViewClicked, and unbind detaches both.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_CourseDetail_Service_ViewBinding implements Unbinder {
  private Frg_CourseDetail_Service target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's own field
   * is cleared.
   */
  private View llDownloadView;

  public Frg_CourseDetail_Service_ViewBinding(final Frg_CourseDetail_Service target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'mLlDownload' and method 'onViewClicked'");
    target.mLlDownload = Utils.castView(view, R.id.ll_download, "field 'mLlDownload'", LinearLayout.class);
    llDownloadView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Frg_CourseDetail_Service target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDownload = null;

    // Clearing the listener stops the row from calling back into the fragment after unbinding.
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
  }
}
