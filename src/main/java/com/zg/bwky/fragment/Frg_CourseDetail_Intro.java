/*
 * Shows a course introduction HTML string in a WebView. The string arrives only through the
 * one-argument constructor. initData loads it as UTF-8 HTML with no base URL and leaves the
 * WebView blank when the string is null or empty.
 */
package com.zg.bwky.fragment;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.zg.bwky.R;
import com.zg.bwky.base.BaseFragment;

public class Frg_CourseDetail_Intro extends BaseFragment {

    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Not saved in arguments, so an instance built through the empty constructor has no text to
     * show.
     */
    private String intro;

    public Frg_CourseDetail_Intro() {
    }

    public Frg_CourseDetail_Intro(String intro) {
        this.intro = intro;
    }

    @Override
    public int getLayoutID() {
        return R.layout.coursedetail_intro;
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(intro)) {
            mWebView.loadDataWithBaseURL(null, intro, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initListener() {

    }
}
