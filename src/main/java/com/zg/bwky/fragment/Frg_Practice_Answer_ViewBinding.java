/*
 * Binds Frg_Practice_Answer's subject title, single question grid and submit view from source, and
 * routes submit clicks to onViewClicked through a debouncing listener. unbind nulls those fields
 * and removes the listener, throwing if it is called a second time.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_Practice_Answer_ViewBinding implements Unbinder {
  private Frg_Practice_Answer target;

  private View view7f080419;

  public Frg_Practice_Answer_ViewBinding(final Frg_Practice_Answer target, View source) {
    this.target = target;

    View view;
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mTvSubjectName'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    // The same view instance serves as the mTvSumit field and as the click target held for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sumit, "field 'mTvSumit' and method 'onViewClicked'");
    target.mTvSumit = Utils.castView(view, R.id.tv_sumit, "field 'mTvSumit'", TextView.class);
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Frg_Practice_Answer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubjectName = null;
    target.mGridview = null;
    target.mTvSumit = null;

    // Removing the listener drops the view's reference back to the fragment.
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
  }
}
