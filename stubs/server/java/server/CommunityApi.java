// Server replacement for the app's backend (stubs/server): topics, posts, comments, likes, shares, comment notices, articles.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.ApiServer.*;

final class CommunityApi {
    static void register(Map<String, Handler> r) {
        r.put("topiclist", x -> ok(pick(Db.list("topics").stream().filter(t -> !"1".equals(x.s("is_good")) || t.getIntValue("is_good") == 1)
                .collect(Collectors.toList()), "topic_id", "topic_name", "is_good")));
        r.put("circlelist", CommunityApi::circleList);
        r.put("postdetal", CommunityApi::postDetail);
        r.put("postcommentlist", x -> ok(Db.where("comments", "circle_id", post(x).get("circle_id")).stream().map(CommunityApi::comment)
                .collect(Collectors.toList())));
        r.put("addpostcomment", CommunityApi::addComment);
        r.put("circlezan", x -> zan(x, true));
        r.put("circlezancancel", x -> zan(x, false));
        r.put("circleshare", x -> {
            JSONObject p = post(x);
            p.put("circle_share_num", p.getIntValue("circle_share_num") + 1);
            return ok("分享成功", null);
        });
        r.put("addpost", CommunityApi::addPost);
        r.put("personaldynamics", x -> ok(o("list", page(newest(Db.where("posts", "user_id", x.user().get("user_id")), "created_at"), x).stream()
                .map(p -> pick(p, "circle_id", "circle_name", "created_at", "type", "price", "circle_pic", "is_check").fluentPut("topic_name", topicName(p)))
                .collect(Collectors.toList()))));
        r.put("deletedynamics", CommunityApi::deletePost);
        r.put("dynamicsnews", CommunityApi::news);
        r.put("consulationlist", x -> ok(pick(page(newest(Db.list("articles"), "created_at"), x), "article_id", "title", "desc", "images", "view_count")));
        r.put("articlelist", r.get("consulationlist"));
        r.put("consulationdetail", x -> {
            JSONObject a = need(Db.find("articles", "article_id", x.s("article_id")), "文章不存在");
            a.put("view_count", a.getIntValue("view_count") + 1);
            return ok(pick(a, "title", "author", "content", "share_url", "description"));
        });
    }

    private static JSONObject post(Req r) {
        return need(Db.find("posts", "circle_id", r.s("circle_id")), "帖子不存在");
    }

    /** A comment as the app lists it. */
    private static JSONObject comment(JSONObject c) {
        return pick(author(c), "avatar", "nick_name").fluentPut("created_at", Db.time(c.getLongValue("created_at"), "yyyy-MM-dd HH:mm"))
                .fluentPut("comment_content", c.getString("comment_content"));
    }

    /** The author's public profile: a registered user's current one, else the one stored with a seeded post or comment. */
    private static JSONObject author(JSONObject item) {
        JSONObject u = Db.find("users", "user_id", item.get("user_id"));
        return pick(u != null ? u : item, "avatar", "nick_name", "sex");
    }

    private static String topicName(JSONObject p) {
        JSONObject t = Db.find("topics", "topic_id", p.get("topic_id"));
        return t == null ? null : t.getString("topic_name");
    }

    private static int isZan(JSONObject p, String uid) {
        return Db.find("likes", "circle_id", p.get("circle_id"), "user_id", uid) == null ? 0 : 1;
    }

    private static JSONObject zan(Req r, boolean add) {
        JSONObject u = r.user(), p = post(r);
        check(add != (isZan(p, u.getString("user_id")) == 1), add ? "您已经点过赞了" : "您还没有点赞");
        if (add) Db.list("likes").add(o("circle_id", p.get("circle_id"), "user_id", u.get("user_id")));
        else Db.list("likes").remove(Db.find("likes", "circle_id", p.get("circle_id"), "user_id", u.get("user_id")));
        p.put("circle_click", p.getIntValue("circle_click") + (add ? 1 : -1));
        return ok(add ? "点赞成功" : "已取消点赞", null);
    }

