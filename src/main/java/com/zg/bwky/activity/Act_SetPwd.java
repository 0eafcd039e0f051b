/*
 * Resets a password with an SMS code for the phone number in the "tel" extra. A Handler runnable
 * ticks mTvTime from 60 down to 0 once per second and then shows a resend label. A tap at zero
 * restarts the countdown and requests another code of type "3". The submit tap checks the code and
 * the new password, then posts them to the password-login endpoint with is_reg "3". On status 200
 * it opens Act_Login and finishes; otherwise it toasts the server message.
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
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

//短信验证码设置新密码
public class Act_SetPwd extends BaseActivity {
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    /**
     * 0 means the countdown has finished and a resend tap is accepted; 60 is the starting value.
     */
    private int time = 60;
    private String tel="";

    Handler mHandler = new Handler();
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
        tel = getIntent().getStringExtra("tel");
        // Without a number, neither the label nor the countdown is set up, so time stays 60 and
        // the resend tap never passes its time == 0 check.
        if(TextUtils.isEmpty(tel)){
            tel="";
        }else{
            mTvTel.setText(tel);
            //发送1s后启动time倒计时
            mHandler.postDelayed(mRunnable, 1 * 1000);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.act_set_pwd;
    }

    @OnClick({R.id.tv_time, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time://发送验证码
                // Only at zero, so a tap during a countdown cannot queue a second runnable and
                // make it tick twice as fast.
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
            case R.id.tv_login://提交
                String code = mEtCode.getText().toString();
                String pwd = mEtPwd.getText().toString();
                if (TextUtils.isEmpty(code)){
                    ToastUtil.showShortToast(mContext,"请输入验证码");
                    return;
                }
                if(TextUtils.isEmpty(pwd)){
                    ToastUtil.showShortToast(mContext,"请设置新密码");
                    return;
                }
                send(code,pwd);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending tick so the runnable stops reposting and updating mTvTime once the
        // screen is destroyed.
        super.onDestroy();
        //移除runnable
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * No session values are saved here; success only opens Act_Login and closes this screen.
     */
    public void send(String code,String password) {
        OkHttpUtils.post()
                .url(ApiUrl.PWDLOGIN)
                .addParams("mobile", tel)
                .addParams("sms_code", code)
                .addParams("password", password)
                .addParams("is_reg", "3")
                .addParams("ops", "安卓")
                .addParams("systemtype", DensityUtil.getSystemModel())//系统类型
                .addParams("systemversion",DensityUtil.getSystemVersion()) //系统版本
                .addParams("appversion", DensityUtil.packageName(mContext)) //软件版本
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);
                        if (bean.getStatus_code() == 200) {
                            //修改成功跳转到登录页面
                            startActivity(new Intent(mContext, Act_Login.class));
                            finish();
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Type "3" matches the request Act_Pwd sends before opening this screen; the message is
     * toasted whatever the status.
     */
    public void sendSms() {
        OkHttpUtils.post()
                .url(ApiUrl.SMSSEND)
                .addParams("mobile", tel)
                .addParams("type", "3")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext,bean.getMessage());
                    }
                });
    }
}
