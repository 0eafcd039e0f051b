package com.zg.bwky.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_MyDynamic;
import com.zg.bwky.activity.Act_News;
import com.zg.bwky.activity.Act_PostDetail;

import org.junit.Test;

/** I5 my posts, I6 comment notifications. */
public class MyPostsTest extends AppTest {

    @Test
    public void myPostsOpenAndDeleteBehindDialog() {
        String uid = signIn("13900000004");
        post(ApiUrl.ADDPOST, "user_id", uid, "topic_id", "3", "circle_name", "择校求助", "circle_desc", "帮忙看看");
        start().tap("我的").tap("ll_mypost");
        ui.top(Act_MyDynamic.class);
        Rows.shows(ui, "#院校选择#择校求助");
        ui.tap("择校求助").top(Act_PostDetail.class);
        Rows.shows(ui, "帮忙看看");
        ui.back().tap("删除");
        Rows.shows(ui, "确定删除此动态吗？");
        ui.tap("取消");
        assertNotNull(Rows.post("择校求助"));
        ui.tap("删除").tap("确定");
        assertTrue(ui.toasted("删除成功"));
        Rows.shows(ui, "暂无动态");
        assertNull(Rows.post("择校求助"));
    }

    @Test
    public void commentNoticesOpenThePost() {
        String uid = signIn("13900000005");
        post(ApiUrl.ADDPOST, "user_id", uid, "topic_id", "1", "circle_name", "求复习计划", "circle_desc", "怎么安排");
        start().tap("我的").tap("ll_mypost").tap("iv_right");
        ui.top(Act_News.class);
        Rows.shows(ui, "暂无消息");
        ui.back();

        post(ApiUrl.ADDPOSTCOMMENT, "user_id", "1", "circle_id", Rows.post("求复习计划").getString("circle_id"), "comment_content", "先打基础");
        ui.tap("iv_right");
        Rows.shows(ui, "演示学员", "先打基础");
        ui.tap("先打基础").top(Act_PostDetail.class);
        Rows.shows(ui, "#考研经验# 求复习计划", "1楼\n先打基础");
    }
}
