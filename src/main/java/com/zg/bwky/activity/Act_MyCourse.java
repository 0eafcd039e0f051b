/*
 * Loads the user's course list from ApiUrl.MYCOURSE one page at a time into a RecyclerView inside
 * a SmartRefreshLayout. A no-data panel replaces the list when page 1 is empty or the reply status
 * is not 200. initData sets up the refresh layout and loads page 1, pull-down reloads page 1, and
 * loadMore requests the next page. Each reply first restores page to the number it asked for. It
 * then rebuilds the adapter for page 1, appends for later pages, or steps page back when a later
 * page is empty. Row and price-button taps open course study, a QQ chat or the pay screen,
 * depending on type and end_time.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.CourseBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_MyCourse extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;

    private MyAdapter myAdapter;
    /**
     * The page number of the last reply applied, starting at 1. It is sent as the "page"
     * parameter.
     */
    private int page=1;
    @Override
    public void initView() {
        setImmBar(true);

    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout,true);
        getData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.act_mycourse;
    }

    @Override
    public void downOnRefresh() {
        // Resetting to 1 makes the reply rebuild the layout manager and adapter instead of
        // appending to the old list.
        page=1;
        getData();
    }

    @Override
    public void loadMore() {
        // Incremented only while the request is built, then rolled back. paseData applies it again
        // when a reply arrives and undoes it if nothing comes back, so the next attempt asks for
        // the same page.
        page++;
        getData();
        page--;
    }

    private void getData() {
        // Captures the number the request is built with. Example: page is 2, loadMore builds with
        // reqPage 3 and puts page back to 2, then the reply sets page to 3. If that reply is
        // empty, page drops back to 2.
        final int reqPage = page;
        Log.d("Act_MyCourseES",SPhelper.getString("userid"));
        OkHttpUtils.post().url(ApiUrl.MYCOURSE)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", page + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                page = reqPage;
                CourseBean bean = JSON.parseObject(s, CourseBean.class);
                // A non-200 status is handled the same way as an empty data list.
                if (bean.getStatus_code() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mLlNodata.setVisibility(View.GONE);
                        mSmartlayout.setVisibility(View.VISIBLE);
                        // The adapter is also built here if none exists yet. A later page that
                        // arrives first therefore becomes the whole list.
                        if (page == 1 || myAdapter == null) {
                            mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                            myAdapter = new MyAdapter(mContext, bean.getData(), R.layout.item_mycourselist);
                            mRecycleview.setAdapter(myAdapter);
                        } else {
                            myAdapter.addData(bean.getData());
                        }
                    } else {
                        // An empty later page keeps the current list, steps page back and toasts.
                        if (page > 1) {
                            page--;
                            Toast.makeText(mContext, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86", Toast.LENGTH_SHORT).show();
                        } else if (page == 1) {
                            mSmartlayout.setVisibility(View.GONE);
                            mLlNodata.setVisibility(View.VISIBLE);
                            mTvNodata.setText("\u6682\u65e0\u8bfe\u7a0b");
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                        Toast.makeText(mContext, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86", Toast.LENGTH_SHORT).show();
                    } else if (page == 1) {
                        mSmartlayout.setVisibility(View.GONE);
                        mLlNodata.setVisibility(View.VISIBLE);
                        mTvNodata.setText("\u6682\u65e0\u8bfe\u7a0b");
                    }
                }
            }
        });
    }

    /**
     * Binds each CourseBean.DataBean to item_mycourselist. It sets the title, a cover sized from
     * the screen width, the type label, and the price button and note, whose text and colors
     * depend on type and end_time.
     */
    private class MyAdapter extends BaseRecyclerAdapter<CourseBean.DataBean> {
        private int imgWidth=0;
        public MyAdapter(Context context, List<CourseBean.DataBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
            // The width is computed once per adapter: one third of the screen width, e.g. 1080 px
            // gives 360.
            imgWidth=DensityUtil.getScreeenWidth(mContext)*1/3;
        }

        @Override
        protected void bindData(CommonViewHolder holder, final CourseBean.DataBean data, int position) {
            if (!TextUtils.isEmpty(data.getName())){
                holder.setText(R.id.tv_title,data.getName());
            }else{
                holder.setText(R.id.tv_title, "");
            }

            ImageView ivImg=holder.getView(R.id.iv_img);
            RelativeLayout.LayoutParams imgParams= (RelativeLayout.LayoutParams) ivImg.getLayoutParams();
            imgParams.width=imgWidth;
            // Keeps a 16:9 cover. With 360 the height is 360*9/16 = 202, since integer division
            // drops the .5.
            imgParams.height=imgWidth*9/16;
            ivImg.setLayoutParams(imgParams);
            GlideUtils.showCornerdp5(mContext,data.getCover_image(),ivImg, R.mipmap.default_longicon);

            TextView tvType=holder.getView(R.id.tv_type);
            TextView tvPrice=holder.getView(R.id.tv_price);
            TextView tvPersion=holder.getView(R.id.tv_persion);
            // Types 1 and 2 render alike except for the type label. When end_time is positive it
            // is printed as a number inside the note text; when it is 0 or less the renew wording
            // and colors are used.
            if (data.getType()==1){//录播
                tvType.setText("\u5f55\u64ad");
                if (data.getEnd_time()>0){
                    tvPrice.setText("\u8fdb\u5165\u5b66\u4e60");
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    tvPrice.setBackgroundResource(R.drawable.border_pink1);

                    tvPersion.setText("\u6709\u6548\u671f\u5269\u4f59\uff1a"+data.getEnd_time()+"\u5929");
                    tvPersion.setTextColor(mContext.getResources().getColor(R.color.text_9));
                }else {
                    tvPrice.setText("\u53bb\u7eed\u8d39");
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_3));
                    tvPrice.setBackgroundResource(R.drawable.border_line_shape5);

                    tvPersion.setText("\u6709\u8bfe\u7a0b\u5df2\u5230\u671f\u8bf7\u91cd\u65b0\u8d2d\u4e70");
                    tvPersion.setTextColor(mContext.getResources().getColor(R.color.main_color));
                }
            }else if (data.getType()==2){//直播
                tvType.setText("\u76f4\u64ad");
                if (data.getEnd_time()>0){
                    tvPrice.setText("\u8fdb\u5165\u5b66\u4e60");
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    tvPrice.setBackgroundResource(R.drawable.border_pink1);

                    tvPersion.setText("\u6709\u6548\u671f\u5269\u4f59\uff1a"+data.getEnd_time()+"\u5929");
                    tvPersion.setTextColor(mContext.getResources().getColor(R.color.text_9));
                }else {
                    tvPrice.setText("\u53bb\u7eed\u8d39");
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_3));
                    tvPrice.setBackgroundResource(R.drawable.border_line_shape5);

                    tvPersion.setText("\u6709\u8bfe\u7a0b\u5df2\u5230\u671f\u8bf7\u91cd\u65b0\u8d2d\u4e70");
                    tvPersion.setTextColor(mContext.getResources().getColor(R.color.main_color));
                }
            }else if (data.getType()==3){//面授
                tvType.setText("\u9762\u6388");
                tvPrice.setText("\u54a8\u8be2\u8001\u5e08");
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tvPrice.setBackgroundResource(R.drawable.border_pink1);

                tvPersion.setText("\u5177\u4f53\u4e0a\u8bfe\u5730\u70b9\u54a8\u8be2\u8001\u5e08");
                tvPersion.setTextColor(mContext.getResources().getColor(R.color.text_9));
            }

            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 1 and 2 open Act_CourseStudy with course_id only when end_time is
                    // positive, and otherwise do nothing. Every other type, not just 3, takes the
                    // QQ path.
                    if (data.getType()==1||data.getType()==2){
                        if (data.getEnd_time()>0){
                            Intent intent=new Intent(mContext, Act_CourseStudy.class);
                            intent.putExtra("course_id",data.getCourse_id());
                            mContext.startActivity(intent);
                        }
                    }else {
                        // Requires the QQ package to be installed. A non-empty qq value that is
                        // not numeric makes Long.parseLong throw NumberFormatException here.
                        if (DensityUtil.checkApkExist(mContext,"com.tencent.mobileqq")) {
                            if (!TextUtils.isEmpty(data.getQq())){
                                if (Long.parseLong(data.getQq())>0){
                                    // The qq number is used as the uin of an mqqwpa chat URI,
                                    // opened with ACTION_VIEW.
                                    String url="mqqwpa://im/chat?chat_type=wpa&uin="+data.getQq();
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }else {
                                    ToastUtil.showShortToast(mContext,"\u8001\u5e08\u5c1a\u672a\u5728\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                }
                            }else {
                                ToastUtil.showShortToast(mContext,"\u8001\u5e08\u5c1a\u672a\u5728\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            }
                        } else {
                            ToastUtil.showShortToast(mContext,"\u60a8\u672a\u5b89\u88c5QQ");
                        }
                    }

                }
            });

            holder.setOnClickListener(R.id.tv_price, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // end_time is checked before type here. A positive value routes exactly as a
                    // row tap does, while 0 or less goes to the pay screen for any type, including
                    // type 3.
                    if (data.getEnd_time()>0) {
                        if (data.getType()==1||data.getType()==2){
                            if (data.getEnd_time()>0){
                                Intent intent=new Intent(mContext, Act_CourseStudy.class);
                                intent.putExtra("course_id",data.getCourse_id());
                                mContext.startActivity(intent);
                            }
                        }else {
                            if (DensityUtil.checkApkExist(mContext,"com.tencent.mobileqq")) {
                                if (!TextUtils.isEmpty(data.getQq())){
                                    if (Long.parseLong(data.getQq())>0){
                                        String url="mqqwpa://im/chat?chat_type=wpa&uin="+data.getQq();
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    }else {
                                        ToastUtil.showShortToast(mContext,"\u8001\u5e08\u5c1a\u672a\u5728\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                    }
                                }else {
                                    ToastUtil.showShortToast(mContext,"\u8001\u5e08\u5c1a\u672a\u5728\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                }
                            } else {
                                ToastUtil.showShortToast(mContext,"\u60a8\u672a\u5b89\u88c5QQ");
                            }
                        }

                    }else {
                        // 跳转支付
                            Intent intent=new Intent(mContext, Act_Pay.class);
                            intent.putExtra("course_id",data.getCourse_id());
                            mContext.startActivity(intent);
                            // finish() closes this list after starting Act_Pay, so backing out of
                            // the pay screen does not return to it.
                            finish();
                    }
                }
            });
        }
    }
}
