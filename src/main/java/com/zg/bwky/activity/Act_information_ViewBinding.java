/*
 * Binds thirteen views of Act_information's layout to its package-visible fields, looking each one
 * up by id under a root view, and clears them on unbind. Every lookup is required, so construction
 * fails if the layout in use lacks any of these ids. unbind works once: it clears target first, so
 * a repeated call throws IllegalStateException.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_information_ViewBinding implements Unbinder {
  private Act_information target;

  @UiThread
  public Act_information_ViewBinding(Act_information target) {
    // Delegates with the decor view as root, so the lookups search the whole window of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_information_ViewBinding(Act_information target, View source) {
    this.target = target;

    // Each lookup casts the view to the named class. If the id is missing or the type does not
    // match, it throws IllegalStateException with the quoted field description. A layout change
    // that drops or retypes one of these views therefore fails here rather than later on a null
    // field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mTvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'mTvNames'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvNameofgoods = Utils.findRequiredViewAsType(source, R.id.tv_nameofgoods, "field 'mTvNameofgoods'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'mTvQuantity'", TextView.class);
    target.mTvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'mTvConsumption'", TextView.class);
    target.mTvMypoints = Utils.findRequiredViewAsType(source, R.id.tv_mypoints, "field 'mTvMypoints'", TextView.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    target.mTvWeiwanshan = Utils.findRequiredViewAsType(source, R.id.tv_weiwanshan, "field 'mTvWeiwanshan'", TextView.class);
    target.mRelaAddresss = Utils.findRequiredViewAsType(source, R.id.rela_addresss, "field 'mRelaAddresss'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Act_information target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any later use of them in
    // Act_information would see null.
    target.mTitlebar = null;
    target.mTvNames = null;
    target.mTvNumber = null;
    target.mTvAddress = null;
    target.mIvPicture = null;
    target.mTvNameofgoods = null;
    target.mTvIntegral = null;
    target.mTvQuantity = null;
    target.mTvConsumption = null;
    target.mTvMypoints = null;
    target.mTvExchange = null;
    target.mTvWeiwanshan = null;
    target.mRelaAddresss = null;
  }
}
