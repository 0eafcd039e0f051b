/*
 * Connects Frg_Course to its layout. It looks up the sliding tab strip and the view pager by id
 * and stores them in the fragment. unbind nulls both and refuses a second call.
 */
package com.zg.bwky.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;

public class Frg_Course_ViewBinding implements Unbinder {
  private Frg_Course target;

  public Frg_Course_ViewBinding(Frg_Course target, View source) {
    this.target = target;

    // Both lookups fail outright on a missing id or a wrong view type, so the layout must contain
    // tab1 and viewpager.
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Frg_Course target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab1 = null;
    target.mViewpager = null;
  }
}
