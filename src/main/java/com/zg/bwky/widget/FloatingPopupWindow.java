package com.zg.bwky.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.PopupWindow;

import com.zg.bwky.R;

/**
 * Small floating window below the anchor's right edge that holds one view (the document or the
 * video of a replay). Its container is a RelativeLayout, as Act_LiveReplay sizes the video it holds.
 */
public class FloatingPopupWindow extends PopupWindow {

    private final RelativeLayout mContainer;

    public FloatingPopupWindow(Context context) {
        super(new RelativeLayout(context),
                context.getResources().getDimensionPixelSize(R.dimen.widget_floating_width),
                context.getResources().getDimensionPixelSize(R.dimen.widget_floating_height));
        mContainer = (RelativeLayout) getContentView();
        mContainer.setBackgroundColor(Color.BLACK);
    }

    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public void addView(View view) {
        mContainer.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeAllView() {
        mContainer.removeAllViews();
    }
}
