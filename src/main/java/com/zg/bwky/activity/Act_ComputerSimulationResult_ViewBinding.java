/*
 * Connects Act_ComputerSimulationResult to its layout. The constructor looks up each annotated
 * view by id, casts it to the field's type and stores it on the activity. It also gives the
 * tv_wrong and tv_all views debounced click listeners that forward to onViewClicked. unbind
 * reverses all of this, clearing the fields and both listeners, and may run only once per binding.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomGridView;
import com.zg.bwky.widget.CustomToolBar;

public class Act_ComputerSimulationResult_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private Act_ComputerSimulationResult target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View tvWrongView;
  private View tvAllView;

  public Act_ComputerSimulationResult_ViewBinding(Act_ComputerSimulationResult target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Act_ComputerSimulationResult_ViewBinding(final Act_ComputerSimulationResult target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTvPosttime = Utils.findRequiredViewAsType(source, R.id.tv_posttime, "field 'mTvPosttime'", TextView.class);
    target.mTvUsetime = Utils.findRequiredViewAsType(source, R.id.tv_usetime, "field 'mTvUsetime'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mTvSubjectName'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    // tv_wrong is fetched as a plain View first because it serves both the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_wrong, "field 'mTvWrong' and method 'onViewClicked'");
    target.mTvWrong = Utils.castView(view, R.id.tv_wrong, "field 'mTvWrong'", TextView.class);
    tvWrongView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // analysis requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'mGridview1'", CustomGridView.class);
    target.mGridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'mGridview2'", CustomGridView.class);
    target.mGridview3 = Utils.findRequiredViewAsType(source, R.id.gridview3, "field 'mGridview3'", CustomGridView.class);
    target.mGridview4 = Utils.findRequiredViewAsType(source, R.id.gridview4, "field 'mGridview4'", CustomGridView.class);
    target.mTvUserScores = Utils.findRequiredViewAsType(source, R.id.tv_userScores, "field 'mTvUserScores'", TextView.class);
    target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'mTvType1'", TextView.class);
    target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'mTvType2'", TextView.class);
    target.mTvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'mTvType3'", TextView.class);
    target.mTvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'mTvType4'", TextView.class);
  }

  @Override
  public void unbind() {
    Act_ComputerSimulationResult target = this.target;
    // A second unbind call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPosttime = null;
    target.mTvUsetime = null;
    target.mToolbar = null;
    target.mTvSubjectName = null;
    target.mTvTotalScore = null;
    target.mTvWrong = null;
    target.mTvAll = null;
    target.mGridview1 = null;
    target.mGridview2 = null;
    target.mGridview3 = null;
    target.mGridview4 = null;
    target.mTvUserScores = null;
    target.mTvType1 = null;
    target.mTvType2 = null;
    target.mTvType3 = null;
    target.mTvType4 = null;

    // Removing the listeners stops the views from holding a reference back to the activity after
    // unbinding.
    tvWrongView.setOnClickListener(null);
    tvWrongView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
