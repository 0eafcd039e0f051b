/*
 * Gives fragments the layout, bind and init sequence of BaseActivity, tied to the fragment's view
 * lifecycle. onAttach keeps the context, onCreateView builds and binds the view before the hooks
 * run, and onDestroyView unbinds so bound fields stop pointing at views that are gone.
 * initRefreshLayout reuses BaseActivity's static helper.
 */
package com.zg.bwky.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the layout, binds the views, then runs initData and
 * initListener.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set at attach, which comes before onCreateView, so the hooks can use it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a view that was never bound, and unbinder is cleared so each binding is
        // undone only once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int getLayoutID();

    public abstract void initData();

    public abstract void initListener();

    /**
     * A pull runs downOnRefresh(), a push up loadMore(); the animation ends after each.
     */
    public void initRefreshLayout(SmartRefreshLayout layout, boolean loadMore) {
        BaseActivity.initRefreshLayout(layout, loadMore, new Runnable() {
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

    public void downOnRefresh() {
    }

    public void loadMore() {
    }
}
