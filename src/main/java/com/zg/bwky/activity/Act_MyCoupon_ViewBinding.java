/*
 * Binds Act_MyCoupon's SlidingTabLayout and ViewPager by id from a root view, the window's decor
 * view by default. unbind nulls both fields and throws if called twice.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;

public class Act_MyCoupon_ViewBinding implements Unbinder {
  private Act_MyCoupon target;

  public Act_MyCoupon_ViewBinding(Act_MyCoupon target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_MyCoupon_ViewBinding(Act_MyCoupon target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Act_MyCoupon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpager = null;
  }
}
