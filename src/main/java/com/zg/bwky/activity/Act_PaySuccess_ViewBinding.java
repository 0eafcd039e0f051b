/*
 * Connects Act_PaySuccess's layout views to its fields and sends taps on the two text buttons to
 * its onViewClicked. The constructor must run after the layout is inflated, because
 * findRequiredView throws when an id is absent. unbind undoes every field and listener it set and
 * may run only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_PaySuccess_ViewBinding implements Unbinder {
  private Act_PaySuccess target;

  /**
   * Kept so unbind can still remove the listener after the activity's own field has been cleared.
   */
  private View mTvCourseView;
  private View mTvAllcourseView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public Act_PaySuccess_ViewBinding(Act_PaySuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_PaySuccess_ViewBinding(final Act_PaySuccess target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onViewClicked'");
    target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    mTvCourseView = view;
    // Shared by both buttons; the debouncing listener drops further clicks until the main thread
    // re-enables it, so a fast double tap cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allcourse, "field 'mTvAllcourse' and method 'onViewClicked'");
    target.mTvAllcourse = Utils.castView(view, R.id.tv_allcourse, "field 'mTvAllcourse'", TextView.class);
    mTvAllcourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image needs no listener, so it is found and cast in one step.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Act_PaySuccess target = this.target;
    // A second call fails here instead of dereferencing the listener views, which were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourse = null;
    target.mTvAllcourse = null;
    target.mIvImg = null;

    // Removing the listener drops the anonymous class that still holds the activity.
    mTvCourseView.setOnClickListener(null);
    mTvCourseView = null;
    mTvAllcourseView.setOnClickListener(null);
    mTvAllcourseView = null;
  }
}
