/*
 * Binds nine view fields of Act_DataDownLoadManager found under a root view, the decor view by
 * default. It sends taps on the stop-all and start-all views to the target's onViewClicked through
 * debouncing listeners. The pause/start views are bound as fields only, with no click handler
 * here. unbind clears the fields and detaches the two listeners.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_DataDownLoadManager_ViewBinding implements Unbinder {
  private Act_DataDownLoadManager target;

  /**
   * Kept so unbind can remove the listener after the target's field is gone.
   */
  private View viewTvStopAll;

  private View viewTvStartAll;

  public Act_DataDownLoadManager_ViewBinding(Act_DataDownLoadManager target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_DataDownLoadManager_ViewBinding(final Act_DataDownLoadManager target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    // The message names both the field and the method, so a missing id reports what depended on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_stopAll, "field 'mTvStopAll' and method 'onViewClicked'");
    target.mTvStopAll = Utils.castView(view, R.id.tv_stopAll, "field 'mTvStopAll'", TextView.class);
    viewTvStopAll = view;
    // Repeated taps before the main thread re-enables clicks reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPauseStart = Utils.findRequiredViewAsType(source, R.id.tv_pause_start, "field 'mTvPauseStart'", TextView.class);
    target.mLlPauseStart = Utils.findRequiredViewAsType(source, R.id.ll_pause_start, "field 'mLlPauseStart'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_startAll, "field 'mTvStartAll' and method 'onViewClicked'");
    target.mTvStartAll = Utils.castView(view, R.id.tv_startAll, "field 'mTvStartAll'", TextView.class);
    viewTvStartAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    Act_DataDownLoadManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mToolbar = null;
    target.mLv = null;
    target.mTvStopAll = null;
    target.mTvPauseStart = null;
    target.mLlPauseStart = null;
    target.mLlBottom = null;
    target.mTvStartAll = null;
    target.mLlNodata = null;
    target.mTvNodata = null;

    // Listeners are removed through the saved views, not the target fields, which are null by now.
    viewTvStopAll.setOnClickListener(null);
    viewTvStopAll = null;
    viewTvStartAll.setOnClickListener(null);
    viewTvStartAll = null;
  }
}
