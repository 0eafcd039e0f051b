/*
 * Plays a recorded class replay. An IjkMediaPlayer is handed to the DWLiveReplay singleton, which
 * is started on the TextureView's surface once that surface exists. A document view sits in a
 * floating window, and the user can swap it with the video. Two timers drive the screen: one is
 * started when the player is prepared and posts to playerHandler every second to refresh the play
 * time and seek bar; the other polls every two seconds and shows the chat messages whose
 * timestamps playback has reached. Confirming exit, or reaching the end, posts watch progress
 * through addData, and an exit also returns the list position and last position to the caller.
 */
package com.zg.bwky.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ReplayChatPublicListAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zg.bwky.widget.FloatingPopupWindow;
import com.zg.bwky.widget.SharePopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements the confirm dialog's listener, so the dialog's two buttons land in onCancle and onOk
 * below.
 */
public class Act_LiveReplay extends BaseActivity implements CustomDialog.onItemClickListener{

    private static final boolean REPLAY_CHAT_FOLLOW_TIME = true;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_exchange)
    ImageView mIvExchange;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.iv_consulation)
    ImageView mIvConsulation;
    @BindView(R.id.iv_stop)
    ImageView mIvStop;
    @BindView(R.id.tv_playtime)
    TextView mTvPlaytime;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.tv_totaltime)
    TextView mTvTotaltime;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.iv_full)
    ImageView mIvFull;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_coutinue)
    TextView mTvCoutinue;
    @BindView(R.id.tv_record_time)
    TextView mTvRecordTime;
    @BindView(R.id.ll_record)
    LinearLayout mLlRecord;
    @BindView(R.id.ll_option)
    LinearLayout mLlOption;
    @BindView(R.id.live_video_view)
    TextureView mLiveVideoView;
    @BindView(R.id.full_consulation)
    ImageView mFullConsulation;
    @BindView(R.id.ll_videoContainer)
    RelativeLayout mLlVideoContainer;
    @BindView(R.id.tv_video_no_play_tip)
    TextView mTvVideoNoPlayTip;
    @BindView(R.id.video_progressBar)
    ProgressBar mVideoProgressBar;
    @BindView(R.id.chatList)
    RecyclerView mChatList;
    @BindView(R.id.et_chat)
    TextView mEtChat;
    @BindView(R.id.ll_msgSend)
    LinearLayout mLlMsgSend;
    @BindView(R.id.ll_msg)
    LinearLayout mLlMsg;

    /**
     * 是否视频为主画面，默认是true视频在主容器，false文档在主容器
     */
    private boolean videoMain = true;

    /**
     * 定时器用到的handler，刷新播放时间和进度条
     */
    Handler playerHandler = new Handler() {
        // Runs on the main thread because the handler is created with the activity. It is fed by
        // the one-second timer task only after isPrepared is set, and it also keeps the
        // currentPosition field in step with the player.
        @Override
        public void handleMessage(Message msg) {
            currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            if (duration > 0) {
                String playTime = DensityUtil.millsecondsToMinuteSecondStr(player.getCurrentPosition());
                mTvPlaytime.setText(playTime);
                if (player != null) {
                    // The multiplication happens in long before the division, so small ratios are
                    // not lost. For example, a max of 100, a position of 30000 ms and a duration
                    // of 120000 ms give progress 25.
                    long progress = mSeekbar.getMax() * currentPosition / duration;
                    mSeekbar.setProgress((int) progress);
                }
            }
        }
    };

    /**
     * 当前视频播放时间
     */
    private long currentPosition;

    /**
     * 控制栏自动隐藏的延迟时间
     */
    private int deplayTime = 5 * 1000;

    private View mRoot;

    /**
     * Document view that is moved between the floating window and mLlVideoContainer, depending on
     * videoMain.
     */
    private LiveDocComponent mDocLayout;

    /**
     * Floating window that holds whichever of the document view and the video view is not in the
     * main container.
     */
    private FloatingPopupWindow mLiveFloatingView;

    /**
     * 回放播放对象
     */
    private DWLiveReplay dwLive;

    private String qq;
    private String course_id;
    private String course_name;
    private int type;
    private String chapter_id;
    private String chapter_name;
    private String section_id;
    private String section_name;
    /**
     * Set only by the completion listener; while it is true, the exit result carries an ltime
     * extra of "1".
     */
    private boolean isOver=false;

    /**
     * judge object's player ready.
     */
    private boolean isPrepared;
    /**
     * Last watched position in seconds, as a string from the caller's intent. It is parsed as a
     * double both when the tip is shown and when the user continues from it.
     */
    private String last_time;
    private String pdfUrl;
    private int pdfType;
    /**
     * groupPos and childPo are only read from the intent and echoed back in the result intent on
     * exit.
     */
    private int groupPos;
    private int childPo;
    /**
     * Task and timer for the one-second progress refresh; they are created in initTimeTask and
     * cancelled in cancelTimerTask.
     */
    private TimerTask timerTask;
    private Timer timer;

    @Override
    public int getLayoutID() {
        return R.layout.act_livereplay;
    }

    @Override
    public void initView() {
        setImmBar(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮
    }

    /**
     * Reads the intent extras, builds the player and the replay object, and places the document
     * view in the floating window. It then starts the chat sync timer and, one second later,
     * starts the player and shows the floating window. initListener uses the player created here,
     * so this must run first.
     */
    @Override
    public void initData() {
        qq=getIntent().getStringExtra("qq");
        course_id = getIntent().getStringExtra("course_id");
        course_name = getIntent().getStringExtra("course_name");
        type = getIntent().getIntExtra("type", 0);
        chapter_id = getIntent().getStringExtra("chapter_id");
        chapter_name = getIntent().getStringExtra("chapter_name");
        section_id = getIntent().getStringExtra("section_id");
        section_name = getIntent().getStringExtra("section_name");
        last_time = getIntent().getStringExtra("last_time");
        groupPos = getIntent().getIntExtra("groupPos", 0);
        childPo = getIntent().getIntExtra("childPo", 0);
        // The "last watched" tip shows only for a positive value; a zero or negative value leaves
        // its visibility unchanged.
        if (!TextUtils.isEmpty(last_time)) {
            double lt = Double.parseDouble(last_time);
            if (lt > 0) {
                mLlRecord.setVisibility(View.VISIBLE);
                // The value is in seconds and is rounded before being turned into milliseconds.
                // For example, "75.6" becomes 76 and then 76000 ms for the formatter.
                String sencond = DensityUtil.millsecondsToMinuteSecondStr(Math.round(lt) * 1000);
                mTvRecordTime.setText("上次观看至" + sencond);
                // Hides the tip on its own after five seconds, unless the user closes it or
                // continues from it first.
                hideRecord();
            }
        } else {
            mLlRecord.setVisibility(View.GONE);
        }

        mEtChat.setEnabled(false);
        // Registered before playback starts; onSurfaceTextureAvailable is what actually starts the
        // replay on this view.
        mLiveVideoView.setSurfaceTextureListener(mSurfaceTextureListener);

        // 创建ijkplayer对象
        player = new IjkMediaPlayer();

        // 创建DWReplay对象，注册回放监听事件，设置player
        dwLive = DWLiveReplay.getInstance();
        // Registers mDWLiveListener to receive chat and other replay callbacks, and binds the
        // player the SDK will drive.
        dwLive.setReplayParams(mDWLiveListener, this, player, null);

        if (dwLive != null) {
            // 设置标题
            mTvTitle.setText(dwLive.getRoomInfo().getName());
        }

        mRoot = getWindow().getDecorView().findViewById(android.R.id.content);
        // 文档显示在悬浮窗中
        mLiveFloatingView = new FloatingPopupWindow(mContext);
        mDocLayout = new LiveDocComponent(mContext);
        mLiveFloatingView.addView(mDocLayout);
        // Leave-confirmation dialog; it is shown from the back button and the back key in
        // portrait, and its result arrives in onOk or onCancle.
        dialog = new CustomDialog(mContext, "确定离开课堂吗？", "取消", R.color.text_6, "确定");
        dialog.setOnItemClickListener(this);

        mChatList.setLayoutManager(new LinearLayoutManager(mContext));
        mChatEntities = new ArrayList<>();
        // The adapter starts with an empty list. Chat rows are added later only through clear, add
        // and append calls from the chat timer.
        mReplayChatPublicListAdapter = new ReplayChatPublicListAdapter(mContext, mChatEntities, R.layout.item_chatlist);
        mChatList.setAdapter(mReplayChatPublicListAdapter);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(1000);
        defaultItemAnimator.setRemoveDuration(1000);
        mChatList.setItemAnimator(defaultItemAnimator);
        // Reset so the first chat poll treats every message timed up to the current second as new.
        lastChatTime = 0;
        startTimerTask();
        // 延迟开始播放并显示文档悬浮窗
        mRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                player.start();
                showFloatingDocLayout();
            }
        }, 1000);
    }

    /**
     * The task checks isPrepared itself and does no UI work. It only sends a message, so the UI
     * update happens on the main thread in playerHandler. It runs at once and then every 1000 ms.
     */
    private void initTimeTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isPrepared) {
                    return;
                }
                playerHandler.sendEmptyMessage(0);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 取消定时器
     */
    private void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The isShowing check keeps a second show call from being made on an already visible window.
     */
    private void showFloatingDocLayout() {
        if (!mLiveFloatingView.isShowing()) {
            mLiveFloatingView.show(mLlVideoContainer);
        }
    }

    /**
     * Wires the player callbacks and the touch and seek handlers; it depends on player being
     * non-null from initData.
     */
    @Override
    public void initListener() {
        // 设置视频大小变化事件监听
        player.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        // 当player准备后的监听事件
        player.setOnPreparedListener(onPreparedListener);
        // 视频缓冲事件监听
        player.setOnInfoListener(onInfoListener);
        // 视频缓冲百分比监听
        player.setOnBufferingUpdateListener(bufferingUpdateListener);

        // 设置播放完成事件监听
        player.setOnCompletionListener(mOnCompletionListener);
        //设置点击事件监听
        mLlVideoContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the video toggles the controls: if they are visible they hide at once
                // and any pending auto-hide is dropped; otherwise they show and the five-second
                // countdown restarts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mLlTitle.getVisibility() == View.VISIBLE) {
                        playerHandler.removeCallbacks(hidePlayRunnable);
                        setLayoutVisibility(View.GONE);
                    } else {
                        resetHideDelayed();
                    }
                }
                // Returning false leaves the touch unconsumed, so other handlers still receive it.
                return false;
            }
        });

        mSeekbar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                // Stops the auto-hide while the user drags, so the bar does not vanish under the
                // finger.
                playerHandler.removeCallbacks(hidePlayRunnable);
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                if (isPrepared) {
                    // Integer arithmetic turns the position into a whole percent first, and then
                    // scales it by the duration. For example, progress 37 of 100 with a 200000 ms
                    // duration seeks to 74000 ms. With a max of 1000, progress 375 also rounds
                    // down to 37 percent.
                    currentPosition = seekBar.getProgress() * 100 / seekBar.getMax() * player.getDuration() / 100;
                    player.seekTo(currentPosition);
                    // Restarts the auto-hide only after a seek on a prepared player; before that,
                    // the drag leaves the controls showing.
                    playerHandler.postDelayed(hidePlayRunnable, deplayTime);
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.iv_exchange, R.id.iv_stop, R.id.tv_coutinue, R.id.iv_gift, R.id.iv_share, R.id.iv_back, R.id.iv_full, R.id.full_consulation,R.id.iv_consulation,R.id.et_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                mLlRecord.setVisibility(View.GONE);
                break;
            case R.id.iv_exchange:
                resetHideDelayed();
                // Swaps the video and document views between the main container and the floating
                // window. Both parents are emptied first, because a view can have only one parent
                // at a time.
                if (videoMain == true) {
                    videoMain = false;
                    mLiveFloatingView.removeAllView();
                    mLlVideoContainer.removeAllViews();
                    mLlVideoContainer.addView(mDocLayout);
                    mLiveFloatingView.addView(mLiveVideoView);
                } else {
                    videoMain = true;
                    mLiveFloatingView.removeAllView();
                    mLlVideoContainer.removeAllViews();
                    mLiveFloatingView.addView(mDocLayout);
                    mLlVideoContainer.addView(mLiveVideoView);
                }
                break;
            case R.id.iv_consulation:
            case R.id.full_consulation:
                toQQ();
                break;
            case R.id.iv_stop:
                // Play and pause are ignored until the player reports prepared.
                if (!isPrepared) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                    // The icon shows the action the next tap will take, so a paused player shows
                    // the play icon.
                    mIvStop.setImageResource(R.mipmap.video_icon_play);
                } else {
                    player.start();
                    mIvStop.setImageResource(R.mipmap.video_icon_pause);
                }
                break;
            case R.id.iv_share:
                // Request code 1 must match the case handled in onRequestPermissionsResult, which
                // opens the share window once the permission is granted.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    new SharePopWindow(Act_LiveReplay.this, Constant.shareUrl, Constant.shareTitle, Constant.shareContent, "", R.mipmap.logo);
                }
                break;
            case R.id.iv_back:
                resetHideDelayed();
                // In portrait, back asks to leave; in landscape it only returns to portrait and
                // restores the comment bar.
                if (isPortrait() == true) {
                    dialog.showDialog();
                } else {
                    //切换为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    //显示底部评论栏
                    mLlMsg.setVisibility(View.VISIBLE);
                    mFullConsulation.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_full:
                resetHideDelayed();
                if (isPortrait() == true) {
                    //切换为横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    //隐藏底部评论栏
                    mLlMsg.setVisibility(View.GONE);
                    mFullConsulation.setVisibility(View.VISIBLE);
                } else {
                    //切换为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    //显示底部评论栏
                    mLlMsg.setVisibility(View.VISIBLE);
                    mFullConsulation.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_coutinue:
                mLlRecord.setVisibility(View.GONE);
                // Seeks only if the player is prepared. If it is not, the target is still stored
                // in currentPosition, but the timer overwrites it on its next tick.
                if (!TextUtils.isEmpty(last_time)) {
                    double lt = Double.parseDouble(last_time);
                    if (lt > 0) {
                        currentPosition = Math.round(lt) * 1000;
                        if (isPrepared) {
                            player.seekTo(currentPosition);
                            // The percent is computed before scaling by the bar max. For example,
                            // 90000 ms of a 360000 ms duration gives 25, then 2500, then 25 for a
                            // max of 100.
                            int progress = (int) (currentPosition * 100 / player.getDuration() * mSeekbar.getMax()) / 100;
                            mSeekbar.setProgress(progress);
                        }
                    }
                }
                break;
            case R.id.et_chat:
                ToastUtil.showShortToast(mContext,"回放不能发言哦");
                break;
        }
    }

    /**
     * Recomputes the video size for the new orientation; getVideoSizeParams picks the fitting area
     * from the new orientation and videoMain.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLiveVideoView.setLayoutParams(getVideoSizeParams());
    }

    @Override
    protected void onDestroy() {
        // The player is stopped and released before the replay object is destroyed and the timers
        // are cancelled.
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
        }
        if (dwLive != null) {
            dwLive.onDestroy();
        }
        cancelTimerTask();
        chattimer.cancel();
        // Removes pending auto-hide runnables and timer messages before the handler reference is
        // dropped.
        playerHandler.removeCallbacksAndMessages(null);
        playerHandler = null;
        // Dismisses the floating document window together with the activity.
        mLiveFloatingView.dismiss();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPortrait() == true) {
                dialog.showDialog();
            } else {
                //切换为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                //显示底部评论栏
                mLlMsg.setVisibility(View.VISIBLE);
            }
            // The back key is consumed here and never reaches super, so leaving always goes
            // through the dialog or the switch back to portrait.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int w, int h) {
            // Wraps the new texture in a Surface and passes it to the replay object's start.
            // Playback is therefore tied to when this view's surface first becomes available.
            Surface s = new Surface(surfaceTexture);
            dwLive.start(s);
        }
    };

    /**
     * Created in initData and shared by the replay object, the listeners, both timers and the exit
     * paths.
     */
    private IjkMediaPlayer player;

    /**
     * DWReplayListener的实现类
     */
    DWLiveReplayListener mDWLiveListener = new DWLiveReplayListener() {

        @Override
        public void onInitFinished() {
        }

        @Override
        public void onPageInfoList(ArrayList<ReplayPageInfo> list) {
        }

        @Override
        public void onChatMessage(final TreeSet<ReplayChatMsg> chatMsgs) {
            // A null or empty batch leaves the current message list as it is.
            if (chatMsgs == null || chatMsgs.isEmpty()) {
                return;
            }
            // The filtering and the swap run on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 只保留状态为"0"的聊天消息
                    ArrayList<ReplayChatMsg> items = new ArrayList<>();
                    for (ReplayChatMsg item : chatMsgs) {
                        if ("0".equals(item.getStatus())) {
                            items.add(item);
                        }
                    }
                    // Replaces the list wholesale with only the status "0" messages. The chat
                    // timer reads this field on every poll, so later polls work from the new list.
                    mChatEntities = items;
                }
            });
        }

        @Override
        public void onQuestionAnswer(final TreeSet<ReplayQAMsg> qaMsgs) {
        }

        @Override
        public void onPageChange(String pageUrl, String pageName, int docid, int page) {
        }

        @Override
        public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> bMsgs) {
        }

        @Override
        public void onException(DWLiveException arg0) {
        }
    };

    private CustomDialog dialog;
    private ReplayChatPublicListAdapter mReplayChatPublicListAdapter;
    private ArrayList<ReplayChatMsg> mChatEntities;

    /**
     * 计算不同情况下视频的宽高
     *
     * @return LayoutParams
     */
    private RelativeLayout.LayoutParams getVideoSizeParams() {
        // Fits the video into an area that is the screen width wide. The height is a third of the
        // screen in portrait, the full screen in landscape, or 86 dp when the document is the main
        // view. The aspect ratio is kept, and the result is centred in its parent.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight;
        if (videoMain) {
            if (isPortrait()) {
                screenHeight = windowManager.getDefaultDisplay().getHeight() / 3;
            } else {
                screenHeight = windowManager.getDefaultDisplay().getHeight();
            }
        } else {
            screenHeight = DensityUtil.dip2px(mContext, 86);
        }
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        // Uses 600x400 when the player does not yet know a dimension, so the ratios below never
        // divide by zero.
        if (videoWidth == 0) {
            videoWidth = 600;
        }
        if (videoHeight == 0) {
            videoHeight = 400;
        }
        int calculateWidth;
        double calculateHeight;
        // For example, a 1080x1920 portrait screen gives a 1080x640 area. A 600x400 video scales
        // by min(1.8, 1.6) = 1.6 to 960x640.
        if (videoWidth <= screenWidth && videoHeight <= screenHeight) {
            // 视频小于显示区域时按比例放大
            float ratio = Math.min((float) screenWidth / (float) videoWidth, (float) screenHeight / (float) videoHeight);
            calculateWidth = (int) Math.ceil((float) videoWidth * ratio);
            calculateHeight = Math.ceil((float) videoHeight * ratio);
        } else {
            // 视频超出显示区域时按比例缩小
            float deviation = Math.max((float) videoWidth / (float) screenWidth, (float) videoHeight / (float) screenHeight);
            // For example, a 1920x1080 video in a 1080x640 area divides by max(1.78, 1.69) to
            // become 1080x608 after rounding up.
            calculateWidth = (int) Math.ceil((float) videoWidth / deviation);
            calculateHeight = Math.ceil((float) videoHeight / deviation);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(calculateWidth, (int) calculateHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        return layoutParams;
    }

    /**
     * Get whether it is portrait
     *
     * @return judgement result of portrait
     */
    private boolean isPortrait() {
        // Any orientation that is not landscape, including an undefined one, counts as portrait.
        return mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Batch operation, to set the visibility of
     * the title bar, the option bar and the full-screen consultation button
     *
     * @param visibility value of visibility
     */
    private void setLayoutVisibility(int visibility) {
        mLlTitle.setVisibility(visibility);
        mLlOption.setVisibility(visibility);
        // The full-screen consultation button stays hidden in portrait, whatever visibility is
        // requested.
        if (isPortrait()) {
            mFullConsulation.setVisibility(View.GONE);
        } else {
            mFullConsulation.setVisibility(visibility);
        }
    }

    /**
     * Shows the controls and restarts the countdown. Removing first leaves at most one pending
     * hide, so each interaction gives a fresh five seconds.
     */
    private void resetHideDelayed() {
        setLayoutVisibility(View.VISIBLE);
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, deplayTime);
    }

    private void hideRecord() {
        playerHandler.postDelayed(hideRecordRunnable, 5 * 1000);
    }

    /**
     * Video hides the implementation class of the runnable interface.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE);
        }
    };
    /**
     * Hides the last-watched record tip.
     */
    private Runnable hideRecordRunnable = new Runnable() {
        @Override
        public void run() {
            mLlRecord.setVisibility(View.GONE);
            // Also drops any other pending posts of this runnable, so the tip is not hidden a
            // second time later.
            playerHandler.removeCallbacks(hideRecordRunnable);
        }
    };


    /**
     * Listening to video preparation completed
     */
    IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Ignores a late callback that arrives after the activity is destroyed.
            if (isDestroyed()) {
                return;
            }
            // This flag gates seeking, play and pause, continue-from-record, the progress timer
            // and progress reporting on exit.
            isPrepared = true;
            player.start();
            mVideoProgressBar.setVisibility(View.GONE);
            playerHandler.postDelayed(hidePlayRunnable, deplayTime);

            String totalTime = DensityUtil.millsecondsToMinuteSecondStr(player.getDuration());
            if (!TextUtils.isEmpty(totalTime)) {
                mTvTotaltime.setText(totalTime);
            }
            // The progress timer starts only from here, so the play time and seek bar stay still
            // until the player is prepared.
            initTimeTask();
        }
    };

    /**
     * Timer that syncs the replay chat messages with the playback position
     */
    Timer chattimer = new Timer();
    TimerTask chattimerTask;
    /**
     * Last playback second the chat timer processed; messages timed at or before it count as
     * already shown.
     */
    int lastChatTime = 0;

    /**
     * Polls every two seconds on the Timer thread while the player is playing. A backward move
     * since the last poll rebuilds the list; otherwise only the newly reached messages are
     * appended. Adapter changes are posted to mChatList so they run on the main thread.
     */
    private void startTimerTask() {
        // 重置
        stopTimerTask();

        chattimerTask = new TimerTask() {
            @Override
            public void run() {

                // Paused or stopped playback leaves lastChatTime unchanged, so nothing is skipped
                // when playback resumes.
                if (player == null || !player.isPlaying()) {
                    return;
                }
                final ArrayList<ReplayChatMsg> temp_chatEntities = new ArrayList<>();
                // Whole seconds: the position in milliseconds is divided by 1000 before rounding,
                // so 12999 ms counts as 12.
                int currentPosition = Math.round(player.getCurrentPosition() / 1000);

                // A backward seek. For example, with lastChatTime 120 and position 30, the list is
                // cleared and every message timed from 1 to 30 is added back.
                if (currentPosition < lastChatTime) {
                    // 进度回退，清空后重新显示
                    mChatList.post(new Runnable() {
                        @Override
                        public void run() {
                            clearChatEntities();
                        }
                    });
                    //判断当前带显示ChatText
                    for (ReplayChatMsg item : mChatEntities) {
                        // Messages with time 0 or less are never shown, in both branches.
                        if (item.getTime() > 0) {
                            if (currentPosition >= Integer.valueOf(item.getTime())) {
                                //添加到显示队列
                                temp_chatEntities.add(item);
                            }
                        }
                    }

                    lastChatTime = currentPosition;
                    if (mChatList != null && temp_chatEntities.size() > 0) {
                        mChatList.post(new Runnable() {
                            @Override
                            public void run() {
                                addChatEntities(temp_chatEntities);
                            }
                        });
                    }
                } else {
                    //判断当前带显示ChatText
                    for (ReplayChatMsg item : mChatEntities) {
                        if (item.getTime() > 0) {
                            // On forward play, only messages timed after lastChatTime through the
                            // current second are added. For example, with lastChatTime 10 and
                            // position 12, times 11 and 12 qualify.
                            if (currentPosition >= Integer.valueOf(item.getTime()) &&
                                    lastChatTime < Integer.valueOf(item.getTime())) {
                                //添加到显示队列
                                temp_chatEntities.add(item);
                            }
                        }
                    }

                    // A forward jump, from 10 to 300 for example, adds every message timed 11 to
                    // 300 in one batch.
                    lastChatTime = currentPosition;

                    if (mChatList != null && temp_chatEntities.size() > 0) {
                        mChatList.post(new Runnable() {
                            @Override
                            public void run() {
                                appendChatEntities(temp_chatEntities);
                            }
                        });
                    }
                }
            }
        };
        // The first run is immediate; after that it runs every 2000 ms until chattimer is
        // cancelled in onDestroy.
        chattimer.schedule(chattimerTask, 0, 2000);
    }

    /**
     * 停止播放时间定时器
     */
    public void stopTimerTask() {
        // Cancels and clears only the one-second progress task; its Timer is left as it is.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void clearChatEntities() {
        mReplayChatPublicListAdapter.clearChatData();
    }

    /**
     * 增量显示聊天信息，并滚动到最后一条
     *
     * @param chatEntities 新增的聊天信息
     */
    public void appendChatEntities(ArrayList<ReplayChatMsg> chatEntities) {
        mReplayChatPublicListAdapter.append(chatEntities);
        // Scrolls to the position equal to the list size reported after the append.
        mChatList.smoothScrollToPosition(mReplayChatPublicListAdapter.getChatListSize());
    }

    /**
     * Used after a clear, on a backward seek; unlike append, it does not scroll.
     */
    public void addChatEntities(ArrayList<ReplayChatMsg> chatEntities) {
        mReplayChatPublicListAdapter.add(chatEntities);
    }

    /**
     * Listening to buffering state changes
     */
    IMediaPlayer.OnInfoListener onInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            // The buffering spinner shows on buffering start and hides when buffering ends or the
            // first frame renders.
            switch (arg1) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    mVideoProgressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    mVideoProgressBar.setVisibility(View.GONE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    mVideoProgressBar.setVisibility(View.GONE);
                    break;
            }
            // Returning false leaves the info event unhandled for any other listener.
            return false;
        }
    };

    /**
     * Listening to changes in video size
     */
    IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                       int sarNum, int sarDen) {
            // Zero sizes are ignored; the layout itself is sized from the player's dimensions in
            // getVideoSizeParams.
            if (0 == width || 0 == height) {
                return;
            }
            android.widget.RelativeLayout.LayoutParams layoutParams = getVideoSizeParams();
            mLiveVideoView.setLayoutParams(layoutParams);
        }
    };

    /**
     * Listening to cache changes
     */
    IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
            if (isDestroyed()) {
                return;
            }
            // The buffered percent becomes the secondary progress directly, so it lines up with
            // the primary scale when the bar max is 100.
            mSeekbar.setSecondaryProgress(percent);
        }
    };


    /**
     * At the end of a prepared replay, reports the full duration in seconds with ltime "1" but
     * stays on screen. An end before preparation closes the screen instead.
     */
    IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (isDestroyed()) {
                return;
            }
            mIvStop.setImageResource(R.mipmap.video_icon_play);
            if(player!=null && isPrepared){
               isOver =true;
                // isExit is false, so a successful report does not finish the activity; isOver
                // makes a later exit return ltime "1".
                addData("1",String.valueOf(player.getDuration()/1000),false);
            }else {
                finish();
            }
        }
    };

    @Override
    public void onCancle() {
        dialog.dialogDismiss();
    }

    @Override
    public void onOk() {
        // On confirm, a prepared player has its progress posted, and the activity finishes in the
        // callback; otherwise the activity finishes at once with no report.
        if (dialog != null) {
            dialog.dialogDismiss();
            if(player!=null && isPrepared){
                // A bar at its max counts as complete and is sent as "1" rather than a fraction.
                if(mSeekbar.getProgress() == mSeekbar.getMax()){
                    addData("1",String.valueOf(player.getCurrentPosition()/1000),true);
                }else{
                    // The watched fraction is formatted to two decimals; for example, progress 37
                    // of 100 gives "0.37". last_time is sent as the current position in whole
                    // seconds.
                    String ltime=DensityUtil.getdecimal((float)mSeekbar.getProgress()/(float)mSeekbar.getMax(),"0.00");
                    addData(ltime,String.valueOf(player.getCurrentPosition()/1000),true);
                }
            }else {
                finish();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Opens the same share window as the share button once the permission is granted;
                // a denial only shows a toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new SharePopWindow(Act_LiveReplay.this, Constant.shareUrl, Constant.shareTitle, Constant.shareContent, "", R.mipmap.logo);
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    /**
     * Posts the study record with the course, chapter and section from the intent, plus ltime (the
     * watched fraction) and last_time (seconds). The parameter last_time hides the field of the
     * same name, so the request and the result intent carry the seconds passed in, not the intent
     * value.
     */
    private void addData(final String ltime, String last_time, final boolean isExit) {
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDCOURSESTUDY)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", type + "")
                .addParams("course_id", course_id)
                .addParams("course_name", course_name)
                .addParams("chapter_id", chapter_id)
                .addParams("chapter_name", chapter_name)
                .addParams("section_id", section_id)
                .addParams("section_name", section_name)
                .addParams("ltime", ltime)
                .addParams("last_time", last_time)
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // The screen closes only after MyCallback delivers a response through paseData; a
                // non-exit report leaves it open.
                if (isExit) {
                    Intent intent = new Intent();
                    intent.putExtra("groupPos", groupPos);
                    intent.putExtra("childPo", childPo);
                    // Adds ltime "1" only when playback reached the end; otherwise the result has
                    // no ltime extra.
                    if(isOver){
                        intent.putExtra("ltime","1");
                    }
                    intent.putExtra("last_time", last_time);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
    /**
     * Opens a chat with the teacher's number through a deep link. It first checks that the
     * messaging app is installed by package name. An empty or non-positive number shows the "not
     * online" toast instead.
     */
    private void toQQ(){
        if (DensityUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
            if (!TextUtils.isEmpty(qq)) {
                if(Long.parseLong(qq)>0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
                    startActivity(intent);
                }else{
                    ToastUtil.showShortToast(mContext, "老师尚未在线，请稍后重试");
                }
            } else {
                ToastUtil.showShortToast(mContext, "老师尚未在线，请稍后重试");
            }
        } else {
            ToastUtil.showShortToast(mContext, "您未安装QQ");
        }
    }
}
