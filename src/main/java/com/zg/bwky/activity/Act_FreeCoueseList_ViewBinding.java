/*
 * Finds the free-course list's RecyclerView in a view tree, stores it in the activity, and clears
 * it on unbind.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_FreeCoueseList_ViewBinding implements Unbinder {
  private Act_FreeCoueseList target;

  /**
   * Searches from the decor view, so it must run after the activity's layout is set.
   */
  public Act_FreeCoueseList_ViewBinding(Act_FreeCoueseList target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_FreeCoueseList_ViewBinding(Act_FreeCoueseList target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Act_FreeCoueseList target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
