/*
 * Feeds a list or grid of numbered answer-card cells, one per question in the given list, and
 * marks a cell selected when its question has a user answer. getView reuses row views by keeping a
 * ViewHolder in each view's tag. Cell numbers count from one and are shifted by startPosition.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.bwky.R;
import com.zg.bwky.bean.SubjectBean;

import java.util.List;

public class AnswerCardAdapter extends BaseAdapter {

    private Context context;
    private List<SubjectBean.DataBean.ShitiBean> mShitiBeans;
    /**
     * Added to every shown number. It stays 0 unless the three-argument constructor is used.
     */
    private int startPosition = 0;

    public AnswerCardAdapter(Context context, List<SubjectBean.DataBean.ShitiBean> mShitiBeans) {
        this.context = context;
        this.mShitiBeans = mShitiBeans;
    }

    public AnswerCardAdapter(Context context, List<SubjectBean.DataBean.ShitiBean> mShitiBeans, int position) {
        this.context = context;
        this.mShitiBeans = mShitiBeans;
        this.startPosition = position;
    }

    @Override
    public int getCount() {
        return mShitiBeans.size();
    }

    @Override
    public SubjectBean.DataBean.ShitiBean getItem(int position) {
        return mShitiBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answercard, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Example: position 2 with startPosition 10 shows "13". String.valueOf matters because
        // setText(int) would read the number as a string resource id.
        mHolder.mTvNum.setText(String.valueOf(position + 1 + startPosition));
        // A null or empty answer clears the selected state. Both branches set it because a
        // recycled view may still carry the previous row's state.
        if (TextUtils.isEmpty(getItem(position).getUser_answer()))
            mHolder.mTvNum.setSelected(false);
        else
            mHolder.mTvNum.setSelected(true);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_num)
        TextView mTvNum;

        ViewHolder(View context) {
            ButterKnife.bind(this,context);
        }
    }
}
