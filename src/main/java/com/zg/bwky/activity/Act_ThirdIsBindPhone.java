/*
 * Asks a user who signed in through a third-party account for a phone number, checks it with the
 * server and then hands over to Act_ThirdBindTel. initData reads the account identity from the
 * intent according to type, and the text watcher changes the bind button's background and the
 * clear icon as the field empties or fills. onViewClicked checks the number locally and calls
 * bindTel, whose reply either opens the next screen with isbind false (status 200) or shows a
 * confirmation dialog (204 or 205). Accepting that dialog in onOk opens the same screen with
 * isbind true. The toolbar back arrow opens a second dialog, and onOk and onCancle tell the two
 * dialogs apart by which field is set.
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
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The activity is itself the listener for both dialogs and for the toolbar arrow, so one instance
 * answers all three kinds of event.
 */
public class Act_ThirdIsBindPhone extends BaseActivity implements CustomDialog.onItemClickListener, CustomToolBar.OnBackClickListener {

    @BindView(R.id.tv_login_type)
    TextView mTvLoginType;
    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    private String openid;
    /**
     * Values 1, 2 and 3 pick the provider branch in initData, onOk and bindTel; any other value,
     * including the default 0 when the extra is missing, leaves openid, unionid and sina_uid null
     * and forwards none of them.
     */
    private int type;
    private String unionid;
    private String nick_name;
    private String user_picture;
    /**
     * Both dialogs share this activity as listener, so onOk and onCancle decide what to do by
     * which of these fields is non-null; both are cleared after each answer.
     */
    private CustomDialog dialog;
    private CustomDialog backDialog;
    /**
     * Read only when type is 3; for types 1 and 2 it stays null.
     */
    private String sina_uid;
    /**
     * Set in bindTel's reply before the status is examined, so it holds the last number the server
     * answered about even if the field was edited afterwards.
     */
    private String checkedTel;

    @Override
    public int getLayoutID() {
        return R.layout.act_bindphone;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        nick_name = getIntent().getStringExtra("nick_name");
        user_picture = getIntent().getStringExtra("user_picture");
        // A missing extra yields 0, which matches no branch below and leaves the login label
        // unchanged.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mTvLoginType.setText("当前状态：微信登陆");
            openid = getIntent().getStringExtra("openid");
            unionid = getIntent().getStringExtra("unionid");
        } else if (type == 2) {
            mTvLoginType.setText("当前状态：QQ登陆");
            openid = getIntent().getStringExtra("openid");
            unionid = getIntent().getStringExtra("unionid");
        } else if (type == 3) {
            mTvLoginType.setText("当前状态：新浪登陆");
            sina_uid = getIntent().getStringExtra("sina_uid");
        }
    }

    @Override
    public void initListener() {
        mToolbar.setOnBackClickListener(this);
        mEtTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the look changes here; an empty field still reaches onViewClicked, which
                // shows its own prompt.
                if (TextUtils.isEmpty(s.toString())) {
                    mTvBind.setBackgroundResource(R.drawable.pink2_shape5);
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mTvBind.setBackgroundResource(R.drawable.main_color_shape5);
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCancle() {
        if (dialog != null) {
            dialog.dialogDismiss();
        }
        if (backDialog != null) {
            backDialog.dialogDismiss();
            finish();
        }
        // Clearing both stops a later answer from being matched to a dialog that has already been
        // dealt with.
        dialog = backDialog = null;
    }

    @Override
    public void onOk() {
        // A non-null dialog means the server reported the number as registered or bound and the
        // user chose to go on, so the next screen is opened with isbind true.
        if (dialog != null) {
            dialog.dialogDismiss();
            Intent intent = new Intent(mContext, Act_ThirdBindTel.class);
            intent.putExtra("type", type);
            // The number forwarded is the value that was checked in bindTel.
            intent.putExtra("tel", checkedTel);
            intent.putExtra("isbind", true);
            intent.putExtra("nick_name", nick_name);
            intent.putExtra("user_picture", user_picture);
            if (type == 1 || type == 2) {
                intent.putExtra("openid", openid);
                intent.putExtra("unionid", unionid);
            } else if (type == 3) {
                intent.putExtra("sina_uid", sina_uid);
            }
            startActivity(intent);
            finish();
        }
        // Accepting the back dialog only dismisses it, so the user stays to finish binding.
        if (backDialog != null) {
            backDialog.dialogDismiss();
        }
        dialog = backDialog = null;
    }

    @OnClick({R.id.iv_clear, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                mEtTel.setText("");
                break;
            case R.id.tv_bind:
                // Trimming first keeps surrounding spaces from failing DensityUtil.isMobile; an
                // empty result gets the enter-a-number toast, and a failed check gets the
                // invalid-number toast.
                String tel = mEtTel.getText().toString().trim();
                if (!TextUtils.isEmpty(tel)) {
                    if (DensityUtil.isMobile(tel)) {
                        bindTel(tel);
                    } else {
                        ToastUtil.showShortToast(mContext, "请输入正确的手机号");
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "请输入手机号");
                }
                break;
        }
    }

    @Override
    public void onBack() {
        // A new dialog is built on every back press and replaces any earlier reference in
        // backDialog.
        backDialog = new CustomDialog(mContext, "只差一步就登录成功了，\n确认要放弃了嘛？", "放弃登录", "不放弃");
        backDialog.setOnItemClickListener(this);
        backDialog.showDialog();
    }

    public void bindTel(final String tel) {
        // Posts the number and the provider type; the reply is handled in paseData of the
        // MyCallback.
        OkHttpUtils.post().url(ApiUrl.ISBANDTHIRD)
                .addParams("mobile", tel)
                .addParams("type", type + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                Log.d("zzz", json);
                // Recording the number here lets onOk forward exactly the value the server
                // checked.
                checkedTel = tel;
                BaseBean baseBean = JSONObject.parseObject(json, BaseBean.class);
                // Status 200 goes straight to the next screen with isbind false, with no dialog
                // shown.
                if (baseBean.getStatus_code() == 200) {
                    Intent intent = new Intent(mContext, Act_ThirdBindTel.class);
                    intent.putExtra("type", type);
                    intent.putExtra("tel", tel);
                    intent.putExtra("isbind", false);
                    if (type == 1 || type == 2) {
                        intent.putExtra("openid", openid);
                        intent.putExtra("unionid", unionid);
                    } else if (type == 3) {
                        intent.putExtra("sina_uid", sina_uid);
                    }
                    intent.putExtra("nick_name", nick_name);
                    intent.putExtra("user_picture", user_picture);
                    startActivity(intent);
                    finish();
                } else if (baseBean.getStatus_code() == 204) {
                    dialog = new CustomDialog(mContext, "该手机号已经注册，继续操作，会与当前账号合并！是否继续操作？", "取消", "继续绑定");
                    dialog.setOnItemClickListener(Act_ThirdIsBindPhone.this);
                    dialog.showDialog();
                } else if (baseBean.getStatus_code() == 205) {
                    dialog = new CustomDialog(mContext, "该手机号已绑定，继续操作，会更换绑定！是否继续操作？", "取消", "继续绑定");
                    dialog.setOnItemClickListener(Act_ThirdIsBindPhone.this);
                    dialog.showDialog();
                }
            }
        });
    }

}
