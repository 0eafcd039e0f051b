/*
 * Binds Act_Regist's phone label, code and password fields and countdown view, and sends clicks on
 * the countdown view and the login button to onViewClicked(View). The login button is bound for
 * its click only. unbind nulls the four fields, removes both listeners, and throws on a second
 * call.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_Regist_ViewBinding implements Unbinder {
  private Act_Regist target;

  /**
   * Held so unbind can detach the countdown view's listener; the same view is also stored in
   * mTvTime.
   */
  private View view2131231773;

  private View view2131231695;

  public Act_Regist_ViewBinding(Act_Regist target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Regist_ViewBinding(final Act_Regist target, View source) {
    this.target = target;

    View view;
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Found once as a plain View, so the same instance is both cast into mTvTime and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view2131231773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The login button is looked up only to attach its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131231695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_Regist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTel = null;
    target.mEtCode = null;
    target.mTvTime = null;
    target.mEtPwd = null;

    view2131231773.setOnClickListener(null);
    view2131231773 = null;
    view2131231695.setOnClickListener(null);
    view2131231695 = null;
  }
}
