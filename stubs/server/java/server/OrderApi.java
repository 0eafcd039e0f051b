// Server replacement for the app's backend (stubs/server): order confirmation, orders, stand-in payment parameters, logistics, addresses.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static server.ApiServer.*;

final class OrderApi {
    private static final String[] ADDRESS_FIELDS = {"name", "mobile", "province", "city", "county", "address"};

    static void register(Map<String, Handler> r) {
        r.put("cpurseorderconfirm", OrderApi::confirmOrder);
        r.put("createorder", OrderApi::createOrder);
        r.put("orderlist", x -> ok(pick(page(orders(x.user().getString("user_id")), x),
                "order_id", "order_sn", "goods_name", "bq", "pay_price", "status", "course_id", "invoice_no")));
        r.put("orderdetail", x -> ok(pick(order(x), "course_id", "course_name", "bq", "type", "price", "pay_price", "order_sn", "created_at_time",
                "status", "book_id", "consignee", "mobile", "province", "city", "county", "address", "qq", "invoice_no")));
        r.put("orderpay", OrderApi::orderPay);
        r.put("orderdelete", OrderApi::orderDelete);
        r.put("orderconfirm", x -> {
            JSONObject o = order(x);
            return step(o, 4, 6, o.getIntValue("status") < 4 ? "订单未发货" : "该订单无需确认收货", "已确认收货");
        });
        r.put("orderremind", OrderApi::orderRemind);
        r.put("expresscheck", OrderApi::expressCheck);
        r.put("addresslist", x -> ok(pick(addresses(x.user()), "id", "name", "mobile", "province", "city", "county", "address", "status")));
        r.put("addaddress", OrderApi::addAddress);
        r.put("addressedit", OrderApi::editAddress);
        r.put("addressdel", OrderApi::delAddress);
    }

    /** The user's visible orders, newest first; unpaid ones older than 15 minutes become 7 (expired) and give their coupon back. */
    static List<JSONObject> orders(String uid) {
        List<JSONObject> list = newest(Db.where("orders", "user_id", uid, "deleted", false), "created_at_time");
        for (JSONObject o : list) {
            if (o.getIntValue("status") == 1 && Db.now() - o.getLongValue("created_at_time") >= 900) {
                o.put("status", 7);
                returnCoupon(o);
            }
        }
        return list;
    }

    static JSONObject openOrder(String uid, String courseId) {
        return orders(uid).stream().filter(o -> o.getIntValue("status") == 1 && courseId.equals(o.getString("course_id"))).findFirst().orElse(null);
    }

    private static JSONObject order(Req r) {
        return need(orders(r.user().getString("user_id")).stream().filter(x -> r.s("order_id").equals(x.getString("order_id"))).findFirst().orElse(null),
                "订单不存在");
    }

    private static void returnCoupon(JSONObject order) {
        JSONObject uc = Db.find("user_coupons", "id", order.get("coupon_id"));
        if (uc != null) uc.put("state", 1);
    }

    static List<JSONObject> addresses(JSONObject u) {
        List<JSONObject> list = Db.where("addresses", "user_id", u.get("user_id"));
        list.sort((a, b) -> b.getIntValue("status") - a.getIntValue("status"));
        return list;
    }

    static JSONObject address(Req r, String id, String missing) {
        return need(Db.find("addresses", "user_id", r.user().get("user_id"), "id", id), missing);
    }

    /** The user's unused, unexpired coupons that apply to the course and whose minimum the price reaches. */
    private static List<JSONObject> usableCoupons(JSONObject u, JSONObject c) {
        return Db.where("user_coupons", "user_id", u.get("user_id"), "state", 1).stream().filter(uc -> {
            JSONObject t = Db.find("coupons", "id", uc.get("coupon_id"));
            return t.getLongValue("end_time") > Db.now() && t.getBigDecimal("min_price").compareTo(c.getBigDecimal("price")) <= 0
                    && (t.getJSONArray("course_ids").isEmpty() || t.getJSONArray("course_ids").contains(c.getString("course_id")));
        }).collect(Collectors.toList());
    }

