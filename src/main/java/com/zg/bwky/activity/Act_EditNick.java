/*
 * Edits the nickname. A text watcher switches the submit button background and shows the clear
 * icon whenever the field is non-empty. Submitting posts the name with the stored user id and
 * bearer token. On status 200 the name is saved locally, an update event is posted and the screen
 * closes.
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
 * desc   : 修改昵称
 */
public class Act_EditNick extends BaseActivity
{
    @BindView(R.id.et_nick)
    EditText mEtNick;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    @Override
    public int getLayoutID() {
        return R.layout.act_editnick;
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

            // Runs after every edit, including setText("") from the clear icon, so clearing also
            // turns the button gray and hides the icon.
            @Override
            public void afterTextChanged(Editable s) {
                String nick_name = s.toString();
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
                // Goes through the text watcher like any edit, which restores the empty-field
                // look.
                mEtNick.setText("");
                break;
            case R.id.tv_login:
                String nick_name = mEtNick.getText().toString();
                // isEmpty only rejects null or zero length, so a name made only of spaces, such as
                // "  ", is still sent.
                if (TextUtils.isEmpty(nick_name)) {
                    ToastUtil.showShortToast(mContext, "请输入昵称");
                } else {
                    postData(nick_name);
                }
                break;
        }
    }

    private void postData(String nick_name) {
        OkHttpUtils.post()
                .addHeader("Authorization","Bearer "+ SPhelper.getString("token"))
                .url(ApiUrl.USERUPDATE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("nick_name", nick_name)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        // The server's message is shown whatever the status; only 200 goes on.
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if(bean.getStatus_code()==200){
                            // Saved before the event is posted, so a subscriber that reads "nick"
                            // from SPhelper gets the new name.
                            SPhelper.save("nick",nick_name);
                            EventBus.getDefault().post(new MessageEvent("userinfo","nick"));
                            finish();
                        }
                    }
                });

    }
}
