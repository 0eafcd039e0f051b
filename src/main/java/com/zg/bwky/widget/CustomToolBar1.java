package com.zg.bwky.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same title bar, used by the points-mall screens with their own right-button listener type.
 */
public class CustomToolBar1 extends CustomToolBar {

    public CustomToolBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRightClickListener extends CustomToolBar.OnRightClickListener {
    }
}
