/*
 * Connects Act_Subject_Analysis's seven view fields to views found under a root view, and sends
 * clicks on the back, dati and feedback views to its onViewClicked. The constructor does every
 * lookup at once and fails if a required id is missing. unbind clears the fields and detaches the
 * listeners, and can run only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_Subject_Analysis_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind checks for null to detect a repeated call.
   */
  private Act_Subject_Analysis target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View datiView;
  private View feedbackView;

  public Act_Subject_Analysis_ViewBinding(Act_Subject_Analysis target) {
    // The decor view is the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Subject_Analysis_ViewBinding(final Act_Subject_Analysis target, View source) {
    this.target = target;

    View view;
    // These four views take no clicks, so the typed lookup assigns them directly and keeps no
    // reference for unbind.
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subjectName, "field 'mTvSubjectName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener calls doClick with the clicked view, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati, "field 'mDati' and method 'onViewClicked'");
    target.mDati = Utils.castView(view, R.id.dati, "field 'mDati'", ImageView.class);
    datiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'mIvFeedback' and method 'onViewClicked'");
    target.mIvFeedback = Utils.castView(view, R.id.iv_feedback, "field 'mIvFeedback'", ImageView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_Subject_Analysis target = this.target;
    // Throws on a second call instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubjectName = null;
    target.mTvNum = null;
    target.mViewpager = null;
    target.mTitlebar = null;
    target.mIvBack = null;
    target.mDati = null;
    target.mIvFeedback = null;

    // Removing the listeners releases the activity that the anonymous classes hold.
    backView.setOnClickListener(null);
    backView = null;
    datiView.setOnClickListener(null);
    datiView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
