package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.CourseDetailBean;
import com.zg.bwky.bean.FreeCourseStudyBean;
import com.zg.bwky.fragment.Frg_CourseDetail_Service;
import com.zg.bwky.fragment.Frg_CourseList;
import com.zg.bwky.fragment.Frg_PPT;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class Act_FreeCourseStudy extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener
        , IMediaPlayer.OnBufferingUpdateListener, OnDreamWinErrorListener, SensorEventListener, IMediaPlayer.OnCompletionListener, CustomDialog.onItemClickListener, Frg_CourseList.ItemOnClickListener {
    @BindView(R.id.tv_paly_video)
    TextureView mTvPalyVideo;
    @BindView(R.id.tv_definition)
    TextView mTvDefinition;
    @BindView(R.id.tv_playtime)
    TextView mTvPlaytime;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.tv_totaltime)
    TextView mTvTotaltime;
    @BindView(R.id.iv_full)
    ImageView mIvFull;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.bufferProgressBar)
    ProgressBar mBufferProgressBar;
    @BindView(R.id.ll_progressbar)
    LinearLayout mLlProgressbar;
    @BindView(R.id.iv_stop)
    ImageView mIvStop;
    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    @BindView(R.id.iv_videobg)
    ImageView mIvVideobg;
    @BindView(R.id.rl_video)
    RelativeLayout mRlVideo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.ll_below)
    LinearLayout mLlBelow;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_record_time)
    TextView mTvRecordTime;
    @BindView(R.id.tv_coutinue)
    TextView mTvCoutinue;
    @BindView(R.id.ll_record)
    LinearLayout mLlRecord;
    @BindView(R.id.voice_seekbar)
    SeekBar mVoiceSeekbar;
    @BindView(R.id.ll_voice)
    LinearLayout mLlVoice;
    @BindView(R.id.ll_speed_definition)
    LinearLayout mLlSpeedDefinition;
    @BindView(R.id.brightness_seekbar)
    SeekBar mBrightnessSeekbar;
    @BindView(R.id.ll_brightness)
    LinearLayout mLlBrightness;
    @BindView(R.id.tv_coursePrice)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_courseSaleNum)
    TextView mTvCourseSaleNum;
    @BindView(R.id.tv_courseName)
    TextView mTvCourseName;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Created once in initData and reused for every section and definition change; it is reset and
     * prepared again instead of being replaced, and released only in onDestroy.
     */
    private DWIjkMediaPlayer player;
    /**
     * Timer and task are rebuilt on each prepare by initTimeTask, because a cancelled Timer cannot
     * be scheduled again.
     */
    private TimerTask timerTask;
    private Timer timer;
    private AudioManager audioManager;
    private GestureDetector detector;
    /**
     * Wraps the SurfaceTexture handed over in onSurfaceTextureAvailable; every prepare path passes
     * this object to the player, so the value it holds at that moment is what the video renders
     * into.
     */
    private Surface surface;
    //当前播放位置
    private long currentPosition;
    //当前亮度
    private int currentBrightness;
    //当前声音
    private int currentVolume;

    /**
     * These two values and videoId go to setVideoPlayInfo each time a video is set up; getData and
     * every section switch overwrite videoId before playback can start.
     */
    private String USERID = "YOUR_USER_ID";
    private String API_KEY = "YOUR_API_KEY";
    private String videoId = "在此配置视频ID";
    private String verificationCode = "在此配置授权码";

    private boolean isfullScreen = false;
    /**
     * True only between onPrepared and the next reset; seeking, the play/pause button, gestures
     * and progress reporting all check it so that they never act on a player that is still
     * preparing.
     */
    private boolean isPrepared = false;
    /**
     * The intended play state rather than the player's live state. onPrepared reads it to decide
     * whether to keep playing or start and then pause, so it carries the choice across a
     * definition switch.
     */
    private boolean isPlaying = false;
    private boolean isFreeze = false;
    /**
     * Whether the progress bar and back button are on screen; single taps toggle it.
     */
    private boolean isDisplay = false;
    /**
     * Maps each definition name offered by the SDK to its definition code, filled in onPrepared;
     * the menu shows its keys in the map's own iteration order.
     */
    private Map<String, Integer> definitionMap;
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    /**
     * Position of the active definition in the menu list; -1 until it is resolved the first time
     * the menu opens.
     */
    private int currentDefinitionIndex = -1;
    private double speeds[] = {0.5, 1.0, 1.5, 2.0};
    /**
     * Index into speeds; starting at 1 means playback begins at 1.0x.
     */
    private int currSpeed = 1;
    private Frg_CourseList frg_courseList;
    private Frg_PPT frg_ppt;
    /**
     * Resume point of the current section in seconds, kept as the server's string; initVideo and
     * the continue button multiply it by 1000 to get milliseconds.
     */
    private String last_time;
    private FreeCourseStudyBean bean;
    private CustomDialog wifiDialog;
    private CustomDialog backDialog;
    /**
     * Tab titles in the same order as the three fragments built in initTabs: course list, slides,
     * course service.
     */
    private String[] titles = {"课程表", "名师讲义", "课程服务"};
    private int pptType = 0;
    private String pptUrl = "";
    private ArrayList<String> pptPic = new ArrayList<>();
    private String section_id = "";
    private int type = 0;
    private String course_id;
    private String course_name = "";
    private String chapter_id = "";
    private String chapter_name = "";
    private String section_name = "";
    /**
     * Catalog indexes of the current section (chapter, then section within it). They stay -1 when
     * the section cannot be found in the catalog, and onCompletion then neither reports nor
     * auto-advances.
     */
    private int groupPosition = -1;
    private int childPosition = -1;

    /**
     * Hides the "last watched" banner. hideRecord posts it with a 5 s delay, and removeCallbacks
     * drops any copies still pending once it has run.
     */
    private Runnable hideRecordRunnable = new Runnable() {
        @Override
        public void run() {
            mLlRecord.setVisibility(View.GONE);
            playerHandler.removeCallbacks(hideRecordRunnable);
        }
    };

    /**
     * Auto-hides the playback controls. setLayoutVisibility, resetHideDelayed and hide each post
     * it with a 5 s delay.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    @Override
    public void initView() {
        // Keeping the screen on stops it from dimming during playback; onDestroy clears the flag
        // again.
        setImmBar(true);
        //防止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void initData() {
        // The course_id extra is used by every request this screen makes, so it must be read
        // before getData runs.
        course_id = getIntent().getStringExtra("course_id");
        getData();
        // The player exists before the network reply arrives, so the start button and the
        // listeners never see it null.
        player = new DWIjkMediaPlayer();
        setListener();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The volume seek bar uses the stream's own scale. For example, a stream with 15 steps
        // gives a bar from 0 to 15, and one unit is one volume step.
        mVoiceSeekbar.setMax(maxVolume);
        mVoiceSeekbar.setProgress(currentVolume);

        try {
            // Reads the system brightness as 0..255. If the setting is missing the exception is
            // only logged, the brightness bar keeps its layout defaults and currentBrightness
            // stays 0.
            currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            mBrightnessSeekbar.setMax(255);
            mBrightnessSeekbar.setProgress(currentBrightness);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initListener() {
        // The main seek bar seeks only when the finger lifts, not on every progress change, so
        // dragging does not issue a stream of seeks.
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!isPrepared) {
                    return;
                }

                // Converts bar progress to milliseconds through a whole percentage, so the target
                // is rounded down to one percent of the duration. With progress 50, max 100 and a
                // 200000 ms duration: 50*100/100 = 50, then 50*200000/100 = 100000 ms.
                currentPosition = seekBar.getProgress() * 100 / seekBar.getMax() * player.getDuration() / 100;
                player.seekTo(currentPosition);
                hide();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels the pending auto-hide so the controls stay visible while the user drags;
                // onStopTrackingTouch schedules it again through hide().
                playerHandler.removeCallbacks(hidePlayRunnable);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

        // The touch listener always returns true and so consumes every touch on the video. Before
        // preparation the touch is dropped. The check also means detector, which initVideo
        // creates, always exists by the time it is used.
        mTvPalyVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!isPrepared) {
                    return true;
                }

                // Any touch restarts the 5 s auto-hide countdown before the gesture is handled.
                resetHideDelayed();
                detector.onTouchEvent(motionEvent);
                return true;
            }
        });

        mVoiceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flag 0 changes the volume without showing the system volume UI or playing a
                // sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                currentVolume = progress;
                mVoiceSeekbar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBrightnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentBrightness = progress;
                mBrightnessSeekbar.setProgress(progress);
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // Converts 0..255 into the 0..1 window brightness. For example, 128 gives about
                // 0.502. It applies only to this window and leaves the system setting unchanged.
                attributes.screenBrightness = Float.valueOf(currentBrightness) * (1f / 255f);
                getWindow().setAttributes(attributes);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Clears any previous media data and resets the player before attaching the listeners, so the
     * player starts out idle. The prepared and buffering listeners are attached later, in
     * initVideo.
     */
    private void setListener() {
        this.player.clearMediaData();
        this.player.reset();
        this.mTvPalyVideo.setSurfaceTextureListener(this);
        this.player.setOnDreamWinErrorListener(this);
        this.player.setOnErrorListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnInfoListener(this);
    }

    /**
     * Starts loading the current section. It hides the start panel, shows the progress area and
     * buffering spinner, and sets isPlaying so that onPrepared starts playback right away. It then
     * hands videoId and the credentials to the player and calls prepareAsync.
     */
    private void initVideo() {
        mLlStart.setVisibility(View.GONE);
        mBufferProgressBar.setVisibility(View.VISIBLE);
        mLlProgressbar.setVisibility(View.VISIBLE);
        mIvStop.setImageResource(R.mipmap.video_icon_pause);
        isPlaying = true;
        player.setVideoPlayInfo(videoId, USERID, API_KEY, "", mContext);
        this.player.setDefaultDefinition(defaultDefinition);
        // The gesture detector is created here rather than at startup, so video gestures only
        // exist once a video has been started.
        detector = new GestureDetector(mContext, new MyGesture());

        // The "last watched" banner appears only for a positive resume point. An empty last_time
        // hides it, while a value of 0 leaves its visibility unchanged.
        if (!TextUtils.isEmpty(last_time)) {
            double lastTime = Double.parseDouble(last_time);
            if (lastTime > 0) {
                mLlRecord.setVisibility(View.VISIBLE);
                // last_time is in seconds and is rounded before being turned into milliseconds.
                // For example, "125.6" becomes 126000 ms, which is shown as a minute:second
                // string.
                String timeStr = DensityUtil.millsecondsToMinuteSecondStr(Math.round(lastTime) * 1000);
                mTvRecordTime.setText("上次观看至" + timeStr);
                hideRecord();
            }
        } else {
            mLlRecord.setVisibility(View.GONE);
        }
        // A reset before prepareAsync lets this run for the second and later sections, when the
        // player already holds an earlier video.
        player.reset();
        player.prepareAsync();
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        // The surface is attached after prepareAsync, so the player draws into whatever surface
        // onSurfaceTextureAvailable created.
        player.setSurface(surface);
    }

    /**
     * Builds the tab pages only after getData has filled bean, because the course list fragment is
     * constructed from bean's catalog and last record, not from this request's reply. This reply
     * is used only for the course service page.
     */
    private void initTabs() {
        if (bean != null) {
            OkHttpUtils//
                    .post()//
                    .url(ApiUrl.COURSEDETAIL)//
                    .addParams("user_id", SPhelper.getString("userid"))//
                    .addParams("course_id", course_id)//
                    .addParams("activity_type", "")//
                    .build()
                    .execute(new MyCallback(mContext) {
                        @Override
                        public void paseData(String b) {
                            Log.d("Act_CourseDetailEs", b);
                            CourseDetailBean bea = JSON.parseObject(b, CourseDetailBean.class);
                            // The fragment order must match titles: course list, slides, course
                            // service.
                            List<Fragment> fragments = new ArrayList<>();
                            frg_courseList = new Frg_CourseList(bean.getData().getCatalog(), bean.getData().getNew_record(), bean.getData().getCourse_id(), bean.getData().getName(), bean.getData().getQq());
                            frg_courseList.setItemOnClickListener(Act_FreeCourseStudy.this);
                            fragments.add(frg_courseList);
                            frg_ppt = new Frg_PPT();
                            fragments.add(frg_ppt);
                            fragments.add(new Frg_CourseDetail_Service(bea));
                            mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
                            mTab.setViewPager(mViewpager);
                            // Pushes the slide data for the section getData chose, because frg_ppt
                            // did not exist when those fields were set.
                            if(frg_ppt!=null){
                                frg_ppt.updateData(section_id, pptType, pptPic, pptUrl);
                            }

                        }
                    });
        }
    }

    /**
     * Fetches the course and its catalog. It fills in the header (name, price, cover, sales count)
     * and then chooses the starting section before building the tabs. The section fields set here
     * are what initVideo plays when the start button is pressed.
     */
    private void getData() {
        OkHttpUtils//
                .post()//
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))//
                .url(ApiUrl.FREECOURSESTUDY)//
                .addParams("user_id", SPhelper.getString("userid"))//
                .addParams("course_id", course_id)//
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String b) {
                        bean = JSON.parseObject(b, FreeCourseStudyBean.class);
                        // Any status other than 200 only shows the server message, so no section
                        // is chosen and no tabs are built.
                        if (bean.getStatus_code() == 200) {
                            course_name=bean.getData().getName();
                            if (!TextUtils.isEmpty(bean.getData().getName())) {
                                mTvCourseName.setText(bean.getData().getName());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getPrice())) {
                                mTvCoursePrice.setText("￥" + bean.getData().getPrice());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getPic())) {
                                Glide.with(mContext).load(bean.getData().getPic()).into(mIvVideobg);
                            }
                            mTvCourseSaleNum.setText(bean.getData().getSale_num() + "人已购买");
                            // The course's first section is used when there is no last record, or
                            // when study_keshi is 0. Otherwise playback resumes from the recorded
                            // section, including its last_time.
                            if (bean.getData().getNew_record() != null) {
                                // Start from the first section of the first chapter, at indexes
                                // (0, 0). If the first chapter has no sections, nothing is chosen
                                // and the positions stay -1.
                                if (bean.getData().getStudy_keshi() == 0) {
                                    if (bean.getData().getCatalog() != null && bean.getData().getCatalog().size() > 0
                                    ) {
                                        FreeCourseStudyBean.DataBean.CatalogBean catalogBean = bean.getData().getCatalog().get(0);
                                        if (catalogBean.getSon() != null && catalogBean.getSon().size() > 0) {
                                            FreeCourseStudyBean.DataBean.CatalogBean.SonBean sonBean = catalogBean.getSon().get(0);
                                            mTvName.setText("开始学习：" + sonBean.getTitle());
                                            pptType = sonBean.getPpt_type();
                                            pptUrl = sonBean.getPdf_url();
                                            pptPic = sonBean.getPpt_pic();
                                            videoId = sonBean.getVideo();
                                            section_id = sonBean.getCate_id();
                                            section_name = sonBean.getTitle();
                                            type = sonBean.getType();
                                            chapter_id = catalogBean.getCate_id();
                                            chapter_name = catalogBean.getTitle();
                                            groupPosition=0;
                                            childPosition=0;
                                        }
                                    }
                                } else {
                                    // Resume from the last record. The catalog positions are not
                                    // stored in it, so they are looked up below by matching ids.
                                    mTvName.setText("上次学至：" + bean.getData().getNew_record().getTitle());
                                    pptType = bean.getData().getNew_record().getPpt_type();
                                    pptUrl = bean.getData().getNew_record().getPdf_url();
                                    pptPic = bean.getData().getNew_record().getPpt_pic();
                                    last_time = bean.getData().getNew_record().getLast_time();
                                    videoId = bean.getData().getNew_record().getVideo();
                                    section_id = bean.getData().getNew_record().getCate_id();
                                    section_name = bean.getData().getNew_record().getTitle();
                                    type = bean.getData().getNew_record().getType();
                                    chapter_id = bean.getData().getNew_record().getParent_id();
                                    chapter_name = bean.getData().getNew_record().getChapter_name();
                                    // Finds the chapter whose cate_id equals the record's parent
                                    // id, then the section inside it whose cate_id equals
                                    // section_id. For example, a match at chapter 2, section 3
                                    // sets groupPosition=2 and childPosition=3. With no match,
                                    // both keep their earlier values.
                                    if (bean.getData().getCatalog() != null && bean.getData().getCatalog().size() > 0
                                    ) {
                                        for (int i = 0; i < bean.getData().getCatalog().size(); i++) {
                                            if (bean.getData().getCatalog().get(i).getCate_id().equals(chapter_id)&&bean.getData().getCatalog().get(i).getSon()!=null&&bean.getData().getCatalog().get(i).getSon().size()>0) {
                                             for(int j=0;j<bean.getData().getCatalog().get(i).getSon().size();j++){
                                                 if(bean.getData().getCatalog().get(i).getSon().get(j).getCate_id().equals(section_id)){
                                                     groupPosition=i;
                                                     childPosition=j;
                                                     break;
                                                 }
                                             }
                                            }
                                        }
                                       }
                                }
                            } else {
                                // With no last record at all, the first section of the first
                                // chapter is chosen, the same way as when study_keshi is 0.
                                if (bean.getData().getCatalog() != null && bean.getData().getCatalog().size() > 0
                                ) {
                                    FreeCourseStudyBean.DataBean.CatalogBean catalogBean = bean.getData().getCatalog().get(0);
                                    if (catalogBean.getSon() != null && catalogBean.getSon().size() > 0) {
                                        FreeCourseStudyBean.DataBean.CatalogBean.SonBean sonBean = catalogBean.getSon().get(0);
                                        mTvName.setText("开始学习：" + sonBean.getTitle());
                                        pptType = sonBean.getPpt_type();
                                        pptUrl = sonBean.getPdf_url();
                                        pptPic = sonBean.getPpt_pic();
                                        videoId = sonBean.getVideo();
                                        section_id = sonBean.getCate_id();
                                        section_name = sonBean.getTitle();
                                        type = sonBean.getType();
                                        chapter_id = catalogBean.getCate_id();
                                        chapter_name = catalogBean.getTitle();
                                        groupPosition=0;
                                        childPosition=0;
                                    }
                                }
                            }
                            // Tabs are built only after the section fields are set, so initTabs
                            // can hand the chosen section's slides to frg_ppt.
                            initTabs();
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Cancel in either dialog just closes both dialogs. Playback is not started and the screen
     * does not close.
     */
    @Override
    public void onCancle() {
        if (wifiDialog != null) {
            wifiDialog.dialogDismiss();
        }
        if (backDialog != null) {
            backDialog.dialogDismiss();
        }
    }

    /**
     * Both dialogs can exist at once, so isShowing decides which one is being confirmed.
     * Confirming the mobile-data dialog starts the video. Confirming the leave dialog reports
     * progress and closes the screen.
     */
    @Override
    public void onOk() {
        if (wifiDialog != null) {
            if (wifiDialog.isShowing()) {
                wifiDialog.dialogDismiss();
                initVideo();
            }
        }
        if (backDialog != null) {
            if (backDialog.isShowing()) {
                backDialog.dialogDismiss();
                if (player != null && isPrepared) {
                    // ltime is "1" when the bar is at its end; otherwise it is the watched
                    // fraction formatted with the pattern "0.00", for example progress 37 of 100
                    // gives 0.37. The second value is the current position in whole seconds.
                    if (mSeekbar.getProgress() == mSeekbar.getMax()) {
                        // Bexit is true here, so the screen closes from addData's reply handler
                        // rather than at once.
                        addData("1", String.valueOf(player.getCurrentPosition() / 1000), true, groupPosition, childPosition);
                    } else {
                        addData(DensityUtil.getdecimal((float) mSeekbar.getProgress() / (float) mSeekbar.getMax(), "0.00")
                                , String.valueOf(player.getCurrentPosition() / 1000), true, groupPosition, childPosition);
                    }
                } else {
                    // With nothing prepared there is no progress to report, so the screen closes
                    // at once.
                    finish();
                }
            }
        }
    }

    /**
     * Network gate for starting playback. A type of 0 or below means no connection and only shows
     * a toast. Type 1 plays right away. Any other type asks for confirmation first, and onOk then
     * calls initVideo.
     */
    private void isWifi() {
        int apnType = DensityUtil.getAPNType(mContext);
        if (apnType <= 0) {
            //没有网络
            ToastUtil.showShortToast(mContext, "当前无网络可用");
        } else if (apnType == 1) {
            //wifi
            initVideo();
        } else {
            //手机流量
            showDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The dialog is kept in a field so onOk and onCancle can tell it apart from the leave dialog.
     */
    private void showDialog() {
        wifiDialog = new CustomDialog(mContext, "当前处于移动数据网络，\n是否继续观看？", "取消", R.color.text_6, "确定");
        wifiDialog.setOnItemClickListener(this);
        wifiDialog.showDialog();
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_freecoursestudy;
    }


    /**
     * One handler for the player's buttons: leave, resume, full screen, play/pause, start,
     * definition and speed.
     */
    @OnClick({R.id.iv_back, R.id.tv_coutinue, R.id.iv_full, R.id.iv_stop, R.id.ll_pay, R.id.tv_definition, R.id.tv_speed, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A new dialog is created on each back press; the field keeps only the latest,
                // which onOk, onCancle and onDestroy work on.
                backDialog = new CustomDialog(mContext, "确定离开课堂吗？", "取消", R.color.text_6, "确定");
                backDialog.setOnItemClickListener(this);
                backDialog.showDialog();
                break;
            case R.id.iv_close:
                mLlRecord.setVisibility(View.GONE);
                break;
            case R.id.tv_coutinue:
                mLlRecord.setVisibility(View.GONE);
                // Seeks to the saved resume point. If the player is not prepared yet, only
                // currentPosition is set, and onPrepared will seek there once it is ready.
                if (!TextUtils.isEmpty(last_time)) {
                    double lastTime = Double.parseDouble(last_time);
                    if (lastTime > 0) {
                        currentPosition = Math.round(lastTime) * 1000;
                        if (isPrepared) {
                            player.seekTo(currentPosition);
                            // Keeps the bar in step with the seek. With 90000 ms, a 600000 ms
                            // duration and max 100: 90000*100/600000 = 15, then 15*100/100 = 15.
                            int progress = (int) (currentPosition * 100 / player.getDuration() * mSeekbar.getMax()) / 100;
                            mSeekbar.setProgress(progress);
                        }
                    }
                }
                break;
            case R.id.iv_full:
                // Full screen is done by changing the requested orientation; isfullScreen records
                // which one was asked for and is also used by the scroll gesture.
                if (isfullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                isfullScreen = !isfullScreen;
                break;
            case R.id.iv_stop:
                // Ignored while preparing, because player.isPlaying could not be relied on to
                // choose the right icon.
                if (!isPrepared) {
                    return;
                }
                if (player.isPlaying()) {
                    isPlaying = false;
                    player.pause();
                    mIvStop.setImageResource(R.mipmap.video_icon_play);
                } else {
                    isPlaying = true;
                    player.start();
                    mIvStop.setImageResource(R.mipmap.video_icon_pause);
                }
                break;
            case R.id.ll_pay:
                isWifi();
                break;
            case R.id.tv_speed:
                if (player != null) {
                    // Cycles through the speeds array. Starting at index 1 (1.0x), taps give 1.5x,
                    // 2.0x, 0.5x and then 1.0x again.
                    if (currSpeed < speeds.length - 1) {
                        currSpeed++;
                    } else {
                        currSpeed = 0;
                    }
                    mTvSpeed.setText(speeds[currSpeed] + "X");
                    player.setSpeed((float) speeds[currSpeed]);
                }
                break;
            case R.id.tv_definition:
                if (definitionMap != null && definitionMap.size() > 0) {
                    // The index is resolved lazily as the position of defaultDefinition among the
                    // map's values. If none matches it stays -1 and no row is highlighted. The
                    // keySet and values views of one map iterate in the same entry order, so this
                    // index is also the position of the matching name in keyList.
                    if (currentDefinitionIndex == -1) {
                        Integer[] values = new Integer[0];
                        Integer[] defaultValues = definitionMap.values().toArray(values);
                        for (int i = 0; i < defaultValues.length; i++) {
                            // The Integer from the array is unboxed, so values are compared, not
                            // object identity. If several names share the default code, the last
                            // one in iteration order is used.
                            if (defaultValues[i] == defaultDefinition) {
                                currentDefinitionIndex = i;
                            }
                        }
                    }
                    // Names are copied into a list in keySet order, so list position i is the name
                    // whose value was at position i above.
                    String[] keytemp = new String[0];
                    String[] keys = definitionMap.keySet().toArray(keytemp);
                    if (keys != null && keys.length > 0) {
                        List<String> keyList = new ArrayList<>();
                        for (String s : keys) {
                            keyList.add(s);
                        }
                        showdefinitionMenu(keyList);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The timer is cancelled before playerHandler is set to null, because the timer task posts to
     * the handler. Clearing the handler's queue stops pending hide runnables from touching views
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        cancelTimerTask();
        playerHandler.removeCallbacksAndMessages(null);
        playerHandler = null;
        if (backDialog != null) {
            backDialog.dialogDismiss();
        }
        if (player != null) {
            // The player and surface are released only here, so a Surface created by an earlier
            // onSurfaceTextureAvailable call that has since been replaced is never released.
            player.release();
        }
        if (surface != null) {
            surface.release();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * Each time a texture becomes available a new Surface is wrapped, and later prepares pick it
     * up.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        surface = new Surface(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    /**
     * Saves the position if prepared, stops the timer and marks the player unprepared before
     * stopping and resetting it; the next prepare resumes from that saved position. Exceptions
     * during shutdown are ignored. Returning false tells TextureView not to release the
     * SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        try {
            if (player != null) {
                if (isPrepared) {
                    currentPosition = player.getCurrentPosition();
                }
                cancelTimerTask();
                isPrepared = false;
                player.pause();
                player.stop();
                player.reset();
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * The SDK error is shown through runThread, which posts the toast to the UI thread. HTTPS
     * playback is then turned off on the player.
     */
    @Override
    public void onPlayError(DreamwinException e) {
        runThread(e.getMessage());
        player.setHttpsPlay(false);
    }

    /**
     * The buffered amount reported by the player is copied to the seek bar's secondary progress.
     * The isDestroyed check keeps late callbacks away from views that are already gone.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        if (isDestroyed()) {
            return;
        }
        mSeekbar.setSecondaryProgress(i);
    }

    /**
     * When a section ends, it is reported as fully watched and playback moves on to the next
     * section in catalog order. It steps to the next section in the same chapter, or, after a
     * chapter's last section, to the first section of the next chapter.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (isDestroyed()) {
            return;
        }
          if(player!=null && groupPosition>-1&&childPosition>-1){
              // Reports completion for the section that just ended, using its duration in seconds.
              // Bexit is false, so the reply only updates the catalog and list.
              addData("1", String.valueOf(player.getDuration() / 1000), false, groupPosition, childPosition);
              List<FreeCourseStudyBean.DataBean.CatalogBean> list=bean.getData().getCatalog();
              if (bean != null && list!= null && list.size() > 0&&list.get(groupPosition).getSon()!=null&&list.get(groupPosition).getSon().size()>0
              ) {
                  // Example: in a catalog of three chapters, finishing section 2 of a 3-section
                  // chapter 0 moves to chapter 1, section 0. Finishing the last section of the
                  // last chapter, or reaching a next chapter that has no sections, just shows the
                  // play icon and stops advancing.
                  if(childPosition==list.get(groupPosition).getSon().size()-1){
                      if(groupPosition==list.size()-1){
                          mIvStop.setImageResource(R.mipmap.video_icon_play);
                      }else{
                          // Only moves forward if the next chapter has at least one section, so
                          // get(childPosition) below always finds an item.
                          if(list.get(groupPosition + 1).getSon()!=null&&list.get(groupPosition + 1).getSon().size() > 0) {
                              groupPosition = groupPosition + 1;
                              childPosition=0;
                              pptType = list.get(groupPosition).getSon().get(childPosition).getPpt_type();
                              pptUrl = list.get(groupPosition).getSon().get(childPosition).getPdf_url();
                              pptPic = list.get(groupPosition).getSon().get(childPosition).getPpt_pic();
                              videoId = list.get(groupPosition).getSon().get(childPosition).getVideo();
                              section_id = list.get(groupPosition).getSon().get(childPosition).getCate_id();
                              section_name = list.get(groupPosition).getSon().get(childPosition).getTitle();
                              type = list.get(groupPosition).getSon().get(childPosition).getType();
                              chapter_id = list.get(groupPosition).getSon().get(childPosition).getParent_id();
                              chapter_name = list.get(groupPosition).getTitle();
                              last_time = list.get(groupPosition).getSon().get(childPosition).getLast_time();
                              nextVideo();
                              frg_courseList.update(groupPosition, childPosition);
                          }else{
                              mIvStop.setImageResource(R.mipmap.video_icon_play);
                          }
                      }
                  }else{
                      // There is a next section in the same chapter. Every section field is
                      // reloaded from it so that addData and the slides page describe the new
                      // section.
                      childPosition = childPosition + 1;
                      pptType = list.get(groupPosition).getSon().get(childPosition).getPpt_type();
                      pptUrl = list.get(groupPosition).getSon().get(childPosition).getPdf_url();
                      pptPic = list.get(groupPosition).getSon().get(childPosition).getPpt_pic();
                      videoId = list.get(groupPosition).getSon().get(childPosition).getVideo();
                      section_id = list.get(groupPosition).getSon().get(childPosition).getCate_id();
                      section_name = list.get(groupPosition).getSon().get(childPosition).getTitle();
                      type = list.get(groupPosition).getSon().get(childPosition).getType();
                      chapter_id = list.get(groupPosition).getSon().get(childPosition).getParent_id();
                      chapter_name = list.get(groupPosition).getTitle();
                      last_time = list.get(groupPosition).getSon().get(childPosition).getLast_time();
                      nextVideo();
                      frg_courseList.update(groupPosition, childPosition);
                  }
              }
          }
    }

    /**
     * Shows the buffering spinner only if playback is running, so a paused player does not show
     * it, and hides it when buffering ends. Returning false leaves the event to the player's
     * default handling.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int info, int i1) {
        if (isDestroyed()) {
            return false;
        }
        switch (info) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (player.isPlaying()) {
                    mBufferProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                mBufferProgressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {

        return false;
    }

    /**
     * Marks the player ready, and either keeps playing or starts and then pauses, according to
     * isPlaying. It then restores currentPosition and loads the definitions and total time.
     * Finally it starts the one-second progress timer and schedules the controls to hide.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (isDestroyed()) {
            return;
        }
        isPrepared = true;
        mBufferProgressBar.setVisibility(View.GONE);
        // isFreeze is never set anywhere in this class, so this branch always runs.
        if (!isFreeze) {
            if (isPlaying) {
                iMediaPlayer.start();
            } else {
                player.start();
                player.pause();
            }
        }
        // A position of 0 means start at the beginning. Any other value comes from a definition
        // switch, the continue button or a destroyed surface, and playback jumps back to it.
        if (currentPosition > 0) {
            player.seekTo(currentPosition);
        }

        definitionMap = player.getDefinitions();
        long total = player.getDuration();
        String s = DensityUtil.millsecondsToMinuteSecondStr(total);
        if (!TextUtils.isEmpty(s)) {
            mTvTotaltime.setText(s);
        }
        initTimeTask();
        hide();
    }

    /**
     * Posts the auto-hide without cancelling earlier posts, so more than one can be pending.
     * setLayoutVisibility and resetHideDelayed are the ones that cancel first.
     */
    private void hide() {
        playerHandler.postDelayed(hidePlayRunnable, 5 * 1000);
    }

    /**
     * Callers may be on a non-UI thread; the toast is always shown on the UI thread.
     */
    private void runThread(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(mContext, message);
            }
        });
    }

    /**
     * Cancels any earlier timer before making a new one, so each prepare leaves only one ticking.
     * The task runs on the Timer's own thread and only posts message 0; all view work happens in
     * playerHandler on the main thread.
     */
    private void initTimeTask() {
        cancelTimerTask();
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
        // No start delay and a 1000 ms period, so the time label refreshes as soon as playback is
        // prepared and then once a second.
        timer.schedule(timerTask, 0, 1000);
    }

    private void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Created while the activity is being constructed, so it runs on the main thread. It also
     * queues the hide runnables, and onDestroy empties it and sets it to null.
     */
    Handler playerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick copies the live position into currentPosition, which is what the continue
            // and definition code later reads.
            currentPosition = player.getCurrentPosition();
            long total = player.getDuration();
            if (total > 0) {
                String currentTime = DensityUtil.millsecondsToMinuteSecondStr(player.getCurrentPosition());
                mTvPlaytime.setText(currentTime);
                if (isPrepared) {
                    if (player != null) {
                        // Maps milliseconds to the bar scale. With max 100, a 30000 ms position
                        // and a 600000 ms total: 100*30000/600000 = 5. The total > 0 check above
                        // prevents dividing by zero before the duration is known.
                        long progress = mSeekbar.getMax() * currentPosition / total;
                        mSeekbar.setProgress((int) progress);
                    }
                }
            }
        }

    };

    /**
     * Each volume scroll event posts a new copy. The first one that fires, 3 s after the first
     * event, hides the bar, and removeCallbacks drops the copies still pending.
     */
    private Runnable VoiceRunnable = new Runnable() {

        @Override
        public void run() {
            //隐藏音量调节条
            mLlVoice.setVisibility(View.GONE);
            playerHandler.removeCallbacks(VoiceRunnable);
        }
    };

    /**
     * Works the same way as VoiceRunnable, for the brightness bar.
     */
    private Runnable BrightnessRunnable = new Runnable() {

        @Override
        public void run() {
            //隐藏亮度调节条
            mLlBrightness.setVisibility(View.GONE);
            playerHandler.removeCallbacks(BrightnessRunnable);
        }
    };


    /**
     * Turns gestures on the video into actions. A single tap toggles the controls. A horizontal
     * drag seeks, and a vertical drag sets brightness on the left half of the screen or volume on
     * the right half.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {

        /**
         * The confirmed-tap callback waits until the tap is known not to be the start of a double
         * tap, so scrolls and double taps do not toggle the controls.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean isScroll = Math.abs(distanceX) > Math.abs(distanceY);
            // A drag counts as horizontal when its x step is larger than its y step. For vertical
            // drags, the screen height is used as the width in full screen and the screen width
            // otherwise, and the start point is compared to half of it. A drag that starts exactly
            // at the middle changes neither brightness nor volume.
            if (isScroll) {
                //视屏添加手势
                //屏幕宽 左右滑动调节视频进度
                parseVideoScroll(distanceX);
            } else {
                //添加判断以区别是全屏还是半屏
                int widthPixels = isfullScreen ? DensityUtil.getScreeenHeight(mContext) : DensityUtil.getScreeenWidth(mContext);
                //左侧上下滑动调节屏幕亮度
                if (e1.getX() < widthPixels / 2) {
                    parseBrightnessScroll(distanceY);
                } else if (e1.getX() > widthPixels / 2) {
                    //右侧上下滑动调节声音
                    parseSoundScroll(distanceY);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        //解析左右滑动的距离，改变视频的播放进度
        private void parseVideoScroll(float distanceX) {
            // Seeking by swipe shows the controls so the bar movement can be seen.
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            float duration = player.getDuration();
            // Dragging across three quarters of the screen width covers the whole video. distanceX
            // is the previous x minus the current x, so a rightward drag is negative and moves
            // forward. For example, with a 1080 px width (810 px span) and a 600000 ms video, a
            // step of -81 px adds 60000 ms.
            float totalWidth = DensityUtil.getScreeenWidth(mContext)*3/4;
            float targetPosition = player.getCurrentPosition() - (distanceX * duration / totalWidth);
            if (targetPosition < 0) {
                targetPosition = 0;
            } else if (targetPosition > duration) {
                targetPosition = duration;
            }
            player.seekTo((long) targetPosition);
            // The target is clamped to the range 0 to duration above, and here it is mapped to bar
            // progress. Half of the duration with max 100 gives 50*100/100 = 50.
            int position = (int) ((targetPosition * 100 / (float) duration) * mSeekbar.getMax()) / 100;
            mSeekbar.setProgress(position);
        }

        /**
         * Opens the volume bar and moves it by drag distance; its hide is scheduled 3 s after this
         * event.
         */
        private void parseSoundScroll(float distanceY) {
            mLlVoice.setVisibility(View.VISIBLE);
            float totalVoice = DensityUtil.dip2px(mContext, 100);
            // 100 dp of vertical drag spans the full volume range. distanceY is positive when the
            // finger moves up, so up raises the volume. For example, with max 15 and 100 dp = 300
            // px, a 20 px step adds 15*20/300 = 1 step. The result is then clamped to 0..max.
            currentVolume = (int) (mVoiceSeekbar.getProgress() + (mVoiceSeekbar.getMax() * distanceY) / totalVoice);
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > mVoiceSeekbar.getMax()) {
                currentVolume = mVoiceSeekbar.getMax();
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            mVoiceSeekbar.setProgress(currentVolume);
            playerHandler.postDelayed(VoiceRunnable, 3 * 1000);
        }

        /**
         * Works like parseSoundScroll, but on the 0..255 brightness bar and the window brightness.
         */
        private void parseBrightnessScroll(float distanceY) {
            mLlBrightness.setVisibility(View.VISIBLE);
            float totalBrightness = DensityUtil.dip2px(mContext, 100);
            // 100 dp of drag spans the full 0..255 range. With 300 px per 100 dp, a 10 px upward
            // step adds 255*10/300 = 8.5, which is truncated to 8 when cast.
            currentBrightness = (int) (mBrightnessSeekbar.getProgress() + (mBrightnessSeekbar.getMax() * distanceY) / totalBrightness);
            if (currentBrightness < 0) {
                currentBrightness = 0;
            } else if (currentBrightness > mBrightnessSeekbar.getMax()) {
                currentBrightness = mBrightnessSeekbar.getMax();
            }
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.screenBrightness = Float.valueOf(currentBrightness) * (1f / 255f);
            getWindow().setAttributes(attributes);
            mBrightnessSeekbar.setProgress(currentBrightness);
            playerHandler.postDelayed(BrightnessRunnable, 3 * 1000);
        }
    }

    /**
     * Shows or hides the progress area and back button together and records the state in
     * isDisplay. Any pending auto-hide is cancelled first, and showing schedules a new one, so
     * only one is pending after this call.
     */
    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        if (player == null) {
            return;
        }
        this.isDisplay = isDisplay;
        playerHandler.removeCallbacks(hidePlayRunnable);
        if (isDisplay) {
            playerHandler.postDelayed(hidePlayRunnable, 5 * 1000);
        }
        mLlProgressbar.setVisibility(visibility);
        mIvBack.setVisibility(visibility);
    }

    /**
     * Restarts the 5 s countdown, so the controls hide 5 s after the last touch rather than the
     * first.
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 5 * 1000);
    }

    private void hideRecord() {
        playerHandler.postDelayed(hideRecordRunnable, 5 * 1000);
    }

    /**
     * Opens a right-side popup listing the definition names. Tapping a different one prepares the
     * same video again at that definition and resumes from the current position. The popup is 300
     * dp wide, full height and focusable, so a touch outside it closes it.
     */
    private void showdefinitionMenu(List<String> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_definition, null);
        PopupWindow popupWindow = new PopupWindow(view, DensityUtil.dip2px(mContext, 300), WindowManager.LayoutParams.MATCH_PARENT, true);
        //设置显示动画
        popupWindow.setAnimationStyle(R.style.popwinright_anim_style);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.popbg1));
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.act_videoplaying, null), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(mContext, list, R.layout.item_definition) {
            @Override
            protected void bindData(CommonViewHolder viewHolder, final String data, final int position) {
                TextView tv = (TextView) viewHolder.getView(R.id.tv_name);
                tv.setText(data);
                // Only the row at currentDefinitionIndex gets the highlight colour; every other
                // row has its background cleared, because recycled rows may still carry an old
                // highlight.
                if (currentDefinitionIndex == position) {
                    tv.setBackgroundColor(mContext.getResources().getColor(R.color.pink1));
                } else {
                    tv.setBackground(null);
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Tapping the active definition does nothing, so the stream is not
                            // reloaded for no change.
                            if (currentDefinitionIndex != position) {
                                mBufferProgressBar.setVisibility(View.VISIBLE);
                                currentDefinitionIndex = position;
                                notifyDataSetChanged();
                                mTvDefinition.setText(data);
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                // The position and the live play state are captured before the
                                // reset, so onPrepared can seek back and keep playing or stay
                                // paused as before.
                                if (isPrepared) {
                                    currentPosition = player.getCurrentPosition();
                                    if (player.isPlaying()) {
                                        isPlaying = true;
                                    } else {
                                        isPlaying = false;
                                    }
                                }
                                // Marking the player unprepared before the reset blocks seeks,
                                // timer ticks and gestures until onPrepared runs for the new
                                // definition.
                                isPrepared = false;
                                player.reset();
                                player.setSurface(surface);
                                // The new definition code is looked up by the tapped name in
                                // definitionMap; preparing afterwards leads back to onPrepared.
                                player.setDefinition(getApplicationContext(), definitionMap.get(data));
                            }

                        } catch (IOException e) {
                            // If switching fails, the video is prepared again at the default
                            // definition, and onPrepared then resumes from the saved position. The
                            // label and highlighted row still show the choice that failed.
                            e.printStackTrace();
                            player.reset();
                            player.setVideoPlayInfo(videoId, USERID, API_KEY, "", mContext);
                            player.setDefaultDefinition(defaultDefinition);
                            player.prepareAsync();
                            player.setSurface(surface);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called by the course list fragment when a section is tapped. The current section's progress
     * is saved with its own positions first; then every section field is replaced by the tapped
     * one and the new video starts.
     */
    @Override
    public void itemOnClick(int pptyType, String pptUr, ArrayList<String> pptPi, String vidoId, String sectionId, String sectionName, int typ
            , String chapterId, String chapterName, String last, int groupPo, int childPos) {
        // This checks the current videoId field, not the tapped vidoId, so a tap does nothing
        // while no section has been chosen.
        if (!TextUtils.isEmpty(videoId)) {
            if (player != null && isPrepared) {
                if (mSeekbar.getProgress() == mSeekbar.getMax()) {
                    // Reports the section being left, with the same ltime rule as the leave
                    // dialog. The old positions are passed explicitly because the fields are
                    // overwritten right after this call, before the reply arrives.
                    addData("1", String.valueOf(player.getCurrentPosition() / 1000), false, groupPosition, childPosition);
                } else {
                    addData(DensityUtil.getdecimal((float) mSeekbar.getProgress() / (float) mSeekbar.getMax(), "0.00")
                            , String.valueOf(player.getCurrentPosition() / 1000), false, groupPosition, childPosition);
                }
            }
            groupPosition = groupPo;
            childPosition = childPos;
            pptType = pptyType;
            pptUrl = pptUr;
            pptPic = pptPi;
            videoId = vidoId;
            section_id = sectionId;
            section_name = sectionName;
            type = typ;
            chapter_id = chapterId;
            chapter_name = chapterName;
            last_time = last;
            nextVideo();
            frg_courseList.update(groupPosition, childPosition);
        }
    }

    /**
     * Posts a study record for the section described by the current fields, together with ltime (a
     * watched fraction, or "1" when finished) and the last position in seconds. The last_time
     * parameter hides the field of the same name inside this method. On success it either closes
     * the screen or updates the catalog item at the given positions and the course list.
     */
    private void addData(String ltime, String last_time, boolean Bexit, int groupPosit, int childPosit) {
        OkHttpUtils//
                .post()//
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))//
                .url(ApiUrl.ADDCOURSESTUDY)//
                .addParams("user_id", SPhelper.getString("userid"))//
                .addParams("type", type + "")//
                .addParams("course_id", course_id)//
                .addParams("course_name", course_name)//
                .addParams("chapter_id", chapter_id)//
                .addParams("chapter_name", chapter_name)//
                .addParams("section_id", section_id)//
                .addParams("section_name", section_name)//
                .addParams("ltime", ltime)//
                .addParams("last_time", last_time)//
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String b) {
                        // With Bexit set, the screen closes only after the server has answered, so
                        // the record is sent before the activity goes away.
                        if (Bexit) {
                            finish();
                        } else {
                            if(groupPosit>-1&&childPosit>-1){
                                if (bean != null && bean.getData().getCatalog() != null && bean.getData().getCatalog().size() > 0
                                        &&bean.getData().getCatalog().get(groupPosit).getSon()!=null&&bean.getData().getCatalog().get(groupPosit).getSon().size()>0) {
                                    // Updates the local copy so the list and later resume points
                                    // show the new position without fetching the catalog again.
                                    // learn_percent is only ever set to "1" here, never to a
                                    // partial fraction.
                                    bean.getData().getCatalog().get(groupPosit).getSon().get(childPosit).setLast_time(last_time);
                                    if(ltime.equals("1")){
                                        bean.getData().getCatalog().get(groupPosit).getSon().get(childPosit).setLearn_percent(ltime);
                                    }
                                    frg_courseList.update(groupPosit, childPosit, last_time,ltime);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Switches playback to whatever the section fields now describe. It restarts the control
     * auto-hide, zeroes the position so the new video starts at its beginning, prepares it through
     * initVideo and pushes the section's slides to frg_ppt.
     */
    private void nextVideo() {
        resetHideDelayed();
        currentPosition = 0;
        initVideo();
        if(frg_ppt!=null){
            frg_ppt.updateData(section_id, pptType, pptPic, pptUrl);
        }
    }

    /**
     * Handles request code 11 from another screen. The returned group and section positions (0 if
     * absent), last_time and ltime are written into the catalog, learn_percent is set to "1" only
     * when ltime is "1", and the course list is refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 11) {
            if (data != null) {
                if (bean.getData().getCatalog() != null && bean.getData().getCatalog().size() > 0
                ) {
                    int groupPo = data.getIntExtra("groupPos", 0);
                    int childPos = data.getIntExtra("childPo", 0);
                    String ltime = data.getStringExtra("ltime");
                    String last = data.getStringExtra("last_time");
                    bean.getData().getCatalog().get(groupPo).getSon().get(childPos).setLast_time(last);
                    if (!TextUtils.isEmpty(ltime)) {
                        if (ltime.equals("1")) {
                            bean.getData().getCatalog().get(groupPo).getSon().get(childPos).setLearn_percent("1");
                        }
                    }
                    frg_courseList.update(groupPo, childPos, last,ltime);
                }
            }
        }
    }
}
