/*
 * Uses ButterKnife's Utils to look up the views of Act_DataDownLoadList2 by ID and store them in
 * its fields. Taps on the select-all and delete views are routed to onViewClicked. unbind later
 * nulls the fields and detaches those two listeners; it may be called only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_DataDownLoadList2_ViewBinding implements Unbinder {
  private Act_DataDownLoadList2 target;

  /**
   * Holds the select-all view so unbind can remove its click listener; the next field does the
   * same for the delete view.
   */
  private View view7f080395;

  private View view7f0803ae;

  public Act_DataDownLoadList2_ViewBinding(Act_DataDownLoadList2 target) {
    // Uses the window's decor view as the root to search for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  public Act_DataDownLoadList2_ViewBinding(final Act_DataDownLoadList2 target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an error naming the field if the view is missing or has the
    // wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_checkAll, "field 'mTvCheckAll' and method 'onViewClicked'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_checkAll, "field 'mTvCheckAll'", TextView.class);
    view7f080395 = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap, so onViewClicked is not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view7f0803ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Act_DataDownLoadList2 target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mLlEdit = null;
    target.mTvCheckAll = null;
    target.mTvDelete = null;
    target.mTvNodata = null;
    target.mLlNodata = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // click callbacks.
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f0803ae.setOnClickListener(null);
    view7f0803ae = null;
  }
}
