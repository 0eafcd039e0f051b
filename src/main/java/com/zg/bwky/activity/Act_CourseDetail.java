/*
 * Shows a course detail page and a preview video player. getData posts the course id, user id and
 * activity type to the course-detail endpoint, then fills the header, tags, activity and coupon
 * rows and three tab fragments from the parsed CourseDetailBean; the buy button then leads to
 * payment, study or order screens depending on is_buy. The video area drives a DWIjkMediaPlayer
 * that draws on a TextureView. Tapping the pay overlay sets the video id and calls prepareAsync;
 * onPrepared then starts playback, reads the definition map and starts a one-second Timer whose
 * messages to playerHandler refresh the time label and seek bar. Touch gestures on the video seek,
 * or change brightness or volume, and the shared flags isPrepared, isPlaying, isFreeze and
 * isDisplay tie the lifecycle callbacks, control auto-hide and definition switching together.
 * Orientation requests reach onConfigurationChanged, which swaps between the normal layout and
 * full screen and keeps isfullScreen in step.
 */
package com.zg.bwky.activity;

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
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.CourseDetailBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.fragment.Frg_CourseDetail_Intro;
import com.zg.bwky.fragment.Frg_CourseDetail_List;
import com.zg.bwky.fragment.Frg_CourseDetail_Service;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.SetRecycleViewLine;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CommonPopupWindow;
import com.zg.bwky.widget.CustomDialog;
import com.zg.bwky.widget.CustomToolBar;
import com.zg.bwky.widget.SharePopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/***
 * 课程详情
 */

