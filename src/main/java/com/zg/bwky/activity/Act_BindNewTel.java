/*
 * Binds a new phone number to the account. It first requests an SMS code for the entered number,
 * guarded by a 60-second resend countdown, then submits the number and code. The countdown is
 * mRunnable, reposted on mHandler every second; it shares the time field with the click handler,
 * which only starts a countdown when time is 60 or 0. On success the number is saved to
 * preferences, a "userinfo" EventBus event is posted, and the screen closes.
 */
package com.zg.bwky.activity;

import android.os.Handler;
import android.text.TextUtils;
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
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

public class Act_BindNewTel extends BaseActivity {
    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    /**
     * Seconds left on the countdown: 60 before any request, 0 once it has ended, and any value in
     * between while it runs.
     */
    private int time = 60;

    @Override
    public int getLayoutID() {
        return R.layout.act_bindnewtel;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.tv_time, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time: {
                String phone = mEtTel.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(mContext, "请输入新手机号");
                    return;
                }
                // For example, a first tap at 60 starts the countdown, and a tap at 37 is ignored
                // (the button is also disabled). After the count reaches 0, the reset to 60 allows
                // a new request.
                if (time == 0 || time == 60) {
                    time = 60;
                    mTvTime.setText(time + "s");
                    mTvTime.setTextColor(getResources().getColor(R.color.white));
                    mTvTime.setBackgroundResource(R.drawable.gray_shape5);
                    mTvTime.setEnabled(false);
                    // The first tick comes one second later and shows 59. The SMS request is sent
                    // right after the countdown starts, whatever its outcome.
                    mHandler.postDelayed(mRunnable, 1000);
                    sendSms(phone);
                }
            }
            break;
            case R.id.tv_ok: {
                String phone = mEtTel.getText().toString();
                String code = mEtCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(mContext, "请输入新手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(mContext, "请输入接收到的验证码");
                    return;
                }
                // Nothing checks that a code was requested first; the server judges the code.
                send(code, phone);
            }
            break;
        }
    }

    Handler mHandler = new Handler();
    /**
     * Each tick lowers time and reposts itself. When a tick finds time already at 0, it restores
     * the resend label and re-enables the button without reposting, which ends the chain. Starting
     * from 60, "0s" shows after 60 ticks and the button returns on the 61st.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                time--;
                mTvTime.setText(time + "s");
                mHandler.postDelayed(mRunnable, 1000);
            } else {
                mTvTime.setText("重新发送");
                mTvTime.setTextColor(getResources().getColor(R.color.main_color));
                mTvTime.setBackgroundResource(R.drawable.border_maincolor_shape5);
                mTvTime.setEnabled(true);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks stops the runnable from touching views after the activity is
        // gone.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Sent without the auth header. The server's message is toasted whatever the status code.
     */
    public void sendSms(String phone) {
        OkHttpUtils.post()
                .url(ApiUrl.SMSSEND)
                .addParams("mobile", phone)
                .addParams("type", "4")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                ToastUtil.showShortToast(mContext, bean.getMessage());
            }

        });
    }

    /**
     * tel is final so the callback can save it. Only status 200 saves the number, posts the event
     * and finishes; any other status just shows the message and keeps the screen open.
     */
    public void send(String code, final String tel) {
        OkHttpUtils.post()
                .url(ApiUrl.SETTEL)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("mobile", tel)
                .addParams("code", code)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", "2")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                ToastUtil.showShortToast(mContext, bean.getMessage());
                if (bean.getStatus_code() == 200) {
                    SPhelper.save("phone", tel);
                    EventBus.getDefault().post(new MessageEvent("userinfo","tel"));
                    finish();
                }
            }

        });
    }

}
