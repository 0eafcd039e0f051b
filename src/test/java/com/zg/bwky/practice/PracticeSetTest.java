/*
 * Answers chapter-section sets and the daily set through PracticeCase. It checks the pager's
 * position text, the answer card, the pause timer, the exit and submit dialogs, the result screen
 * and the analysis views. startSection opens the first section of the first chapter and returns
 * the questions the app loaded, in pager order, so the answer() flags line up with them. stored()
 * reduces the server's answers and errors collections to ti_id strings, in stored order, for
 * direct comparison.
 */
package com.zg.bwky.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_PracticeResult;
import com.zg.bwky.activity.Act_Practice_Explain;
import com.zg.bwky.activity.Act_Start_Practice;
import com.zg.bwky.activity.Act_Subject_Analysis;
import com.zg.bwky.utils.SPhelper;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import server.Db;

/** G1 answering a set, G2 每日一学, G6 its result and analyses. */
public class PracticeSetTest extends PracticeCase {

    /** From 题库 to the first section of the first chapter, on its first question. */
    private List<JSONObject> startSection(String uid) {
        ui.tap("题库").tap("马克思主义基本原理").tap("唯物论");
        ui.top(Act_Practice_Explain.class);
        assertTrue(ui.shows("章节练习"));
        ui.tap("tv_start").top(Act_Start_Practice.class);
        // The same endpoint and cate_id the screen loads from, so the list order matches the
        // pager.
        return questions(ApiUrl.EVERYDAYPRICTICE, "user_id", uid, "cate_id", "1011");
    }

    private static List<String> stored(String coll, String uid) {
        // An answer row with ti_id 7 and right true gives "7:true", while an error row without a
        // right key gives just "7".
        return Db.list(coll).stream().filter(a -> uid.equals(a.getString("user_id")))
                .map(a -> a.getString("ti_id") + (a.containsKey("right") ? ":" + a.getBooleanValue("right") : "")).collect(Collectors.toList());
    }

    @Test
    public void g1_answerWithCardPauseExitAndUnansweredWarning() {
        String uid = signIn("13900000001");
        start();
        List<JSONObject> set = startSection(uid);
        answer(set, true);
        // One answer moves the pager on to question 2 of 3.
        assertEquals("2/3", onPage(R.id.tv_num));

        ui.tap("iv_card");
        // The card marks only answered questions as selected.
        assertTrue(ui.find("1").isSelected());
        assertFalse(ui.find("2").isSelected());
        ui.tap("3");
        assertEquals("3/3", onPage(R.id.tv_num));

        ui.tap("ll_time");
        assertTrue(ui.shows("计时已暂停"));
        // While paused the time text stays the same for 5 s, and it changes within 3 s of
        // resuming.
        String paused = text(R.id.tv_time);
        ui.advance(5000);
        assertEquals(paused, text(R.id.tv_time));
        ui.tap("继续答题").advance(3000);
        assertNotEquals(paused, text(R.id.tv_time));

        ui.back();
        assertTrue(ui.shows("确认退出本次练习吗？"));
        ui.tap("取消").top(Act_Start_Practice.class);

        // Answers the third question, now on screen, wrong, so the second stays unanswered and the
        // submit dialog warns about it.
        answer(set.subList(2, 3), false);
        ui.tap("tv_sumit");
        assertTrue(ui.shows("你还有题目未做完，确定交卷吗？"));
        ui.tap("确定").top(Act_PracticeResult.class);
        assertText("1", R.id.tv_num);
        assertText("3道", R.id.tv_totalNum);
        String q1 = set.get(0).getString("ti_id"), q2 = set.get(1).getString("ti_id"), q3 = set.get(2).getString("ti_id");
        // Only answered questions are stored as answers, while errors hold both the wrong one and
        // the unanswered one.
        assertEquals(List.of(q1 + ":true", q3 + ":false"), stored("answers", uid));
        assertEquals(List.of(q2, q3), stored("errors", uid));

        ui.back().top(MainActivity.class);
        // Back on the main screen, the chapter shows 2/6 once its progress is reloaded.
        assertTrue("chapter progress refreshed", ui.shows("2/6"));
    }

    @Test
    public void g1_practiceScreenSurvivesReCreation() {
        signIn("13900000001");
        start();
        startSection(SPhelper.getString("userid"));
        Act_Start_Practice practice = ui.top(Act_Start_Practice.class);
        // recreate() rebuilds the activity, and a different instance on top shows the screen came
        // back instead of closing.
        practice.recreate();
        ui.settle();
        assertNotEquals(practice, ui.top(Act_Start_Practice.class));
    }

    @Test
    public void g2_dailyPractice() {
        String uid = signIn("13900000002");
        start().tap("每日一学").top(Act_Practice_Explain.class);
        assertTrue(ui.shows("每日一学"));
        assertText("5", R.id.tv_nums);
        assertText("5", R.id.tv_scores);
        assertText("10", R.id.tv_minutes);
        ui.tap("tv_start").top(Act_Start_Practice.class);
        // Three right out of five, matching the toast after submitting.
        answer(questions(ApiUrl.EVERYDAYPRICTICE, "user_id", uid), true, false, true, true, false);
        ui.tap("tv_sumit").top(Act_PracticeResult.class);
        assertTrue(ui.toasted("提交成功，答对3题，共5题"));
        assertText("3", R.id.tv_num);
        assertText("5道", R.id.tv_totalNum);
        assertTrue(text(R.id.tv_subject_name).startsWith("练习类型：每日一学"));
    }

    @Test
    public void g6_resultWithWrongAndAllAnalysis() {
        String uid = signIn("13900000006");
        start();
        // The first question is answered right and the second wrong, and the third is left empty;
        // submitting from the card asks for confirmation.
        answer(startSection(uid), true, false);
        ui.tap("iv_card").tap("交卷").tap("确定").top(Act_PracticeResult.class);
        android.widget.GridView grid = ui.top().findViewById(R.id.gridview);
        // The result grid marks the right answer as selected and the wrong one as not.
        assertTrue(grid.getChildAt(0).findViewById(R.id.tv_num).isSelected());
        assertFalse(grid.getChildAt(1).findViewById(R.id.tv_num).isSelected());

        // The wrong-answer analysis covers the wrong question and the unanswered one, so 2 in all.
        ui.tap("tv_wrong").top(Act_Subject_Analysis.class);
        assertText("1/2", R.id.tv_num);
        assertEquals("正确答案A，您的答案B", onPage(R.id.tv_answer));
        ui.back().tap("tv_all");
        // The all-answers analysis covers all 3 questions, including the right one and the
        // unanswered third.
        assertText("1/3", R.id.tv_num);
        assertEquals("正确答案B，回答正确", onPage(R.id.tv_answer));
        assertTrue(ui.shows("世界的物质统一性"));
        ui.tap("dati").tap("3");
        assertText("3/3", R.id.tv_num);
        assertEquals("正确答案D，您未作答", onPage(R.id.tv_answer));
    }
}
