/*
 * Feedback screen: the user types text and taps post, which sends it with the stored user id and
 * bearer token to the feedback endpoint. The server's message is shown as a toast, and the screen
 * closes only when the response status code is 200. While typing, text longer than 500 characters
 * raises a toast but is neither trimmed nor blocked from sending.
 */
package com.zg.bwky.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/*意见反馈*/
public class Act_FeedBack extends BaseActivity {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_post)
    TextView mTvPost;


    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, so the warning repeats on each keystroke while the length
            // stays above 500, for example at 501 or 502 characters.
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (!TextUtils.isEmpty(string)) {
                    if (string.length() > 500) {
                        ToastUtil.showShortToast(mContext, "请控制字数在500以内");
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_feedback;
    }

    @OnClick(R.id.tv_post)
    public void onViewClicked() {
        // Only a zero-length field stops here with a prompt; whitespace-only text is not empty and
        // is sent as is.
        String s = mEtContent.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showShortToast(mContext, "请输入内容");
            return;
        }
        post(s);
    }

    private void post(String s) {
        // The token and user id are read from SPhelper each time a post is made, not cached in
        // this activity.
        OkHttpUtils.post().
                addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.FEEDBACK)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("content", s)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean baseBean = JSONObject.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext, baseBean.getMessage());
                        // Any status other than 200 keeps the screen open with the typed text, so
                        // the user can read the message and post again.
                        if (baseBean.getStatus_code() == 200) {
                            finish();
                        }
                    }
                });
    }
}
