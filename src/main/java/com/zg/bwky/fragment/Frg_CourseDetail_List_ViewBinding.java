/*
 * Connects Frg_CourseDetail_List to its inflated layout. It looks up the count label and the
 * expandable list in the source view and stores them in the fragment's fields, and unbind later
 * clears both.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomExpandableListView;

public class Frg_CourseDetail_List_ViewBinding implements Unbinder {
  private Frg_CourseDetail_List target;

  public Frg_CourseDetail_List_ViewBinding(Frg_CourseDetail_List target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mExpandedList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandedList'", CustomExpandableListView.class);
  }

  @Override
  public void unbind() {
    Frg_CourseDetail_List target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mExpandedList = null;
  }
}
