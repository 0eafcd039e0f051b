/*
 * Binds Act_CourseStudy's three annotated view fields to views found by id under a root view, the
 * window's decor view by default, and sets them back to null on unbind.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomExpandableListView;
import com.zg.bwky.widget.CustomToolBar;

public class Act_CourseStudy_ViewBinding implements Unbinder {
  private Act_CourseStudy target;

  @UiThread
  public Act_CourseStudy_ViewBinding(Act_CourseStudy target) {
    // With no root given, the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_CourseStudy_ViewBinding(Act_CourseStudy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, naming
    // the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mExpandedList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandedList'", CustomExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_CourseStudy target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvRecord = null;
    target.mExpandedList = null;
  }
}
