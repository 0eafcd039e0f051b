/*
 * Checks daily sign-in from the Mine tab. The first tap signs in, shows the reward dialog and adds
 * 5 points; a second tap changes nothing on screen, in the toasts or in Db.
 */
package com.zg.bwky.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_Sign;

import org.junit.Test;

import server.Db;

/** D1: daily sign-in, once a day; a second tap is ignored. */
public class SignTest extends AppTest {
    private static final String PHONE = "13900000091";

    @Test
    public void signOnceWithTheDialogThenMineShowsIt() {
        String uid = signIn(PHONE);
        start().tap("我的").tap("签到有礼");
        ui.top(Act_Sign.class);
        assertTrue(ui.shows("签到0天") && ui.shows("尚未签到") && ui.shows("翻2倍"));

        ui.tap("点击签到");
        assertTrue(ui.shows("签到成功\n已连续签到1天\n+5积分"));
        assertTrue(ui.shows("签到1天") && ui.shows("最高连续签到1天") && ui.shows("连续签到第1天"));
        assertEquals(5, Db.user(PHONE).getIntValue("integral"));
        ui.tap("确定");

        // The toast log is saved here so the test can show that the second tap adds no toast.
        String toasts = ui.toasts();
        ui.tap("tv_sign");
        assertEquals("已签到", ui.text("tv_sign"));
        assertEquals(toasts, ui.toasts());
        // Exactly one signs row for this user, and a balance still at 5, show the repeat tap was
        // ignored.
        assertEquals(1, Db.list("signs").stream().filter(s -> uid.equals(s.getString("user_id"))).count());
        assertEquals(5, Db.user(PHONE).getIntValue("integral"));

        ui.back();
        // After going back, Mine must show the sign-in.
        assertTrue(ui.shows("签到成功"));
    }
}
