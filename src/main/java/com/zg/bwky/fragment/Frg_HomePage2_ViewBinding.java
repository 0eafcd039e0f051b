/*
 * Connects the three view fields of Frg_HomePage2 to views found by id in the given root view, and
 * clears them again on unbind.
 */
package com.zg.bwky.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zg.bwky.R;

public class Frg_HomePage2_ViewBinding implements Unbinder {
  private Frg_HomePage2 target;

  public Frg_HomePage2_ViewBinding(Frg_HomePage2 target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts the view to the field's type; the quoted field
    // description names the field in the error raised when the view is missing.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Frg_HomePage2 target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRecycleview = null;
    target.mSmartlayout = null;
  }
}
