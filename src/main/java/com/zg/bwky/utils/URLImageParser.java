/*
 * Html calls getDrawable for each img tag. A LevelListDrawable is returned at once with empty
 * bounds, and Glide later fills it asynchronously, scales its bounds to the text width and resets
 * the text so the TextView lays out again.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of an HTML text into its TextView: each starts empty and appears, at most
 * as wide as the view, once loaded.
 */
public class URLImageParser implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public URLImageParser(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        // A CustomTarget with no size loads the bitmap at its original size.
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Scales in proportion: a 1200x800 image in a 600 px text area becomes
                    // 600x400, and the integer division truncates any remainder.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                // Level 1 holds the loaded bitmap, and setLevel(1) switches to it; until then the
                // holder sits at level 0 and draws nothing.
                holder.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                // Setting the same text again makes the TextView measure and draw the spans anew
                // with the new bounds.
                textView.setText(textView.getText());
            }

            // Nothing is released here; the bitmap stays in the holder.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
