/*
 * Runs one question session of four kinds, chosen by the integer "type" extra. initData reads only
 * that kind's extras and posts to a matching endpoint, and the returned questions become one
 * ViewPager page each plus a final answer-summary page. A main-thread Handler drives a clock kept
 * in the shared field time: it counts up for untimed sessions and counts down for timed practice
 * and mock exams, submitting automatically when the countdown reaches zero. Every submission first
 * rebuilds map from each question's user_answer, then posts it through postPaper, or through
 * postPaper1 for type 4; on success it opens a result screen or finishes. Answer-card popups and
 * CustomDialog callbacks all report back here and steer navigation, exit and confirmation through
 * these same fields.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.AnswerCardAdapter;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.fragment.Frg_Practice;
import com.zg.bwky.fragment.Frg_Practice_Answer;
import com.zg.bwky.fragment.Frg_Practice_Answer1;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.SetTooBarHeightUtil;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.AnswerCardPopupWindow;
import com.zg.bwky.widget.CommonPopupWindow;
import com.zg.bwky.widget.CustomDialog;
import com.zg.bwky.widget.CustomGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for question pages, both answer-page classes and every CustomDialog it
 * creates, so all of them call back into this one instance. Because one onCancle/onOk pair serves
 * three dialogs, the callbacks tell them apart by which dialog field is non-null.
 */
