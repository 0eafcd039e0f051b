/*
 * Drives the purchase flow end to end through the ui helper: sign in, buy a course on Act_Pay, pay
 * or fail to pay, then work with the order in the order list, order detail and logistics screens.
 * Each test reads the server's orders collection through order(), which finds the current user's
 * first order by uid. So buy or paidBookOrder must set uid before any assertion on an order.
 * Alipay's result comes from the static PayTask.answer, and WeChat's from responses sent through
 * the SDK's channel by weChatAnswers. That answer and Constant.WXPAYFROM are shared statics, put
 * back after every test by unpaid().
 */
package com.zg.bwky.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.R;
import com.zg.bwky.Ui;
import com.zg.bwky.activity.Act_CourseStudy;
import com.zg.bwky.activity.Act_LogisticsQuery;
import com.zg.bwky.activity.Act_MyCourse;
import com.zg.bwky.activity.Act_OrderDetail;
import com.zg.bwky.activity.Act_Orders;
import com.zg.bwky.activity.Act_Pay;
import com.zg.bwky.activity.Act_PaySuccess;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.wxapi.WXEntryActivity;
import com.zg.bwky.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;

import server.Db;

/** E1–E6: buying a course, paying (never paid by the stand-ins), the success page, my orders, order detail, WeChat's answers. */
public class OrderTest extends AppTest {
    /**
     * Every test signs in with this same number, and order() then filters the orders collection by
     * the uid that signIn returned.
     */
    private static final String PHONE = "13900000006";
    /**
     * Read once when the class loads, so unpaid() can restore it after a test such as e3 has
     * replaced it with a success string.
     */
    private static final String UNPAID = PayTask.answer;
    /**
     * Set by buy or paidBookOrder; order() dereferences it for every order row, so it must be set
     * before order() is called on a non-empty collection.
     */
    private String uid;

    /**
     * Runs after each test, passed or failed, so a payment answer or a WeChat origin set by one
     * test does not carry into the next.
     */
    @After
    public void unpaid() {
        PayTask.answer = UNPAID;
        // e6 sets this to "pay"; clearing it here undoes that for the next test.
        Constant.WXPAYFROM = "";
    }

    /** Logged in as a new user, from Home's course row through the course detail's buy button to Act_Pay. */
    private void buy(String course) {
        // Kept in the field so order() can find this user's order later.
        uid = signIn(PHONE);
        // start() opens Home; tapping the course title opens its detail page, whose tv_buy view
        // leads on to the payment screen.
        start().tap(course).tap("tv_buy");
        // Every caller continues from the payment screen, so Act_Pay must be the top activity
        // here.
        ui.top(Act_Pay.class);
    }

    private JSONObject order() {
        // Gives the first order whose user_id equals uid, or null if this user has none yet; e1
        // relies on that null to show a refused payment wrote no order.
        return Db.list("orders").stream().filter(o -> uid.equals(o.getString("user_id"))).findFirst().orElse(null);
    }

    /** A book course's order placed from another device and paid (only a test may pay), seen in Mine's order list. */
    private void paidBookOrder() {
        uid = signIn(PHONE);
        // A book course's order needs a delivery address, as e1 shows, so one is saved on the
        // server first.
        address(uid, "张三", "学院路1号", "1");
        // Places the order by posting straight to the server for course 2 with pay_type 1, using
        // the id of the address just saved, and skips Act_Pay entirely.
        post(ApiUrl.CREATEORDER, "user_id", uid, "course_id", "2", "pay_type", "1", "address_id",
                Db.list("addresses").stream().filter(a -> uid.equals(a.getString("user_id"))).findFirst().get().getString("id"));
        // Writes status 2 into the stored order; e4 and e5 then expect the list to show it as paid
        // and waiting for shipment.
        order().put("status", 2);
        // The order list is opened only after the order exists, so its first load already includes
        // it.
        start().tap("我的").tap("我的订单");
    }

