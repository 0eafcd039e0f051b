/*
 * Wires a Frg_Practice_Answer1 to its layout. The constructor looks up each view by id under
 * source, checks its type, stores it in the fragment's fields, and attaches the submit view's
 * click to onViewClicked. unbind clears those fields and the click listener, and it can run only
 * once per binding.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomGridView;

public class Frg_Practice_Answer1_ViewBinding implements Unbinder {
  private Frg_Practice_Answer1 target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f080419;

  public Frg_Practice_Answer1_ViewBinding(final Frg_Practice_Answer1 target, View source) {
    this.target = target;

    View view;
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mTvSubjectName'", TextView.class);
    target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'mTvType1'", TextView.class);
    target.mGridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'mGridview1'", CustomGridView.class);
    target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'mTvType2'", TextView.class);
    target.mGridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'mGridview2'", CustomGridView.class);
    target.mTvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'mTvType3'", TextView.class);
    target.mGridview3 = Utils.findRequiredViewAsType(source, R.id.gridview3, "field 'mGridview3'", CustomGridView.class);
    target.mTvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'mTvType4'", TextView.class);
    target.mGridview4 = Utils.findRequiredViewAsType(source, R.id.gridview4, "field 'mGridview4'", CustomGridView.class);
    // Looked up once as a plain View, so the same instance is both cast into mTvSumit and given
    // the click listener. The description text appears in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_sumit, "field 'mTvSumit' and method 'onViewClicked'");
    target.mTvSumit = Utils.castView(view, R.id.tv_sumit, "field 'mTvSumit'", TextView.class);
    view7f080419 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before it re-enables, so
    // rapid taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Frg_Practice_Answer1 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubjectName = null;
    target.mTvType1 = null;
    target.mGridview1 = null;
    target.mTvType2 = null;
    target.mGridview2 = null;
    target.mTvType3 = null;
    target.mGridview3 = null;
    target.mTvType4 = null;
    target.mGridview4 = null;
    target.mTvSumit = null;

    // Detaching the listener stops the view from keeping the fragment reachable after unbind.
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
  }
}
