/*
 * Connects Act_ModelCompetition_SignSuccess to its layout by finding the recycleview view in the
 * window's decor view, or in a given source view, and storing it in the activity's mRecycleview
 * field.
 */
package com.zg.bwky.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_ModelCompetition_SignSuccess_ViewBinding implements Unbinder {
  private Act_ModelCompetition_SignSuccess target;

  public Act_ModelCompetition_SignSuccess_ViewBinding(Act_ModelCompetition_SignSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_ModelCompetition_SignSuccess_ViewBinding(Act_ModelCompetition_SignSuccess target,
      View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Act_ModelCompetition_SignSuccess target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the field is cleared, so the binding no longer holds
    // the activity.
    this.target = null;

    target.mRecycleview = null;
  }
}
