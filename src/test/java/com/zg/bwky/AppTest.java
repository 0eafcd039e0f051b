package com.zg.bwky;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.utils.SPhelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ApiServer;
import server.Db;

/** Base of the app's tests: a fresh server state, and the app driven through Ui as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Ui ui = new Ui(true);

    @Before
    public void freshServer() {
        Ui.device();
        ApiServer.start();
        ApiServer.reset();
    }

    /** Launches the app as a new user does and accepts the agreement, which opens the main screen. */
    protected Ui start() {
        ui.launch().tap("tv_ok");
        return ui;
    }

    /**
     * Registers the phone with the server (password 123456) and keeps the login as Act_Pwd keeps it,
     * so that start() opens the app logged in. Returns the user's id.
     */
    protected String signIn(String phone) {
        post(ApiUrl.SMSSEND, "mobile", phone, "type", "2");
        JSONObject data = post(ApiUrl.PWDLOGIN, "mobile", phone, "password", "123456", "is_reg", "2",
                "sms_code", Db.smsCode(phone, "2")).getJSONObject("data");
        SPhelper.save("userid", data.getString("user_id"));
        SPhelper.save("token", data.getString("token"));
        SPhelper.save("phone", phone);
        return data.getString("user_id");
    }

    /** The user adds an address in 北京市 北京市 海淀区 from another device; status 1 makes it the default. */
    protected static void address(String uid, String name, String street, String status) {
        post(ApiUrl.ADDADDRESS, "user_id", uid, "name", name, "mobile", "13900000000", "province", "北京市", "city", "北京市",
                "county", "海淀区", "address", street, "status", status);
    }

    /** Calls the server directly, as another device would. */
    protected static JSONObject post(String url, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return JSON.parseObject(r.body().string());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
