/*
 * Puts the views of an Act_Practice_Explain screen into its fields, sends clicks on the start view
 * to the screen's onViewClicked method, and undoes both on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root. A binding
 * can be unbound once; a second call throws.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_Practice_Explain_ViewBinding implements Unbinder {
  private Act_Practice_Explain target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131231759;

  public Act_Practice_Explain_ViewBinding(Act_Practice_Explain target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Practice_Explain_ViewBinding(final Act_Practice_Explain target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, so a layout mismatch
    // fails here at bind time and not on first use.
    target.mTvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'mTvNums'", TextView.class);
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    target.mTvScores = Utils.findRequiredViewAsType(source, R.id.tv_scores, "field 'mTvScores'", TextView.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    target.mTvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'mTvMinutes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    view2131231759 = view;
    // ButterKnife's debouncing listener ignores a further click that comes before it re-enables
    // itself, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    Act_Practice_Explain target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNums = null;
    target.mLlOne = null;
    target.mTvScores = null;
    target.mLlTwo = null;
    target.mTvMinutes = null;
    target.mTvStart = null;
    target.mToolbar = null;

    view2131231759.setOnClickListener(null);
    view2131231759 = null;
  }
}
