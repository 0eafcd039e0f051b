/*
 * Binds Act_EditNick's input, clear icon and submit button to views found by id under a root view,
 * the decor view by default. It sends taps on the clear icon and the submit button to
 * onViewClicked through debouncing listeners. unbind nulls the fields and removes both listeners.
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

public class Act_EditNick_ViewBinding implements Unbinder {
  private Act_EditNick target;

  /**
   * Hold the two clickable views so unbind can still reach them once the target fields are
   * cleared.
   */
  private View ivClearView;
  private View tvLoginView;

  public Act_EditNick_ViewBinding(Act_EditNick target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_EditNick_ViewBinding(final Act_EditNick target, View source) {
    this.target = target;

    View view;
    target.mEtNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'mEtNick'", EditText.class);
    // The same view is type-checked for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    // Quick repeated taps before clicks are re-enabled produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Act_EditNick target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind throw.
    this.target = null;

    target.mEtNick = null;
    target.mIvClear = null;
    target.mTvLogin = null;

    // Listeners are detached through the saved views because the target's fields are null by this
    // point.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
