/*
 * Shows a paged list of consultation articles with pull-to-refresh and load-more. The page field
 * is shared by downOnRefresh, loadMore and getList. A refresh resets it to 1 and load-more raises
 * it. Each reply rebuilds the adapter, appends to it, or steps the page back. Tapping an item
 * opens the article detail and raises its view count locally.
 */
package com.zg.bwky.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_ConsultationDetail;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.ConsulationBean;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Frg_Consultation extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    private ConsulationAdapter adapter;
    /**
     * One-based page number sent to the server; only downOnRefresh, loadMore and an empty later
     * page change it.
     */
    private int page = 1;

    @Override
    public int getLayoutID() {
        return R.layout.frg_consultation;
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        // First load always asks for page 1, so the reply builds a new adapter.
        getList();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        page = 1;
        getList();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised before the request, so after pages 1 and 2 have loaded this asks for page 3.
        page = page + 1;
        getList();
    }


    private void getList() {
        // Posts the Bearer token, the current page and the stored user id.
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.CONSULATIONLIST)
                .addParams("page", page + "")
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("Frg_ConsultationES", s);
                        ConsulationBean bean = JSONObject.parseObject(s, ConsulationBean.class);
                        // Any status other than 200 only shows the server message as a toast and
                        // leaves the list as it was.
                        if (bean.getStatus_code() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Page 1 creates a fresh layout manager and adapter, dropping
                                // earlier rows. Later pages append. An empty later page steps the counter back.
                                if (page == 1 || adapter == null) {
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapter = new ConsulationAdapter(mContext, bean.getData(), R.layout.item_consultation);
                                    mRecycleview.setAdapter(adapter);
                                } else {
                                    adapter.addData(bean.getData());
                                }

                            } else if (page > 1) {
                                page--;
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Binds each article row to its image, title, description, view count and click handler.
     */
    private class ConsulationAdapter extends BaseRecyclerAdapter<ConsulationBean.DataBean> {

        public ConsulationAdapter(Context context, List<ConsulationBean.DataBean> datas, int itemLayoutId) {
            super(context, datas, itemLayoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, ConsulationBean.DataBean data, int position) {
            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
            // An empty image URL hides the image so the row collapses; otherwise it loads with
            // rounded corners and a fallback icon.
            if (!TextUtils.isEmpty(data.getImages())) {
                iv_img.setVisibility(View.VISIBLE);
                GlideUtils.showCornerdp5(mContext, data.getImages(), iv_img, R.mipmap.default_longicon);
            } else {
                iv_img.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                // Empty text is still set explicitly so a recycled row does not keep an earlier
                // item's title or description.
                holder.setText(R.id.tv_title, data.getTitle());
            } else {
                holder.setText(R.id.tv_title, "");
            }
            if (!TextUtils.isEmpty(data.getDesc())) {
                holder.setText(R.id.tv_neirong, data.getDesc());
            } else {
                holder.setText(R.id.tv_neirong, "");
            }
            // View count followed by the text "people have viewed".
            holder.setText(R.id.tv_viewernum, data.getView_count() + "人已看");
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, Act_ConsultationDetail.class);
                    intent.putExtra("id", data.getArticle_id());
                    mContext.startActivity(intent);
                    // The count is raised in the local bean and the row redrawn, so the number
                    // goes up by one without a refetch; position is the one captured when the row
                    // was bound.
                    data.setView_count(data.getView_count() + 1);
                    notifyItemChanged(position);
                }
            });
        }
    }
}
