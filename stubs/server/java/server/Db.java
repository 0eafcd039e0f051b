// Server replacement for the app's backend (stubs/server): its state, loaded from seed.json, with ids and shared bookkeeping.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static server.ApiServer.o;

/**
 * All server state: one JSON document whose top-level arrays are the collections (users, orders, posts, ...) and
 * whose "config" object holds settings. In seed.json "@/" stands for the base URL and "@now+N" for now + N seconds.
 */
public final class Db {
    private static JSONObject state;
    private static long nextId;
    static final Map<String, byte[]> uploads = new HashMap<>();

    static synchronized void load() {
        try (InputStream in = Db.class.getResourceAsStream("/seed.json")) {
            String text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).replace("@/", ApiServer.BASE);
            Matcher m = Pattern.compile("\"@now([+-]\\d+)\"").matcher(text);
            long now = now();
            state = JSON.parseObject(m.replaceAll(r -> String.valueOf(now + Long.parseLong(r.group(1)))), Feature.OrderedField);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed.json not readable from the classpath", e);
        }
        nextId = 10000;
        uploads.clear();
    }

    /** A live collection, e.g. list("orders"); created empty when absent. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized List<JSONObject> list(String name) {
        JSONArray a = state.getJSONArray(name);
        if (a == null) state.put(name, a = new JSONArray());
        return (List) a;
    }

    public static synchronized JSONObject config() {
        return state.getJSONObject("config");
    }

    /** The user registered with this mobile, or null. */
    public static synchronized JSONObject user(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** The last SMS code sent to a mobile for a type ("1" third-party bind, "2" register, "3" reset, "4" change phone). */
    public static synchronized String smsCode(String mobile, String type) {
        JSONObject s = find("sms", "mobile", mobile, "type", type);
        return s == null ? null : s.getString("code");
    }

    /** Ships a paid order with a book: status 4, a tracking number, its shipment and a logistics message. */
    public static synchronized void ship(Object orderId) {
        JSONObject order = find("orders", "order_id", orderId);
        String no = "SF" + (1000000000L + id());
        long now = now();
        order.put("status", 4);
        order.put("invoice_no", no);
        String addr = order.getString("province") + order.getString("city") + order.getString("county") + order.getString("address");
        list("shipments").add(o("invoice_no", no, "company", "顺丰速运", "address", addr, "status", "2", "progress", List.of(
                o("AcceptStation", "【北京】快件已揽收", "AcceptTime", time(now - 7200, "yyyy-MM-dd HH:mm:ss")),
                o("AcceptStation", "【北京】快件已发往" + order.getString("city"), "AcceptTime", time(now - 3600, "yyyy-MM-dd HH:mm:ss")),
                o("AcceptStation", "【" + order.getString("city") + "】快件正在派送中", "AcceptTime", time(now, "yyyy-MM-dd HH:mm:ss")))));
        list("messages").add(o("push_id", id(), "user_id", order.get("user_id"), "type", 7, "title", "您的订单已发货",
                "content", "《" + order.getString("goods_name") + "》配套图书已由顺丰速运发出", "type_id", no, "is_read", "0", "created_at", now));
    }

    static long id() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(sec * 1000));
    }

    static String today() {
        return time(now(), "yyyy-MM-dd");
    }

    /** The first element matching all key/value pairs (compared as text), or null. */
    static JSONObject find(String coll, Object... kv) {
        return where(coll, kv).stream().findFirst().orElse(null);
    }

    /** Elements matching all key/value pairs (compared as text), in stored order. */
    static List<JSONObject> where(String coll, Object... kv) {
        return list(coll).stream().filter(j -> {
            for (int i = 0; i < kv.length; i += 2) if (!String.valueOf(kv[i + 1]).equals(j.getString((String) kv[i]))) return false;
            return true;
        }).collect(Collectors.toList());
    }

    /** Stores an uploaded file and answers its URL. */
    static String upload(Object[] file) {
        String name = String.valueOf(file[0]);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String stored = "up" + id() + ext;
        uploads.put(stored, (byte[]) file[1]);
        return ApiServer.BASE + "files/" + stored;
    }

    /** Changes a user's points and writes the ledger line. */
    static void points(JSONObject u, int delta, String title) {
        int balance = u.getIntValue("integral") + delta;
        u.put("integral", balance);
        list("coinlog").add(o("user_id", u.get("user_id"), "title", title, "pay_time", now(), "balance", balance,
                "nurse_coin", (delta >= 0 ? "+" : "") + delta, "color", delta >= 0 ? 1 : 2));
    }

    /** A task's state for the user: 0 not done, 1 done and unclaimed, 2 claimed (daily tasks count today only). */
    static int taskStatus(JSONObject u, JSONObject task) {
        JSONObject s = u.getJSONObject("tasks").getJSONObject(task.getString("type"));
        return s == null || task.getBooleanValue("daily") && !today().equals(s.getString("day")) ? 0 : s.getIntValue("status");
    }

    /** Marks a task done (claimable) when it has not been done yet. */
    static void task(JSONObject u, String type) {
        JSONObject t = find("tasks", "type", type);
        if (t != null && taskStatus(u, t) == 0) u.getJSONObject("tasks").put(type, o("status", 1, "day", today()));
    }
}
