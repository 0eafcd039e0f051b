/*
 * Binds each coupon row: price, name, expiry date and an intro line built from min_price and the
 * category names. coupon_type sets how the row behaves. Types 2 and 3 stamp a used or expired
 * image. Only type 1 reacts to taps: the detail area expands or collapses the intro, and the use
 * button opens MainActivity. Expansion is tracked per position in a boolean array sized when the
 * adapter is built.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.bean.CouponsBean;
import com.zg.bwky.utils.DensityUtil;

import java.util.List;

public class CouponsListAdapter extends BaseRecyclerAdapter<CouponsBean.DataBean> {
    /**
     * One flag per position, where true means the intro is shown in full. The array is created
     * only by the four-argument constructor; otherwise it stays null and coupon_type stays 0, so
     * the coupon_type == 1 check keeps the click code from reading it.
     */
    private boolean isExpend[];
    private int coupon_type;

    public CouponsListAdapter(Context context, List<CouponsBean.DataBean> datas, int layoutId) {
        super(context,datas,layoutId);
    }

    public CouponsListAdapter(Context context, List<CouponsBean.DataBean> datas, int layoutId,int coupon_type) {
        super(context, datas, layoutId);
        isExpend=new boolean[datas.size()];
        // Every coupon starts collapsed.
        for (int i = 0; i < datas.size(); i++) {
            isExpend[i]=false;
        }
        this.coupon_type=coupon_type;
    }

    @Override
    protected void bindData(CommonViewHolder holder, final CouponsBean.DataBean data, final int position) {
        final TextView tv_intro = (TextView) holder.getView(R.id.tv_intro);
        final ImageView iv_arrow=(ImageView) holder.getView(R.id.iv_arrow);
        LinearLayout llDetail=(LinearLayout)holder.getView(R.id.ll_detail);
        if (!TextUtils.isEmpty(data.getPrice())){
            holder.setText(R.id.tv_price,data.getPrice());
        }else{
            holder.setText(R.id.tv_price, "");
        }
        if (!TextUtils.isEmpty(data.getName())){
            holder.setText(R.id.tv_name, data.getName());
        }else{
            holder.setText(R.id.tv_name, "");
        }
        // An end_time of zero or less leaves tv_time unchanged.
        if (data.getEnd_time()>0){
            holder.setText(R.id.tv_time,"有效期至："+ DensityUtil.getTime(data.getEnd_time(), "yyyy-MM-dd"));
        }
        List<String> classNames=data.getC_name();
        if (classNames!=null&&data.getC_name().size()>0){
            // Each category name is followed by a separator, and the substring then drops the last
            // one. For example, min_price "100" and names A and B give "满100可用,仅限A、B可用". An empty
            // min_price leaves nothing between the prefix and the rest.
            String money="满"+(!TextUtils.isEmpty(data.getMin_price()) ? data.getMin_price() : "")+"可用,仅限";
            for (int i = 0; i < data.getC_name().size(); i++) {
                money=money+data.getC_name().get(i)+"、";
            }
            tv_intro.setText(money.substring(0,money.length()-1)+"可用");
            // Line counts and the Layout exist only after the TextView is laid out, so the cut to
            // one line waits for the layout pass. The listener removes itself first, so it runs
            // once per bind.
            tv_intro.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tv_intro.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    //判断是否行数超过1行
                    if (tv_intro.getLineCount() > 1) {
                        //获取第一行结束位置的偏移量
                        int lineEnd = tv_intro.getLayout().getLineEnd(0);
                        //截取一行中的文本
                        String line = tv_intro.getText().subSequence(0, lineEnd).toString();
                        //当显示结果大于一行时，只保留第一行
                        tv_intro.setText(line);
                    }
                }
            });
        }else {
            // Without categories the intro is only the minimum-spend text, and no one-line cut is
            // set up.
            tv_intro.setText("满"+(!TextUtils.isEmpty(data.getMin_price()) ? data.getMin_price() : "")+"可用");
        }
        // Other coupon types leave iv_used as the layout or a recycled row left it.
        if (coupon_type==2){
            ImageView iv_used = (ImageView) holder.getView(R.id.iv_used);
            iv_used.setVisibility(View.VISIBLE);
            iv_used.setImageResource(R.mipmap.youhuij_yishiy);
        }else if (coupon_type==3){
            ImageView iv_used = (ImageView) holder.getView(R.id.iv_used);
            iv_used.setVisibility(View.VISIBLE);
            iv_used.setImageResource(R.mipmap.youhuij_guoqi);
        }

        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coupon_type==1) {
                    // Collapsing cuts the current full text at the end of its first laid-out line,
                    // which is the same cut the layout listener makes on bind.
                    if (isExpend[position]){
                        isExpend[position]=false;
                        iv_arrow.setImageResource(R.mipmap.arrow_down);
                        int lineEnd = tv_intro.getLayout().getLineEnd(0);
                        String line = tv_intro.getText().subSequence(0, lineEnd).toString();
                        tv_intro.setText(line);
                    }else {
                        isExpend[position]=true;
                        iv_arrow.setImageResource(R.mipmap.arrow_up);
                        List<String> classNames=data.getC_name();
                        // With no categories, expanding flips the flag and the arrow but leaves
                        // the text unchanged.
                        if (classNames!=null&&data.getC_name().size()>0){
                            String money="满"+(!TextUtils.isEmpty(data.getMin_price()) ? data.getMin_price() : "")+"可用"+",仅限";
                            for (int i = 0; i < data.getC_name().size(); i++) {
                                money=money+data.getC_name().get(i)+"、";
                            }
                            tv_intro.setText(money.substring(0,money.length()-1)+"可用");
                        }
                    }
                }
            }
        });
        // The button works only for coupon_type 1. It opens MainActivity with the extra "toTab"
        // set to "toCourseList".
        holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coupon_type==1) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("toTab","toCourseList");
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
