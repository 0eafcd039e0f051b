/*
 * Binds the views of an Act_SetPwd screen to its fields and sends clicks on two views to its
 * onViewClicked(View) method, then undoes that work in unbind. The constructor must run after the
 * layout is inflated, because each required lookup throws when its view is missing. unbind may run
 * only once: a second call finds the target already cleared and throws.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_SetPwd_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null so that a repeated unbind
   * can be detected.
   */
  private Act_SetPwd target;

  /**
   * Kept so that unbind can remove the click listener it set on the tv_time view.
   */
  private View view7f0903f3;

  private View view7f090456;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  public Act_SetPwd_ViewBinding(Act_SetPwd target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_SetPwd_ViewBinding(final Act_SetPwd target, View source) {
    this.target = target;

    View view;
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The tv_time view is both the mTvTime field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view7f0903f3 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a burst
    // of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view7f090456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_SetPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTel = null;
    target.mEtCode = null;
    target.mTvTime = null;
    target.mEtPwd = null;

    // The listeners are cleared so that these views no longer call back into the released
    // activity.
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
  }
}
