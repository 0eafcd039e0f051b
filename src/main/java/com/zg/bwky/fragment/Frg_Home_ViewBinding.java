/*
 * Binds the tab layout and view pager fields of Frg_Home from the root view by id. On unbind it
 * nulls them, so the fragment no longer holds those views.
 */
package com.zg.bwky.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;

public class Frg_Home_ViewBinding implements Unbinder {
  private Frg_Home target;

  public Frg_Home_ViewBinding(Frg_Home target, View source) {
    this.target = target;

    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Frg_Home target = this.target;
    // Only one unbind is allowed, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab1 = null;
    target.mViewpager = null;
  }
}
