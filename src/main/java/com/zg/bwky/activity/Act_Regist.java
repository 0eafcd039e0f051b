/*
 * Registration screen for a phone number passed as the "tel" extra. A Handler runnable counts
 * mTvTime down from 60 once per second, starting one second after initView; at zero the view
 * becomes a resend button. A tap at zero restarts the countdown and requests another code. The
 * login tap needs both a code and a password and posts them to the password-login endpoint with
 * is_reg "2". On status 200 it stores the user id, token and phone and opens MainActivity.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

//注册
public class Act_Regist extends BaseActivity {
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    /**
     * Also the countdown state: 0 means finished and resend allowed, and any higher value means a
     * countdown is running.
     */
    private int time = 60;//时间--计算使用
    private String tel="";

    Handler mHandler = new Handler();
    /**
     * Each run lowers time by one and reposts itself after 1000 ms. Starting at 60, the label
     * reads 59s, 58s, and so on down to 0s. The next run finds time already 0, switches the label
     * to resend, and stops reposting, about 61 seconds after the first post.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                time--;
                //time是几表示秒
                mTvTime.setText(time + "s");
                mHandler.postDelayed(this, 1 * 1000);
            } else {
                //请求时间结束
                mTvTime.setText("重新发送");
                mTvTime.setTextColor(getResources().getColor(R.color.main_color));
                mTvTime.setBackgroundResource(R.drawable.border_maincolor_shape5);
            }
        }
    };

    @Override
    public void initView() {
        setImmBar(true);//状态栏
        // Unlike Act_SetPwd, tel is not replaced with "" when the extra is missing, and the
        // countdown starts anyway.
        tel = getIntent().getStringExtra("tel");
        mTvTel.setText(tel);
        //发送1s后启动time倒计时
        mHandler.postDelayed(mRunnable, 1 * 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_time, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time://重新倒计时
                // Only after the countdown ends. A tap while counting does nothing, so only one
                // runnable is ever queued. It restarts the countdown and requests a new code.
                if (time == 0) {
                    time = 60;
                    mTvTime.setText(time + "s");
                    mTvTime.setTextColor(getResources().getColor(R.color.white));
                    mTvTime.setBackgroundResource(R.drawable.gray_shape5);
                    mHandler.postDelayed(mRunnable, 1 * 1000);
                    //发送短信
                    sendSms();
                }
                break;
            case R.id.tv_login://登录
                String code = mEtCode.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // The code is checked before the password, so with both empty only the code prompt
                // is shown.
                if (TextUtils.isEmpty(code)){
                    ToastUtil.showShortToast(mContext,"请输入验证码");
                    return;
                }
                if(TextUtils.isEmpty(pwd)){
                    ToastUtil.showShortToast(mContext,"请设置新密码");
                    return;
                }
                //提交注册
                send(code,pwd);
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_regist;
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops a countdown that is still running from reposting and
        // touching mTvTime after the screen is gone.
        super.onDestroy();
        //移除runnable
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Asks again for the registration code (type "2", as the login screen's first request). The
     * server message is shown for both success and failure.
     */
    public void sendSms() {
        OkHttpUtils.post()
                .url(ApiUrl.SMSSEND)
                .addParams("mobile", tel)
                .addParams("type", "2")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                    }
                });
    }

    //注册
    public void send(String code,String password) {
        // Same endpoint as password login; is_reg "2" with sms_code selects registration. A
        // failure toasts the server message and leaves the form as it is, so the user can submit
        // again.
        OkHttpUtils.post()
                .url(ApiUrl.PWDLOGIN)
                .addParams("mobile", tel)
                .addParams("sms_code", code)
                .addParams("password", password)
                .addParams("is_reg", "2")
                .addParams("ops", "安卓")
                .addParams("systemtype", DensityUtil.getSystemModel())//系统类型
                .addParams("systemversion",DensityUtil.getSystemVersion()) //系统版本
                .addParams("appversion", DensityUtil.packageName(mContext)) //软件版本
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        RegistResultBean bean = JSONObject.parseObject(s, RegistResultBean.class);
                        // On success the session values are stored before MainActivity starts and
                        // this screen finishes, under the same keys Act_Pwd uses on login.
                        if (bean.getStatus_code() == 200) {
                            SPhelper.save("userid", bean.getData().getUser_id());
                            SPhelper.save("token", bean.getData().getToken());
                            SPhelper.save("phone",tel);
                            //注册成功跳转主页
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }
}
