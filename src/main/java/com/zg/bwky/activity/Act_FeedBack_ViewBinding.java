/*
 * Binds the feedback activity's text field and post button from a view tree and routes post-button
 * clicks to its onViewClicked, undoing both on unbind.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_FeedBack_ViewBinding implements Unbinder {
  private Act_FeedBack target;

  /**
   * Keeps the post button view so unbind can remove its click listener.
   */
  private View view2131231738;

  public Act_FeedBack_ViewBinding(Act_FeedBack target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_FeedBack_ViewBinding(final Act_FeedBack target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
    target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
    view2131231738 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a quick
    // double tap normally leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Act_FeedBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvPost = null;

    // The listener is detached before the reference is dropped, so the button no longer holds a
    // listener that refers to the activity.
    view2131231738.setOnClickListener(null);
    view2131231738 = null;
  }
}
