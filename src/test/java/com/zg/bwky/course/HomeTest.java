/*
 * Checks the home and course tabs' course lists and a course list opened from the course tab's
 * banner. Logged out, the course entries ask for a login. The server's Db is edited before a
 * refresh or first load, so the screens must show the changed data. Enrolment through CourseBase
 * decides whether a course opens study or its detail.
 */
package com.zg.bwky.course;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.activity.Act_CourseDetail;
import com.zg.bwky.activity.Act_CourseList;
import com.zg.bwky.activity.Act_CourseStudy;
import com.zg.bwky.activity.Act_FreeCourseStudy;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_Web;

import org.junit.Test;

import server.Db;

/** F1 the home tab's course lists, F2 the course tab, F3 a course list from an ad. */
public class HomeTest extends CourseBase {

    @Test
    public void loggedOutTapsOnCoursesLeadToLogin() {
        start();
        assertTrue(ui.shows("免费课程"));
        ui.tap("考研数学基础入门");
        ui.top(Act_Login.class);
        ui.back().tap("每日一学");
        ui.top(Act_Login.class);
        ui.back().tap("课程").tap("我的课程");
        ui.top(Act_Login.class);
    }

    @Test
    public void homeTabRefreshesAndOpensCoursesAndShortcuts() {
        signIn("13900000001");
        start();
        // Renames the fourth course on the server after the screen loaded, so the new name can
        // only show after a refresh.
        Db.list("courses").get(3).put("name", "考研数学基础入门（新版）");
        // Pulling down reloads the list, which makes the renamed course tappable.
        ui.drag("verRecycleview", 200).tap("考研数学基础入门（新版）");
        ui.top(Act_CourseDetail.class);
        ui.back().tap("找院校");
        ui.top(Act_Web.class);
    }

    @Test
    public void courseTabLoadsMoreAndOpensAFreeCourse() {
        signIn("13900000002");
        for (int i = 1; i <= 6; i++) {
            // Six copies of course 3 with ids 91 to 96 and their own names.
            Db.list("courses").add(((JSONObject) Db.list("courses").get(3).clone()).fluentPut("course_id", "9" + i).fluentPut("name", "加开课程" + i));
        }
        start().tap("课程");
        // The first page ends with the fifth copy; the sixth needs a load-more.
        assertTrue(ui.shows("加开课程5") && !ui.shows("加开课程6"));
        ui.drag("verRecycleview", -200);
        assertTrue(ui.shows("加开课程6"));
        ui.tap("2048人参与");
        ui.top(Act_FreeCourseStudy.class);
    }

    @Test
    public void adCourseListOpensStudyForABoughtCourse() {
        // signIn returns the user id, so the course is owned by the signed-in user.
        enrol(signIn("13900000003"), "2", 30);
        start().tap("课程").tap("banner");
        ui.top(Act_CourseList.class);
        assertTrue(ui.shows("直播与面授") && ui.shows("考研政策解读公开课"));
        ui.tap("考研英语直播冲刺班");
        ui.top(Act_CourseStudy.class);
        // Course 3 is not owned here, so it opens its detail, not study.
        ui.back().tap("考研复试面授营");
        ui.top(Act_CourseDetail.class);
    }
}
