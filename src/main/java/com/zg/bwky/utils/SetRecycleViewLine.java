/*
 * Adds a spacing decoration to a list only when it has none yet, so calling these again as rows
 * are rebound does not stack gaps.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the items of a horizontal list (set once per list, as rows are rebound).
 */
public class SetRecycleViewLine {

    public static void setHorizortalLine10(Context context, RecyclerView recyclerView) {
        setGap(context, recyclerView, 10);
    }

    public static void setHorizortalLine20(Context context, RecyclerView recyclerView) {
        setGap(context, recyclerView, 20);
    }

    public static void setLine6(Context context, RecyclerView recyclerView) {
        setGap(context, recyclerView, 6);
    }

    private static void setGap(Context context, RecyclerView recyclerView, int dp) {
        // Any existing decoration, even one added elsewhere, stops this one from being added.
        if (recyclerView.getItemDecorationCount() > 0) {
            return;
        }
        final int gap = DensityUtil.dip2px(context, dp);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets no left offset and an unplaced view (position -1) gets none
                // either, so gaps fall only between items; 10 dp at density 2 puts 20 px before
                // each later item.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = gap;
                }
            }
        });
    }
}
