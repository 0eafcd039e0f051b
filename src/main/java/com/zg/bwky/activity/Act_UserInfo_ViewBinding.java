/*
 * Connects Act_UserInfo to its layout. The constructor looks up each required view under the
 * source view (the window's decor view by default), assigns the six fields and routes the clicks
 * of seven rows to onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the fields and removing the listeners, and may run only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_UserInfo_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw.
   */
  private Act_UserInfo target;

  /**
   * Row views are kept only so unbind can remove their click listeners.
   */
  private View llPhotoView;
  private View llNicknameView;
  private View llPwdView;
  private View llTelView;
  private View llAddressView;
  private View llLogisticsView;
  private View llSchoolView;

  public Act_UserInfo_ViewBinding(Act_UserInfo target) {
    // Binds against the whole window content, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Act_UserInfo_ViewBinding(final Act_UserInfo target, View source) {
    this.target = target;

    View view;
    // ll_photo is both a field and a click source, so it is looked up once, cast to LinearLayout,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto' and method 'onViewClicked'");
    target.mLlPhoto = Utils.castView(view, R.id.ll_photo, "field 'mLlPhoto'", LinearLayout.class);
    llPhotoView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    // These rows are click-only: their views are not stored on the activity, only here for
    // cleanup.
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'onViewClicked'");
    llTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logistics, "method 'onViewClicked'");
    llLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "method 'onViewClicked'");
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_UserInfo target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the layout views.
    target.mLlPhoto = null;
    target.mPhoto = null;
    target.mTvNick = null;
    target.mTvTel = null;
    target.mTvAddress = null;
    target.mTvSchool = null;

    // Removing listeners drops the views' references back to the activity through the anonymous
    // listener classes.
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llTelView.setOnClickListener(null);
    llTelView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llLogisticsView.setOnClickListener(null);
    llLogisticsView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
  }
}
