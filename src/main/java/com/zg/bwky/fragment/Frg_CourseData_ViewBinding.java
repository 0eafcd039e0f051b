/*
 * Sets Frg_CourseData's list, placeholder text and placeholder container fields to views found by
 * id under the given root, failing when one is missing or of another type. unbind clears the
 * target link first and then nulls all three fields.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_CourseData_ViewBinding implements Unbinder {
  private Frg_CourseData target;

  public Frg_CourseData_ViewBinding(Frg_CourseData target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Frg_CourseData target = this.target;
    // The null check runs before the link is cleared, so a repeated unbind throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
  }
}