public class Act_CourseDetail extends BaseActivity implements CustomToolBar.OnRightClickListener, TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, OnDreamWinErrorListener,
        SensorEventListener, IMediaPlayer.OnCompletionListener, CustomDialog.onItemClickListener {
    /**
     * Horizontal strip of coupon prices filled by getData from a type-3 activity, with at most
     * three items; if several type-3 activities exist, each one replaces the adapter set by the
     * one before.
     */
    @BindView(R.id.coupons)
    RecyclerView mCoupons;
    @BindView(R.id.iv_coupons_more)
    ImageView mIvCouponsMore;
    /**
     * Horizontal strip of activity tag names from ac_tag_list, capped at the first three by
     * getData; the full list opens in the popup from iv_activities_more.
     */
    @BindView(R.id.activities)
    RecyclerView mActivities;
    @BindView(R.id.iv_activities_more)
    ImageView mIvActivitiesMore;
    /**
     * Its text becomes speeds[currSpeed] followed by "X" each time the speed button is tapped
     * while the player is prepared.
     */
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;    //播放倍速
    /**
     * Shows the label of the definition last picked in the definition menu; it is updated before
     * the player is reset for the new definition.
     */
    @BindView(R.id.tv_definition)
    TextView mTvDefinition;  //清晰度
    /**
     * Shown only in landscape and hidden in portrait, both by onConfigurationChanged.
     */
    @BindView(R.id.ll_speed_definition)
    LinearLayout mLlSpeedDefinition;    //清晰度和倍速根布局
    /**
     * Progress is position * max / duration, written by each handler tick and by gesture seeks;
     * onStopTrackingTouch maps the progress back to a position in milliseconds.
     */
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;           //播放进度条
    @BindView(R.id.iv_full)
    ImageView mIvFull;          //小屏全屏按钮
    @BindView(R.id.ll_buy)
    LinearLayout mLlBuy;
    /**
     * Resume prompt; getVideoData hides it at setup, and iv_close, tv_coutinue or
     * hideRecordRunnable hide it again.
     */
    @BindView(R.id.ll_record)
    LinearLayout mLlRecord;
    @BindView(R.id.tv_title)
    TextView mTvTitlees;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_record_time)
    TextView mTvRecordTime;
    @BindView(R.id.tv_coutinue)
    TextView mTvCoutinue;
    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private CommonPopupWindow commonPopupWindow;
    /**
     * Last parsed course-detail response; it stays null until getData's callback runs, and the
     * popups, buy button and coupon claim all read from it.
     */
    private CourseDetailBean bean;
    private SurfaceTexture mTexture;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_bq)
    TextView mTvBq;
    @BindView(R.id.iv_bq)
    ImageView mIvBq;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_spetical)
    TextView mTvSpetical;
    @BindView(R.id.iv_spetical_more)
    ImageView mIvSpeticalMore;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_jian)
    ImageView mIvJian;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    /**
     * Expanded or collapsed flag per coupon row. showConpons reallocates it each time a type-3
     * activity row is bound, so every inner adapter copies the reference into its own final local.
     */
    private boolean[] isExpend;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.dinatorlayout)
    CoordinatorLayout mDinatorlayout;
    @BindView(R.id.kefuss)
    RelativeLayout mKefuss;
    @BindView(R.id.ll_kefu)
    LinearLayout mLlKefu;
    @BindView(R.id.tv_playtime)
    TextView mTvPlaytime;
    @BindView(R.id.tv_totaltime)
    TextView mTvTotaltime;
    /**
     * Video output surface; its touch listener sends events to the gesture detector once the
     * player is prepared.
     */
    @BindView(R.id.tv_paly_video)
    TextureView mTvPalyVideo;
    @BindView(R.id.ll_voice)
    LinearLayout mLlVoice;
    @BindView(R.id.voice_seekbar)
    SeekBar mVoiceSeekbar;
    @BindView(R.id.ll_brightness)
    LinearLayout mLlBrightness;
    @BindView(R.id.brightness_seekbar)
    SeekBar mBrightnessSeekbar;
    @BindView(R.id.bufferProgressBar)
    ProgressBar mBufferProgressBar;
    @BindView(R.id.ll_progressbar)
    LinearLayout mLlProgressbar;
    @BindView(R.id.videos)
    RelativeLayout videos;
    @BindView(R.id.iv_stop)
    ImageView mIvStop;//暂停播放按钮
    @BindView(R.id.ll_freeWeatch)
    LinearLayout mLlFreeWeatch;  //试看控制
    @BindView(R.id.ll_freeWeatch_tiops)
    LinearLayout mLlFreeWeatchTiops;   //试看进度控制
    @BindView(R.id.tv_freeTime)
    TextView mTvFreeTime;
    @BindView(R.id.ll_again)
    LinearLayout mLlAgain;
    /**
     * Tab titles, matched by index to the three fragments built in setView, so the order of both
     * must change together.
     */
    private String[] tabTxt = {"课程介绍","课程表", "课程服务"};

    private String course_id;
    /**
     * Defaults to empty when the intent has no such extra, because it is sent as a POST parameter
     * by getData and passed on to Act_Pay from the buy button.
     */
    private String activity_type = "";  //活动Type  活动课程进入传入

    @Override
    public int getLayoutID() {
        return R.layout.act_course_detail;
    }

    /**
     * Registers with EventBus so MessageEvent can receive the payment-success event; onDestroy
     * unregisters.
     */
    @Override
    public void initView() {
        setImmBar(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Reads the extras first because getData sends course_id and activity_type. The request's
        // result arrives later in a callback, so the video setup and player creation below run
        // before any course data is available.
        course_id = getIntent().getStringExtra("course_id");
        activity_type = getIntent().getStringExtra("activity_type");
        // A missing extra becomes an empty string so the request parameter and the later Act_Pay
        // extra are never null.
        if (activity_type == null) {
            activity_type = "";
        }
        // getVideoData installs the pay overlay listener that calls player, and getinitPlayer
        // creates that player straight after, so it exists before any tap can reach the listener.
        getData();
        //初始化视频控件
        getVideoData();
        //创建播放器
        getinitPlayer();
        //设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initListener() {
        // The toolbar's right button opens the share popup through onRight.
        mToolbar.setOnRightClickListener(this);
    }

    //设置viewpager和tabLayout
    private void setView(CourseDetailBean bean) {
        // Builds the three tab fragments only once a response has been parsed. The intro tab gets
        // just the description, and the list and service tabs get the whole bean.
        if (bean != null) {
            List<Fragment> list = new ArrayList<>();
            list.add(new Frg_CourseDetail_Intro(bean.getData().getDescription()));
            list.add(new Frg_CourseDetail_List(bean));
            list.add(new Frg_CourseDetail_Service(bean));
            // With three pages, an offscreen limit of 2 keeps every tab's fragment attached once
            // created, so switching tabs doesn't rebuild them.
            mViewpager.setOffscreenPageLimit(2);
            mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list, tabTxt));
            mTab.setViewPager(mViewpager);
        }
    }

    private void getData() {
        // Posts user_id from shared preferences together with course_id and activity_type;
        // everything on the page that depends on course data is set in the callback below.
        Log.d("Act_CourseDetail数据", "userid:" + SPhelper.getString("userid") + "course_id:" + course_id + "activity_type:" + activity_type);
        OkHttpUtils.post().url(ApiUrl.COURSEDETAIL)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("course_id", course_id)
                .addParams("activity_type", activity_type)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_CourseDetailEs",response);
                        Log.d("Act_CourseDetailEs",course_id);
                        Log.d("Act_CourseDetailEs",SPhelper.getString("userid"));
                        Log.d("Act_CourseDetailEs",activity_type);
                        // Only a status_code of 200 fills the page; any other code shows the
                        // server message as a toast.
                        bean = JSON.parseObject(response, CourseDetailBean.class);
                        if (bean.getStatus_code() == 200) {
                            // An empty freeurl hides the whole video area. Otherwise freeurl
                            // becomes videoId, which the pay overlay's click handler passes to
                            // setVideoPlayInfo.
                            if (bean.getData().getFreeurl().equals("")){
                                videos.setVisibility(View.GONE);
                            }else{
                                videos.setVisibility(View.VISIBLE);
                                videoId = bean.getData().getFreeurl();//视频id
                            }
                            // The buy button becomes visible on any successful response; its label
                            // is chosen further down from is_buy and price.
                            mTvBuy.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bean.getData().getName())) {
                                mTvName.setText(bean.getData().getName());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getBq())) {
                                mTvBq.setText(bean.getData().getBq());
                            }
                            // The type label, its color, its border and the tag icon are fixed
                            // values here and don't depend on the response.
                            mTvType.setText("录播");
                            mTvType.setTextColor(getResources().getColor(R.color.blue));
                            mTvType.setBackgroundResource(R.drawable.border_blue);
                            mIvBq.setImageResource(R.mipmap.course_icon_time);
                            // Joins the names of the first three tags with " · ". For example,
                            // tags A, B, C, D give "A · B · C · " before trimming, and D is left
                            // out.
                            if (bean.getData().getTag_list() != null && bean.getData().getTag_list().size() > 0) {
                                String tag_name = "";
                                if (bean.getData().getTag_list().size() > 3) {
                                    for (int i = 0; i < 3; i++) {
                                        tag_name += bean.getData().getTag_list().get(i).getTag_name() + " · ";
                                    }
                                } else {
                                    for (int i = 0; i < bean.getData().getTag_list().size(); i++) {
                                        tag_name += bean.getData().getTag_list().get(i).getTag_name() + " · ";
                                    }
                                }
                                // substring drops the last two characters of the trailing " · "
                                // separator before the text is shown.
                                mTvSpetical.setText(tag_name.substring(0,tag_name.length()-2));
                            }

                            // Shows up to three activity tags in a horizontal list; with an empty
                            // or null list, mActivities keeps no adapter.
                            if (bean.getData().getAc_tag_list() != null && bean.getData().getAc_tag_list().size() > 0) {
                                //设置正在举办的
                                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                mActivities.setLayoutManager(manager);
                                SetRecycleViewLine.setHorizortalLine20(mContext, mActivities);
                                if (bean.getData().getAc_tag_list().size() > 3) {
                                    mActivities.setAdapter(new MyAdapter(mContext, bean.getData().getAc_tag_list().subList(0, 3), R.layout.item_activity));
                                } else {
                                    mActivities.setAdapter(new MyAdapter(mContext, bean.getData().getAc_tag_list(), R.layout.item_activity));
                                }
                            }


                            // Walks every activity: type 3 fills the coupon strip and type 1 shows
                            // its icon in mIvJian; other types are skipped. A null or empty
                            // activity list hides the whole coupon row.
                            if (bean.getData().getActivity() != null && bean.getData().getActivity().size() > 0) {
                                //赠送的优惠券  活动是3  赠送的是1
                                for (int i = 0; i < bean.getData().getActivity().size(); i++) {
                                    if (bean.getData().getActivity().get(i).getType() == 3) {//优惠券
                                        //设置优惠券
                                        if (bean.getData().getActivity().get(i).getCoupons_info() != null && bean.getData().getActivity().get(i).getCoupons_info().size() > 0) {
                                            LinearLayoutManager coupon = new LinearLayoutManager(mContext);
                                            coupon.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            mCoupons.setLayoutManager(coupon);
                                            SetRecycleViewLine.setHorizortalLine20(mContext, mCoupons);
                                            if (bean.getData().getActivity().get(i).getCoupons_info().size() > 3) {
                                                mCoupons.setAdapter(new CouponMoneyAdapter(mContext, bean.getData().getActivity().get(i).getCoupons_info().subList(0, 3), R.layout.item_acticity_coupons));
                                            } else {
                                                mCoupons.setAdapter(new CouponMoneyAdapter(mContext, bean.getData().getActivity().get(i).getCoupons_info(), R.layout.item_acticity_coupons));
                                            }
                                        }
                                    } else if (bean.getData().getActivity().get(i).getType() == 1) {
                                        //设置赠送课程
                                        if (!TextUtils.isEmpty(bean.getData().getActivity().get(i).getIcon())) {
                                            mIvJian.setVisibility(View.VISIBLE);
                                            GlideUtils.showUrlNormal(mContext, bean.getData().getActivity().get(i).getIcon(), mIvJian, 0);
                                        }
                                    }
                                }
                            }else{
                                mLlCoupon.setVisibility(View.GONE);
                            }
                            // Prefixes the price with a currency sign; an empty price leaves the
                            // layout's default text.
                            if (!TextUtils.isEmpty(bean.getData().getPrice())) {
                                mTvMoney.setText("￥" + bean.getData().getPrice());
                            }
                            // For is_buy 0, 2 or 3 the label depends on the parsed price: "199"
                            // gives the buy label and "0.00" parses to 0 and gives the free claim
                            // label. is_buy 1 shows the purchased label, and any other value keeps
                            // the layout text.
                            if (bean.getData().getIs_buy() == 0 || bean.getData().getIs_buy() == 2 || bean.getData().getIs_buy() == 3) {
                                if (!TextUtils.isEmpty(bean.getData().getPrice())) {
                                    if (Float.parseFloat(bean.getData().getPrice()) > 0) {
                                        mTvBuy.setText("立即购买");
                                    } else {
                                        mTvBuy.setText("立即领取");
                                    }
                                }
                            } else if (bean.getData().getIs_buy() == 1) {
                                mTvBuy.setText("已购买");
                            }

                            // Shows the sale count followed by a fixed suffix.
                            mTvNum.setText(bean.getData().getSale_num() + "人已购买");
                            // The tabs are built last and only on a 200 response, so a failed
                            // request leaves the ViewPager without an adapter.
                            setView(bean);
                        } else {
                            // Non-200 responses stop here, apart from the days text below.
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }

                        // Runs whatever the status code, so the days text is set whenever data is
                        // present and days is non-empty.
                        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getDays())) {
                            mTvTime.setText(bean.getData().getDays());
                        }
                    }

                });
    }

    @Override
    public void onRight() {
        // Sharing needs the parsed course, so taps before the response arrives do nothing.
        if (bean == null || bean.getData() == null) {
            return;
        }
        // The share popup gets the course share URL, the course name as title, a shared content
        // constant, an empty fourth argument, the app logo and mUMShareListener for the result.
        new SharePopWindow(this, bean.getData().getShare_url(), bean.getData().getName(), Constant.shareContent,
                "",  R.mipmap.logo, mUMShareListener);
    }

    private void showPop(int i) {
        // Builds a bottom popup whose list height is fixed at three fifths of the display height
        // and whose width is the full display width.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_coursedetail_activity, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        //获取屏幕的宽高
        Display display = this.getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        //设置RecyclerView的高和宽
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recycleview.getLayoutParams();
        // For example, a display 2340 px high gives a list 2340 * 3 / 5 = 1404 px high.
        params.height = height * 3 / 5;
        params.width = width;
        recycleview.setLayoutParams(params);

        // Selector 1 lists activity tags, 2 lists service tags and 3 lists activities with their
        // coupons; any other value shows an empty list under an unset title.
        if (i == 1) {
            textView.setText("活动赠送");
            showActivity(recycleview);
            //设置活动赠送
        } else if (i == 2) {
            textView.setText("特色服务");
            showService(recycleview);
            //设置特色服务
        } else if (i == 3) {
            textView.setText("优惠活动");
            showConpons(recycleview);
            //设置优惠活动
        }
        // All three popups are anchored to mIvSpeticalMore, whichever button opened them.
        commonPopupWindow = new CommonPopupWindow(mContext, view, mIvSpeticalMore);
        commonPopupWindow.showPop();
        // Both the OK button and the empty area outside the list close the popup.
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
            }
        });
        view.findViewById(R.id.emp_layput).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
            }
        });
    }

    /**
     * Unlike the capped strip in getData, this lists every activity tag. Empty fields are written
     * as "" so a recycled row doesn't keep the previous row's text.
     */
    private void showActivity(RecyclerView recyclerView) {
        if (bean.getData().getAc_tag_list() != null && bean.getData().getAc_tag_list().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new BaseRecyclerAdapter<CourseDetailBean.DataBean.AcTagListBean>(mContext, bean.getData().getAc_tag_list(), R.layout.item_coursesetail_activity) {
                @Override
                protected void bindData(CommonViewHolder holder, CourseDetailBean.DataBean.AcTagListBean data, int position) {
                    if (!TextUtils.isEmpty(data.getTag_name())) {
                        holder.setText(R.id.tv_title, data.getTag_name());
                    } else {
                        holder.setText(R.id.tv_title, "");
                    }

                    if (!TextUtils.isEmpty(data.getSmalltext())) {
                        holder.setText(R.id.tv_small_text, data.getSmalltext());
                    } else {
                        holder.setText(R.id.tv_small_text, "");
                    }
                }
            });
        }
    }

    /**
     * Lists every course tag with its short text; a null or empty tag list leaves the popup list
     * without an adapter.
     */
    private void showService(RecyclerView recyclerView) {
        if (bean.getData().getTag_list() != null && bean.getData().getTag_list().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new BaseRecyclerAdapter<CourseDetailBean.DataBean.TagListBean>(mContext, bean.getData().getTag_list(), R.layout.item_coursesetail_service) {
                @Override
                protected void bindData(CommonViewHolder holder, CourseDetailBean.DataBean.TagListBean data, int position) {
                    if (!TextUtils.isEmpty(data.getTag_name())) {
                        holder.setText(R.id.tv_title, data.getTag_name());
                    } else {
                        holder.setText(R.id.tv_title, "");
                    }

                    if (!TextUtils.isEmpty(data.getSmalltext())) {
                        holder.setText(R.id.tv_small_text, data.getSmalltext());
                    } else {
                        holder.setText(R.id.tv_small_text, "");
                    }

                }
            });
        }
    }

    /**
     * Builds a list of activities, each with its own nested list of coupons. Type-3 rows show
     * claimable coupons with expand and collapse, and type-1 rows show the names of gifted
     * courses.
     */
    private void showConpons(RecyclerView recyclerView) {
        if (bean.getData().getActivity() != null && bean.getData().getActivity().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new BaseRecyclerAdapter<CourseDetailBean.DataBean.ActivityBean>(mContext, bean.getData().getActivity(), R.layout.item_coupon) {
                @Override
                protected void bindData(CommonViewHolder holder, CourseDetailBean.DataBean.ActivityBean data, int position) {
                    ImageView image = (ImageView) holder.getView(R.id.iv_coupons_icon);
                    // This local inner list shadows the method parameter, so the claim handler
                    // below refreshes the nested list and not the popup's outer list.
                    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycleview);
                    if (!TextUtils.isEmpty(data.getIcon())) {
                        GlideUtils.showUrlNormal(mContext, data.getIcon(), image, 0);
                    }
                    if (!TextUtils.isEmpty(data.getActivity_name())) {
                        holder.setText(R.id.iv_coupons_name, data.getActivity_name());
                    } else {
                        holder.setText(R.id.iv_coupons_name, "");
                    }
                    // The nested list is built only when the activity has coupons; otherwise the
                    // row shows just its icon and name.
                    if (data.getCoupons_info() != null && data.getCoupons_info().size() > 0) {
                        if (data.getType() == 3) {
                            //优惠券
                            isExpend = new boolean[data.getCoupons_info().size()];
                            for (int j = 0; j < data.getCoupons_info().size(); j++) {
                                isExpend[j] = false;
                            }
                        }
                        // Captures the current array so this inner adapter keeps its own flags
                        // even after isExpend is reassigned for another activity; the type-1
                        // branch never reads it.
                        final boolean[] expend = isExpend;
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(new BaseRecyclerAdapter<CourseDetailBean.DataBean.ActivityBean.CouponsInfoBean>(mContext, data.getCoupons_info(), R.layout.item_course_coupons) {
                            @Override
                            protected void bindData(CommonViewHolder holder1, CourseDetailBean.DataBean.ActivityBean.CouponsInfoBean data2, int position2) {
                                LinearLayout coupons = (LinearLayout) holder1.getView(R.id.ll_coupon);
                                TextView activity = (TextView) holder1.getView(R.id.tv_activity);
                                // Type 3 shows the coupon card and hides the plain text line; type
                                // 1 does the reverse.
                                if (data.getType() == 3) {
                                    //优惠券选择
                                    coupons.setVisibility(View.VISIBLE);
                                    activity.setVisibility(View.GONE);
                                    //设置优惠劵选择
                                    TextView tv_intro = (TextView) holder1.getView(R.id.tv_intro);
                                    ImageView iv_arrow = (ImageView) holder1.getView(R.id.iv_arrow);
                                    LinearLayout ll_detail = (LinearLayout) holder1.getView(R.id.ll_detail);
                                    TextView tv_use = (TextView) holder1.getView(R.id.tv_use);
                                    if (!TextUtils.isEmpty(data2.getPrice())) {
                                        holder1.setText(R.id.tv_price, data2.getPrice());
                                    } else {
                                        holder1.setText(R.id.tv_price, "");
                                    }
                                    if (!TextUtils.isEmpty(data2.getName())) {
                                        holder1.setText(R.id.tv_name, data2.getName());
                                    } else {
                                        holder1.setText(R.id.tv_name, "");
                                    }
                                    // An end_time of zero or less leaves the validity text as it
                                    // was, including any text left from a recycled row.
                                    if (data2.getEnd_time() > 0) {
                                        holder1.setText(R.id.tv_time, "有效期至：" + DensityUtil.getTime(data2.getEnd_time(), "yyyy-MM-dd"));
                                    }
                                    // is_receive 1 shows the claimed style with blue text and no
                                    // background; any other value shows the claim button style.
                                    if (data2.getIs_receive() == 1) {
                                        //已领取
                                        tv_use.setText("已领取");
                                        tv_use.setTextColor(mContext.getResources().getColor(R.color.blue));
                                        tv_use.setBackgroundResource(0);
                                    } else {
                                        tv_use.setText("立即领取");
                                        tv_use.setTextColor(mContext.getResources().getColor(R.color.white));
                                        tv_use.setBackgroundResource(R.mipmap.youhuij_buttom);
                                    }
                                    // Builds the limit text from min_price and the allowed names
                                    // joined by the list separator, then replaces the last
                                    // separator with the closing phrase. For example, min 100 and
                                    // names A, B give the threshold text for 100 followed by "A、B"
                                    // and the closing phrase.
                                    if (data2.getC_name() != null && data2.getC_name().size() > 0) {
                                        String name = "满" + (!TextUtils.isEmpty(data2.getMin_price()) ? data2.getMin_price() : "") + "可用,仅限";
                                        for (int i = 0; i < data2.getC_name().size(); i++) {
                                            name += data2.getC_name().get(i) + "、";
                                        }
                                        tv_intro.setText(name.substring(0, name.length() - 1) + "可用");

                                        // After layout, cuts the text down to the characters on
                                        // its first line, so each row starts collapsed. The
                                        // listener removes itself first so it runs only once per
                                        // bind.
                                        tv_intro.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                tv_intro.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                if (tv_intro.getLineCount() > 1) {
                                                    int lineEnd = tv_intro.getLayout().getLineEnd(0);
                                                    String text = tv_intro.getText().subSequence(0, lineEnd).toString();
                                                    tv_intro.setText(text);
                                                }
                                            }
                                        });
                                    } else {
                                        tv_intro.setText("满" + (!TextUtils.isEmpty(data2.getMin_price()) ? data2.getMin_price() : "") + "可用");
                                    }

                                    //箭头点击
                                    ll_detail.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (expend[position2]) {
                                                expend[position2] = false;
                                                iv_arrow.setImageResource(R.mipmap.arrow_down);

                                                // Collapsing reads the first line's end from the
                                                // TextView's current layout and keeps only that part
                                                // of the text.
                                                int lineEnd = tv_intro.getLayout().getLineEnd(0);
                                                String text = tv_intro.getText().subSequence(0, lineEnd).toString();
                                                tv_intro.setText(text);
                                            } else {
                                                expend[position2] = true;
                                                iv_arrow.setImageResource(R.mipmap.arrow_up);
                                                // Expanding rebuilds the full text; if c_name is
                                                // empty the text is already short and only the arrow
                                                // changes.
                                                if (data2.getC_name() != null && data2.getC_name().size() > 0) {
                                                    String name = "满" + (!TextUtils.isEmpty(data2.getMin_price()) ? data2.getMin_price() : "") + "可用,仅限";
                                                    for (int i = 0; i < data2.getC_name().size(); i++) {
                                                        name += data2.getC_name().get(i) + "、";
                                                    }
                                                    tv_intro.setText(name.substring(0, name.length() - 1) + "可用");
                                                }
                                            }
                                        }
                                    });
                                    // A claim is sent only while is_receive is 0; the outer
                                    // position, the inner position and the inner list let
                                    // getCoupon update the right entry when the server replies.
                                    holder1.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //立即领取
                                            if (data2.getIs_receive() == 0) {
                                                getCoupon(data2.getId(), position, position2, recyclerView);
                                            }

                                        }
                                    });

                                } else if (data.getType() == 1) {
                                    //赠送课程
                                    coupons.setVisibility(View.GONE);
                                    activity.setVisibility(View.VISIBLE);
                                    activity.setText(data2.getName());
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread; a "paysuccess" event closes this page, and every other event name
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getName().equals("paysuccess")) {
            finish();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 opens the same share popup as onRight when the first permission is
        // granted; a denial shows a toast asking the user to enable permissions.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (bean != null && bean.getData() != null) {
                    new SharePopWindow(this, bean.getData().getShare_url(), bean.getData().getName(), Constant.shareContent,
                            "",  R.mipmap.logo, mUMShareListener);
                }
            } else {
                Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so that it can report results from the share
        // screens to mUMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //领取优惠券
    private void getCoupon(String activity_id, final int position, final int position2, final RecyclerView recyclerView) {
        // Sends the saved token as a Bearer header together with user_id and the activity id; the
        // server message is shown as a toast whatever the status.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.GETCOUPONS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("activity_id", activity_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShortToast(mContext, baseBean.getMessage());
                        // On 200, marks coupon [position][position2] as received in the bean and
                        // asks the inner list to rebind, so its button switches to the claimed
                        // style without a new request.
                        if (baseBean.getStatus_code() == 200 && bean.getData().getActivity() != null && bean.getData().getActivity().size() > 0 &&
                                bean.getData().getActivity().get(position).getCoupons_info() != null && bean.getData().getActivity().get(position).getCoupons_info().size() > 0) {
                            bean.getData().getActivity().get(position).getCoupons_info().get(position2).setIs_receive(1);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Mirrors mBrightnessSeekbar on a 0 to 255 scale; both gestures and the seek bar listener
     * write it.
     */
    private int currentBrightness;//当前亮度
    /**
     * Mirrors mVoiceSeekbar, whose maximum is the music stream's maximum volume index.
     */
    private int currentVolume;//当前音量
    private AudioManager audioManager;


    /**
     * Both sensor callbacks are empty, so sensor events have no effect here.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Created in getVideoData and fed by the video view's touch listener only while the player is
     * prepared.
     */
    private GestureDetector detector;

    /**
     * Turns touches on the video into actions: a single tap shows or hides the controls, a
     * horizontal drag seeks, and a vertical drag changes brightness on the left half or volume on
     * the right half.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 设置监听器控制布局显示和消失
            if (isDisplay) {
                // A confirmed single tap hides the controls if isDisplay is set and otherwise
                // shows them with the 5-second auto-hide.
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The larger axis of this scroll step decides the action: a step of (-30, 5) seeks,
            // and (4, -20) adjusts brightness or volume.
            boolean isHorizontal = Math.abs(distanceX) > Math.abs(distanceY);
            if (isHorizontal) { // 移动视频
                parseVideoScroll(distanceX);
            } else {
                int mScreenWidth;
                // In full screen the split uses the value from getScreeenHeight, otherwise
                // getScreeenWidth; a touch that starts exactly on the midpoint changes neither
                // brightness nor volume.
                if (isfullScreen){
                    mScreenWidth = DensityUtil.getScreeenHeight(mContext);
                }else{
                    mScreenWidth = DensityUtil.getScreeenWidth(mContext);
                }

                // Vertical drags need e1 to tell which half the gesture started in; with a null e1
                // the step is ignored.
                if (e1 != null) {
                    float currentPosX = e1.getX();
                    //左半屏调节亮度
                    if (currentPosX < mScreenWidth / 2) {
                        parseBrightnessScroll(distanceY);
                    } else if (e1.getX() > mScreenWidth / 2) {
                        //右半屏调节音量
                        parseSoundScroll(distanceY);
                    }
                }


            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * 解析视频移动手势
         *
         * @param distanceX
         */
        private void parseVideoScroll(float distanceX) {
            // Shows the controls, then moves the position by distanceX scaled so that three
            // quarters of the screen width spans the whole video. With a 1080 px screen (810 px
            // span) and a 600000 ms video, a rightward step has distanceX -81, which moves the
            // position 60000 ms forward.
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // 获取播放视频总时长
            float totalDuration = player.getDuration();

            // 屏幕宽度
            float screenWidth = DensityUtil.getScreeenWidth(mContext) * 3/4;

            // 当前的播放位置
            float currentTimeVideo = player.getCurrentPosition();

            // 调节滑动的快慢
            currentTimeVideo -= distanceX * totalDuration / screenWidth;

            // 最大位置和最小位置处理
            if (currentTimeVideo < 0) {
                // Clamping keeps the seek target within 0 and the total duration however long the
                // drag is.
                currentTimeVideo = 0;
            } else if (currentTimeVideo > totalDuration) {
                currentTimeVideo = totalDuration;
            }

            // 同步进度条
            player.seekTo((long) currentTimeVideo);
            // Converts the new position to progress: 300000 ms of 600000 with max 100 gives 50 *
            // 100 / 100 = 50.
            int second = (int) (currentTimeVideo * 100 / totalDuration * mSeekbar.getMax()) / 100;
            mSeekbar.setProgress(second);
        }

        /**
         * 解析音量调节
         */
        private void parseSoundScroll(float distanceY) {
            //重新记录音量
            mLlVoice.setVisibility(View.VISIBLE);
            // A 100 dp drag spans the whole volume range. With max 15 and 100 dp = 300 px, an
            // upward step of 60 px (distanceY +60) adds 15 * 60 / 300 = 3 to the current progress.
            float totalVolume = DensityUtil.dip2px(mContext,100);
            // 调节滑动的快慢
            currentVolume = (int) (mVoiceSeekbar.getProgress() + mVoiceSeekbar.getMax() * distanceY / totalVolume);
            // 最大位置和最小位置处理
            if (currentVolume < 0) {
                // The result is clamped to 0 and the seek bar maximum before it is applied to the
                // music stream without showing system UI.
                currentVolume = 0;
            } else if (currentVolume > mVoiceSeekbar.getMax()) {
                currentVolume = mVoiceSeekbar.getMax();
            }
            //跟新音量大小
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            //进度条对应增大或者减小
            mVoiceSeekbar.setProgress(currentVolume);
            // Schedules the volume panel to hide 3 seconds after this step; another copy is posted
            // on every step of the drag.
            playerHandler.postDelayed(VoiceRunnable,3000);
        }

        /**
         * 解析亮度调节
         *
         * @param distanceY
         */
        private void parseBrightnessScroll(float distanceY) {
            //重新记录亮度
            mLlBrightness.setVisibility(View.VISIBLE);
            // Uses the same 100 dp scale over a 0 to 255 range: an upward step of 60 px on a 300
            // px scale adds 255 * 60 / 300 = 51.
            float totalVolume = DensityUtil.dip2px(mContext,100);
            // 调节滑动的快慢
            currentBrightness = (int) (mBrightnessSeekbar.getProgress() + mBrightnessSeekbar.getMax() * distanceY / totalVolume);
            // 最大位置和最小位置处理
            if (currentBrightness < 0) {
                currentBrightness = 0;
            } else if (currentBrightness > mBrightnessSeekbar.getMax()) {
                currentBrightness = mBrightnessSeekbar.getMax();
            }
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The window brightness is the 0 to 255 value divided by 255, so 128 gives about 0.502
            // and 0 gives 0.
            float f = currentBrightness * (1 / 255f);
            lp.screenBrightness = f;
            getWindow().setAttributes(lp);
            //进度条对应增大或者减小
            mBrightnessSeekbar.setProgress(currentBrightness);
            // Schedules the brightness panel to hide 3 seconds after this step.
            playerHandler.postDelayed(BrightnessRunnable,3000);
        }
    }

    /**
     * Frame updates need no handling; the player draws straight into the Surface built from this
     * texture.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Created in getinitPlayer, bound to the surface in onSurfaceTextureAvailable and released in
     * onDestroy.
     */
    private DWIjkMediaPlayer player;

    /**
     * These four values are used when the pay overlay is tapped; videoId is replaced by freeurl
     * once getData gets a 200 response with a non-empty freeurl.
     */
    private String USERID = "YOUR_USER_ID";
    private String API_KEY = "YOUR_API_KEY";
    private String videoId = "在此配置视频ID";
    private String verificationCode = "在此配置授权码";

    /**
     * Set by onConfigurationChanged and cleared by the back key, the back icon and the chat
     * button; iv_full reads it to pick the orientation it asks for.
     */
    private boolean isfullScreen = false;   //是否是全屏
    /**
     * True from onPrepared until the surface is destroyed or a new definition resets the player;
     * most playback actions do nothing while it is false.
     */
    private boolean isPrepared = false;       //是否准备完毕
    /**
     * The play state to restore: onPrepared and onResume start the player only when it is true,
     * and getinitPlayer sets it true so the first prepare starts playing.
     */
    private boolean isPlaying = false;     //是否正在播放
    /**
     * Set when onPause arrives before preparation; onPrepared then skips starting, and onResume
     * clears it.
     */
    private boolean isFreeze = false;     //视频是否暂停


    /**
     * When isFree is true and freeWatchTime is above zero, the handler stops playback at
     * freeWatchTime milliseconds and shows the preview-over layer.
     */
    private boolean isFree = false;//是否需要收费
    private long freeWatchTime = 0;
    /**
     * Tracks whether the controls are showing; it is set only through setLayoutVisibility.
     */
    private boolean isDisplay = false;


    /**
     * Passed to the player before preparing, and looked up among the definition map's values the
     * first time the definition menu opens.
     */
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;//普清

    /**
     * -1 means not resolved yet; after that it holds the row index of the current definition in
     * the menu.
     */
    private int currentDefinitionIndex = -1;//当前清晰度
    /**
     * Filled in onPrepared from player.getDefinitions(); each key is a menu label and each value
     * is the definition id passed to setDefinition.
     */
    private Map<String, Integer> definitionMap; //清晰度列表
    private double[] speeds = {0.5, 1.0, 1.5, 2.0};  //播放速度
    /**
     * Index into speeds, so 1 means 1.0x.
     */
    private int currSpeed = 1;  //默认速度




    /**
     * Sets up the video area: keeps the screen on while this page is shown, wires the surface and
     * the pay overlay, builds the gesture detector and sets the volume and brightness seek bars
     * from the current system values.
     */
    private void getVideoData() {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // These record fields are fixed here; last_time is read by tv_coutinue as seconds, so "2"
        // resumes at 2000 ms.
        course_name = "";
        type = 1;
        chapter_id = "5390";
        chapter_name = "历年高频考点精讲";
        section_id = "5556";   //课节ID
        section_name = "妇产科护理——异位妊娠病人的护理";
        last_time = "2";
        // List positions from the intent, 0 when the extras are absent.
        groupPos = getIntent().getIntExtra("groupPos", 0);
        childPo = getIntent().getIntExtra("childPo", 0);

        // Without this listener the player never gets a Surface and has nothing to draw on.
        mTvPalyVideo.setSurfaceTextureListener(this);
        // The pay overlay starts loading: it hides itself, shows the buffering spinner, sets the
        // video info and prepares in the background, and onPrepared takes over from there.
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llPay.setVisibility(View.GONE);
                mBufferProgressBar.setVisibility(View.VISIBLE);
                player.setVideoPlayInfo(videoId, USERID, API_KEY, "", mContext);
                player.prepareAsync();
            }
        });
        mLlRecord.setVisibility(View.GONE);
        mTexture = mTvPalyVideo.getSurfaceTexture();
        // The detector is built before the touch listener in getinitPlayer uses it.
        detector = new GestureDetector(mContext, new MyGesture());

        //根据手势调节音量大小
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //调节音量大小
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取当前音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The seek bar's range is the music stream's own range, so progress can be passed straight
        // to setStreamVolume.
        mVoiceSeekbar.setMax(maxVolume);
        mVoiceSeekbar.setProgress(currentVolume);

        try {
            // The system brightness setting uses 0 to 255, matching the seek bar maximum; if the
            // setting can't be read, the brightness seek bar keeps its layout defaults.
            currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            mBrightnessSeekbar.setMax(255);
            mBrightnessSeekbar.setProgress(currentBrightness);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates the player and registers this activity for prepared, info, buffering, completion and
     * both error callbacks, then applies the default definition before any video info is set.
     */
    private void getinitPlayer() {
        isPlaying = true;
        player = new DWIjkMediaPlayer();  //创建播放器
        player.setOnPreparedListener(this);      //播放准备完毕
        player.setOnInfoListener(this);         //设置视频信息监听
        player.setOnBufferingUpdateListener(this);     //设置缓冲监听
        player.setOnCompletionListener(this);     //设置播放完成监听
        player.setOnDreamWinErrorListener(this);   //设置错误监听
        player.setOnErrorListener(this);    //设置错误
        player.clearMediaData();
        player.setDefaultDefinition(defaultDefinition);//默认清晰度普清


        // Drag-to-seek on the main progress bar; onProgressChanged does nothing, so the seek
        // happens only when the finger is lifted.
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels the auto-hide while the user drags; onStopTrackingTouch schedules it
                // again through hide().
                playerHandler.removeCallbacks(hidePlayRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Before preparation the duration can't be used, so a drag only moves the bar.
                if (!isPrepared) {
                    return;
                }
                // 根据拖动的进度改变播放时间。
                currentPosition = seekBar.getProgress() * 100 / seekBar.getMax() * player.getDuration() / 100;
                // The target is computed in whole percent: with max 100, progress 37 and duration
                // 120000 ms it is 37 * 120000 / 100 = 44400 ms.
                player.seekTo(currentPosition);
                hide();
            }
        });
        // Consumes every touch; before preparation touches are ignored, and afterwards each one
        // restarts the 5-second auto-hide and goes to the gesture detector.
        mTvPalyVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isPrepared) {
                    return true;
                }
                resetHideDelayed();
                detector.onTouchEvent(event);
                return true;
            }
        });
        //音量调节
        mVoiceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs for user drags and for setProgress calls from the gesture code alike, so
                // the music volume always follows the bar; flag 0 shows no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
                currentVolume = i;
                mVoiceSeekbar.setProgress(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //亮度调节
        mBrightnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Applies the bar value as window brightness on the same 0 to 255 to 0.0 to 1.0
                // scale used by the brightness gesture.
                currentBrightness = i;
                mBrightnessSeekbar.setProgress(i);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                float f = currentBrightness * (1 / 255.0f);
                lp.screenBrightness = f;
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

    /**
     * Wrapper around the TextureView's SurfaceTexture; it is also handed back to the player after
     * a definition switch resets it.
     */
    private Surface surface;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the new SurfaceTexture and gives it to the player so decoding can draw into it.
        this.surface = new Surface(surface);
        player.setSurface(this.surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Saves the position only when prepared, so a later prepare can seek back to it; an
        // uncreated player returns false.
        try {
            if (player == null) {
                return false;
            }
            if (isPrepared) {
                currentPosition = player.getCurrentPosition();
            }
            // The timer is cancelled before isPrepared goes false so no tick reads the player
            // while it is being reset.
            cancelTimerTask();
            isPrepared = false;
            // Pause, stop and reset run in this order, and their exceptions are swallowed so the
            // Surface is still released below.
            player.pause();//暂停播放
            player.stop();
            player.reset();
        } catch (Exception e) {

        }
        // Releases only the Surface wrapper made in onSurfaceTextureAvailable and clears the field
        // so it isn't reused.
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Dismissed in onCancle, onOk and onDestroy whenever it is set.
     */
    private CustomDialog dialog;
    private String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private int groupPos;
    private int childPo;
    private String course_name;
    private int type;
    private String chapter_id;
    private String chapter_name;
    private String section_id;
    private String section_name;
    private String last_time;
    /**
     * Position in milliseconds shared by the handler ticks, seek actions, surface teardown and
     * definition switches; onPrepared seeks to it whenever it is above 0.
     */
    private long currentPosition;//当前播放位置

    /**
     * One handler for every bound button; the case taken depends on the clicked view's id.
     */
    @OnClick({R.id.iv_full, R.id.tv_definition, R.id.ll_freeWeatch_tiops, R.id.tv_speed, R.id.ll_buy, R.id.iv_stop,R.id.ll_again, R.id.iv_backs, R.id.iv_spetical_more, R.id.tv_buy, R.id.ll_kefu, R.id.iv_close, R.id.tv_coutinue, R.id.iv_activities_more, R.id.iv_coupons_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon leaves full screen only; in portrait it does nothing.
            case R.id.iv_backs:
                if (isfullScreen) {
                    isfullScreen = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            // Only requests the orientation; isfullScreen and the layout change follow in
            // onConfigurationChanged.
            case R.id.iv_full:
                if (isfullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            // Opens the menu only after onPrepared has filled definitionMap; before that the tap
            // does nothing.
            case R.id.tv_definition:
                //点击清晰度
                if (definitionMap != null && definitionMap.size() > 0) {
                    if (currentDefinitionIndex == -1) {
                        // Resolves the default definition's position once, on the first open of
                        // the menu, to highlight its row. Keys and values of the same unmodified
                        // Map iterate in matching order, so this index also points at the right
                        // label in strArr.
                        Integer[] defintionArray = new Integer[0];
                        defintionArray = definitionMap.values().toArray(defintionArray);
                        // 获取当前清晰度指数
                        for (int i = 0; i < defintionArray.length; i++) {
                            if (defintionArray[i] == defaultDefinition) {
                                currentDefinitionIndex = i;
                            }
                        }
                    }
                    // The menu labels are the map's keys in iteration order, the same order used
                    // when resolving the current index above.
                    String[] strArr = new String[0];
                    strArr = definitionMap.keySet().toArray(strArr);
                    if (strArr != null && strArr.length > 0) {
                        List<String> items = new ArrayList<String>();
                        for (int i = 0; i < strArr.length; i++) {
                            items.add(strArr[i]);
                        }
                        showdefinitionMenu(items);
                    }
                }
                break;
            // Cycles the speed index 1, 2, 3, 0, 1, giving 1.5x, 2.0x, 0.5x and back to 1.0x, and
            // does so only once the player is prepared.
            case R.id.tv_speed:
                if (player != null && isPrepared) {
                    if (currSpeed < speeds.length - 1) {
                        currSpeed += 1;
                    } else {
                        currSpeed = 0;
                    }
                    mTvSpeed.setText(speeds[currSpeed] + "X");
                    player.setSpeed((float) speeds[currSpeed]);
                }
                break;
            // Each "more" button opens showPop with its own selector: services 2, activities 1,
            // coupons 3.
            case R.id.iv_spetical_more:
                showPop(2);
                break;
            case R.id.iv_activities_more:
                showPop(1);
                break;
            case R.id.iv_coupons_more:
                showPop(3);
                break;
            // Opens payment for this course, returns to portrait and closes this page; an empty
            // course_id does nothing.
            case R.id.ll_buy:
                if (!TextUtils.isEmpty(course_id)) {
                    Intent intent = new Intent(mContext, Act_Pay.class);
                    intent.putExtra("course_id", course_id);
                    startActivity(intent);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    finish();
                }
                break;
            // The preview-over tip leads to the same payment screen as the buy bar.
            case R.id.ll_freeWeatch_tiops:

                if (!TextUtils.isEmpty(course_id)) {
                    Intent intent = new Intent(mContext, Act_Pay.class);
                    intent.putExtra("course_id", course_id);
                    startActivity(intent);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    finish();
                }
                break;
            // Opens a chat with the course's contact number through the messaging app's URI scheme
            // when that app is installed and the number is above 0; otherwise a toast is shown.
            // Either way, full screen is left.
            case R.id.ll_kefu:
                if (DensityUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
                    if (!TextUtils.isEmpty(bean.getData().getQq()) && Long.parseLong(bean.getData().getQq()) > 0) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + bean.getData().getQq())));
                    } else {
                        ToastUtil.showShortToast(mContext, "老师尚未在线，请稍后重试");
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "您未安装QQ");
                }
                if (isfullScreen) {
                    isfullScreen = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            // The action depends on is_buy: 1 opens study for course types 1 and 2 and shows a
            // toast for others; 0 and 2 open payment with activity_type and close this page; 3
            // opens the order when an order exists.
            case R.id.tv_buy:
                if (bean.getData().getIs_buy() == 1) {
                    if (!TextUtils.isEmpty(bean.getData().getCourse_id())) {
                        if (bean.getData().getType() == 1 || bean.getData().getType() == 2) {
                            Intent intent = new Intent(mContext, Act_CourseStudy.class);
                            intent.putExtra("course_id", bean.getData().getCourse_id());
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToast(mContext, "具体学习地点请咨询客服");
                        }
                    }
                } else if (bean.getData().getIs_buy() == 0 || bean.getData().getIs_buy() == 2) {
                    if (!TextUtils.isEmpty(bean.getData().getCourse_id())) {
                        Intent intent = new Intent(mContext, Act_Pay.class);
                        intent.putExtra("course_id", bean.getData().getCourse_id());
                        intent.putExtra("activity_type", activity_type);
                        startActivity(intent);
                        finish();
                    }
                } else if (bean.getData().getIs_buy() == 3) {
                    // An order_id of "0" means no order exists yet, so payment opens instead of
                    // order details.
                    if (!bean.getData().getOrder_id().equals("0")) {
                        Intent intent = new Intent(mContext, Act_OrderDetail.class);
                        intent.putExtra("order_id", bean.getData().getOrder_id());
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(bean.getData().getCourse_id())) {
                            Intent intent = new Intent(mContext, Act_Pay.class);
                            intent.putExtra("course_id", bean.getData().getCourse_id());
                            intent.putExtra("activity_type", activity_type);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                break;
            // Resumes at last_time seconds: "2" gives Math.round(2.0) * 1000 = 2000 ms. The seek
            // runs now if prepared; otherwise onPrepared seeks to currentPosition later.
            case R.id.tv_coutinue:
                mLlRecord.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(last_time)) {
                    double time = Double.parseDouble(last_time);
                    if (time > 0) {
                        currentPosition = Math.round(time) * 1000;
                        if (isPrepared) {
                            // 根据拖动的进度改变播放时间。
                            player.seekTo(currentPosition);
                            // 2000 ms of a 600000 ms video with max 100 gives 2000 * 100 / 600000
                            // = 0 in long arithmetic, so the bar shows 0.
                            int second = (int) (currentPosition * 100 / player.getDuration() * mSeekbar.getMax()) / 100;
                            mSeekbar.setProgress(second);
                        }
                    }
                }
                break;
            case R.id.iv_close:
                mLlRecord.setVisibility(View.GONE);
                break;

            // Toggles play and pause by the player's real state, keeps isPlaying in step for
            // lifecycle restores and swaps the icon.
            case R.id.iv_stop:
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
            // Replays from the start: it re-enables the touches disabled when a preview ends,
            // seeks to 0 and hides the preview-over layer.
            case R.id.ll_again:
                //再看一次
                if (!isPrepared) {
                    return;
                }
                isPlaying = true;
                mTvPalyVideo.setEnabled(true);
                player.start();
                currentPosition = 0;
                player.seekTo(currentPosition);
                mIvStop.setImageResource(R.mipmap.video_icon_pause);
                mLlFreeWeatch.setVisibility(View.GONE);
                break;
        }
    }

    //播放清晰度
    private void showdefinitionMenu(List<String> items) {
        // A focusable 300 dp wide, full-height popup slides in at the bottom right and lists the
        // labels; the current index is highlighted.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_definition, null);
        PopupWindow definitionWindow = new PopupWindow(view, DensityUtil.dip2px(mContext, 300), ViewGroup.LayoutParams.MATCH_PARENT, true);
        definitionWindow.setAnimationStyle(R.style.popwinright_anim_style);
        definitionWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.popbg1));
        View rootView = getLayoutInflater().inflate(
                R.layout.act_videoplaying, null);
        definitionWindow.showAtLocation(rootView,
                Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycleview);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(new BaseRecyclerAdapter<String>(mContext, items, R.layout.item_definition) {
            @Override
            protected void bindData(CommonViewHolder holder, final String data, final int position) {
                final TextView name = (TextView) holder.getView(R.id.tv_name);
                name.setText(data);
                // Rows are matched against currentDefinitionIndex by position, so the highlight
                // follows the label order of definitionMap's keys.
                if (currentDefinitionIndex == position) {
                    name.setBackgroundColor(mContext.getResources().getColor(R.color.pink1));
                } else {
                    name.setBackground(null);
                }
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Tapping the current definition does nothing. Otherwise the menu
                            // refreshes and closes, and the position and play state are saved for
                            // onPrepared before the player is reset, given the surface again and
                            // switched to the chosen definition id.
                            if (currentDefinitionIndex != position) {
                                mBufferProgressBar.setVisibility(View.VISIBLE);
                                currentDefinitionIndex = position;
                                notifyDataSetChanged();
                                mTvDefinition.setText(data);

                                if (definitionWindow != null) {
                                    definitionWindow.dismiss();
                                }
                                if (isPrepared) {
                                    currentPosition = player.getCurrentPosition();
                                    if (player.isPlaying()) {
                                        isPlaying = true;
                                    } else {
                                        isPlaying = false;
                                    }
                                }
                                // Marking the player unprepared first makes timer ticks, touches
                                // and seeks ignore it until onPrepared runs again.
                                isPrepared = false;
                                player.reset();
                                player.setSurface(surface);
                                player.setDefinition(getApplicationContext(), definitionMap.get(data));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, back returns to portrait; otherwise it finishes the page. Returning
        // false in both cases stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isfullScreen) {
                isfullScreen = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPlayError(DreamwinException e) {
        // Shows the error message on the main thread, then turns off HTTPS playback on the player.
        runThread(e.getMessage());
        player.setHttpsPlay(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait brings back the page content, the contact bar, the toolbar and the full-screen
        // button, and hides the top bar and the speed and definition controls.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mDinatorlayout.setVisibility(View.VISIBLE);
            mKefuss.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.VISIBLE);
            mLlTop.setVisibility(View.GONE);
            isfullScreen = false;
            mLlSpeedDefinition.setVisibility(View.GONE);
            mIvFull.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            // Landscape hides the page content and goes full screen around the video, then shows
            // the controls with the 5-second auto-hide.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mDinatorlayout.setVisibility(View.GONE);
            mKefuss.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            mLlTop.setVisibility(View.VISIBLE);
            isfullScreen = true;
            mLlSpeedDefinition.setVisibility(View.VISIBLE);
            mIvFull.setVisibility(View.GONE);
            setLayoutVisibility(View.VISIBLE, true);
        }
    }


    /***
     * 开始时间任务
     ***/
    private TimerTask timerTask;
    private Timer timer;

    /**
     * Cancels any earlier timer first so only one ticks, then sends message 0 to playerHandler
     * every 1000 ms starting at once.
     */
    private void initTimeTask() {
        cancelTimerTask();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the Timer thread; they post nothing while unprepared, so the
                // handler never reads a player that is being reset.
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
     * Each tick refreshes the played-time label and the seek bar from the player's position, and
     * stops a free preview at its limit.
     */
    Handler playerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            currentPosition = player.getCurrentPosition();

            long duration = player.getDuration();
            // A duration of 0 or less means the length is unknown, so nothing is updated.
            if (duration > 0) {
                String second = DensityUtil.millsecondsToMinuteSecondStr(player.getCurrentPosition());
                mTvPlaytime.setText(second);
                if (isPrepared && player != null) {
                    if (isFree) {
                        // Past the preview limit, the position is pinned to freeWatchTime, the
                        // player is paused, touches on the video are disabled and the preview-over
                        // layer appears. For example, a 60000 ms limit on a 600000 ms video sets
                        // the bar to 10 with max 100.
                        if (freeWatchTime > 0 && currentPosition > freeWatchTime) {
                            currentPosition = freeWatchTime;
                            int second1 = (int) (currentPosition * (long) mSeekbar.getMax() / duration);
                            player.seekTo(freeWatchTime); // 定位到试看结束
                            mSeekbar.setProgress(second1);
                            player.pause();
                            mLlFreeWeatch.setVisibility(View.VISIBLE);
                            mIvStop.setImageResource(R.mipmap.video_icon_play);
                            mTvPalyVideo.setEnabled(false);
                            isPlaying = false;
                        } else {
                            //正常情况下的播放
                            int second1 = (int) (currentPosition * (long) mSeekbar.getMax() / duration);
                            mSeekbar.setProgress(second1);
                            //设置播放进度条目
                        }
                    } else {
                        //正常情况下的播放
                        int second1 = (int) (currentPosition * (long) mSeekbar.getMax() / duration);
                        mSeekbar.setProgress(second1);
                        //设置播放进度条目
                    }

                }
            }
        }
    };

    /***
     * 隐藏界面
     ***/

    private Runnable hidePlayRunnable = new Runnable() {

        // Hides the progress bar and preview tip and clears isDisplay; posted 5 seconds after
        // showing, dragging or touching.
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    /**
     * Hides the resume prompt; it is scheduled by hideRecord 5 seconds after the call.
     */
    private Runnable hideRecordRunnable = new Runnable() {
        @Override
        public void run() {
            mLlRecord.setVisibility(View.GONE);
            playerHandler.removeCallbacks(hideRecordRunnable);
        }
    };

    /**
     * Hides the volume panel 3 seconds after a volume gesture step.
     */
    private Runnable VoiceRunnable = new Runnable() {  //声音调节隐藏
        @Override
        public void run() {
            mLlVoice.setVisibility(View.GONE);
            playerHandler.removeCallbacks(VoiceRunnable);
        }
    };

    /**
     * Hides the brightness panel 3 seconds after a brightness gesture step.
     */
    private Runnable BrightnessRunnable = new Runnable() {//亮度调节隐藏
        @Override
        public void run() {
            mLlBrightness.setVisibility(View.GONE);
            playerHandler.removeCallbacks(BrightnessRunnable);
        }
    };

    /****
     * 一些生命周期控制
     ******/
    @Override
    protected void onPause() {
        // When prepared, it records whether the video was playing so onResume can restart it, then
        // pauses. Before preparation it sets isFreeze so onPrepared won't start playback in the
        // background.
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
        // After a pause that happened before preparation, playback restarts if the player is now
        // prepared. In both cases the saved isPlaying flag decides.
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared && isPlaying) {
                player.start();
            }
        } else {
            if (isPlaying && isPrepared) {
                player.start();
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in order: stop events, stop the timer, drop pending runnables and the
        // handler, close the dialog, allow the screen to sleep, then release the player.
        EventBus.getDefault().unregister(this);
        cancelTimerTask();
        playerHandler.removeCallbacksAndMessages(null);
        playerHandler = null;
        if (dialog != null) {
            dialog.dialogDismiss();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    /*****
     * 延时隐藏控制栏
     *****/
    private void hide() {
        // Posts a hide without removing earlier ones; resetHideDelayed removes first so only the
        // latest delay counts.
        playerHandler.postDelayed(hidePlayRunnable, 5000);
    }

    private void hideRecord() {
        playerHandler.postDelayed(hideRecordRunnable, 5000);
    }

    /*****
     * 重置隐藏界面
     *****/
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 5000);
    }

    /*****
     * 取消时间定时任务执行
     ******/

    private void cancelTimerTask() {
        // Cancelling both the task and its Timer stops further ticks and ends the timer's thread.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /****************************
     * 一些播放器的回调
     *****/

    /**
     * 监听缓冲进度
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Callbacks arriving after destroy are ignored; the buffer percent is written directly as
        // the seek bar's secondary progress.
        if (isDestroyed()) {
            return;
        }
        mSeekbar.setSecondaryProgress(percent);
    }

    private boolean isOver = false;

    /**
     * 播放完毕回调
     */
    @Override
    public void onCompletion(IMediaPlayer model) {
        // On completion the play icon is restored. If the player isn't prepared the page closes;
        // otherwise, unless it is a free preview, isOver is set.
        if (isDestroyed()) {
            return;
        }

        //设置播放暂停图标
        mIvStop.setImageResource(R.mipmap.video_icon_play);
        //播放完毕
        if (player == null || !isPrepared) {
            finish();
        } else {
            if (!isFree) {
                isOver = true;
            }

        }
    }

    /**
     * 设置播放异常监听
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Returns false so the error isn't marked as handled by this listener.
        return false;
    }

    /**
     * 设置播放信息监听
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Shows the buffering spinner when buffering starts during playback and hides it when
        // buffering ends; other info codes are ignored.
        if (isDestroyed()) {
            return false;
        }
        switch (what) {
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

    /**
     * 播放准备就绪
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (isDestroyed()) {
            return;
        }
        // Marks the player ready and hides the spinner, then starts or holds playback depending on
        // isFreeze and isPlaying.
        isPrepared = true;
        mBufferProgressBar.setVisibility(View.GONE);
        // When not frozen, a false isPlaying still calls start then pause, leaving the video
        // paused at its start; when frozen, neither is called.
        if (!isFreeze) { // 准备就绪播放
            if (isPlaying) {
                mp.start();
            } else {
                player.start();
                player.pause();
            }
        }
        // Restores a saved position, for example after a definition switch, a surface rebuild or
        // the resume prompt.
        if (currentPosition > 0) {
            player.seekTo(currentPosition);
        }
        // The definition map is read from the prepared player before the total time label and the
        // tick timer are set up.
        definitionMap = player.getDefinitions();
        String time = DensityUtil.millsecondsToMinuteSecondStr(player.getDuration());
        if (!TextUtils.isEmpty(time)){
            mTvTotaltime.setText(time);
        }
        // Starts the one-second progress ticks and schedules the first auto-hide of the controls.
        initTimeTask();
        hide();
    }

    /**
     * 对话框取消
     */
    @Override
    public void onCancle() {
        // Cancel only closes the dialog if one exists.
        if (dialog != null) {
            dialog.dialogDismiss();
        }
    }
    /**
     * 对话框确定
     */
    @Override
    public void onOk() {
        // After closing the dialog, a free preview finishes the page, and so does a non-free video
        // whose player isn't prepared; a prepared non-free video stays open.
        if (dialog != null) {
            dialog.dialogDismiss();
            if (!isFree) {
                if (player == null || !isPrepared) {
                    finish();
                } else {
                    if (mSeekbar.getProgress() != mSeekbar.getMax()) {
                        float decimal = (float) mSeekbar.getProgress() / mSeekbar.getMax();
                        String result = DensityUtil.getdecimal(decimal, "0.00");
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**************
     * 控制栏显示和隐藏
     *********/
    private void setLayoutVisibility(int visibility, boolean isShowCountTime) {
        // Does nothing before the player exists. When showing, it sets isDisplay and schedules the
        // 5-second auto-hide; when hiding, it cancels any pending hide.
        if (player == null) {
            return;
        }
        isDisplay = isShowCountTime;
        playerHandler.removeCallbacks(hidePlayRunnable);
        if (isShowCountTime) {
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
        mLlProgressbar.setVisibility(visibility);
        // In a free preview the tip follows the controls only if a preview limit is set; otherwise
        // the tip stays hidden.
        if (isFree) {
            if (freeWatchTime > 0) {
                mLlFreeWeatchTiops.setVisibility(visibility);
            } else {
                mLlFreeWeatchTiops.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Posts the toast to the main thread whichever thread calls this.
     */
    private void runThread(final String name) {
        runOnUiThread(new Runnable() {
            public void run() {
                ToastUtil.showShortToast(mContext, name);
            }
        });

    }

    /**
     * Binds one activity tag name per item for the horizontal strip on the main page.
     */
    private class MyAdapter extends BaseRecyclerAdapter<CourseDetailBean.DataBean.AcTagListBean> {
        public MyAdapter(Context context, List<CourseDetailBean.DataBean.AcTagListBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, CourseDetailBean.DataBean.AcTagListBean data, int position) {
            holder.setText(R.id.tv_name, data.getTag_name());
        }
    }

    /**
     * Binds one coupon price per item with a currency sign; an empty price shows "".
     */
    private class CouponMoneyAdapter extends BaseRecyclerAdapter<CourseDetailBean.DataBean.ActivityBean.CouponsInfoBean> {
        public CouponMoneyAdapter(Context context, List<CourseDetailBean.DataBean.ActivityBean.CouponsInfoBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, CourseDetailBean.DataBean.ActivityBean.CouponsInfoBean data, int position) {
            if (!TextUtils.isEmpty(data.getPrice())) {
                holder.setText(R.id.tv_money, "￥" + data.getPrice());
            } else {
                holder.setText(R.id.tv_money, "");
            }
        }
    }

    /**
     * 友盟分享
     */
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // On a successful share, shows a toast on the main thread and reports the platform to the
        // server; platforms other than the three listed are not reported.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                    // Each SHARE_MEDIA value maps to the share_type code sent by sharePostData.
                    switch (platform) {
                        case WEIXIN:
                            sharePostData("wx");
                            break;
                        case WEIXIN_CIRCLE:
                            sharePostData("pyq");
                            break;
                        case QQ:
                            sharePostData("qq");
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, final Throwable t) {
            // Logs and shows the throwable's message when present, then always shows the failure
            // toast.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (t != null) {
                        Toast.makeText(mContext, "throw:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share only shows a toast; nothing is sent to the server.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
                }
            });

        }
    };

    //分享后服务器统计
    private void sharePostData(String shareType) {
        // Records a share_course share of the given platform type for the current user, sending
        // the token as a Bearer header.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.SHARECOUPONS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", "share_course")
                .addParams("share_type", shareType)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Only failures show the server message; a 200 response stays silent.
                        if (baseBean.getStatus_code() != 200) {
                            ToastUtil.showShortToast(mContext, baseBean.getMessage());
                        }
                    }
                });
    }
}
