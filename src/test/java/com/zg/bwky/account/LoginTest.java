/*
 * Covers logging in and registering from the Mine tab header, with each case driven through the ui
 * helper inherited from AppTest. enterPhone is the branch point: the seeded DEMO number goes on to
 * Act_Pwd, while an unknown number goes to Act_Regist and triggers an SMS send. Codes are read
 * back from Db with the same second argument the flow uses, and results are checked in Db rows and
 * SPhelper. The QQ case runs twice against DEMO, so its second half depends on the binding made in
 * the first.
 */
package com.zg.bwky.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_Pwd;
import com.zg.bwky.activity.Act_Regist;
import com.zg.bwky.activity.Act_SetPwd;
import com.zg.bwky.activity.Act_ThirdBindTel;
import com.zg.bwky.activity.Act_ThirdIsBindPhone;
import com.zg.bwky.activity.Act_Web;
import com.zg.bwky.utils.SPhelper;

import org.junit.Test;

import server.Db;

/** B1–B4: log in with a password, register, reset a forgotten password, third-party login. */
public class LoginTest extends AppTest {
    /**
     * The seeded account: later asserts expect its userid to be "1", its password "123456" and its
     * name on Mine to be 演示学员.
     */
    private static final String DEMO = "13800000000";

    /** From the start, logged out: Mine, the header, the login screen. */
    private void openLogin() {
        start().tap("我的").tap("rl_userinfo");
        ui.top(Act_Login.class);
    }

    private void enterPhone(String phone) {
        ui.type("et_tel", phone).tap("tv_next");
    }

    @Test
    public void logInWithPassword() {
        openLogin();
        ui.tap("《用户服务协议》");
        // The agreement link opens Act_Web, and its url extra must be exactly
        // ApiUrl.USERAGREEMENT.
        assertEquals(ApiUrl.USERAGREEMENT, ui.top(Act_Web.class).getIntent().getStringExtra("url"));
        ui.back().tap("tv_next");
        assertTrue(ui.toasted("请输入手机号"));
        // "12345" is not empty, so it gets past the first check and is rejected as a malformed
        // number instead.
        enterPhone("12345");
        assertTrue(ui.toasted("请输入正确的手机号"));
        enterPhone(DEMO);
        ui.top(Act_Pwd.class);
        ui.tap("tv_login");
        assertTrue(ui.toasted("请输入密码"));
        ui.type("et_pwd", "111111").tap("tv_login");
        assertTrue(ui.toasted("密码错误"));
        ui.type("et_pwd", "123456").tap("tv_login");
        ui.top(MainActivity.class);
        assertEquals("1", SPhelper.getString("userid"));
        assertEquals(DEMO, SPhelper.getString("phone"));
        // Switches to another tab and back to Mine before checking for the name.
        ui.tap("首页").tap("我的");
        assertTrue(ui.shows("演示学员"));
    }

    @Test
    public void registerWithSmsCode() {
        String phone = "13900000002";
        openLogin();
        enterPhone(phone);
        assertTrue(ui.toasted("验证码已发送"));
        ui.top(Act_Regist.class);
        assertTrue(ui.shows(phone));
        ui.type("et_pwd", "abc123").tap("tv_login");
        assertTrue(ui.toasted("请输入验证码"));
        // Any code other than the one stored in Db is rejected, so this input gives the wrong-code
        // toast.
        ui.type("et_code", "000000x").tap("tv_login");
        assertTrue(ui.toasted("验证码错误"));
        // Keeps the first code so that, after resending, the test can show it was replaced.
        String first = Db.smsCode(phone, "2");
        // Advances the clock 61 000 ms before tapping tv_time again; the assertion that follows
        // requires this tap to produce a new code.
        ui.advance(61_000).tap("tv_time");
        assertNotEquals(first, Db.smsCode(phone, "2"));
        ui.type("et_code", Db.smsCode(phone, "2")).tap("tv_login");
        ui.top(MainActivity.class);
        assertEquals("abc123", Db.user(phone).getString("password"));
        // The saved userid is the new row's user_id, read from Db, not a fixed value.
        assertEquals(Db.user(phone).getString("user_id"), SPhelper.getString("userid"));
    }

