/*
 * Hosts two tabs over a ViewPager: chapter exercises and the wrong-question bank in
 * Frg_Consolidation. initData builds both fragments in that order under the child fragment
 * manager. It pairs them with the titles by index and links the tab strip to the pager.
 */
package com.zg.bwky.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Frg_Course extends BaseFragment {

    @BindView(R.id.tab1)
    SlidingTabLayout mTab1;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Titles match the fragments by index: "question practice" first, then "wrong-question
     * review".
     */
    private String[] titles = {"试题练习","错题巩固"};

    @Override
    public int getLayoutID() {
        return R.layout.frg_course;
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Frg_ChapterExercises());
        fragments.add(new Frg_Consolidation());
        // Child fragment manager, so the two pages belong to this fragment rather than the
        // activity.
        mViewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),fragments,titles));
        mTab1.setViewPager(mViewpager);
    }

    @Override
    public void initListener() {

    }
}
