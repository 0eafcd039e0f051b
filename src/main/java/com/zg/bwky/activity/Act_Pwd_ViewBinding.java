/*
 * Binds Act_Pwd's password field, clear icon and login button. Clicks on those two views, the
 * forgot-password text and the user-agreement row all go to the activity's single
 * onViewClicked(View), which switches on the view id. Each clickable view is kept in its own field
 * so unbind can remove its listener. unbind nulls the three bound fields, detaches all four
 * listeners, and throws if called a second time.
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

public class Act_Pwd_ViewBinding implements Unbinder {
  private Act_Pwd target;

  /**
   * One field per clickable view; the constructor fills all four, and unbind dereferences each one
   * to clear its listener.
   */
  private View view2131231105;

  private View view2131231695;

  private View view2131231262;

  private View view2131231681;

  public Act_Pwd_ViewBinding(Act_Pwd target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Pwd_ViewBinding(final Act_Pwd target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the four sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131231695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The forgot-password and agreement views are looked up only for their clicks; no activity
    // field holds them.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    view2131231681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userAgreement, "method 'onViewClicked'");
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_Pwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mIvClear = null;
    target.mTvLogin = null;

    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231695.setOnClickListener(null);
    view2131231695 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
  }
}
