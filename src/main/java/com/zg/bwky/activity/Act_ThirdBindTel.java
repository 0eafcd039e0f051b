/*
 * Finishes a third-party login by linking it to a phone number whose value, nickname, picture,
 * login type and that type's account ids arrive as intent extras. The user requests an SMS code,
 * which starts a 60-second countdown on the send button, then submits the code plus a new password
 * unless the number is already bound. On success the returned user id, token and phone are stored
 * and the main screen replaces this one.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.RegistResultBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 手机号码填写后调用此接口绑定账号并登录
 */

public class Act_ThirdBindTel extends BaseActivity {
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.ll_pwd)
    LinearLayout mLlPwd;
    /**
     * Countdown seconds; 60 means no countdown has run yet and 0 means it has ended, the only
     * states in which a new code can be requested.
     */
    private int time = 60;
    /**
     * tel is forced to an empty string when the extra is missing, so the mobile parameter is never
     * null; the other fields may stay null.
     */
    private String tel = "", nick_name, user_picture, openid, unionid, sina_uid;
    /**
     * 1, 2 or 3 selects which account ids are read and sent; the default 0 sends none.
     */
    private int type;
    private boolean isbind;

    @Override
    public void initView() {
        setImmBar(true);

        tel = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(tel)) {
            mTvTel.setText(tel);
        } else {
            tel = "";
        }

        nick_name = getIntent().getStringExtra("nick_name");
        user_picture = getIntent().getStringExtra("user_picture");
        type = getIntent().getIntExtra("type", 0);
        // Only the ids of the current login type are read; the others stay null and bind does not
        // send them.
        if (type == 1 || type == 2) {
            openid = getIntent().getStringExtra("openid");
            unionid = getIntent().getStringExtra("unionid");
        } else if (type == 3) {
            sina_uid = getIntent().getStringExtra("sina_uid");
        }

        isbind = getIntent().getBooleanExtra("isbind", false); // true已绑定过手机号，则不用填写密码
        if (isbind) {
            mLlPwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.act_third_setpwd;
    }

    @OnClick({R.id.tv_time, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Taps during a running countdown are ignored. Example: a tap at 60 shows 60s,
                // disables the button and sends the SMS; each second the runnable counts down to
                // 0s, and one tick later the button reads resend and is enabled again.
                if (time == 0 || time == 60) {
                    time = 60;

                    mTvTime.setText(time + "s");
                    mTvTime.setTextColor(getResources().getColor(R.color.white));
                    mTvTime.setBackgroundResource(R.drawable.gray_shape5);
                    mTvTime.setEnabled(false);
                    mHandler.postDelayed(mRunnable, 1000);

                    sendSms();
                }
                
                break;

            case R.id.tv_login:
                String code = mEtCode.getText().toString();
                String pwd = mEtPwd.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(mContext, "请输入验证码");
                    return;
                }
                
                // A password is required only for an unbound number; when bound, an empty password
                // is sent even if the field has text.
                if (!isbind && TextUtils.isEmpty(pwd)) {
                    ToastUtil.showShortToast(mContext, "请设置新密码");
                    return;
                }
                
                if (isbind) {
                    bind(code, "");
                } else {
                    bind(code, pwd);
                }
                
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the runnable does not touch this activity's views after it
        // is destroyed.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Created with the activity on the main thread, so the runnable runs there and may update
     * views directly.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements and reschedules itself; once time is 0 it stops rescheduling
            // and restores the resend style.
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

    public void bind(String code, String pwd) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addParams("mobile", tel); // 手机号
        builder.addParams("code", code); // 验证码
        builder.addParams("password", pwd); // 密码
        builder.addParams("nick_name", nick_name); // 昵称
        builder.addParams("user_picture", user_picture); // 头像
        builder.addParams("type", type + ""); // 登录类型

        if (type == 1) {// 微信登录
            builder.addParams("wx_open_id", openid); // OPENID
            builder.addParams("wx_unionid", unionid); // UNIONID
        } else if (type == 2) {// QQ登录
            builder.addParams("qq_open_id", openid); // OPENID
            builder.addParams("qq_unionid", unionid); // UNIONID
        } else if (type == 3) {// 新浪登录
            builder.addParams("sina_uid", sina_uid); // 新浪UID
        }

        // Device and app values from DensityUtil are sent with every bind request, whatever the
        // login type.
        builder.addParams("ops", "安卓");
        builder.addParams("systemtype", DensityUtil.getSystemModel());
        builder.addParams("systemversion", DensityUtil.getSystemVersion());
        builder.addParams("appversion", DensityUtil.packageName(mContext));

        builder.url(ApiUrl.THIRDBINDPHONE)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        RegistResultBean bean = JSONObject.parseObject(result, RegistResultBean.class);
                        // finish removes this screen, so pressing back from the main screen does
                        // not return here.
                        if (bean.getStatus_code() == 200) {
                            SPhelper.save("userid", bean.getData().getUser_id());
                            SPhelper.save("token", bean.getData().getToken());
                            SPhelper.save("phone", tel);

                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }

                    }
                });
    }

    /**
     * The reply's message is toasted whatever its status code, and the countdown started by the
     * caller keeps running either way.
     */
    public void sendSms() {
        OkHttpUtils.post()
                .url(ApiUrl.SMSSEND)
                .addParams("mobile", tel)
                .addParams("type", "1")
                .addParams("is_weixin", "1")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("zzz", result);
                        BaseBean bean = JSONObject.parseObject(result, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                    }
                });
    }

}
