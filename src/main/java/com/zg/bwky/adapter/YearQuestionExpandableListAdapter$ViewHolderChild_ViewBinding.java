/*
 * Wires the views of one child row into a YearQuestionExpandableListAdapter.ViewHolderChild and
 * clears them again. The constructor looks up each view by id in the inflated row and assigns it
 * to the holder. unbind drops those references, and a second call throws because the target has
 * already been nulled.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class YearQuestionExpandableListAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  private YearQuestionExpandableListAdapter.ViewHolderChild target;

  public YearQuestionExpandableListAdapter$ViewHolderChild_ViewBinding(YearQuestionExpandableListAdapter.ViewHolderChild target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so the
    // child layout must contain all five ids.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPersionNums = Utils.findRequiredViewAsType(source, R.id.persion_nums, "field 'mPersionNums'", TextView.class);
    target.mMyNums = Utils.findRequiredViewAsType(source, R.id.my_nums, "field 'mMyNums'", TextView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YearQuestionExpandableListAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mTitle = null;
    target.mPersionNums = null;
    target.mMyNums = null;
    target.mLlItem = null;
  }
}