    /** Approved posts (all, or one topic's), newest first; is_zan for the caller. */
    private static JSONObject circleList(Req r) {
        long topic = r.i("topic_id");
        List<JSONObject> posts = Db.where("posts", "is_check", 1).stream().filter(p -> topic <= 0 || p.getLongValue("topic_id") == topic)
                .collect(Collectors.toList());
        JSONObject info = o("topic_pic", "", "topic_name", "", "num", "0");
        JSONObject t = Db.find("topics", "topic_id", topic);
        if (t != null) info = o("topic_pic", t.getString("topic_pic"), "topic_name", t.getString("topic_name"),
                "num", String.valueOf(posts.stream().map(p -> author(p).getString("nick_name")).distinct().count()));
        return ok(o("topic_info", info, "topiclist", page(newest(posts, "created_at"), r).stream()
                .map(p -> pick(p, "circle_id", "created_at", "type", "price", "renttype", "buytype", "circle_name", "topic_id", "city", "circle_pic",
                        "circle_click", "circle_share_num").fluentPutAll(pick(author(p), "avatar", "nick_name"))
                        .fluentPut("topic_name", topicName(p)).fluentPut("is_zan", isZan(p, r.uid()))).collect(Collectors.toList())));
    }

    private static JSONObject postDetail(Req r) {
        JSONObject p = post(r);
        return ok(pick(p, "created_at", "circle_name", "topic_id", "circle_desc", "type", "price", "address", "buytype", "renttype", "circle_pic")
                .fluentPutAll(author(p)).fluentPut("topic_name", topicName(p)).fluentPut("is_zan", isZan(p, r.uid())));
    }

    private static JSONObject addComment(Req r) {
        JSONObject u = r.user(), p = post(r);
        check(!r.s("comment_content").isEmpty(), "请输入评论内容");
        Db.list("comments").add(o("circle_id", p.get("circle_id"), "user_id", u.get("user_id"),
                "comment_content", r.s("comment_content"), "created_at", Db.now()));
        JSONObject owner = Db.find("users", "user_id", p.get("user_id"));
        if (owner != null && owner != u) Db.task(owner, "get_comment");
        return ok("评论成功", null);
    }

    /** A post of type "3" unless another type is sent; pictures come as files "circle_pic[]". */
    private static JSONObject addPost(Req r) {
        JSONObject u = r.user();
        check(Db.find("topics", "topic_id", r.s("topic_id")) != null, "请选择话题");
        check(!r.s("circle_name").isEmpty(), "请输入标题");
        check(!r.s("circle_desc").isEmpty(), "请输入内容");
        List<String> pics = r.files.getOrDefault("circle_pic[]", List.of()).stream().map(Db::upload).collect(Collectors.toList());
        Db.list("posts").add(o("circle_id", Db.id(), "user_id", u.get("user_id"), "topic_id", r.i("topic_id"), "circle_name", r.s("circle_name"),
                "circle_desc", r.s("circle_desc"), "type", r.s("type").isEmpty() ? "3" : r.s("type"), "price", r.s("price"),
                "buytype", r.i("buytype"), "renttype", 0, "address", r.s("address"), "city", r.s("city"), "circle_pic", pics,
                "created_at", Db.now(), "is_check", 1, "circle_click", 0, "circle_share_num", 0));
        Db.task(u, "send_circle");
        return ok("发布成功", null);
    }

    private static JSONObject deletePost(Req r) {
        JSONObject u = r.user(), p = post(r);
        check(u.getString("user_id").equals(p.getString("user_id")), "只能删除自己的帖子");
        Db.list("posts").remove(p);
        Db.list("comments").removeAll(Db.where("comments", "circle_id", p.get("circle_id")));
        Db.list("likes").removeAll(Db.where("likes", "circle_id", p.get("circle_id")));
        return ok("删除成功", null);
    }

    /** Comments by others on the caller's posts, newest first. */
    private static JSONObject news(Req r) {
        JSONObject u = r.user();
        List<JSONObject> mine = Db.where("posts", "user_id", u.get("user_id"));
        List<JSONObject> comments = Db.list("comments").stream().filter(c -> !u.getString("user_id").equals(c.getString("user_id"))
                && mine.stream().anyMatch(p -> p.getString("circle_id").equals(c.getString("circle_id")))).collect(Collectors.toList());
        return ok(page(newest(comments, "created_at"), r).stream().map(c -> {
            List<Object> pics = Db.find("posts", "circle_id", c.get("circle_id")).getJSONArray("circle_pic");
            return comment(c).fluentPut("circle_pic", pics.isEmpty() ? "" : pics.get(0)).fluentPut("circle_id", c.get("circle_id"));
        }).collect(Collectors.toList()));
    }
}
