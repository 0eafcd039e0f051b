/*
 * Covers the points screens: the balance and history after a daily sign-in made through the API,
 * the rules page, and the task list with a go-to task and a claimable one. Balances are read both
 * from the screen and from the user's row in Db.
 */
package com.zg.bwky.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_CoinsLog;
import com.zg.bwky.activity.Act_TaskList;
import com.zg.bwky.activity.Act_UserInfo;
import com.zg.bwky.activity.Act_Web;

import org.junit.Test;

import server.Db;

/** D2 the points balance, history and rules; D3 tasks: go to one, claim a finished one. */
public class PointsTest extends AppTest {
    private static final String PHONE = "13900000092";

    @Test
    public void balanceHistoryAndRules() {
        String uid = signIn(PHONE);
        // One sign-in earns 5 points, so the log must show +5 with 5 remaining.
        post(ApiUrl.SIGN, "user_id", uid);
        start().tap("我的").tap("我的积分");
        ui.top(Act_CoinsLog.class);
        assertEquals("5", ui.text("tv_integral"));
        assertTrue(ui.shows("每日签到\n") && ui.shows("+5\n剩余：5"));

        ui.tap("积分规则");
        assertEquals("积分规则", ui.top(Act_Web.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void goToATaskThenClaimAFinishedOne() {
        signIn(PHONE);
        start().tap("我的").tap("我的积分").tap("赚积分");
        ui.top(Act_TaskList.class);
        assertTrue(ui.shows("首次登录\n+20积分\n领取") && ui.shows("上传头像\n+10积分\n去完成"));

        ui.tap("去完成");
        ui.top(Act_UserInfo.class);
        // Claiming 首次登录 adds 20 points and turns its button into 已完成; tapping that again must not
        // pay a second time.
        ui.back().tap("领取");
        assertTrue(ui.shows("首次登录\n+20积分\n已完成"));
        assertEquals(20, Db.user(PHONE).getIntValue("integral"));

        ui.tap("已完成");
        ui.top(Act_TaskList.class);
        assertEquals(20, Db.user(PHONE).getIntValue("integral"));
        ui.back();
        // Back on the points log, the task reward is listed and the current balance reads 20.
        assertTrue(ui.shows("当前积分\n20") && ui.shows("任务奖励：首次登录"));
    }
}
