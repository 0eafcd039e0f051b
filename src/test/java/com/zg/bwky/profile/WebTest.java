package com.zg.bwky.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.activity.Act_CourseDetail;
import com.zg.bwky.activity.Act_Web;
import com.zg.bwky.activity.WebViewActivity;

import org.junit.Test;

import java.lang.reflect.Proxy;

/** C11: Act_Web with its history and js: links, and WebViewActivity. */
public class WebTest extends AppTest {
    private static final String PAGE = "https://www.edu-app.example/h5/colledge";

    /** The page's link is followed, as the web view asks its client on a tap (the test keeps the engine's history). */
    private void follow(String id, String url) {
        WebView web = (WebView) ui.find(id);
        // A dynamic proxy implements WebResourceRequest: it answers getUrl with the link and gives
        // null for every other method, so the client is expected to use only the URL.
        WebResourceRequest tap = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> "getUrl".equals(m.getName()) ? Uri.parse(url) : null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap);
        // Settling after the client call lets any activity it starts or toast it shows be seen by
        // the next check.
        ui.settle();
    }

    @Test
    public void actWebFollowsLinksGoesBackAndRunsJsLinks() {
        signIn("13900000005");
        start().tap("找院校");
        ui.top(Act_Web.class);
        assertTrue(ui.shows("找院校"));
        assertTrue(ui.shows("[web page " + PAGE + "]"));

        WebView web = (WebView) ui.find("webView");
        // Pushing the start page and then the followed page gives a previous entry, so back
        // returns to PAGE instead of closing the screen.
        shadowOf(web).pushEntryToHistory(PAGE);
        follow("webView", PAGE + "/10");
        assertTrue(ui.shows("[web page " + PAGE + "/10]"));
        shadowOf(web).pushEntryToHistory(PAGE + "/10");
        ui.back();
        assertEquals(PAGE, ((WebView) ui.find("webView")).getOriginalUrl());

        // type=2 opens a course detail, with type_value passed on as course_id.
        follow("webView", "js://open?type=2&type_value=2&activity_type=");
        assertEquals("2", ui.top(Act_CourseDetail.class).getIntent().getStringExtra("course_id"));
        ui.back();

        // type=3 opens the share sheet, and type_value carries the encoded page URL.
        follow("webView", "js://open?type=3&type_value=" + Uri.encode(PAGE) + "&title=择校&desc=院校库&pic=");
        ui.tap("微信");
        assertTrue(ui.toasted("分享成功"));

        // A js link with no query, or with only type=1, must leave Act_Web in front; one back then
        // closes it to MainActivity.
        follow("webView", "js://open");
        follow("webView", "js://open?type=1");
        ui.top(Act_Web.class);
        ui.back();
        ui.top(MainActivity.class);
    }

    @Test
    public void webViewActivityLoadsLinksInPlaceAndNeedsAnImageToSave() {
        signIn("13900000005");
        start().tap("我的").tap("ll_setting").tap("ll_aboutus").tap("用户协议");
        ui.top(WebViewActivity.class);
        follow("webview", "https://www.company.example/yisi.html");
        assertTrue(ui.shows("[web page https://www.company.example/yisi.html]"));
        follow("webview", "js://open");
        // saveimg with an empty type_value reports that the image is missing.
        follow("webview", "js://open?type=saveimg&type_value=");
        assertTrue(ui.toasted("图片不存在"));
    }
}
