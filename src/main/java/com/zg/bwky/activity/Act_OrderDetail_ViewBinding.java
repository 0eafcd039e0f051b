/*
 * Wires the order-detail screen's layout views into fields of an Act_OrderDetail and later
 * releases them. The constructor looks up each view by id under a root view, stores it on the
 * target and, for clickable views, attaches a listener that forwards to the target's single
 * onViewClicked method. unbind reverses this: it clears the target's fields, detaches every
 * listener and drops its own references. Construction must come first, and unbind may run only
 * once per instance.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_OrderDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value marks the bindings as already
   * cleared.
   */
  private Act_OrderDetail target;

  /**
   * These eight views are kept only so unbind can remove their click listeners. Two of them,
   * rl_alipay and rl_wechat, have no field on the target.
   */
  private View tvCopyView;
  private View llKefuView;
  private View checkboxAlipayView;
  private View checkboxWechatView;
  private View tvCancelView;
  private View tvPayView;
  private View rlAlipayView;
  private View rlWechatView;

  /**
   * Uses the window's decor view as the search root. The layout must already be set on the
   * activity, or the required lookups below fail.
   */
  public Act_OrderDetail_ViewBinding(Act_OrderDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is searched for under source. Each lookup is required, so a missing id or a view of
   * the wrong class throws, and the message names the quoted field or method.
   */
  public Act_OrderDetail_ViewBinding(final Act_OrderDetail target, View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    // Lookup and cast are split here because the same view also gets a listener. The description
    // therefore names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    // Each clickable view forwards to the same onViewClicked, passing the clicked view so the
    // target can branch on it. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseBq = Utils.findRequiredViewAsType(source, R.id.tv_course_bq, "field 'mTvCourseBq'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'mLlKefu' and method 'onViewClicked'");
    target.mLlKefu = Utils.castView(view, R.id.ll_kefu, "field 'mLlKefu'", LinearLayout.class);
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The checkbox's click is routed to onViewClicked as well. Any checked-state logic happens in
    // the target, not here.
    view = Utils.findRequiredView(source, R.id.checkbox_alipay, "field 'mCheckboxAlipay' and method 'onViewClicked'");
    target.mCheckboxAlipay = Utils.castView(view, R.id.checkbox_alipay, "field 'mCheckboxAlipay'", CheckBox.class);
    checkboxAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_wechat, "field 'mCheckboxWechat' and method 'onViewClicked'");
    target.mCheckboxWechat = Utils.castView(view, R.id.checkbox_wechat, "field 'mCheckboxWechat'", CheckBox.class);
    checkboxWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    // This row is bound only for clicks, with no target field. Keeping it in rlAlipayView lets
    // unbind detach it later.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The WeChat row is handled the same way as the Alipay row above: click only, held in
    // rlWechatView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Act_OrderDetail target = this.target;
    // A second unbind on the same instance throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind hits the check
    // above.
    this.target = null;

    // Nulling these fields lets the target stop holding views from a layout it no longer uses.
    target.mTvStatus = null;
    target.mTvTips = null;
    target.mTvUsername = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mRlAddress = null;
    target.mTvOrderNum = null;
    target.mTvCopy = null;
    target.mTvTime = null;
    target.mTvCourseTitle = null;
    target.mTvCourseBq = null;
    target.mTvCoursePrice = null;
    target.mLlKefu = null;
    target.mCheckboxAlipay = null;
    target.mCheckboxWechat = null;
    target.mTvPrice = null;
    target.mTvCancel = null;
    target.mTvPay = null;
    target.mLlPay = null;

    // Each listener captures the target, so detaching it from the view breaks that link. The
    // stored view is then dropped too.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    checkboxAlipayView.setOnClickListener(null);
    checkboxAlipayView = null;
    checkboxWechatView.setOnClickListener(null);
    checkboxWechatView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    // The row views are detached last, in the same way as the field-backed views above.
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
  }
}
