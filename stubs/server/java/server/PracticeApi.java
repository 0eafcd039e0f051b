// Server replacement for the app's backend (stubs/server): question bank, chapters, past papers, grading, wrong-question bank, mock exams.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static server.ApiServer.*;

/**
 * Questions belong to a "set": a chapter section's cate_id, "k" + a past-paper subject's kemu_id, or the set named by a
 * computer-exam paper or a mock-exam paper. Options are answered by index ("0" = A).
 */
final class PracticeApi {
    static void register(Map<String, Handler> r) {
        r.put("explain", x -> ok(need(explain(x.s("type")), "暂无说明")));
        r.put("chapterlist", PracticeApi::chapterList);
        r.put("truesubjectlist", PracticeApi::trueSubjectList);
        r.put("paypager", PracticeApi::payPager);
        r.put("everydayprictice", PracticeApi::everyday);
        r.put("computerexam", PracticeApi::computerExam);
        r.put("zhentipager", PracticeApi::zhentiPager);
        r.put("postpaper", PracticeApi::postPaper);
        r.put("subjectanalysis", x -> ok(o("shiti", need(JSON.parseArray(x.s("ti_id"), String.class), "请选择试题").stream()
                .map(id -> shiti(question(id), "")).collect(Collectors.toList()))));
        r.put("errorlist", PracticeApi::errorList);
        r.put("errorviwer", PracticeApi::errorViewer);
        r.put("errordelete", x -> RewardApi.remove("errors", "ti_id", x.s("shiti_id"), x, "该题不在错题本中"));
        r.put("modellist", PracticeApi::modelList);
        r.put("modelenter", PracticeApi::modelEnter);
        r.put("modelscore", PracticeApi::modelScore);
        r.put("modelstart", PracticeApi::modelStart);
        r.put("modelpostpager", PracticeApi::modelPost);
        r.put("modelanalysissubject", PracticeApi::modelAnalysis);
        r.put("modelanalysis", PracticeApi::modelAnalysis);
    }

    private static JSONObject explain(String type) {
        return Db.config().getJSONObject("explain").getJSONObject(type);
    }

    // ---- questions ----

    private static JSONObject question(Object id) {
        return need(Db.find("questions", "ti_id", id), "试题不存在");
    }

    /** A set's questions, A1 before A2, A3, A4 (the answer card groups them in that order). */
    private static List<JSONObject> set(String set) {
        List<JSONObject> l = Db.where("questions", "set", set);
        l.sort(Comparator.comparing((JSONObject q) -> q.getString("ti_type")));
        return l;
    }

    /** The question as the app reads it, with its answer statistics. */
    private static JSONObject shiti(JSONObject q, String userAnswer) {
        List<JSONObject> opts = new ArrayList<>();
        List<String> texts = q.getJSONArray("options").toJavaList(String.class);
        for (int k = 0; k < texts.size(); k++) opts.add(o("id", k, "text", texts.get(k)));
        int posts = q.getIntValue("posts");
        String yicuo = wrong(q).entrySet().stream().max(Comparator.comparingInt(e -> (Integer) e.getValue())).map(Map.Entry::getKey).orElse("");
        return o("ti_id", q.get("ti_id"), "ti_type", q.getString("ti_type"), "ti_name", q.getString("ti_name"),
                "ti_name_smalltext", q.getString("ti_name_smalltext"), "ti_options", opts, "ti_ansewer", q.getString("answer"),
                "user_answer", userAnswer, "ti_jiexi", q.getString("jiexi"), "ti_yicuo", yicuo, "totle_post", String.valueOf(posts),
                "success", String.valueOf(posts == 0 ? 0 : Math.round(q.getIntValue("right") * 100.0 / posts)), "kaodian_name", q.getString("kaodian_name"));
    }

    private static JSONObject paper(String title, String totle, List<JSONObject> qs) {
        return ok(o("title", title, "totle_score", totle, "shiti", qs.stream().map(q -> shiti(q, "")).collect(Collectors.toList())));
    }

