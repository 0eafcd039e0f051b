/*
 * Binds Act_ModelCompetition's RecyclerView and SmartRefreshLayout by id from a root view, the
 * window's decor view by default, into the activity's fields. unbind nulls both and throws if
 * called a second time.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.R;

public class Act_ModelCompetition_ViewBinding implements Unbinder {
  private Act_ModelCompetition target;

  public Act_ModelCompetition_ViewBinding(Act_ModelCompetition target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_ModelCompetition_ViewBinding(Act_ModelCompetition target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Act_ModelCompetition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mSmartlayout = null;
  }
}
