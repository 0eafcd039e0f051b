/*
 * Binds twelve view fields of Act_DataDownLoadList found under a root view, the decor view by
 * default. Three of them, the back icon, the right area and the download-type row, are wired to
 * the target's onViewClicked through debouncing listeners. unbind sets every field to null and
 * removes those three listeners.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_DataDownLoadList_ViewBinding implements Unbinder {
  private Act_DataDownLoadList target;

  /**
   * The clickable views are kept here as well as in the target. This lets unbind detach their
   * listeners after the target fields have been cleared.
   */
  private View viewIvBack;

  private View viewRlRight;

  private View viewDownloadtype;

  public Act_DataDownLoadList_ViewBinding(Act_DataDownLoadList target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_DataDownLoadList_ViewBinding(final Act_DataDownLoadList target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View. castView then checks the type for the field, and the
    // same view receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mIvNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mIvNews'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onViewClicked'");
    target.mRlRight = Utils.castView(view, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mView is bound as a plain View, with no type check.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mDownimage = Utils.findRequiredViewAsType(source, R.id.downimage, "field 'mDownimage'", ImageView.class);
    target.mDownamount = Utils.findRequiredViewAsType(source, R.id.downamount, "field 'mDownamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downloadtype, "field 'mDownloadtype' and method 'onViewClicked'");
    target.mDownloadtype = Utils.castView(view, R.id.downloadtype, "field 'mDownloadtype'", LinearLayout.class);
    viewDownloadtype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Act_DataDownLoadList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.mIvBack = null;
    target.mRlBack = null;
    target.mIvNews = null;
    target.mTvRight = null;
    target.mRlRight = null;
    target.mView = null;
    target.mDownimage = null;
    target.mDownamount = null;
    target.mDownloadtype = null;
    target.mRecyclerView = null;
    target.mTvNodata = null;
    target.mLlNodata = null;

    // The saved views are used here because the target's fields were already set to null above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewDownloadtype.setOnClickListener(null);
    viewDownloadtype = null;
  }
}
