/*
 * Fills Act_DataDownLoad2's five view fields by looking up each id in a source view, which by
 * default is the activity window's decor view. Each lookup must find a view of the stated class.
 * unbind sets those fields and the stored target to null, and a second call to unbind throws
 * IllegalStateException.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_DataDownLoad2_ViewBinding implements Unbinder {
  private Act_DataDownLoad2 target;

  @UiThread
  public Act_DataDownLoad2_ViewBinding(Act_DataDownLoad2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DataDownLoad2_ViewBinding(Act_DataDownLoad2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted field
    // name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_DataDownLoad2 target = this.target;
    // A null target means unbind already ran; it is cleared before the fields so that a later call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSmartlayout = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
  }
}
