/*
 * Opens a news article from the community tab's news list and checks the server's view count and
 * share record. The expected view count is read from Db before the screen opens, so each assertion
 * compares against that starting value.
 */
package com.zg.bwky.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_ConsultationDetail;

import org.junit.Test;

import server.Db;

/** I7 news articles: list, read, share. */
public class NewsTest extends AppTest {

    @Test
    public void readAndShareAnArticle() {
        String uid = signIn("13900000006");
        // Finds the article by its title.
        JSONObject article = Db.list("articles").stream().filter(a -> "调剂需要注意什么".equals(a.getString("title"))).findFirst().get();
        int views = article.getIntValue("view_count");
        start().tap("考研圈").tap("资讯");
        assertTrue(ui.shows("调剂需要注意什么\n关注调剂系统开放时间，提前联系导师。\n" + views + "人已看"));
        ui.tap("调剂需要注意什么").top(Act_ConsultationDetail.class);
        assertTrue(ui.shows(article.getString("author")));
        // The test rereads the record it fetched before opening the page, expecting the server's
        // count to be one higher.
        assertEquals(views + 1, article.getIntValue("view_count"));

        ui.tap("分享").tap("微信");
        assertTrue(ui.toasted("分享成功"));
        // Exactly one share row must match this user, the article type and the wx channel.
        assertEquals(1, Db.list("shares").stream().filter(s -> uid.equals(s.getString("user_id"))
                && "share_article".equals(s.getString("type")) && "wx".equals(s.getString("share_type"))).count());
        ui.back();
        // Back on the list, the count shown is refreshed to the new value.
        assertTrue(ui.shows((views + 1) + "人已看"));
    }
}
