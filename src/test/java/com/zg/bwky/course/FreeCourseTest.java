/*
 * Walks a free course from the course tab's list into its study screen. It plays sections one
 * after another, switches between them, and checks the progress the server saves and the handout
 * tab for each section. CourseBase.record reads the server's study row by section id after each
 * move.
 */
package com.zg.bwky.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.zg.bwky.activity.Act_FreeCoueseList;
import com.zg.bwky.activity.Act_FreeCourseStudy;

import org.junit.Test;

/** F9 free courses: the list, studying with sections, next, progress and notes. */
public class FreeCourseTest extends CourseBase {

    @Test
    public void freeCoursePlaysSectionsInTurnWithTheirNotes() {
        signIn("13900000010");
        start().tap("课程").tap("更多");
        ui.top(Act_FreeCoueseList.class);
        assertTrue(ui.shows("免费"));
        ui.tap("考研英语词汇速记");
        ui.top(Act_FreeCourseStudy.class);
        assertTrue(ui.shows("开始学习：词根 spect"));
        // re-created, as after a change of the system's theme, the screen comes back
        ui.top().recreate();
        ui.settle();
        assertFalse(ui.tap("名师讲义").shows("暂无讲义"));
        ui.tap("课程表");
        // Starts the first section after a confirm and plays 30 s of it.
        ui.tap("ll_pay").tap("确定").advance(30_000);
        ui.tap("第二单元 高频前缀").tap("前缀 pre");
        // Switching sections saved the 30 seconds played on section 611.
        assertEquals("30", record("611").getString("last_time"));
        ui.tap("第一单元 高频词根");
        assertTrue(ui.shows("已学至00:30") && ui.tap("名师讲义").shows("暂无讲义"));
        ui.tap("课程表");
        // Ten minutes of clock play the current section to its end.
        ui.advance(10 * 60_000);
        assertEquals("1", record("621").getString("learn_percent"));
        assertTrue(ui.shows("已学完") && !ui.tap("名师讲义").shows("暂无讲义"));
        // Toggling full screen twice must leave the screen back in portrait.
        ui.tap("课程表").tap("词根 dict").advance(45_000).touch("tv_paly_video").tap("iv_full").tap("iv_full");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ui.top().getRequestedOrientation());
        // Leaving through the back button and the confirm saves the 45 s played on section 612.
        ui.tap("iv_back").tap("确定");
        ui.top(Act_FreeCoueseList.class);
        assertEquals("45", record("612").getString("last_time"));
    }
}
