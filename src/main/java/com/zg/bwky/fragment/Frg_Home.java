/*
 * Builds the home screen: a ViewPager with one child page tied to a SlidingTabLayout, plus popups
 * for ads, app updates and a user-agreement dialog. On init it asks the version endpoint for the
 * latest version, and when the server's number is higher than the installed one it shows an update
 * popup whose button starts an AppDownLoad once storage access suited to the API level is in
 * place. The apkUrl field is set by that version check and read again by onActivityResult and
 * onRequestPermissionsResult, which resume the download when the user returns from the
 * all-files-access settings screen or the runtime permission prompt; both routes share
 * REQUEST_CODE. Selecting a page writes a 1-based project_id to SPhelper and posts a refresh over
 * EventBus, and onActivityResult maps that id back to a page. The ad flow compares fetched ads
 * with the stored copy and shows a banner popup, then calls isAppUpdate once the ad is skipped or
 * closed.
 */
package com.zg.bwky.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.WebViewActivity;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AdsBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.VersionBean;
import com.zg.bwky.utils.ActivityManagerUtil;
import com.zg.bwky.utils.AdsIntentTo;
import com.zg.bwky.utils.AdsUtils;
import com.zg.bwky.utils.AppDownLoad;
import com.zg.bwky.utils.BannerSetUtil;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class Frg_Home extends BaseFragment implements OnTabSelectListener {

    /**
     * One empty tab title, matching the single child fragment that initData hands to the
     * ViewPagerAdapter.
     */
    private String[] titles = {""};

    @BindView(R.id.tab1)
    SlidingTabLayout mTab1;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Ad popup and update popup, kept as fields so the close and update click listeners can
     * dismiss the popup that created them.
     */
    private CommonPopupWindow commonPopupWindow, updatecommonPopupWindow;
    /**
     * Download address from the last version check; stays empty until the server sends one, and
     * the update button does nothing while it is empty.
     */
    private String apkUrl = "";
    /**
     * Shared by the all-files-access settings intent and the runtime storage permission request,
     * so both result callbacks below react to it.
     */
    private static final int REQUEST_CODE = 1024;

    @Override
    public int getLayoutID() {
        return R.layout.frg_home;
    }

    @Override
    public void initData() {

        // The version check starts before the pager is built; its popup is anchored to mTab1,
        // which is already bound by this point.
        isAppUpdate();

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new Frg_HomePage1(1));

        mViewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        mTab1.setViewPager(mViewpager);

        // When any project_id above zero is stored, it is reset to 1 and the first page is shown,
        // so the stored id matches the page on screen.
        if (SPhelper.getInt("project_id") > 0) {
            SPhelper.save("project_id", 1);
            mViewpager.setCurrentItem(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mode is set on the host activity's window, so it covers the whole activity while
        // this fragment is resumed; it is reapplied on each resume.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {
        // Tapping the first tab again posts the "TiKuES" event for whoever listens on EventBus.
        if (position == 0) {
            EventBus.getDefault().post(new MessageEvent("TiKuES", ""));
        }
    }

    @Override
    public void initListener() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.d("Frg_HomeES", "i:" + i);
                // Page index i is stored as project_id i + 1 (page 0 -> 1, page 3 -> 4); other
                // indices leave the stored id as it was.
                if (i == 0) {
                    SPhelper.save("project_id", 1);
                } else if (i == 1) {
                    SPhelper.save("project_id", 2);
                } else if (i == 2) {
                    SPhelper.save("project_id", 3);
                } else if (i == 3) {
                    SPhelper.save("project_id", 4);
                }
                // Posted on every page change, including when the id was not updated.
                EventBus.getDefault().post(new MessageEvent("refreshCourseList", ""));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 获取广告数据
     */
    private void getAds1() {
        // Authenticates with the stored token as a Bearer header and asks for ad type "2" for the
        // stored user id.
        OkHttpUtils.post().url(ApiUrl.ADS).
                addHeader("Authorization", "Bearer " + SPhelper.getString("token")).
                addParams("user_id", SPhelper.getString("userid")).
                addParams("ad_type", "2").build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {

                AdsBean adsBean = JSON.parseObject(s, AdsBean.class);

                // Every branch that finds no ad to show falls through to isAppUpdate, so the
                // update check still runs when there are no ads or the request reports a non-200
                // status.
                if (adsBean.getStatus_code() == 200) {

                    if (adsBean.getData().getImg_arr() != null && adsBean.getData().getImg_arr().size() > 0) {
                        //获取成功，判断广告是否有更新
                        isAdsChange(adsBean);
                    } else {

                        isAppUpdate();
                    }
                } else {

                    isAppUpdate();
                }
            }
        });
    }

    /**
     * 判断广告是否有更新
     *
     * @param adsBean 最新的广告数据
     */
    private void isAdsChange(AdsBean adsBean) {
        //1.获取本地存储的广告数据，和当前获取到的新广告数据做对比
        //2.如果是一样的就不刷新，如果是不一样的就刷新
        AdsBean adsHistoryBean = AdsUtils.getAds(mContext);

        if (adsHistoryBean != null) {

            // An ad counts as already seen only when both its id and its updated_at equal the
            // stored ad's; a change in either field shows the popup again.
            if (adsBean.getData().getId().equals(adsHistoryBean.getData().getId()) &&
                    adsBean.getData().getUpdated_at().equals(adsHistoryBean.getData().getUpdated_at())) {
                isAppUpdate();
            } else {

                showAdsPop(adsBean);
            }
        } else {

            // No stored ad, as on first launch, always shows the popup.
            showAdsPop(adsBean);
        }
    }

    /**
     * 展示广告弹框
     *
     * @param adsBean 广告数据
     */
    private void showAdsPop(AdsBean adsBean) {
        View adsView = LayoutInflater.from(mContext).inflate(R.layout.view_home_ads, null);

        // The popup is anchored to the tab layout, the same anchor the update popup uses.
        commonPopupWindow = new CommonPopupWindow(mContext, adsView, mTab1);
        commonPopupWindow.showPop();

        Banner ads_banner = adsView.findViewById(R.id.ads_banner);

        //轮播图片布局及大小
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ads_banner.getLayoutParams();
        //获取屏幕宽度
        int widthPixels = DensityUtil.getScreeenWidth(mContext);
        //宽为屏幕的3/4，高按71:54的比例
        params.width = widthPixels * 3 / 4;
        // Width is 3/4 of the screen and height follows a 71:54 ratio, in integer arithmetic: a
        // 1080 px screen gives width 810 and height 810 * 71 / 54 = 1065.
        params.height = params.width * 71 / 54;

        ads_banner.setLayoutParams(params);

        //设置轮播数据
        if (adsBean.getData().getImg_arr() != null && adsBean.getData().getImg_arr().size() > 0) {
            //获取图片url地址
            List<String> url = new ArrayList<>();
            // Image URLs are collected in img_arr order, so a banner position later indexes the
            // same entry in img_arr.
            for (int i = 0; i < adsBean.getData().getImg_arr().size(); i++) {

                url.add(adsBean.getData().getImg_arr().get(i).getImages());
            }

            //设置轮播
            BannerSetUtil.setUrlCornerCenterImage(ads_banner, url);
        }

        //关闭监听
        adsView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad is saved only when the user closes it, so the next isAdsChange call
                // treats it as seen; the update check runs afterwards so its popup follows the ad
                // instead of overlapping it.
                if (commonPopupWindow != null && commonPopupWindow.isShowing()) {

                    commonPopupWindow.dismissPop();

                    //保存这个广告
                    AdsUtils.addAds(getActivity(), adsBean);

                    //广告结束之后判断app是否有更新
                    isAppUpdate();
                }
            }
        });

        //轮播点击监听
        ads_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // The clicked position selects the img_arr entry whose type, type_id and t_title
                // decide where AdsIntentTo navigates.
                if (adsBean.getData().getImg_arr() != null && adsBean.getData().getImg_arr().size() > 0) {

                    //根据不同的跳转类型跳转不同的地方
                    new AdsIntentTo(mContext).adsInto(adsBean.getData().getImg_arr().get(position).getType(),
                            adsBean.getData().getImg_arr().get(position).getType_id(),
                            adsBean.getData().getImg_arr().get(position).getT_title());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result pair 999 with request 222 restores the page; project_id 1–4 maps back to
        // pages 0–3, the reverse of onPageSelected.
        if (resultCode == 999 && requestCode == 222) {
            int project_id = SPhelper.getInt("project_id");
            if (project_id > 0) {
                if (project_id == 1) {
                    mViewpager.setCurrentItem(0);
                } else if (project_id == 2) {
                    mViewpager.setCurrentItem(1);
                } else if (project_id == 3) {
                    mViewpager.setCurrentItem(2);
                } else if (project_id == 4) {
                    mViewpager.setCurrentItem(3);
                }
            }
        }

        // Back from the all-files-access settings screen: the download starts only if access is
        // now granted, using the apkUrl field because baseBean is not in scope here.
        if (requestCode == REQUEST_CODE) { // 从所有文件访问权限设置界面返回
            // Below API 30 this request code arrives through onRequestPermissionsResult instead,
            // so nothing is done here.
            if (Build.VERSION.SDK_INT >= 30) { // Android 11.0以上
                if (Environment.isExternalStorageManager()) {
                    //权限已经授予
                    new AppDownLoad(mContext, apkUrl);
                } else {
                    Toast.makeText(getActivity(), "存储权限获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showAppUpdateDialog(VersionBean baseBean) {
        View updateView = LayoutInflater.from(mContext).inflate(R.layout.pop_update, null);
        updatecommonPopupWindow = new CommonPopupWindow(mContext, updateView, mTab1);
        updatecommonPopupWindow.showPop();

        TextView tvUpdateContent = updateView.findViewById(R.id.tv_update_content);
        TextView tvUpdate = updateView.findViewById(R.id.tv_update);
        ImageView ivCancel = updateView.findViewById(R.id.iv_cancel);

        if (baseBean != null) {
            // The popup layout's own text stays when updatemsg is empty.
            if (!TextUtils.isEmpty(baseBean.getResult().getUpdatemsg()))
                tvUpdateContent.setText(baseBean.getResult().getUpdatemsg());

            //强制更新，隐藏取消更新按钮
            if (baseBean.getResult().getToupdate().equals("2")) {

                ivCancel.setVisibility(View.GONE);

            }
        }

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apkUrl was set from the same response as baseBean, so this guard and the URL
                // passed to AppDownLoad refer to the same value.
                if (!TextUtils.isEmpty(apkUrl)) {
                    updatecommonPopupWindow.dismissPop();

                    //兼容Android6.0以上版本下载
                    if (Build.VERSION.SDK_INT >= 30) { // Android 11.0以上需要所有文件访问权限
                        // From API 30 onward the download needs all-files access; without it the
                        // user is sent to that settings page for this package, and
                        // onActivityResult picks up the result under REQUEST_CODE.
                        if (Environment.isExternalStorageManager()) { // 已经获取权限
                            new AppDownLoad(mContext, baseBean.getResult().getApkurl());
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    } else if (Build.VERSION.SDK_INT >= 23) { // 6.0以上运行时申请读写权限，清单里也需要注册
                        // On API 23–29 both read and write storage permissions must be granted
                        // before the download; otherwise they are requested and
                        // onRequestPermissionsResult continues.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(getActivity(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            new AppDownLoad(mContext, baseBean.getResult().getApkurl());
                        } else {
                            // 申请权限
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                        }
                    } else { // 6.0 以下无需运行时申请权限
                        // Below API 23 storage permissions are granted at install time, so the
                        // download starts at once.
                        new AppDownLoad(mContext, baseBean.getResult().getApkurl());
                    }
                }
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses the popup; apkUrl keeps its value, so a later version check can
                // show the dialog again.
                updatecommonPopupWindow.dismissPop();
            }
        });
    }

    private void isAppUpdate() {
        Log.d("TAG", "isAppUpdate: " + ApiUrl.apkurl + DensityUtil.packageName(mContext));
        // apk更新
        OkHttpUtils.post().url(ApiUrl.apkurl + DensityUtil.packageName(mContext)).build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("Frg_HomeES更新", s);
                        VersionBean baseBean = JSON.parseObject(s, VersionBean.class);
                        // Only the response code "110000" with a non-empty versionnumber is acted
                        // on; anything else ends the check silently.
                        if (baseBean.getCode().equals("110000")) {
                            String versionnumber = baseBean.getResult().getVersionnumber();
                            if (!TextUtils.isEmpty(versionnumber)) {
                                int packageVersion = DensityUtil.packageVersion(mContext);
                                apkUrl = baseBean.getResult().getApkurl();
                                // Compares whole numbers: a server versionnumber of "12" against
                                // an installed version of 11 shows the dialog, while "11" does
                                // not.
                                if (Integer.parseInt(versionnumber) > packageVersion) {
                                    showAppUpdateDialog(baseBean);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Re-reads both permissions instead of using grantResults, so the download starts only
            // when read and write are both granted right now.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new AppDownLoad(mContext, apkUrl);
            } else {
                Toast.makeText(mContext, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 进入应用，第一次进入需要确认用户协议
     */
    private void showAgreementDialog() {
        // Shows the privacy notice with agree, decline and two policy links; the user agrees or
        // declines before continuing.
        final Dialog dialogs = new Dialog(mContext, R.style.MyDialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.yonghuxieyi_layout, null);
        //将布局设置给Dialog
        dialogs.setContentView(inflate);

        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        TextView tvDltitle = inflate.findViewById(R.id.tv_dltitle);
        TextView yonghuxiexi = inflate.findViewById(R.id.yonghuxiexi);
        TextView yinsizhengce = inflate.findViewById(R.id.yinsizhengce);

        String zhengce = "　　我们非常重视您的个人信息和隐私保护，在您使用我们的产品前，请务必审慎阅读" + "《用户协议》"
                + "与" + "《隐私政策》"
                + "各条款，为了更好的向您服务，包括我们对您的个人信息的收集/使用/保护等规则条款、如何访问和管理您的隐私条款以及您的用户权利等条款，约定我们的限制责任、免责条款；协议内其他所有条款。";
        tvDltitle.setText(zhengce);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining exits the whole app through ActivityManagerUtil before the dialog is
                // dismissed.
                ActivityManagerUtil.getInstance().exitSystem();
                dialogs.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores agreement = 1 and posts the "Application" event so the app can finish its
                // setup after consent.
                SPhelper.save("agreement", 1);
                //通知app初始化
                EventBus.getDefault().post(new MessageEvent("Application", ""));
                dialogs.dismiss();
            }
        });
        yonghuxiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open the same WebViewActivity with its own page, name and title, with
                // sharing turned off.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.sample-host.example/xieyi.html");// 用户协议
                intent.putExtra("urlname", "用户协议");
                intent.putExtra("title", "用户协议");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
            }
        });
        yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.sample-host.example/yisi.html");// 隐私政策
                intent.putExtra("urlname", "隐私政策");
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
            }
        });
        //设置窗口标志
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KitKat the dialog window goes fullscreen; from KitKat on, the status and
            // navigation bars are made translucent instead.
            dialogs.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialogs.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialogs.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Back presses and outside touches do not close the dialog, so only the two buttons can
        // dismiss it.
        dialogs.setCancelable(false);

        Window dialogWindow = dialogs.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //消除边距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        //设置宽高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The 300 x 420 dp size is turned into pixels for the current screen density before it is
        // applied to the window.
        p.width = DensityUtil.dip2px(mContext, 300);
        p.height = DensityUtil.dip2px(mContext, 420);
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);// 添加动画

        dialogs.show();
    }
}
