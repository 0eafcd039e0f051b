/*
 * Shows a web page whose address and optional title come from the starting intent, and turns links
 * with the "js" scheme into app actions in place of navigation. initData sets up the WebView and
 * loads the url. MyWebViewClient intercepts link navigations: it either dispatches a js command or
 * loads the url in the same WebView. Back presses walk the WebView history before the activity
 * closes.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.widget.CustomToolBar;
import com.zg.bwky.widget.SharePopWindow;

public class Act_Web extends BaseActivity {


    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int getLayoutID() {
        return R.layout.act_web;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Both clients are attached before loadUrl, so link navigations from the first page
        // already go through MyWebViewClient.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setHorizontalScrollbarOverlay(true);
        // JavaScript and DOM storage are on for the loaded pages, while all forms of file access
        // are turned off.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached content.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // Color 0 is fully transparent, so the activity's background shows behind the page until
        // it paints.
        mWebView.setBackgroundColor(0);
        WebSettings settings = mWebView.getSettings();
        settings.setGeolocationEnabled(true);
        // The "url" extra goes straight to loadUrl; "name" only replaces the toolbar title when it
        // is non-empty.
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");


        mWebView.loadUrl(url);
        if (!TextUtils.isEmpty(name)) {
            mTitlebar.setTitle(name);
        }

    }


    /**
     * Returns true on every path, so the WebView never navigates on its own; a normal url is
     * loaded explicitly into the same view, which keeps it in history for onBackPressed.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url;
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and above the address comes from request.getUrl().
                url = request.getUrl().toString();
            } else {
                url = request.toString();
            }
            Uri uri = Uri.parse(url);

            // "js" scheme links are commands from the page, not pages to load
            if (uri.getScheme().equals("js")) {

                String type = uri.getQueryParameter("type");

                if ("1".equals(type)){
                    // type 1 needs no action
                }else if ("2".equals(type)){
                    String type_value = uri.getQueryParameter("type_value");
                    String activity_type = uri.getQueryParameter("activity_type");
                    Intent intent = new Intent(mContext, Act_CourseDetail.class);
                    intent.putExtra("course_id", type_value);
                    // activity_type is forwarded only when the link carries a non-empty value.
                    if (!TextUtils.isEmpty(activity_type))
                        intent.putExtra("activity_type", activity_type);
                    mContext.startActivity(intent);
                }else if ("3".equals(type)){
                    String title = uri.getQueryParameter("title");
                    String desc = uri.getQueryParameter("desc");
                    String pic = uri.getQueryParameter("pic");
                    String url2 = uri.getQueryParameter("type_value");
                    new SharePopWindow(Act_Web.this, url2, title, desc, pic,0);
                }


                // The js link is consumed whatever its type, so it is never handed to the WebView
                // to load.
                return true;
            }
            view.loadUrl(url);
            return true;
        }
    }


    @Override
    public void onBackPressed() {
        // Steps back through pages opened inside the WebView; the activity finishes only once
        // there is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();//返回上个页面
        } else {
            finish();//退出H5界面
        }
    }
}
