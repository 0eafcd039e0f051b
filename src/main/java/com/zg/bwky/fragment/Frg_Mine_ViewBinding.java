/*
 * Wires Frg_Mine to its layout. The constructor fills seven view fields and hangs one debouncing
 * click listener on each of fourteen entries, and unbind undoes both. The constructor must run on
 * the inflated view before any of those fields are read.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

/**
 * Binds Frg_Mine's account views and sends every entry's click to onViewClicked; 2131231448 is
 * the message entry (rl_msg), named by number in Frg_Mine.
 */
public class Frg_Mine_ViewBinding implements Unbinder {
  private Frg_Mine target;

  /**
   * Holds the fourteen click targets so unbind can strip their listeners; null after unbind.
   */
  private View[] views;

  public Frg_Mine_ViewBinding(final Frg_Mine target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mIvSignCircleicon = Utils.findRequiredViewAsType(source, R.id.iv_sign_circleicon, "field 'mIvSignCircleicon'", ImageView.class);
    target.mIvSignIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon, "field 'mIvSignIcon'", ImageView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    // ll_sign is bound here as a field and again below as a click target, so it gets both.
    target.mLlSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'mDot'", TextView.class);
    int[] ids = {R.id.rl_userinfo, R.id.ll_orders, R.id.ll_mypost, R.id.ll_course, R.id.ll_download, R.id.ll_coupon,
        R.id.ll_pointsmall, R.id.ll_kefu, R.id.ll_setting, R.id.ll_sign, R.id.ll_coins, R.id.ll_qq, R.id.ll_yaqoing, 2131231448};
    views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Debouncing lets only one click through until the next main-thread pass, so a double tap
      // calls onViewClicked once.
      views[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    Frg_Mine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNick = null;
    target.mIvPhoto = null;
    target.mIvSignCircleicon = null;
    target.mIvSignIcon = null;
    target.mTvSign = null;
    target.mLlSign = null;
    target.mDot = null;
    // Each anonymous listener holds the target, so clearing them drops these views' references to
    // it.
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
