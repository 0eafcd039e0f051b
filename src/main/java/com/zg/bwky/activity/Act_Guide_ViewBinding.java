/*
 * Wires Act_Guide's views to its fields and handlers. The constructor finds the banner and the
 * view with id 2131231692 under the given root, stores the banner in target.mBanner, and sends
 * clicks on the other view to onViewClicked. unbind undoes this.
 */
package com.zg.bwky.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zg.bwky.R;

/**
 * Binds the banner and the skip view, which Act_Guide names by its number 2131231692 (tv_jump).
 */
public class Act_Guide_ViewBinding implements Unbinder {
  private Act_Guide target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131231692;

  public Act_Guide_ViewBinding(Act_Guide target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Guide_ViewBinding(final Act_Guide target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, 2131231692, "method 'onViewClicked'");
    view2131231692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Guide target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;

    view2131231692.setOnClickListener(null);
    view2131231692 = null;
  }
}
