/*
 * Looks up the recycleview and customToolBar views for Act_CitySelect and stores them in that
 * activity's fields, using the decor view when no root is given. unbind drops the binding's own
 * reference first and then nulls each field, so the binding cannot be reused.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_CitySelect_ViewBinding implements Unbinder {
  private Act_CitySelect target;

  /**
   * The decor view contains the layout only once the activity's content view has been set.
   */
  public Act_CitySelect_ViewBinding(Act_CitySelect target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_CitySelect_ViewBinding(Act_CitySelect target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    Act_CitySelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mCustomToolBar = null;
  }
}
