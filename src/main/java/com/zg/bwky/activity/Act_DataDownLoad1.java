/*
 * Builds the material pager from intent extras. A missing "course_id" becomes an empty string,
 * "isBuy" defaults to true and "type" defaults to 2.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.fragment.Frg_AllData;
import com.zg.bwky.fragment.Frg_CommonData;
import com.zg.bwky.fragment.Frg_CourseData;
import com.zg.bwky.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Material folders: type 1 (from a course) pages the course's folders, all and by folder type;
 * type 2 (home, Mine) shows the public folders. The right button opens the downloaded files.
 */
public class Act_DataDownLoad1 extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    public int getLayoutID() {
        return R.layout.act_datadownload1;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        String course_id = getIntent().getStringExtra("course_id");
        // Replacing null with an empty string means the fragments never receive a null course id.
        if (course_id == null) {
            course_id = "";
        }
        boolean isBuy = getIntent().getBooleanExtra("isBuy", true);
        List<Fragment> frgList = new ArrayList<>();
        String[] titles;
        // Any type other than 1, including a missing one, gives the single public page.
        if (getIntent().getIntExtra("type", 2) == 1) {
            titles = new String[]{"全部资料", "免费资料", "购课专享"};
            frgList.add(new Frg_AllData(course_id, isBuy));
            // The arguments 1 and 2 line up by position with the titles 免费资料 and 购课专享.
            frgList.add(new Frg_CourseData(1, course_id, isBuy));
            frgList.add(new Frg_CourseData(2, course_id, isBuy));
        } else {
            titles = new String[]{"公共资料"};
            frgList.add(new Frg_CommonData());
            // With only one page, the tab strip is hidden.
            mTab.setVisibility(View.GONE);
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), frgList, titles));
        // setViewPager needs the adapter already set, so this call must follow setAdapter.
        mTab.setViewPager(mViewpager);
    }

    @Override
    public void initListener() {
        mToolbar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onRight() {
                startActivity(new Intent(mContext, Act_DataDownLoadList.class));
            }
        });
    }
}
