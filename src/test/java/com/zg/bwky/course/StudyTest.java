/*
 * Checks My Courses with live, expired and face-to-face enrolments, and studying a bought lesson.
 * It also plays a live-class replay. Each player test moves the clock, leaves through the confirm
 * dialog, then checks both the server's study row and the progress text on the study screen.
 */
package com.zg.bwky.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zg.bwky.activity.Act_CourseStudy;
import com.zg.bwky.activity.Act_MyCourse;
import com.zg.bwky.activity.Act_Pay;
import com.zg.bwky.activity.Act_VideoPlaying;
import com.zg.bwky.live.Act_LiveReplay;

import org.junit.Test;

/** F7 my courses, F8 studying a bought course, F10 live-class replays. */
public class StudyTest extends CourseBase {

    @Test
    public void myCoursesShowValidityAndOpenStudyOrRenewal() {
        String uid = signIn("13900000007");
        enrol(uid, "1", 30);
        // Ends a day ago, so this enrolment is expired.
        enrol(uid, "4", -1);
        enrol(uid, "3", 30);
        start().tap("课程").tap("我的课程");
        ui.top(Act_MyCourse.class);
        // Enrolled for 30 days less a minute, the remaining time still reads 30 days.
        assertTrue(ui.shows("有效期剩余：30天"));
        assertTrue(ui.shows("有课程已到期请重新购买"));
        assertTrue(ui.shows("具体上课地点咨询老师"));
        // Tapping the expired course leaves the user on My Courses.
        ui.tap("考研数学基础入门");
        ui.top(Act_MyCourse.class);
        ui.tap("2025考研政治全程班");
        ui.top(Act_CourseStudy.class);
        // The face-to-face course only offers contact, which toasts without QQ.
        ui.back().tap("考研复试面授营");
        assertTrue(ui.toasted("您未安装QQ"));
        ui.tap("去续费");
        ui.top(Act_Pay.class);
    }

    @Test
    public void boughtLessonSavesItsProgressShownOnReturn() {
        enrol(signIn("13900000008"), "1", 30);
        start().tap("课程").tap("我的课程").tap("2025考研政治全程班");
        ui.top(Act_CourseStudy.class);
        assertTrue(ui.shows("未学习"));
        ui.tap("1.2 唯物辩证法");
        ui.top(Act_VideoPlaying.class);
        // Ninety seconds of play, saved as last_time 90 and shown as 01:30.
        ui.advance(90_000);
        ui.back().tap("确定");
        ui.top(Act_CourseStudy.class);
        assertEquals("90", record("112").getString("last_time"));
        assertTrue(ui.shows("上次学至：1.2 唯物辩证法"));
        assertTrue(ui.shows("已学至01:30"));
    }

    @Test
    public void liveReplayPlaysAfterItsLoginAndSavesProgress() {
        enrol(signIn("13900000009"), "2", 30);
        start().tap("课程").tap("我的课程").tap("考研英语直播冲刺班");
        ui.tap("长难句拆解");
        // A lesson without a replay toasts and stays on the study screen.
        assertTrue(ui.toasted("暂无回放"));
        ui.top(Act_CourseStudy.class);
        ui.tap("阅读理解解题方法");
        ui.top(Act_LiveReplay.class);
        assertTrue(ui.shows("课程回放"));
        ui.advance(60_000);
        ui.tap("et_chat");
        assertTrue(ui.toasted("回放不能发言哦"));
        // Shows the controls, swaps the views and enters full screen; back leaves full screen
        // before the next back asks to leave.
        ui.touch("ll_videoContainer").tap("iv_exchange").tap("iv_full").back();
        ui.back().tap("确定");
        ui.top(Act_CourseStudy.class);
        // One minute of replay saves 60 seconds for section 211.
        assertEquals("60", record("211").getString("last_time"));
        assertTrue(ui.shows("已学至01:00"));
    }
}
