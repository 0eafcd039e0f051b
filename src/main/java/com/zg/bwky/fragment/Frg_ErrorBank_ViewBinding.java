/*
 * Connects Frg_ErrorBank to the shared practice layout. It finds eleven required views by id (two
 * WebViews, a RecyclerView, four TextViews and four LinearLayouts) and stores them in the
 * fragment's fields. Every lookup also checks the view's type, so the layout must contain each id
 * with a matching view class. unbind nulls all eleven fields and drops the target, which releases
 * the views; a second call throws instead of clearing twice. The fragment must not touch these
 * fields after unbind.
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

public class Frg_ErrorBank_ViewBinding implements Unbinder {
  private Frg_ErrorBank target;

  public Frg_ErrorBank_ViewBinding(Frg_ErrorBank target, View source) {
    this.target = target;

    // tv_title and tv_analysis are WebViews despite the text-style ids, and the cast has to match
    // that.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", WebView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mTvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'mTvAccuracyRate'", TextView.class);
    target.mTvErrorOption = Utils.findRequiredViewAsType(source, R.id.tv_error_option, "field 'mTvErrorOption'", TextView.class);
    target.mTvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mTvAnalysis'", WebView.class);
    target.mTvKaodian = Utils.findRequiredViewAsType(source, R.id.tv_kaodian, "field 'mTvKaodian'", TextView.class);
    target.mLlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'mLlAnalysis'", LinearLayout.class);
    target.mLlNumToolbar = Utils.findRequiredViewAsType(source, R.id.ll_numToolbar, "field 'mLlNumToolbar'", LinearLayout.class);
    target.mLlKaodian = Utils.findRequiredViewAsType(source, R.id.ll_kaodian, "field 'mLlKaodian'", LinearLayout.class);
    target.mLlAccuracyRate = Utils.findRequiredViewAsType(source, R.id.ll_accuracy_rate, "field 'mLlAccuracyRate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Frg_ErrorBank target = this.target;
    // The local copy is taken first so the instance field can be cleared before the view fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycleview = null;
    target.mTvAnswer = null;
    target.mTvAccuracyRate = null;
    target.mTvErrorOption = null;
    target.mTvAnalysis = null;
    target.mTvKaodian = null;
    target.mLlAnalysis = null;
    target.mLlNumToolbar = null;
    target.mLlKaodian = null;
    target.mLlAccuracyRate = null;
  }
}