    /** Grades {ti_id: answer} and updates the statistics of the answered questions; answers the ids answered right. */
    private static List<String> grade(JSONObject answers) {
        check(answers != null && !answers.isEmpty(), "请先答题");
        List<String> right = new ArrayList<>();
        answers.forEach((id, a) -> {
            JSONObject q = question(id);
            if ("".equals(a)) return;
            q.put("posts", q.getIntValue("posts") + 1);
            if (q.getString("answer").equals(a)) {
                q.put("right", q.getIntValue("right") + 1);
                right.add(id);
            } else {
                wrong(q).put(String.valueOf(a), wrong(q).getIntValue(String.valueOf(a)) + 1);
            }
        });
        return right;
    }

    /** How often each wrong option was chosen, by option index. */
    private static JSONObject wrong(JSONObject q) {
        if (!q.containsKey("wrong")) q.put("wrong", new JSONObject());
        return q.getJSONObject("wrong");
    }

    /** Where a set sits: {group_id, group_name, name}, or null for sets outside the error bank. */
    private static JSONObject origin(String set) {
        for (JSONObject c : Db.list("chapters"))
            for (JSONObject s : arr(c, "son"))
                if (s.getString("cate_id").equals(set)) return o("group_id", c.getString("cate_id"), "group_name", c.getString("cate_name"), "name", s.getString("cate_name"));
        for (JSONObject z : Db.list("zhenti"))
            for (JSONObject k : arr(z, "child"))
                if (("k" + k.getString("kemu_id")).equals(set)) return o("group_id", "z" + z.getString("zhenti_id"), "group_name", z.getString("name"), "name", k.getString("kemu_name"));
        JSONObject p = Db.find("computer", "set", set);
        return p == null ? null : o("group_id", "computer", "group_name", "人机对话", "name", p.getString("title"));
    }

    // ---- chapters and past papers ----

    private static boolean bought(String uid, String buyType, Object id) {
        return Db.find("purchases", "user_id", uid, "buy_type", buyType, "ti_id", id) != null;
    }

    private static boolean open(String uid, String buyType, JSONObject item, String idKey) {
        return item.getIntValue("price") <= 0 || bought(uid, buyType, item.get(idKey));
    }

    /** A chapter's section is open when it is free or bought, or its chapter was bought. */
    private static boolean open(String uid, JSONObject chapter, JSONObject section) {
        return open(uid, "3", section, "cate_id") || bought(uid, "3", chapter.get("cate_id"));
    }

    private static JSONObject chapterNode(JSONObject n, List<JSONObject> qs, Map<String, Boolean> answered, boolean open) {
        long done = qs.stream().filter(q -> answered.containsKey(q.getString("ti_id"))).count();
        long right = qs.stream().filter(q -> answered.getOrDefault(q.getString("ti_id"), false)).count();
        return o("cate_id", n.getString("cate_id"), "cate_name", n.getString("cate_name"), "full_num", done, "all_num", qs.size(),
                "star_num", qs.isEmpty() ? 0 : right * 100 / qs.size(), "price", n.getIntValue("price"), "is_buy", open ? 1 : 0);
    }

    private static JSONObject chapterList(Req r) {
        Map<String, Boolean> answered = new HashMap<>();
        Db.where("answers", "user_id", r.uid()).forEach(a -> answered.put(a.getString("ti_id"), a.getBooleanValue("right")));
        List<JSONObject> data = new ArrayList<>();
        for (JSONObject c : Db.list("chapters")) {
            List<JSONObject> all = new ArrayList<>(), son = new ArrayList<>();
            for (JSONObject s : arr(c, "son")) {
                List<JSONObject> qs = set(s.getString("cate_id"));
                all.addAll(qs);
                son.add(chapterNode(s, qs, answered, open(r.uid(), c, s)));
            }
            data.add(chapterNode(c, all, answered, open(r.uid(), "3", c, "cate_id")).fluentPut("son", son));
        }
        return ok(data).fluentPut("explain", explain("1"));
    }