public class Act_Start_Practice extends BaseActivity implements Frg_Practice.onPagerSelect
        , CustomDialog.onItemClickListener, Frg_Practice_Answer.onSubmitListener,
        Frg_Practice_Answer1.onSubmitListener1 {
    /**
     * Views bound by ButterKnife annotations to ids in the activity layout; they are used from
     * initView onward.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    /**
     * Rest popup behind the time area; it is inflated on the first tap and reused on later taps.
     */
    private CommonPopupWindow popupWindow;
    /**
     * backDialog, cardDialog and autoPostDialog are each non-null while their dialog is the one in
     * play; onCancle and onOk test these fields to know which dialog was answered.
     */
    private CustomDialog backDialog;
    private CustomDialog cardDialog;
    private CustomDialog autoPostDialog;
    /**
     * Selects the load request in initData, the answer-page class, the card layout, the submit
     * endpoint and the result screen; a value other than 1 to 4 loads nothing.
     */
    private int type;//练习类型//1 每日一练/章节 2 计算机模拟 3 历年真题 4 模拟考试
    /**
     * Sent with the type 2 and type 4 load requests and with the mock-exam submission.
     */
    private int cate_type;//分类
    /**
     * Question pages in list order followed by exactly one answer page, so once loaded its size is
     * the question count plus one; the pager, onSelect and the scroll listener all rely on that
     * layout.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Questions from the last successful load. Each page gets its own element, and user_answer on
     * these elements is what every submission path reads.
     */
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans;
    private String subjectName = "";
    /**
     * Question id, as a string, mapped to the user's answer, or to an empty string when
     * unanswered. Insertion order follows shitiBeans. Each submission path replaces it wholesale
     * and serializes it as JSON into the request.
     */
    private Map<String, String> map = new LinkedHashMap<>();
    private String cate_id = "";//分类
    private String exam_type = "";
    private String zhenti_id = "";//真题id
    private String kemu_id = "";//科目id
    private String zhenti_num = "";//真题期数
    private String nianfen = "";//年份
    private long mokao_id;//模拟考试id
    private long startTime;//开始时间
    /**
     * When positive, the gap between this value and the current time becomes the starting count of
     * the mock-exam countdown.
     */
    private long endTime;//结束时间
    /**
     * Minutes. For type 1 with a non-empty exam_type, a positive value becomes a countdown of
     * exam_time*60 seconds. For type 1, any positive value also blocks the rest popup.
     */
    private int exam_time;//0、不限时间；其他值，表示时间
    /**
     * Set when the automatic-submission dialog is shown.
     */
    private boolean isAuto;//考试结束，系统提交
    /**
     * Score string from the load response, forwarded to the computer-simulation result screen.
     */
    private String totle_score;
    /**
     * Answer-card popup currently shown; it is replaced each time a card opens and dismissed after
     * a successful submission.
     */
    private CommonPopupWindow commonPopupWindow;
    /**
     * True while the pager rests on the final answer page; the card button does nothing then.
     */
    private boolean isLast;
    /**
     * Read from preferences once and sent as project_id with every load and submit request.
     */
    private int mProject_id;

    /**
     * Turns on the immersive bar. From Lollipop on, it moves the title bar down by the toolbar
     * height, treated as dp and converted to pixels, so the bar clears the top inset.
     */
    @Override
    public void initView() {
        setImmBar(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mRlTitlebar.getLayoutParams();
            params1.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mRlTitlebar.setLayoutParams(params1);
        }
    }

    /**
     * Reads only the extras the chosen type needs, then starts that type's request. getStringExtra
     * returns null for a missing extra, so cate_id and exam_type fall back to empty strings; later
     * emptiness checks and request params use them.
     */
    @Override
    public void initData() {
        mProject_id = SPhelper.getInt("project_ids");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            cate_id = getIntent().getStringExtra("cate_id");
            if (cate_id==null){
                cate_id="";
            }
            exam_type = getIntent().getStringExtra("exam_type");
            exam_time = getIntent().getIntExtra("exam_time", 0);
            if (exam_type == null) {
                exam_type = "";
            }
            getData();
        } else if (type == 2) {
            cate_type = getIntent().getIntExtra("cate_type", 0);
            getData1();
        } else if (type == 3) {
            zhenti_id = getIntent().getStringExtra("zhenti_id");
            kemu_id = getIntent().getStringExtra("kemu_id");
            zhenti_num = getIntent().getStringExtra("zhenti_num");
            nianfen = getIntent().getStringExtra("nianfen");
            getData2();
        } else if (type == 4) {
            // Long and int extras read as 0 when absent.
            mokao_id = getIntent().getLongExtra("mokao_id", 0);
            cate_type = getIntent().getIntExtra("cate_type", 0);
            startTime = getIntent().getLongExtra("startTime", 0);
            endTime = getIntent().getLongExtra("endTime", 0);
            getData3();
        }
    }

    /**
     * Keeps the card icon and isLast in step with the pager while it scrolls.
     */
    @Override
    public void initListener() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (fragments != null && fragments.size() > 0) {
                    // onPageScrolled reports the page at the left edge, so this index is reached
                    // only once the answer page is fully in view. For example, with 10 questions
                    // there are 11 pages, and isLast turns true at position 10.
                    if (position == fragments.size() - 1) {
                        isLast = true;
                        mIvCard.setImageResource(R.mipmap.icon_dtka_no);
                    } else {
                        isLast = false;
                        mIvCard.setImageResource(R.mipmap.icon_dtka);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles the three title-bar taps: card, back and clock.
     */
    @OnClick({R.id.iv_back, R.id.ll_time, R.id.iv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                // The card is not offered on the answer page. Type 1 uses the single-grid card,
                // and every other type uses the card grouped by question kind.
                if (isLast) {

                } else {
                    if (type == 1) {
                        showCard();
                    } else {
                        showCard1();
                    }
                }
                break;
            case R.id.iv_back:
                showDialog();
                break;
            case R.id.ll_time:
                // The rest popup is only offered while the clock counts up. Mock exams and type 1
                // practice with a time limit ignore the tap.
                if (type == 4) {

                } else {
                    if (type == 1 && exam_time > 0) {

                    } else {
                        // Stops the count-up clock before showing the popup; tapping the popup's
                        // layout posts the runnable again and resumes counting from the same
                        // value.
                        mHandler.removeCallbacks(mTimerRunnable);
                        showPop();
                    }
                }
                break;
        }
    }


    /**
     * Creates the rest popup on first use, anchored to the time area, and reuses it afterwards.
     * The only resume path is the layout tap wired here, which dismisses the popup and restarts
     * mTimerRunnable at once.
     */
    private void showPop() {
        if (popupWindow == null) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_rest, null);
            popupWindow = new CommonPopupWindow(mContext, inflate, mLlTime);
            popupWindow.showPop();
            LinearLayout ll_layout = inflate.findViewById(R.id.ll_layout);
            ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismissPop();
                    mHandler.postDelayed(mTimerRunnable, 0);
                }
            });
        } else {
            popupWindow.showPop();
        }
    }

    /**
     * Seconds shared by all three runnables and by the result screens. It holds elapsed time while
     * counting up and remaining time while counting down.
     */
    private int time;
    /**
     * Created during activity construction, so it posts to the main thread and the runnables may
     * update views directly.
     */
    Handler mHandler = new Handler();
    /**
     * Count-up clock. It shows time, then increments it and reposts itself every second, so the
     * text lags the counter by one. For example, after 65 runs the text reads 01:04 while time is
     * 65.
     */
    Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            mTvTime.setText(getTime());
            time += 1;
            mHandler.postDelayed(mTimerRunnable, 1000);
        }
    };
    /**
     * Mock-exam countdown. Each second it decrements time and shows it. When time is no longer
     * positive it stops reposting, collects every answer and submits once through postPaper1 with
     * isAuto true. If time starts at zero or below, the first run submits at once.
     */
    Runnable mModelCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                time--;
                mTvTime.setText(getTime());
                mHandler.postDelayed(mModelCountdownRunnable, 1000);
            } else {
                // A fresh map captures the answers as they stand at time-out, with unanswered
                // questions sent as empty strings.
                map = new LinkedHashMap<>();
                if (shitiBeans != null && shitiBeans.size() > 0) {
                    for (int i = 0; i < shitiBeans.size(); i++) {
                        if (TextUtils.isEmpty(shitiBeans.get(i).getUser_answer())) {
                            map.put(shitiBeans.get(i).getTi_id() + "", "");
                        } else {
                            map.put(shitiBeans.get(i).getTi_id() + "", shitiBeans.get(i).getUser_answer());
                        }
                    }
                }
                postPaper1(true);
            }
        }
    };
    /**
     * Countdown for timed type 1 practice. It behaves like the mock-exam countdown, but on
     * reaching zero it submits through postPaper instead.
     */
    Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                time--;
                mTvTime.setText(getTime());
                mHandler.postDelayed(mCountdownRunnable, 1000);
            } else {
                map = new LinkedHashMap<>();
                if (shitiBeans != null && shitiBeans.size() > 0) {
                    for (int i = 0; i < shitiBeans.size(); i++) {
                        if (TextUtils.isEmpty(shitiBeans.get(i).getUser_answer())) {
                            map.put(shitiBeans.get(i).getTi_id() + "", "");
                        } else {
                            map.put(shitiBeans.get(i).getTi_id() + "", shitiBeans.get(i).getUser_answer());
                        }
                    }
                }
                postPaper();
            }
        }
    };

    /**
     * Formats time as two-digit minutes and seconds. For example, 125 gives min 2 and sec 5, so
     * "02:05". Minutes are not capped, so 6000 gives "100:00", and zero or a negative value shows
     * "00:00".
     */
    private String getTime() {
        if (time > 0) {
            int min = time / 60;
            // Remainder after whole minutes, always 0 to 59 for positive time.
            int sec = time - min * 60;
            String t1;
            if (min < 10) {
                t1 = "0" + min;
            } else {
                t1 = min + "";
            }
            String t2;
            if (sec < 10) {
                t2 = "0" + sec;
            } else {
                t2 = sec + "";
            }
            return t1 + ":" + t2;
        }
        return "00:00";
    }

    /**
     * Removes every pending clock runnable, so none reposts itself or writes to mTvTime after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTimerRunnable);
        mHandler.removeCallbacks(mModelCountdownRunnable);
        mHandler.removeCallbacks(mCountdownRunnable);
    }

    /**
     * Loads type 1 questions, sending cate_id and exam_type as read from the intent, empty when
     * they were absent.
     */
    private void getData() {
        Log.d("Act_Start_PracticeES", "user_id：" + SPhelper.getString("userid") + "cate_id:" + cate_id + "exam_type:" + exam_type+"project_id:"+mProject_id);
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.EVERYDAYPRICTICE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("cate_id", cate_id)
                .addParams("exam_type", exam_type)
                .addParams("project_id", mProject_id+"")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_Start_PracticeES", response);
                        try {
                            // A parse failure or missing data throws into the catch below, which
                            // only logs and shows a toast; no pages or clock are set up then.
                            SubjectBean bean = JSONObject.parseObject(response, SubjectBean.class);
                            if (bean.getStatus_code() == 200) {
                                // The title replaces subjectName only when non-empty; otherwise
                                // subjectName keeps its initial value.
                                if (!TextUtils.isEmpty(bean.getData().getTitle())) {
                                    subjectName = bean.getData().getTitle();
                                }
                                shitiBeans = bean.getData().getShiti();
                                // An empty or missing list leaves the pager without an adapter and
                                // starts no clock.
                                if (shitiBeans != null && shitiBeans.size() > 0) {
                                    for (int i = 0; i < shitiBeans.size(); i++) {
                                        // Each page gets its index and the total count. This
                                        // activity is its pager-select listener, so answering on a
                                        // page advances the pager through onSelect.
                                        Frg_Practice fragment = new Frg_Practice(shitiBeans.get(i), i
                                                , shitiBeans.size(), subjectName);
                                        fragment.setPagerSelect(Act_Start_Practice.this);
                                        fragments.add(fragment);
                                    }
                                    // The answer page goes after the last question and receives
                                    // the whole list; its submit comes back through onSubmit.
                                    Frg_Practice_Answer answer_fragment = new
                                            Frg_Practice_Answer(shitiBeans, subjectName);
                                    answer_fragment.setOnSubmitListener(Act_Start_Practice.this);
                                    fragments.add(answer_fragment);
                                    mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));
                                    // Practice with an exam_type and a time limit counts down.
                                    // Otherwise it counts up.
                                    if (!TextUtils.isEmpty(exam_type) && exam_time > 0) {
                                        // exam_time is in minutes. For example, 30 gives 1800
                                        // seconds, and the first tick decrements before showing,
                                        // so the clock first reads 29:59.
                                        time = exam_time * 60;
                                        mHandler.postDelayed(mCountdownRunnable, 0);
                                    } else {
                                        mHandler.postDelayed(mTimerRunnable, 0);
                                    }
                                }
                            } else {
                                ToastUtil.showShortToast(mContext, bean.getMessage());
                            }
                        } catch (Exception e) {
                            Log.e("Act_Start_PracticeES", "load failed", e);
                            ToastUtil.showShortToast(mContext, "数据加载失败");
                        }

                    }
                });
    }

    /**
     * Loads type 2 questions by cate_type. Unlike type 1, it also keeps totle_score, uses
     * Frg_Practice_Answer1 (whose submit arrives through onSubmit1) and always counts up.
     */
    private void getData1() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.COMPUTEREXAM)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("cate_type", cate_type + "")
                .addParams("project_id", mProject_id+"")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_Start_PracticeES", response);
                        try {
                            SubjectBean bean = JSONObject.parseObject(response, SubjectBean.class);
                            if (bean.getStatus_code() == 200) {
                                if (!TextUtils.isEmpty(bean.getData().getTitle())) {
                                    subjectName = bean.getData().getTitle();
                                }
                                shitiBeans = bean.getData().getShiti();
                                totle_score = bean.getData().getTotle_score();
                                if (shitiBeans != null && shitiBeans.size() > 0) {
                                    for (int i = 0; i < shitiBeans.size(); i++) {
                                        Frg_Practice fragment = new Frg_Practice(shitiBeans.get(i), i
                                                , shitiBeans.size(), subjectName);
                                        fragment.setPagerSelect(Act_Start_Practice.this);
                                        fragments.add(fragment);
                                    }
                                    Frg_Practice_Answer1 answer_fragment = new
                                            Frg_Practice_Answer1(shitiBeans, subjectName);
                                    answer_fragment.setOnSubmitListener(Act_Start_Practice.this);
                                    fragments.add(answer_fragment);
                                    mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));
                                    mHandler.postDelayed(mTimerRunnable, 0);
                                }
                            } else {
                                ToastUtil.showShortToast(mContext, bean.getMessage());
                            }
                        } catch (Exception e) {
                            Log.e("Act_Start_PracticeES", "load failed", e);
                            ToastUtil.showShortToast(mContext, "数据加载失败");
                        }
                    }
                });
    }

    /**
     * Loads type 3 questions by kemu_id and zhenti_id. zhenti_num and nianfen are sent only at
     * submission. Page building and the count-up clock match the type 2 path.
     */
    private void getData2() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ZHENTIPAGER)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("kemu_id", kemu_id)
                .addParams("zhenti_id", zhenti_id)
                .addParams("project_id", mProject_id+"")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_Start_PracticeES", response);
                        try {
                            SubjectBean bean = JSONObject.parseObject(response, SubjectBean.class);
                            if (bean.getStatus_code() == 200) {
                                if (!TextUtils.isEmpty(bean.getData().getTitle())) {
                                    subjectName = bean.getData().getTitle();
                                }
                                shitiBeans = bean.getData().getShiti();
                                totle_score = bean.getData().getTotle_score();
                                if (shitiBeans != null && shitiBeans.size() > 0) {
                                    for (int i = 0; i < shitiBeans.size(); i++) {
                                        Frg_Practice fragment = new Frg_Practice(shitiBeans.get(i), i
                                                , shitiBeans.size(), subjectName);
                                        fragment.setPagerSelect(Act_Start_Practice.this);
                                        fragments.add(fragment);
                                    }
                                    Frg_Practice_Answer1 answer_fragment = new
                                            Frg_Practice_Answer1(shitiBeans, subjectName);
                                    answer_fragment.setOnSubmitListener(Act_Start_Practice.this);
                                    fragments.add(answer_fragment);
                                    mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));
                                    mHandler.postDelayed(mTimerRunnable, 0);
                                }
                            } else {
                                ToastUtil.showShortToast(mContext, bean.getMessage());
                            }
                        } catch (Exception e) {
                            Log.e("Act_Start_PracticeES", "load failed", e);
                            ToastUtil.showShortToast(mContext, "数据加载失败");
                        }
                    }
                });
    }

    /**
     * Loads type 4 questions for mokao_id and cate_type. It builds the same pages as types 2 and
     * 3, then starts the mock-exam countdown instead of a count-up clock.
     */
    private void getData3() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.MODELSTART)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("mokao_id", mokao_id + "")
                .addParams("cate_type", cate_type + "")
                .addParams("project_id", mProject_id+"")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_Start_PracticeES", response);
                        try {
                            SubjectBean bean = JSONObject.parseObject(response, SubjectBean.class);
                            if (bean.getStatus_code() == 200) {
                                if (!TextUtils.isEmpty(bean.getData().getTitle())) {
                                    subjectName = bean.getData().getTitle();
                                }
                                shitiBeans = bean.getData().getShiti();
                                totle_score = bean.getData().getTotle_score();
                                if (shitiBeans != null && shitiBeans.size() > 0) {
                                    for (int i = 0; i < shitiBeans.size(); i++) {
                                        Frg_Practice fragment = new Frg_Practice(shitiBeans.get(i), i
                                                , shitiBeans.size(), subjectName);
                                        fragment.setPagerSelect(Act_Start_Practice.this);
                                        fragments.add(fragment);
                                    }
                                    Frg_Practice_Answer1 answer_fragment = new
                                            Frg_Practice_Answer1(shitiBeans, subjectName);
                                    answer_fragment.setOnSubmitListener(Act_Start_Practice.this);
                                    fragments.add(answer_fragment);
                                    mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));

                                    if (endTime > 0) {
                                        // The difference is cast to int and used as remaining
                                        // seconds by the countdown. For example, a gap of 3600
                                        // first shows 59:59. When endTime is not positive, time
                                        // keeps the value it already held.
                                        time = (int) (endTime - DensityUtil.getCurrTime());
                                    }
                                    mHandler.postDelayed(mModelCountdownRunnable, 0);
                                }
                            } else {
                                ToastUtil.showShortToast(mContext, bean.getMessage());
                            }
                        } catch (Exception e) {
                            Log.e("Act_Start_PracticeES", "load failed", e);
                            ToastUtil.showShortToast(mContext, "数据加载失败");
                        }
                    }
                });
    }

    /**
     * Called by a question page after an answer is given. The bounds check keeps the position
     * within the built pages. The page turns 500 ms later to position + 1.
     */
    @Override
    public void onSelect(final int position) {
        if (fragments != null && fragments.size() > 0) {
            if (position < fragments.size()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // size() - 2 is the last question's index. Leaving it for the answer page
                        // first broadcasts the current questions as JSON under "selectpage"; with
                        // 10 questions and 11 pages, that happens at position 9.
                        if (position == fragments.size() - 2) {
                            EventBus.getDefault().post(new MessageEvent("selectpage", JSON.toJSONString(shitiBeans)));
                        }
                        mViewpager.setCurrentItem(position + 1);
                    }
                }, 500);
            }
        }
    }

    /**
     * Type 1 answer card: a single grid over all questions, where grid item i maps straight to
     * pager page i. Each call inflates a new popup and stores it in commonPopupWindow.
     */
    private void showCard() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_answercard, null);
        commonPopupWindow = new AnswerCardPopupWindow(mContext, view, mIvCard);
        commonPopupWindow.showPop();
        TextView tv_subject_name = view.findViewById(R.id.tv_subject_name);
        tv_subject_name.setText(subjectName);
        GridView gridview = view.findViewById(R.id.gridview);
        if (shitiBeans != null && shitiBeans.size() > 0) {
            // Without questions the grid gets no adapter, so there are no items to tap.
            gridview.setAdapter(new AnswerCardAdapter(mContext, shitiBeans));
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (commonPopupWindow != null) {
                    commonPopupWindow.dismissPop();
                    mViewpager.setCurrentItem(i);
                }
            }
        });
        // The back and submit buttons share listener, which tells them apart by view id.
        view.findViewById(R.id.iv_back).setOnClickListener(listener);
        view.findViewById(R.id.tv_sumit).setOnClickListener(listener);
    }

    /**
     * Grouped answer card for types 2 to 4. Questions are split by ti_type into four grids, and
     * each grid's adapter also receives the combined size of the groups before it as its third
     * argument.
     */
    private void showCard1() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_answercard1, null);
        commonPopupWindow = new AnswerCardPopupWindow(mContext, view, mIvCard);
        commonPopupWindow.showPop();

        TextView tv_subject_name = view.findViewById(R.id.tv_subject_name);
        tv_subject_name.setText(subjectName);
        CustomGridView gridview1 = view.findViewById(R.id.gridview1);
        CustomGridView gridview2 = view.findViewById(R.id.gridview2);
        CustomGridView gridview3 = view.findViewById(R.id.gridview3);
        CustomGridView gridview4 = view.findViewById(R.id.gridview4);
        TextView tv_type1 = view.findViewById(R.id.tv_type1);
        TextView tv_type2 = view.findViewById(R.id.tv_type2);
        TextView tv_type3 = view.findViewById(R.id.tv_type3);
        TextView tv_type4 = view.findViewById(R.id.tv_type4);

        List<SubjectBean.DataBean.ShitiBean> a1_list = new ArrayList<>();
        List<SubjectBean.DataBean.ShitiBean> a2_list = new ArrayList<>();
        List<SubjectBean.DataBean.ShitiBean> a3_list = new ArrayList<>();
        List<SubjectBean.DataBean.ShitiBean> a4_list = new ArrayList<>();
        if (shitiBeans != null && shitiBeans.size() > 0) {
            for (int i = 0; i < shitiBeans.size(); i++) {
                // Matching is exact, so a question with any other ti_type appears in no grid.
                // ti_type is dereferenced directly, so every question needs one.
                if (shitiBeans.get(i).getTi_type().equals("A1型题")) {
                    a1_list.add(shitiBeans.get(i));
                } else if (shitiBeans.get(i).getTi_type().equals("A2型题")) {
                    a2_list.add(shitiBeans.get(i));
                } else if (shitiBeans.get(i).getTi_type().equals("A3型题")) {
                    a3_list.add(shitiBeans.get(i));
                } else if (shitiBeans.get(i).getTi_type().equals("A4型题")) {
                    a4_list.add(shitiBeans.get(i));
                }
            }

            // An empty group hides both its heading and its grid.
            if (a1_list.size() > 0) {
                gridview1.setAdapter(new AnswerCardAdapter(mContext, a1_list,0));
            } else {
                tv_type1.setVisibility(View.GONE);
                gridview1.setVisibility(View.GONE);
            }
            if (a2_list.size() > 0) {
                int count=0;
                if (a1_list.size()>0){
                    count=a1_list.size();
                }
                // The third argument sums the sizes of earlier groups. For example, with 20 A1 and
                // 15 A2 questions, the A3 grid receives 35.
                gridview2.setAdapter(new AnswerCardAdapter(mContext, a2_list,count));
            } else {
                tv_type2.setVisibility(View.GONE);
                gridview2.setVisibility(View.GONE);
            }
            if (a3_list.size() > 0) {
                int count=0;
                if (a1_list.size()>0){
                    count+=a1_list.size();
                }
                if (a2_list.size()>0){
                    count+=a2_list.size();
                }
                gridview3.setAdapter(new AnswerCardAdapter(mContext, a3_list,count));
            } else {
                tv_type3.setVisibility(View.GONE);
                gridview3.setVisibility(View.GONE);
            }
            if (a4_list.size() > 0) {
                int count=0;
                if (a1_list.size()>0){
                    count+=a1_list.size();
                }
                if (a2_list.size()>0){
                    count+=a2_list.size();
                }
                if (a3_list.size()>0){
                    count+=a3_list.size();
                }
                gridview4.setAdapter(new AnswerCardAdapter(mContext, a4_list,count));
            } else {
                tv_type4.setVisibility(View.GONE);
                gridview4.setVisibility(View.GONE);
            }

            // Pager pages follow shitiBeans order. The grid-to-page mappings here therefore land
            // on the tapped question only when that list is already ordered A1, A2, A3, A4.
            gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                        mViewpager.setCurrentItem(i);
                    }
                }
            });
            gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                        int count=0;
                        if (a1_list!=null&&a1_list.size()>0){
                            count=a1_list.size();
                        }
                        count+=i;
                        mViewpager.setCurrentItem(count);
                    }
                }
            });
            gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                        int count=0;
                        if (a1_list!=null&&a1_list.size()>0){
                            count+=a1_list.size();
                        }
                        if (a2_list!=null&&a2_list.size()>0){
                            count+=a2_list.size();
                        }
                        // For example, with 20 A1 and 15 A2 questions, tapping item 3 of the A3
                        // grid gives 20 + 15 + 3, so page 38.
                        count+=i;
                        mViewpager.setCurrentItem(count);
                    }
                }
            });
            gridview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                        int count=0;
                        if (a1_list!=null&&a1_list.size()>0){
                            count+=a1_list.size();
                        }
                        if (a2_list!=null&&a2_list.size()>0){
                            count+=a2_list.size();
                        }
                        if (a3_list!=null&&a3_list.size()>0){
                            count+=a3_list.size();
                        }
                        count+=i;
                        mViewpager.setCurrentItem(count);
                    }
                }
            });
            // These two buttons are wired only inside the non-empty branch, so they respond only
            // when questions were loaded.
            view.findViewById(R.id.iv_back).setOnClickListener(listener);
            view.findViewById(R.id.tv_sumit).setOnClickListener(listener);
        }
    }

    /**
     * Shared by both answer cards. Back closes the current card. Submit rebuilds map from every
     * question and counts the unanswered ones before choosing how to proceed.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back) {
                if (commonPopupWindow != null) {
                    commonPopupWindow.dismissPop();
                }
            } else if (id == R.id.tv_sumit) {
                int number = 0;
                map = new LinkedHashMap<>();
                if (shitiBeans != null && shitiBeans.size() > 0) {
                    for (int i = 0; i < shitiBeans.size(); i++) {
                        if (TextUtils.isEmpty(shitiBeans.get(i).getUser_answer())) {
                            number++;
                            map.put(shitiBeans.get(i).getTi_id() + "", "");
                        } else {
                            map.put(shitiBeans.get(i).getTi_id() + "", shitiBeans.get(i).getUser_answer());
                        }
                    }

                    // Logs every collected pair; map is left unchanged.
                    Iterator<String> iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = map.get(key);
                        Log.d("Act_Start_PracticeES", "key:" + key + "value:" + value);
                    }
                }

                // If any question is unanswered, the user confirms first through cardDialog.
                // Otherwise mock exams go to postPaper1 and every other type to postPaper.
                if (number > 0) {
                    showCardDialog();
                } else {
                    if (type == 4) {
                        postPaper1(false);
                    } else {
                        postPaper();
                    }
                }
            }
        }
    };

    /**
     * Submits map as JSON under ti_id for every type except the mock-exam paths. The is_zhenti
     * flag and its extra params depend on type and on which type 1 filter was set; the shared
     * header and params follow.
     */
    private void postPaper() {
        PostFormBuilder builder = OkHttpUtils.post();
        // Type 3 sends 1 plus the paper identifiers. Type 1 sends 2 when cate_id is set, or else 3
        // with exam_type when that is set. Type 2, and type 1 with neither filter, send no
        // is_zhenti.
        if (type == 3) {
            builder.addParams("is_zhenti", "1");
            builder.addParams("kemu_id", kemu_id);
            builder.addParams("zhenti_id", zhenti_id);
            builder.addParams("zhenti_num", zhenti_num);
            builder.addParams("nianfen", nianfen);
        } else if (type == 1) {
            if (!TextUtils.isEmpty(cate_id)) {
                builder.addParams("is_zhenti", "2");
            } else {
                if (!TextUtils.isEmpty(exam_type)) {
                    builder.addParams("is_zhenti", "3");
                    builder.addParams("exam_type", exam_type);
                }
            }
        }
        builder
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.POSTPAPER)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("ti_id", JSONObject.toJSONString(map))
                .addParams("project_id", mProject_id+"")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        // The server message is shown on every response. Only status 200 closes
                        // the card and moves on to a result screen.
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            if (commonPopupWindow != null) {
                                commonPopupWindow.dismissPop();
                            }
                            // posttime is the local submission time, formatted to the minute, and
                            // passed to the result screen.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String posttime = formatter.format(new Date(System.currentTimeMillis()));
                            if (shitiBeans != null && shitiBeans.size() > 0) {
                                // Type 1 opens the practice result with the questions, including
                                // their user answers, as JSON; isHideKaodian is added only for
                                // exam_type practice. After finishing, an EventBus message names
                                // the list to refresh, chosen by the same cate_id then exam_type
                                // test used for is_zhenti.
                                if (type == 1) {
                                    Intent intent = new Intent(mContext, Act_PracticeResult.class);
                                    intent.putExtra("subjectName", subjectName);
                                    intent.putExtra("posttime", posttime);
                                    intent.putExtra("bean", JSON.toJSONString(shitiBeans));
                                    if (!TextUtils.isEmpty(exam_type)) {
                                        intent.putExtra("isHideKaodian", true);
                                    }
                                    startActivity(intent);
                                    finish();
                                    if (!TextUtils.isEmpty(cate_id)) {
                                        EventBus.getDefault().post(new MessageEvent("chapterRefresh", ""));
                                    } else if (!TextUtils.isEmpty(exam_type)) {
                                        EventBus.getDefault().post(new MessageEvent("newquestionRefresh", ""));
                                    }
                                } else if (type == 2 || type == 3) {
                                    // Here time holds elapsed seconds from the count-up clock; for
                                    // example, 125 becomes 2 minutes 5 seconds in usetime.
                                    int min = time / 60;
                                    int sec = time - min * 60;
                                    String usetime = min + "分" + sec + "秒";
                                    Intent intent = new Intent(mContext, Act_ComputerSimulationResult.class);
                                    intent.putExtra("subjectName", subjectName);
                                    intent.putExtra("posttime", posttime);
                                    intent.putExtra("usetime", usetime);
                                    intent.putExtra("bean", JSON.toJSONString(shitiBeans));
                                    intent.putExtra("score", totle_score);
                                    startActivity(intent);
                                    finish();
                                    // Only type 3 posts a refresh event; type 2 finishes without
                                    // one.
                                    if (type == 3) {
                                        EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", ""));
                                    }
                                } else if (type == 4) {
                                    finish();
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Submits a mock exam: map goes as JSON under shiti_id, together with mokao_id and cate_type.
     * Every caller reaches this only with type 4. On success a time-out submission shows the
     * auto-submit dialog, while a manual one closes the card and finishes through the type 4
     * branch.
     */
    private void postPaper1(final boolean isAuto) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.MODELPOSTPAGER)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("mokao_id", mokao_id + "")
                .addParams("shiti_id", JSONObject.toJSONString(map))
                .addParams("cate_type", cate_type + "")
                .addParams("project_id", mProject_id+"")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            // The automatic path keeps the activity open until the dialog's
                            // confirm button calls onOk.
                            if (isAuto) {
                                showAutoPostDialog();
                            } else {
                                if (commonPopupWindow != null) {
                                    commonPopupWindow.dismissPop();
                                }
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String posttime = formatter.format(new Date(System.currentTimeMillis()));
                                if (shitiBeans != null && shitiBeans.size() > 0) {
                                    if (type == 1) {
                                        Intent intent = new Intent(mContext, Act_PracticeResult.class);
                                        intent.putExtra("subjectName", subjectName);
                                        intent.putExtra("posttime", posttime);
                                        intent.putExtra("bean", JSON.toJSONString(shitiBeans));
                                        startActivity(intent);
                                        finish();
                                    } else if (type == 2 || type == 3) {
                                        int min = time / 60;
                                        int sec = time - min * 60;
                                        String usetime = min + "分" + sec + "秒";
                                        Intent intent = new Intent(mContext, Act_ComputerSimulationResult.class);
                                        intent.putExtra("subjectName", subjectName);
                                        intent.putExtra("posttime", posttime);
                                        intent.putExtra("usetime", usetime);
                                        intent.putExtra("bean", JSON.toJSONString(shitiBeans));
                                        intent.putExtra("score", totle_score);
                                        startActivity(intent);
                                        finish();
                                    } else if (type == 4) {
                                        finish();
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Exit confirmation shared by the title back button and the hardware back key. Type 1 gets its
     * own prompt and all other types share another. Confirming finishes through onOk.
     */
    private void showDialog() {
        String title = "";
        if (type == 1) {
            title = "确认退出本次练习吗？";
        } else {
            title = "退出将不保留当前的答题记录\n确定退出嘛？";
        }
        backDialog = new CustomDialog(mContext, title, "取消", "确定");
        backDialog.setOnItemClickListener(this);
        backDialog.showDialog();
    }

    /**
     * Confirmation for submitting with unanswered questions. On confirm, onOk submits map exactly
     * as the caller collected it.
     */
    private void showCardDialog() {
        String title = "你还有题目未做完，确定交卷吗？";
        cardDialog = new CustomDialog(mContext, title, "取消", "确定");
        cardDialog.setOnItemClickListener(this);
        cardDialog.showDialog();
    }

    /**
     * Shown after a time-out submission succeeds. It passes an empty cancel label and a confirm
     * label, and confirming finishes the activity through onOk.
     */
    private void showAutoPostDialog() {
        isAuto = true;
        String title = "考试已结束，系统帮您自动交卷！";
        autoPostDialog = new CustomDialog(mContext, title, "", "查看成绩");
        autoPostDialog.setOnItemClickListener(this);
        autoPostDialog.showDialog();
    }

    /**
     * Cancel callback shared by all three dialogs. It dismisses and clears each dialog field that
     * is set, so a later onOk does not act on a dialog that was turned down.
     */
    @Override
    public void onCancle() {
        if (backDialog!=null){
            backDialog.dialogDismiss();
            backDialog=null;
        }
        if (cardDialog!=null){
            cardDialog.dialogDismiss();
            cardDialog=null;
        }
        if (autoPostDialog!=null){
            autoPostDialog.dialogDismiss();
            autoPostDialog=null;
        }
    }

    /**
     * Confirm callback shared by all three dialogs, dispatched on which dialog field is non-null.
     * cardDialog is cleared before submitting, and its submit route matches the card's submit
     * button: postPaper1 for mock exams, postPaper otherwise.
     */
    @Override
    public void onOk() {
        if (backDialog!=null){
            backDialog.dialogDismiss();
            finish();
        }
        if (cardDialog!=null){
            cardDialog.dialogDismiss();
            cardDialog=null;
            if (type == 4) {
                postPaper1(false);
            } else {
                postPaper();
            }
        }
        if (autoPostDialog!=null){
            autoPostDialog.dialogDismiss();
            finish();
        }
    }

    /**
     * Consumes the back key so that leaving always goes through the exit dialog; other keys keep
     * their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_start_practice;
    }

    /**
     * Called by the type 1 answer page, which only the type 1 load creates. It collects answers
     * the same way as the card's submit button and always posts through postPaper.
     */
    @Override
    public void onSubmit() {
        int number = 0;
        map = new LinkedHashMap<>();
        if (shitiBeans != null && shitiBeans.size() > 0) {
            for (int i = 0; i < shitiBeans.size(); i++) {
                if (TextUtils.isEmpty(shitiBeans.get(i).getUser_answer())) {
                    number++;
                    map.put(shitiBeans.get(i).getTi_id() + "", "");
                } else {
                    map.put(shitiBeans.get(i).getTi_id() + "", shitiBeans.get(i).getUser_answer());
                }
            }
        }

        if (number > 0) {
            showCardDialog();
        } else {
            postPaper();
        }
    }
    /**
     * Called by the answer page used for types 2 to 4. It collects answers the same way, but
     * routes mock exams to postPaper1.
     */
    @Override
    public void onSubmit1() {
        int number = 0;
        map = new LinkedHashMap<>();
        if (shitiBeans != null && shitiBeans.size() > 0) {
            for (int i = 0; i < shitiBeans.size(); i++) {
                if (TextUtils.isEmpty(shitiBeans.get(i).getUser_answer())) {
                    number++;
                    map.put(shitiBeans.get(i).getTi_id() + "", "");
                } else {
                    map.put(shitiBeans.get(i).getTi_id() + "", shitiBeans.get(i).getUser_answer());
                }
            }
        }

        if (number > 0) {
            showCardDialog();
        } else {
            if (type == 4) {
                postPaper1(false);
            } else {
                postPaper();
            }
        }
    }
}
