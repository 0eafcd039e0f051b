/*
 * Binds the password-change screen's views into Act_EditPwd's fields and routes its two clickable
 * views to one handler. The constructor looks up each view by id in the given root and fails if
 * any is missing or of the wrong type. It keeps the clickable views so unbind can detach their
 * listeners; unbind clears the activity's fields and listeners and may run only once per binding.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_EditPwd_ViewBinding implements Unbinder {
  private Act_EditPwd target;

  private View tvOkView;
  private View tvForgetView;

  public Act_EditPwd_ViewBinding(Act_EditPwd target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Act_EditPwd_ViewBinding(final Act_EditPwd target, View source) {
    this.target = target;

    View view;
    target.mEtOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'mEtOldpwd'", EditText.class);
    target.mEtNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'mEtNewpwd'", EditText.class);
    target.mEtNewpwd2 = Utils.findRequiredViewAsType(source, R.id.et_newpwd2, "field 'mEtNewpwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    // Both tv_ok and tv_forget call the same onViewClicked, which tells them apart by the clicked
    // view's id; the debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
    target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Act_EditPwd target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldpwd = null;
    target.mEtNewpwd = null;
    target.mEtNewpwd2 = null;
    target.mTvOk = null;
    target.mTvForget = null;

    // The saved view references let the listeners be removed after the activity's fields are
    // already null.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
