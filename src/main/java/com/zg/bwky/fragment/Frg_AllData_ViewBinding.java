/*
 * ButterKnife view binding for Frg_AllData that finds the RecyclerView in the root view, stores it
 * in the fragment's mRecycleview, and sets it to null again on unbind.
 */
package com.zg.bwky.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_AllData_ViewBinding implements Unbinder {
  private Frg_AllData target;

  public Frg_AllData_ViewBinding(Frg_AllData target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Frg_AllData target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
  }
}
