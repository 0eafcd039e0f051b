/*
 * Binds Act_BindNewTel's two input fields and two buttons from a root view. Both buttons forward
 * clicks through debouncing listeners to the same onViewClicked, which branches on the view id.
 * unbind clears the fields and detaches both listeners from the stored button views, and it may
 * run only once.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_BindNewTel_ViewBinding implements Unbinder {
    private Act_BindNewTel target;

    private View viewTvTime;
    private View viewTvOk;

    public Act_BindNewTel_ViewBinding(Act_BindNewTel target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public Act_BindNewTel_ViewBinding(final Act_BindNewTel target, View source) {
        this.target = target;

        View view;
        target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // One lookup serves both the field and the click method; the clicked view is passed on so
        // onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // Kept so unbind can remove this listener after the target's fields are cleared.
        viewTvTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The OK button is wired the same way and reaches the same method, so only the view id
        // tells the two apart.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Act_BindNewTel target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtTel = null;
        target.mEtCode = null;
        target.mTvTime = null;
        target.mTvOk = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
    }
}