    /** WeChat answers as it does: through the SDK's channel, to the app's entry screen. */
    private void weChatAnswers(BaseResp resp, Class<?> entry) {
        Bundle b = new Bundle();
        // Serialises the response with the SDK's own toBundle, so the entry activity can rebuild
        // it as it would for a real reply.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Ui.app().getPackageName();
        // Addresses the message to this app's package and to the given entry class, for example
        // WXPayEntryActivity for payment results.
        args.targetClassName = entry.getName();
        // The content is a sendresp URI that carries the WeChat app id configured in Constant.
        args.content = "weixin://sendresp?appid=" + Constant.WXAPP_ID;
        args.bundle = b;
        // A context that reports WeChat's package name, so the message appears to come from the
        // WeChat app and not from the test.
        Context weChat = new ContextWrapper(Ui.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send returns false when it cannot deliver, and the assertion then stops the test instead
        // of letting it wait on a screen that never changes.
        assertTrue(MMessageActV2.send(weChat, args));
        // Lets the launched entry activity run and finish before the caller looks at the screen.
        ui.settle();
    }

    private void weChatPays(int errCode) {
        // A payment response that carries only errCode; e6 sends -1, -2 and 0 and expects failure,
        // cancel and success handling in turn.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        weChatAnswers(resp, WXPayEntryActivity.class);
    }

    @Test
    public void e1_bookCourseNeedsAnAddressAndAlipayLeavesTheOrderUnpaid() {
        buy("考研英语直播冲刺班");
        // The course's features, the empty coupon line and the price are all shown before any tap.
        assertTrue(ui.shows("直播互动 课后回放 赠送图书"));
        assertTrue(ui.shows("暂无可用优惠券"));
        assertTrue(ui.shows("￥709.00"));
        // Paying without an address is refused with a toast, and no order is written, so order()
        // still returns null.
        ui.tap("tv_pay");
        assertTrue(ui.toasted("请选择收货地址"));
        assertEquals(null, order());

        // The address is added on the server only now; opening the picker (rl_address) loads it,
        // and tapping the consignee's name selects it.
        address(uid, "张三", "学院路1号", "1");
        ui.tap("rl_address").tap("张三");
        assertTrue(ui.shows("北京市 北京市 海淀区 学院路1号"));
        // Selects WeChat and then Alipay, so Alipay is the option in force when paying.
        ui.tap("rl_wechat").tap("rl_alipay");
        // PayTask.answer still holds the value unpaid() restores, so the payment does not complete
        // and the app lands on Act_Orders.
        ui.tap("tv_pay").until(() -> ui.top() instanceof Act_Orders);
        assertTrue(ui.shows("未支付"));
        assertTrue(ui.shows("￥709.00"));
        // The stored order keeps the chosen consignee and pay_type "1" for Alipay; e2 shows "2"
        // for WeChat.
        assertEquals("张三", order().getString("consignee"));
        assertEquals("1", order().getString("pay_type"));
    }

    @Test
    public void e1_e3_couponToAZeroTotalPaysAtOnceAndOpensTheCourse() {
        buy("考研数学基础入门");
        // Goes back to the course detail, so the coupon claimed next is loaded when Act_Pay opens
        // again.
        ui.back();
        // Claims activity 3's coupon for this user directly on the server.
        post(ApiUrl.GETCOUPONS, "user_id", uid, "activity_id", "3");
        // Reopens Act_Pay, opens the coupon picker, chooses the coupon and confirms it with tv_ok.
        ui.tap("考研数学基础入门").tap("tv_buy").tap("rl_quan").tap("数学入门体验券").tap("tv_ok");
        // The coupon brings the total to 0.00 with free shipping, so tapping pay goes straight to
        // Act_PaySuccess without any payment SDK.
        assertTrue(ui.shows("￥0.00(免运费)"));
        ui.tap("tv_pay");
        ui.top(Act_PaySuccess.class);
        // The user's coupon row moves to state 2 once the order uses it.
        assertEquals(2, Db.list("user_coupons").stream().filter(c -> uid.equals(c.getString("user_id"))).findFirst().get().getIntValue("state"));
        ui.tap("查看课程");
        // The view-course button opens Act_CourseStudy with course_id "4", the course just bought.
        assertEquals("4", ui.top(Act_CourseStudy.class).getIntent().getStringExtra("course_id"));
    }

    @Test
    public void e2_weChatIsNotInstalledSoTheOrderStaysUnpaid() {
        buy("考研复试面授营");
        // With WeChat selected, tapping pay only toasts that WeChat is not installed, and the app
        // stays on Act_Pay.
        ui.tap("rl_wechat").tap("tv_pay");
        assertTrue(ui.toasted("您未安装微信客户端"));
        ui.top(Act_Pay.class);
        // The order is still created before the WeChat check, with status 1 and pay_type "2".
        assertEquals(1, order().getIntValue("status"));
        assertEquals("2", order().getString("pay_type"));
    }

    @Test
    public void e3_paidFaceToFaceCourseOffersNoCourseButton() {
        buy("考研复试面授营");
        // With this answer the app treats the Alipay payment as done and moves to Act_PaySuccess.
        PayTask.answer = "resultStatus={9000};memo={};result={}";
        ui.tap("tv_pay").until(() -> ui.top() instanceof Act_PaySuccess);
        // A face-to-face course gets no view-course button, unlike the coupon test's course, but
        // the my-courses link still works.
        assertFalse(ui.shows("查看课程"));
        ui.tap("我的课程");
        ui.top(Act_MyCourse.class);
    }

    @Test
    public void e4_unpaidOrderCancelAndDeleteEachBehindItsDialog() {
        buy("考研复试面授营");
        ui.tap("tv_pay").until(() -> ui.top() instanceof Act_Orders);
        // The continue-paying button opens the order detail; going back returns to the list for
        // the cancel and delete steps.
        ui.tap("继续支付");
        ui.top(Act_OrderDetail.class);
        ui.back();
        // Both destructive actions ask first, and choosing 取消 in the dialog leaves the order
        // untouched, still at status 1.
        ui.tap("取消订单");
        assertTrue(ui.shows("确认取消订单？"));
        ui.tap("取消");
        assertEquals(1, order().getIntValue("status"));
        // Confirming the cancel sets status 8 and relabels the row 已取消, which then offers 删除订单.
        ui.tap("取消订单").tap("确定");
        assertTrue(ui.toasted("订单已取消"));
        assertTrue(ui.shows("已取消"));
        assertEquals(8, order().getIntValue("status"));
        ui.tap("删除订单");
        assertTrue(ui.shows("删除之后不可找回"));
        ui.tap("取消");
        assertFalse(order().getBooleanValue("deleted"));
        // Confirming the delete marks the stored order deleted instead of removing it, and the row
        // leaves the list.
        ui.tap("删除订单").tap("删除");
        assertTrue(ui.toasted("订单已删除"));
        assertFalse(ui.shows("考研复试面授营"));
        assertTrue(order().getBooleanValue("deleted"));
    }

    @Test
    public void e4_paidBookOrderRemindLogisticsAndConfirmReceipt() {
        paidBookOrder();
        assertTrue(ui.shows("已付款"));
        // Reminding the seller to ship sets reminded to 1 on the stored order.
        ui.tap("提醒发货");
        assertTrue(ui.toasted("已提醒发货"));
        assertEquals(1, order().getIntValue("reminded"));

        // After Db.ship the order carries an invoice_no, which the logistics screen must receive
        // as its express_code extra.
        Db.ship(order().get("order_id"));
        // Drags the list by 400, so the shipped row's logistics button is in view before it is
        // tapped.
        ui.drag("recycleview", 400).tap("查看物流");
        assertEquals(order().getString("invoice_no"), ui.top(Act_LogisticsQuery.class).getIntent().getStringExtra("express_code"));
        // the newest event's row, reused for an older one, is no longer highlighted
        RecyclerView rows = (RecyclerView) ui.find("recycleview");
        RecyclerView.ViewHolder newest = rows.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter()).onBindViewHolder(newest, 1);
        TextView station = newest.itemView.findViewById(R.id.tv_content);
        // An older event must use text_9, so any highlight colour left over from position 0 fails
        // this check.
        assertEquals(ui.top().getColor(R.color.text_9), station.getCurrentTextColor());
        // Confirming receipt asks first; answering 已收货 sets status 6, and the row then reads 交易完成.
        ui.back().tap("确认收货");
        assertTrue(ui.shows("你是否收到该订单商品？"));
        ui.tap("已收货");
        assertTrue(ui.toasted("已确认收货"));
        assertTrue(ui.shows("交易完成"));
        assertEquals(6, order().getIntValue("status"));
        // the answered receipt dialog does not act again when a later dialog is dismissed
        int toasts = ui.toasts().length();
        // Opening and cancelling the delete dialog must add no toast; if the receipt dialog acted
        // again, a second 已确认收货 toast would appear.
        ui.tap("删除订单").tap("取消");
        assertEquals(toasts, ui.toasts().length());
        assertTrue(ui.shows("交易完成"));
    }

