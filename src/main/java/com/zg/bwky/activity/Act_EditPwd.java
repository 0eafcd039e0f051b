/*
 * Changes the password in one of two ways. With the old password, validated inputs are posted with
 * old_password and password, and the screen closes on status 200. With a stored phone number, the
 * forgot link asks for confirmation, requests an SMS code for that number, then opens Act_SetPwd
 * with the number and closes.
 */
package com.zg.bwky.activity;

import android.content.Intent;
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
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.SetInputHidden;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;

//修改密码
public class Act_EditPwd extends BaseActivity implements CustomDialog.onItemClickListener {
    @BindView(R.id.et_oldpwd)
    EditText mEtOldpwd;
    @BindView(R.id.et_newpwd)
    EditText mEtNewpwd;
    @BindView(R.id.et_newpwd2)
    EditText mEtNewpwd2;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_forget)
    TextView mTvForget;

    /**
     * A new dialog is made on each forgot tap. onCancle and onOk act on whichever dialog was made
     * last.
     */
    private CustomDialog dialog;

    @Override
    public int getLayoutID() {
        return R.layout.act_edit_pwd;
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

    @OnClick({R.id.tv_ok, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Hides the keyboard by way of the old-password field before the inputs are
                // checked.
                SetInputHidden.hideden(mEtOldpwd);
                String oldPwd = mEtOldpwd.getText().toString();
                String pwd = mEtNewpwd.getText().toString();
                // The checks run in order and only the first failure is shown. For example, old
                // "a", new "abc" and repeat "abd" pass the empty checks and stop at 两次输入的密码不一致.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.showShortToast(mContext, "请输入原密码");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showShortToast(mContext, "请输入新密码");
                } else if (TextUtils.isEmpty(mEtNewpwd2.getText().toString())) {
                    ToastUtil.showShortToast(mContext, "请再次输入新密码");
                } else if (!pwd.equals(mEtNewpwd2.getText().toString())) {
                    ToastUtil.showShortToast(mContext, "两次输入的密码不一致");
                } else {
                    postData(oldPwd, pwd);
                }
                break;
            case R.id.tv_forget://忘记密码：验证码重置，同Act_Pwd
                // With no stored phone, the tap does nothing.
                if (!TextUtils.isEmpty(SPhelper.getString("phone"))) {
                    dialog = new CustomDialog(mContext, "我们将发送验证码至\n" + SPhelper.getString("phone"), "取消", "确定");
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void onCancle() {
        // onCancle is the listener's own spelling of the cancel callback.
        dialog.dialogDismiss();
    }

    @Override
    public void onOk() {
        // The dialog is closed before the SMS request starts, so it does not stay over the screen
        // while the request runs.
        dialog.dialogDismiss();
        send();
    }

    private void postData(String oldPwd, String pwd) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.USERUPDATE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("old_password", oldPwd)
                .addParams("password", pwd)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        // The server's message is shown whatever the status; only 200 closes the
                        // screen.
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            finish();
                        }
                    }
                });
    }

    //发送短信，成功后去Act_SetPwd
    private void send() {
        // Read once and made final, so the callback passes on the same number the code was sent
        // to.
        final String tel = SPhelper.getString("phone");
        OkHttpUtils.post()
                .url(ApiUrl.SMSSEND)
                .addParams("mobile", tel)
                .addParams("type", "3")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        // Only status 200 goes on. The number is passed to Act_SetPwd as "tel" and
                        // this screen finishes, so back does not return to it.
                        if (bean.getStatus_code() == 200) {
                            Intent intent = new Intent(mContext, Act_SetPwd.class);
                            intent.putExtra("tel", tel);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
