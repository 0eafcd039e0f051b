/*
 * Base for list adapters backed by a list the caller supplies. Subclasses implement getItemView,
 * and getView forwards to it. Count, item lookup and id all come from that list. The add, remove
 * and addAll helpers change the same list in place, then call notifyDataSetChanged so attached
 * views redraw.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter的基类,提供了一个addAll方法
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected List<T> datasource;
    protected Context context;
    LayoutInflater inflater;

    public MyBaseAdapter(Context context, List<T> datasource) {
        this.context = context;
        this.datasource = datasource;
        // The inflater is looked up once here and kept package-visible so subclasses can use it to
        // inflate rows.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return datasource.size();
    }

    @Override
    public T getItem(int position) {
        return datasource.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * With clear true, the old rows are dropped first, so addAll(list, true) replaces the
     * contents; either way, only one notify follows.
     */
    public void addAll(List<T> datasource,boolean clear) {
        if(clear) {
            this.datasource.clear();
        }
        this.datasource.addAll(datasource);
        notifyDataSetChanged();
    }

    public void add(T item){
        this.datasource.add(item);
        notifyDataSetChanged();
    }

    public void remove(T item){
        this.datasource.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
