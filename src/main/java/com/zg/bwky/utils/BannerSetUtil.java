/*
 * Sets up a Banner for image URLs: each public variant picks the indicator position, a corner
 * radius in dp, crop or fit, and a placeholder, then hands them to start. start sets a circle
 * indicator, installs an image loader that goes through GlideUtils.show, and starts autoplay.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Fills a banner with image URLs and starts it. "Right"/"Center" place the dot indicator,
 * "Normal" shows the whole image instead of filling the frame, the int is the placeholder.
 */
public class BannerSetUtil {

    public static void setUrlCornerRightImage(Banner banner, List<String> urls, int placeholder) {
        start(banner, urls, BannerConfig.RIGHT, 5, true, placeholder);
    }

    public static void setUrlCorner3CenterNormalImage(Banner banner, List<String> urls, int placeholder) {
        start(banner, urls, BannerConfig.CENTER, 3, false, placeholder);
    }

    /**
     * Passes 0, which GlideUtils.show treats as no placeholder and no error image.
     */
    public static void setUrlCornerCenterImage(Banner banner, List<String> urls) {
        start(banner, urls, BannerConfig.CENTER, 5, true, 0);
    }

    public static void setUrlCornerCenterNormalImage(Banner banner, List<String> urls) {
        start(banner, urls, BannerConfig.CENTER, 5, false, 0);
    }

    /**
     * crop chooses CenterCrop, which fills the frame and trims the overflow; otherwise FitCenter
     * shows the whole image. The corner radius is converted from dp for each image using that
     * image's context.
     */
    private static void start(Banner banner, List<String> urls, int gravity, final int cornerDp, final boolean crop, final int placeholder) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(gravity);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The transformations run in order, so the corners are rounded after cropping or
                // fitting and land on the final bitmap.
                GlideUtils.show(context, path, imageView, placeholder, crop ? new CenterCrop() : new FitCenter(),
                        new RoundedCorners(DensityUtil.dip2px(context, cornerDp)));
            }
        });
        banner.setImages(urls);
        // Each slide stays 3000 ms, three seconds, before autoplay moves on.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.start();
    }
}
