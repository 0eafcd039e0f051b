/*
 * Plays a course video in a texture view and, depending on pdfType, also shows course material as
 * a list of images or as a downloaded PDF. initData reads the intent extras that select the video,
 * the resume point and the free-preview limit, and initListener wires up the player and the
 * control listeners. Playback starts only when the texture surface becomes available: that
 * triggers an async prepare, and onPrepared starts a one-second timer. The timer's handler
 * refreshes the play time, the seek bar and the free-preview cutoff. Gestures on the video seek or
 * change volume and brightness, and when the user leaves, study progress is posted to the server
 * and returned as the activity result.
 */
package com.zg.bwky.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity is its own listener for player preparation, buffering, info, completion and errors,
 * for the texture surface lifecycle and for the leave-confirmation dialog, so all these callbacks
 * share the fields below.
 */
public class Act_VideoPlaying extends BaseActivity implements
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnBufferingUpdateListener,
        TextureView.SurfaceTextureListener,
        OnDreamWinErrorListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnInfoListener,
        SensorEventListener, CustomDialog.onItemClickListener {
    @BindView(R.id.tv_totaltime)
    TextView mTvTotaltime;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.pdfView)
    PDFView mPdfView;
    @BindView(R.id.voice_seekbar)
    SeekBar mVoiceSeekbar;
    @BindView(R.id.bufferProgressBar)
    ProgressBar mBufferProgressBar;
    @BindView(R.id.brightness_seekbar)
    SeekBar mBrightnessSeekbar;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_playtime)
    TextView mTvPlaytime;
    @BindView(R.id.iv_full)
    ImageView mIvFull;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_progressbar)
    LinearLayout mLlProgressbar;
    @BindView(R.id.iv_stop)
    ImageView mIvStop;
    @BindView(R.id.tv_definition)
    TextView mTvDefinition;
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_record_time)
    TextView mTvRecordTime;
    @BindView(R.id.tv_coutinue)
    TextView mTvCoutinue;
    @BindView(R.id.ll_record)
    LinearLayout mLlRecord;
    @BindView(R.id.tv_paly_video)
    TextureView mTvPalyVideo;
    @BindView(R.id.ll_voice)
    LinearLayout mLlVoice;
    @BindView(R.id.ll_brightness)
    LinearLayout mLlBrightness;
    @BindView(R.id.tv_freeTime)
    TextView mTvFreeTime;
    @BindView(R.id.ll_freeWeatch_tiops)
    LinearLayout mLlFreeWeatchTiops;
    @BindView(R.id.ll_speed_definition)
    LinearLayout mLlSpeedDefinition;
    @BindView(R.id.ll_again)
    LinearLayout mLlAgain;
    @BindView(R.id.ll_buy)
    LinearLayout mLlBuy;
    @BindView(R.id.ll_below)
    LinearLayout mLlBelow;
    @BindView(R.id.ll_freeWeatch)
    LinearLayout mLlFreeWeatch;
    private String videoId = "在此配置视频ID";
    private String USERID = "YOUR_USER_ID";
    private String API_KEY = "YOUR_API_KEY";
    private String verificationCode = "在此配置授权码";
    /**
     * Created in initData and used by nearly every callback after that; onDestroy releases it.
     */
    private DWIjkMediaPlayer player;
    /**
     * The timer and its task drive the one-second progress refresh; initTimeTask creates them and
     * cancelTimerTask stops them.
     */
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Wraps the texture view's SurfaceTexture. It is kept so that a definition switch can reattach
     * the same surface after reset, and it is released in onDestroy.
     */
    private Surface surface;// surface声明为成员变量
    //是否全屏播放
    private boolean isfullScreen = false;
    /**
     * Set true only in onPrepared; cleared when the surface is destroyed or the definition
     * changes. Most controls ignore input while it is false.
     */
    private boolean isPrepared = false;
    /**
     * Position in milliseconds. It is restored by onPrepared through seekTo, so it carries the
     * resume point across a surface loss, a definition switch or "continue from last time".
     */
    private long currentPosition;//视频第几秒播放
    /**
     * The play or pause state the user wants, not the live player state. onPrepared and onResume
     * read it to decide whether to start playback.
     */
    private boolean isPlaying = false;//是否正在播放
    private AudioManager audioManager;
    private int currentVolume;
    private int currentBrightness;
    private GestureDetector detector;//手势
    private CustomDialog dialog;
    /**
     * Set when onPause runs before the player is prepared. onPrepared then skips auto-start, and
     * onResume clears the flag and starts playback if isPlaying.
     */
    private boolean isFreeze = false;
    private boolean isFree = false;//是否免费观看
    /**
     * Preview limit in milliseconds. The freeTime extra is in minutes, so 5 becomes 300000.
     */
    private long freeWatchTime = 0;//允许免费观看时间
    /**
     * Whether the top bar and progress bar are currently shown; a single tap toggles them.
     */
    private boolean isDisplay = false;//是否显示
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;//默认清晰度//标清，高清，超清，原画，自适应
    /**
     * Index into definitionMap's iteration order that matches the popup row positions. The value
     * -1 means it has not yet been looked up from defaultDefinition.
     */
    private int currentDefinitionIndex = -1;
    /**
     * Definition label to player code. It is filled in onPrepared, so the definition button does
     * nothing before the first prepare.
     */
    private Map<String, Integer> definitionMap;
    private SurfaceTexture mTexture;
    /**
     * Playback rates that the speed button cycles through, paired with currSpeed as the current
     * index.
     */
    private double[] speeds = {0.5, 1, 1.5, 2};
    /**
     * Starts at index 1, which is 1x. Each tap moves 1 → 2 → 3 → 0 → 1, giving 1.5x, 2x, 0.5x and
     * then 1x again.
     */
    private int currSpeed = 1;
    private String course_id;
    private String course_name;
    private int type;
    private String chapter_id;
    private String chapter_name;
    private String section_id;
    private String section_name;
    private int pdfType;//0 视频  1 pdf图片 2pdf文档
    private String pdfUrl;
    private ArrayList<String> pdfPic;
    /**
     * The downloaded PDF is written to the root of external storage as section_id plus ".pdf".
     */
    private String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath();//获得sd卡路径
    private String last_time;
    /**
     * groupPos and childPo are passed back unchanged in the result intent so the caller can find
     * the list item to update.
     */
    private int groupPos;
    private int childPo;
    /**
     * Set when a paid video plays to the end. It makes the exit result report ltime "1" even if
     * the user later leaves from an earlier position.
     */
    private boolean isOver = false;//是否已学完

    @Override
    public int getLayoutID() {
        return R.layout.act_videoplaying;
    }

    @Override
    public void initView() {
        setImmBar(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止锁屏
    }

    @Override
    public void initData() {
        course_id = getIntent().getStringExtra("course_id");
        Log.d("Act_VideoPlaying视频ID", "course_id:" + course_id);
        course_name = getIntent().getStringExtra("course_name");
        Log.d("Act_VideoPlaying视频ID", "course_name:" + course_name);
        type = getIntent().getIntExtra("type", 0);
        Log.d("Act_VideoPlaying视频ID", "type:" + type);
        chapter_id = getIntent().getStringExtra("chapter_id");
        Log.d("Act_VideoPlaying视频ID", "chapter_id:" + chapter_id);
        chapter_name = getIntent().getStringExtra("chapter_name");
        Log.d("Act_VideoPlaying视频ID", "chapter_name:" + chapter_name);
        section_id = getIntent().getStringExtra("section_id");
        Log.d("Act_VideoPlaying视频ID", "section_id:" + section_id);
        section_name = getIntent().getStringExtra("section_name");
        Log.d("Act_VideoPlaying视频ID", "section_name:" + section_name);
        videoId = getIntent().getStringExtra("videoId");
        Log.d("Act_VideoPlaying视频ID:", "videoId:" + videoId);
        String title = getIntent().getStringExtra("title");
        Log.d("Act_VideoPlaying视频ID:", "title:" + title);
        last_time = getIntent().getStringExtra("last_time");
        Log.d("Act_VideoPlaying视频ID:", "last_time:" + last_time);
        pdfType = getIntent().getIntExtra("pdfType", 0);
        Log.d("Act_VideoPlay视频Type:", "last_time:" + pdfType);
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        Log.d("Act_VideoPlay视频pdfUrl:", "last_time:" + pdfUrl);
        pdfPic = getIntent().getStringArrayListExtra("pdfPic");
        groupPos = getIntent().getIntExtra("groupPos", 0);
        Log.d("Act_VideoPlaying视频ID:", "groupPos:" + groupPos);
        childPo = getIntent().getIntExtra("childPo", 0);
        Log.d("Act_VideoPlaying视频ID:", "childPo:" + childPo);
        isFree = getIntent().getBooleanExtra("isFree", false);
        if (isFree) {
            // Converts the preview length from minutes to milliseconds. For example, freeTime 3
            // gives 3 * 60 * 1000 = 180000.
            freeWatchTime = getIntent().getIntExtra("freeTime", 0) * 60 * 1000;
            if (freeWatchTime > 0) {
                mLlFreeWeatchTiops.setVisibility(View.VISIBLE);
                mTvFreeTime.setText("可试听" + freeWatchTime / (60 * 1000) + "分钟，立即购买学习全部课程");
                // A positive preview limit opens the activity in landscape, which
                // onConfigurationChanged turns into the full-screen layout.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换为横屏
            } else {
                mLlFreeWeatchTiops.setVisibility(View.GONE);
            }
        }
        if (pdfType == 1) {
            mRecycleview.setVisibility(View.VISIBLE);
            mPdfView.setVisibility(View.GONE);
            if (pdfPic != null && pdfPic.size() > 0) {
                mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                // Each image URL becomes one row; empty URLs leave the row's image unloaded.
                mRecycleview.setAdapter(new BaseRecyclerAdapter<String>(mContext, pdfPic, R.layout.item_pdf_pic) {
                    @Override
                    protected void bindData(CommonViewHolder holder, String data, int position) {
                        ImageView view = (ImageView) holder.getView(R.id.iv_img);
                        if (!TextUtils.isEmpty(data)) {
                            GlideUtils.showUrlNormal(mContext, data, view, 0);
                        }
                    }
                });
            }
        } else if (pdfType == 2) {
            mRecycleview.setVisibility(View.GONE);
            mPdfView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(pdfUrl)) {
                //没有存储权限时先申请
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] requestPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this, requestPermissions, 1);//存储权限
                } else {
                    downloadpPdf(pdfUrl);
                }
            }
        }
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // The desired state is playing, so onPrepared starts the video as soon as it is ready.
        isPlaying = true;
        //初始化SDK播放器
        player = new DWIjkMediaPlayer();
        //传入播放视频的配置，配置的视频ID,USERID，APIKEY视频的播放密码，在此sample中，密码默认设置为空字符串，请根据实际完成密码设置
        player.setVideoPlayInfo(videoId, USERID, API_KEY, "", mContext);
        player.setDefaultDefinition(defaultDefinition);
        mTexture = mTvPalyVideo.getSurfaceTexture();
        detector = new GestureDetector(mContext, new MyGesture());//手势
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mVoiceSeekbar.setMax(maxVolume);
        mVoiceSeekbar.setProgress(currentVolume);
        try {
            //获取屏幕当前亮度
            currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            mBrightnessSeekbar.setMax(255);
            mBrightnessSeekbar.setProgress(currentBrightness);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(last_time)) {
            // last_time is in seconds and may be fractional. For example, "125.6" rounds to 126,
            // which is 126000 ms for the "last watched" label.
            double time = Double.parseDouble(last_time);
            if (time > 0) {
                mLlRecord.setVisibility(View.VISIBLE);
                long timelong = Math.round(time) * 1000;
                String record = DensityUtil.millsecondsToMinuteSecondStr(timelong);
                mTvRecordTime.setText("上次观看至" + record);
                // The resume prompt hides itself after five seconds unless the user acts on it
                // first.
                hideRecord();
            }
        } else {
            mLlRecord.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only request code 1, the storage permission for the PDF, is handled here. A
                // denial shows a toast and no PDF is loaded.
                downloadpPdf(pdfUrl);
            } else {
                Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void initListener() {
        //初始化播放器，重置播放器
        player.clearMediaData();
        player.reset();
        mTvPalyVideo.setSurfaceTextureListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);


        //SeekBar拖动
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // Keeps the controls visible while the user drags; onStopTrackingTouch schedules
                // the hide again.
                playerHandler.removeCallbacks(hidePlayRunnable);//移除隐藏运行
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!isPrepared) {
                    return;
                }
                // Maps the bar position to milliseconds using long arithmetic. For example,
                // progress 50 of max 100 with a 600000 ms video gives 50*100/100 = 50, then
                // 50*600000/100 = 300000.
                currentPosition = seekBar.getProgress() * 100 / seekBar.getMax() * player.getDuration() / 100;
                player.seekTo(currentPosition);//快进
                hide();
            }
        });

        //手势播放器
        mTvPalyVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are consumed but ignored until the player is prepared. Every accepted
                // touch pushes the auto-hide back by five seconds.
                if (!isPrepared) {
                    return true;
                }
                resetHideDelayed();
                detector.onTouchEvent(event);
                return true;
            }
        });

        //滑动改变
        mVoiceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging the bar sets the music stream volume directly. Setting the same
                // progress again inside this callback does not change the value, so it does not
                // recurse.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                currentVolume = progress;
                mVoiceSeekbar.setProgress(currentVolume);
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
                mBrightnessSeekbar.setProgress(currentBrightness);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Maps 0–255 onto the window brightness range 0–1. For example, 128 gives about
                // 0.502. This changes only this window, not the system setting.
                lp.screenBrightness = Float.valueOf(currentBrightness) * (1f / 255f);
                getWindow().setAttributes(lp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //获取SurfaceTexture的surface
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The order matters: reset, then an async prepare, then registering the prepared listener
        // and attaching the surface. onPrepared continues the startup from here.
        this.surface = new Surface(surface);
        //reset重置播放器，异步准备视频信息
        //setSurface 设置播放屏幕
        //prepareAsync 异步准备视频信息
        //setOnPreparedListener 视频准备完毕，监听
        player.reset();
        player.prepareAsync();
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setSurface(this.surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Saves the position only if prepared, so a later prepare resumes there. It then stops the
        // timer and player, and the catch ignores any failure during teardown.
        try {
            if (player == null) {
                return false;
            }
            if (isPrepared) {
                currentPosition = player.getCurrentPosition();
            }
            cancelTimerTask();
            isPrepared = false;
            player.pause();
            player.stop();//释放媒体资源
            player.reset();//取消绑定
        } catch (Exception e) {

        }
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * A cancelled Timer cannot be reused, so it is cleared here and initTimeTask always builds a
     * new one.
     */
    private void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_again, R.id.iv_stop, R.id.iv_close, R.id.tv_coutinue, R.id.ll_buy, R.id.tv_definition, R.id.tv_speed, R.id.iv_full, R.id.ll_freeWeatch_tiops})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back in full screen only asks for portrait; onConfigurationChanged then restores
                // the normal layout.
                if (isfullScreen) {
                    isfullScreen = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//恢复为竖屏
                } else {
                    dialog = new CustomDialog(mContext, "确定离开课堂吗？", "取消", R.color.text_6, "确定");
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }
                break;
            case R.id.iv_stop:
                if (!isPrepared) {
                    return;
                }
                // The icon shows the action the next tap will take: play while paused, pause while
                // playing.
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
            case R.id.ll_again:
                if (!isPrepared) {
                    return;
                }
                // Replay after the preview block: re-enable gestures, start from zero and hide the
                // buy panel. The timer will block again once the limit is reached.
                isPlaying = true;
                mTvPalyVideo.setEnabled(true);
                player.start();
                currentPosition = 0;
                player.seekTo(currentPosition);//快进
                mIvStop.setImageResource(R.mipmap.video_icon_pause);

                mLlFreeWeatch.setVisibility(View.GONE);
                break;
            // Falls through, so tapping the preview tip also opens the payment screen.
            case R.id.ll_freeWeatch_tiops:

            case R.id.ll_buy:
                if (!TextUtils.isEmpty(course_id)) {
                    Intent intent = new Intent(mContext, Act_Pay.class);
                    intent.putExtra("course_id", course_id);
                    startActivity(intent);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//恢复为竖屏
                    // Opening payment closes this screen. Nothing is posted to the server on this
                    // path.
                    finish();
                }
                break;
            case R.id.iv_close:
                mLlRecord.setVisibility(View.GONE);
                break;
            case R.id.tv_coutinue:
                mLlRecord.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(last_time)) {
                    double time = Double.parseDouble(last_time);
                    if (time > 0) {
                        // Resumes from the saved point in seconds. If the player is not prepared
                        // yet, only currentPosition is set, and onPrepared performs the seek.
                        currentPosition = Math.round(time) * 1000;
                        if (isPrepared) {
                            player.seekTo(currentPosition);//快进
                            // For example, 126000 ms in a 600000 ms video with bar max 100 gives
                            // 126000*100/600000 = 21, then 21*100/100 = 21.
                            int i = (int) ((currentPosition * 100 / player.getDuration() * mSeekbar.getMax())) / 100;
                            mSeekbar.setProgress(i);
                        }
                    }
                }
                break;
            case R.id.tv_definition:
                if (definitionMap != null && definitionMap.size() > 0) {
                    // Finds the default definition's position in the map's value order. If more
                    // than one entry matches, the last match wins, and -1 remains if none matches.
                    if (currentDefinitionIndex == -1) {
                        Integer[] temp = {};
                        Integer[] values = definitionMap.values().toArray(temp);
                        for (int i = 0; i < values.length; i++) {
                            if (values[i] == defaultDefinition) {
                                currentDefinitionIndex = i;
                            }
                        }
                    }
                    String[] definitionKeys = {};
                    // 清晰度map
                    String[] keys = definitionMap.keySet().toArray(definitionKeys);

                    if (keys != null && keys.length > 0) {
                        List<String> list = new ArrayList<String>();
                        for (int i = 0; i < keys.length; i++) {
                            list.add(keys[i]);
                        }
                        showdefinitionMenu(list);
                    }
                }
                break;
            case R.id.tv_speed:
                if (player == null) {
                    return;
                }
                if (!isPrepared) {
                    return;
                }
                // Wraps to index 0 after the last speed; see the cycle on currSpeed.
                if (currSpeed < speeds.length - 1) {
                    currSpeed = currSpeed + 1;
                } else {
                    currSpeed = 0;
                }
                mTvSpeed.setText(speeds[currSpeed] + "X");
                player.setSpeed((float) speeds[currSpeed]);
                break;
            case R.id.iv_full:
                // The full-screen button only requests an orientation; isfullScreen and the layout
                // are updated in onConfigurationChanged.
                if (isfullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//恢复为竖屏
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换为横屏
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here by leaving full screen or asking for confirmation, and is not
        // passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isfullScreen) {
                isfullScreen = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//恢复为竖屏
            } else {
                dialog = new CustomDialog(mContext, "确定离开课堂吗？", "取消", R.color.text_6, "确定");
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPlayError(DreamwinException e) {
        // The error may arrive off the main thread, so the toast is posted to the UI thread. HTTPS
        // playback is then turned off on the player.
        runThread(e.getMessage());
        player.setHttpsPlay(false);
    }

    //当activity(界面)横屏切换竖屏时回调
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the lower panel and the full-screen button. Landscape sets the
        // full-screen window flag, swaps in the speed and definition controls, and shows the
        // overlay.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//清除/隐藏状态栏标志
            mLlBelow.setVisibility(View.VISIBLE);
            isfullScreen = false;
            mLlSpeedDefinition.setVisibility(View.GONE);
            mIvFull.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mLlBelow.setVisibility(View.GONE);
            isfullScreen = true;
            mLlSpeedDefinition.setVisibility(View.VISIBLE);
            mIvFull.setVisibility(View.GONE);
            setLayoutVisibility(View.VISIBLE, true);
        }
    }

    /**
     * Bound to the thread that creates the activity, so the timer thread's messages are handled
     * here on that thread. It also carries all the auto-hide runnables.
     */
    Handler playerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentPosition = player.getCurrentPosition();
            long totalTime = player.getDuration();
            // A non-positive duration means the media length is not known yet, so the progress
            // update is skipped for this tick.
            if (totalTime <= 0) {
                return;
            } else {
                String playTime = DensityUtil.millsecondsToMinuteSecondStr(player.getCurrentPosition());
                mTvPlaytime.setText(playTime);
                if (isPrepared) {
                    if (player == null) {
                        return;
                    }
                    if (isFree) {
                        // Preview cutoff. For example, with a 300000 ms limit and a 600000 ms
                        // video at bar max 100, playback is sought back to 300000, the bar is set
                        // to 50 and playback pauses. The disabled texture view also stops
                        // receiving touch-listener calls.
                        if (freeWatchTime > 0 && currentPosition > freeWatchTime) {//超过试听时间
                            currentPosition = freeWatchTime;
                            long pro = (mSeekbar.getMax() * currentPosition / totalTime);
                            player.seekTo(freeWatchTime);//快进
                            mSeekbar.setProgress((int) pro);
                            player.pause();
                            mLlFreeWeatch.setVisibility(View.VISIBLE);
                            mIvStop.setImageResource(R.mipmap.video_icon_play);
                            mTvPalyVideo.setEnabled(false);
                            isPlaying = false;
                        } else {
                            long pro = (mSeekbar.getMax() * currentPosition / totalTime);
                            mSeekbar.setProgress((int) pro);
                        }
                    } else {
                        // Scales the position to the bar. For example, 150000 of 600000 ms with
                        // max 100 gives 25.
                        long pro = (mSeekbar.getMax() * currentPosition / totalTime);
                        mSeekbar.setProgress((int) pro);
                    }
                }
            }
        }
    };


    /**
     * Any earlier timer is cancelled first, so only one ticks at a time. It starts at once and
     * then ticks every 1000 ms on a background thread.
     */
    private void initTimeTask() {
        cancelTimerTask();
        timerTask = new TimerTask() {
            /*当前任务要做的事情*/
            @Override
            public void run() {
                // The task may still fire after the player stops being prepared; in that case it
                // posts nothing.
                if (!isPrepared) {
                    return;
                }
                playerHandler.sendEmptyMessage(0);//手动调用handler

            }
        };

        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onPause() {
        // Records whether video was playing so onResume can restore that state. Before preparation
        // it only marks the early pause.
        if (isPrepared) {
            if (player.isPlaying()) {
                isPlaying = true;
            } else {
                isPlaying = false;

            }
            player.pause();

        } else {
            isFreeze = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // After an early pause, playback is resumed if the desired state is playing. Otherwise,
        // resume follows the state saved in onPause.
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared) {
                if (isPlaying) {
                    player.start();
                }
            }
        } else {
            if (isPlaying) {
                if (isPrepared) {
                    player.start();
                }
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the ticks, release the player and surface, then drop pending
        // handler work before clearing the handler, so no runnable touches views afterwards.
        cancelTimerTask();
        if (player != null) {
            player.release();
        }
        if (surface != null) {
            surface.release();
        }
        playerHandler.removeCallbacksAndMessages(null);
        playerHandler = null;
        if(dialog != null){
            dialog.dialogDismiss();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//移除

        super.onDestroy();
    }


    private void hide() {
        // Schedules the auto-hide without removing earlier posts; resetHideDelayed and
        // setLayoutVisibility remove it before reposting.
        playerHandler.postDelayed(hidePlayRunnable, 5000);//控制面板隐藏
    }

    private void hideRecord() {
        playerHandler.postDelayed(hideRecordRunnable, 5000);//记录面板隐藏
    }

    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 5000);
    }

    /**
     * 自动隐藏运行
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    /**
     * 隐藏记录面板
     */
    private Runnable hideRecordRunnable = new Runnable() {
        @Override
        public void run() {
            mLlRecord.setVisibility(View.GONE);
            // Several posts of this runnable may be pending. The first to run removes the rest.
            playerHandler.removeCallbacks(hideRecordRunnable);
        }
    };


    private Runnable VoiceRunnable = new Runnable() {
        @Override
        public void run() {
            // Each scroll step posts another copy of this runnable. The earliest one to run hides
            // the volume panel and removes the others.
            mLlVoice.setVisibility(View.GONE);
            playerHandler.removeCallbacks(VoiceRunnable);
        }
    };
    private Runnable BrightnessRunnable = new Runnable() {
        @Override
        public void run() {
            mLlBrightness.setVisibility(View.GONE);
            playerHandler.removeCallbacks(BrightnessRunnable);
        }
    };

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (isDestroyed()) {
            return;
        }
        // The percent goes straight into the secondary progress, which matches the bar's range
        // only when the bar's max is 100.
        mSeekbar.setSecondaryProgress(percent);
    }

    /**
     * 播放完成回调
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (isDestroyed()) {
            return;
        }
        mIvStop.setImageResource(R.mipmap.video_icon_play);
        // A completion without a prepared player closes the screen.
        if (player == null || !isPrepared) {
            finish();
            return;
        }
        // Completing a paid video records it as finished, with the full duration in seconds.
        // isExit is false, so the screen stays open.
        if (!isFree) {
            isOver = true;
            String ltime = "1";//1学完  0学到哪
            int temp = (int) (player.getDuration() / 1000);
            String leng = String.valueOf(temp);
            addData(ltime, leng, false);//第一个参数学完的进度,第二个参数当前第几秒学完
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
        if (isDestroyed()) {
            return false;
        }
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // The spinner appears only for mid-playback stalls; buffering end always hides it.
                if (player.isPlaying()) {//播放中
                    mBufferProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                mBufferProgressBar.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        if (isDestroyed()) {
            return;
        }
        isPrepared = true;
        mBufferProgressBar.setVisibility(View.GONE);
        // After an early pause, onResume starts playback instead. Otherwise the player is either
        // started, or started and then paused right away so that it ends up paused when the user
        // does not want playback.
        if (!isFreeze) {
            if (isPlaying) {
                mediaPlayer.start();
            } else {
                player.start();
                player.pause();
            }
        }

        // Restores a saved position after a surface loss, a definition switch or a resume request
        // made before preparation.
        if (currentPosition > 0) {
            player.seekTo(currentPosition);//快进
        }
        definitionMap = player.getDefinitions();//真正播放器开始播放才能获得definition
        String playTime = DensityUtil.millsecondsToMinuteSecondStr(player.getDuration());
        if (!TextUtils.isEmpty(playTime)) {
            mTvTotaltime.setText(playTime);
        }
        initTimeTask();
        hide();
    }

    /**
     * Translates gestures on the video: a tap toggles the overlay, and a drag changes the
     * position, brightness or volume depending on its direction and side.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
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
            int screenWidth;
            // The drag is treated as a seek when it moves more horizontally than vertically;
            // otherwise the side of the screen where it started picks brightness or volume.
            boolean isVideo = (Math.abs(distanceX) > Math.abs(distanceY));
            if (isVideo) {
                parseVideoScroll(distanceX);
            } else {
                // In full screen the horizontal split point comes from the screen-height helper
                // instead of the width helper.
                screenWidth = isfullScreen ? DensityUtil.getScreeenHeight(mContext) : DensityUtil.getScreeenWidth(mContext);
                if (e1 != null && e1.getX() < screenWidth / 2) {
                    //左半屏调节屏幕亮度条
                    parseBrightnessScroll(distanceY);
                } else if (e1 != null && e1.getX() > screenWidth / 2) {
                    //右半屏调节声音条
                    parseSoundScroll(distanceY);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * 处理声音滑动
         *
         * @param distanceY
         */
        private void parseSoundScroll(float distanceY) {
            mLlVoice.setVisibility(View.VISIBLE);
            // 变化频率
            float index = (float) mVoiceSeekbar.getMax() * distanceY / (float) DensityUtil.dip2px(mContext, 100);
            currentVolume = (int) (mVoiceSeekbar.getProgress() + index);

            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > mVoiceSeekbar.getMax()) {
                currentVolume = mVoiceSeekbar.getMax();
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            mVoiceSeekbar.setProgress(currentVolume);
            //3秒后隐藏控件
            playerHandler.postDelayed(VoiceRunnable, 3000);
        }

        /**
         * 处理视频快进
         *
         * @param distanceX
         */
        private void parseVideoScroll(float distanceX) {
            // A seek drag also shows the controls so the moving bar is visible.
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // 滑动屏幕宽度的3/4代表总时长
            float totalTime = player.getDuration();// 播放总时间
            int pxTime = DensityUtil.getScreeenWidth(mContext) * 3 / 4;
            // Three quarters of the screen width equals the whole duration, and dragging right
            // moves forward. For example, with width 1080 (so pxTime 810) and a 600000 ms video,
            // distanceX -8.1 gives an offset of -6000, a jump forward of 6 s.
            float offsetTime = (totalTime * distanceX) / pxTime;
            float position = player.getCurrentPosition() - offsetTime;
            if (position < 0) {
                position = 0;
            } else if (position > totalTime) {
                position = totalTime;
            }
            player.seekTo((long) position);
            int i = (int) ((position * 100 / totalTime * mSeekbar.getMax())) / 100;
            mSeekbar.setProgress(i);
        }

        /**
         * 处理亮度滑动
         *
         * @param distanceY
         */
        private void parseBrightnessScroll(float distanceY) {
            mLlBrightness.setVisibility(View.VISIBLE);
            // 变化频率
            float index = (float) mBrightnessSeekbar.getMax() * distanceY / (float) DensityUtil.dip2px(mContext, 100);
            currentBrightness = (int) (mBrightnessSeekbar.getProgress() + index);
            //设置当前屏幕亮度值 0--255，并使之生效
            if (currentBrightness < 0) {
                currentBrightness = 0;
            } else if (currentBrightness > mBrightnessSeekbar.getMax()) {
                currentBrightness = mBrightnessSeekbar.getMax();
            }
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = Float.valueOf(currentBrightness) * (1f / 255f);
            getWindow().setAttributes(lp);
            mBrightnessSeekbar.setProgress(currentBrightness);
            //3秒后隐藏控件
            playerHandler.postDelayed(BrightnessRunnable, 3000);
        }
    }

    @Override
    public void onCancle() {
        if(dialog != null) {
            dialog.dialogDismiss();
        }
    }

    /**
     * Confirms leaving. Free viewers just leave, and unprepared players leave without reporting.
     * Otherwise progress is posted, and the screen closes in the post's success callback.
     */
    @Override
    public void onOk() {
        if(dialog != null) {
            dialog.dialogDismiss();
            if (isFree) {
                finish();
            } else {
                if (player != null && isPrepared) {
                    // A full bar reports "1". Otherwise the bar fraction is sent with two
                    // decimals, so 37 of 100 becomes "0.37", together with the position in whole
                    // seconds.
                    if (mSeekbar.getProgress() == mSeekbar.getMax()) {
                        String now = "1";//1代表学完
                        String leng = String.valueOf(player.getCurrentPosition() / 1000);
                        addData(now, leng, true);//第一个参数学完的进度,第二个参数当前第几秒学完
                    } else {
                        float progress = (float) mSeekbar.getProgress() / (float) mSeekbar.getMax();
                        String now = DensityUtil.getdecimal(progress, "0.00");//学习进度
                        String leng = String.valueOf(player.getCurrentPosition() / 1000);
                        addData(now, leng, true);//第一个参数学完的进度,第二个参数当前第几秒学完
                    }
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * 设置显示隐藏
     *
     * @param visibility
     * @param b
     */
    private void setLayoutVisibility(int visibility, boolean b) {
        // Showing the overlay restarts the five-second auto-hide; hiding it only removes the
        // pending hide.
        if (player == null) {
            return;
        }
        isDisplay = b;
        playerHandler.removeCallbacks(hidePlayRunnable);
        if (b) {//显示
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
        mLlTop.setVisibility(visibility);//头部导航隐藏

        mLlProgressbar.setVisibility(visibility);
        // The preview tip follows the overlay only while there is a positive preview limit;
        // otherwise it stays hidden.
        if (isFree) {
            if (freeWatchTime <= 0) {
                mLlFreeWeatchTiops.setVisibility(View.GONE);//免费观看提示 展示隐藏
            } else {
                mLlFreeWeatchTiops.setVisibility(visibility);//免费观看提示 展示隐藏
            }
        }
    }

    private void showdefinitionMenu(final List<String> list) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_definition, null);
        // The panel is 300 dp wide, full height and focusable, anchored to the bottom-right
        // corner.
        final PopupWindow popupWindow = new PopupWindow(inflate, DensityUtil.dip2px(mContext, 300), ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popwinright_anim_style);//设置动画
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.popbg1));
        View v = this.getLayoutInflater().inflate(R.layout.act_videoplaying, null);
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        RecyclerView recycleview = (RecyclerView) inflate.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(new BaseRecyclerAdapter<String>(mContext, list, R.layout.item_definition) {
            @Override
            protected void bindData(CommonViewHolder holder, final String data, final int position) {
                final TextView view = (TextView) holder.getView(R.id.tv_name);
                view.setText(data);
                // Highlights the row whose position equals currentDefinitionIndex; tapping that
                // row again does nothing.
                if (currentDefinitionIndex == position) {
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.pink1));
                } else {
                    view.setBackground(null);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (currentDefinitionIndex == position) {
                                return;
                            }
                            mBufferProgressBar.setVisibility(View.VISIBLE);
                            currentDefinitionIndex = position;
                            notifyDataSetChanged();
                            mTvDefinition.setText(data);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            // Saves the position and play state so the onPrepared that follows the
                            // switch resumes at the same point.
                            if (isPrepared) {
                                currentPosition = player.getCurrentPosition();
                                if (player.isPlaying()) {
                                    isPlaying = true;
                                } else {
                                    isPlaying = false;
                                }
                            }
                            // The switch is a full re-prepare: controls are locked out, the player
                            // is reset, the existing surface is reattached and the new definition
                            // is loaded.
                            isPrepared = false;
                            player.reset();
                            player.setSurface(surface);
                            // The definition code is looked up in the map by the tapped key.
                            player.setDefinition(getApplicationContext(), definitionMap.get(data));
                        } catch (IOException e) {
                            e.printStackTrace();
                            mBufferProgressBar.setVisibility(View.GONE);
                            ToastUtil.showShortToast(mContext, "清晰度切换失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts study progress with the user's token and the course, chapter and section ids. ltime is
     * "1" or a fraction, and last_time is in seconds.
     */
    private void addData(final String ltime, String last_time, final boolean isExit) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDCOURSESTUDY)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", type + "")
                .addParams("course_id", course_id)
                .addParams("course_name", course_name)
                .addParams("chapter_id", chapter_id)
                .addParams("chapter_name", chapter_name)
                .addParams("section_id", section_id)
                .addParams("section_name", section_name)
                .addParams("ltime", ltime)//第一个参数学完的进度
                .addParams("last_time", last_time)//第二个参数当前第几秒学完
                .build()
                .execute(new MyCallback(mContext) {

                    @Override
                    public void paseData(String data) {
                        // When exiting, this returns the list position, the finished flag and the
                        // seconds reached, then closes the screen. Non-exit posts only record the
                        // progress.
                        if (isExit) {
                            Intent intent = new Intent();
                            intent.putExtra("groupPos", groupPos);
                            intent.putExtra("childPo", childPo);
                            if(isOver){
                                intent.putExtra("ltime", "1");
                            }
                            intent.putExtra("last_time", last_time);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                });
    }

    /**
     * 在子线程弹出Toast需要调用这个方法
     */
    private void runThread(final String msg) {
        // Moves the toast onto the UI thread so it can be called from any callback thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(mContext, msg);
            }
        });

    }


    /**
     * Downloads the file to external storage as the section id plus ".pdf", then loads it into the
     * PDF view if the view is still bound.
     */
    private void downloadpPdf(String pdfUrl) {
        OkHttpUtils
                .get()
                .url(pdfUrl)
                .build()
                .execute(new FileCallBack(fileDir, section_id + ".pdf") {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (response != null) {
                            if (mPdfView != null) {
                                mPdfView
                                        .fromFile(response)
                                        .load();
                            }
                        }
                    }
                });
    }
}
