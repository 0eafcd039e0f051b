/*
 * Lists the answer options of one question with letters A–G and HTML text, and marks at most one
 * option as chosen. A tap stores its position in clickIndex, rebinds every row so the previous
 * choice is deselected, and then reports the position through setOptionSelect. Until the first
 * tap, the preset userAnswer, a zero-based index string, decides which option is marked.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zg.bwky.R;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.utils.MyTagHandler;
import com.zg.bwky.utils.URLImageParser;

import java.util.List;

/**
 * 题目
 */
public class SubjectOpentionAdapter extends BaseRecyclerAdapter<SubjectBean.DataBean.ShitiBean.TiOptionsBean> {
    /**
     * Labels exist for seven options only; binding position 7 or higher throws on this lookup.
     */
    private String[] options = {"A", "B", "C", "D", "E", "F", "G"};
    /**
     * -1 means no option has been tapped since the adapter was built.
     */
    private int clickIndex = -1;
    private String userAnswer;

    public SubjectOpentionAdapter(Context context, List<SubjectBean.DataBean.ShitiBean.TiOptionsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public SubjectOpentionAdapter(Context context, List<SubjectBean.DataBean.ShitiBean.TiOptionsBean> datas, int layoutId, String userAnswer) {
        super(context, datas, layoutId);
        this.userAnswer = userAnswer;
    }

    @Override
    protected void bindData(CommonViewHolder holder, SubjectBean.DataBean.ShitiBean.TiOptionsBean data, final int position) {
        final TextView tv_option_num = (TextView) holder.getView(R.id.tv_option_num);
        final TextView tv_option_text = (TextView) holder.getView(R.id.tv_option_text);
        tv_option_num.setText(options[position]);

        if (!TextUtils.isEmpty(data.getText())) {
            URLImageParser p = new URLImageParser(mContext, tv_option_text);
            // The URLImageParser is passed as the image getter for img tags, and MyTagHandler as
            // the handler for tags that Html does not recognise.
            Spanned htmlSpan = Html.fromHtml(data.getText(), p, new MyTagHandler(mContext));
            tv_option_text.setText(htmlSpan);
        }

        if (clickIndex > -1) {
            if (position == clickIndex) {
                tv_option_num.setSelected(true);
                tv_option_text.setSelected(true);
            } else {
                tv_option_num.setSelected(false);
                tv_option_text.setSelected(false);
            }
        } else {
            if (!TextUtils.isEmpty(userAnswer)) {
                // userAnswer is parsed without a check, so it must be plain digits; for example,
                // "1" marks option B.
                if (Integer.parseInt(userAnswer) == position) {
                    tv_option_num.setSelected(true);
                    tv_option_text.setSelected(true);
                } else {
                    tv_option_num.setSelected(false);
                    tv_option_text.setSelected(false);
                }

            } else {
                tv_option_num.setSelected(false);
                tv_option_text.setSelected(false);
            }
        }

        holder.setOnClickListener(R.id.ll_option, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClickIndex queues the rebind of all rows before the listener is told, and
                // tapping the option that is already selected still reports it again.
                setClickIndex(position);
                if (mSetOptionSelect != null) {
                    mSetOptionSelect.onOptionSelect(position);
                }
            }
        });
    }

    public void setClickIndex(int clickIndex) {
        this.clickIndex = clickIndex;
        this.notifyDataSetChanged();
    }

    public void setSetOptionSelect(setOptionSelect mSetOptionSelect) {
        this.mSetOptionSelect = mSetOptionSelect;
    }

    private setOptionSelect mSetOptionSelect;

    public interface setOptionSelect {
        void onOptionSelect(int position);
    }
}
