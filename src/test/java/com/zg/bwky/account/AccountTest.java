/*
 * Signs in as one fixed phone, then drives the profile screens through the inherited ui helper. It
 * checks three things: which activity is on top, the toasts and text shown, and stored state in Db
 * and SPhelper. The tests cover editing the password, rebinding the phone, logging out and
 * cancelling the account.
 */
package com.zg.bwky.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.activity.Act_BindNewTel;
import com.zg.bwky.activity.Act_EditPwd;
import com.zg.bwky.activity.Act_EditTel;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_SetPwd;
import com.zg.bwky.activity.Act_UserInfo;
import com.zg.bwky.utils.SPhelper;

import org.junit.Test;

import server.Db;

/** B5–B7: change the password and the phone, log out. */
public class AccountTest extends AppTest {
    private static final String PHONE = "13900000005";

    /**
     * Signing in before start() makes the app open already logged in, so tapping the header lands
     * on Act_UserInfo rather than the login screen.
     */
    private void openProfile() {
        signIn(PHONE);
        start().tap("我的").tap("rl_userinfo");
        ui.top(Act_UserInfo.class);
    }

    @Test
    public void changePassword() {
        openProfile();
        // Each tv_ok tap with one more field filled expects the next missing-field toast, so the
        // order of the type calls matters.
        ui.tap("ll_pwd").tap("tv_ok");
        assertTrue(ui.toasted("请输入原密码"));
        ui.type("et_oldpwd", "000000").tap("tv_ok");
        assertTrue(ui.toasted("请输入新密码"));
        ui.type("et_newpwd", "654321").tap("tv_ok");
        assertTrue(ui.toasted("请再次输入新密码"));
        ui.type("et_newpwd2", "654320").tap("tv_ok");
        assertTrue(ui.toasted("两次输入的密码不一致"));
        ui.type("et_newpwd2", "654321").tap("tv_ok");
        // The wrong old password passes every local check and is only rejected on submit, and the
        // form stays open.
        assertTrue(ui.toasted("原密码错误"));
        ui.top(Act_EditPwd.class);
        // Only et_oldpwd is retyped; both new-password fields still hold 654321 from the earlier
        // steps.
        ui.type("et_oldpwd", "123456").tap("tv_ok");
        ui.top(Act_UserInfo.class);
        assertEquals("654321", Db.user(PHONE).getString("password"));

        ui.tap("ll_pwd").tap("忘记密码");
        assertTrue(ui.shows("我们将发送验证码至\n" + PHONE));
        ui.tap("确定");
        ui.top(Act_SetPwd.class);
        assertTrue(ui.shows(PHONE));
    }

    @Test
    public void changeBoundPhone() {
        String next = "13900000015";
        openProfile();
        ui.tap("ll_tel");
        ui.top(Act_EditTel.class);
        assertTrue(ui.shows("139****0005"));
        // The code is read from Db only after tapping tv_time, because that tap is what triggers
        // the send.
        ui.tap("tv_time").type("et_code", Db.smsCode(PHONE, "4")).tap("tv_ok");
        ui.top(Act_BindNewTel.class);
        ui.tap("tv_ok");
        assertTrue(ui.toasted("请输入新手机号"));
        ui.type("et_tel", next).tap("tv_time").type("et_code", Db.smsCode(next, "4")).tap("tv_ok");
        assertTrue(ui.toasted("手机号已更换"));
        ui.top(Act_UserInfo.class);
        assertTrue(ui.shows("139****0015"));
        // Rebinding also rewrites the phone saved in SPhelper, not just the masked number on
        // screen.
        assertEquals(next, SPhelper.getString("phone"));
    }

    /** 退出登录, log in again, then 帐号注销 and its 确定注销: both leave the Mine tab showing 点击登陆; the account is gone. */
    @Test
    public void logOutAndCancelAccount() {
        signIn(PHONE);
        start().tap("我的");
        assertTrue(ui.shows("学员0005"));
        ui.tap("设置").tap("退出登录");
        ui.top(Act_Login.class);
        assertEquals("", SPhelper.getString("userid"));
        ui.back();
        assertTrue(ui.shows("点击登陆"));

        // Logs in again through the header, because account cancellation is reached from a
        // signed-in Mine tab.
        ui.tap("rl_userinfo").type("et_tel", PHONE).tap("tv_next").type("et_pwd", "123456").tap("tv_login");
        ui.tap("我的").tap("设置").tap("帐号注销").tap("确定注销");
        ui.top(Act_Login.class);
        ui.back().top(MainActivity.class);
        assertTrue(ui.shows("点击登陆"));
        assertEquals("", SPhelper.getString("userid"));
        assertNull(Db.user(PHONE));
    }
}
