/*
 * Shows a web page whose address comes from the launching Intent, with the toolbar title taken
 * from the "urlname" extra. initData reads the extras, turns on JavaScript, DOM storage and wide
 * viewport, starts loading the URL, and then installs a client that keeps later navigation inside
 * this view. Links with the "js" scheme act as commands from the page. A "saveimg" command with a
 * non-empty type_value asks for external storage write permission if it has not been granted yet.
 * With an empty value it shows a toast instead. onDestroy releases the share SDK's handle for this
 * activity.
 */
package com.zg.bwky.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.widget.CustomToolBar;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.webview)
    WebView mWebview;

    private String mUrl;
    private String mUrlname;
    private String mTitle;
    private String mDescription;
    private String mThumb;
    /**
     * Set from the type_value query parameter of each "js" link and overwritten by the next one;
     * it is null when the link has none.
     */
    private String type_value;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mUrlname = intent.getStringExtra("urlname");
        mTitle = intent.getStringExtra("title");
        mDescription = intent.getStringExtra("description");
        mThumb = intent.getStringExtra("thumb");

        mTitlebar.setTitle(mUrlname);
        WebSettings settings = mWebview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // The first load starts before the client is set below, so only navigations after that go
        // through MyWebViewClient.
        mWebview.loadUrl(mUrl);
        mWebview.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebview.setWebViewClient(new MyWebViewClient());
    }

    // Handles "js:" links from the page itself; every other URL is loaded in this WebView
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String temp = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                temp = request.getUrl().toString();
            } else {
                temp = request.toString();
            }
            Uri mUri = Uri.parse(temp);
            if (mUri.getScheme().equals("js")) {
                String type = mUri.getQueryParameter("type");
                type_value = mUri.getQueryParameter("type_value");
                if ("saveimg".equals(type)) {
                    if (!TextUtils.isEmpty(type_value)) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Request code 2 is the code the activity's permission-result callback
                            // receives for this request.
                            ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, 2);
                        }
                    } else {
                        Toast.makeText(mContext, "图片不存在", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true tells the WebView the link is handled, so a "js" URL is never
                // loaded as a page.
                return true;
            } else {
                // Other URLs load in this same view; returning true stops the WebView from handing
                // them to another app.
                view.loadUrl(temp);
                return true;
            }
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_view;
    }
}
