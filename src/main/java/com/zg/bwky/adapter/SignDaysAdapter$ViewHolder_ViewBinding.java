/*
 * Fills the six view fields of a SignDaysAdapter row holder from its layout, and clears them again
 * on unbind.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class SignDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignDaysAdapter.ViewHolder target;

  public SignDaysAdapter$ViewHolder_ViewBinding(SignDaysAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the source view, the lookup throws, and
    // the quoted field name goes into that error message. The two line views are bound as plain
    // View; the others are cast to TextView or ImageView.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mLineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'mLineLeft'");
    target.mIvProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'mIvProgress'", ImageView.class);
    target.mLineRight = Utils.findRequiredView(source, R.id.line_right, "field 'mLineRight'");
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
  }

  @Override
  public void unbind() {
    SignDaysAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mIvImg = null;
    target.mLineLeft = null;
    target.mIvProgress = null;
    target.mLineRight = null;
    target.mTvDays = null;
  }
}
