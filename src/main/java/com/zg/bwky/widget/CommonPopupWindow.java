package com.zg.bwky.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zg.bwky.R;

/**
 * Shows a caller's content view at the bottom of the anchor's window. The content's own buttons
 * close it through dismissPop.
 */
public class CommonPopupWindow extends PopupWindow {

    private final View mAnchor;

    public CommonPopupWindow(Context context, View contentView, View anchor) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAnchor = anchor;
        setAnimationStyle(R.style.popwin_anim_style);
    }

    public void showPop() {
        if (!isShowing()) {
            showAtLocation(mAnchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismissPop() {
        dismiss();
    }
}