    @Test
    public void e5_orderDetailCountsDownCopiesAndExpires() {
        buy("考研复试面授营");
        ui.tap("tv_pay").until(() -> ui.top() instanceof Act_Orders);
        ui.tap("考研复试面授营");
        ui.top(Act_OrderDetail.class);
        // A fresh unpaid order's detail shows a paying status and a countdown in minutes until it
        // is cancelled automatically.
        assertTrue(ui.shows("支付中"));
        assertTrue(ui.shows("分钟后取消"));
        // Copying puts the order's order_sn on the system clipboard, checked against the stored
        // order.
        ui.tap("tv_copy");
        assertTrue(ui.toasted("已复制"));
        ClipboardManager cm = (ClipboardManager) Ui.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order().getString("order_sn"), cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The customer-service button only toasts here, since the app it opens is not installed.
        ui.tap("ll_kefu");
        assertTrue(ui.toasted("您未安装QQ"));
        // Paying again through Alipay from the detail fails with the cancelled message under the
        // restored answer; until waits for that toast.
        ui.tap("tv_pay").until(() -> ui.toasted("您取消了支付,请重新支付!"));
        ui.tap("rl_wechat").tap("tv_pay");
        assertTrue(ui.toasted("您未安装微信客户端"));

        // Twenty minutes is past the countdown, so the order shows as expired and the pay button
        // disappears.
        ui.advance(20 * 60_000);
        assertTrue(ui.shows("已失效"));
        assertFalse(ui.shows("去支付"));
        // The server's clock is the real one: the order was placed 15 minutes ago.
        order().put("created_at_time", order().getLongValue("created_at_time") - 900);
        // Deleting from the expired detail returns to Act_Orders, where the row is gone.
        ui.tap("删除订单");
        ui.top(Act_Orders.class);
        assertFalse(ui.shows("考研复试面授营"));
        assertTrue(order().getBooleanValue("deleted"));
    }

