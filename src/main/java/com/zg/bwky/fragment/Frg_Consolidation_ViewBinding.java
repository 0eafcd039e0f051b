/*
 * Connects Frg_Consolidation's three view fields to views found by id under the given root. The
 * constructor fails if any view is missing or of another type. unbind drops the target and nulls
 * the fields.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_Consolidation_ViewBinding implements Unbinder {
  private Frg_Consolidation target;

  public Frg_Consolidation_ViewBinding(Frg_Consolidation target, View source) {
    this.target = target;

    target.mExpandedList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandedList'", ExpandableListView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Frg_Consolidation target = this.target;
    // A second unbind stops here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandedList = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
  }
}
