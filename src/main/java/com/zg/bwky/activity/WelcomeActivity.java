/*
 * Launch screen that decides between an agreement dialog and the main screen. initData reads a
 * stored "agreement" flag. Unless the flag equals 1, it shows a dialog that cannot be cancelled.
 * The dialog's accept button stores the flag and opens MainActivity, its cancel button exits the
 * app, and its two links open terms pages in WebViewActivity. With the flag set, a Timer opens
 * MainActivity after 3000 ms. getAds picks Act_Guide or MainActivity from an ad request. Every
 * move to MainActivity or Act_Guide forwards the received "launchBundle", if any, and finishes
 * this activity.
 */
package com.zg.bwky.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AdsBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.ActivityManagerUtil;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WelcomeActivity extends BaseActivity {

    /**
     * Extras from the launching Intent under "launchBundle"; null when absent, so every forward
     * checks it first.
     */
    private Bundle bundle;

    /**
     * Created only on the already-agreed path; otherwise it stays null.
     */
    private Timer timer;

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        bundle = getIntent().getBundleExtra("launchBundle");
        // Ask for agreement on first launch, otherwise go to the main screen after a short delay
        if (SPhelper.getInt("agreement") != 1) {
            showAgreementDialog();
        } else {
            // run executes on the Timer's own thread once the delay below has passed.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.d("Welcome开始", "开始2");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    if (bundle != null) {
                        intent.putExtra("launchBundle", bundle);
                    }
                    startActivity(intent);
                    finish();
                }
            };
            timer = new Timer();
            // One-shot schedule: MainActivity opens 3000 ms after initData.
            timer.schedule(timerTask, 3000);
        }
    }

    private void getAds() {
        // Posts ad_type=4 to the ads endpoint; the response string arrives in paseData.
        OkHttpUtils.post().url(ApiUrl.ADS).addParams("ad_type", "4").build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                AdsBean adsBean = JSON.parseObject(response, AdsBean.class);
                // A 200 status with at least one image opens Act_Guide and passes the list as JSON
                // text in the "imgs" extra. A status other than 200 opens MainActivity.
                if (adsBean.getStatus_code() == 200) {
                    List<AdsBean.DataBean.ImgArrBean> imgArr = adsBean.getData().getImg_arr();
                    if (imgArr != null && imgArr.size() > 0) {
                        Intent intent = new Intent(mContext, Act_Guide.class);
                        if (bundle != null) {
                            intent.putExtra("launchBundle", bundle);
                        }
                        intent.putExtra("imgs", JSON.toJSONString(imgArr));
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    if (bundle != null) {
                        intent.putExtra("launchBundle", bundle);
                    }
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Intent intent = new Intent(mContext, MainActivity.class);
                if (bundle != null) {
                    intent.putExtra("launchBundle", bundle);
                }
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending task from starting MainActivity after this activity has been
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_welcome;
    }

    private void showAgreementDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.yonghuxieyi_layout, null);
        dialog.setContentView(view);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_dltitle = view.findViewById(R.id.tv_dltitle);
        TextView yonghuxiexi = view.findViewById(R.id.yonghuxiexi);
        TextView yinsizhengce = view.findViewById(R.id.yinsizhengce);
        // Sets the notice text shown above the two links to the agreement and the privacy policy.
        tv_dltitle.setText("　　我们非常重视您的个人信息和隐私保护，在您使用我们的产品前，请务必审慎阅读《用户协议》与《隐私政策》各条款，为了更好的向您服务，包括我们对您的个人信息的收集/使用/保护等规则条款、如何访问和管理您的隐私条款以及您的用户权利等条款，约定我们的限制责任、免责条款；协议内其他所有条款。");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exits through ActivityManagerUtil without saving the flag, so the dialog appears
                // again on the next launch.
                ActivityManagerUtil.getInstance().exitSystem();
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing 1 sends later launches down the timer path in initData. A MessageEvent
                // tagged "Application" then goes to EventBus subscribers.
                SPhelper.save("agreement", 1);
                EventBus.getDefault().post(new MessageEvent("Application",""));
                Intent intent = new Intent(mContext, MainActivity.class);
                if (bundle != null) {
                    intent.putExtra("launchBundle", bundle);
                }
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        yonghuxiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed, so pressing back from the agreement page returns to
                // it. urlname becomes the page's toolbar title.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.learning-site.example/xieyi.html");
                intent.putExtra("urlname", "用户协议");
                intent.putExtra("title", "用户协议");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
            }
        });
        yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.learning-site.example/yisi.html");
                intent.putExtra("urlname", "隐私政策");
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
            }
        });
        // Translucent status and navigation flags are used only from KitKat on; older versions get
        // a full-screen window instead.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        // Back presses and outside taps cannot close the dialog, so the user must choose accept or
        // cancel.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed size of 300 by 420 dp, converted to pixels by DensityUtil.dip2px for this screen.
        lp.width = DensityUtil.dip2px(mContext, 300);
        lp.height = DensityUtil.dip2px(mContext, 420);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.popwin_anim_style);
        dialog.show();
    }
}
