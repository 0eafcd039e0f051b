/*
 * Shows one picture URL per cell as a square image of imgWidth pixels with rounded corners. A tap
 * opens ImagePreview over the adapter's whole list, starting at the tapped position.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.zg.bwky.R;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.utils.GlideUtils;

import java.util.List;

public class CirclePictureAdapter extends BaseRecyclerAdapter<String> {

    //图片的宽度
    private int imgWidth;

    /**
     * This constructor leaves imgWidth at 0.
     */
    public CirclePictureAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public CirclePictureAdapter(Context context, List<String> datas, int layoutId,int imgWidth) {
        super(context, datas, layoutId);
        this.imgWidth=imgWidth;
    }

    @Override
    protected void bindData(CommonViewHolder holder, final String data, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.picture);
        // An empty URL skips both the sizing and the load, so the cell keeps whatever layout
        // params and image it already had.
        if (!TextUtils.isEmpty(data)){
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.height = imgWidth;
            para.width = imgWidth;
            imageView.setLayoutParams(para);
            GlideUtils.showCornerdp5(mContext,data,imageView,R.mipmap.default_icon);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's own list is passed to the preview, so position lines up with the
                // picture that was tapped.
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(mContext)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        .setImageList(dataList)
                        // 加载失败的图
                        .setErrorPlaceHolder(R.drawable.load_failed)
                        // 是否显示下载按钮
                        .setShowDownButton(true)
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .start();
            }
        });
    }
}
