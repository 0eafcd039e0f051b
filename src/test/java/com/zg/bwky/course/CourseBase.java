package com.zg.bwky.course;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;

import server.Db;

/** Shared by the course tests: enrolments made as a paid order would make them, and saved study progress. */
abstract class CourseBase extends AppTest {
    /** The user owns the course for days more (negative: expired). */
    static void enrol(String uid, String courseId, long days) {
        long now = System.currentTimeMillis() / 1000;
        Db.list("enrols").add(new JSONObject().fluentPut("user_id", uid).fluentPut("course_id", courseId)
                .fluentPut("start", now).fluentPut("expire", now + days * 86400 - 60));
    }

    /** The server's study record of a lesson (section), or null. */
    static JSONObject record(String section) {
        return Db.list("study").stream().filter(r -> section.equals(r.getString("section_id"))).findFirst().orElse(null);
    }
}
