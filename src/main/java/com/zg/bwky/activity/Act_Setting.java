/*
 * Settings screen that shows the cache size and opens the user info, feedback and about pages. It
 * also shares the app, clears the cache after a confirm dialog, logs out, and deregisters the
 * account. initData fills the cache label once, and confirming the clear-cache dialog recomputes
 * it. Logging out runs SPhelper.clearAll, opens the login screen, posts an "exit" MessageEvent on
 * EventBus and finishes. The deregistration dialog reuses that logout path once the server accepts
 * the request.
 */
package com.zg.bwky.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMShareAPI;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.ClockBan;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.DataCleanManager;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomDialog;
import com.zg.bwky.widget.SharePopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The clear-cache dialog reports its buttons through onCancle and onOk.
 */
public class Act_Setting extends BaseActivity implements CustomDialog.onItemClickListener {

    @BindView(R.id.tv_cache)
    TextView mTvCache;

    /**
     * Holds the latest clear-cache dialog. It is null until the cache row is first tapped, which
     * is why both callbacks check it.
     */
    private CustomDialog dialog;


    @Override
    public int getLayoutID() {
        return R.layout.act_setting;
    }

    @Override
    public void initView() {
        setImmBar(true);

        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the content stays
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void initListener() {
    }


    @Override
    public void initData() {
        showCacheSize();
    }

    /**
     * 显示缓存大小
     */
    private void showCacheSize() {
        try {
            // If the result is empty, the label keeps its previous text. If a call throws, the
            // error is only printed and the label is left unchanged.
            String cache = DataCleanManager.getTotalCacheSize(mContext);
            if (!TextUtils.isEmpty(cache)) {
                mTvCache.setText(cache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.ll_userinfo, R.id.ll_cache, R.id.ll_friends, R.id.ll_feedback, R.id.ll_aboutus
            , R.id.tv_exit, R.id.ll_zhuxiao})
    public void onViewClicked(View view) {
        // One Intent is made for each click, but only the branches that open a screen fill it in
        // and use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_userinfo:    //个人信息
                intent.setClass(mContext, Act_UserInfo.class);
                startActivity(intent);
                break;
            //帐号注销
            case R.id.ll_zhuxiao:
                showCancelAccountDialog();
                break;
            case R.id.ll_cache:  //清理缓存
                showDialog();
                break;


            case R.id.ll_friends:  //分享给朋友
                new SharePopWindow(Act_Setting.this, Constant.shareUrl, Constant.shareTitle, Constant.shareContent
                        , "", R.mipmap.logo);

                break;


            case R.id.ll_feedback:  //意见反馈
                intent.setClass(mContext, Act_FeedBack.class);
                startActivity(intent);
                break;
            case R.id.ll_aboutus: //关于我们
                intent.setClass(mContext, Act_AboutUs.class);
                startActivity(intent);
                break;
            case R.id.tv_exit:  //退出登录
                exitLogin();
                break;
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 opens the share popup when the first requested permission is granted. An
        // empty result array, as on a cancelled request, falls to the toast branch.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 分享
                new SharePopWindow(Act_Setting.this, Constant.shareUrl, Constant.shareTitle, Constant.shareContent
                        , "", R.mipmap.logo);
            } else {
                Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * 清理缓存弹框
     */
    private void showDialog() {
        // Each tap makes a new dialog and replaces the field, so onCancle and onOk always act on
        // the dialog shown last.
        dialog = new CustomDialog(mContext, "确定要清理缓存吗？", "取消", "确定");
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    @Override
    public void onCancle() {
        if (dialog != null) {
            dialog.dialogDismiss();
        }
    }

    @Override
    public void onOk() {
        // The cache is cleared only while a dialog exists. The label is recomputed right after
        // clearing, so it shows the new size.
        if (dialog != null) {
            dialog.dialogDismiss();
            //清理缓存
            DataCleanManager.clearAllCache(mContext);
            showCacheSize();
        }
    }


    /**
     * 退出登录
     */
    private void exitLogin() {
        // clearAll runs before the login screen starts. The "exit" event lets other EventBus
        // subscribers react to the logout, and finish closes this screen.
        SPhelper.clearAll();
        startActivity(new Intent(mContext, Act_Login.class));
        EventBus.getDefault().post(new MessageEvent("exit", ""));
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to UMShareAPI after the default handling, so the
        // sharing library can finish its own flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 帐号注销弹框
     */
    private void showCancelAccountDialog() {
        // A local Dialog, separate from the clear-cache field, so the two dialogs never share
        // state.
        final Dialog dialog=new Dialog(mContext,R.style.MyDialog);

        View main = LayoutInflater.from(mContext).inflate(R.layout.dl_zhanghaozhuxiao,null);
        dialog.setContentView(main);
       EditText editText=  main.findViewById(R.id.et_nick);
        TextView tv_cancel= main.findViewById(R.id.tv_cancel);
        TextView tv_ok= main.findViewById(R.id.tv_ok);
        //  给按钮设置点击事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored user id with status "9" to ApiUrl.USERUPDATE. The dialog stays
                // open until the response arrives.
                OkHttpUtils.post()
                        .url(ApiUrl.USERUPDATE)
                        .addParams("user_id", SPhelper.getString("userid"))
                        .addParams("status", "9")
                        .build()
                        .execute(new MyCallback(mContext) {
                            @Override
                            public void paseData(String data) {

                                Log.d("UserInfoActivity账号注销", data);
                                ClockBan mClockBan = JSON.parseObject(data, ClockBan.class);
                                // Only status code 200 acts. Any other code leaves the dialog open
                                // and shows nothing.
                                if (mClockBan.getStatus_code() == 200) {
//立即提交成功！
                                    Toast.makeText(mContext, mClockBan.getMessage(), Toast.LENGTH_SHORT).show();
                                    // Shows the server's message, then logs out through the same
                                    // path as the exit button.
                                    exitLogin();
                                    dialog.dismiss();
                                    finish();
                                }
                            }


                        });
            }
        });

        // Below API 19 the dialog window goes full screen. From API 19 on, translucent status and
        // navigation bars are set instead, because those flags exist only from that level.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }

        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // cancel button or a successful request.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The fixed 275 by 151 dp size is converted to pixels for the device's density.
        lp.width = DensityUtil.dip2px(mContext, 275);
        lp.height = DensityUtil.dip2px(mContext, 151);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.popwin_anim_style);  //添加动画

        dialog.show();
    }

}
