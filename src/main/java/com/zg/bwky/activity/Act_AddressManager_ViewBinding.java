/*
 * Binds Act_AddressManager's RecyclerView and add button from a root view, sending add-button
 * clicks through a debouncing listener to onViewClicked. unbind clears the bound fields again and
 * detaches that listener.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_AddressManager_ViewBinding implements Unbinder {
    private Act_AddressManager target;

    private View viewTvAdd;

    public Act_AddressManager_ViewBinding(Act_AddressManager target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public Act_AddressManager_ViewBinding(final Act_AddressManager target, View source) {
        this.target = target;

        View view;
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        // The button view is kept here so unbind can still detach its listener after the target's
        // fields are set to null.
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Act_AddressManager target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycleview = null;
        target.mTvAdd = null;

        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
