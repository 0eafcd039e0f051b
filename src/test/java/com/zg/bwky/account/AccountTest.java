package com.zg.bwky.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.Ui;
import com.zg.bwky.activity.Act_BindNewTel;
import com.zg.bwky.activity.Act_EditPwd;
import com.zg.bwky.activity.Act_EditTel;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_SetPwd;
import com.zg.bwky.activity.Act_UserInfo;
import com.zg.bwky.utils.SPhelper;

import org.junit.Test;

import server.Db;

/** B5–B7: change the password and the phone, log out; WeChat's callback screen. */
public class AccountTest extends AppTest {
    private static final String PHONE = "13900000005";

    private void openProfile() {
        signIn(PHONE);
        start().tap("我的").tap("rl_userinfo");
        ui.top(Act_UserInfo.class);
    }

    @Test
    public void changePassword() {
        openProfile();
        ui.tap("ll_pwd").tap("tv_ok");
        assertTrue(ui.toasted("请输入原密码"));
        ui.type("et_oldpwd", "000000").tap("tv_ok");
        assertTrue(ui.toasted("请输入新密码"));
        ui.type("et_newpwd", "654321").tap("tv_ok");
        assertTrue(ui.toasted("请再次输入新密码"));
        ui.type("et_newpwd2", "654320").tap("tv_ok");
        assertTrue(ui.toasted("两次输入的密码不一致"));
        ui.type("et_newpwd2", "654321").tap("tv_ok");
        assertTrue(ui.toasted("原密码错误"));
        ui.top(Act_EditPwd.class);
        ui.type("et_oldpwd", "123456").tap("tv_ok");
        ui.top(Act_UserInfo.class);
        assertEquals("654321", Db.user(PHONE).getString("password"));
    }

    @Test
    public void forgottenPasswordLinkSendsCodeToOwnPhone() {
        openProfile();
        ui.tap("ll_pwd").tap("忘记密码");
        assertTrue(ui.shows("我们将发送验证码至\n" + PHONE));
        ui.tap("确定");
        ui.top(Act_SetPwd.class);
        assertTrue(ui.shows(PHONE));
        ui.type("et_code", Db.smsCode(PHONE, "3")).type("et_pwd", "654321").tap("tv_login");
        ui.top(Act_Login.class);
        assertEquals("654321", Db.user(PHONE).getString("password"));
    }

    @Test
    public void changeBoundPhone() {
        String next = "13900000015";
        openProfile();
        ui.tap("ll_tel");
        ui.top(Act_EditTel.class);
        assertTrue(ui.shows("139****0005"));
        ui.tap("tv_time").type("et_code", Db.smsCode(PHONE, "4")).tap("tv_ok");
        ui.top(Act_BindNewTel.class);
        ui.tap("tv_ok");
        assertTrue(ui.toasted("请输入新手机号"));
        ui.type("et_tel", next).tap("tv_time").type("et_code", Db.smsCode(next, "4")).tap("tv_ok");
        assertTrue(ui.toasted("手机号已更换"));
        ui.top(Act_UserInfo.class);
        assertTrue(ui.shows("139****0015"));
        assertEquals(next, SPhelper.getString("phone"));
        assertEquals(200, post(ApiUrl.PWDLOGIN, "mobile", next, "password", "123456", "is_reg", "1").getIntValue("status_code"));
    }

    /** 退出登录, log in again, then 帐号注销: both leave the Mine tab showing 点击登陆. */
    @Test
    public void logOutAndCancelAccount() {
        signIn(PHONE);
        start().tap("我的");
        assertTrue(ui.shows("学员0005"));
        ui.tap("设置").tap("退出登录");
        ui.top(Act_Login.class);
        assertEquals("", SPhelper.getString("userid"));
        ui.back();
        ui.top(MainActivity.class);
        assertTrue(ui.shows("点击登陆"));

        ui.tap("rl_userinfo").type("et_tel", PHONE).tap("tv_next").type("et_pwd", "123456").tap("tv_login");
        ui.tap("首页").tap("我的");
        assertTrue(ui.shows("学员0005"));
        ui.tap("设置").tap("帐号注销").back();
        ui.top(MainActivity.class);
        assertTrue(ui.shows("点击登陆"));
        ui.tap("ll_setting");
        ui.top(Act_Login.class);
    }

    /** WeChat starts its callback screen with a reply (here from the mini program), which closes again. */
    @Test
    public void weChatCallbackTakesAReplyAndCloses() {
        start();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{}";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Ui.app().getPackageName();
        args.content = "weixin://sendresp?appid=wx00000000000000aa";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(Ui.app(), args));
        ui.settle().top(MainActivity.class);
    }
}