    private static JSONObject userCoupon(JSONObject uc) {
        return HomeApi.coupon(Db.find("coupons", "id", uc.get("coupon_id"))).fluentPut("id", uc.getString("id"));
    }

    private static String shipping(JSONObject c) {
        return "0".equals(c.getString("book_id")) ? "0.00" : c.getString("shipping_price");
    }

    private static JSONObject confirmOrder(Req r) {
        JSONObject u = r.user(), c = need(HomeApi.course(r.s("course_id")), "课程不存在"), jsb = Db.config().getJSONObject("jsb");
        List<JSONObject> addrs = addresses(u);
        int limit = Math.min(u.getIntValue("integral"), jsb.getIntValue("limit"));
        return ok(o("name", c.getString("name"), "bq", c.getString("bq"), "price", c.getString("price"), "shipping_price", shipping(c),
                "activity_price", "0.00", "tel", Db.config().getString("kftel"), "jsb_limit", limit,
                "jsb_limit_money", new BigDecimal(limit).divide(jsb.getBigDecimal("rate"), 2, RoundingMode.DOWN).toPlainString(),
                "book_id", c.getString("book_id"),
                "address", addrs.isEmpty() ? null : pick(addrs.get(0), "id", "name", "mobile", "province", "city", "county", "address"),
                "coupons", usableCoupons(u, c).stream().map(OrderApi::userCoupon).collect(Collectors.toList())));
    }

    /** Total = price + shipping - coupon; a total of 0 is paid at once and enrols the user. */
    private static JSONObject createOrder(Req r) {
        JSONObject u = r.user(), c = need(HomeApi.course(r.s("course_id")), "课程不存在");
        String uid = u.getString("user_id");
        check(HomeApi.isBuy(c, uid) != 1, "您已购买该课程");
        check(openOrder(uid, c.getString("course_id")) == null, "该课程有未支付的订单");
        JSONObject addr = "0".equals(c.getString("book_id")) ? new JSONObject() : address(r, r.s("address_id"), "请选择收货地址");
        JSONObject uc = null;
        if (r.has("coupons_id")) uc = need(usableCoupons(u, c).stream().filter(x -> r.s("coupons_id").equals(x.getString("id"))).findFirst().orElse(null),
                "优惠券不可用");
        BigDecimal total = c.getBigDecimal("price").add(new BigDecimal(shipping(c))).subtract(uc == null ? BigDecimal.ZERO : Db.find("coupons", "id", uc.get("coupon_id")).getBigDecimal("price")).max(BigDecimal.ZERO);
        long id = Db.id();
        JSONObject order = o("order_id", String.valueOf(id), "order_sn", Db.time(Db.now(), "yyyyMMddHHmmss") + id, "user_id", u.get("user_id"),
                "course_id", c.getString("course_id"), "goods_name", c.getString("name"), "course_name", c.getString("name"), "bq", c.getString("bq"),
                "type", c.getIntValue("type"), "price", c.getString("price"), "pay_price", total.setScale(2).toPlainString(), "status", 1,
                "created_at_time", Db.now(), "book_id", c.getString("book_id"), "qq", c.getString("qq"), "invoice_no", "",
                "pay_type", r.s("pay_type"), "coupon_id", uc == null ? null : uc.get("id"), "deleted", false);
        for (String k : ADDRESS_FIELDS) order.put("name".equals(k) ? "consignee" : k, addr.getOrDefault(k, ""));
        Db.list("orders").add(order);
        if (uc != null) uc.put("state", 2);
        if (total.signum() == 0) {
            order.put("status", "0".equals(c.getString("book_id")) ? 5 : 2);
            HomeApi.enrol(u.get("user_id"), c);
        }
        return ok("订单已创建", payParams(order));
    }

