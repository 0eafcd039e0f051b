/*
 * Shows a live SDK DocView that fills this layout, and during construction registers that view
 * with the DWLive singleton for document playback.
 */
package com.zg.bwky.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class LiveDocComponent extends LinearLayout {

    private Context mContext;
    // 文档展示控件
    private DocView mDocView;

    public LiveDocComponent(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public LiveDocComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // The view starts non-scrollable. It is handed to DWLive only when getInstance returns
        // non-null, and this component never tries to register it again later.
        mDocView = new DocView(mContext);
        mDocView.setScrollable(false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mDocView.setLayoutParams(params);
        addView(mDocView);
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null) {
            dwLive.setDWLivePlayDocView(mDocView);
        }
    }

    /**
     * Lets callers switch document scrolling on or off after construction.
     */
    public void setDocScrollable(boolean scrollable){
        if (mDocView != null){
            mDocView.setScrollable(scrollable);
        }
    }


}