    @Test
    public void resetForgottenPassword() {
        openLogin();
        enterPhone(DEMO);
        ui.tap("忘记密码");
        assertTrue(ui.shows("我们将发送验证码至\n" + DEMO));
        // Cancelling the dialog sends nothing and stays on Act_Pwd.
        ui.tap("取消");
        ui.top(Act_Pwd.class);
        ui.tap("忘记密码").tap("确定");
        ui.top(Act_SetPwd.class);
        ui.type("et_code", Db.smsCode(DEMO, "3")).tap("tv_login");
        assertTrue(ui.toasted("请设置新密码"));
        ui.type("et_pwd", "654321").tap("tv_login");
        // A successful reset returns to Act_Login rather than signing in.
        ui.top(Act_Login.class);
        assertEquals("654321", Db.user(DEMO).getString("password"));
    }

    @Test
    public void weChatLoginBindsANewPhone() {
        String phone = "13900000004";
        openLogin();
        ui.tap("微信");
        ui.top(Act_ThirdIsBindPhone.class);
        assertTrue(ui.shows("当前状态：微信登陆"));
        ui.type("et_tel", "12345").tap("tv_bind");
        assertTrue(ui.toasted("请输入正确的手机号"));
        ui.type("et_tel", phone).tap("tv_bind");
        ui.top(Act_ThirdBindTel.class);
        ui.tap("tv_time");
        assertTrue(ui.toasted("验证码已发送"));
        ui.type("et_code", Db.smsCode(phone, "1")).tap("tv_login");
        // A code alone is not enough for a new phone; the screen then requires a password before
        // finishing.
        assertTrue(ui.toasted("请设置新密码"));
        ui.type("et_pwd", "abc123").tap("tv_login");
        ui.top(MainActivity.class);
        assertNotNull(Db.user(phone).getString("wx_open_id"));
        assertEquals("abc123", Db.user(phone).getString("password"));
        assertEquals(phone, SPhelper.getString("phone"));
    }

    /** 204: a registered phone merges with the QQ account; 205: later the phone has a QQ account bound already. */
    @Test
    public void qqLoginMergesThenAsksToRebind() {
        openLogin();
        ui.tap("QQ").type("et_tel", DEMO).tap("tv_bind");
        assertTrue(ui.shows("该手机号已经注册，继续操作，会与当前账号合并！是否继续操作？"));
        ui.tap("继续绑定");
        ui.top(Act_ThirdBindTel.class);
        // Merging into an existing account shows no password field, and the old password 123456 is
        // kept.
        assertFalse(ui.shows("et_pwd"));
        ui.tap("tv_time").type("et_code", Db.smsCode(DEMO, "1")).tap("tv_login");
        ui.top(MainActivity.class);
        assertEquals("1", SPhelper.getString("userid"));
        assertEquals("123456", Db.user(DEMO).getString("password"));
        assertNotNull(Db.user(DEMO).getString("qq_open_id"));

        // Logs out and repeats the QQ flow with DEMO, which is now bound, so the rebind prompt
        // appears instead of the merge prompt.
        ui.tap("我的").tap("设置").tap("退出登录").tap("QQ").type("et_tel", DEMO).tap("tv_bind");
        assertTrue(ui.shows("该手机号已绑定，继续操作，会更换绑定！是否继续操作？"));
        ui.tap("取消");
        ui.top(Act_ThirdIsBindPhone.class);
        // After cancelling, the continue button from the first dialog is no longer on screen.
        assertFalse(ui.shows("继续绑定"));
        // the cancelled prompt does not act again when the leave dialog is answered
        ui.tap("返回").tap("不放弃");
        ui.top(Act_ThirdIsBindPhone.class);
    }
}
