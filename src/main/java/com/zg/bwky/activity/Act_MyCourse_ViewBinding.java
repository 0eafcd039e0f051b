/*
 * Binds four views of an Act_MyCourse screen (the list, its refresh container and the no-data text
 * and panel) to that activity's fields by resource id, and sets them back to null in unbind. The
 * one-argument constructor looks them up in the window's decor view through the two-argument one.
 * A binding can be unbound only once.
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

public class Act_MyCourse_ViewBinding implements Unbinder {
  private Act_MyCourse target;

  @UiThread
  public Act_MyCourse_ViewBinding(Act_MyCourse target) {
    // Uses the whole window's decor view as the search root, so the ids must be in the activity's
    // content layout by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_MyCourse_ViewBinding(Act_MyCourse target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view is of another
    // type, so a layout without any of these ids fails here rather than later.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_MyCourse target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mSmartlayout = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
  }
}
