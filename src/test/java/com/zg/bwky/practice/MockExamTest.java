package com.zg.bwky.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_ModelCompetition;
import com.zg.bwky.activity.Act_ModelCompetition_SignSuccess;
import com.zg.bwky.activity.Act_ModelCompetition_Signup;
import com.zg.bwky.activity.Act_Start_Practice;
import com.zg.bwky.activity.Act_Subject_Analysis;

import org.junit.Test;

import server.Db;

/** G7 mock exams: list, sign up, take one in its window, scores and analysis. */
public class MockExamTest extends PracticeCase {

    /** The home banner's second ad (模考大赛, after one 3 s turn) opens the list of mock exams. */
    private void openList() {
        ui.advance(3000).tap("banner").top(Act_ModelCompetition.class);
    }

    /** From the list, signs up for the named exam and enters its page. */
    private void signUp(String name) {
        ui.tap(name).top(Act_ModelCompetition_Signup.class);
        ui.tap("立即报名");
        assertTrue(ui.toasted("报名成功"));
        ui.tap("进入考场").top(Act_ModelCompetition_SignSuccess.class);
    }

    @Test
    public void g7_signUpTakeAndReview() {
        String uid = signIn("13900000007");
        start();
        openList();
        assertTrue(ui.shows("正在考试") && ui.shows("3天后开始") && ui.shows("考试已结束") && ui.shows("未报名"));
        signUp("2025考研全国模考");
        assertEquals(1, Db.list("signups").size());
        ui.tap("开始考试").top(Act_Start_Practice.class);
        answer(questions(ApiUrl.MODELSTART, "user_id", uid, "mokao_id", "1", "cate_type", "1"), true, false, true);
        ui.tap("tv_sumit").top(Act_ModelCompetition_SignSuccess.class);
        assertTrue(ui.toasted("交卷成功，得分67"));
        assertTrue(ui.shows("我的得分") && ui.shows("67"));
        assertEquals(67, Db.list("mokao_logs").get(0).getIntValue("score"));
        ui.tap("ll_wrong").top(Act_Subject_Analysis.class);
        assertText("1/1", R.id.tv_num);
        assertEquals("正确答案B，您的答案C", onPage(R.id.tv_answer));
    }

    @Test
    public void g7_outsideTheWindow() {
        String uid = signIn("13900000017");
        start();
        openList();
        signUp("2025考研冲刺模考");
        ui.tap("报名成功");
        assertTrue(ui.toasted("考试未开始"));
        ui.back().back();
        signUp("2025考研全国模考");
        ui.tap("开始考试").top(Act_Start_Practice.class);
        answer(questions(ApiUrl.MODELSTART, "user_id", uid, "mokao_id", "1", "cate_type", "1"), true);
        // The countdown runs a little behind the host clock as it is moved on: a margin.
        long left = Db.list("mokao").get(0).getLongValue("end_time") * 1000 - System.currentTimeMillis();
        ui.advance(left + left / 20);
        assertTrue(ui.shows("考试已结束，系统帮您自动交卷！"));
        ui.tap("查看成绩").top(Act_ModelCompetition_SignSuccess.class);
        assertTrue(ui.shows("33"));
    }
}
