/*
 * Renders sign-in reward cells from a list of week entries, each showing points, a day label, an
 * icon, a progress image and two line views. Rows are reused through a tagged ViewHolder that
 * records the original backgrounds of both lines and the day label when the row is first inflated.
 * Every getView restores those backgrounds before applying position-specific styling, so the white
 * lines or yellow badges set for positions 0, 2 and 4 do not carry over into recycled rows.
 * Entries with is_sign equal to 1 get the selected images and darker text.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.bwky.R;
import com.zg.bwky.bean.SignBean;

import java.util.List;

/**
 * 签到奖励
 * */
public class SignDaysAdapter extends BaseAdapter {
    private Context context;
    private List<SignBean.DataBean.WeeksBean> coins;

    public SignDaysAdapter(Context context, List<SignBean.DataBean.WeeksBean> coins) {
        this.context = context;
        this.coins = coins;
    }

    @Override
    public int getCount() {
        return coins.size();
    }

    @Override
    public SignBean.DataBean.WeeksBean getItem(int position) {
        return coins.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_signdays, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Restoring must happen before the position checks below, because those checks only add
        // overrides and never undo them.
        restoreBackground(holder.mLineLeft, holder.mLineLeftBg);
        restoreBackground(holder.mLineRight, holder.mLineRightBg);
        restoreBackground(holder.mTvDays, holder.mTvDaysBg);
        // Position 0 gets a white background on its left line, and position 4 gets one on its
        // right line.
        if (position == 0) {
            holder.mLineLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else if (position == 4) {
            holder.mLineRight.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.mTvNum.setText("+" + getItem(position).getIntegral());
        int day = getItem(position).getDay();
        // Positions 2 and 4 carry fixed multiplier labels in yellow text on a yellow badge; every
        // other position shows the entry's day number.
        if (position == 2) {
            holder.mTvDays.setText("翻2倍");
            holder.mTvDays.setTextColor(context.getResources().getColor(R.color.yellow1));
            holder.mTvDays.setBackgroundResource(R.drawable.yellow2_shape5);
        } else if (position == 4) {
            holder.mTvDays.setText("翻3倍");
            holder.mTvDays.setTextColor(context.getResources().getColor(R.color.yellow1));
            holder.mTvDays.setBackgroundResource(R.drawable.yellow2_shape5);
        } else {
            holder.mTvDays.setText("第" + day + "天");
        }

        if (getItem(position).getIs_sign() == 1) {
            holder.mIvImg.setImageResource(R.mipmap.sign_hushibi_selected);
            holder.mTvNum.setTextColor(context.getResources().getColor(R.color.text_3));
            holder.mIvProgress.setImageResource(R.mipmap.sign_dian_selected);
            // The day-label colour is left alone at positions 2 and 4 so their yellow stays.
            // Elsewhere it is set in both branches, so a recycled row never keeps an old colour.
            if (position != 2 && position != 4) {
                holder.mTvDays.setTextColor(context.getResources().getColor(R.color.text_3));
            }
        } else {
            holder.mIvImg.setImageResource(R.mipmap.sign_icon_default);
            holder.mTvNum.setTextColor(context.getResources().getColor(R.color.text_9));
            holder.mIvProgress.setImageResource(R.mipmap.sign_dian_default);
            if (position != 2 && position != 4) {
                holder.mTvDays.setTextColor(context.getResources().getColor(R.color.text_9));
            }
        }

        return convertView;
    }

    /**
     * Returns null when the view has no background; restoreBackground then clears the background.
     */
    private static Drawable.ConstantState backgroundState(View view) {
        Drawable background = view.getBackground();
        return background == null ? null : background.getConstantState();
    }

    private static void restoreBackground(View view, Drawable.ConstantState state) {
        // newDrawable builds a fresh instance from the shared state, so each restore gets its own
        // drawable instead of one object being reused across views.
        view.setBackgroundDrawable(state == null ? null : state.newDrawable());
    }

    class ViewHolder {
        /**
         * Background states are captured once at construction, before any styling, and serve as
         * the baseline on every rebind.
         */
        Drawable.ConstantState mLineLeftBg;
        Drawable.ConstantState mLineRightBg;
        Drawable.ConstantState mTvDaysBg;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.line_left)
        View mLineLeft;
        @BindView(R.id.iv_progress)
        ImageView mIvProgress;
        @BindView(R.id.line_right)
        View mLineRight;
        @BindView(R.id.tv_days)
        TextView mTvDays;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mLineLeftBg = backgroundState(mLineLeft);
            mLineRightBg = backgroundState(mLineRight);
            mTvDaysBg = backgroundState(mTvDays);
        }
    }
}
