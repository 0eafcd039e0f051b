/*
 * Fills a child row holder's five view fields by finding each id under the row view and casting it
 * to the field's widget type, and nulls them all again on unbind. The holder's constructor starts
 * this through ButterKnife.bind, so the fields are set before the adapter writes to them.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class CourseListAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolderChild target;

  public CourseListAdapter$ViewHolderChild_ViewBinding(CourseListAdapter.ViewHolderChild target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, with the field name in the message,
    // instead of leaving a null field.
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'mTvFree'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseListAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvType = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvFree = null;
  }
}
