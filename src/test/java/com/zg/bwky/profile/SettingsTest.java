/*
 * Walks the settings screens reached from the Mine tab: cache clearing, About us, feedback and
 * sharing. It asserts on visible text, toasts and what reached the server's Db. The cache size
 * comes from a file that the test writes into the app's cache folder. About us reads the version
 * config held in Db, which one test edits, and feedback is read back as the first row of the
 * feedback table.
 */
package com.zg.bwky.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;
import com.zg.bwky.Ui;
import com.zg.bwky.activity.Act_AboutUs;
import com.zg.bwky.activity.Act_FeedBack;
import com.zg.bwky.activity.Act_Setting;
import com.zg.bwky.activity.WebViewActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import server.Db;

/** C7–C10: the cache, about us, feedback and sharing the app. */
public class SettingsTest extends AppTest {
    private static final String PHONE = "13900000003";

    private void openSettings() {
        start().tap("我的").tap("ll_setting");
        ui.top(Act_Setting.class);
    }


    @Test
    public void clearingTheCacheAfterCancelOnce() throws Exception {
        signIn(PHONE);
        File cached = new File(Ui.app().getCacheDir(), "page.html");
        // 3000 zero bytes make the cache non-empty, so the size label can be compared before and
        // after clearing.
        Files.write(cached.toPath(), new byte[3000]);
        openSettings();
        String size = ui.text("tv_cache");
        assertNotEquals("0B", size);

        ui.tap("ll_cache");
        assertTrue(ui.shows("确定要清理缓存吗？"));
        // Cancel must keep both the file and the shown size; only confirming deletes the file and
        // resets the label to "0B".
        ui.tap("取消");
        assertTrue(cached.exists());
        assertEquals(size, ui.text("tv_cache"));

        ui.tap("ll_cache").tap("确定");
        assertFalse(cached.exists());
        assertEquals("0B", ui.text("tv_cache"));
    }

    @Test
    public void aboutUsShowsVersionUpdateStateAndDocuments() {
        signIn(PHONE);
        openSettings();
        ui.tap("ll_aboutus");
        ui.top(Act_AboutUs.class);
        assertEquals("V1.0.0", ui.text("tv_version"));
        // With the config as seeded, the server must report a version newer than V1.0.0, hence
        // "发现新版本"; the next test sets version_name to 1.0.0 to get the opposite case.
        assertEquals("发现新版本", ui.text("tv_update"));
        assertEquals("4008001234", ui.text("tv_kftel"));

        ui.tap("用户协议");
        ui.top(WebViewActivity.class);
        assertTrue(ui.shows("用户协议"));
        // For the loaded page, the web view is expected to show "[web page <url>]".
        assertTrue(ui.shows("[web page https://www.company.example/xieyi.html]"));
        ui.back().tap("隐私政策");
        assertTrue(ui.shows("[web page https://www.company.example/yisi.html]"));
    }

    @Test
    public void aboutUsWithoutNewerVersionOffersNothing() {
        // The config is edited before anything starts, so every later read sees version 1.0.0, the
        // same as the app.
        Db.config().getJSONObject("version").put("version_name", "1.0.0");
        signIn(PHONE);
        openSettings();
        ui.tap("ll_aboutus");
        assertEquals("暂无新版本", ui.text("tv_update"));
        ui.tap("ll_version");
        // With nothing newer, tapping the version row must open no dialog, which leaves a single
        // window.
        assertEquals(1, ui.windows().size());
    }

    @Test
    public void feedbackIsSent() {
        String uid = signIn(PHONE);
        openSettings();
        ui.tap("ll_feedback");
        ui.top(Act_FeedBack.class);
        ui.tap("提交");
        assertTrue(ui.toasted("请输入内容"));
        ui.type("et_content", "希望增加夜间模式").tap("提交");
        assertTrue(ui.toasted("感谢您的反馈"));
        ui.top(Act_Setting.class);
        // get(0) assumes this is the only feedback row in the table at that point.
        JSONObject sent = Db.list("feedback").get(0);
        assertEquals(uid, sent.getString("user_id"));
        assertEquals("希望增加夜间模式", sent.getString("content"));
    }

    @Test
    public void shareTheAppFromMineAndSettings() {
        signIn(PHONE);
        start().tap("我的").tap("邀请好友");
        assertTrue(ui.shows("分享到"));
        // Picking WeChat in the share sheet reports success and closes the sheet; from Settings,
        // the cancel button closes it without sharing.
        ui.tap("微信");
        assertTrue(ui.toasted("分享成功"));
        assertFalse(ui.shows("分享到"));

        ui.tap("ll_setting").tap("ll_friends");
        assertTrue(ui.shows("分享到"));
        ui.tap("tv_cancel");
        assertFalse(ui.shows("分享到"));
    }
}
