/*
 * Connects Act_CoinsLog's five view fields and four click targets to views in the layout. The
 * constructor looks up each required view by id and assigns the fields. It gives iv_back,
 * rl_right, ll_chongzhi and ll_get a debouncing listener that forwards to onViewClicked. The
 * clickable views are kept in fields so that unbind can detach their listeners before dropping
 * them.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.R;

public class Act_CoinsLog_ViewBinding implements Unbinder {
  private Act_CoinsLog target;

  private View ivBackView;
  private View rlRightView;
  private View llChongzhiView;
  private View llGetView;

  public Act_CoinsLog_ViewBinding(Act_CoinsLog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call onViewClicked on it.
   */
  public Act_CoinsLog_ViewBinding(final Act_CoinsLog target, View source) {
    this.target = target;

    View view;
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks on any debounced view until the main thread
    // next runs its queued re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_chongzhi is wired to the same handler; the clicked view is passed in so that
    // onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'onViewClicked'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get, "method 'onViewClicked'");
    llGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Act_CoinsLog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mSmartlayout = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mTvIntegral = null;

    // Listeners are removed so the views no longer reach the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llGetView.setOnClickListener(null);
    llGetView = null;
  }
}
