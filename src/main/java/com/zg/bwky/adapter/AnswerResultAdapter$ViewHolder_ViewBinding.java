/*
 * Looks up the number TextView by id tv_num in the row view and stores it in the
 * AnswerResultAdapter holder. unbind drops the holder reference before clearing the field, so a
 * second unbind throws IllegalStateException.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class AnswerResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerResultAdapter.ViewHolder target;

  public AnswerResultAdapter$ViewHolder_ViewBinding(AnswerResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
  }
}
