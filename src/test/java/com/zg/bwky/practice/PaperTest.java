/*
 * Starts Act_Practice_Explain directly with the intent extras each caller would pass, answers the
 * set through PracticeCase, then checks the result screen and the server's logs. answer() chooses
 * right or wrong options from the question list fetched by posting the same endpoint and
 * parameters the app uses, so the flags decide the expected score. log() reads back the user's
 * first practice log, whose is_zhenti value differs between the three kinds.
 */
package com.zg.bwky.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_ComputerSimulationResult;
import com.zg.bwky.activity.Act_PracticeResult;
import com.zg.bwky.activity.Act_Practice_Explain;
import com.zg.bwky.activity.Act_Start_Practice;
import com.zg.bwky.activity.Act_Subject_Analysis;

import org.junit.Test;

import server.Db;

/** G4 past papers and G5 人机对话 / timed 新增题型, started with the extras their callers pass. */
public class PaperTest extends PracticeCase {

    private JSONObject log(String uid) {
        // Throws NoSuchElementException if the submit wrote no log for this user.
        return Db.list("logs").stream().filter(l -> uid.equals(l.getString("user_id"))).findFirst().orElseThrow();
    }

    /** Act_Practice_Explain of this type, as its callers start it (their extras added). */
    private Intent explain(int type) {
        // Built with the current top activity as its context; each test adds the extras that its
        // real caller supplies.
        return new Intent(ui.top(), Act_Practice_Explain.class).putExtra("type", type);
    }

    @Test
    public void g4_pastPaper() {
        String uid = signIn("13900000004");
        start();
        // The paper list is fetched only for its explain text, which is passed on as an extra.
        JSONObject papers = post(ApiUrl.TRUESUBJECTLIST, "user_id", uid);
        ui.startFromTop(explain(3).putExtra("kemu_id", "11").putExtra("zhenti_id", "1").putExtra("zhenti_num", "第1套")
                .putExtra("nianfen", "2024").putExtra("explain", papers.getString("explain")));
        assertTrue(ui.shows("历年真题"));
        assertText("4", R.id.tv_nums);
        assertText("60", R.id.tv_minutes);
        ui.tap("tv_start").top(Act_Start_Practice.class);
        ui.tap("iv_card");
        assertTrue(ui.shows("A2型题") && ui.shows("A3型题"));
        // The answer card jumps to question 4 and then back to 1, so answering starts from the
        // first question.
        ui.tap("4");
        assertEquals("4/4", onPage(R.id.tv_num));
        ui.tap("iv_card").tap("1");
        // Three right out of four gives 75 of the 100 points.
        answer(questions(ApiUrl.ZHENTIPAGER, "user_id", uid, "kemu_id", "11", "zhenti_id", "1"), true, true, false, true);
        ui.tap("tv_sumit").top(Act_ComputerSimulationResult.class);
        assertText("总分：100分", R.id.tv_total_score);
        assertText("75", R.id.tv_userScores);
        // Time used is shown as minutes and seconds, for example 1分05秒.
        assertTrue(text(R.id.tv_usetime).matches("\\d+分\\d+秒"));
        assertEquals("1", log(uid).getString("is_zhenti"));

        ui.tap("tv_wrong").top(Act_Subject_Analysis.class);
        assertText("1/1", R.id.tv_num);
        assertEquals("正确答案A，您的答案B", onPage(R.id.tv_answer));
        assertTrue(onPage(R.id.tv_error_option).endsWith("B"));
    }

    @Test
    public void g5_computerDialogue() {
        String uid = signIn("13900000005");
        start();
        ui.startFromTop(explain(2).putExtra("cate_type", 1));
        assertTrue(ui.shows("人机对话"));
        assertText("4", R.id.tv_nums);
        assertText("100", R.id.tv_scores);
        ui.tap("tv_start").top(Act_Start_Practice.class);
        // Three right out of four scores 75 here as well, but leaves is_zhenti empty.
        answer(questions(ApiUrl.COMPUTEREXAM, "user_id", uid, "cate_type", "1"), true, true, true, false);
        ui.tap("tv_sumit").top(Act_ComputerSimulationResult.class);
        assertText("75", R.id.tv_userScores);
        assertEquals("", log(uid).getString("is_zhenti"));
    }

    @Test
    public void g5_timedNewTypeSubmitsWhenTimeRunsOut() {
        String uid = signIn("13900000015");
        start();
        // A time of 1 starts the clock at one minute, which reads 00:59 once it is running.
        ui.startFromTop(explain(1).putExtra("exam_type", 1).putExtra("explainJson", "{\"num\":\"13\",\"score\":\"13\",\"time\":1}"));
        assertTrue(ui.shows("新增题型"));
        assertText("本试卷共13小题", R.id.tv_nums);
        ui.tap("tv_start").top(Act_Start_Practice.class);
        assertEquals("00:59", text(R.id.tv_time));
        // On this timed type, tapping the clock does not pause it.
        ui.tap("ll_time");
        assertFalse(ui.shows("计时已暂停"));
        answer(questions(ApiUrl.EVERYDAYPRICTICE, "user_id", uid, "exam_type", "1"), true);
        // Passing the 60-second limit submits on its own and opens the result, counting the one
        // answered question out of 13.
        ui.advance(65000).top(Act_PracticeResult.class);
        assertText("1", R.id.tv_num);
        assertText("13道", R.id.tv_totalNum);
        assertEquals("3", log(uid).getString("is_zhenti"));
        ui.tap("tv_all").top(Act_Subject_Analysis.class);
        assertEquals(View.GONE, page().findViewById(R.id.ll_kaodian).getVisibility());
    }
}
