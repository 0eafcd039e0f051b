/*
 * Shows picked media as thumbnails. An entry whose path is "add" acts as the add tile: it hides
 * the delete icon, shows a fixed image and forwards taps to onItemClick.add(). Other tiles load
 * the cropped path when the media was cut, otherwise the original path. Their delete icon removes
 * that entry and then calls onItemClick.delete().
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.utils.GlideUtils;

import java.util.List;

public class SelectPicAdapter extends BaseRecyclerAdapter<LocalMedia> {

    public SelectPicAdapter(Context context, List<LocalMedia> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, LocalMedia data, final int position) {
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        ImageView iv_del = (ImageView) holder.getView(R.id.iv_del);
        if (data.getPath().equals("add")) {
            iv_del.setVisibility(View.GONE);
            iv_img.setImageResource(R.mipmap.bg_zhaox);
        } else {
            iv_del.setVisibility(View.VISIBLE);
            if (data.isCut()) {
                GlideUtils.showUrlNormal(mContext, data.getCutPath(), iv_img, 0);
            } else {
                GlideUtils.showUrlNormal(mContext, data.getPath(), iv_img, 0);
            }
        }

        // Taps on ordinary thumbnails do nothing; only the "add" tile reaches the listener.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getPath().equals("add")) {
                    if (mOnItemClick != null) {
                        mOnItemClick.add();
                    }
                }
            }
        });

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // Removal happens only when a listener is set. No notify is issued here, so
                    // the screen changes only when delete() or a later call refreshes the adapter.
                    dataList.remove(position);
                    mOnItemClick.delete();
                }
            }
        });
    }

    private onItemClick mOnItemClick;

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public interface onItemClick {
        void add();
        void delete();
    }

    /**
     * Replaces the backing list by reference and redraws.
     */
    public void setList(List<LocalMedia> list) {
        this.dataList = list;
        this.notifyDataSetChanged();
    }

}
