/*
 * Feeds a list or grid of numbered result cells, one per question. A cell shows as selected only
 * when the user's answer matches the question's answer exactly. Row views are reused through a
 * ViewHolder kept in the view tag. Numbers count from one plus startPosition, so with an offset of
 * 5 the first cell reads "6".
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

public class AnswerResultAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectBean.DataBean.ShitiBean> mShitiBeans;
    private int startPosition = 0;

    public AnswerResultAdapter(Context context, List<SubjectBean.DataBean.ShitiBean> mShitiBeans) {
        this.context = context;
        this.mShitiBeans = mShitiBeans;
    }

    public AnswerResultAdapter(Context context, List<SubjectBean.DataBean.ShitiBean> mShitiBeans, int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answerresult, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // String.valueOf is needed because setText(int) would treat the number as a resource id.
        mHolder.mTvNum.setText(String.valueOf(position + 1 + startPosition));
        // Unanswered and wrongly answered cells look the same here, since both end up unselected.
        if (TextUtils.isEmpty(getItem(position).getUser_answer()))
            mHolder.mTvNum.setSelected(false);
        else {
            // The user answer is known to be non-empty at this point, so calling equals on it
            // cannot throw, and a null correct answer gives false. The comparison is exact and
            // case-sensitive.
            if (getItem(position).getUser_answer().equals(getItem(position).getTi_ansewer()))
                mHolder.mTvNum.setSelected(true);
            else
                mHolder.mTvNum.setSelected(false);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_num)
        TextView mTvNum;

        ViewHolder(View context) {
            ButterKnife.bind(this, context);
        }
    }
}