    private static JSONObject trueSubjectList(Req r) {
        List<JSONObject> data = new ArrayList<>();
        for (JSONObject z : Db.list("zhenti")) {
            List<JSONObject> child = new ArrayList<>();
            for (JSONObject k : arr(z, "child")) {
                List<JSONObject> logs = Db.where("logs", "is_zhenti", "1", "kemu_id", k.get("kemu_id"));
                child.add(o("kemu_id", k.get("kemu_id"), "kemu_name", k.getString("kemu_name"), "all_do", k.getIntValue("all_do") + logs.size(),
                        "my_do", logs.stream().filter(l -> r.uid().equals(l.getString("user_id"))).count()));
            }
            data.add(pick(z, "zhenti_id", "name", "zhenti_num", "nianfen", "price").fluentPut("is_buy", open(r.uid(), "2", z, "zhenti_id") ? 1 : 0)
                    .fluentPut("all_do", child.stream().mapToLong(k -> k.getLongValue("all_do")).sum())
                    .fluentPut("my_do", child.stream().mapToLong(k -> k.getLongValue("my_do")).sum()).fluentPut("child", child));
        }
        return ok(data).fluentPut("explain", explain("3"));
    }

    /** Unlocks a chapter or section (buy_type 3) or a past paper (buy_type 2) with points. */
    private static JSONObject payPager(Req r) {
        JSONObject u = r.user(), item = null;
        if ("2".equals(r.s("buy_type"))) item = Db.find("zhenti", "zhenti_id", r.s("ti_id"));
        else for (JSONObject c : Db.list("chapters")) {
            if (c.getString("cate_id").equals(r.s("ti_id"))) item = c;
            for (JSONObject s : arr(c, "son")) if (s.getString("cate_id").equals(r.s("ti_id"))) item = s;
        }
        need(item, "内容不存在");
        String name = item.containsKey("name") ? item.getString("name") : item.getString("cate_name");
        check(!bought(u.getString("user_id"), r.s("buy_type"), r.s("ti_id")), "已开通，无需重复购买");
        check(u.getIntValue("integral") >= item.getIntValue("price"), "积分不足，开通需要" + item.getIntValue("price") + "积分");
        Db.points(u, -item.getIntValue("price"), "开通题库：" + name);
        Db.list("purchases").add(o("user_id", u.get("user_id"), "buy_type", r.s("buy_type"), "ti_id", r.s("ti_id")));
        return ok("开通成功", null);
    }

    /** cate_id: that section's questions; exam_type N: the chapters' "AN型题" questions; neither: today's practice. */
    private static JSONObject everyday(Req r) {
        String uid = r.user().getString("user_id"), cate = r.s("cate_id");
        List<JSONObject> pool = new ArrayList<>();
        for (JSONObject c : Db.list("chapters")) {
            for (JSONObject s : arr(c, "son")) {
                if (cate.equals(s.getString("cate_id"))) {
                    check(open(uid, c, s), "请先开通该章节");
                    return paper(s.getString("cate_name"), "", set(cate));
                }
                pool.addAll(set(s.getString("cate_id")));
            }
        }
        check(cate.isEmpty(), "章节不存在");
        if (!r.s("exam_type").isEmpty()) {
            String type = "A" + r.s("exam_type") + "型题";
            return paper(type + "专项练习", "", pool.stream().filter(q -> type.equals(q.getString("ti_type"))).collect(Collectors.toList()));
        }
        int n = Math.min(pool.size(), Integer.parseInt(explain("1").getString("allnum")));
        long day = Db.now() / 86400;
        List<JSONObject> today = new ArrayList<>();
        for (int i = 0; i < n; i++) today.add(pool.get((int) ((day * n + i) % pool.size())));
        return paper("每日一学 " + Db.time(Db.now(), "M月d日"), "", today);
    }

    private static JSONObject computerExam(Req r) {
        r.user();
        JSONObject p = need(Db.find("computer", "cate_type", r.i("cate_type")), "暂无该试卷");
        return paper(p.getString("title"), p.getString("totle_score"), set(p.getString("set")));
    }

    private static JSONObject zhentiPager(Req r) {
        String uid = r.user().getString("user_id");
        JSONObject z = Db.find("zhenti", "zhenti_id", r.s("zhenti_id"));
        JSONObject k = need(z == null ? null : arr(z, "child").stream().filter(x -> x.getString("kemu_id").equals(r.s("kemu_id"))).findFirst().orElse(null),
                "暂无该试卷");
        check(open(uid, "2", z, "zhenti_id"), "请先开通该真题");
        return paper(z.getString("name") + " " + k.getString("kemu_name"), k.getString("totle_score"), set("k" + k.getString("kemu_id")));
    }

