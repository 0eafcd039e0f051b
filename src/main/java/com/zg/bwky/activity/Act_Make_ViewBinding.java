/*
 * Binds seven views of the post composer into Act_Make fields and routes taps on the topic row and
 * the publish button to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the lookup root. The two clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after clearing the target's fields. A second unbind
 * throws.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_Make_ViewBinding implements Unbinder {
  private Act_Make target;

  private View llTopicView;

  private View tvFabuView;

  @UiThread
  public Act_Make_ViewBinding(Act_Make target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Make_ViewBinding(final Act_Make target, View source) {
    this.target = target;

    View view;
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mPics = Utils.findRequiredViewAsType(source, R.id.pics, "field 'mPics'", RecyclerView.class);
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    // One lookup serves both the field and the click listener, and the message names both uses in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'mLlTopic' and method 'onViewClicked'");
    target.mLlTopic = Utils.castView(view, R.id.ll_topic, "field 'mLlTopic'", LinearLayout.class);
    llTopicView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A
    // double tap within the same frame therefore reaches onViewClicked only once, which guards the
    // publish request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'mTvFabu' and method 'onViewClicked'");
    target.mTvFabu = Utils.castView(view, R.id.tv_fabu, "field 'mTvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Make target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDetail = null;
    target.mTvCount = null;
    target.mPics = null;
    target.mTvTopic = null;
    target.mLlTopic = null;
    target.mTvFabu = null;
    target.mEtTitle = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
  }
}
