/*
 * Sets the four view fields of Act_Orders by finding each view by its id under a source view,
 * checking that it exists and has the expected type. unbind sets those fields back to null and can
 * run only once per binder.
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

public class Act_Orders_ViewBinding implements Unbinder {
  private Act_Orders target;

  public Act_Orders_ViewBinding(Act_Orders target) {
    // With no source given, the activity window's decor view is searched, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Orders_ViewBinding(Act_Orders target, View source) {
    this.target = target;

    // A view that is missing or of another type makes this throw. The text names the field in that
    // error message.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Act_Orders target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mSmartlayout = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
  }
}
