/*
 * Connects the Act_Pay layout to the activity's view fields and sends clicks from nine views to
 * its single onViewClicked, which must tell them apart by view id. Display-only views are looked
 * up and cast in one step, while clickable ones are found first so the same view can be stored,
 * given a listener and kept for unbind. Two of the nine, rl_alipay and rl_wechat, get only a
 * listener and no field. Each lookup is required, so a missing id or wrong view type throws during
 * construction. unbind nulls all 28 fields, then clears the nine listeners, and works only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_Pay_ViewBinding implements Unbinder {
  private Act_Pay target;

  /**
   * These nine references mirror the nine listeners set below; unbind uses them to detach each
   * listener.
   */
  private View mRlAddressView;
  private View mLlDetailView;
  private View mLlPhoneView;
  private View mTvPayView;
  private View mCheckboxAlipayView;
  private View mCheckboxWechatView;
  private View mRlQuanView;
  private View mRlAlipayView;
  /**
   * Only the rows are held here because Act_Pay has no fields for them.
   */
  private View mRlWechatView;

  /**
   * Searches the whole window, so every listed id must exist in the inflated layout before this
   * runs.
   */
  public Act_Pay_ViewBinding(Act_Pay target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Pay_ViewBinding(final Act_Pay target, View source) {
    this.target = target;

    View view;
    // The message string names the field, so a failed lookup reports which field could not be
    // bound.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Found as a plain View first, then cast, so the same object is both assigned and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
    target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    mRlAddressView = view;
    // Every listener forwards the clicked view itself, so one method handles all nine sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseBq = Utils.findRequiredViewAsType(source, R.id.tv_course_bq, "field 'mTvCourseBq'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    // A clickable row, unlike the detail text views bound after it.
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail' and method 'onViewClicked'");
    target.mLlDetail = Utils.castView(view, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    mLlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
    target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    mLlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These detail text views are only displayed, so they are bound without listeners.
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDetailCourse = Utils.findRequiredViewAsType(source, R.id.tv_detail_course, "field 'mTvDetailCourse'", TextView.class);
    target.mTvDetailCoin = Utils.findRequiredViewAsType(source, R.id.tv_detail_coin, "field 'mTvDetailCoin'", TextView.class);
    target.mTvDetailFei = Utils.findRequiredViewAsType(source, R.id.tv_detail_fei, "field 'mTvDetailFei'", TextView.class);
    target.mRlDetailFei = Utils.findRequiredViewAsType(source, R.id.rl_detail_fei, "field 'mRlDetailFei'", RelativeLayout.class);
    target.mLlDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mLlDetails'", LinearLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvDetailTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_totalmoney, "field 'mTvDetailTotalmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    mTvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CheckBox.performClick toggles the checked state before calling this listener, so
    // onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.checkbox_alipay, "field 'mCheckboxAlipay' and method 'onViewClicked'");
    target.mCheckboxAlipay = Utils.castView(view, R.id.checkbox_alipay, "field 'mCheckboxAlipay'", CheckBox.class);
    mCheckboxAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same toggle-then-notify order applies to this box.
    view = Utils.findRequiredView(source, R.id.checkbox_wechat, "field 'mCheckboxWechat' and method 'onViewClicked'");
    target.mCheckboxWechat = Utils.castView(view, R.id.checkbox_wechat, "field 'mCheckboxWechat'", CheckBox.class);
    mCheckboxWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'mTvQuan'", TextView.class);
    // The coupon row is clickable, while tv_quan inside it is only bound for display.
    view = Utils.findRequiredView(source, R.id.rl_quan, "field 'mRlQuan' and method 'onViewClicked'");
    target.mRlQuan = Utils.castView(view, R.id.rl_quan, "field 'mRlQuan'", RelativeLayout.class);
    mRlQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDetailYouhui = Utils.findRequiredViewAsType(source, R.id.tv_detail_youhui, "field 'mTvDetailYouhui'", TextView.class);
    target.mTvDetailQuan = Utils.findRequiredViewAsType(source, R.id.tv_detail_quan, "field 'mTvDetailQuan'", TextView.class);
    // This checkbox is bound but given no click listener here.
    target.mCheckboxCoins = Utils.findRequiredViewAsType(source, R.id.checkbox_coins, "field 'mCheckboxCoins'", CheckBox.class);
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
    // The message names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    mRlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as rl_alipay: a listener only, with no field.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    mRlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the 28 field references first, then detaches the nine listeners through the stored view
   * references.
   */
  @Override
  public void unbind() {
    Act_Pay target = this.target;
    // Clearing target before the field resets makes a repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsername = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mRlAddress = null;
    target.mTvCourseTitle = null;
    target.mTvCourseBq = null;
    target.mTvCoursePrice = null;
    target.mTvPayPrice = null;
    target.mLlDetail = null;
    target.mLlPhone = null;
    target.mTvTotalPrice = null;
    target.mTvDetailCourse = null;
    target.mTvDetailCoin = null;
    target.mTvDetailFei = null;
    target.mRlDetailFei = null;
    target.mLlDetails = null;
    target.mIvArrow = null;
    target.mTvDetailTotalmoney = null;
    target.mTvPay = null;
    target.mCheckboxAlipay = null;
    target.mCheckboxWechat = null;
    target.mTvTel = null;
    target.mTvQuan = null;
    target.mRlQuan = null;
    target.mTvDetailYouhui = null;
    target.mTvDetailQuan = null;
    target.mCheckboxCoins = null;
    target.mTvCoins = null;

    // The stored views stay valid here, because only the activity's fields were nulled above.
    mRlAddressView.setOnClickListener(null);
    mRlAddressView = null;
    mLlDetailView.setOnClickListener(null);
    mLlDetailView = null;
    mLlPhoneView.setOnClickListener(null);
    mLlPhoneView = null;
    mTvPayView.setOnClickListener(null);
    mTvPayView = null;
    mCheckboxAlipayView.setOnClickListener(null);
    mCheckboxAlipayView = null;
    mCheckboxWechatView.setOnClickListener(null);
    mCheckboxWechatView = null;
    mRlQuanView.setOnClickListener(null);
    mRlQuanView = null;
    // Detached like the rest even though Act_Pay never held these two views.
    mRlAlipayView.setOnClickListener(null);
    mRlAlipayView = null;
    mRlWechatView.setOnClickListener(null);
    mRlWechatView = null;
  }
}
