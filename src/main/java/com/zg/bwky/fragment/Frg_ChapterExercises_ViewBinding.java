/*
 * ButterKnife view binding for Frg_ChapterExercises that finds the CustomExpandableListView with
 * id expanded_list in the root view, assigns it to mExpandedList, and clears it on unbind.
 */
package com.zg.bwky.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomExpandableListView;

public class Frg_ChapterExercises_ViewBinding implements Unbinder {
  private Frg_ChapterExercises target;

  public Frg_ChapterExercises_ViewBinding(Frg_ChapterExercises target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, so
    // frg_chapter_exercise must contain it.
    target.mExpandedList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandedList'", CustomExpandableListView.class);
  }

  @Override
  public void unbind() {
    Frg_ChapterExercises target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandedList = null;
  }
}
