/*
 * Binds Act_ModelCompetition_Signup's five TextViews, looking each up by id under a root view and
 * storing it in the activity's package-visible fields. It also wires tv_ok to onViewClicked
 * through a DebouncingOnClickListener. unbind clears the fields and the listener.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_ModelCompetition_Signup_ViewBinding implements Unbinder {
  private Act_ModelCompetition_Signup target;

  /**
   * Holds the tv_ok view so unbind can still detach its click listener after the target's fields
   * are nulled.
   */
  private View view7f0803e4;

  public Act_ModelCompetition_Signup_ViewBinding(Act_ModelCompetition_Signup target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Act_ModelCompetition_Signup_ViewBinding(final Act_ModelCompetition_Signup target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    view7f0803e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPersionNum = Utils.findRequiredViewAsType(source, R.id.tv_persion_num, "field 'mTvPersionNum'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    Act_ModelCompetition_Signup target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOk = null;
    target.mTitle = null;
    target.mTvTime = null;
    target.mTvPersionNum = null;
    target.mTvNote = null;

    view7f0803e4.setOnClickListener(null);
    view7f0803e4 = null;
  }
}
