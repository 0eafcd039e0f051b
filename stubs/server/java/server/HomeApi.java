// Server replacement for the app's backend (stubs/server): ads, switches, courses, enrolments, study progress, course coupons.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.ApiServer.*;

final class HomeApi {
    private static final Map<String, String> SHARE_TASKS = Map.of("wx", "first_share_wx", "pyq", "first_share_friend", "qq", "first_share_qq");

    static void register(Map<String, Handler> r) {
        r.put("ads", x -> ok(ad(x.i("ad_type"))));
        r.put("newpaychecks", x -> ok(Db.config().getJSONObject("checks")));
        r.put("courselist", HomeApi::courseList);
        r.put("adscourselist", HomeApi::adsCourseList);
        r.put("coursedetail", HomeApi::courseDetail);
        r.put("freecoursestudy", HomeApi::freeCourseStudy);
        r.put("addcoursestudy", HomeApi::addCourseStudy);
        r.put("mycourse", HomeApi::myCourse);
        r.put("getcoupons", HomeApi::getCoupons);
        r.put("sharecoupons", HomeApi::shareCoupons);
    }

    /** The banner set for an ad position. */
    private static JSONObject ad(int type) {
        JSONObject a = Db.find("ads", "ad_type", type);
        return a == null ? o("img_arr", List.of()) : pick(a, "id", "updated_at", "img_arr");
    }

    static JSONObject course(String id) {
        return Db.find("courses", "course_id", id);
    }

    private static JSONObject enrolment(Object uid, Object courseId) {
        return Db.find("enrols", "user_id", uid, "course_id", courseId);
    }

    /** 1 bought and valid, 2 validity over, 3 an unpaid order is open, 0 otherwise. */
    static int isBuy(JSONObject c, String uid) {
        JSONObject e = enrolment(uid, c.get("course_id"));
        if (e != null) return e.getLongValue("expire") > Db.now() ? 1 : 2;
        return OrderApi.openOrder(uid, c.getString("course_id")) != null ? 3 : 0;
    }

    /** Grants (or renews) a course for its days of validity. */
    static void enrol(Object uid, JSONObject c) {
        JSONObject e = enrolment(uid, c.get("course_id"));
        long days = c.getLongValue("valid_days") * 86400;
        if (e == null) Db.list("enrols").add(o("user_id", uid, "course_id", c.get("course_id"), "start", Db.now(), "expire", Db.now() + days));
        else e.put("expire", Math.max(e.getLongValue("expire"), Db.now()) + days);
    }

    /** A course row with its live sale count (seeded base + enrolments) and the user's is_buy. */
    private static JSONObject row(JSONObject c, String uid, String... keys) {
        JSONObject j = pick(c, keys);
        j.put("sale_num", c.getIntValue("sale_num") + Db.where("enrols", "course_id", c.get("course_id")).size());
        if (!c.getBooleanValue("free")) j.put("is_buy", isBuy(c, uid));
        return j;
    }

    private static JSONObject courseList(Req r) {
        List<JSONObject> cs = Db.list("courses");
        List<JSONObject> charge = page(cs.stream().filter(c -> !c.getBooleanValue("free")).collect(Collectors.toList()), r);
        return ok(o("charge", charge.stream().map(c -> row(c, r.uid(), "course_id", "name", "price", "cover_image", "type")).collect(Collectors.toList()),
                "free", cs.stream().filter(c -> c.getBooleanValue("free")).map(c -> row(c, r.uid(), "course_id", "name", "price")
                        .fluentPut("pic", c.getString("cover_image"))).collect(Collectors.toList()),
                "ad", pick(ad(1), "img_arr")));
    }

    private static JSONObject adsCourseList(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (String id : r.s("course_ids").split(",")) {
            JSONObject c = course(id.trim());
            if (c != null) list.add(row(c, r.uid(), "course_id", "name", "price", "cover_image", "bq", "type"));
        }
        check(!list.isEmpty(), "没有找到课程");
        return ok(list);
    }

    private static JSONObject courseDetail(Req r) {
        JSONObject c = course(r.s("course_id"));
        if (c == null) throw new Fail(400, "课程不存在", o("days", ""));
        JSONObject d = row(c, r.uid(), "course_id", "name", "bq", "type", "price", "share_url", "description", "qq", "freeurl",
                "tag_list", "ac_tag_list", "catalog");
        JSONObject order = OrderApi.openOrder(r.uid(), c.getString("course_id"));
        d.put("order_id", order == null ? "0" : order.getString("order_id"));
        d.put("days", "有效期" + c.getIntValue("valid_days") + "天");
        d.put("keshi", arr(c, "catalog").stream().mapToInt(ch -> ch.getJSONArray("son").size()).sum());
        List<JSONObject> acts = new ArrayList<>();
        for (JSONObject a : arr(c, "activity")) {
            JSONObject act = pick(a, "type", "activity_name", "icon");
            if (act.getIntValue("type") == 3) act.put("coupons_info", a.getJSONArray("coupon_ids").stream().map(id -> coupon(Db.find("coupons", "id", id))
                    .fluentPut("is_receive", Db.find("user_coupons", "user_id", r.uid(), "coupon_id", id) == null ? 0 : 1)).collect(Collectors.toList()));
            acts.add(act);
        }
        d.put("activity", acts);
        return ok(d);
    }

