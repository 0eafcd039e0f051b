// Server replacement for the app's backend (stubs/server): sign-in, points ledger, tasks, points mall, messages, my coupons.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static server.ApiServer.*;

final class RewardApi {
    static void register(Map<String, Handler> r) {
        r.put("usersign", RewardApi::userSign);
        r.put("sign", RewardApi::sign);
        r.put("paycoinlog", x -> ok(pick(page(newest(Db.where("coinlog", "user_id", x.user().get("user_id")), "pay_time"), x),
                "title", "pay_time", "balance", "nurse_coin", "color")));
        r.put("nursecouponsget", RewardApi::tasks);
        r.put("receivecoupons", RewardApi::receive);
        r.put("integrallist", x -> ok(o("integral", x.user().getString("integral"), "list", page(Db.list("gifts"), x))));
        r.put("integralbuy", RewardApi::integralBuy);
        r.put("integrallog", x -> ok(pick(page(newest(Db.where("exchanges", "user_id", x.user().get("user_id")), "time"), x),
                "id", "gift_name", "image", "integral", "created_at")));
        r.put("integrallogsel", x -> remove("exchanges", "id", x.s("id"), x, "记录不存在"));
        r.put("newslist", x -> ok(pick(page(newest(Db.where("messages", "user_id", x.user().get("user_id"), "type", x.s("type")), "created_at"), x),
                "push_id", "title", "content", "type_id", "is_read", "created_at")));
        r.put("nosystemnewsdel", RewardApi::newsDel);
        r.put("mycoupons", RewardApi::myCoupons);
    }

    /** Removes the calling user's element whose key has the value. */
    static JSONObject remove(String coll, String key, String value, Req r, String missing) {
        Db.list(coll).remove(need(Db.find(coll, "user_id", r.user().get("user_id"), key, value), missing));
        return ok("删除成功", null);
    }

    private static Set<String> signDays(JSONObject u) {
        return Db.where("signs", "user_id", u.get("user_id")).stream().map(s -> s.getString("date")).collect(Collectors.toCollection(HashSet::new));
    }

    static boolean signedToday(JSONObject u) {
        return signDays(u).contains(Db.today());
    }

