/*
 * Binds Act_CourseList's list and toolbar fields by id, throwing IllegalStateException if either
 * view is missing or of the wrong class; unbind() nulls both fields once and throws if called
 * again.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_CourseList_ViewBinding implements Unbinder {
  private Act_CourseList target;

  public Act_CourseList_ViewBinding(Act_CourseList target) {
    // Searches the activity's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Act_CourseList_ViewBinding(Act_CourseList target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    Act_CourseList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mCustomToolBar = null;
  }
}
