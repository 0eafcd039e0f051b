/*
 * Binds the school-edit screen's text field, clear icon and submit view into Act_EditSchool's
 * fields. The two clickable views both forward to onViewClicked through debouncing listeners and
 * are kept here so unbind can detach them. unbind nulls the activity's fields and listeners, and a
 * second call throws IllegalStateException.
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

public class Act_EditSchool_ViewBinding implements Unbinder {
  private Act_EditSchool target;

  private View ivClearView;
  private View tvLoginView;

  public Act_EditSchool_ViewBinding(Act_EditSchool target) {
    // Searching the decor view requires the activity's layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Act_EditSchool_ViewBinding(final Act_EditSchool target, View source) {
    this.target = target;

    View view;
    target.mEtNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'mEtNick'", EditText.class);
    // A missing or wrongly typed view stops binding with an exception that quotes the field and
    // method names given here.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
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
    Act_EditSchool target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNick = null;
    target.mIvClear = null;
    target.mTvLogin = null;

    // The listeners are removed through the stored views because the activity fields were already
    // nulled above.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
