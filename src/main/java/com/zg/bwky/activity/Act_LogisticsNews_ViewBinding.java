/*
 * Looks up the activity's toolbar, list, refresh layout and empty-state views by id and assigns
 * them to its fields. Unbind nulls all five fields, and a second unbind throws
 * IllegalStateException.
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

public class Act_LogisticsNews_ViewBinding implements Unbinder {
  private Act_LogisticsNews target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public Act_LogisticsNews_ViewBinding(Act_LogisticsNews target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_LogisticsNews_ViewBinding(Act_LogisticsNews target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type makes the lookup fail, and
    // the failure names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Act_LogisticsNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mToolbar = null;
    target.mRecycleview = null;
    target.mSmartlayout = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
  }
}
