/*
 * Assigns Frg_Shixi's tab strip, ViewPager and header TextView from the views under source; a
 * missing id or wrong type fails at bind time. unbind sets them back to null and throws if the
 * binding was already cleared.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;

public class Frg_Shixi_ViewBinding implements Unbinder {
  private Frg_Shixi target;

  public Frg_Shixi_ViewBinding(Frg_Shixi target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvZixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'mTvZixun'", TextView.class);
  }

  @Override
  public void unbind() {
    Frg_Shixi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mTab = null;
    target.mViewpager = null;
    target.mTvZixun = null;
  }
}
