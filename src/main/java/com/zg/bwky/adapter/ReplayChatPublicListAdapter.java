/*
 * Binds chat replay messages into rows that show an avatar and one line of coloured text, with the
 * name first and the message after it. The list is capped at 300 entries by dropping from the
 * front, so the oldest messages go first. clearChatData and add(ArrayList) swap in a different
 * list object rather than emptying the current one, and every mutator ends with
 * notifyDataSetChanged.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公聊
 */
public class ReplayChatPublicListAdapter extends BaseRecyclerAdapter<ReplayChatMsg> {
    public ReplayChatPublicListAdapter(Context context, List<ReplayChatMsg> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, ReplayChatMsg data, int position) {
        ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
        // An empty avatar URL falls back to the default portrait, and setting it here also
        // replaces any image left on a recycled row.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            GlideUtils.showUrlCircle(mContext, data.getAvatar(), iv_avatar, R.mipmap.portrait_default);
        } else {
            iv_avatar.setImageResource(R.mipmap.portrait_default);
        }
        String content = data.getUserName() + ": " + data.getContent();

        SpannableString ss = new SpannableString(content);
        // Spans are placed by length. For a name of n characters, the role colour covers 0 to n+1
        // (the name plus its colon), and the message colour starts at n+2, after the space.
        // Example: "Tom: hi" gives 0–4 for "Tom:" and 5–7 for "hi".
        ss.setSpan(getUserRoleColorSpan(data.getUserRole()), 0, (data.getUserName() + "：").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(getUserMsgColorSpan(data.getUserRole()), (data.getUserName() + "：").length() + 1,
                content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_content,ss);
    }

    /**
     * Publisher, teacher and host share one highlight colour, matched case-insensitively; students
     * and any other or null role get grey.
     */
    private ForegroundColorSpan getUserRoleColorSpan(String userRole) {
        if ("publisher".equalsIgnoreCase(userRole)) {
            return new ForegroundColorSpan(Color.parseColor("#FF6C95"));
        } else if ("teacher".equalsIgnoreCase(userRole)) {
            return new ForegroundColorSpan(Color.parseColor("#FF6C95"));
        } else if ("host".equalsIgnoreCase(userRole)) {
            return new ForegroundColorSpan(Color.parseColor("#FF6C95"));
        } else if ("student".equalsIgnoreCase(userRole)) {
            return new ForegroundColorSpan(Color.parseColor("#999999"));
        } else {
            return new ForegroundColorSpan(Color.parseColor("#999999"));
        }
    }

    private ForegroundColorSpan getUserMsgColorSpan(String userRole) {
        if ("publisher".equalsIgnoreCase(userRole)) {
            return new ForegroundColorSpan(Color.parseColor("#FF6C95"));
        } else if ("teacher".equalsIgnoreCase(userRole)) {
            return new ForegroundColorSpan(Color.parseColor("#FF6C95"));
        } else if ("host".equalsIgnoreCase(userRole)) {
            return new ForegroundColorSpan(Color.parseColor("#FF6C95"));
        } else if ("student".equalsIgnoreCase(userRole)) {
            return new ForegroundColorSpan(Color.parseColor("#333333"));
        } else {
            return new ForegroundColorSpan(Color.parseColor("#333333"));
        }
    }

    public void clearChatData() {
        this.dataList = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    public void append(ArrayList<ReplayChatMsg> list) {
        this.dataList.addAll(list);

        // A loop is needed because a batch can overshoot by many. With 290 rows and 20 appended,
        // 10 are removed from index 0, keeping the newest 300.
        while (this.dataList.size() > 300) {
            this.dataList.remove(0);
        }
        notifyDataSetChanged();
    }

    public int getChatListSize() {
        return this.dataList == null ? 0 : this.dataList.size();
    }

    public void add(ReplayChatMsg msg) {
        this.dataList.add(msg);

        // A single removal keeps the cap only if the list held at most 300 entries before this
        // add.
        if (this.dataList.size() > 300) {
            this.dataList.remove(0);
        }

        notifyDataSetChanged();
    }

    public void add(ArrayList<ReplayChatMsg> list) {
        // The adapter now holds the caller's list itself, so later append or add calls change that
        // list too.
        this.dataList = list;
        notifyDataSetChanged();
    }
}
