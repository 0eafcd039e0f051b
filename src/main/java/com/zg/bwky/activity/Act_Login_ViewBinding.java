/*
 * Binds Act_Login: it finds the phone field and six clickable views under the root and sends each
 * click to onViewClicked with the tapped view, whose id picks the branch there. unbind clears the
 * field and every listener, and it may run only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_Login_ViewBinding implements Unbinder {
  private Act_Login target;

  private View[] views;

  public Act_Login_ViewBinding(Act_Login target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Login_ViewBinding(final Act_Login target, View source) {
    this.target = target;

    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    // The order only sets array positions; the handler branches on view id, not on index.
    int[] ids = {R.id.tv_next, R.id.iv_clear, R.id.ll_userAgreement, R.id.ll_wechat, R.id.ll_qq, R.id.ll_weibo};
    views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A missing id makes findRequiredView throw, so the layout must contain all six views.
      views[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      views[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    Act_Login target = this.target;
    // target is nulled on the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTel = null;
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
