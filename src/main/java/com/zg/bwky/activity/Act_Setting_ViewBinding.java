/*
 * Wires the Act_Setting layout. It binds the cache-size label to mTvCache and sends clicks from
 * seven rows and buttons to the single onViewClicked(View) method, which picks the action by view
 * id. Each clicked view is kept in its own field so that unbind can detach its listener. unbind
 * clears the field and all seven listeners, and it throws if called a second time.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_Setting_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; setting it to null marks the binding as
   * cleared.
   */
  private Act_Setting target;

  /**
   * Each of the seven view fields keeps one click source, so that unbind can remove that view's
   * listener.
   */
  private View view7f090400;

  private View view7f0903ca;

  private View view7f0903ef;

  private View view7f0903df;

  private View view7f0903cf;

  private View view7f0904f3;

  private View view7f0903f4;

  public Act_Setting_ViewBinding(Act_Setting target) {
    // Looks up views under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Setting_ViewBinding(final Act_Setting target, View source) {
    this.target = target;

    View view;
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    // Click-only views get no field binding. If an id is missing, the lookup throws with the
    // method name in its message.
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "method 'onViewClicked'");
    view7f090400 = view;
    // The clicked view is passed through so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friends, "method 'onViewClicked'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "method 'onViewClicked'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "method 'onViewClicked'");
    view7f0903f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_Setting target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCache = null;

    // Detaching each listener stops the rows from calling back into the activity after unbind.
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0903f4.setOnClickListener(null);
    view7f0903f4 = null;
  }
}
