/*
 * Password login screen for a phone number passed in as the "tel" extra. Typing toggles the login
 * button's background and the clear icon. A login tap hides the keyboard, rejects an empty
 * password, and posts the number and password to the password-login endpoint with is_reg "1". On
 * status 200 with data, it saves the user id, token and phone, and MainActivity replaces this
 * screen. A forgot-password tap asks for confirmation in a CustomDialog; OK sends an SMS code of
 * type "3" and, on success, opens Act_SetPwd with the same number.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zg.bwky.utils.SetInputHidden;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;

//密码登录
public class Act_Pwd extends BaseActivity implements CustomDialog.onItemClickListener {
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    /**
     * Not null after initData: a missing extra becomes the empty string, and the forgot-password
     * tap then does nothing.
     */
    private String tel;
    /**
     * Set only when the forgot-password dialog is shown; onCancle and onOk check it before
     * dismissing.
     */
    private CustomDialog dialog;


    @Override
    public void initView() {
        setImmBar(true);//状态栏
    }

    @Override
    public void initData() {
        tel=getIntent().getStringExtra("tel");
        if(TextUtils.isEmpty(tel)){
            tel="";
        }
    }

    @Override
    public void initListener() {
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the final text is used. Empty text gives the pink background and hides the
            // clear icon; any other text gives the main colour and shows it. The button stays
            // clickable either way, and the empty check in onViewClicked is what blocks login.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())){
                    mTvLogin.setBackgroundResource(R.drawable.pink2_shape5);
                    mIvClear.setVisibility(View.GONE);
                }else {
                    mTvLogin.setBackgroundResource(R.drawable.main_color_shape5);
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.ll_userAgreement, R.id.iv_clear,R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login://登录
                // The keyboard is hidden even when the password is empty and login is refused.
                SetInputHidden.hideden(mEtPwd);
                String pwd = mEtPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)){
                    ToastUtil.showShortToast(mContext,"请输入密码");
                    return;
                }
                login(pwd);
                break;
            case R.id.ll_userAgreement://用户协议
                Intent intent = new Intent(mContext, Act_Web.class);
                intent.putExtra("url", ApiUrl.USERAGREEMENT);
                intent.putExtra("name", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.iv_clear://清除输入框数据
                // Clearing the text fires afterTextChanged, which hides this icon again and resets
                // the button background.
                mEtPwd.setText("");
                break;
            case R.id.tv_forget:
                //发送短信验证码
                if(TextUtils.isEmpty(tel)){
                    return;
                }else{
                    dialog = new CustomDialog(mContext, "我们将发送验证码至\n" + tel, "取消", "确定");
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void onCancle() {
        if(dialog!=null){
            dialog.dialogDismiss();
        }
    }

    @Override
    public void onOk() {
        if(dialog!=null){
            dialog.dialogDismiss();
            //发送验证码
            send();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_pwd;
    }

    //密码登录
    public void login( String pwd) {
        // The password goes out as typed, and the remaining params describe the device through
        // DensityUtil. MyCallback.paseData handles the response.
        OkHttpUtils.post()
                .url(ApiUrl.PWDLOGIN)
                .addParams("mobile", tel)
                .addParams("password", pwd)
                .addParams("is_reg", "1")
                .addParams("ops", "安卓")
                .addParams("systemtype", DensityUtil.getSystemModel())//系统类型
                .addParams("systemversion",DensityUtil.getSystemVersion()) //系统版本
                .addParams("appversion", DensityUtil.packageName(mContext)) //软件版本
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        RegistResultBean bean = JSONObject.parseObject(s, RegistResultBean.class);
                        // A 200 without data does nothing: no save, no navigation and no toast.
                        if (bean.getStatus_code() == 200) {
                            if(bean.getData()!=null){
                                // All three values are saved before MainActivity is started, so
                                // they are in place when it opens.
                                SPhelper.save("userid", bean.getData().getUser_id());
                                Log.d("Act_PwdES","USERID:"+SPhelper.getString("userid"));
                                SPhelper.save("token", bean.getData().getToken());
                                SPhelper.save("phone",tel);
                                Log.d("Act_PwdES","PHONE:"+SPhelper.getString("phone"));
                                //登陆成功跳转主页
                                startActivity(new Intent(mContext, MainActivity.class));
                                // finish removes this screen, so going back from MainActivity does
                                // not return here.
                                finish();
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }
    //发送短信
    public void send() {
        // Type "3" is the SMS type Act_SetPwd also uses when it resends, so the code sent here is
        // the kind that screen submits.
        OkHttpUtils.post()
                .url(ApiUrl.SMSSEND)
                .addParams("mobile", tel)
                .addParams("type", "3")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);
                        // The server message is toasted for both outcomes; only a 200 moves on to
                        // Act_SetPwd, passing tel and closing this screen.
                        ToastUtil.showShortToast(mContext,bean.getMessage());
                        if(bean.getStatus_code()==200){
                            Intent intent = new Intent(mContext, Act_SetPwd.class);
                            intent.putExtra("tel",tel);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
