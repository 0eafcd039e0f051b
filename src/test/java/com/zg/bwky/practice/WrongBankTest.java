/*
 * Seeds the error bank by posting answers for three questions straight to the server, then
 * reviews, redoes and removes the section's entries in the bank. It also checks that a logged-out
 * user is sent to Act_Login from the bank's tabs.
 */
package com.zg.bwky.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zg.bwky.ApiUrl;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_WrongBank_Detail;

import org.junit.Test;

import server.Db;

/** G8 the wrong-question bank (错题巩固). */
public class WrongBankTest extends PracticeCase {

    @Test
    public void g8_reviewRedoAndRemove() {
        String uid = signIn("13900000008");
        post(ApiUrl.POSTPAPER, "user_id", uid, "ti_id", "{\"1\":\"1\",\"2\":\"1\",\"3\":\"0\"}", "is_zhenti", "2");
        start().tap("题库").tap("错题巩固");
        ui.tap("马克思主义基本原理").tap("唯物论");
        ui.top(Act_WrongBank_Detail.class);
        assertText("唯物论", R.id.title);
        assertText("1/2", R.id.tv_num);
        // Choosing the first option answers correctly, and the analysis text appears on the same
        // page.
        choose(0);
        assertEquals("正确答案A，回答正确", onPage(R.id.tv_answer));

        // Each removal shrinks the count, and removing the last entry leaves the detail screen and
        // empties the stored errors.
        ui.tap("移除");
        assertTrue(ui.toasted("删除成功"));
        assertText("1/1", R.id.tv_num);
        ui.tap("移除").top(MainActivity.class);
        assertTrue(ui.shows("暂无错题记录"));
        assertTrue(Db.list("errors").isEmpty());
    }

    @Test
    public void loggedOut_bankAsksToLogIn() {
        start().tap("题库").tap("错题巩固");
        assertTrue(ui.shows("请登录"));
        ui.tap("试题练习").tap("马克思主义基本原理");
        ui.top(Act_Login.class);
    }
}
