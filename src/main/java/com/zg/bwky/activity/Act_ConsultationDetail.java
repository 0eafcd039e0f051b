/*
 * Shows one article. initData configures the WebView, reads the article id from the launching
 * intent and posts it with the stored token and user id. The reply fills the title, author and
 * HTML body and is kept in bean. The toolbar's right button, and a granted permission result with
 * request code 1, open a share window built from bean. A successful share to WEIXIN, WEIXIN_CIRCLE
 * or QQ is then reported back through sharePostData.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.ConsulationDetailBean;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomToolBar;
import com.zg.bwky.widget.SharePopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

public class Act_ConsultationDetail extends BaseActivity implements CustomToolBar.OnRightClickListener {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_webtitle)
    TextView mTvWebTitle;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    /**
     * Holds the last parsed detail reply; it is null until the first response arrives and is
     * assigned even when the status code is not 200.
     */
    private ConsulationDetailBean bean;
    private String id;


    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);//加载js
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false);//滚动条
        mWebView.getSettings().setSupportZoom(false); //设置这个WebView是否支持缩放特点的属性，这里设置的是不支持。默认为true，即支持缩放特点。
        mWebView.getSettings().setBuiltInZoomControls(true); //设置这个WebView是否使用web自身提供的缩放机制设置是否启用内置缩放机制。默认为false。
        mWebView.setHorizontalScrollbarOverlay(true); //是否使用overlay滚动条。
        mWebView.getSettings().setJavaScriptEnabled(true);  //开启JavaScript支持
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //设置缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //透明背景
        mWebView.setBackgroundColor(0);
        // If the extra is missing, id is null and getList sends the text "null" as article_id,
        // because it is concatenated with an empty string.
        id = getIntent().getStringExtra("id");
        getList();
    }

    @Override
    public void initListener() {
        mTitlebar.setOnRightClickListener(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_consultation_detail;
    }


    @Override
    public void onRight() {
        // 详情尚未加载时无可分享内容
        if (bean == null || bean.getData() == null) {
            return;
        }
        // Passes the share URL, title and description from the loaded detail, an empty string and
        // the app logo; mUMShareListener receives the outcome.
        new SharePopWindow(Act_ConsultationDetail.this, bean.getData().getShare_url(), bean
                .getData().getTitle(),
                bean.getData().getDescription(), "", R.mipmap.logo, mUMShareListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. On grant it opens the same share window as onRight,
        // behind the same null checks; on denial or an empty result array it shows a toast asking
        // the user to enable the permission.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        new SharePopWindow(Act_ConsultationDetail.this, bean.getData().getShare_url(), bean.getData().getTitle
                                (), bean.getData().getDescription(), "", R.mipmap.logo, mUMShareListener);
                    }
                }
            } else {
                Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK handle activity results from share flows it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void getList() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.CONSULATIONDETAIL)
                .addParams("article_id", id + "")
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_ConsultationES", response);
                        // The reply replaces bean before the status check, so a non-200 reply that
                        // still carries data makes sharing possible.
                        bean = JSONObject.parseObject(response, ConsulationDetailBean.class);
                        if (bean.getStatus_code() == 200) {
                            if (bean.getData() != null) {
                                mTvWebTitle.setText(bean.getData().getTitle());
                                mTvAuthor.setText(bean.getData().getAuthor());
                                // The body is an HTML string, loaded as data with no base URL
                                // rather than fetched from an address.
                                mWebView.loadDataWithBaseURL(null, bean.getData().getContent(), "text/html", "utf-8", null);
                            }
                        } else {
                            // On any status other than 200, the server's message is shown and the
                            // views keep what they had.
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * shareType 分享方式(微信、朋友圈、QQ)
     */
    private void sharePostData(String shareType) {
        // Records a completed share on the server as type share_article with the given share_type;
        // success is silent, and only a non-200 status shows the server's message.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.SHARECOUPONS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", "share_article")
                .addParams("share_type", shareType)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        // This local bean shadows the field, so the share reply never replaces the
                        // article detail.
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        if (bean.getStatus_code() != 200) {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Created with the activity instance, so it is set before any share window can receive it.
     */
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Work is posted to the UI thread so the toast and the follow-up request run there,
            // whatever thread calls back.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                    // Maps the platform to the server's code, for example WEIXIN sends "wx" and
                    // WEIXIN_CIRCLE sends "pyq"; any other platform still shows success but
                    // reports nothing.
                    switch (share_media) {
                        case WEIXIN:
                            sharePostData("wx");
                            break;
                        case WEIXIN_CIRCLE:
                            sharePostData("pyq");
                            break;
                        case QQ:
                            sharePostData("qq");
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
            // When a throwable is present, its message toast is queued before the generic failure
            // toast, so two toasts appear in turn.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (throwable != null) {
                        Toast.makeText(mContext, "throw:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };
}
