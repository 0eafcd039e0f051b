/*
 * Binds Act_DataDownLoad1's toolbar, tab strip and pager to views found by id under a root view,
 * the decor view by default, and sets them back to null on unbind.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_DataDownLoad1_ViewBinding implements Unbinder {
  private Act_DataDownLoad1 target;

  public Act_DataDownLoad1_ViewBinding(Act_DataDownLoad1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_DataDownLoad1_ViewBinding(Act_DataDownLoad1 target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Act_DataDownLoad1 target = this.target;
    // Unbinding is one-shot; once target has been cleared, another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTab = null;
    target.mViewpager = null;
  }
}
