/*
 * Shows a title bar by inflating a layout into this RelativeLayout and filling its title and right
 * text from the ctb_title and ctb_rightText XML attributes. Clicks on the back view and the right
 * text go to optional listeners set after construction. The back view finishes the host activity
 * only when no back listener is set and the context is an Activity.
 */
package com.zg.bwky.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.bwky.R;

/**
 * Title bar: back (finishes the activity unless a listener is set), title, optional right button.
 */
public class CustomToolBar extends RelativeLayout implements View.OnClickListener {

    private final TextView mTvTitle;
    private final TextView mTvRight;
    private OnBackClickListener mOnBackClickListener;
    private OnRightClickListener mOnRightClickListener;

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar, this);
        mTvTitle = findViewById(R.id.widget_toolbar_title);
        mTvRight = findViewById(R.id.widget_toolbar_right);
        // The styled attributes are read once and recycled right after. An attribute left out of
        // the XML gives null, so the right text starts hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar);
        setTitle(a.getString(R.styleable.CustomToolBar_ctb_title));
        setRightText(a.getString(R.styleable.CustomToolBar_ctb_rightText));
        a.recycle();
        findViewById(R.id.widget_toolbar_back).setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * An empty text hides the right button.
     */
    public void setRightText(String text) {
        mTvRight.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so either one makes the view GONE, taking no
        // space. Any non-empty text shows it again.
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        mOnRightClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the back view and the right text have this class as click listener, so any click
        // that is not on the back view comes from the right text.
        if (v.getId() == R.id.widget_toolbar_back) {
            // A back listener replaces the default finish. With no listener and a context that is
            // not an Activity, a back click does nothing.
            if (mOnBackClickListener != null) {
                mOnBackClickListener.onBack();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (mOnRightClickListener != null) {
            mOnRightClickListener.onRight();
        }
    }

    public interface OnBackClickListener {
        void onBack();
    }

    public interface OnRightClickListener {
        void onRight();
    }
}
