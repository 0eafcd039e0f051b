/*
 * Launch guide screen that shows banner images from the "imgs" JSON extra and moves on to
 * MainActivity after 5 seconds, on a banner tap, or when the view bound to onViewClicked is
 * clicked, whichever happens first. Each path forwards the "launchBundle" extra when it is
 * present, and a banner tap also passes the image list and the tapped index. The shared Timer is
 * cancelled on a tap, a click and on destroy, so the pending task is dropped.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.bean.AdsBean;
import com.zg.bwky.utils.BannerSetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Act_Guide extends BaseActivity {
    @BindView(R.id.banner)
    Banner mBanner;
    private Bundle bundle;
    private Timer timer;
    private List<AdsBean.DataBean.ImgArrBean> imgs;

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // Kept in a field because all three exits forward it.
        bundle = getIntent().getBundleExtra("launchBundle");

        String jsonStr = getIntent().getStringExtra("imgs");

        // A null extra or an empty list leaves the banner unset, but the 5-second timer still
        // runs.
        if (jsonStr != null) {
            imgs = JSON.parseArray(jsonStr, AdsBean.DataBean.ImgArrBean.class);
            if (imgs != null && imgs.size() > 0) {
                List<String> lists = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    lists.add(imgs.get(i).getImages());
                }
                BannerSetUtil.setUrlCornerCenterNormalImage(mBanner, lists);
            }
        }

        // Runs on the Timer's own background thread after 5000 ms, not on the main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, MainActivity.class);
                if (bundle != null) {
                    intent.putExtra("launchBundle", bundle);
                }
                startActivity(intent);
                finish();
            }
        };
        timer = new Timer();
        timer.schedule(task, 5000);
    }

    @Override
    public void initListener() {
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps are ignored when no images were loaded, and the timer keeps running.
                if (imgs != null && imgs.size() > 0) {

                    timer.cancel();
                    Intent intent = new Intent(mContext, MainActivity.class);
                    if (bundle != null) {
                        intent.putExtra("launchBundle", bundle);
                    }

                    // MainActivity receives the full list as JSON plus the tapped position, so
                    // tapping the third image passes index 2.
                    intent.putExtra("imgs", JSON.toJSONString(imgs));
                    intent.putExtra("index", position);

                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_act_guide;
    }

    @OnClick(2131231692)
    public void onViewClicked() {
        timer.cancel();
        Intent intent = new Intent(mContext, MainActivity.class);
        if (bundle != null) {
            intent.putExtra("launchBundle", bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here drops the pending task if the screen is closed before the 5 seconds have
        // passed.
        timer.cancel();
        super.onDestroy();
    }
}
