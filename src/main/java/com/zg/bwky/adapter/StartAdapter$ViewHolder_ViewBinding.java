/*
 * Binds the single star ImageView of a StartAdapter row holder and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.zg.bwky.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class StartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StartAdapter.ViewHolder target;

  public StartAdapter$ViewHolder_ViewBinding(StartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no iv_start view.
    target.mIvStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'mIvStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStart = null;
  }
}
