/*
 * Binds Act_PracticeResult's eight view fields from a root view and sends clicks on tv_wrong and
 * tv_all to its onViewClicked method. unbind clears the fields and both listeners, and may run
 * only once per binding.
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

public class Act_PracticeResult_ViewBinding implements Unbinder {
  private Act_PracticeResult target;

  private View tvWrongView;

  private View tvAllView;

  /**
   * Searches the activity's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  public Act_PracticeResult_ViewBinding(Act_PracticeResult target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_PracticeResult_ViewBinding(final Act_PracticeResult target, View source) {
    this.target = target;

    View view;
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mTvSubjectName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'mTvTotalNum'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", CustomGridView.class);
    // Each clickable view is kept here so that unbind can remove its listener after the target
    // fields are nulled.
    view = Utils.findRequiredView(source, R.id.tv_wrong, "field 'mTvWrong' and method 'onViewClicked'");
    target.mTvWrong = Utils.castView(view, R.id.tv_wrong, "field 'mTvWrong'", TextView.class);
    tvWrongView = view;
    // Both debounced listeners call the same onViewClicked, which switches on the view id.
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
    // The toolbar gets no listener here; Act_PracticeResult attaches its right-button listener in
    // initListener.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    Act_PracticeResult target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubjectName = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvTotalNum = null;
    target.mGridview = null;
    target.mTvWrong = null;
    target.mTvAll = null;
    target.mToolbar = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    tvWrongView.setOnClickListener(null);
    tvWrongView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
