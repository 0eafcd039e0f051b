package com.zg.bwky.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zg.bwky.R;

/**
 * The answer card: a full-height popup that slides in from the side.
 */
public class AnswerCardPopupWindow extends CommonPopupWindow {

    public AnswerCardPopupWindow(Context context, View contentView, View anchor) {
        super(context, contentView, anchor);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popwinright_anim_style);
    }
}
