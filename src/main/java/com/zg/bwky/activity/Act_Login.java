/*
 * A login screen that checks a phone number and routes by the server's answer, or hands off to a
 * third-party sign-in. tv_next validates the number, then next() posts it to the SMS endpoint and
 * opens one of two screens by status code. The three social buttons call thirdLogin, whose
 * UMShareAPI callback carries the platform profile into Act_ThirdIsBindPhone. onActivityResult
 * also forwards every result to UMShareAPI.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SetInputHidden;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

//登录：手机号，已注册去密码登录，未注册发验证码去注册；第三方登录去绑定手机号
public class Act_Login extends BaseActivity {
    /**
     * Set by Act_Login_ViewBinding before initView runs.
     */
    @BindView(R.id.et_tel)
    EditText mEtTel;

    @Override
    public int getLayoutID() {
        return R.layout.act_login;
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

    @OnClick({R.id.tv_next, R.id.iv_clear, R.id.ll_userAgreement, R.id.ll_wechat, R.id.ll_qq, R.id.ll_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                SetInputHidden.hideden(mEtTel);
                // Trimmed, so a number with spaces around it still passes; an entry of only spaces
                // counts as empty.
                String tel = mEtTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.showShortToast(mContext, "请输入手机号");
                } else if (!DensityUtil.isMobile(tel)) {
                    ToastUtil.showShortToast(mContext, "请输入正确的手机号");
                } else {
                    next(tel);
                }
                break;
            case R.id.iv_clear:
                mEtTel.setText("");
                break;
            case R.id.ll_userAgreement:
                Intent intent = new Intent(mContext, Act_Web.class);
                // Act_Web receives the agreement page under "url" and its title under "name".
                intent.putExtra("url", ApiUrl.USERAGREEMENT);
                intent.putExtra("name", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.ll_wechat:
                // The second argument is the type code that travels in the intent to
                // Act_ThirdIsBindPhone.
                thirdLogin(SHARE_MEDIA.WEIXIN, 1);
                break;
            case R.id.ll_qq:
                thirdLogin(SHARE_MEDIA.QQ, 2);
                break;
            case R.id.ll_weibo:
                thirdLogin(SHARE_MEDIA.SINA, 3);
                break;
        }
    }

    /**
     * Asks for the registration code: 200 means a new number, so the code has been sent and
     * Act_Regist takes it; 201 means the number is registered, so Act_Pwd takes the password.
     */
    private void next(final String tel) {
        OkHttpUtils.post().url(ApiUrl.SMSSEND)
                .addParams("mobile", tel)
                .addParams("type", "2")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                // Only the status code and the message are read from the reply.
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                Intent intent;
                if (bean.getStatus_code() == 200) {
                    ToastUtil.showShortToast(mContext, bean.getMessage());
                    intent = new Intent(mContext, Act_Regist.class);
                } else if (bean.getStatus_code() == 201) {
                    intent = new Intent(mContext, Act_Pwd.class);
                } else {
                    ToastUtil.showShortToast(mContext, bean.getMessage());
                    return;
                }
                // Both target screens receive the number under "tel".
                intent.putExtra("tel", tel);
                startActivity(intent);
            }
        });
    }

    /** type: 1 WeChat, 2 QQ, 3 Weibo, as Act_ThirdIsBindPhone reads it. */
    private void thirdLogin(SHARE_MEDIA platform, final int type) {
        // Passing this activity ties the authorization to it, and its result comes back through
        // onActivityResult.
        UMShareAPI.get(mContext).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                Intent intent = new Intent(mContext, Act_ThirdIsBindPhone.class);
                intent.putExtra("type", type);
                // Weibo supplies a uid, while WeChat and QQ supply openid and unionid, so the
                // extras differ by type.
                if (type == 3) {
                    intent.putExtra("sina_uid", data.get("uid"));
                } else {
                    intent.putExtra("openid", data.get("openid"));
                    intent.putExtra("unionid", data.get("unionid"));
                }
                // Name and avatar are copied for every platform.
                intent.putExtra("nick_name", data.get("name"));
                intent.putExtra("user_picture", data.get("iconurl"));
                startActivity(intent);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                ToastUtil.showShortToast(mContext, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                ToastUtil.showShortToast(mContext, "授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling so the social SDK also sees each result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
