/*
 * Connects Act_ThirdIsBindPhone's annotated fields to views in its layout and sends clicks on the
 * clear icon and the bind button to onViewClicked. Both click listeners are ButterKnife debouncing
 * listeners. unbind undoes this by nulling the fields and removing the two listeners, and a second
 * call throws.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_ThirdIsBindPhone_ViewBinding implements Unbinder {
  private Act_ThirdIsBindPhone target;

  private View ivClearView;
  private View tvBindView;

  public Act_ThirdIsBindPhone_ViewBinding(Act_ThirdIsBindPhone target) {
    // With no source view given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Act_ThirdIsBindPhone_ViewBinding(final Act_ThirdIsBindPhone target, View source) {
    this.target = target;

    target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'mTvLoginType'", TextView.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners after the target's fields
    // are cleared.
    ivClearView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so bindTel is not fired twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_ThirdIsBindPhone target = this.target;
    // A null target means unbind already ran; throwing makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginType = null;
    target.mEtTel = null;
    target.mToolbar = null;
    target.mIvClear = null;
    target.mTvBind = null;

    // Removing the listeners keeps the views from holding a reference to the activity through
    // these inner classes.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
