/*
 * Looks up the five views of the exchange-record screen in a view tree and stores them in the
 * activity's fields, then clears them again on unbind. All binding happens in the constructor, and
 * unbind may be called only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_ExchangeRecord_ViewBinding implements Unbinder {
  private Act_ExchangeRecord target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public Act_ExchangeRecord_ViewBinding(Act_ExchangeRecord target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, and
   * the quoted field name appears in that error.
   */
  public Act_ExchangeRecord_ViewBinding(Act_ExchangeRecord target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mRecycleRecord = Utils.findRequiredViewAsType(source, R.id.recycle_record, "field 'mRecycleRecord'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Act_ExchangeRecord target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecycleRecord = null;
    target.mSmartlayout = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
  }
}
