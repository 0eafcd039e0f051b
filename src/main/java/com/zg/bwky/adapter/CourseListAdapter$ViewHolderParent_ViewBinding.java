/*
 * Binds a group row holder's title text and arrow image from the inflated row; unbind nulls both,
 * and a second unbind throws because target is cleared first.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class CourseListAdapter$ViewHolderParent_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolderParent target;

  public CourseListAdapter$ViewHolderParent_ViewBinding(CourseListAdapter.ViewHolderParent target,
      View source) {
    this.target = target;

    // Both ids must exist in the group row layout, or binding throws naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseListAdapter.ViewHolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvArrow = null;
  }
}
