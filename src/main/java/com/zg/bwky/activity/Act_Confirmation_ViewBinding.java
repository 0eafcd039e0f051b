/*
 * Binds the confirmation screen's views to the fields of an Act_Confirmation and releases them
 * again. A constructor looks up each view by id under a root view and stores it on the target.
 * unbind later nulls every one of those fields and may be called only once per binding.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar1;

public class Act_Confirmation_ViewBinding implements Unbinder {
  private Act_Confirmation target;

  /**
   * With no root given, the search starts at the window's decor view, so the activity's content
   * must already be set when this runs.
   */
  public Act_Confirmation_ViewBinding(Act_Confirmation target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Confirmation_ViewBinding(Act_Confirmation target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar1.class);
    target.mTvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'mTvNames'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvNameofgoods = Utils.findRequiredViewAsType(source, R.id.tv_nameofgoods, "field 'mTvNameofgoods'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'mTvQuantity'", TextView.class);
    target.mTvMypoints = Utils.findRequiredViewAsType(source, R.id.tv_mypoints, "field 'mTvMypoints'", TextView.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
  }

  @Override
  public void unbind() {
    Act_Confirmation target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvNames = null;
    target.mTvNumber = null;
    target.mTvAddress = null;
    target.mIvPicture = null;
    target.mTvNameofgoods = null;
    target.mTvIntegral = null;
    target.mTvQuantity = null;
    target.mTvMypoints = null;
    target.mTvExchange = null;
  }
}
