/*
 * Runs the first step of changing the bound phone number, proving ownership of the current one.
 * The stored number is shown masked. A tap on tv_time sends an SMS code to it and starts a
 * 60-second countdown driven by a Handler, and a tap on tv_ok posts the typed code to
 * ApiUrl.SETTEL. A 200 status opens Act_BindNewTel and closes this screen, while the countdown
 * state in time and counting decides when another code may be requested.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * desc   : 换绑手机号
 */
public class Act_EditTel extends BaseActivity {
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_ok)
    TextView mTvOk;

    /**
     * The current number, read from SPhelper in initData; both requests send it as "mobile".
     */
    private String tel;
    /**
     * Seconds left on the countdown; 60 means not yet started and 0 means finished, the two states
     * in which a new code may be sent.
     */
    private int time = 60;
    /** True from a send-code tap until the countdown finishes. */
    private boolean counting;

    /**
     * Created during field initialisation on the main thread, so the ticks run there and may
     * update views.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            // Each tick lowers time by one and reposts itself a second later. Starting from 60,
            // the label reads 59s after one second and 0s after sixty; the sixty-first tick finds
            // time at 0, clears counting and shows the resend label.
            if (time > 0) {
                time--;
                mTvTime.setText("" + time + "s");
                mHandler.postDelayed(this, 1000);
            } else {
                counting = false;
                mTvTime.setText("重新发送");
                mTvTime.setTextColor(getResources().getColor(R.color.main_color));
                mTvTime.setBackgroundResource(R.drawable.border_maincolor_shape5);
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.act_edittel;
    }

    @Override
    public void initData() {
        tel = SPhelper.getString("phone");
        if (!TextUtils.isEmpty(tel)) {
            //判断字符串长度是否为11
            if (tel.length() == 11) {
                // An 11-character number keeps its first three and last four characters, e.g.
                // 12345678901 becomes 123****8901.
                String contentAfter = tel.substring(0, 3) + "****" + tel.substring(7, 11);
                mTvTel.setText(contentAfter);
            } else {
                // Other lengths are shown in full; an empty or missing number leaves the label as
                // laid out.
                mTvTel.setText(tel);
            }
        }
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initListener() {
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, matching the check in
                // onViewClicked.
                String trim = s.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    mTvOk.setBackgroundResource(R.drawable.gray1_shape5);
                } else {
                    mTvOk.setBackgroundResource(R.drawable.main_color_shape5);
                }
            }
        });
    }

    @OnClick({R.id.tv_time, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Taps during a running countdown are ignored: counting is true and time lies
                // between 1 and 59. The flag also covers the first second, when time is still 60.
                if (!counting && (time == 0 || time == 60)) {
                    counting = true;
                    time = 60;
                    mTvTime.setText("" + time + "s");
                    mTvTime.setTextColor(getResources().getColor(R.color.white));
                    mTvTime.setBackgroundResource(R.drawable.gray_shape5);
                    // The first tick is delayed one second so the label set just above stays up
                    // for that second.
                    mHandler.postDelayed(mRunnable, 1000);
                    sendSms();
                }
                break;
            case R.id.tv_ok:
                String trim = mEtCode.getText().toString().trim();
                // Empty input is ignored without a message.
                if (!TextUtils.isEmpty(trim)) {
                    send(trim);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the runnable from touching views of the destroyed
        // activity.
        mHandler.removeCallbacks(mRunnable);
    }

    public void send(String trim) {
        // Sends the current number, the typed code and the user id with type "1" and the bearer
        // token.
        OkHttpUtils.post()
                .url(ApiUrl.SETTEL)
                .addHeader("Authorization","Bearer "+ SPhelper.getString("token"))
                .addParams("mobile", tel)
                .addParams("code", trim)
                .addParams("user_id",SPhelper.getString("userid"))
                .addParams("type", "1")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            startActivity(new Intent(mContext, Act_BindNewTel.class));
                            finish();
                        }
                    }
                });
    }

    public void sendSms() {
        // Requests a code for the current number with type "4"; this call sends no Authorization
        // header and only shows the server's message.
        OkHttpUtils.post()
                .url(ApiUrl.SMSSEND)
                .addParams("mobile", tel)
                .addParams("type", "4")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                    }
                });
    }
}
