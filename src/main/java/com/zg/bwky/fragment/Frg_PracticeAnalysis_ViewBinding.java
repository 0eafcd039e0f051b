/*
 * Connects Frg_PracticeAnalysis's view fields to the views in its inflated layout and releases
 * them again. The constructor looks up each field's view by id in the given root view and assigns
 * it. unbind clears the same fields, so it must run once, after the constructor, when the views
 * are no longer needed.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_PracticeAnalysis_ViewBinding implements Unbinder {
  private Frg_PracticeAnalysis target;

  /**
   * Each lookup uses ButterKnife's required-view check, which throws an exception naming the field
   * if the id is missing or the view has a different type.
   */
  public Frg_PracticeAnalysis_ViewBinding(Frg_PracticeAnalysis target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", WebView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mTvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'mTvAccuracyRate'", TextView.class);
    target.mTvErrorOption = Utils.findRequiredViewAsType(source, R.id.tv_error_option, "field 'mTvErrorOption'", TextView.class);
    target.mTvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mTvAnalysis'", WebView.class);
    target.mTvKaodian = Utils.findRequiredViewAsType(source, R.id.tv_kaodian, "field 'mTvKaodian'", TextView.class);
    target.mTvMiantitle = Utils.findRequiredViewAsType(source, R.id.tv_miantitle, "field 'mTvMiantitle'", WebView.class);
    target.mLlKaodian = Utils.findRequiredViewAsType(source, R.id.ll_kaodian, "field 'mLlKaodian'", LinearLayout.class);
    target.mLlAccuracyRate = Utils.findRequiredViewAsType(source, R.id.ll_accuracy_rate, "field 'mLlAccuracyRate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Frg_PracticeAnalysis target = this.target;
    // A second unbind call fails here because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment's old view hierarchy be collected while the fragment
    // object itself may live on.
    target.mTvTitle = null;
    target.mRecycleview = null;
    target.mTvAnswer = null;
    target.mTvAccuracyRate = null;
    target.mTvErrorOption = null;
    target.mTvAnalysis = null;
    target.mTvKaodian = null;
    target.mTvMiantitle = null;
    target.mLlKaodian = null;
    target.mLlAccuracyRate = null;
  }
}
