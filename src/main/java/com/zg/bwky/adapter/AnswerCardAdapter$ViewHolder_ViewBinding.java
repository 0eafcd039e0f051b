/*
 * Looks up the number TextView by id tv_num in the row view and stores it in the AnswerCardAdapter
 * holder. unbind drops the holder reference before clearing the field, so a second unbind throws
 * IllegalStateException.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class AnswerCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerCardAdapter.ViewHolder target;

  public AnswerCardAdapter$ViewHolder_ViewBinding(AnswerCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
  }
}
