/*
 * Connects Act_AboutUs to its layout. The constructor looks up three TextViews for the activity's
 * fields and gives four views debouncing click listeners that all forward to onViewClicked, where
 * the view id selects the action. unbind undoes all of this by nulling the fields and detaching
 * the listeners. The four view fields are kept only so that unbind can reach those views again.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_AboutUs_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected and rejected.
   */
  private Act_AboutUs target;

  /**
   * Holds the ll_version view only so that unbind can remove its listener.
   */
  private View view2131231265;

  private View view2131231215;

  private View view2131231793;

  private View view2131231741;

  @UiThread
  public Act_AboutUs_ViewBinding(Act_AboutUs target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_AboutUs_ViewBinding(final Act_AboutUs target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type; the text names the
    // field in that error.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    target.mTvKftel = Utils.findRequiredViewAsType(source, R.id.tv_kftel, "field 'mTvKftel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    view2131231265 = view;
    // The debouncing listener filters rapid repeat taps before handing the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu_tel, "method 'onViewClicked'");
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_useragreement, "method 'onViewClicked'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacypolicy, "method 'onViewClicked'");
    view2131231741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_AboutUs target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvUpdate = null;
    target.mTvKftel = null;

    // Detaching each listener before dropping the reference means the views no longer hold on to
    // the activity.
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231741.setOnClickListener(null);
    view2131231741 = null;
  }
}