    /** A coupon template as the app shows it, with the names of the courses it applies to. */
    static JSONObject coupon(JSONObject t) {
        JSONArray ids = t.getJSONArray("course_ids");
        return o("id", t.getString("id"), "name", t.getString("name"), "price", t.getString("price"), "min_price", t.getString("min_price"),
                "end_time", t.getLongValue("end_time"), "c_name", ids.isEmpty() ? List.of("全部课程")
                        : ids.stream().map(id -> course(String.valueOf(id)).getString("name")).collect(Collectors.toList()));
    }

    private static JSONObject freeCourseStudy(Req r) {
        JSONObject u = r.user(), c = need(course(r.s("course_id")), "课程不存在");
        check(c.getBooleanValue("free") || c.getDoubleValue("price") == 0 || isBuy(c, r.uid()) == 1, "请先购买课程");
        List<JSONObject> records = Db.where("study", "user_id", u.get("user_id"), "course_id", c.get("course_id"));
        JSONObject last = records.stream().max(Comparator.comparingLong(a -> a.getLongValue("seq"))).orElse(null);
        JSONObject newRecord = null;
        List<JSONObject> catalog = new ArrayList<>();
        for (JSONObject ch : arr(c, "catalog")) {
            List<JSONObject> son = new ArrayList<>();
            for (JSONObject s : arr(ch, "son")) {
                JSONObject sec = pick(s, "cate_id", "title", "type", "video", "ppt_type", "pdf_url", "ppt_pic", "live_info");
                JSONObject rec = records.stream().filter(x -> sec.getString("cate_id").equals(x.getString("section_id"))).findFirst().orElse(null);
                sec.put("parent_id", ch.getString("cate_id"));
                sec.put("last_time", rec == null ? "0" : rec.getString("last_time"));
                sec.put("learn_percent", rec == null ? "0" : rec.getString("learn_percent"));
                if (rec != null && rec == last) {
                    newRecord = pick(sec, "title", "cate_id", "parent_id", "type", "video", "last_time", "ppt_type", "pdf_url", "ppt_pic");
                    newRecord.put("chapter_name", ch.getString("title"));
                }
                son.add(sec);
            }
            catalog.add(o("cate_id", ch.getString("cate_id"), "title", ch.getString("title"), "son", son));
        }
        JSONObject d = row(c, r.uid(), "course_id", "name", "price", "qq");
        d.put("pic", c.getString("cover_image"));
        d.put("study_keshi", records.size());
        d.put("new_record", newRecord);
        d.put("catalog", catalog);
        return ok(d);
    }

    /** Upserts the user's record for a section; learn_percent keeps its highest value ("1" = finished). */
    private static JSONObject addCourseStudy(Req r) {
        JSONObject u = r.user(), c = course(r.s("course_id"));
        check(c != null && !r.s("section_id").isEmpty(), "课程不存在");
        JSONObject rec = Db.find("study", "user_id", u.get("user_id"), "course_id", c.get("course_id"), "section_id", r.s("section_id"));
        if (rec == null) Db.list("study").add(rec = o("user_id", u.get("user_id"), "course_id", c.get("course_id"), "section_id", r.s("section_id")));
        double percent = Math.max(rec.getDoubleValue("learn_percent"), r.d("ltime"));
        rec.put("last_time", String.valueOf(r.i("last_time")));
        rec.put("learn_percent", percent >= 1 ? "1" : String.format("%.2f", percent));
        rec.put("seq", Db.id());
        return ok("学习进度已保存", null);
    }

    private static JSONObject myCourse(Req r) {
        JSONObject u = r.user();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : page(newest(Db.where("enrols", "user_id", u.get("user_id")), "start"), r)) {
            JSONObject j = pick(course(e.getString("course_id")), "course_id", "name", "cover_image", "type", "qq");
            j.put("end_time", (long) Math.ceil((e.getLongValue("expire") - Db.now()) / 86400.0));
            list.add(j);
        }
        return ok(list);
    }

    private static JSONObject getCoupons(Req r) {
        JSONObject u = r.user(), t = need(Db.find("coupons", "id", r.s("activity_id")), "优惠券不存在");
        check(t.getLongValue("end_time") > Db.now(), "优惠券已过期");
        check(Db.find("user_coupons", "user_id", u.get("user_id"), "coupon_id", t.get("id")) == null, "您已领取过该优惠券");
        Db.list("user_coupons").add(o("id", Db.id(), "user_id", u.get("user_id"), "coupon_id", t.get("id"), "state", 1, "created_at", Db.now()));
        return ok("领取成功", null);
    }

    private static JSONObject shareCoupons(Req r) {
        JSONObject u = r.user();
        Db.list("shares").add(o("user_id", u.get("user_id"), "type", r.s("type"), "share_type", r.s("share_type")));
        Db.task(u, r.s("type"));
        Db.task(u, SHARE_TASKS.getOrDefault(r.s("share_type"), ""));
        return ok("分享成功", null);
    }
}
