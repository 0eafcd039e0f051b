/*
 * Binds the one RecyclerView of Frg_MyCouponList; unbind clears it and throws if called twice.
 */
package com.zg.bwky.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

/**
 * Butter Knife binding for the coupon list; serves the three Frg_MyCoupon_* subclasses.
 */
public class Frg_MyCouponList_ViewBinding implements Unbinder {
  private Frg_MyCouponList target;

  public Frg_MyCouponList_ViewBinding(Frg_MyCouponList target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks recycleview or it is not a RecyclerView.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Frg_MyCouponList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mRecycleview is null, so code reaching it later gets a NullPointerException.
    target.mRecycleview = null;
  }
}
