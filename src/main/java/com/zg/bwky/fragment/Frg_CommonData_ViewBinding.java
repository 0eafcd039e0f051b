/*
 * Binds Frg_CommonData's single RecyclerView field to the view with id recycleview and fails at
 * bind time if it is missing; unbind clears the field and throws if called a second time.
 */
package com.zg.bwky.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Frg_CommonData_ViewBinding implements Unbinder {
    private Frg_CommonData target;

    public Frg_CommonData_ViewBinding(Frg_CommonData target, View source) {
        this.target = target;


        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Frg_CommonData target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleview = null;
    }
}
