package com.zg.bwky.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zg.bwky.R;

/**
 * Explains at the top of the screen why a permission is asked for, while the system asks;
 * the caller dismisses the returned window once the answer comes.
 */
public class PermissionDialog {

    public PopupWindow PopupWindow(Activity activity, View anchor, String title, String message) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_permission, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(message);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(anchor, Gravity.TOP, 0, 0);
        return popupWindow;
    }
}
