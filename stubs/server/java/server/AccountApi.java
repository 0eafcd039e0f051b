// Server replacement for the app's backend (stubs/server): accounts, SMS codes, profile, feedback, version check.
package server;

import com.alibaba.fastjson.JSONObject;

import java.lang.module.ModuleDescriptor.Version;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

import static server.ApiServer.*;

final class AccountApi {
    /** The third-party id fields per login type (1 WeChat, 2 QQ, 3 Weibo); the first one decides "bound". */
    private static final String[][] THIRD = {{}, {"wx_open_id", "wx_unionid"}, {"qq_open_id", "qq_unionid"}, {"sina_uid"}};
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, Handler> r) {
        r.put("smssend", AccountApi::smsSend);
        r.put("pwdlogin", AccountApi::pwdLogin);
        r.put("isbandthird", AccountApi::isBandThird);
        r.put("thirdbindphone", AccountApi::thirdBindPhone);
        r.put("settel", AccountApi::setTel);
        r.put("usercenter", AccountApi::userCenter);
        r.put("userupdate", AccountApi::userUpdate);
        r.put("feedback", AccountApi::feedback);
        r.put("apkurl", AccountApi::apkUrl);
    }

    /** Type 2 (register) to a registered mobile answers 201, so the login screen can go to the password step. */
    private static JSONObject smsSend(Req r) {
        String m = r.mobile(), type = r.s("type");
        JSONObject u = Db.user(m);
        if ("2".equals(type) && u != null) return res(201, "该手机号已注册，请输入密码登录", null);
        check(!"3".equals(type) || u != null, "该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Db.list("sms").removeAll(Db.where("sms", "mobile", m, "type", type));
        Db.list("sms").add(o("mobile", m, "type", type, "code", code, "time", Db.now()));
        // The app's backend texts the code to the phone; this server only prints it to its
        // console.
        System.out.println("[sms] " + m + " code " + code + " (type " + type + ")");
        return ok("验证码已发送", null);
    }

    /** Consumes a code of this type sent to the mobile within 10 minutes. */
    private static void useCode(String mobile, String type, String code) {
        check(!code.isEmpty(), "请输入验证码");
        JSONObject s = Db.find("sms", "mobile", mobile, "type", type, "code", code);
        check(s != null && Db.now() - s.getLongValue("time") < 600, "验证码错误");
        Db.list("sms").remove(s);
    }

    private static JSONObject pwdLogin(Req r) {
        String m = r.mobile(), pwd = r.s("password"), mode = r.s("is_reg");
        check(!pwd.isEmpty(), "请输入密码");
        JSONObject u = Db.user(m);
        if ("2".equals(mode)) {
            useCode(m, "2", r.s("sms_code"));
            if (u == null) u = newUser(m, pwd, "", "");
        } else {
            check(u != null, "该手机号未注册");
            if ("3".equals(mode)) {
                useCode(m, "3", r.s("sms_code"));
                u.put("password", pwd);
                return ok("密码已重置，请重新登录", null);
            }
            check(pwd.equals(u.getString("password")), "密码错误");
        }
        return login(u);
    }

    private static JSONObject newUser(String mobile, String pwd, String nick, String avatar) {
        JSONObject u = o("user_id", Db.id(), "mobile", mobile, "password", pwd, "nick_name", nick.isEmpty() ? "学员" + mobile.substring(7) : nick,
                "avatar", avatar, "school", "", "sex", 0, "integral", 0, "tasks", new JSONObject());
        Db.list("users").add(u);
        return u;
    }

    private static JSONObject login(JSONObject u) {
        Db.task(u, "first_login");
        return ok("登录成功", o("user_id", u.getString("user_id"), "token", UUID.randomUUID().toString().replace("-", "")));
    }

    /** 200: mobile free; 204: registered, this platform not bound; 205: registered and already bound to this platform. */
    private static JSONObject isBandThird(Req r) {
        String m = r.mobile();
        int t = r.i("type");
        check(t >= 1 && t <= 3, "登录方式错误");
        JSONObject u = Db.user(m);
        if (u == null) return ok("该手机号未注册", null);
        return u.getString(THIRD[t][0]) == null ? res(204, "该手机号已经注册", null) : res(205, "该手机号已绑定", null);
    }

    private static JSONObject thirdBindPhone(Req r) {
        String m = r.mobile();
        int t = r.i("type");
        check(t >= 1 && t <= 3 && !r.s(THIRD[t][0]).isEmpty(), "登录方式错误");
        JSONObject u = Db.user(m);
        check(u != null || !r.s("password").isEmpty(), "请设置密码");
        useCode(m, "1", r.s("code"));
        if (u == null) u = newUser(m, r.s("password"), r.s("nick_name"), r.s("user_picture"));
        for (String k : THIRD[t]) {
            for (JSONObject other : Db.where("users", k, r.s(k))) other.remove(k);
            u.put(k, r.s(k));
        }
        return login(u);
    }

    /** Type 1 checks the code sent to the current phone; type 2 (within 30 minutes of that) binds the new phone. */
    private static JSONObject setTel(Req r) {
        JSONObject u = r.user();
        String m = r.s("mobile");
        if ("1".equals(r.s("type"))) {
            check(m.equals(u.getString("mobile")), "手机号与当前绑定的不一致");
            useCode(m, "4", r.s("code"));
            u.put("tel_checked", Db.now());
            return ok("验证成功", null);
        }
        r.mobile();
        check(Db.now() - u.getLongValue("tel_checked") < 1800, "请先验证原手机号");
        check(Db.user(m) == null, "该手机号已被其他账号使用");
        useCode(m, "4", r.s("code"));
        u.put("mobile", m);
        u.remove("tel_checked");
        return ok("手机号已更换", null);
    }

    private static JSONObject userCenter(Req r) {
        JSONObject u = r.user(), c = Db.config();
        return ok(o("avatar", u.getString("avatar"), "nick_name", u.getString("nick_name"), "kftel", c.getString("kftel"),
                "school", u.getString("school"), "kfqq", c.getString("kfqq"), "qqqunkey", c.getString("qqqunkey"),
                "is_sign", RewardApi.signedToday(u) ? 1 : 0,
                "is_read_num", Db.where("messages", "user_id", u.get("user_id"), "is_read", "0").size(),
                "integral", u.getString("integral")));
    }

    /** One of: file "avatar"; nick_name; school; old_password + password; status 9 (cancel the account). */
    private static JSONObject userUpdate(Req r) {
        JSONObject u = r.user();
        if (r.files.containsKey("avatar")) {
            u.put("avatar", Db.upload(r.files.get("avatar").get(0)));
            Db.task(u, "touxiang");
            return ok("头像已更新", o("head_img", u.getString("avatar")));
        }
        if (r.has("nick_name")) {
            check(!r.s("nick_name").isEmpty(), "请输入昵称");
            u.put("nick_name", r.s("nick_name"));
            Db.task(u, "first_edit_nick");
        } else if (r.has("school")) {
            check(!r.s("school").isEmpty(), "请输入毕业学校");
            u.put("school", r.s("school"));
            Db.task(u, "first_edit_school");
        } else if (r.has("password")) {
            check(r.s("old_password").equals(u.getString("password")), "原密码错误");
            check(!r.s("password").isEmpty(), "请输入新密码");
            u.put("password", r.s("password"));
        } else if ("9".equals(r.s("status"))) {
            Db.list("users").remove(u);
            return ok("账号已注销", null);
        } else {
            check(false, "没有要修改的内容");
        }
        return ok("修改成功", null);
    }

    private static JSONObject feedback(Req r) {
        JSONObject u = r.user();
        check(!r.s("content").isEmpty(), "请输入内容");
        Db.list("feedback").add(o("user_id", u.get("user_id"), "content", r.s("content")));
        return ok("感谢您的反馈", null);
    }

    /** Offers the newest version when it is above the version in the query. */
    private static JSONObject apkUrl(Req r) {
        JSONObject v = Db.config().getJSONObject("version");
        if (Version.parse(v.getString("version_name")).compareTo(Version.parse(r.s("version"))) <= 0)
            return o("code", "110020", "result", new JSONObject());
        return o("code", "110000", "result", pick(v, "versionnumber", "apkurl", "updatemsg", "toupdate"));
    }
}
