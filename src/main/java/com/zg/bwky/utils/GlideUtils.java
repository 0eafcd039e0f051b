/*
 * Static wrappers around show, each fixing a set of transformations: plain, circle, rounded
 * corners with a chosen or 5 dp radius, or only the top corners rounded by 3 dp. show builds the
 * request options and starts the Glide load.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading into ImageViews. The int after the view is the placeholder (also shown on
 * failure; 0 = none), except in showCorner where it is the corner radius in dp.
 */
public class GlideUtils {

    public static void showUrlNormal(Context context, String url, ImageView imageView, int placeholder) {
        show(context, url, imageView, placeholder);
    }

    public static void showUrlCircle(Context context, String url, ImageView imageView, int placeholder) {
        show(context, url, imageView, placeholder, new CircleCrop());
    }

    public static void showCorner(Context context, String url, ImageView imageView, int cornerDp) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap; no placeholder
        // is used here.
        show(context, url, imageView, 0, new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, cornerDp)));
    }

    public static void showCornerdp5(Context context, String url, ImageView imageView) {
        showCornerdp5(context, url, imageView, 0);
    }

    public static void showCornerdp5(Context context, String url, ImageView imageView, int placeholder) {
        show(context, url, imageView, placeholder, new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, 5)));
    }

    public static void showTopCornerdp3(Context context, String url, ImageView imageView, int placeholder) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left in that
        // order, so only the top two corners get the radius.
        float radius = DensityUtil.dip2px(context, 3);
        show(context, url, imageView, placeholder, new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0));
    }

    @SafeVarargs
    static void show(Context context, Object model, ImageView imageView, int placeholder, Transformation<Bitmap>... transformations) {
        // Given as a drawable: Glide's own resource lookup needs appcompat, which the app lacks.
        Drawable shown = placeholder == 0 ? null : context.getDrawable(placeholder);
        // The same drawable is the placeholder while loading and the error image on failure; when
        // it is null, neither case shows anything.
        RequestOptions options = new RequestOptions().placeholder(shown).error(shown);
        // With no transformations Glide's defaults apply; when several are given, they run in the
        // order passed.
        if (transformations.length > 0) {
            options = options.transform(transformations);
        }
        // The model is typed Object so that callers such as the banner loader can pass untyped
        // paths.
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
