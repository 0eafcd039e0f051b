package com.zg.bwky.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.Ui;

import server.Db;

/** Rows of the app's lists, and the server's posts. */
final class Rows {
    private Rows() {
    }

    /** Fails, with the screen, unless every text shows. */
    static void shows(Ui ui, String... texts) {
        String screen = ui.screen();
        for (String t : texts) {
            if (!screen.contains(t)) {
                throw new AssertionError("\"" + t + "\" not shown; screen:\n" + screen);
            }
        }
    }

    /** The list row that shows this text. */
    static View row(Ui ui, String text) {
        View v = ui.find(text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view with this id inside a row. */
    static View in(View row, String id) {
        return row.findViewById(row.getResources().getIdentifier(id, "id", Ui.app().getPackageName()));
    }

    /** The server's post with this title, or null. */
    static JSONObject post(String title) {
        return Db.list("posts").stream().filter(p -> title.equals(p.getString("circle_name"))).findFirst().orElse(null);
    }
}