    @Test
    public void e5_cancellingInTheDetailMarksTheListRow() {
        buy("考研复试面授营");
        ui.tap("tv_pay").until(() -> ui.top() instanceof Act_Orders);
        // Cancelling from the detail needs no confirmation, unlike the list's cancel in e4, and
        // shows the order as expired at once.
        ui.tap("考研复试面授营").tap("取消订单");
        assertTrue(ui.toasted("订单已取消"));
        assertTrue(ui.shows("已失效"));
        assertEquals(8, order().getIntValue("status"));
        ui.back();
        // The list row picks up the cancel after going back.
        assertTrue(ui.shows("已取消"));
    }

    @Test
    public void e5_paidBookOrderDetailRemindsAndConfirmsReceipt() {
        paidBookOrder();
        // The paid book order's detail shows that it waits for shipment and shows the saved
        // address.
        ui.tap("考研英语直播冲刺班");
        assertTrue(ui.shows("等待发货"));
        assertTrue(ui.shows("北京市 北京市 海淀区 学院路1号"));
        ui.tap("提醒发货");
        assertTrue(ui.toasted("已提醒发货"));
        Db.ship(order().get("order_id"));
        // Going back and reopening the detail reloads it after Db.ship, so it now shows 已发货.
        ui.back().tap("考研英语直播冲刺班");
        assertTrue(ui.shows("已发货"));
        // In the detail, confirming receipt completes the order at once (status 6) with no dialog
        // step, unlike the list.
        ui.tap("确认收货");
        assertTrue(ui.shows("已完成"));
        assertEquals(6, order().getIntValue("status"));
        ui.back();
        assertTrue(ui.shows("交易完成"));
    }

    @Test
    public void e6_weChatAnswersFailureCancelAndSuccess() {
        buy("考研复试面授营");
        // Tapping pay with WeChat selected creates the order, but the app cannot reach WeChat
        // here.
        ui.tap("rl_wechat").tap("tv_pay");
        // What Act_Pay keeps after handing the request to WeChat.
        Constant.WXPAYFROM = "pay";
        Constant.course_id = "3";
        Constant.type = 3;

        // errCode -1 toasts a payment failure and lands on the order list, where the order is
        // still unpaid.
        weChatPays(-1);
        assertTrue(ui.toasted("支付失败！"));
        ui.top(Act_Orders.class);
        assertTrue(ui.shows("未支付"));
        ui.back();
        // errCode -2 toasts that the payment was cancelled.
        weChatPays(-2);
        assertTrue(ui.toasted("支付取消！"));
        ui.back();
        // errCode 0 shows Act_PaySuccess, and going back must not return to Act_Pay.
        weChatPays(0);
        ui.top(Act_PaySuccess.class);
        ui.back();
        assertFalse(ui.top() instanceof Act_Pay);
        // Only the app received the success response, so the server's order keeps status 1.
        assertEquals(1, order().getIntValue("status"));

        // A mini program's answer (单词打卡) goes to WXEntryActivity, which closes again.
        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        mini.extMsg = "{}";
        // Kept so the check below can show that WXEntryActivity closed without leaving any new
        // screen on top.
        android.app.Activity shown = ui.top();
        weChatAnswers(mini, WXEntryActivity.class);
        assertSame(shown, ui.top());
    }
}
