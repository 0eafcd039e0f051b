/*
 * Connects Frg_Community's annotated view fields to views in the inflated layout, and routes
 * tv_more clicks through a debouncing listener to onViewClicked. unbind nulls those fields and
 * detaches the listener, and a second unbind throws.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomGridView;

public class Frg_Community_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private Frg_Community target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View moreView;

    public Frg_Community_ViewBinding(final Frg_Community target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id; the description string is used in that error.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        moreView = view;
        // The debouncing listener ignores clicks that arrive too soon after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", CustomGridView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
        target.mBtnFabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'mBtnFabu'", ImageView.class);
    }

    @Override
    public void unbind() {
        Frg_Community target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMore = null;
        target.mGridview = null;
        target.mRecycleview = null;
        target.mSmartlayout = null;
        target.mBtnFabu = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}
