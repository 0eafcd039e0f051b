/*
 * Covers the community tab: the topic strip, the post feed with pull-to-refresh and load-more, and
 * the picture viewer. It also covers the topic list and a single topic's page. Posts are added
 * straight to the server with post() while the screen is open, so the feed only shows them after a
 * refresh.
 */
package com.zg.bwky.community;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_Topic;
import com.zg.bwky.activity.Act_TopicList;

import org.junit.Test;

/** I1 the community tab, I2 topics and one topic's posts. */
public class CommunityTest extends AppTest {

    @Test
    public void communityTabShowsTopicsPostsPicturesRefreshAndMore() {
        start().tap("考研圈");
        assertTrue(ui.shows("热门话题") && ui.shows("#考研经验# 二战上岸经验分享"));
        assertFalse(ui.shows("#找研友#\n"));
        // Ten new posts in topic 2, enough to push the seeded post off the first page.
        for (int i = 1; i <= 10; i++) {
            post(ApiUrl.ADDPOST, "user_id", "1", "topic_id", "2", "circle_name", "新帖" + i, "circle_desc", "内容");
        }
        // Pulling down refreshes the feed, putting the newest post first.
        ui.drag("recycleview", 200);
        assertTrue(ui.shows("#每日打卡# 新帖10") && ui.shows("新帖1\n"));
        assertFalse(ui.shows("二战上岸经验分享"));
        // Dragging up loads the next page, which brings back the older seeded post.
        ui.drag("recycleview", -200);
        assertTrue(ui.shows("二战上岸经验分享"));
        // Climbs from the title's view to the row that holds the post's picture grid.
        View row = ui.find("二战上岸经验分享");
        while (row.findViewById(R.id.recyclerView) == null) row = (View) row.getParent();
        // Child 1 is the second picture, so the viewer's counter must read 2/3.
        ui.tap(((ViewGroup) row.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.picture));
        assertTrue(ui.shows("2/3"));
    }

    @Test
    public void topicListOpensATopicsPosts() {
        start().tap("考研圈").tap("更多");
        ui.top(Act_TopicList.class);
        assertTrue(ui.shows("#找研友#"));
        // The topic page lists only its own posts, so another topic's post must be absent.
        ui.tap("#院校选择#");
        ui.top(Act_Topic.class);
        assertTrue(ui.shows("1人参加") && ui.shows("985还是211怎么选"));
        assertFalse(ui.shows("二战上岸经验分享"));
        ui.back();
        ui.top(MainActivity.class);

        ui.tap("#每日打卡#");
        assertTrue(ui.shows("#每日打卡#\n2人参加") && ui.shows("今天也在坚持"));
        // With every post of this topic already shown, loading more only toasts that there is
        // nothing more.
        ui.drag("recycleview", -200);
        assertTrue(ui.toasted("没有更多数据了"));
    }
}
