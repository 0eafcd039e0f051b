/*
 * Connects an Act_CourseDetail screen to its inflated layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required view under a root view and stores it in a field
 * of the target. It also gives fifteen clickable views a debouncing listener that forwards to the
 * target's single onViewClicked(View) method. The binding keeps its own references to the target
 * and to those fifteen views, so that unbind() can later null the target's view fields and detach
 * every listener. Construction must come after the layout is in place, and unbind() may run only
 * once per binding.
 */
package com.zg.bwky.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_CourseDetail_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; a null value marks a binding that has already been
   * cleared and makes any further unbind() throw.
   */
  private Act_CourseDetail target;

  /**
   * Each View field like this one keeps a clickable view whose listener is set in the constructor,
   * so unbind() can remove exactly those listeners without a second lookup; they are non-null only
   * between construction and unbind().
   */
  private View view2131232081;

  private View view2131232130;

  private View view2131232034;

  private View view2131232114;

  private View view2131232065;

  private View view2131232077;

  private View view2131232101;

  private View view2131232126;

  private View view2131232044;

  private View view2131232004;

  private View view2131231970;

  private View view2131231816;

  private View view2131231827;

  private View view2131231830;

  private View view2131230828;

  /**
   * Convenience constructor for an activity: the window's decor view becomes the search root, so
   * the content view must already be set or the required lookups below throw.
   */
  public Act_CourseDetail_ViewBinding(Act_CourseDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound one after another; a missing id or a wrong view class makes the ButterKnife
   * lookup throw IllegalStateException naming the quoted field, and the fields assigned before
   * that point stay set on the target.
   */
  public Act_CourseDetail_ViewBinding(final Act_CourseDetail target, View source) {
    this.target = target;

    // Reused for every clickable view: findRequiredView returns a plain View, which is then cast
    // for the target field and also kept in the matching listener field.
    View view;
    // Fields are written on the target directly, which works only because this class shares its
    // package and those fields are not private in Act_CourseDetail.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvBq = Utils.findRequiredViewAsType(source, R.id.iv_bq, "field 'mIvBq'", ImageView.class);
    target.mTvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'mTvBq'", TextView.class);
    target.mTvSpetical = Utils.findRequiredViewAsType(source, R.id.tv_spetical, "field 'mTvSpetical'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Only the RecyclerView itself is bound here; its layout manager and adapter are not set by
    // this binding.
    target.mActivities = Utils.findRequiredViewAsType(source, R.id.activities, "field 'mActivities'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // Each clickable view follows the same steps: find it once, cast it into the target field,
    // keep it for unbind(), then attach a DebouncingOnClickListener, which ignores a further click
    // that arrives before it re-enables itself on the main thread.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'mLlKefu' and method 'onViewClicked'");
    target.mLlKefu = Utils.castView(view, R.id.ll_kefu, "field 'mLlKefu'", LinearLayout.class);
    view2131232081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls this same method, so onViewClicked has to branch on the passed
        // view's id to tell the clickable views apart.
        target.onViewClicked(p0);
      }
    });
    // tv_buy here and ll_buy further down are bound separately, but both end in the same
    // onViewClicked call.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    view2131232130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_spetical_more, "field 'mIvSpeticalMore' and method 'onViewClicked'");
    target.mIvSpeticalMore = Utils.castView(view, R.id.iv_spetical_more, "field 'mIvSpeticalMore'", ImageView.class);
    view2131232034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activities_more, "field 'mIvActivitiesMore' and method 'onViewClicked'");
    target.mIvActivitiesMore = Utils.castView(view, R.id.iv_activities_more, "field 'mIvActivitiesMore'", ImageView.class);
    view2131232114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast checks against the project's CustomToolBar class and fails if the layout declares
    // any other class under this id.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mCoupons = Utils.findRequiredViewAsType(source, R.id.coupons, "field 'mCoupons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_coupons_more, "field 'mIvCouponsMore' and method 'onViewClicked'");
    target.mIvCouponsMore = Utils.castView(view, R.id.iv_coupons_more, "field 'mIvCouponsMore'", ImageView.class);
    view2131232065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'mIvJian'", ImageView.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    // SlidingTabLayout comes from the flyco tab library, so the layout element with this id must
    // be that class or a subclass.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // Bound as a TextureView, so the layout element with this id must be a TextureView or
    // subclass; castView rejects anything else.
    target.mTvPalyVideo = Utils.findRequiredViewAsType(source, R.id.tv_paly_video, "field 'mTvPalyVideo'", TextureView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitlees = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitlees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'mIvStop' and method 'onViewClicked'");
    target.mIvStop = Utils.castView(view, R.id.iv_stop, "field 'mIvStop'", ImageView.class);
    view2131232077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlaytime = Utils.findRequiredViewAsType(source, R.id.tv_playtime, "field 'mTvPlaytime'", TextView.class);
    // This seek bar, the volume one and the brightness one further down are only looked up; no
    // change listeners on them are set by this binding.
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mTvTotaltime = Utils.findRequiredViewAsType(source, R.id.tv_totaltime, "field 'mTvTotaltime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'mIvFull' and method 'onViewClicked'");
    target.mIvFull = Utils.castView(view, R.id.iv_full, "field 'mIvFull'", ImageView.class);
    view2131232101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'mLlProgressbar'", LinearLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'mTvSpeed' and method 'onViewClicked'");
    target.mTvSpeed = Utils.castView(view, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    view2131232126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'mTvDefinition' and method 'onViewClicked'");
    target.mTvDefinition = Utils.castView(view, R.id.tv_definition, "field 'mTvDefinition'", TextView.class);
    view2131232044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSpeedDefinition = Utils.findRequiredViewAsType(source, R.id.ll_speed_definition, "field 'mLlSpeedDefinition'", LinearLayout.class);
    target.mVoiceSeekbar = Utils.findRequiredViewAsType(source, R.id.voice_seekbar, "field 'mVoiceSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131232004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coutinue, "field 'mTvCoutinue' and method 'onViewClicked'");
    target.mTvCoutinue = Utils.castView(view, R.id.tv_coutinue, "field 'mTvCoutinue'", TextView.class);
    view2131231970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'mLlVoice'", LinearLayout.class);
    target.mBrightnessSeekbar = Utils.findRequiredViewAsType(source, R.id.brightness_seekbar, "field 'mBrightnessSeekbar'", SeekBar.class);
    target.mLlBrightness = Utils.findRequiredViewAsType(source, R.id.ll_brightness, "field 'mLlBrightness'", LinearLayout.class);
    // The buffering indicator is bound as a plain ProgressBar, so any ProgressBar subclass in the
    // layout is accepted.
    target.mBufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'mBufferProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_again, "field 'mLlAgain' and method 'onViewClicked'");
    target.mLlAgain = Utils.castView(view, R.id.ll_again, "field 'mLlAgain'", LinearLayout.class);
    view2131231816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'mLlBuy' and method 'onViewClicked'");
    target.mLlBuy = Utils.castView(view, R.id.ll_buy, "field 'mLlBuy'", LinearLayout.class);
    view2131231827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFreeWeatch = Utils.findRequiredViewAsType(source, R.id.ll_freeWeatch, "field 'mLlFreeWeatch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_freeWeatch_tiops, "field 'mLlFreeWeatchTiops' and method 'onViewClicked'");
    target.mLlFreeWeatchTiops = Utils.castView(view, R.id.ll_freeWeatch_tiops, "field 'mLlFreeWeatchTiops'", LinearLayout.class);
    view2131231830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_freeTime, "field 'mTvFreeTime'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.videos = Utils.findRequiredViewAsType(source, R.id.videos, "field 'videos'", RelativeLayout.class);
    // CoordinatorLayout here is the AndroidX class, so the layout has to use that class for this
    // id as well.
    target.mDinatorlayout = Utils.findRequiredViewAsType(source, R.id.dinatorlayout, "field 'mDinatorlayout'", CoordinatorLayout.class);
    target.mKefuss = Utils.findRequiredViewAsType(source, R.id.kefuss, "field 'mKefuss'", RelativeLayout.class);
    // This view gets a click listener but no target field, so the activity can reach it only
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the views in two passes: first every target field is nulled so the activity stops
   * referencing the layout, then each kept clickable view loses its listener, which drops that
   * listener's captured reference to the activity.
   */
  @Override
  public void unbind() {
    Act_CourseDetail target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state check above fails on any later call.
    this.target = null;

    // Every bound target field is reset, including those of views that carry click listeners;
    // iv_backs has no field and so does not appear here.
    target.mTvType = null;
    target.mTvName = null;
    target.mIvBq = null;
    target.mTvBq = null;
    target.mTvSpetical = null;
    target.mTvTime = null;
    target.mActivities = null;
    target.mTvMoney = null;
    target.mTvNum = null;
    target.mLlKefu = null;
    target.mTvBuy = null;
    target.mIvSpeticalMore = null;
    target.mIvActivitiesMore = null;
    target.mToolbar = null;
    target.mCoupons = null;
    target.mIvCouponsMore = null;
    target.mIvJian = null;
    target.mLlCoupon = null;
    target.mTab = null;
    target.mViewpager = null;
    target.mTvPalyVideo = null;
    target.mIvBack = null;
    target.mTvTitlees = null;
    target.mIvStop = null;
    target.mTvPlaytime = null;
    target.mSeekbar = null;
    target.mTvTotaltime = null;
    target.mIvFull = null;
    target.mLlProgressbar = null;
    target.mLlTop = null;
    target.mTvSpeed = null;
    target.mTvDefinition = null;
    target.mLlSpeedDefinition = null;
    target.mVoiceSeekbar = null;
    target.mIvClose = null;
    target.mLlRecord = null;
    target.mTvRecordTime = null;
    target.mTvCoutinue = null;
    target.mLlVoice = null;
    target.mBrightnessSeekbar = null;
    target.mLlBrightness = null;
    target.mBufferProgressBar = null;
    target.mLlAgain = null;
    target.mLlBuy = null;
    target.mLlFreeWeatch = null;
    target.mLlFreeWeatchTiops = null;
    target.mTvFreeTime = null;
    target.llPay = null;
    target.videos = null;
    target.mDinatorlayout = null;
    target.mKefuss = null;

    // Uses the views kept at bind time rather than a new lookup, then nulls each kept field so the
    // binding holds no views afterwards.
    view2131232081.setOnClickListener(null);
    view2131232081 = null;
    view2131232130.setOnClickListener(null);
    view2131232130 = null;
    view2131232034.setOnClickListener(null);
    view2131232034 = null;
    view2131232114.setOnClickListener(null);
    view2131232114 = null;
    view2131232065.setOnClickListener(null);
    view2131232065 = null;
    view2131232077.setOnClickListener(null);
    view2131232077 = null;
    view2131232101.setOnClickListener(null);
    view2131232101 = null;
    view2131232126.setOnClickListener(null);
    view2131232126 = null;
    view2131232044.setOnClickListener(null);
    view2131232044 = null;
    view2131232004.setOnClickListener(null);
    view2131232004 = null;
    view2131231970.setOnClickListener(null);
    view2131231970 = null;
    view2131231816.setOnClickListener(null);
    view2131231816 = null;
    view2131231827.setOnClickListener(null);
    view2131231827 = null;
    view2131231830.setOnClickListener(null);
    view2131231830 = null;
    // The view bound only for clicks is released in the same way as the others.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
  }
}
