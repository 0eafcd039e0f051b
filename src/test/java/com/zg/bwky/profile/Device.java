package com.zg.bwky.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zg.bwky.Ui;

import java.lang.reflect.Field;

/** What the device's user does outside the app's own screens, and rows of a list. */
final class Device {
    private Device() {
    }

    /** The view with this id inside the n-th row of the list with that id. */
    static View row(Ui ui, String list, int n, String id) {
        View row = ((ViewGroup) ui.find(list)).getChildAt(n);
        return row.findViewById(row.getResources().getIdentifier(id, "id", Ui.app().getPackageName()));
    }

    /** What the image loader was last asked to show in this view (its request's model). */
    static Object shown(ImageView v) throws ReflectiveOperationException {
        Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
