/*
 * Connects Frg_Consultation's list and refresh layout fields to views found by id under the given
 * root, failing if either is absent or of another type. unbind nulls both fields and throws if it
 * is called a second time.
 */
package com.zg.bwky.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.R;

public class Frg_Consultation_ViewBinding implements Unbinder {
  private Frg_Consultation target;

  public Frg_Consultation_ViewBinding(Frg_Consultation target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    // Must be bound before initData, which hands this layout to initRefreshLayout.
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Frg_Consultation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mSmartlayout = null;
  }
}
