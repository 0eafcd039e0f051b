/*
 * Shows the about screen: the stored customer-service number, the installed version, and an update
 * label that a server check fills in after initData starts it. isAppUpdate keeps the parsed
 * response and apk URL in fields and sets the label text. onViewClicked later reads that label
 * text to decide whether to open the update popup, so the popup can only appear once a response
 * has arrived. The popup's update button either starts AppDownLoad at once or asks for storage
 * permission, and onRequestPermissionsResult then starts the download from the stored apkUrl. The
 * other rows open the dialer or show the agreement pages in WebViewActivity.
 */
package com.zg.bwky.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.VersionBean;
import com.zg.bwky.utils.AppDownLoad;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 关于我们
 */
public class Act_AboutUs extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.tv_kftel)
    TextView mTvKftel;
    /**
     * Default number for the dialer; initData replaces it when SPhelper holds a non-empty
     * "kefutel" value.
     */
    private String phoneNum = "13800000000";
    /**
     * Kept in a field so that both button listeners inside the popup can dismiss it.
     */
    private CommonPopupWindow commonPopupWindow;
    /**
     * Set from the version response and read by the update button and by the permission callback,
     * which has no other source for the download address.
     */
    private String apkUrl;
    /**
     * Last parsed version response; it stays null until the isAppUpdate callback runs, which is
     * why the popup checks it before reading the update message.
     */
    private VersionBean baseBean;
    @Override
    public int getLayoutID() {
        return R.layout.act_aboutus;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // Only a non-empty stored value changes the number and its label; otherwise the default
        // number and the layout's own text remain.
        if (!TextUtils.isEmpty(SPhelper.getString("kefutel"))) {
            phoneNum=SPhelper.getString("kefutel");
            mTvKftel.setText(phoneNum);
        }
        // The label is "V" followed by whatever string DensityUtil.packageName returns.
        mTvVersion.setText("V"+ DensityUtil.packageName(mContext));
        // The check is asynchronous, so the update label stays as laid out until the response
        // arrives.
        isAppUpdate();
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.ll_kefu_tel, R.id.ll_version, R.id.tv_useragreement, R.id.tv_privacypolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_kefu_tel:
                callPhone();
                break;
            case R.id.ll_version:
                // The label text works as the state flag: only the exact text that isAppUpdate
                // sets when the server version is higher opens the popup. Before any response, or
                // when there is no update, the tap does nothing.
                if (mTvUpdate.getText().toString().equals("发现新版本")) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_update, null);
                    commonPopupWindow = new CommonPopupWindow(mContext, inflate, mTvVersion);
                    commonPopupWindow.showPop();
                    TextView tvUpdateContent = (TextView) inflate.findViewById(R.id.tv_update_content);
                    TextView tvUpdate = (TextView) inflate.findViewById(R.id.tv_update);
                    ImageView ivCancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
                    // The popup keeps its layout's default message when no response has been
                    // parsed or the update message is empty.
                    if (baseBean!=null) {
                        if (!TextUtils.isEmpty(baseBean.getResult().getUpdatemsg())) {
                            tvUpdateContent.setText(baseBean.getResult().getUpdatemsg());
                        }
                    }
                    tvUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonPopupWindow.dismissPop();
                            // With an empty apkUrl the button only closes the popup.
                            if (!TextUtils.isEmpty(apkUrl)) {
                                // When permission is not yet granted the download waits for
                                // onRequestPermissionsResult; request code 1 here must match the
                                // case handled there.
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(Act_AboutUs.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }else {
                                    new AppDownLoad(mContext, baseBean.getResult().getApkurl());
                                }
                            }
                        }
                    });

                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonPopupWindow.dismissPop();
                        }
                    });

                }

                break;
            case R.id.tv_useragreement:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.company.example/xieyi.html");
                intent.putExtra("urlname", "用户协议");
                intent.putExtra("title","用户协议");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
                break;
            case R.id.tv_privacypolicy:
                Intent intent1 = new Intent(mContext, WebViewActivity.class);
                intent1.putExtra("url", "https://www.company.example/yisi.html");
                intent1.putExtra("urlname", "隐私政策");
                intent1.putExtra("title","隐私政策");
                intent1.putExtra("isShowShare", false);
                startActivity(intent1);
                break;
        }
    }

    //拨打电话
    public void callPhone() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Posts to ApiUrl.apkurl with the packageName string appended and no parameters; the callback
     * updates the fields and the label.
     */
    private void isAppUpdate() {
        OkHttpUtils.post()
                .url(ApiUrl.apkurl + DensityUtil.packageName(mContext))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        baseBean = JSON.parseObject(s, VersionBean.class);
                        // Only code "110000" leads to a version comparison; "110020" sets the
                        // no-update text, and any other code leaves the label as it was.
                        if (baseBean.getCode().equals("110000")) {
                            String versionnumber = baseBean.getResult().getVersionnumber();
                            apkUrl = baseBean.getResult().getApkurl();
                            // An empty version number leaves the label unchanged, though apkUrl
                            // has already been stored.
                            if (!TextUtils.isEmpty(versionnumber)) {
                                int packageVersion = DensityUtil.packageVersion(mContext);
                                // Integer comparison with the installed version code: server "12"
                                // against installed 11 gives the blue "new version" text, and "11"
                                // against 11 gives the grey "no new version" text. A non-numeric
                                // value makes parseInt throw.
                                if (Integer.parseInt(versionnumber) > packageVersion) {
                                    mTvUpdate.setText("发现新版本");
                                    mTvUpdate.setTextColor(getResources().getColor(R.color.blue1));
                                }else{
                                    mTvUpdate.setText("暂无新版本");
                                    mTvUpdate.setTextColor(getResources().getColor(R.color.text_9));
                                }
                            }
                        }else if (baseBean.getCode().equals("110020")) {
                            mTvUpdate.setText("暂无新版本");
                            mTvUpdate.setTextColor(getResources().getColor(R.color.text_9));
                        }
                    }
                });
    }

    /**
     * Finishes the deferred download from the update popup once the user answers the permission
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches request code 1 used in the popup's update button.
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 已授权，开始下载安装包
                    new AppDownLoad(mContext, apkUrl);

                } else {
                    // On refusal the user sees a toast, and a download starts only if they tap
                    // update again and grant the permission.
                    Toast.makeText(mContext, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Passes the result on to BaseActivity's handling after this screen's own case.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
