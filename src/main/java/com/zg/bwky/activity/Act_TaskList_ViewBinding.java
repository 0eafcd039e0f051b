/*
 * Binds Act_TaskList's recycler view from the layout and clears it again. The one-argument
 * constructor searches from the activity window's decor view; unbind nulls the field and throws if
 * called a second time.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_TaskList_ViewBinding implements Unbinder {
  private Act_TaskList target;

  public Act_TaskList_ViewBinding(Act_TaskList target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_TaskList_ViewBinding(Act_TaskList target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Act_TaskList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
