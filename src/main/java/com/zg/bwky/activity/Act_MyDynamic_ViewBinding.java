/*
 * Binds the views of an Act_MyDynamic screen to its fields and routes taps on the back and right
 * icons to its onViewClicked. Both click listeners are ButterKnife debouncing listeners, so
 * repeated quick taps don't each fire. unbind nulls the fields, removes both listeners and can be
 * called only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.R;

public class Act_MyDynamic_ViewBinding implements Unbinder {
  private Act_MyDynamic target;

  /**
   * Kept only so unbind can detach the listeners it set.
   */
  private View ivBackView;

  private View ivRightView;

  @UiThread
  public Act_MyDynamic_ViewBinding(Act_MyDynamic target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_MyDynamic_ViewBinding(final Act_MyDynamic target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mIvBack field and its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // Bound as a plain View with no type check, since the activity only changes its visibility.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    // iv_right has no field of its own; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_MyDynamic target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRecycleview = null;
    target.mSmartlayout = null;
    target.mTvNick = null;
    target.mIvAvatar = null;
    target.mView = null;
    target.mTvNodata = null;
    target.mLlNodata = null;

    // Takes the listeners off, since each holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
