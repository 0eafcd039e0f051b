package com.zg.bwky.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_Sign;

import org.junit.Test;

import java.time.LocalDate;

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

        String toasts = ui.toasts();
        ui.tap("tv_sign");
        assertEquals("已签到", ((TextView) ui.find("tv_sign")).getText().toString());
        assertEquals(toasts, ui.toasts());
        assertEquals(1, Db.list("signs").stream().filter(s -> uid.equals(s.getString("user_id"))).count());
        assertEquals(5, Db.user(PHONE).getIntValue("integral"));

        ui.back();
        assertTrue(ui.shows("签到成功"));
    }

    @Test
    public void theThirdDayInARowDoublesTheReward() {
        String uid = signIn(PHONE);
        for (int d = 1; d <= 2; d++) {
            Db.list("signs").add(new JSONObject().fluentPut("user_id", uid).fluentPut("date", LocalDate.now().minusDays(d).toString())
                    .fluentPut("reward", 5).fluentPut("streak", 3 - d));
        }
        start().tap("我的").tap("签到有礼");
        assertTrue(ui.shows("签到2天") && ui.shows("最高连续签到2天"));
        ui.tap("点击签到");
        assertTrue(ui.shows("已连续签到3天\n+10积分"));
        assertEquals(10, Db.user(PHONE).getIntValue("integral"));
    }
}
