/*
 * Covers composing a post with a topic and pictures, the composer's length limit and leave dialog,
 * reading a post with its comments, and commenting. Each test signs in with its own phone number,
 * drives the screens through the inherited ui helper, and then checks the server's Db. In the
 * publish test, two picture files are first written to the device's public Pictures folder, so the
 * image picker has known content. The uploaded picture is then fetched back over HTTP and compared
 * byte for byte.
 */
package com.zg.bwky.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_Make;
import com.zg.bwky.activity.Act_PostDetail;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Db;

/** I3 publish a post, I4 read a post and comment on it. */
public class PostTest extends AppTest {

    @Test
    public void publishPostWithTopicAndPictures() throws Exception {
        String uid = signIn("13900000001");
        // The public Pictures directory of the test's external storage, which the picker reads.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File older = new File(dir, "older.png");
        File newer = new File(dir, "newer.png");
        Files.write(older.toPath(), new byte[]{1, 2, 3});
        Files.write(newer.toPath(), new byte[]{4, 5, 6});
        // Puts older.png a minute behind newer.png, so the two files have a definite order by
        // modification time.
        older.setLastModified(newer.lastModified() - 60000);

        start().tap("考研圈").tap("btn_fabu");
        ui.type("et_title", "我的第一帖").type("et_detail", "大家好").tap("ll_topic").tap("#每日打卡#");
        assertTrue(ui.shows("#每日打卡#"));
        // The picker fills the grid with three children.
        ui.tap("iv_img");
        ViewGroup pics = (ViewGroup) ui.find("pics");
        assertEquals(3, pics.getChildCount());
        // The uploaded bytes below are older.png's, so removing child 0 removed newer.png.
        ui.tap(pics.getChildAt(0).findViewById(R.id.iv_del));
        assertEquals(2, pics.getChildCount());
        ui.tap("发布");

        assertTrue(ui.toasted("发布成功"));
        ui.top(MainActivity.class);
        assertTrue(ui.shows("#每日打卡# 我的第一帖"));
        JSONObject post = Db.list("posts").get(Db.list("posts").size() - 1);
        assertEquals("我的第一帖", post.getString("circle_name"));
        assertEquals(uid, post.getString("user_id"));
        // Topic 2 is the one picked as #每日打卡# above.
        assertEquals("2", post.getString("topic_id"));
        assertEquals("大家好", post.getString("circle_desc"));
        JSONArray urls = post.getJSONArray("circle_pic");
        // One picture left after the removal, so the post has exactly one URL.
        assertEquals(1, urls.size());
        // Downloads the stored picture with OkHttp; try-with-resources closes the response.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(urls.getString(0)).build()).execute()) {
            assertArrayEquals(new byte[]{1, 2, 3}, r.body().bytes());
        }
    }

    @Test
    public void publishWaitsForATopicAndLeavingAsksFirst() {
        signIn("13900000002");
        int posts = Db.list("posts").size();
        start().tap("考研圈").tap("btn_fabu");
        // Thirty-one characters, one more than the limit.
        ui.type("et_title", "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        assertTrue(ui.toasted("最多输入30字"));
        // The field keeps the first 30 characters and drops the 31st.
        assertTrue(ui.shows("[et_title: 一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十]"));
        // No topic was chosen, so publishing must neither leave the composer nor add a post.
        ui.type("et_detail", "正文").tap("发布");
        ui.top(Act_Make.class);
        assertEquals(posts, Db.list("posts").size());

        ui.back();
        // Back while a draft is filled asks first; cancel keeps the composer open.
        assertTrue(ui.shows("正在填写信息，确认退出吗？"));
        ui.tap("取消").top(Act_Make.class);
        ui.back().tap("确定").top(MainActivity.class);
    }

    @Test
    public void readPostAndComment() {
        String uid = signIn("13900000003");
        start().tap("考研圈").tap("二战上岸经验分享");
        ui.top(Act_PostDetail.class);
        // The seeded post already has two comments, so a new one becomes floor 3.
        assertTrue(ui.shows("上岸学姐") && ui.shows("#考研经验# 二战上岸经验分享") && ui.shows("每天坚持做题")
                && ui.shows("1楼\n感谢学姐分享，很有用！") && ui.shows("2楼\n请问数学用的什么教材？"));
        ui.tap("pics");
        assertTrue(ui.shows("1/3"));
        ui.back();

        // Sending an empty comment must not post and only toasts.
        ui.tap("发送");
        assertTrue(ui.toasted("评论不能为空"));
        ui.type("et_content", "写得真好").tap("发送");
        assertTrue(ui.toasted("评论成功"));
        // After sending, the input is cleared back to its hint.
        assertTrue(ui.shows("3楼\n写得真好") && ui.shows("[et_content: (说点什么吧)]"));
        // Exactly one stored comment matches this user, post 1 and the text.
        assertEquals(1, Db.list("comments").stream().filter(c -> uid.equals(c.getString("user_id"))
                && "1".equals(c.getString("circle_id")) && "写得真好".equals(c.getString("comment_content"))).count());
    }

    @Test
    public void commentingLoggedOutOpensLogin() {
        start().tap("考研圈").tap("二战上岸经验分享");
        ui.type("et_content", "你好").tap("发送");
        ui.top(Act_Login.class);
    }
}
