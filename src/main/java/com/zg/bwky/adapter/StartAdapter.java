/*
 * Draws a row of totalNum star icons in which the first num are filled. There is no backing list;
 * the count and item values are computed from the two numbers.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.bwky.R;

public class StartAdapter extends BaseAdapter {
    private Context context;
    private int totalNum;
    private int num;

    public StartAdapter(Context context, int totalNum, int num) {
        this.context = context;
        this.totalNum = totalNum;
        this.num = num;
    }

    @Override
    public int getCount() {
        return totalNum;
    }

    @Override
    public Integer getItem(int position) {
        // Items are 1-based star numbers, so position 0 is star 1.
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_start, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: totalNum 5 and num 3 give stars 1–3 selected and stars 4–5 default. num 0
        // leaves every star default, and num of totalNum or more fills them all. Both images are
        // set explicitly, so recycled rows need no reset.
        if (getItem(position) <= num) {
            holder.mIvStart.setImageResource(R.mipmap.home_star_selected);
        } else {
            holder.mIvStart.setImageResource(R.mipmap.home_star_default);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_start)
        ImageView mIvStart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
