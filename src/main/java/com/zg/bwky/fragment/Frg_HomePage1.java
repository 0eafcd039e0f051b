/*
 * Builds a home screen fragment for one project id that shows an ad banner, a fixed five-entry
 * shortcut grid, a horizontal strip of free courses and a paged vertical list of paid courses.
 * initData fills the grid from local arrays and starts two POST requests. getAds fills the banner
 * and stores the ad list that banner clicks read, and getData fills both course lists.
 * downOnRefresh resets page to 1 and loadMore advances it before calling getData, whose callback
 * rebuilds or appends the paid list depending on page. Most entry points check
 * IsLoginUtil.isLogin() first and otherwise open Act_Login.
 */
package com.zg.bwky.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_CourseDetail;
import com.zg.bwky.activity.Act_DataDownLoad1;
import com.zg.bwky.activity.Act_FreeCoueseList;
import com.zg.bwky.activity.Act_FreeCourseStudy;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_Practice_Explain;
import com.zg.bwky.activity.Act_Web;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AdsBean;
import com.zg.bwky.bean.CourseListBean;
import com.zg.bwky.utils.AdsIntentTo;
import com.zg.bwky.utils.BannerSetUtil;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomGridView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Frg_HomePage1 extends BaseFragment {
    /**
     * Sent as project_id with both the ad and course requests; stays 0 when the no-argument
     * constructor is used.
     */
    private int project_id;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.gridview)
    CustomGridView mGridview;
    @BindView(R.id.ll_freeCourse)
    LinearLayout mLlFreeCourse;
    @BindView(R.id.horRecycleview)
    RecyclerView mHorRecycleview;
    @BindView(R.id.ll_free)
    LinearLayout mLlFree;
    @BindView(R.id.ll_ads)
    LinearLayout mLlAds;
    @BindView(R.id.verRecycleview)
    RecyclerView mVerRecycleview;
    @BindView(R.id.ll_courselist)
    LinearLayout mLlCourselist;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;

    /**
     * 1-based page of the paid course list. getData reads it when building the request and again
     * inside the response callback, so page == 1 there makes the response count as a fresh first
     * page.
     */
    private int page = 1;
    /**
     * Paid course adapter; null until the first non-empty paid page arrives, and replaced on every
     * page-1 response that has paid courses.
     */
    private MyAdapter courseAdapter;

    public Frg_HomePage1() {
    }

    public Frg_HomePage1(int project_id) {
        this.project_id = project_id;
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        // 数组内容
        String[] mStrings = new String[]{"每日一学", "公共资料", "单词打卡", "找院校", "找专业"};
        // Icon array parallel to mStrings. Index i of each forms grid cell i, and the click
        // handler's switch relies on this same 0–4 order.
        int[] imgs = new int[]{R.mipmap.home_icon_everyday, R.mipmap.home_icon_match, R.mipmap.home_icon_machine, R.mipmap.home_icon_wrong, R.mipmap.home_icon_major};

        List<Map<String, Object>> data_list;

        // 将字符串数组的值增加到data_list对应的Map里面
        data_list = new ArrayList<Map<String, Object>>();
        // The bound 5 matches both arrays' length, so adding a shortcut means changing the
        // strings, the icons and the switch cases together.
        for (int i = 0; i < 5; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", imgs[i]);
            map.put("content", mStrings[i]);
            data_list.add(map);
        }

        // SimpleAdapter binds the "image" key to R.id.iv_img and the "content" key to
        // R.id.tv_content in each item_gridview cell.
        SimpleAdapter sim_adapter = new SimpleAdapter(mContext, data_list,R.layout.item_gridview,
                new String[]{"image", "content"}, new int[]{R.id.iv_img, R.id.tv_content});

        mGridview.setAdapter(sim_adapter);
        // Both requests are asynchronous and their callbacks touch separate views, so the order in
        // which they return does not matter.
        getAds();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host activity window to pan rather than resize when the keyboard opens; doing
        // it in onResume applies it each time the fragment comes back to the foreground.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initListener() {
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the grid order built in initData; any position outside 0–4
                // falls through with no action.
                switch (position) {
                    case 0://每日一学
                        if (IsLoginUtil.isLogin()) {
                            Intent intent = new Intent(mContext, Act_Practice_Explain.class);
                            // Passes type 1 to Act_Practice_Explain; what it selects is decided in
                            // that activity.
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            mContext.startActivity(new Intent(mContext, Act_Login.class));
                        }
                        break;
                    case 1://公共资料
                        if (IsLoginUtil.isLogin()) {
                            Intent intent = new Intent(mContext, Act_DataDownLoad1.class);
                            intent.putExtra("type", 2);
                            // An empty course_id is sent rather than leaving the extra out.
                            intent.putExtra("course_id", "");
                            mContext.startActivity(intent);
                        } else {
                            mContext.startActivity(new Intent(mContext, Act_Login.class));
                        }
                        break;
                    case 2://单词打卡
                        if (IsLoginUtil.isLogin()) {
                            String appid = Constant.WXAPP_ID;
                            // Creates an IWXAPI handle with Constant.WXAPP_ID and sends a request
                            // to launch the release build of the mini program named by
                            // req.userName at the given page path.
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, appid);

                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "gh_xxxxxxxxxxxx"; // 小程序原始id
                            req.path = "pages/index/index?JSCODE="; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        } else {
                            mContext.startActivity(new Intent(mContext, Act_Login.class));
                        }
                        break;
                    case 3://找院校
                        if (IsLoginUtil.isLogin()) {
                            // Opens the web activity with a fixed page and a title, passed as the
                            // url and name extras.
                            Intent intent = new Intent(mContext, Act_Web.class);
                            intent.putExtra("url", "https://www.edu-app.example/h5/colledge");
                            intent.putExtra("name", "找院校");
                            startActivity(intent);
                        } else {
                            mContext.startActivity(new Intent(mContext, Act_Login.class));
                        }
                        break;
                    case 4://找专业
                        if (IsLoginUtil.isLogin()) {
                            Intent intent = new Intent(mContext, Act_Web.class);
                            intent.putExtra("url", "https://www.edu-app.example/h5/majors");
                            intent.putExtra("name", "找专业");
                            startActivity(intent);
                        } else {
                            mContext.startActivity(new Intent(mContext, Act_Login.class));
                        }
                        break;
                }
            }
        });

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // imgs here is the ad list field filled by getAds, not the icon array in initData.
                // It stays null until the ad response arrives, so earlier clicks do nothing.
                if (imgs != null && imgs.size() > 0) {
                    AdsIntentTo adsIntentTo = new AdsIntentTo(mContext);
                    // position indexes the same list the banner images were built from, so a click
                    // resolves to the ad in that slot; AdsIntentTo then routes by its type,
                    // type_id and title.
                    adsIntentTo.adsInto(imgs.get(position).getType(), imgs.get(position).getType_id(), imgs.get(position).getT_title());
                }
            }
        });
    }

    /**
     * Ads from the last successful ad response, in the same order as the banner images.
     */
    private List<AdsBean.DataBean.ImgArrBean> imgs;

    private void getAds() {

        int projectId = SPhelper.getInt("project_ids");
        // Ad request with ad_type 3, the bearer token and user id read from SPhelper, and this
        // fragment's project_id field.
        OkHttpUtils
                .post()
                .url(ApiUrl.ADS)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("ad_type", "3")
                .addParams("project_id", "" + project_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Frg_HomePage1ES轮播", response);
                        // A status_code other than 200, or an empty image list, hides the banner
                        // instead of leaving it blank.
                        AdsBean adsBean = JSON.parseObject(response, AdsBean.class);
                        if (adsBean.getStatus_code() == 200) {
                            imgs = adsBean.getData().getImg_arr();
                            if (imgs != null && imgs.size() > 0) {

                                List<String> listImage = new ArrayList<>();
                                String showImage;
                                // Collects each ad's image URL in list order, so banner position i
                                // matches imgs index i.
                                for (int i = 0; i < adsBean.getData().getImg_arr().size(); i++) {
                                    showImage = imgs.get(i).getImages();
                                    listImage.add(showImage);
                                }
                                // default_longicon is passed as the fallback image for the banner.
                                BannerSetUtil.setUrlCornerRightImage(mBanner, listImage, R.mipmap.default_longicon);
                            } else {
                                mBanner.setVisibility(View.GONE);
                            }
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                    }
                });
    }


    @Override
    public void downOnRefresh() {
        // Resetting page to 1 makes the callback rebuild the paid adapter and reload the free
        // strip instead of appending.
        page = 1;
        getData();
    }


    @Override
    public void loadMore() {
        // Advances page before the request, so the callback appends the returned paid courses to
        // the existing adapter.
        page++;
        getData();
    }

    private void getData() {
        OkHttpUtils
                .post()
                .url(ApiUrl.COURSELIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", "" + page)
                .addParams("project_id", "" + project_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Frg_HomePage1ES课程", response);
                        CourseListBean courseListBean = JSON.parseObject(response, CourseListBean.class);
                        // A non-200 response shows the server message and leaves both lists
                        // unchanged.
                        if (courseListBean.getStatus_code() == 200) {
                            if (courseListBean.getData().getCharge() != null && courseListBean.getData().getCharge().size() > 0) {
                                mLlCourselist.setVisibility(View.VISIBLE);
                                // A new adapter on page 1 drops any older pages. The null check
                                // also covers a later page arriving before any adapter exists, for
                                // example when page 1 had no paid courses.
                                if (page == 1 || courseAdapter == null) {
                                    mVerRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    mVerRecycleview.setFocusable(false);
                                    courseAdapter = new MyAdapter(mContext, courseListBean.getData().getCharge(), R.layout.item_courselist);
                                    mVerRecycleview.setAdapter(courseAdapter);
                                } else {
                                    courseAdapter.addData(courseListBean.getData().getCharge());
                                }
                            } else {
                                // An empty later page keeps what is already shown; only an empty
                                // first page hides the paid section. For example, page 3 with no
                                // paid items leaves pages 1–2 on screen.
                                if (page == 1) {
                                    mLlCourselist.setVisibility(View.GONE);
                                }
                            }
                            // Free courses are read only from the first page; later pages leave
                            // the horizontal strip and mFreeBeanList untouched.
                            if (page == 1) {
                                if (courseListBean.getData().getFree() != null && courseListBean.getData().getFree().size() > 0) {
                                    mFreeBeanList = courseListBean.getData().getFree();
                                    mLlFree.setVisibility(View.VISIBLE);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    mHorRecycleview.setLayoutManager(layoutManager);

                                    int width = DensityUtil.getScreeenWidth(mContext);
                                    int dp = DensityUtil.dip2px(mContext, 33);

                                    // Each free card is half of the screen width minus a 33dp
                                    // margin. For example, a 1080px screen where 33dp converts to
                                    // 99px gives (1080 - 99) / 2 = 490px.
                                    int itemWidth = (width - dp) / 2;
                                    HorMyAdapter adapter = new HorMyAdapter(mContext, courseListBean.getData().getFree(), R.layout.item_horcourse,itemWidth);
                                    mHorRecycleview.setAdapter(adapter);
                                } else {
                                    mLlFree.setVisibility(View.GONE);
                                }

                            }

                        } else {
                            ToastUtil.showShortToast(mContext, courseListBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Free courses from the latest page-1 response that had any. An empty free list on page 1
     * hides the strip but leaves the previous value here.
     */
    private List<CourseListBean.DataBean.FreeBean> mFreeBeanList;

    @Override
    public int getLayoutID() {
        return R.layout.frg_homepage1;
    }

    @OnClick(R.id.ll_freeCourse)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_freeCourse:
                if (IsLoginUtil.isLogin()) {
                    if (mFreeBeanList != null && mFreeBeanList.size() > 0) {
                        Intent intent = new Intent(mContext, Act_FreeCoueseList.class);
                        // The list travels as a JSON string extra under jsonStr, for the receiving
                        // activity to parse back.
                        String jsonStr = JSON.toJSONString(mFreeBeanList);
                        intent.putExtra("jsonStr", jsonStr);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
        }
    }

    /**
     * Binds free courses into the horizontal strip and sizes each image to the width computed in
     * getData.
     */
    private class HorMyAdapter extends BaseRecyclerAdapter<CourseListBean.DataBean.FreeBean> {

        private int itemWidth;

        /**
         * With this constructor itemWidth stays 0, so bindData sets each image's width to 0.
         */
        public HorMyAdapter(Context mContext, List<CourseListBean.DataBean.FreeBean> list, int layoutId) {
            super(mContext, list, layoutId);
        }
        public HorMyAdapter(Context mContext, List<CourseListBean.DataBean.FreeBean> list, int layoutId,int itemWidth) {
            super(mContext, list, layoutId);
            this.itemWidth = itemWidth;
        }
        @Override
        protected void bindData(CommonViewHolder holder, final CourseListBean.DataBean.FreeBean data, int position) {
            // An empty price shows tv_price blank.
            if (!TextUtils.isEmpty(data.getPrice())){
                holder.setText(R.id.tv_price, "￥" + data.getPrice());
            }else{
                holder.setText(R.id.tv_price, "");
            }
            // sale_num is concatenated before a "participants" suffix, so a count of 12 shows as
            // 12人参与.
            holder.setText(R.id.tv_persons, data.getSale_num() + "人参与");

            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
            // The cast requires iv_img to sit inside a LinearLayout in item_horcourse. Only the
            // width is overridden; the height stays as the layout defines it.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
            layoutParams.width = itemWidth;
            iv_img.setLayoutParams(layoutParams);
            // An empty pic skips the image load; 5 is the corner radius passed to GlideUtils.
            if (!TextUtils.isEmpty(data.getPic())){
                GlideUtils.showCorner(mContext, data.getPic(), iv_img,5);
            }
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked when the card is tapped, not when it is bound, so logging
                    // in later takes effect without rebinding.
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
     * Binds paid courses into the vertical list, each with a 16:9 cover one third of the screen
     * wide.
     */
    private class MyAdapter extends BaseRecyclerAdapter<CourseListBean.DataBean.ChargeBean> {

        private int imgWidth = 0;

        public MyAdapter(Context mContext, List<CourseListBean.DataBean.ChargeBean> list, int layoutId) {
            super(mContext, list, layoutId);
            // Computed once per adapter; for example, a 1080px screen gives 1080 * 1 / 3 = 360px.
            imgWidth = DensityUtil.getScreeenWidth(mContext) * 1 / 3;
        }

        @Override
        protected void bindData(final CommonViewHolder holder, final CourseListBean.DataBean.ChargeBean data, int position) {
            if (!TextUtils.isEmpty(data.getName())){
                holder.setText(R.id.tv_title, data.getName());
            }else{
                holder.setText(R.id.tv_title, "");
            }
            if (!TextUtils.isEmpty(data.getPrice())){
                holder.setText(R.id.tv_price, "￥" + data.getPrice());
            }else{
                holder.setText(R.id.tv_price, "");
            }
            holder.setText(R.id.tv_persion, data.getSale_num() + "人已购买");

            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
            layoutParams.width = imgWidth;
            // The 16:9 height uses integer math: 360 * 9 / 16 = 202, with the .5 truncated.
            layoutParams.height = imgWidth * 9 / 16;
            iv_img.setLayoutParams(layoutParams);

            GlideUtils.showCornerdp5(mContext, data.getCover_image(), iv_img, R.mipmap.default_longicon);

            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            // Types 1, 2 and 3 map to the recorded, live and in-person labels; any other type
            // leaves tv_type as it was.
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
                    if (IsLoginUtil.isLogin()) {
                        // Type 3 always opens Act_CourseDetail. Other types open it only when
                        // is_buy is 0, 1, 2 or 3, so any other is_buy value makes the tap do
                        // nothing.
                        if (data.getType() == 3) {
                            Intent intent = new Intent(mContext, Act_CourseDetail.class);
                            intent.putExtra("course_id", data.getCourse_id());
                            mContext.startActivity(intent);
                        } else {
                            if (data.getIs_buy() == 1) {
                                Intent intent = new Intent(mContext, Act_CourseDetail.class);
                                intent.putExtra("course_id", data.getCourse_id());
                                mContext.startActivity(intent);
                            } else if (data.getIs_buy() == 0 || data.getIs_buy() == 2 || data.getIs_buy() == 3) {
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
}