    /** Consecutive signed days ending today (or yesterday when today is not signed yet). */
    private static int streak(Set<String> days) {
        LocalDate d = LocalDate.parse(Db.today());
        if (!days.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private static int longest(Set<String> days) {
        int best = 0;
        for (String s : days) {
            if (days.contains(LocalDate.parse(s).minusDays(1).toString())) continue;
            int n = 0;
            for (LocalDate d = LocalDate.parse(s); days.contains(d.toString()); d = d.plusDays(1)) n++;
            best = Math.max(best, n);
        }
        return best;
    }

    private static JSONObject userSign(Req r) {
        JSONObject u = r.user(), cfg = Db.config().getJSONObject("sign");
        Set<String> days = signDays(u);
        boolean today = days.contains(Db.today());
        JSONArray rewards = cfg.getJSONArray("rewards");
        int streak = streak(days), pos = streak == 0 ? 0 : (streak - 1) % rewards.size() + 1;
        if (!today && pos == rewards.size()) pos = 0;
        List<JSONObject> weeks = new ArrayList<>();
        for (int d = 1; d <= rewards.size(); d++) weeks.add(o("day", d, "integral", rewards.getIntValue(d - 1), "is_sign", d <= pos ? 1 : 0));
        List<JSONObject> log = newest(Db.where("signs", "user_id", u.get("user_id")), "time").stream().map(s -> o("nurse_num", "+" + s.getIntValue("reward"),
                "time", Db.time(s.getLongValue("time"), "yyyy-MM-dd HH:mm"), "msg", "连续签到第" + s.getIntValue("streak") + "天")).collect(Collectors.toList());
        return ok(o("alldays", days.size(), "days", longest(days), "guize", cfg.getString("guize"), "is_sign", today ? 1 : 0, "weeks", weeks, "signlog", log));
    }

    /** One sign-in a day; the reward follows the streak through the reward track. */
    private static JSONObject sign(Req r) {
        JSONObject u = r.user();
        check(!signedToday(u), "今天已经签到过了");
        Set<String> days = signDays(u);
        days.add(Db.today());
        int streak = streak(days);
        JSONArray rewards = Db.config().getJSONObject("sign").getJSONArray("rewards");
        int reward = rewards.getIntValue((streak - 1) % rewards.size());
        Db.list("signs").add(o("user_id", u.get("user_id"), "date", Db.today(), "time", Db.now(), "reward", reward, "streak", streak));
        Db.points(u, reward, "每日签到");
        Db.task(u, "day_sign");
        return ok("签到成功", o("sub_title", "已连续签到" + streak + "天", "integral", String.valueOf(reward)));
    }

    private static final String[] MENU = {"去完成", "领取", "已完成"};

    private static JSONObject tasks(Req r) {
        JSONObject u = r.user();
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject t : Db.list("tasks")) {
            int status = Db.taskStatus(u, t);
            groups.computeIfAbsent(t.getString("group"), g -> new ArrayList<>()).add(o("title", t.getString("title"),
                    "sub_title", "+" + t.getIntValue("reward") + "积分", "menu_name", MENU[status], "status", status, "type", t.getString("type")));
        }
        List<JSONObject> data = new ArrayList<>();
        groups.forEach((g, list) -> data.add(o("title", g, "task", list)));
        return ok(data);
    }

    private static JSONObject receive(Req r) {
        JSONObject u = r.user(), t = need(Db.find("tasks", "type", r.s("type")), "任务不存在");
        int status = Db.taskStatus(u, t);
        check(status != 0, "任务尚未完成");
        check(status != 2, "奖励已领取");
        u.getJSONObject("tasks").put(t.getString("type"), o("status", 2, "day", Db.today()));
        Db.points(u, t.getIntValue("reward"), "任务奖励：" + t.getString("title"));
        return ok("领取成功，获得" + t.getIntValue("reward") + "积分", null);
    }

    private static JSONObject integralBuy(Req r) {
        JSONObject u = r.user(), g = need(Db.find("gifts", "id", r.s("good_id")), "商品不存在");
        JSONObject a = OrderApi.address(r, r.s("address_id"), "请添加收货地址");
        check(u.getIntValue("integral") >= g.getIntValue("integral"), "积分不足哦");
        Db.points(u, -g.getIntValue("integral"), "积分兑换：" + g.getString("gift_name"));
        Db.list("exchanges").add(o("id", Db.id(), "user_id", u.get("user_id"), "gift_name", g.getString("gift_name"),
                "image", g.getString("image"), "integral", g.getIntValue("integral"), "time", Db.now(), "created_at", Db.time(Db.now(), "yyyy-MM-dd HH:mm"),
                "address", pick(a, "name", "mobile", "province", "city", "county", "address")));
        return ok("兑换成功", o("integral", u.getIntValue("integral")));
    }

    private static JSONObject newsDel(Req r) {
        if ("2".equals(r.s("type"))) return remove("messages", "push_id", r.s("push_id"), r, "消息不存在");
        need(Db.find("messages", "user_id", r.user().get("user_id"), "push_id", r.s("push_id")), "消息不存在").put("is_read", "1");
        return ok("已读", null);
    }

    /** type 1 unused, 2 used, 3 expired. */
    private static JSONObject myCoupons(Req r) {
        JSONObject u = r.user();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject uc : newest(Db.where("user_coupons", "user_id", u.get("user_id")), "created_at")) {
            JSONObject c = HomeApi.coupon(Db.find("coupons", "id", uc.get("coupon_id")));
            int state = uc.getIntValue("state") == 2 ? 2 : c.getLongValue("end_time") > Db.now() ? 1 : 3;
            if (state == r.i("type")) list.add(c);
        }
        return ok(list);
    }
}
