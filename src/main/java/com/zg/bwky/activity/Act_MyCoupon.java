/*
 * Hosts three coupon-list fragments in a ViewPager, with a SlidingTabLayout showing one titled tab
 * per page. initData builds the fragment list and adapter and then attaches the tabs, so it relies
 * on the bound views from initView's setup being present.
 */
package com.zg.bwky.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.fragment.Frg_MyCoupon_Expired;
import com.zg.bwky.fragment.Frg_MyCoupon_NotUsed;
import com.zg.bwky.fragment.Frg_MyCoupon_Used;

import java.util.ArrayList;
import java.util.List;

public class Act_MyCoupon extends BaseActivity {

    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Titles are matched to fragments by index, so this order must stay the same as the add order
     * in initData.
     */
    private String[] titles={"\u672a\u4f7f\u7528", "\u5df2\u4f7f\u7528", "\u5df2\u8fc7\u671f"};
    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        List<Fragment> frgList=new ArrayList<>();
        frgList.add(new Frg_MyCoupon_NotUsed());
        frgList.add(new Frg_MyCoupon_Used());
        frgList.add(new Frg_MyCoupon_Expired());
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),frgList,titles));
        // The tab layout is attached after the adapter is set, so it can read the three pages and
        // their titles.
        mTab.setViewPager(mViewpager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.act_mycoupon;
    }
}
