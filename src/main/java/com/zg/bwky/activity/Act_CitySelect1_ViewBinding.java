/*
 * Binds an Act_CitySelect1 activity's RecyclerView and CustomToolBar fields to the views with ids
 * recycleview and customToolBar, found either under the window's decor view or under a supplied
 * root view. unbind clears both fields, and it works only once.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_CitySelect1_ViewBinding implements Unbinder {
  private Act_CitySelect1 target;

  /**
   * Uses the window's decor view, which holds the layout only after the activity's content view
   * has been set.
   */
  public Act_CitySelect1_ViewBinding(Act_CitySelect1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_CitySelect1_ViewBinding(Act_CitySelect1 target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    Act_CitySelect1 target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mCustomToolBar = null;
  }
}
