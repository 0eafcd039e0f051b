/*
 * Connects Frg_HomePage1's view fields to views found by id in the inflated layout and routes taps
 * on ll_freeCourse to the fragment's onViewClicked. The constructor needs the layout to exist
 * already. unbind clears every field it set and the listener it attached, and throws if called a
 * second time.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomGridView;

public class Frg_HomePage1_ViewBinding implements Unbinder {
  private Frg_HomePage1 target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View viewLlFreeCourse;

  public Frg_HomePage1_ViewBinding(final Frg_HomePage1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string is what appears in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_freeCourse, "field 'mLlFreeCourse' and method 'onViewClicked'");
    target.mLlFreeCourse = Utils.castView(view, R.id.ll_freeCourse, "field 'mLlFreeCourse'", LinearLayout.class);
    viewLlFreeCourse = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mHorRecycleview = Utils.findRequiredViewAsType(source, R.id.horRecycleview, "field 'mHorRecycleview'", RecyclerView.class);
    target.mLlFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'mLlFree'", LinearLayout.class);
    target.mLlAds = Utils.findRequiredViewAsType(source, R.id.ll_ads, "field 'mLlAds'", LinearLayout.class);
    target.mVerRecycleview = Utils.findRequiredViewAsType(source, R.id.verRecycleview, "field 'mVerRecycleview'", RecyclerView.class);
    target.mLlCourselist = Utils.findRequiredViewAsType(source, R.id.ll_courselist, "field 'mLlCourselist'", LinearLayout.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Frg_HomePage1 target = this.target;
    // Nulling target first makes any later unbind call hit this check instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mGridview = null;
    target.mLlFreeCourse = null;
    target.mHorRecycleview = null;
    target.mLlFree = null;
    target.mLlAds = null;
    target.mVerRecycleview = null;
    target.mLlCourselist = null;
    target.mSmartlayout = null;

    // Removing the listener drops the view's reference to the fragment along with the other
    // cleared fields.
    viewLlFreeCourse.setOnClickListener(null);
    viewLlFreeCourse = null;
  }
}
