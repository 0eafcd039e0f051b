/*
 * Gives screens a fixed start-up sequence and two helpers. onCreate sets mContext, sets the layout
 * and binds views with ButterKnife before any hook runs, so the hooks can use the bound fields. A
 * required view missing from the layout fails during bind. setImmBar switches the translucent
 * status bar, and initRefreshLayout connects a SmartRefreshLayout to the overridable downOnRefresh
 * and loadMore.
 */
package com.zg.bwky.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs initView, initData and
 * initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so every hook can use it.
        mContext = this;
        setContentView(getLayoutID());
        // Must follow setContentView, since the views are looked up in the content just set.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutID();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * true: translucent status bar with the content drawn under it; false: the plain status bar.
     */
    public void setImmBar(boolean immersive) {
        if (immersive) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * A pull runs downOnRefresh(), a push up loadMore(); the animation ends after each.
     */
    public void initRefreshLayout(SmartRefreshLayout layout, boolean loadMore) {
        initRefreshLayout(layout, loadMore, new Runnable() {
            @Override
            public void run() {
                downOnRefresh();
            }
        }, new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    /**
     * Static and package-private so BaseFragment can pass its own callbacks; both finish calls run
     * right after the callback returns.
     */
    static void initRefreshLayout(SmartRefreshLayout layout, boolean loadMore, final Runnable refresh, final Runnable more) {
        // With loadMore false, push-up loading is off and only the refresh listener fires.
        layout.setEnableLoadMore(loadMore);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.run();
                refreshLayout.finishRefresh();
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                more.run();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Empty defaults; subclasses override the ones their layout uses.
     */
    public void downOnRefresh() {
    }

    public void loadMore() {
    }
}
