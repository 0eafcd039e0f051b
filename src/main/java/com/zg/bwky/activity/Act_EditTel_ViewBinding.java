/*
 * Binds the phone-change screen's views into Act_EditTel's fields. tv_tel and et_code are only
 * looked up, while tv_time and tv_ok also get debouncing listeners that forward to onViewClicked.
 * Those two views are kept so unbind can detach them; unbind nulls every bound field and throws
 * IllegalStateException if called again.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_EditTel_ViewBinding implements Unbinder {
  private Act_EditTel target;

  private View tvTimeView;
  private View tvOkView;

  public Act_EditTel_ViewBinding(Act_EditTel target) {
    // The decor view is searched, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Act_EditTel_ViewBinding(final Act_EditTel target, View source) {
    this.target = target;

    View view;
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The description names both the field and the click method, so a missing view's exception
    // identifies both uses.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Act_EditTel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTel = null;
    target.mEtCode = null;
    target.mTvTime = null;
    target.mTvOk = null;

    // Listener removal goes through the stored views because the target fields have just been
    // nulled.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
