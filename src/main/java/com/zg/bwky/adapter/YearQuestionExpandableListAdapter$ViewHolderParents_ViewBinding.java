/*
 * Binds the views of one group row into a YearQuestionExpandableListAdapter.ViewHolderParents and
 * releases them. It mirrors the child binding but adds the coin badge container and its count
 * text, which the adapter shows or hides by price. unbind must run at most once: it nulls its own
 * target first, so a repeated call throws IllegalStateException.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class YearQuestionExpandableListAdapter$ViewHolderParents_ViewBinding implements Unbinder {
  private YearQuestionExpandableListAdapter.ViewHolderParents target;

  public YearQuestionExpandableListAdapter$ViewHolderParents_ViewBinding(YearQuestionExpandableListAdapter.ViewHolderParents target,
      View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPersionNums = Utils.findRequiredViewAsType(source, R.id.persion_nums, "field 'mPersionNums'", TextView.class);
    target.mMyNums = Utils.findRequiredViewAsType(source, R.id.my_nums, "field 'mMyNums'", TextView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    // The group layout must also contain ll_coins and tv_coinsNum; a missing or wrongly typed view
    // makes the lookup throw while the row's holder is being built.
    target.mLlCoins = Utils.findRequiredViewAsType(source, R.id.ll_coins, "field 'mLlCoins'", LinearLayout.class);
    target.mTvCoinsNum = Utils.findRequiredViewAsType(source, R.id.tv_coinsNum, "field 'mTvCoinsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    YearQuestionExpandableListAdapter.ViewHolderParents target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mTitle = null;
    target.mPersionNums = null;
    target.mMyNums = null;
    target.mLlItem = null;
    target.mLlCoins = null;
    target.mTvCoinsNum = null;
  }
}
