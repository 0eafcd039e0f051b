/*
 * Connects Act_Start_Practice's view fields to views found under a root view, and sends clicks on
 * the back, card and time views to its onViewClicked. The constructor does every lookup and sets
 * every listener in one pass. unbind undoes that work and can run only once per instance.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_Start_Practice_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. Once unbound it is null, which marks this
   * binding as used up.
   */
  private Act_Start_Practice target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View backView;
  private View cardView;
  private View timeView;

  public Act_Start_Practice_ViewBinding(Act_Start_Practice target) {
    // The window's decor view is the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Start_Practice_ViewBinding(final Act_Start_Practice target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws, and ButterKnife uses the
    // description string in the error message, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no click handling, so the typed lookup is enough and no reference is kept for
    // unbind.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onViewClicked'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_Start_Practice target = this.target;
    // A second call fails here rather than reaching the views below after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTime = null;
    target.mIvCard = null;
    target.mViewpager = null;
    target.mRlTitlebar = null;
    target.mLlTime = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
