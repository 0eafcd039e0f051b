/*
 * Fills a chapter group-row holder with seven views found by id: the indicator image, title, star
 * grid, count text, clickable row layout, coins layout and coins text. findRequiredViewAsType
 * fails when an id is missing or has another view type, naming the field in its message. unbind
 * drops the target first and then nulls each field, so calling it twice throws
 * IllegalStateException.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class ChapterExpandableListAdapter$ViewHolderParents_ViewBinding implements Unbinder {
  private ChapterExpandableListAdapter.ViewHolderParents target;

  public ChapterExpandableListAdapter$ViewHolderParents_ViewBinding(
      ChapterExpandableListAdapter.ViewHolderParents target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    // The group row's tap target is ll_item. The adapter hangs the login and purchase gate on it,
    // while the indicator gets its own listener.
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    target.mLlCoins = Utils.findRequiredViewAsType(source, R.id.ll_coins, "field 'mLlCoins'", LinearLayout.class);
    target.mTvCoinsNum = Utils.findRequiredViewAsType(source, R.id.tv_coinsNum, "field 'mTvCoinsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterExpandableListAdapter.ViewHolderParents target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mTitle = null;
    target.mGridview = null;
    target.mNums = null;
    target.mLlItem = null;
    target.mLlCoins = null;
    target.mTvCoinsNum = null;
  }
}
