/*
 * Binds fifteen views of the logistics-query screen into fields of an Act_LogisticsQuery and
 * clears them again. Either constructor fills every field from one root view, and the one-argument
 * form uses the activity's own window as that root. unbind is the reverse step: it drops the
 * stored target and nulls each field it set. It can be called only once per binding object.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_LogisticsQuery_ViewBinding implements Unbinder {
  private Act_LogisticsQuery target;

  @UiThread
  public Act_LogisticsQuery_ViewBinding(Act_LogisticsQuery target) {
    // The decor view is the window's root, so every id in the activity's layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_LogisticsQuery_ViewBinding(Act_LogisticsQuery target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type; the quoted string
    // names the field in that error so the failing binding can be identified.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mIvStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status1, "field 'mIvStatus1'", ImageView.class);
    target.mIvStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status2, "field 'mIvStatus2'", ImageView.class);
    target.mIvStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status3, "field 'mIvStatus3'", ImageView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'mTvStatus1'", TextView.class);
    target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'mTvStatus2'", TextView.class);
    target.mTvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'mTvStatus3'", TextView.class);
    target.mLlStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_status1, "field 'mLlStatus1'", LinearLayout.class);
    target.mLlStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status2, "field 'mLlStatus2'", LinearLayout.class);
    target.mLlStatus3 = Utils.findRequiredViewAsType(source, R.id.ll_status3, "field 'mLlStatus3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_LogisticsQuery target = this.target;
    // A second unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds its views after unbinding, so nothing
    // here can touch them once the layout is gone.
    target.mTvStatus = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mTvAddress = null;
    target.mRecycleview = null;
    target.mIvStatus1 = null;
    target.mIvStatus2 = null;
    target.mIvStatus3 = null;
    target.mProgressbar = null;
    target.mTvStatus1 = null;
    target.mTvStatus2 = null;
    target.mTvStatus3 = null;
    target.mLlStatus1 = null;
    target.mLlStatus2 = null;
    target.mLlStatus3 = null;
  }
}
