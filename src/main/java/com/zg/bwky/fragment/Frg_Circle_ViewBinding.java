/*
 * Connects Frg_Circle to its inflated layout. The constructor looks up each view by id, stores it
 * in the fragment's fields and wires the two header views to onViewClicked, and unbind undoes all
 * of it. The required-view helpers fail at bind time if the layout lacks one of these ids, rather
 * than leaving a field null.
 */
package com.zg.bwky.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zg.bwky.R;

public class Frg_Circle_ViewBinding implements Unbinder {
    private Frg_Circle target;

    /**
     * The header views are kept here so unbind can detach their listeners; ll_freeCourse has no
     * field in the fragment at all.
     */
    private View mLlMycourseView;
    private View mLlFreeCourseView;

    public Frg_Circle_ViewBinding(final Frg_Circle target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_mycourse, "field 'mLlMycourse' and method 'onViewClicked'");
        target.mLlMycourse = Utils.castView(view, R.id.ll_mycourse, "field 'mLlMycourse'", LinearLayout.class);
        mLlMycourseView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHorRecycleview = Utils.findRequiredViewAsType(source, R.id.horRecycleview, "field 'mHorRecycleview'", RecyclerView.class);
        target.mVerRecycleview = Utils.findRequiredViewAsType(source, R.id.verRecycleview, "field 'mVerRecycleview'", RecyclerView.class);
        target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
        target.mLlFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'mLlFree'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mLlAds = Utils.findRequiredViewAsType(source, R.id.ll_ads, "field 'mLlAds'", LinearLayout.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_courseTitle, "field 'mTvCourseTitle'", TextView.class);
        target.mLlCourselist = Utils.findRequiredViewAsType(source, R.id.ll_courselist, "field 'mLlCourselist'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_freeCourse, "method 'onViewClicked'");
        mLlFreeCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Frg_Circle target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners drops the references between views and fragment so
        // neither keeps the other alive after unbinding.
        target.mLlMycourse = null;
        target.mHorRecycleview = null;
        target.mVerRecycleview = null;
        target.mSmartlayout = null;
        target.mLlFree = null;
        target.mBanner = null;
        target.mLlAds = null;
        target.mTvCourseTitle = null;
        target.mLlCourselist = null;

        mLlMycourseView.setOnClickListener(null);
        mLlMycourseView = null;

        mLlFreeCourseView.setOnClickListener(null);
        mLlFreeCourseView = null;
    }
}
