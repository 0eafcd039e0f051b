/*
 * Assigns Frg_YearQuestion's expandable list from source by id. unbind nulls it again and throws
 * on a second call.
 */
package com.zg.bwky.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomExpandableListView;

public class Frg_YearQuestion_ViewBinding implements Unbinder {
  private Frg_YearQuestion target;

  public Frg_YearQuestion_ViewBinding(Frg_YearQuestion target, View source) {
    this.target = target;

    target.mExpandedList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandedList'", CustomExpandableListView.class);
  }

  @Override
  public void unbind() {
    Frg_YearQuestion target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandedList = null;
  }
}
