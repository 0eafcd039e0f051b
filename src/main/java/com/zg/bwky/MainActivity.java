/*
 * Hosts five fragments in one container. Each fragment is created on its first selection, and
 * switching hides the others and shows the chosen one while the tab bar children mark the selected
 * index. Every intent, whether from creation or onNewIntent, goes through takeIntent. There the
 * "toTab" extra picks a tab and may turn the 考研圈 pager to a page, and ad extras are passed to
 * AdsIntentTo and then removed. Activity and permission results whose request code has no bits
 * above the lower 16 are passed to every created fragment.
 */
package com.zg.bwky;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.bean.AdsBean;
import com.zg.bwky.fragment.Frg_Circle;
import com.zg.bwky.fragment.Frg_Course;
import com.zg.bwky.fragment.Frg_Home;
import com.zg.bwky.fragment.Frg_Mine;
import com.zg.bwky.fragment.Frg_Shixi;
import com.zg.bwky.utils.AdsIntentTo;

import java.util.List;

/**
 * Main screen: five tabs 首页 / 课程 / 题库 / 考研圈 / 我的, shown and hidden. Started without flags from
 * deep screens, so it runs as singleTask and reads "toTab" in onNewIntent too.
 */
public class MainActivity extends BaseActivity {

    /**
     * One slot per tab index. A slot is null until that tab is first shown or is restored under
     * the tag "tab" plus its index.
     */
    private final Fragment[] fragments = new Fragment[5];
    private ViewGroup tabs;
    /**
     * -1 means no tab has been shown yet, so the first showTab call never returns early.
     */
    private int current = -1;

    @Override
    public int getLayoutID() {
        return R.layout.act_main;
    }

    @Override
    public void initView() {
        setImmBar(true);
        tabs = findViewById(R.id.ll_tabs);
        // A re-created screen gets back the tabs the system restored, instead of adding more.
        for (int i = 0; i < fragments.length; i++) {
            // findFragmentByTag returns null for a tab that was never added, which leaves the slot
            // to be created lazily in showTab.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each listener keeps its own copy of the child position. Tab bar child i stands for
            // fragment slot i.
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    @Override
    public void initData() {
        takeIntent(getIntent());
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // created the activity.
        setIntent(intent);
        takeIntent(intent);
    }

    private void takeIntent(Intent intent) {
        // Example: "toCircleArticle" calls showCirclePage(1), which opens tab 3 and its second
        // page. A missing or unknown value falls through to tab 0.
        String toTab = intent.getStringExtra("toTab");
        if ("toCourseList".equals(toTab)) {
            showTab(1);
        } else if ("toCircleList".equals(toTab)) {
            showCirclePage(0);
        } else if ("toCircleArticle".equals(toTab)) {
            showCirclePage(1);
        } else {
            // Also when started again without a tab, as after a login ("登陆成功跳转主页").
            showTab(0);
        }
        // An Act_Guide banner tap hands on the ads and the tapped index.
        String imgs = intent.getStringExtra("imgs");
        if (imgs != null) {
            List<AdsBean.DataBean.ImgArrBean> list = JSON.parseArray(imgs, AdsBean.DataBean.ImgArrBean.class);
            int index = intent.getIntExtra("index", 0);
            // A tapped index past the end of the parsed list is skipped rather than read.
            if (list != null && index < list.size()) {
                AdsBean.DataBean.ImgArrBean img = list.get(index);
                new AdsIntentTo(this).adsInto(img.getType(), img.getType_id(), img.getT_title());
            }
        }
        // A launch bundle carries an ad target in the same fields.
        Bundle bundle = intent.getBundleExtra("launchBundle");
        if (bundle != null && bundle.getString("type") != null) {
            new AdsIntentTo(this).adsInto(bundle.getString("type"), bundle.getString("type_id"), bundle.getString("t_title"));
        }
        // Removing the ad extras once handled stops a later takeIntent on the same intent from
        // opening the ad a second time.
        intent.removeExtra("imgs");
        intent.removeExtra("launchBundle");
    }

    /** 考研圈 holds the community page first and the 资讯 page second, once the server has answered. */
    private void showCirclePage(final int page) {
        showTab(3);
        // showTab commits with commitNow, so tab 3's fragment has been added synchronously before
        // its view is searched for the pager.
        ViewPager pager = fragments[3].getView().findViewById(R.id.viewpager);
        if (pager.getAdapter() != null && pager.getAdapter().getCount() > page) {
            pager.setCurrentItem(page);
        } else {
            // When the pager has no adapter yet, or too few pages, the page is chosen once an
            // adapter with enough pages is set. The listener stays registered, so each later
            // qualifying adapter change selects the page again.
            pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(@NonNull ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                    if (newAdapter != null && newAdapter.getCount() > page) {
                        viewPager.setCurrentItem(page);
                    }
                }
            });
        }
    }

    private void showTab(int index) {
        // Choosing the tab already shown does nothing, which also skips a needless transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Every created fragment except the target is hidden in the same transaction that
            // shows or adds the target.
            if (fragment != null && fragment != fragments[index]) {
                ft.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            // The tag "tab" plus the index is what initView looks up to recover this fragment
            // after re-creation.
            fragments[index] = newTab(index);
            ft.add(R.id.fl_main, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        // commitNow applies the change before returning, which showCirclePage relies on to reach
        // the fragment's view right away.
        ft.commitNow();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        current = index;
    }

    private Fragment newTab(int index) {
        // Index 4 and any other value outside 0 to 3 yield Frg_Mine.
        switch (index) {
            case 0:
                return new Frg_Home();
            case 1:
                return new Frg_Circle();
            case 2:
                return new Frg_Course();
            case 3:
                return new Frg_Shixi();
            default:
                return new Frg_Mine();
        }
    }

    /** Results of activities the tabs started through this activity go on to the tabs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes that fit in the lower 16 bits are passed on. For example, 11 >> 16 is
        // 0, so 11 reaches every created tab. 0x10011 >> 16 is 1, so that code is left to super
        // alone.
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The same 16-bit rule applies to permission results: only codes with no upper bits set
        // are passed to every created tab.
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }
}
