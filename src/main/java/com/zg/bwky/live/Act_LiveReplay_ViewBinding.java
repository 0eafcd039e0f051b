/*
 * Binds Act_LiveReplay's view fields and click handling to its inflated layout. The constructor
 * looks up twenty-six views by id, casts each one to its declared widget type and stores it in the
 * activity's own fields. Eleven of those views also get a debouncing click listener that forwards
 * to target.onViewClicked, and this class keeps each of those raw views in a private field. unbind
 * undoes both steps: it nulls every activity field that was filled, detaches the eleven listeners
 * and drops its own references, and it may run only once.
 */
package com.zg.bwky.live;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_LiveReplay_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is what marks the binding as
   * cleared and makes a second unbind throw.
   */
  private Act_LiveReplay target;

  /**
   * Each clickable view is kept here as well as in its typed activity field, because unbind nulls
   * those fields but must still reach the views to detach their listeners. There is one such field
   * per clickable id, eleven in all.
   */
  private View ivBackView;

  private View ivShareView;

  private View ivExchangeView;

  private View ivFullView;

  private View etChatView;

  private View ivConsulationView;

  private View ivGiftView;

  private View ivStopView;

  private View fullConsulationView;

  private View tvCoutinueView;

  private View ivCloseView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set. If it is
   * not, the first required lookup throws IllegalStateException.
   */
  public Act_LiveReplay_ViewBinding(Act_LiveReplay target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search. Lookups run in order and stop at the first missing or
   * mistyped id, so fields bound before the failure stay assigned and the later ones stay
   * untouched.
   */
  public Act_LiveReplay_ViewBinding(final Act_LiveReplay target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. A missing id, or a view of another
    // class, throws IllegalStateException whose message names the field, e.g. "field
    // 'mLiveVideoView'".
    target.mLiveVideoView = Utils.findRequiredViewAsType(source, R.id.live_video_view, "field 'mLiveVideoView'", TextureView.class);
    target.mLlVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_videoContainer, "field 'mLlVideoContainer'", RelativeLayout.class);
    // Clickable views take two steps: the untyped view is fetched first, so the same instance can
    // be typed into the field, remembered for unbind and given a listener. If iv_back were absent,
    // the message would read "field 'mIvBack' and method 'onViewClicked'".
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a further click that arrives before the current one has
    // finished on the main thread, so a quick double tap reaches onViewClicked once. All eleven
    // views share that one handler, which can tell them apart only through v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'mIvExchange' and method 'onViewClicked'");
    target.mIvExchange = Utils.castView(view, R.id.iv_exchange, "field 'mIvExchange'", ImageView.class);
    ivExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'mIvFull' and method 'onViewClicked'");
    target.mIvFull = Utils.castView(view, R.id.iv_full, "field 'mIvFull'", ImageView.class);
    ivFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.chatList, "field 'mChatList'", RecyclerView.class);
    target.mLlMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'mLlMsg'", LinearLayout.class);
    // et_chat is bound as a TextView and gets the same shared click handler as the image buttons.
    view = Utils.findRequiredView(source, R.id.et_chat, "field 'mEtChat' and method 'onViewClicked'");
    target.mEtChat = Utils.castView(view, R.id.et_chat, "field 'mEtChat'", TextView.class);
    etChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consulation, "field 'mIvConsulation' and method 'onViewClicked'");
    target.mIvConsulation = Utils.castView(view, R.id.iv_consulation, "field 'mIvConsulation'", ImageView.class);
    ivConsulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onViewClicked'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.video_progressBar, "field 'mVideoProgressBar'", ProgressBar.class);
    target.mTvVideoNoPlayTip = Utils.findRequiredViewAsType(source, R.id.tv_video_no_play_tip, "field 'mTvVideoNoPlayTip'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mLlOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'mLlOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'mIvStop' and method 'onViewClicked'");
    target.mIvStop = Utils.castView(view, R.id.iv_stop, "field 'mIvStop'", ImageView.class);
    ivStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPlaytime = Utils.findRequiredViewAsType(source, R.id.tv_playtime, "field 'mTvPlaytime'", TextView.class);
    // The seek bar gets no listener here, so any change handling has to be attached by the
    // activity itself.
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mTvTotaltime = Utils.findRequiredViewAsType(source, R.id.tv_totaltime, "field 'mTvTotaltime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.full_consulation, "field 'mFullConsulation' and method 'onViewClicked'");
    target.mFullConsulation = Utils.castView(view, R.id.full_consulation, "field 'mFullConsulation'", ImageView.class);
    fullConsulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coutinue, "field 'mTvCoutinue' and method 'onViewClicked'");
    target.mTvCoutinue = Utils.castView(view, R.id.tv_coutinue, "field 'mTvCoutinue'", TextView.class);
    tvCoutinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
    target.mLlMsgSend = Utils.findRequiredViewAsType(source, R.id.ll_msgSend, "field 'mLlMsgSend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the rest of the method can
    // still reach it. A second call finds null and throws "Bindings already cleared.".
    Act_LiveReplay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the twenty-six fields the constructor assigned, so the activity no longer
    // holds the bound views.
    target.mLiveVideoView = null;
    target.mLlVideoContainer = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvExchange = null;
    target.mIvFull = null;
    target.mChatList = null;
    target.mLlMsg = null;
    target.mEtChat = null;
    target.mIvConsulation = null;
    target.mIvGift = null;
    target.mVideoProgressBar = null;
    target.mTvVideoNoPlayTip = null;
    target.mLlTitle = null;
    target.mLlOption = null;
    target.mIvStop = null;
    target.mTvPlaytime = null;
    target.mSeekbar = null;
    target.mTvTotaltime = null;
    target.mFullConsulation = null;
    target.mTvRecordTime = null;
    target.mTvCoutinue = null;
    target.mIvClose = null;
    target.mLlRecord = null;
    target.mLlMsgSend = null;

    // Listeners are removed before the references go, because each anonymous listener captures
    // target and would keep the activity reachable through any view that outlives it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivExchangeView.setOnClickListener(null);
    ivExchangeView = null;
    ivFullView.setOnClickListener(null);
    ivFullView = null;
    etChatView.setOnClickListener(null);
    etChatView = null;
    ivConsulationView.setOnClickListener(null);
    ivConsulationView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    ivStopView.setOnClickListener(null);
    ivStopView = null;
    fullConsulationView.setOnClickListener(null);
    fullConsulationView = null;
    tvCoutinueView.setOnClickListener(null);
    tvCoutinueView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
