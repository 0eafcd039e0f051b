/*
 * Exercises the points mall: exchanging a gift, the checks for too few points and for no address,
 * and the exchange records. user() signs in, sets the points balance directly in Db and can seed
 * one address; exchanges() reads back the user's rows from the exchanges table. Each test then
 * drives the screens and checks both the balance shown and what the server stored.
 */
package com.zg.bwky.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_Confirmation;
import com.zg.bwky.activity.Act_ExchangeRecord;
import com.zg.bwky.activity.Act_information;
import com.zg.bwky.activity.Act_pointsmall;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import server.Db;

/** D4 the points mall: exchange a gift to an address; D5 exchange records: list and delete. */
public class MallTest extends AppTest {
    private static final String PHONE = "13900000093";

    /**
     * Points are written after sign-in, so the balance the app loads is the one set here.
     */
    private String user(int points, boolean address) {
        String uid = signIn(PHONE);
        Db.user(PHONE).put("integral", points);
        if (address) {
            address(uid, "李四", "学院路1号", "0");
        }
        return uid;
    }

    private List<JSONObject> exchanges(String uid) {
        return Db.list("exchanges").stream().filter(e -> uid.equals(e.getString("user_id"))).collect(Collectors.toList());
    }

    @Test
    public void exchangeAGiftToTheAddress() {
        String uid = user(100, true);
        start().tap("我的").tap("积分商城");
        // 100 points minus a 10-point bookmark leaves 90, which is checked on the confirmation
        // page, in Db and back in the mall.
        assertTrue(ui.shows("我的积分\n100") && ui.shows("定制书签\n10积分\n兑换"));

        ui.tap("兑换");
        ui.top(Act_information.class);
        // On this screen region and street are joined with two spaces, while the address list uses
        // one.
        assertTrue(ui.shows("李四") && ui.shows("北京市北京市海淀区  学院路1号") && ui.shows("我的积分\n100积分"));
        ui.tap("立即兑换");
        ui.top(Act_Confirmation.class);
        assertTrue(ui.shows("兑换成功") && ui.shows("定制书签\n10积分") && ui.shows("我的积分\n90积分"));
        assertEquals(90, Db.user(PHONE).getIntValue("integral"));
        // The exchange keeps the address as a nested object, which is checked here through its
        // street.
        assertEquals("学院路1号", exchanges(uid).get(0).getJSONObject("address").getString("address"));

        ui.tap("完成");
        ui.top(Act_pointsmall.class);
        assertTrue(ui.shows("我的积分\n90"));
    }

    @Test
    public void tooFewPointsOrNoAddressExchangesNothing() {
        String uid = user(5, false);
        start().tap("我的").tap("积分商城").tap("兑换");
        // With 5 points the mall refuses at once and stays on its list.
        assertTrue(ui.toasted("积分不足哦"));
        ui.top(Act_pointsmall.class);

        // Points are raised in Db directly, and re-entering the mall loads the new balance.
        Db.user(PHONE).put("integral", 100);
        ui.back().tap("积分商城").tap("兑换");
        ui.top(Act_information.class);
        assertTrue(ui.shows("请添加收货地址"));
        ui.tap("立即兑换");
        assertTrue(ui.toasted("请添加收货地址"));
        ui.top(Act_information.class);
        assertEquals(0, exchanges(uid).size());

        address(uid, "李四", "学院路1号", "0");
        Db.user(PHONE).put("integral", 5);
        // Opening the address screen and returning loads the new address; the points were lowered
        // to 5 in the meantime, so the form's own check must still refuse.
        ui.tap("rela_addresss").back();
        assertTrue(ui.shows("李四"));
        ui.tap("立即兑换");
        // toasts() returns the whole toast log, so endsWith checks that the latest toast is the
        // one about points.
        assertTrue(ui.toasts().endsWith("积分不足哦\n"));
        ui.top(Act_information.class);
        assertEquals(0, exchanges(uid).size());
        assertEquals(5, Db.user(PHONE).getIntValue("integral"));
    }

    @Test
    public void recordsListAndDelete() {
        String uid = user(100, true);
        // One exchange of good 2 is made through the API with the user's first address; the record
        // list must then show it at -30.
        post(ApiUrl.INTEGRALBUY, "user_id", uid, "good_id", "2", "address_id", Db.list("addresses").stream()
                .filter(a -> uid.equals(a.getString("user_id"))).findFirst().get().getString("id"));
        start().tap("我的").tap("积分商城").tap("兑换记录");
        ui.top(Act_ExchangeRecord.class);
        assertTrue(ui.shows("考研笔记本") && ui.shows("-30"));

        ui.tap("删除").tap("取消");
        assertTrue(ui.shows("考研笔记本"));
        assertEquals(1, exchanges(uid).size());

        ui.tap("删除");
        assertTrue(ui.shows("删除之后不可找回"));
        // The first tap on 删除 opens the prompt, and this second tap hits the prompt's own button
        // with the same text.
        ui.tap("删除");
        assertTrue(ui.toasted("删除成功") && ui.shows("暂无记录"));
        assertEquals(0, exchanges(uid).size());
    }
}
