/*
 * Signs in as the seeded demo account through the password-login API, saves the returned user id
 * and token in SPhelper, and starts on the Mine tab. From there it checks the shipped-order
 * message and the tracking page, then the coupons in the unused, used and expired tabs. message()
 * reads the first message row for user id "1", so the tests can see that the read flag and the
 * deletion reached the server.
 */
package com.zg.bwky.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.activity.Act_LogisticsNews;
import com.zg.bwky.activity.Act_LogisticsQuery;
import com.zg.bwky.utils.SPhelper;

import org.junit.Test;

import server.Db;

/** The demo user's shipped order and coupons: D6 logistics messages, D7 tracking, D8 my coupons. */
public class DemoUserTest extends AppTest {

    private void demo() {
        // Logs in through the API and not the login screen, then saves the session values under
        // the keys "userid" and "token".
        JSONObject data = post(ApiUrl.PWDLOGIN, "mobile", "13800000000", "password", "123456").getJSONObject("data");
        SPhelper.save("userid", data.getString("user_id"));
        SPhelper.save("token", data.getString("token"));
        start().tap("我的");
    }

    private static JSONObject message() {
        return Db.list("messages").stream().filter(m -> "1".equals(m.getString("user_id"))).findFirst().orElse(null);
    }

    @Test
    public void logisticsMessageOpensTheShipmentIsReadAndLongPressDeletes() {
        demo();
        ui.tap("rl_userinfo").tap("物流信息");
        ui.top(Act_LogisticsNews.class);
        assertTrue(ui.shows("您的订单已发货") && ui.shows("快递单号：SF1000000001"));
        // find serves as the check that the unread marker is there; after the message is opened,
        // findOrNull must give null.
        ui.find("iv_new");

        ui.tap("您的订单已发货").top(Act_LogisticsQuery.class);
        // The expected text joins carrier, state, number and address with newlines, and the
        // tracking events run newest first.
        assertTrue(ui.shows("顺丰速运\n派送中\n快递单号：SF1000000001\n收货地址：北京市北京市海淀区中关村大街1号"));
        assertTrue(ui.shows("01-03\n09:00\n【北京】快件正在派送中\n01-02\n20:00\n【上海】快件已发往北京"));
        ui.back();
        assertEquals("1", message().getString("is_read"));
        assertNull(ui.findOrNull("iv_new"));

        // A long press opens a delete prompt; cancelling keeps the message, while confirming shows
        // the empty state and removes the row.
        ui.longTap("您的订单已发货").tap("取消");
        assertTrue(ui.shows("您的订单已发货"));
        ui.longTap("您的订单已发货");
        assertTrue(ui.shows("是否删除此条消息"));
        ui.tap("确定");
        assertTrue(ui.shows("没有物流消息"));
        assertEquals(null, message());
    }

    @Test
    public void couponsInThreeTabsAndUseOpensTheCourseTab() {
        demo();
        ui.tap("优惠券");
        assertTrue(ui.shows("全场通用满减券") && ui.shows("满1500.00可用,仅限全部课程可用") && !ui.shows("英语直播满减券"));
        // Unused coupons carry no used stamp, while used and expired ones do.
        assertNull("not stamped", ui.findOrNull("iv_used"));
        ui.tap("已使用");
        assertTrue(ui.shows("英语直播满减券") && !ui.shows("全场通用满减券"));
        ui.find("iv_used");
        ui.tap("已过期");
        assertTrue(ui.shows("往期活动券") && !ui.shows("英语直播满减券"));
        ui.find("iv_used");

        // Use switches to MainActivity with the second tab selected and the fifth one not.
        ui.tap("未使用").tap("tv_use");
        ui.top(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ui.find("ll_tabs");
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(4).isSelected());
    }
}
