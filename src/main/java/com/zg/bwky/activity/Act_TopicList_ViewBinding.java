/*
 * Binds Act_TopicList's recycler view field to the view with the matching id and clears that field
 * again in unbind, which throws if called a second time.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_TopicList_ViewBinding implements Unbinder {
  private Act_TopicList target;

  public Act_TopicList_ViewBinding(Act_TopicList target) {
    // With no source view given, the lookup runs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Act_TopicList_ViewBinding(Act_TopicList target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Act_TopicList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
  }
}
