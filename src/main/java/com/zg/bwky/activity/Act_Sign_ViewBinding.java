/*
 * Binds eight views of the Act_Sign layout to its fields and sends clicks on the sign button to
 * the no-argument onViewClicked. unbind sets those fields to null and detaches the click listener,
 * and it throws if the binding was already cleared.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomGridView;

public class Act_Sign_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are already gone.
   */
  private Act_Sign target;

  /**
   * Kept so that unbind can detach the sign button's listener.
   */
  private View view7f0903fe;

  public Act_Sign_ViewBinding(Act_Sign target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Sign_ViewBinding(final Act_Sign target, View source) {
    this.target = target;

    View view;
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", CustomGridView.class);
    target.mTvAlldays = Utils.findRequiredViewAsType(source, R.id.tv_alldays, "field 'mTvAlldays'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    // The sign view is both a field and the click source, so it is found once; the message names
    // both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onViewClicked'");
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    view7f0903fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.mTvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'mTvRules'", TextView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    // Field-only views get no listener, so unbind has only the sign button's listener to detach.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Act_Sign target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridview = null;
    target.mTvAlldays = null;
    target.mTvDays = null;
    target.mTvSign = null;
    target.mTvRules = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mRecycleview = null;

    view7f0903fe.setOnClickListener(null);
    view7f0903fe = null;
  }
}
