/*
 * Inflates layoutId for each row into a CommonViewHolder and passes each row's item and position
 * to bindData. dataList is held by reference and can be replaced, appended to or trimmed, and each
 * change refreshes the whole list.
 */
package com.zg.bwky.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One item layout per adapter; subclasses fill each row in bindData.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context mContext;
    protected List<T> dataList;
    private final int layoutId;

    public BaseRecyclerAdapter(Context context, List<T> dataList, int layoutId) {
        this.mContext = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    protected abstract void bindData(CommonViewHolder holder, T data, int position);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        bindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public List<T> getAllData() {
        return dataList;
    }

    public void setAllData(List<T> list) {
        // Keeps the caller's list itself, so changes the caller makes later appear on the next
        // refresh.
        dataList = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Needs a non-null list already set; new items go after the existing ones in their given
        // order.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, so the positions the rows' listeners hold stay right.
     */
    public void removeData(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }
}
