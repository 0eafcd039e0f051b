/*
 * Binds the four views of Act_WrongBank_Detail's layout to its fields by resource id, and clears
 * them again on unbind. Either constructor fills all four fields at once. unbind works only once,
 * because a second call finds target null and throws.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_WrongBank_Detail_ViewBinding implements Unbinder {
  private Act_WrongBank_Detail target;

  @UiThread
  public Act_WrongBank_Detail_ViewBinding(Act_WrongBank_Detail target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_WrongBank_Detail_ViewBinding(Act_WrongBank_Detail target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Act_WrongBank_Detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNum = null;
    target.mViewpager = null;
    target.mTitle = null;
  }
}
