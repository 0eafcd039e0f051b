/*
 * Connects Act_AddAddress to its layout. The constructor fills seven view fields and gives
 * ll_address and rl_default debouncing click listeners that call onViewClicked, and unbind clears
 * those fields and detaches both listeners. ll_address is both a bound field and a click target,
 * so it is looked up once and then cast.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_AddAddress_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes a second unbind fail fast.
   */
  private Act_AddAddress target;

  /**
   * Holds the ll_address view only so that unbind can detach its listener.
   */
  private View view2131231179;

  private View view2131231442;

  @UiThread
  public Act_AddAddress_ViewBinding(Act_AddAddress target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_AddAddress_ViewBinding(final Act_AddAddress target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // One lookup serves both the field and the click listener; castView checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", RelativeLayout.class);
    view2131231179 = view;
    // The debouncing listener drops rapid repeat taps, so the city picker opens once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_default, "method 'onViewClicked'");
    view2131231442 = view;
    // Forwards taps on the default row to onViewClicked, which toggles the checkbox.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_AddAddress target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mCustomToolBar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mLlAddress = null;
    target.mEtAddress = null;
    target.mCheckbox = null;

    // Removing the listeners before dropping the references means the views no longer point back
    // to the activity.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
  }
}
