/*
 * Takes one user through a paid chapter on the question-bank tab: unlocking with too few points
 * fails and records no purchase, and a free section on another indicator tab still opens. Once the
 * user's points are raised, the unlock succeeds and deducts its cost.
 */
package com.zg.bwky.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zg.bwky.MainActivity;
import com.zg.bwky.R;

import org.junit.Test;

import server.Db;

/** G3 chapter practice, a paid chapter unlocked with points; its free sections open before that. */
public class ChapterTest extends PracticeCase {

    @Test
    public void g3_unlockPaidChapterWithPoints() {
        String phone = "13900000003";
        signIn(phone);
        start().tap("题库");
        ui.tap("英语语法专项");
        assertTrue(ui.shows("确定使用积分开通以下章节吗？"));
        ui.tap("确定");
        assertTrue(ui.toasted("积分不足，开通需要20积分"));
        assertTrue(Db.list("purchases").isEmpty());
        assertFalse(ui.shows("时态"));

        ui.tap("indicator#2");
        ui.tap("时态").tap("tv_start");
        assertEquals("1/2", onPage(R.id.tv_num));
        ui.back().tap("确定").top(MainActivity.class);
        ui.tap("indicator#2");

        // Thirty points covers the 20-point cost named in the refusal toast, leaving the 10
        // checked below.
        Db.user(phone).put("integral", 30);
        ui.tap("英语语法专项").tap("确定");
        assertTrue(ui.toasted("开通成功"));
        assertEquals(10, Db.user(phone).getIntValue("integral"));
        assertTrue(ui.tap("英语语法专项").shows("时态"));
    }
}
