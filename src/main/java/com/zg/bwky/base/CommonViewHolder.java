/*
 * Wraps one RecyclerView row and caches its child views by id in a SparseArray, so later binds
 * skip findViewById. Every setter resolves its view through getView.
 */
package com.zg.bwky.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter; looks up each child view once.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id caches null, so the search repeats on the next call and the caller receives
        // null.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: the caller's target type must match the real view, or the assignment throws
        // ClassCastException.
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        // A view under viewId that is not a TextView fails at this assignment.
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        // The same rule applies here: the view must be an ImageView.
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setBackResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
    }
}
