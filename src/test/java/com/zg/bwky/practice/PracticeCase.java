package com.zg.bwky.practice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;
import com.zg.bwky.R;

import java.util.List;

/** What the practice tests share: answering the shown question, finding views of one page or tab. */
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

    /** Opens a screen with extras, as its caller does, and waits for it. */
    void open(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent(ui.top(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        ui.top().startActivity(intent);
        ui.settle();
    }

    String text(int id) {
        return ((TextView) ui.top().findViewById(id)).getText().toString();
    }

    void assertText(String expected, int id) {
        assertEquals(expected, text(id));
    }

    /** The view of the shown fragment of this type (e.g. one tab of the question bank). */
    View tab(Class<? extends Fragment> type) {
        View v = find(((FragmentActivity) ui.top()).getSupportFragmentManager(), type);
        if (v == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
        return v;
    }

    private static View find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f.getView();
            View v = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** A shown text view inside root with exactly this text. */
    static View in(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = in(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    void tapIn(View root, String text) {
        View v = in(root, text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown; screen:\n" + ui.screen());
        ui.tap(v);
    }
}
