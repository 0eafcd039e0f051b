/*
 * Shows a question's options after answering, colouring each one by comparing its zero-based
 * position with the correct answer and the user's answer. The correct option gets a blue circle
 * and blue text, a wrong pick gets a red circle and red text, and the rest are grey. Both answers
 * arrive as index strings through the five-argument constructor; the three-argument constructor
 * leaves them null.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.zg.bwky.R;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.utils.URLImageParser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 题目
 */
public class SubjectResultOpentionAdapter extends BaseRecyclerAdapter<SubjectBean.DataBean.ShitiBean.TiOptionsBean> {
    /**
     * Seven letters, so up to seven options can be labelled.
     */
    private String[] options = {"A", "B", "C", "D", "E", "F", "G"};
    private String answer;
    private String userAnswer;

    public SubjectResultOpentionAdapter(Context context, List<SubjectBean.DataBean.ShitiBean.TiOptionsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public SubjectResultOpentionAdapter(Context context, List<SubjectBean.DataBean.ShitiBean.TiOptionsBean> datas, int layoutId, String answer,String userAnswer) {
        super(context, datas, layoutId);
        this.answer = answer;
        this.userAnswer = userAnswer;
    }

    @Override
    protected void bindData(CommonViewHolder holder, SubjectBean.DataBean.ShitiBean.TiOptionsBean data, final int position) {
        final TextView tv_option_num = (TextView) holder.getView(R.id.tv_option_num);
        final TextView tv_option_text = (TextView) holder.getView(R.id.tv_option_text);
        tv_option_num.setText(options[position]);

        if (!TextUtils.isEmpty(data.getText())) {
            URLImageParser p = new URLImageParser(mContext, tv_option_text);
            // Unlike the answering adapter, this one passes no tag handler to Html.fromHtml.
            Spanned htmlSpan = Html.fromHtml(data.getText(), p, null);
            tv_option_text.setText(htmlSpan);
        }

        // With no user answer, only the correct option is styled blue and the rest grey. If answer
        // is empty or not all digits, this branch makes no styling call at all.
        if (TextUtils.isEmpty(userAnswer)) {
            if (!TextUtils.isEmpty(answer) && isNumeric(answer)) {
                if (Integer.parseInt(answer) == position) {
                    tv_option_num.setBackgroundResource(R.drawable.circle_blue1);
                    tv_option_num.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_option_text.setTextColor(mContext.getResources().getColor(R.color.blue1));
                } else {
                    tv_option_num.setBackgroundResource(R.drawable.circle_gray);
                    tv_option_num.setTextColor(mContext.getResources().getColor(R.color.text_9));
                    tv_option_text.setTextColor(mContext.getResources().getColor(R.color.text_3));
                }
            }
        } else {
            if (!TextUtils.isEmpty(answer) && isNumeric(answer)) {
                // userAnswer is parsed without a numeric check, so a value that is not digits
                // throws NumberFormatException here.
                int a = Integer.parseInt(answer);
                int u = Integer.parseInt(userAnswer);
                // When both answers match, the chosen option is the correct one, so it shows in
                // blue and nothing is red. Example: answer "1" with userAnswer "1" colours B blue
                // and the rest grey.
                if (a == u) {
                    if (a == position) {
                        tv_option_num.setBackgroundResource(R.drawable.circle_blue1);
                        tv_option_num.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_option_text.setTextColor(mContext.getResources().getColor(R.color.blue1));
                    } else {
                        tv_option_num.setBackgroundResource(R.drawable.circle_gray);
                        tv_option_num.setTextColor(mContext.getResources().getColor(R.color.text_9));
                        tv_option_text.setTextColor(mContext.getResources().getColor(R.color.text_3));
                    }
                } else {
                    // The correct option takes precedence over the chosen one: answer "2" with
                    // userAnswer "0" gives C blue, A red and the rest grey.
                    if (a == position) {
                        tv_option_num.setBackgroundResource(R.drawable.circle_blue1);
                        tv_option_num.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_option_text.setTextColor(mContext.getResources().getColor(R.color.blue1));
                    } else if (u == position) {
                        tv_option_num.setBackgroundResource(R.drawable.circle_red5);
                        tv_option_num.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_option_text.setTextColor(mContext.getResources().getColor(R.color.red5));
                    } else {
                        tv_option_num.setBackgroundResource(R.drawable.circle_gray);
                        tv_option_num.setTextColor(mContext.getResources().getColor(R.color.text_9));
                        tv_option_text.setTextColor(mContext.getResources().getColor(R.color.text_3));
                    }
                }
            } else {
                // Without a usable correct answer, only the user's pick is marked, and always in
                // red.
                if (Integer.parseInt(userAnswer) == position) {
                    tv_option_num.setBackgroundResource(R.drawable.circle_red5);
                    tv_option_num.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_option_text.setTextColor(mContext.getResources().getColor(R.color.red5));
                } else {
                    tv_option_num.setBackgroundResource(R.drawable.circle_gray);
                    tv_option_num.setTextColor(mContext.getResources().getColor(R.color.text_9));
                    tv_option_text.setTextColor(mContext.getResources().getColor(R.color.text_3));
                }
            }
        }
    }


    /**
     * Accepts only strings made entirely of the digits 0–9: "12" passes, while "-1" and "1a" do
     * not. The pattern also matches the empty string, so the isEmpty test before each call is what
     * rejects an empty answer.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
