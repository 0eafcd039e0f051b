/*
 * Looks up 31 views of the course study screen, including course info texts, the tab layout and
 * pager, a TextureView and controls such as iv_stop, seekbar, tv_speed and tv_definition, and
 * stores them in the activity. Eight of them also get debounced click listeners that all call the
 * same onViewClicked(View), so the activity tells these clicks apart by the view it is passed.
 * Each clickable view is also kept in its own field so unbind can detach its listener. unbind
 * clears the fields, then the listeners, and throws if it is called a second time.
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

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;

public class Act_FreeCourseStudy_ViewBinding implements Unbinder {
  private Act_FreeCourseStudy target;

  /**
   * Holds the ll_pay view so its listener can be removed.
   */
  private View view2131231233;

  /**
   * Holds the iv_stop view so its listener can be removed.
   */
  private View view2131231149;

  /**
   * Holds the iv_full view so its listener can be removed.
   */
  private View view2131231115;

  /**
   * Holds the tv_speed view so its listener can be removed.
   */
  private View view2131231757;

  /**
   * Holds the tv_definition view so its listener can be removed.
   */
  private View view2131231661;

  /**
   * Holds the tv_coutinue view so its listener can be removed.
   */
  private View view2131231653;

  /**
   * Holds the iv_close view so its listener can be removed.
   */
  private View view2131231106;

  /**
   * Holds the iv_back view so its listener can be removed.
   */
  private View view2131231097;

  /**
   * Uses the decor view as the lookup root, which requires the activity's layout to be set
   * already.
   */
  public Act_FreeCourseStudy_ViewBinding(Act_FreeCourseStudy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or wrongly typed view throws and leaves all later
   * fields unset. The error message names the field and, for clickable views, the method.
   */
  public Act_FreeCourseStudy_ViewBinding(final Act_FreeCourseStudy target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into its field, remembered in a view
    // field, and then given a listener.
    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The error text names both the field and the method, since a missing ll_pay would leave both
    // the field and the click handler without a view.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'mLlPay' and method 'onViewClicked'");
    target.mLlPay = Utils.castView(view, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    view2131231233 = view;
    // Passes the clicked view p0 on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'mTvCourseName'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_coursePrice, "field 'mTvCoursePrice'", TextView.class);
    target.mTvCourseSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_courseSaleNum, "field 'mTvCourseSaleNum'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // mTvPalyVideo is a TextureView, not a TextView, even though its prefix matches the text
    // fields.
    target.mTvPalyVideo = Utils.findRequiredViewAsType(source, R.id.tv_paly_video, "field 'mTvPalyVideo'", TextureView.class);
    target.mBufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'mBufferProgressBar'", ProgressBar.class);
    // iv_stop gets the same handler as ll_pay, so the activity must switch on the view id to tell
    // the two apart.
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'mIvStop' and method 'onViewClicked'");
    target.mIvStop = Utils.castView(view, R.id.iv_stop, "field 'mIvStop'", ImageView.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play time, seek bar and total time views are bound without click handlers; any seek
    // listener has to be set by the activity.
    target.mTvPlaytime = Utils.findRequiredViewAsType(source, R.id.tv_playtime, "field 'mTvPlaytime'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mTvTotaltime = Utils.findRequiredViewAsType(source, R.id.tv_totaltime, "field 'mTvTotaltime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'mIvFull' and method 'onViewClicked'");
    target.mIvFull = Utils.castView(view, R.id.iv_full, "field 'mIvFull'", ImageView.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'mTvSpeed' and method 'onViewClicked'");
    target.mTvSpeed = Utils.castView(view, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    view2131231757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'mTvDefinition' and method 'onViewClicked'");
    target.mTvDefinition = Utils.castView(view, R.id.tv_definition, "field 'mTvDefinition'", TextView.class);
    view2131231661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers from ll_speed_definition to ll_record are bound as plain fields, and none of
    // them gets a listener here.
    target.mLlSpeedDefinition = Utils.findRequiredViewAsType(source, R.id.ll_speed_definition, "field 'mLlSpeedDefinition'", LinearLayout.class);
    target.mLlProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'mLlProgressbar'", LinearLayout.class);
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
    target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coutinue, "field 'mTvCoutinue' and method 'onViewClicked'");
    target.mTvCoutinue = Utils.castView(view, R.id.tv_coutinue, "field 'mTvCoutinue'", TextView.class);
    view2131231653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
    // The voice and brightness seek bars are bound as plain fields, so their change listeners have
    // to come from the activity.
    target.mVoiceSeekbar = Utils.findRequiredViewAsType(source, R.id.voice_seekbar, "field 'mVoiceSeekbar'", SeekBar.class);
    target.mLlVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'mLlVoice'", LinearLayout.class);
    target.mBrightnessSeekbar = Utils.findRequiredViewAsType(source, R.id.brightness_seekbar, "field 'mBrightnessSeekbar'", SeekBar.class);
    target.mLlBrightness = Utils.findRequiredViewAsType(source, R.id.ll_brightness, "field 'mLlBrightness'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBelow = Utils.findRequiredViewAsType(source, R.id.ll_below, "field 'mLlBelow'", LinearLayout.class);
    // This is the last lookup; once it returns, all 31 fields are set.
    target.mIvVideobg = Utils.findRequiredViewAsType(source, R.id.iv_videobg, "field 'mIvVideobg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Act_FreeCourseStudy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a second call hits the check above
    // and throws.
    this.target = null;

    // Every field the constructor set is reset here; the order of these assignments does not
    // affect the result.
    target.mTvName = null;
    target.mLlPay = null;
    target.mTvCourseName = null;
    target.mTvCoursePrice = null;
    target.mTvCourseSaleNum = null;
    target.mTab = null;
    target.mViewpager = null;
    target.mTvPalyVideo = null;
    target.mBufferProgressBar = null;
    target.mIvStop = null;
    target.mTvPlaytime = null;
    target.mSeekbar = null;
    target.mTvTotaltime = null;
    target.mIvFull = null;
    target.mTvSpeed = null;
    target.mTvDefinition = null;
    target.mLlSpeedDefinition = null;
    target.mLlProgressbar = null;
    target.mRlVideo = null;
    target.mLlRecord = null;
    target.mTvRecordTime = null;
    target.mTvCoutinue = null;
    target.mIvClose = null;
    target.mLlStart = null;
    target.mVoiceSeekbar = null;
    target.mLlVoice = null;
    target.mBrightnessSeekbar = null;
    target.mLlBrightness = null;
    target.mIvBack = null;
    target.mLlBelow = null;
    target.mIvVideobg = null;

    // Each stored view drops its listener before its reference is cleared, so it no longer holds
    // an anonymous listener that refers to target.
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131231661.setOnClickListener(null);
    view2131231661 = null;
    view2131231653.setOnClickListener(null);
    view2131231653 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
