/*
 * Covers starting the app: the agreement dialog on first launch, the welcome screen forwarding a
 * launch bundle, the main screen's five tabs and its toTab extra, and the ad screen. Agreement
 * state lives in SPhelper, so a test that sets it to 1 skips the dialog. The ad screen is fed the
 * image list the ads API returns, serialized back to a JSON string.
 */
package com.zg.bwky.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.Ui;
import com.zg.bwky.activity.Act_CourseDetail;
import com.zg.bwky.activity.Act_CourseList;
import com.zg.bwky.activity.Act_Guide;
import com.zg.bwky.activity.WebViewActivity;
import com.zg.bwky.activity.WelcomeActivity;
import com.zg.bwky.utils.SPhelper;

import org.junit.Test;

/** A1–A5: the launch, the agreement, the main screen's tabs and the ad screen. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksForTheAgreementAndOpensItsPages() {
        ui.launch();
        assertTrue(ui.shows("用户协议与隐私政策"));
        // Back does not dismiss the dialog.
        ui.back();
        assertTrue("back is ignored", ui.shows("用户协议与隐私政策"));
        ui.tap("《用户协议》");
        ui.top(WebViewActivity.class);
        assertTrue(ui.shows("xieyi.html"));
        ui.back().tap("《隐私政策》");
        assertTrue(ui.shows("yisi.html"));
        ui.back().tap("同意");
        ui.top(MainActivity.class);
        // Agreeing stores 1, which later launches read.
        assertEquals(1, SPhelper.getInt("agreement"));
        assertTrue(ui.shows("考研政策解读公开课"));
    }

    @Test
    public void declineClosesTheApp() {
        ui.launch().tap("不同意");
        assertTrue(ui.closed());
        // Declining leaves the stored value at 0.
        assertEquals(0, SPhelper.getInt("agreement"));
    }

    @Test
    public void laterLaunchOpensTheMainScreenAfterThreeSecondsWithTheLaunchBundle() {
        // Marks the agreement as already accepted, so launch goes straight to the welcome screen.
        SPhelper.save("agreement", 1);
        Bundle bundle = new Bundle();
        bundle.putString("type", "6");
        bundle.putString("type_id", "1,2");
        bundle.putString("t_title", "热门课程");
        // The bundle rides on the launcher intent under launchBundle, and the welcome screen
        // forwards it to a course list.
        ui.launch(Ui.launcher().putExtra("launchBundle", bundle));
        ui.top(WelcomeActivity.class);
        assertFalse(ui.shows("用户协议与隐私政策"));
        // Just past the welcome screen's three seconds.
        ui.waitMs(3300);
        ui.top(Act_CourseList.class);
        ui.back().top(MainActivity.class);
    }

    @Test
    public void fiveTabsAndToTab() {
        start();
        ui.tap("课程");
        assertTrue(ui.shows("免费课程"));
        ui.tap("题库");
        assertTrue(ui.shows("试题练习") && ui.shows("马克思主义基本原理"));
        ui.tap("考研圈");
        assertTrue(ui.shows("社区") && ui.shows("#每日打卡#"));
        ui.tap("我的");
        assertTrue(ui.shows("点击登陆"));
        ui.tap("首页");
        assertTrue(ui.shows("精品课程"));

        MainActivity main = ui.top(MainActivity.class);
        // Sent to the running MainActivity, the extra switches page without opening a second one.
        ui.startFromTop(new Intent(main, MainActivity.class).putExtra("toTab", "toCircleArticle"));
        assertEquals(main, ui.top());
        // The circle article target is page 1 of the view pager.
        assertEquals(1, ((ViewPager) ui.find("viewpager")).getCurrentItem());
        ui.startFromTop(new Intent(main, MainActivity.class).putExtra("toTab", "toCourseList"));
        assertTrue(ui.shows("免费课程") && !ui.shows("试题练习"));

        // A configuration change re-creates the screen with its restored fragments.
        main.recreate();
        ui.settle();
        // A new instance replaces the old one, still on the course tab.
        assertNotEquals(main, ui.top(MainActivity.class));
        assertTrue(ui.shows("免费课程"));
        // one page shows, with no restored page left under it
        ViewGroup pages = ui.top().findViewById(R.id.fl_main);
        // Counts the visible children of fl_main.
        int shown = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown += pages.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void adScreenShowsTheAdsAndLeadsToTheMainScreen() {
        // Ad type 4's image array from the API, serialized back to a string for the imgs extra.
        String imgs = JSON.toJSONString(post(ApiUrl.ADS, "ad_type", "4").getJSONObject("data").getJSONArray("img_arr"));
        Intent guide = new Intent(Ui.app(), Act_Guide.class).putExtra("imgs", imgs);
        ui.launch(guide).tap("跳过");
        ui.top(MainActivity.class);

        // A copy of the same intent for each launch; without a tap, the screen moves on by itself
        // within 5.3 s.
        ui.launch(new Intent(guide));
        ui.waitMs(5300);
        ui.top(MainActivity.class);

        signIn("13900000001");
        // Signed in, the banner's ad opens a course detail instead of asking for a login.
        ui.launch(new Intent(guide)).tap("banner");
        ui.top(Act_CourseDetail.class);
        ui.back().top(MainActivity.class);
    }
}
