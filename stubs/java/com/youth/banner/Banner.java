// Stand-in for the banner library 1.x (com.youth.banner), not served: shows one image at a time, turning every delay ms, with dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = () -> show(this.current + 1);
    private final LinearLayout dots;
    private List<?> images;
    private ImageLoader imageLoader;
    private int delayTime;
    private boolean autoPlay;
    private int indicatorGravity;
    private OnBannerListener listener;
    private int current;
    private int count;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        setOnClickListener(v -> {
            if (listener != null && count > 0) listener.OnBannerClick(current);
        });
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
    }

    /** Dots are the only indicator here. */
    public void setBannerStyle(int style) {
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * The library pages the images in a ViewPager the user can swipe. This stub stacks one
     * ImageView per image and only switches which one is visible, so there is no swiping.
     */
    public void start() {
        removeAllViews();
        dots.removeAllViews();
        for (Object path : images) {
            ImageView view = new ImageView(getContext());
            imageLoader.displayImage(getContext(), path, view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, lp);
        }
        int side = indicatorGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | side));
        dots.setVisibility(images.size() < 2 ? GONE : VISIBLE);
        count = images.size();
        show(0);
    }

    private void show(int index) {
        handler.removeCallbacks(turn);
        if (count == 0) return;
        current = index % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == current ? Color.WHITE : 0x80000000);
        }
        if (autoPlay && count > 1 && isAttachedToWindow()) handler.postDelayed(turn, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        show(current);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
