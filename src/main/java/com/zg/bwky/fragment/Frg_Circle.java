/*
 * Builds the course tab from one POST to the course list endpoint, sent with the stored user id,
 * the current page and the stored project id. Paid courses fill a vertical list that pages. Free
 * courses (a horizontal strip) and the ad banner are rebuilt only when page is 1. The fields imgs
 * and mFreeBeanList keep the last page-1 reply so the banner click and the free-course header
 * click can use it later. Pull-down refresh, load-more and an EventBus message all lead into
 * getData and differ only in how they set page first.
 */
package com.zg.bwky.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_CourseDetail;
import com.zg.bwky.activity.Act_FreeCoueseList;
import com.zg.bwky.activity.Act_FreeCourseStudy;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_MyCourse;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.CourseListBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.AdsIntentTo;
import com.zg.bwky.utils.BannerSetUtil;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 课程
 */
public class Frg_Circle extends BaseFragment {
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Adapter of the paid list; replaced on page 1 and appended to on later pages, so it holds
     * every page loaded since the last reset.
     */
    private MyAdapter courseAdapter;
    @BindView(R.id.horRecycleview)
    RecyclerView mHorRecycleview;
    @BindView(R.id.verRecycleview)
    RecyclerView mVerRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.ll_free)
    LinearLayout mLlFree;
    @BindView(R.id.ll_ads)
    LinearLayout mLlAds;
    @BindView(R.id.tv_courseTitle)
    TextView mTvCourseTitle;
    @BindView(R.id.ll_courselist)
    LinearLayout mLlCourselist;
    @BindView(R.id.ll_mycourse)
    LinearLayout mLlMycourse;
    /**
     * Page number sent with each request; starts at 1, is reset to 1 by refresh and by the refresh
     * event, and grows by one on each load-more.
     */
    private int page = 1;
    /**
     * Ad items from the last page-1 reply that had images; the banner shows their image urls in
     * the same order, so a banner position indexes straight into this list.
     */
    private List<CourseListBean.DataBean.AdBean.ImgArrBean> imgs;
    /**
     * Free courses from the last page-1 reply that had any; the free-course header passes this
     * list on as a JSON string.
     */
    private List<CourseListBean.DataBean.FreeBean> mFreeBeanList;

    @Override
    public void initData() {
        // The title is set before the first request, so the heading and the request both read the
        // same stored project id.
        initRefreshLayout(mSmartlayout, true);
        setTitle();
        getData();

    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initListener call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks before any ad reply, or with an empty list, do nothing; otherwise the
                // clicked item's type, target id and title go to AdsIntentTo.
                if (imgs != null && imgs.size() > 0) {
                    AdsIntentTo adsIntentTo = new AdsIntentTo(mContext);
                    adsIntentTo.adsInto(imgs.get(position).getType(), imgs.get(position).getType_id(), imgs.get(position).getT_title());
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        // Only "refreshCourseList" is acted on: the title is reread because the stored project id
        // may have changed, and page restarts at 1 so the paid adapter is replaced rather than
        // appended to.
        if (messageEvent.name.equals("refreshCourseList")) {
            setTitle();
            page = 1;
            getData();
        }
    }

    @Override
    public void downOnRefresh() {
        // With page back at 1, getData rebuilds the paid adapter and also refreshes the free strip
        // and the banner.
        page = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request; a reply with no paid courses leaves the list and
        // its visibility unchanged.
        page++;
        getData();
    }

    private void getData() {
        // paseData receives the reply body. Paid courses are handled on every page, free courses
        // and ads only on page 1, and any status other than 200 shows the server message instead.
        OkHttpUtils.post().url(ApiUrl.COURSELIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", page + "")
                .addParams("project_id", SPhelper.getInt("project_id") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("Frg_CourseES", s);
                CourseListBean courseListBean = JSON.parseObject(s, CourseListBean.class);
                if (courseListBean.getStatus_code() == 200) {

                    //课程列表
                    if (courseListBean.getData().getCharge() != null && courseListBean.getData().getCharge().size() > 0) {
                        mLlCourselist.setVisibility(View.VISIBLE);
                        // A new adapter is built on page 1, or on a later page when no adapter
                        // exists yet; otherwise later pages append to courseAdapter.
                        if (page == 1 || courseAdapter == null) {
                            mVerRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                            mVerRecycleview.setFocusable(false);
                            courseAdapter = new MyAdapter(mContext, courseListBean.getData().getCharge(), R.layout.item_courselist);
                            mVerRecycleview.setAdapter(courseAdapter);
                        } else {
                            courseAdapter.addData(courseListBean.getData().getCharge());
                        }

                    } else {
                        // An empty paid list hides the section only on page 1; on a later page it
                        // just means there is nothing more to add.
                        if (page == 1) {
                            mLlCourselist.setVisibility(View.GONE);
                        }

                    }

                    // Free courses and ads come only with the first page, so later pages leave
                    // these sections as they are.
                    if (page == 1) {
                        //免费课程

                        if (courseListBean.getData().getFree() != null && courseListBean.getData().getFree().size() > 0) {
                            mFreeBeanList = courseListBean.getData().getFree();
                            mLlFree.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            mHorRecycleview.setLayoutManager(linearLayoutManager);
                            // Free item width is the screen width minus 33dp, halved with integer
                            // division; for example, a 1080 px screen where 33dp is 99 px gives
                            // (1080 - 99) / 2 = 490 px.
                            int imgWidth = (DensityUtil.getScreeenWidth(mContext) - DensityUtil.dip2px(mContext, 33)) / 2;
                            // The four-argument constructor is used so each card image gets that
                            // width.
                            mHorRecycleview.setAdapter(new HorMyAdapter(mContext, courseListBean.getData().getFree(), R.layout.item_horcourse, imgWidth));

                        } else {
                            mLlFree.setVisibility(View.GONE);
                        }
                        //广告
                        if (courseListBean.getData().getAd() != null) {
                            // The ad section shows only when the ad object exists and has at least
                            // one image; if either level is missing it is hidden.
                            if (courseListBean.getData().getAd().getImg_arr() != null && courseListBean.getData().getAd().getImg_arr().size() > 0) {
                                mLlAds.setVisibility(View.VISIBLE);
                                imgs = courseListBean.getData().getAd().getImg_arr();
                                List<String> list = new ArrayList<>();
                                // Urls are collected in imgs order so banner position i matches
                                // imgs.get(i) in the click listener.
                                for (int i = 0; i < courseListBean.getData().getAd().getImg_arr().size(); i++) {
                                    list.add(imgs.get(i).getImages());
                                }
                                BannerSetUtil.setUrlCornerRightImage(mBanner, list, R.mipmap.default_longicon);
                            } else {
                                mLlAds.setVisibility(View.GONE);
                            }

                        } else {
                            mLlAds.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // On a failed status the sections keep whatever they showed before.
                    ToastUtil.showShortToast(mContext, courseListBean.getMessage());
                }
            }
        });

    }

    @Override
    public int getLayoutID() {
        return R.layout.frg_circle;
    }

    /**
     * Rows of the paid list: title, price, buyer count, a type label and a cover image sized from
     * the screen width.
     */
    private class MyAdapter extends BaseRecyclerAdapter<CourseListBean.DataBean.ChargeBean> {
        private int imgWidth;

        public MyAdapter(Context context, List<CourseListBean.DataBean.ChargeBean> data, int layoutId) {
            super(context, data, layoutId);
            // For example, a 1080 px screen gives 1080 * 1 / 3 = 360 px; bindData then sets the
            // height to 360 * 9 / 16 = 202 px after integer division.
            imgWidth = DensityUtil.getScreeenWidth(mContext) * 1 / 3;
        }

        @Override
        protected void bindData(CommonViewHolder holder, final CourseListBean.DataBean.ChargeBean data, int position) {
            // Empty values are written as "" so a reused row does not keep the previous course's
            // text.
            if (!TextUtils.isEmpty(data.getName())) {
                holder.setText(R.id.tv_title, data.getName());
            } else {
                holder.setText(R.id.tv_title, "");
            }
            if (!TextUtils.isEmpty(data.getPrice())) {
                holder.setText(R.id.tv_price, "￥" + data.getPrice());
            } else {
                holder.setText(R.id.tv_price, "");
            }

            holder.setText(R.id.tv_persion, data.getSale_num()+"人已购买");

            ImageView img_item = (ImageView) holder.getView(R.id.iv_img);
            // The cast requires the image's parent in item_courselist to be a RelativeLayout; any
            // other parent throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_item.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgWidth * 9 / 16;
            img_item.setLayoutParams(layoutParams);
            GlideUtils.showCornerdp5(mContext, data.getCover_image(), img_item, R.mipmap.default_longicon);

            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            // Type codes 1, 2 and 3 map to labels; any other value leaves the label untouched.
            if (data.getType() == 1) {
                tv_type.setText("录播");
            } else if (data.getType() == 2) {
                tv_type.setText("直播");
            } else if (data.getType() == 3) {
                tv_type.setText("面授");
            }


            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users go to login. When logged in, a type-3 course, or any other
                    // course whose Is_buy is 0, 1, 2 or 3, opens course detail with its course_id;
                    // any other Is_buy value does nothing.
                    if (IsLoginUtil.isLogin()) {
                        if (data.getType() == 3) {
                            //面授直接进入课程详情页面
                            Intent intent = new Intent(mContext, Act_CourseDetail.class);
                            intent.putExtra("course_id", data.getCourse_id());
                            mContext.startActivity(intent);
                        } else {
                            //是否购买
                            if (data.getIs_buy() == 1) {
                                //已购买进入课程详情
                                Intent intent = new Intent(mContext, Act_CourseDetail.class);
                                intent.putExtra("course_id", data.getCourse_id());
                                mContext.startActivity(intent);
                            } else if (data.getIs_buy() == 0 || data.getIs_buy() == 2 || data.getIs_buy() == 3) {
                                //其他状态同样进入课程详情
                                Intent intent = new Intent(mContext, Act_CourseDetail.class);
                                intent.putExtra("course_id", data.getCourse_id());
                                mContext.startActivity(intent);
                            }
                        }
                    } else {
                        startActivity(new Intent(mContext, Act_Login.class));
                    }
                }
            });
        }
    }

    /**
     * Cards of the horizontal free-course strip: price, participant count and a picture whose
     * width comes from the constructor.
     */
    private class HorMyAdapter extends BaseRecyclerAdapter<CourseListBean.DataBean.FreeBean> {

        /**
         * Set only by the four-argument constructor, which is the one the fragment uses.
         */
        private int itemWidth;

        public HorMyAdapter(Context context, List<CourseListBean.DataBean.FreeBean> data, int layoutId) {
            super(context, data, layoutId);
        }


        public HorMyAdapter(Context context, List<CourseListBean.DataBean.FreeBean> data, int layoutId, int itemWidth) {
            super(context, data, layoutId);
            this.itemWidth = itemWidth;
        }

        @Override
        protected void bindData(CommonViewHolder holder, final CourseListBean.DataBean.FreeBean data, int position) {

            if (!TextUtils.isEmpty(data.getPrice())) {
                holder.setText(R.id.tv_price, "￥" + data.getPrice());
            } else {
                holder.setText(R.id.tv_price, "");
            }

            holder.setText(R.id.tv_persons, data.getSale_num() + "人参与");
            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
            // The cast requires the image's parent in item_horcourse to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
            layoutParams.width = itemWidth;
            iv_img.setLayoutParams(layoutParams);
            // With no picture url no load is started.
            if (!TextUtils.isEmpty(data.getPic())) {
                GlideUtils.showCorner(mContext, data.getPic(), iv_img, 5);
            }
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users open the free study screen with the course_id; others go to
                    // login.
                    if (IsLoginUtil.isLogin()) {
                        Intent intent = new Intent(mContext, Act_FreeCourseStudy.class);
                        intent.putExtra("course_id", data.getCourse_id());
                        mContext.startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, Act_Login.class));
                    }
                }
            });
        }
    }

    /**
     * Both headers require login. The free-course header opens the list only when a page-1 reply
     * supplied free courses, passing them under "jsonStr"; otherwise the tap does nothing.
     */
    @OnClick({R.id.ll_freeCourse, R.id.ll_mycourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_freeCourse:
                if (IsLoginUtil.isLogin()) {
                    if (mFreeBeanList != null && mFreeBeanList.size() > 0) {
                        Intent intent = new Intent(mContext, Act_FreeCoueseList.class);
                        intent.putExtra("jsonStr", JSON.toJSONString(mFreeBeanList));
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_mycourse:
                if (IsLoginUtil.isLogin()) {
                    startActivity(new Intent(mContext, Act_MyCourse.class));
                } else {
                    startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
        }
    }

    /**
     * Maps the stored project_id 1 to 4 to a heading; any other value shows the same heading as 4.
     */
    private void setTitle() {
        switch (SPhelper.getInt("project_id")) {
            case 1:
                mTvCourseTitle.setText("护士资格证");
                break;
            case 2:
                mTvCourseTitle.setText("健康管理师");
                break;
            case 3:
                mTvCourseTitle.setText("护士招聘");
                break;
            case 4:
                mTvCourseTitle.setText("百文考研");
                break;
            default:
                mTvCourseTitle.setText("百文考研");
                break;
        }
    }
}
