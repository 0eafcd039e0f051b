/*
 * Fills Frg_Practice's two WebView fields, its RecyclerView and its two TextViews from the views
 * under source. No click handlers are attached, so unbind only nulls the fields, and it throws
 * when the binding was already cleared.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_Practice_ViewBinding implements Unbinder {
  private Frg_Practice target;

  public Frg_Practice_ViewBinding(Frg_Practice target, View source) {
    this.target = target;

    // Both title ids are bound as WebView, so the matching fragment fields and layout views must
    // be WebView types or the lookup fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", WebView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mTvMiantitle = Utils.findRequiredViewAsType(source, R.id.tv_miantitle, "field 'mTvMiantitle'", WebView.class);
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subjectName, "field 'mTvSubjectName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    Frg_Practice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycleview = null;
    target.mTvMiantitle = null;
    target.mTvSubjectName = null;
    target.mTvNum = null;
  }
}
