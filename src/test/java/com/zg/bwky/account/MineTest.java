/*
 * Drives the Mine tab through the UI helper inherited from AppTest and checks each entry's
 * destination from both sides of login. When signed in, the test first seeds the server's Db with
 * an avatar URL and an unread message, and signs in through the API. It then opens the tab and
 * walks ENTRIES in order, expecting each tap to land on its activity and back to return to
 * MainActivity. When signed out, every entry except the invite one must lead to Act_Login.
 */
package com.zg.bwky.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.activity.Act_CoinsLog;
import com.zg.bwky.activity.Act_DataDownLoad1;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_MyCoupon;
import com.zg.bwky.activity.Act_MyCourse;
import com.zg.bwky.activity.Act_MyDynamic;
import com.zg.bwky.activity.Act_Orders;
import com.zg.bwky.activity.Act_Setting;
import com.zg.bwky.activity.Act_Sign;
import com.zg.bwky.activity.Act_UserInfo;
import com.zg.bwky.activity.Act_pointsmall;
import com.zg.bwky.utils.SPhelper;

import org.junit.Test;

import server.Db;

/** B8: the Mine tab, logged in and logged out. */
public class MineTest extends AppTest {
    private static final String PHONE = "13900000008";
    /**
     * Pairs of view id and expected activity, kept as Object so both fit in one array; the cast
     * back to a Class is why the test suppresses unchecked warnings.
     */
    private static final Object[][] ENTRIES = {
            {"rl_userinfo", Act_UserInfo.class}, {"ll_orders", Act_Orders.class}, {"ll_mypost", Act_MyDynamic.class},
            {"ll_course", Act_MyCourse.class}, {"ll_download", Act_DataDownLoad1.class}, {"ll_coupon", Act_MyCoupon.class},
            {"ll_pointsmall", Act_pointsmall.class}, {"ll_setting", Act_Setting.class}, {"ll_sign", Act_Sign.class},
            {"ll_coins", Act_CoinsLog.class}};

    @Test
    @SuppressWarnings("unchecked")
    public void mineLoggedInShowsAccountAndOpensEveryEntry() {
        String uid = signIn(PHONE);
        // Set on the server before the tab loads, so the SPhelper check below proves the app saved
        // the avatar it fetched.
        Db.user(PHONE).put("avatar", ApiUrl.BASE + "files/avatar-demo.png");
        // One message with is_read "0" for this user, so the unread dot must read "1".
        JSONObject unread = new JSONObject();
        unread.put("push_id", 1);
        unread.put("user_id", uid);
        unread.put("type", 7);
        unread.put("title", "您的订单已发货");
        unread.put("is_read", "0");
        Db.list("messages").add(unread);
        // Signing in through the API before the screen opens means the tab should show the signed
        // state.
        post(ApiUrl.SIGN, "user_id", uid);

        start().tap("我的");
        assertTrue(ui.shows("学员0008"));
        assertTrue(ui.shows("签到成功"));
        assertEquals("1", ui.text("dot"));
        assertEquals(ApiUrl.BASE + "files/avatar-demo.png", SPhelper.getString("avatar"));

        // Each entry must return to MainActivity before the next tap, or that tap would hit a view
        // on the wrong screen.
        for (Object[] e : ENTRIES) {
            ui.tap((String) e[0]);
            ui.top((Class<? extends Activity>) e[1]);
            ui.back();
            ui.top(MainActivity.class);
        }
        // No dialler runs under test, so the call shows up as an intent recorded as leaving the
        // app.
        ui.tap("ll_kefu");
        assertTrue(ui.events().contains("[outside the app] android.intent.action.DIAL tel:4008001234"));
        ui.tap("ll_qq");
        assertTrue(ui.toasted("您未安装QQ"));
    }

    @Test
    public void mineLoggedOutSendsEveryEntryButInviteToLogin() {
        start().tap("我的");
        assertTrue(ui.shows("点击登陆"));
        // Twelve ids, including kefu and qq, all of which need a login first.
        for (String id : new String[]{"rl_userinfo", "ll_orders", "ll_mypost", "ll_course", "ll_download", "ll_coupon",
                "ll_pointsmall", "ll_kefu", "ll_setting", "ll_sign", "ll_coins", "ll_qq"}) {
            ui.tap(id);
            ui.top(Act_Login.class);
            ui.back();
        }
        // The only entry that stays on the main screen, opening a share panel instead.
        ui.tap("ll_yaqoing");
        ui.top(MainActivity.class);
        assertTrue(ui.shows("分享到"));
    }
}