    /** Payment parameters for the stand-in payment services (which never report paid). */
    private static JSONObject payParams(JSONObject order) {
        JSONObject pay = Db.config().getJSONObject("pay");
        String sn = order.getString("order_sn");
        return o("type", order.getIntValue("type"), "sign", "app_id=" + pay.getString("alipay_app_id") + "&out_trade_no=" + sn
                        + "&total_amount=" + order.getString("pay_price") + "&subject=" + order.getString("goods_name"),
                "appid", pay.getString("wx_app_id"), "partnerid", pay.getString("wx_partner_id"), "prepayid", "wx" + sn, "pack", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", Db.now());
    }

    private static JSONObject orderPay(Req r) {
        JSONObject o = order(r);
        check(o.getIntValue("status") == 1, "订单已失效");
        o.put("pay_type", r.s("pay_type"));
        return ok(payParams(o));
    }

    /** Type 2 cancels an unpaid order (coupon returned); type 1 deletes a finished, expired or cancelled one. */
    private static JSONObject orderDelete(Req r) {
        JSONObject o = order(r);
        if ("2".equals(r.s("type"))) {
            JSONObject res = step(o, 1, 8, "订单不能取消", "订单已取消");
            returnCoupon(o);
            return res;
        }
        check(o.getIntValue("status") >= 5, "订单不能删除");
        o.put("deleted", true);
        return ok("订单已删除", null);
    }

    private static JSONObject step(JSONObject o, int from, int to, String refused, String done) {
        check(o.getIntValue("status") == from, refused);
        o.put("status", to);
        return ok(done, null);
    }

    private static JSONObject orderRemind(Req r) {
        JSONObject o = order(r);
        check(o.getIntValue("status") == 2, "该订单无需提醒发货");
        o.put("reminded", o.getIntValue("reminded") + 1);
        return ok("已提醒发货", null);
    }

    private static JSONObject expressCheck(Req r) {
        r.user();
        JSONObject s = need(Db.find("shipments", "invoice_no", r.s("express_code")), "暂无物流信息");
        return ok(pick(s, "company", "address", "status", "progress").fluentPut("order_sn", s.getString("invoice_no")));
    }

    private static JSONObject addAddress(Req r) {
        JSONObject u = r.user();
        check(!r.s("name").isEmpty(), "请填写收货人名称");
        r.mobile();
        check(!r.s("province").isEmpty(), "请选择所在地区");
        check(!r.s("address").isEmpty(), "请填写详细地址");
        JSONObject a = o("id", String.valueOf(Db.id()), "user_id", u.get("user_id"), "status", 0);
        for (String k : ADDRESS_FIELDS) a.put(k, r.s(k));
        boolean first = addresses(u).isEmpty();
        Db.list("addresses").add(a);
        if (first || "1".equals(r.s("status"))) makeDefault(u, a);
        return ok("添加成功", null);
    }

    private static void makeDefault(JSONObject u, JSONObject a) {
        for (JSONObject x : addresses(u)) x.put("status", x == a ? 1 : 0);
    }

    /** Changes the fields sent; status 1 makes it the only default. */
    private static JSONObject editAddress(Req r) {
        JSONObject a = address(r, r.s("id"), "请选择收货地址");
        for (String k : ADDRESS_FIELDS) if (r.has(k)) a.put(k, r.s(k));
        check(!a.getString("name").isEmpty(), "请填写收货人名称");
        if ("1".equals(r.s("status"))) makeDefault(r.user(), a);
        else a.put("status", 0);
        return ok("修改成功", null);
    }

    private static JSONObject delAddress(Req r) {
        JSONObject a = address(r, r.s("id"), "请选择收货地址");
        Db.list("addresses").remove(a);
        List<JSONObject> rest = addresses(r.user());
        if (a.getIntValue("status") == 1 && !rest.isEmpty()) makeDefault(r.user(), rest.get(0));
        return ok("删除成功", null);
    }
}