    /** Grades a set; keeps each given answer, puts wrong or unanswered questions in the error bank and logs the attempt. */
    private static JSONObject postPaper(Req r) {
        JSONObject u = r.user();
        JSONObject answers = JSON.parseObject(r.s("ti_id"), Feature.OrderedField);
        List<String> right = grade(answers);
        for (String id : answers.keySet()) {
            boolean ok = right.contains(id);
            if (!"".equals(answers.getString(id))) {
                Db.list("answers").removeAll(Db.where("answers", "user_id", u.get("user_id"), "ti_id", id));
                Db.list("answers").add(o("user_id", u.get("user_id"), "ti_id", id, "right", ok));
            }
            String set = question(id).getString("set");
            if (!ok && origin(set) != null && Db.find("errors", "user_id", u.get("user_id"), "ti_id", id) == null)
                Db.list("errors").add(o("user_id", u.get("user_id"), "ti_id", id, "set", set));
        }
        Db.list("logs").add(o("user_id", u.get("user_id"), "is_zhenti", r.s("is_zhenti"), "kemu_id", r.s("kemu_id")));
        return ok("提交成功，答对" + right.size() + "题，共" + answers.size() + "题", null);
    }

    /** The user's wrong questions grouped by chapter (or paper) and section (or subject). */
    private static JSONObject errorList(Req r) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject e : Db.where("errors", "user_id", r.user().get("user_id"))) {
            JSONObject where = origin(e.getString("set"));
            JSONObject g = groups.computeIfAbsent(where.getString("group_id"), id -> o("cate_name", where.getString("group_name"),
                    "totle_question", 0, "son", new ArrayList<JSONObject>()));
            g.put("totle_question", g.getIntValue("totle_question") + 1);
            @SuppressWarnings("unchecked") List<JSONObject> son = (List<JSONObject>) g.get("son");
            JSONObject s = son.stream().filter(x -> x.getString("shiti_id").equals(e.getString("set"))).findFirst().orElse(null);
            if (s == null) son.add(s = o("shiti_id", e.getString("set"), "cate_name", where.getString("name"), "totle_question", 0));
            s.put("totle_question", s.getIntValue("totle_question") + 1);
        }
        return ok(new ArrayList<>(groups.values()));
    }

    private static JSONObject errorViewer(Req r) {
        List<JSONObject> errors = Db.where("errors", "user_id", r.user().get("user_id"), "set", r.s("shiti_id"));
        check(!errors.isEmpty(), "暂无错题");
        return ok(o("title", origin(r.s("shiti_id")).getString("name"), "shiti", errors.stream().map(e -> shiti(question(e.get("ti_id")), ""))
                .collect(Collectors.toList())));
    }

    // ---- mock exams ----

    private static JSONObject mokao(Req r) {
        return need(Db.find("mokao", "mokao_id", r.s("mokao_id")), "模考不存在");
    }

    private static JSONObject mockPaper(JSONObject m, int cateType) {
        return need(arr(m, "papers").stream().filter(x -> x.getIntValue("cate_type") == cateType).findFirst().orElse(null), "暂无该试卷");
    }

    private static boolean signedUp(JSONObject m, Object uid) {
        return Db.find("signups", "mokao_id", m.get("mokao_id"), "user_id", uid) != null;
    }

    private static JSONObject mockLog(JSONObject m, Object uid, int cateType) {
        return Db.find("mokao_logs", "mokao_id", m.get("mokao_id"), "user_id", uid, "cate_type", cateType);
    }

    /** 4 sign up, 1 closed without sign-up, 5 signed up, 3 open, 2 all papers done (or done and closed), 0 closed undone. */
    private static int status(JSONObject m, Object uid) {
        long now = Db.now(), start = m.getLongValue("start_time"), end = m.getLongValue("end_time");
        if (!signedUp(m, uid)) return now < end ? 4 : 1;
        int done = Db.where("mokao_logs", "mokao_id", m.get("mokao_id"), "user_id", uid).size();
        if (done == m.getJSONArray("papers").size()) return 2;
        if (now < start) return 5;
        return now < end ? 3 : done > 0 ? 2 : 0;
    }

    private static JSONObject modelList(Req r) {
        Object uid = r.user().get("user_id");
        return ok(page(newest(Db.list("mokao"), "start_time"), r).stream().map(m -> pick(m, "mokao_id", "qishu", "name", "start_time", "end_time", "explain")
                .fluentPut("user_num", m.getIntValue("user_num") + Db.where("signups", "mokao_id", m.get("mokao_id")).size())
                .fluentPut("status", status(m, uid))).collect(Collectors.toList()));
    }

    private static JSONObject modelEnter(Req r) {
        JSONObject u = r.user(), m = mokao(r);
        check(!signedUp(m, u.get("user_id")), "您已报名");
        check(Db.now() < m.getLongValue("end_time"), "报名已截止");
        Db.list("signups").add(o("mokao_id", m.get("mokao_id"), "user_id", u.get("user_id")));
        return ok("报名成功", null);
    }

    private static JSONObject modelScore(Req r) {
        JSONObject u = r.user(), m = mokao(r);
        return ok(arr(m, "papers").stream().map(p -> {
            JSONObject log = mockLog(m, u.get("user_id"), p.getIntValue("cate_type"));
            return o("name", p.getString("name"), "is_do", log == null ? 0 : 1, "mokao_log_id", log == null ? 0 : log.getLongValue("mokao_log_id"),
                    "paper_totle", p.getIntValue("totle_score"), "moni_totle", log == null ? 0 : log.getIntValue("score"), "cate_type", p.getIntValue("cate_type"));
        }).collect(Collectors.toList()));
    }

    /** Checks that the user may sit this paper now and answers it. */
    private static JSONObject sitting(Req r, JSONObject u, JSONObject m) {
        JSONObject p = mockPaper(m, r.i("cate_type"));
        check(signedUp(m, u.get("user_id")), "请先报名");
        check(Db.now() >= m.getLongValue("start_time"), "考试未开始");
        check(mockLog(m, u.get("user_id"), p.getIntValue("cate_type")) == null, "您已交卷");
        return p;
    }

    private static JSONObject modelStart(Req r) {
        JSONObject u = r.user(), m = mokao(r), p = sitting(r, u, m);
        check(Db.now() < m.getLongValue("end_time"), "考试已结束");
        return paper(m.getString("name") + " " + p.getString("name"), p.getString("totle_score"), set(p.getString("set")));
    }

    /** Submission is accepted after the end too (the app submits automatically when time runs out). */
    private static JSONObject modelPost(Req r) {
        JSONObject u = r.user(), m = mokao(r), p = sitting(r, u, m);
        JSONObject answers = JSON.parseObject(r.s("shiti_id"), Feature.OrderedField);
        int count = set(p.getString("set")).size(), right = grade(answers).size();
        int score = count == 0 ? 0 : Math.round(right * p.getIntValue("totle_score") / (float) count);
        Db.list("mokao_logs").add(o("mokao_log_id", Db.id(), "mokao_id", m.get("mokao_id"), "user_id", u.get("user_id"),
                "cate_type", p.getIntValue("cate_type"), "answers", answers, "score", score));
        return ok("交卷成功，得分" + score, null);
    }

    /** The attempt's questions with the user's answers: paper_type 1 all, 2 only the wrong or unanswered ones. */
    private static JSONObject modelAnalysis(Req r) {
        JSONObject u = r.user();
        JSONObject log = need(Db.find("mokao_logs", "mokao_log_id", r.s("mokao_log_id"), "user_id", u.get("user_id")), "暂无答题记录");
        JSONObject m = Db.find("mokao", "mokao_id", log.get("mokao_id")), p = mockPaper(m, log.getIntValue("cate_type"));
        JSONObject answers = log.getJSONObject("answers");
        List<JSONObject> shiti = set(p.getString("set")).stream().map(q -> shiti(q, Objects.toString(answers.getString(q.getString("ti_id")), "")))
                .filter(s -> !"2".equals(r.s("paper_type")) || !s.getString("user_answer").equals(s.getString("ti_ansewer"))).collect(Collectors.toList());
        return ok(o("title", m.getString("name") + " " + p.getString("name"), "shiti", shiti));
    }
}
