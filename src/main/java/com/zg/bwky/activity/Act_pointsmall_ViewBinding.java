/*
 * Binds the five views that Act_pointsmall uses, including its refresh layout and list, to the
 * activity's fields by id, and clears them on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one takes any root view.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar1;

public class Act_pointsmall_ViewBinding implements Unbinder {
  private Act_pointsmall target;

  @UiThread
  public Act_pointsmall_ViewBinding(Act_pointsmall target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_pointsmall_ViewBinding(Act_pointsmall target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class, such
    // as a titlebar that is not a CustomToolBar1.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar1.class);
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    target.mRelaRecord = Utils.findRequiredViewAsType(source, R.id.rela_record, "field 'mRelaRecord'", RelativeLayout.class);
    target.mRecyclePointsmall = Utils.findRequiredViewAsType(source, R.id.recycle_pointsmall, "field 'mRecyclePointsmall'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Act_pointsmall target = this.target;
    // Checking target here makes a second unbind throw instead of clearing nothing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvJifen = null;
    target.mRelaRecord = null;
    target.mRecyclePointsmall = null;
    target.mSmartlayout = null;
  }
}
