/*
 * Binds an Act_News screen's list, its refresh container and the no-data text and panel to that
 * activity's fields by resource id, looking them up in the window's decor view when no other root
 * is given. unbind sets all four to null and throws if the binding was already cleared.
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

public class Act_News_ViewBinding implements Unbinder {
  private Act_News target;

  @UiThread
  public Act_News_ViewBinding(Act_News target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_News_ViewBinding(Act_News target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a changed layout
    // fails while binding.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_News target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mSmartlayout = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
  }
}
