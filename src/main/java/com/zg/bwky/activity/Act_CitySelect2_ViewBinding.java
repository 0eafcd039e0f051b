/*
 * Binds Act_CitySelect2's RecyclerView and CustomToolBar to the views with ids recycleview and
 * customToolBar. A missing or wrongly typed view makes the lookup throw, with the field name in
 * the message. unbind nulls the activity reference and both fields.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_CitySelect2_ViewBinding implements Unbinder {
  private Act_CitySelect2 target;

  public Act_CitySelect2_ViewBinding(Act_CitySelect2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_CitySelect2_ViewBinding(Act_CitySelect2 target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    Act_CitySelect2 target = this.target;
    // Guards against a double unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mCustomToolBar = null;
  }
}
