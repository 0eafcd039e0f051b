/*
 * Lets the user edit their graduation school and send it to the server. Typing toggles the submit
 * button's background and the clear icon, and a tap on submit sends the non-empty text to
 * ApiUrl.USERUPDATE with the stored token and user id. On a 200 status the value is saved to
 * SPhelper under "school", an EventBus MessageEvent announces the change and the screen closes;
 * other statuses only show the server's message.
 */
package com.zg.bwky.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * desc   : 毕业校名
 */
public class Act_EditSchool extends BaseActivity
{
    /**
     * Despite its id, this field holds the school name being typed.
     */
    @BindView(R.id.et_nick)
    EditText mEtNick;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    @Override
    public int getLayoutID() {
        return R.layout.act_editschool;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initListener() {
        mEtNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nick_name = s.toString();
                // Empty text greys the submit button and hides the clear icon; any character
                // restores the main colour and shows the icon. Whitespace counts as text here,
                // since the value is not trimmed.
                if (TextUtils.isEmpty(nick_name)) {
                    mTvLogin.setBackgroundResource(R.drawable.gray1_shape5);
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mTvLogin.setBackgroundResource(R.drawable.main_color_shape5);
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which greys the button and hides the
                // icon again.
                mEtNick.setText("");
                break;
            case R.id.tv_login:
                String nick_name = mEtNick.getText().toString();
                // The grey button still receives taps, so emptiness is checked again here and only
                // a toast is shown.
                if (TextUtils.isEmpty(nick_name)) {
                    ToastUtil.showShortToast(mContext, "请输入毕业学校");
                } else {
                    postData(nick_name);
                }
                break;
        }
    }

    private void postData(String nick_name) {
        // The bearer token and user id are read from SPhelper at send time, so they must already
        // be stored.
        OkHttpUtils.post()
                .addHeader("Authorization","Bearer "+ SPhelper.getString("token"))
                .url(ApiUrl.USERUPDATE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("school", nick_name)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        // The server's message is shown whatever the status, so failures are
                        // reported through the same toast.
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if(bean.getStatus_code()==200){
                            // Saving before posting the event means the new school is already
                            // stored when subscribers handle "userinfo"/"school"; finish runs
                            // last, so the screen closes only on status 200.
                            SPhelper.save("school",nick_name);
                            EventBus.getDefault().post(new MessageEvent("userinfo","school"));
                            finish();
                        }
                    }
                });

    }
}
