/*
 * Shows one project's home tab: an ad banner on top and a paged article list below. Both lists are
 * fetched by POST using the stored token and user id, plus the project_id given to the
 * constructor. Pull-down resets page to 1 and reloads both requests, while load-more increments
 * page and fetches only the list. Each response callback decides whether to show or hide the
 * banner, and whether to build a new adapter or append to the existing one. Banner taps look up
 * the ad at the tapped position in imgs and pass its type, id and title to AdsIntentTo.
 */
package com.zg.bwky.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AdsBean;
import com.zg.bwky.bean.ConsulationBean;
import com.zg.bwky.utils.AdsIntentTo;
import com.zg.bwky.utils.BannerSetUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class Frg_HomePage2 extends BaseFragment {
    /**
     * Sent as project_id on both requests; only the constructor sets it, so it stays fixed for the
     * fragment's life.
     */
    private int project_id;
    /**
     * One-based page number for the article list. The getList callback reads it again when the
     * response arrives to choose between replacing the list and appending to it.
     */
    private int page = 1;
    /**
     * Ad items from the latest successful ads response, kept in the same order as the banner
     * images so a click position indexes the right ad; null until that response arrives.
     */
    private List<AdsBean.DataBean.ImgArrBean> imgs;
    /**
     * Created on the first non-empty page and reused for appends after that.
     */
    private ConsulationAdapter adapter;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;

    public Frg_HomePage2(int id) {
        project_id = id;
    }

    @Override
    public int getLayoutID() {
        return R.layout.frg_homepage2;
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        // The list and ad requests run independently, and either may finish first.
        getList();
        getAds();
    }

    @Override
    public void initListener() {
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Keeps clicks from reaching get(position) before any ads have loaded, or when the
                // last response had none.
                if (imgs != null && imgs.size() > 0) {
                    AdsIntentTo adsIntentTo = new AdsIntentTo(mContext);
                    adsIntentTo.adsInto(imgs.get(position).getType(), imgs.get(position).getType_id(), imgs.get(position).getT_title());
                }
            }
        });
    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Reset before getList so its callback treats the response as page 1 and rebuilds the
        // adapter instead of appending.
        page = 1;
        getAds();
        getList();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Incremented before the request; for example, after the first load page goes from 1 to 2
        // and the response is appended.
        page++;
        getList();
    }

    /**
     * Requests ads with ad_type 3 for this project and turns the returned image list into the
     * banner. The banner is hidden when the status is not 200 or the list is null or empty.
     */
    private void getAds() {
        OkHttpUtils.post()
                .url(ApiUrl.ADS)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("ad_type", "3")
                .addParams("project_id", project_id + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        AdsBean bean = JSON.parseObject(s, AdsBean.class);
                        if (bean.getStatus_code() == 200) {
                            // imgs is replaced even when the new list is empty or null, so later
                            // banner clicks see only this response's ads.
                            imgs = bean.getData().getImg_arr();
                            if (imgs != null && imgs.size() > 0) {
                                // Builds the image URLs in the same order as imgs, so banner
                                // position i maps back to imgs.get(i).
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < bean.getData().getImg_arr().size(); i++) {
                                    list.add(imgs.get(i).getImages());
                                }
                                mBanner.setVisibility(View.VISIBLE);
                                BannerSetUtil.setUrlCornerRightImage(mBanner, list, R.mipmap.default_longicon);
                            } else {
                                mBanner.setVisibility(View.GONE);
                            }
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches article page number page for this project. On status 200 with a non-empty list, the
     * items are shown; an empty list leaves the current items as they are. Any other status shows
     * the server's message as a toast.
     */
    private void getList() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ARTICLELIST)
                .addParams("page", "" + page)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("project_id", project_id + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        ConsulationBean bean = JSONObject.parseObject(s, ConsulationBean.class);
                        if (bean.getStatus_code() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // For example, after a pull-down page is 1, so the old adapter is
                                // dropped and the list restarts with only this page. With page 3
                                // and an existing adapter, the items are added to the end instead.
                                if (page == 1 || adapter == null) {
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    mRecycleview.setFocusable(false);
                                    adapter = new ConsulationAdapter(mContext, bean.getData(), R.layout.item_consultation);
                                    mRecycleview.setAdapter(adapter);
                                } else {
                                    adapter.addData(bean.getData());
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Binds one article row: cover image, title and view count.
     */
    private class ConsulationAdapter extends BaseRecyclerAdapter<ConsulationBean.DataBean> {

        public ConsulationAdapter(Context context, List<ConsulationBean.DataBean> mList, int layoutResId) {
            super(context, mList, layoutResId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, ConsulationBean.DataBean item, int position) {
            ImageView iv = (ImageView) holder.getView(R.id.iv_img);
            // Without an image URL the view gets the background colour resource, so a recycled row
            // never keeps a previous item's picture.
            if (!TextUtils.isEmpty(item.getImages())) {
                GlideUtils.showCornerdp5(mContext, item.getImages(), iv);
            } else {
                iv.setImageResource(R.color.background);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.setText(R.id.tv_title, item.getTitle());
            } else {
                // The empty title is set explicitly for the same reason: rows are reused.
                holder.setText(R.id.tv_title, "");
            }
            // View count followed by a fixed suffix; for example, 25 becomes "25人已看".
            holder.setText(R.id.tv_viewernum, item.getView_count() + "人已看");
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
