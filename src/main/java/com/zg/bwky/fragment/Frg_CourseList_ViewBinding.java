/*
 * Connects Frg_CourseList to its layout by finding the required expandable list in the source view
 * and storing it in the fragment's field. unbind clears that field and fails if it is called
 * twice.
 */
package com.zg.bwky.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomExpandableListView;

public class Frg_CourseList_ViewBinding implements Unbinder {
  private Frg_CourseList target;

  public Frg_CourseList_ViewBinding(Frg_CourseList target, View source) {
    this.target = target;

    // Throws if the layout has no expanded_list of this type, naming mExpandedList in the error.
    target.mExpandedList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandedList'", CustomExpandableListView.class);
  }

  @Override
  public void unbind() {
    Frg_CourseList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandedList = null;
  }
}
