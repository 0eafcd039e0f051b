/*
 * Covers the user's own post list, deleting behind a confirm dialog, and the notice list for
 * comments on the user's posts. Posts and comments are created through the API, and the shared Db
 * is then read to check the server-side effect of each step.
 */
package com.zg.bwky.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_MyDynamic;
import com.zg.bwky.activity.Act_News;
import com.zg.bwky.activity.Act_PostDetail;

import org.junit.Test;

import java.util.List;

import server.Db;

/** I5 my posts, I6 comment notifications. */
public class MyPostsTest extends AppTest {

    /** The user publishes a post from another device; the server's record of it. */
    private static JSONObject publish(String uid, String topic, String title, String text) {
        post(ApiUrl.ADDPOST, "user_id", uid, "topic_id", topic, "circle_name", title, "circle_desc", text);
        List<JSONObject> posts = Db.list("posts");
        // Relies on the new post being the last in the list.
        return posts.get(posts.size() - 1);
    }

    @Test
    public void myPostsOpenAndDeleteBehindDialog() {
        String uid = signIn("13900000004");
        publish(uid, "3", "择校求助", "帮忙看看");
        // The count after publishing is the baseline: cancelling must leave it unchanged, and
        // confirming must lower it by exactly one.
        int posts = Db.list("posts").size();
        start().tap("我的").tap("ll_mypost");
        ui.top(Act_MyDynamic.class);
        assertTrue(ui.shows("#院校选择#择校求助"));
        ui.tap("择校求助").top(Act_PostDetail.class);
        assertTrue(ui.shows("帮忙看看"));
        ui.back().tap("删除");
        assertTrue(ui.shows("确定删除此动态吗？"));
        ui.tap("取消");
        assertEquals(posts, Db.list("posts").size());
        ui.tap("删除").tap("确定");
        assertTrue(ui.toasted("删除成功") && ui.shows("暂无动态"));
        assertEquals(posts - 1, Db.list("posts").size());
    }

    @Test
    public void commentNoticesOpenThePost() {
        String uid = signIn("13900000005");
        JSONObject mine = publish(uid, "1", "求复习计划", "怎么安排");
        // Before any comment exists, the notice list is empty.
        start().tap("我的").tap("ll_mypost").tap("iv_right");
        ui.top(Act_News.class);
        assertTrue(ui.shows("暂无消息"));
        ui.back();

        // User 1 comments on this user's post, using the circle_id the server gave it.
        post(ApiUrl.ADDPOSTCOMMENT, "user_id", "1", "circle_id", mine.getString("circle_id"), "comment_content", "先打基础");
        // Reopening the notice list after the comment is what makes it fetch the new notice.
        ui.tap("iv_right");
        assertTrue(ui.shows("演示学员") && ui.shows("先打基础"));
        ui.tap("先打基础").top(Act_PostDetail.class);
        assertTrue(ui.shows("#考研经验# 求复习计划") && ui.shows("1楼\n先打基础"));
    }
}
