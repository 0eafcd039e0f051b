package com.zg.bwky.practice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;
import com.zg.bwky.R;

import java.util.List;

/** What the practice tests share: answering the shown question, reading its page. */
abstract class PracticeCase extends AppTest {

    /** The set's questions as the server gives them to the app (ti_id, ti_ansewer), in pager order. */
    static List<JSONObject> questions(String url, String... params) {
        return post(url, params).getJSONObject("data").getJSONArray("shiti").toJavaList(JSONObject.class);
    }

    /** Taps option k of the question on screen and lets the pager move on. */
    void choose(int k) {
        RecyclerView options = page().findViewById(R.id.recycleview);
        ui.tap(options.getChildAt(k)).advance(600);
    }

    /** Answers the questions from the current one on: right where the flag is set, else a wrong option. */
    void answer(List<JSONObject> shiti, boolean... right) {
        for (int i = 0; i < right.length; i++) {
            int a = shiti.get(i).getIntValue("ti_ansewer");
            choose(right[i] ? a : (a + 1) % shiti.get(i).getJSONArray("ti_options").size());
        }
    }

    /** The view of the pager page shown now. */
    View page() {
        ViewPager pager = ui.top().findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    String onPage(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    String text(int id) {
        return ((TextView) ui.top().findViewById(id)).getText().toString();
    }

    void assertText(String expected, int id) {
        assertEquals(expected, text(id));
    }
}
