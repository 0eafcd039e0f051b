/*
 * Connects Act_ThirdBindTel to its layout: it looks up the phone label, code and password inputs,
 * countdown button and password row, and routes clicks on the countdown and login buttons to the
 * activity's onViewClicked. Both listeners are debounced against rapid repeated taps. The two
 * clicked views are kept so unbind can detach their listeners; unbind also nulls every bound field
 * and throws if called twice.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_ThirdBindTel_ViewBinding implements Unbinder {
  private Act_ThirdBindTel target;

  private View tvTimeView;

  private View tvLoginView;

  public Act_ThirdBindTel_ViewBinding(Act_ThirdBindTel target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Act_ThirdBindTel_ViewBinding(final Act_ThirdBindTel target, View source) {
    this.target = target;

    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view;
    // tv_time is looked up once and serves both as the mTvTime field and as a click source, so its
    // lookup message names both.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mLlPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'mLlPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_ThirdBindTel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTel = null;
    target.mEtCode = null;
    target.mTvTime = null;
    target.mEtPwd = null;
    target.mLlPwd = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
