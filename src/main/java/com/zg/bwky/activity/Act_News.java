/*
 * Lists comments from the DYNAMICSNEWS endpoint, page by page, in a pull-to-refresh list; each row
 * shows the commenter's avatar and nick, the time, the comment and the post's picture, and opens
 * the post when tapped. getData sends the current page with the stored token and user id, then
 * builds a new adapter for page 1 or appends a later page. An empty first page, or a non-200 reply
 * on any page, hides the list and shows the no-messages panel.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.DynamicNewsBean;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_News extends BaseActivity {


    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;


    /**
     * One-based page number: downOnRefresh resets it and loadMore raises it.
     */
    private int page = 1;
    private MyAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.act_news;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {

        //初始化刷新
        initRefreshLayout(mSmartlayout, true);
        getData();
    }

    @Override
    public void initListener() {

    }


    //下拉刷新
    public void downOnRefresh() {
        super.downOnRefresh();
        // Back to page 1, so the callback builds a new adapter rather than appending to the old
        // one.
        page = 1;
        getData();
    }

    //上拉加载
    public void loadMore() {
        super.loadMore();
        // An empty later page steps the counter back, so the next pull asks for that page again.
        page++;
        getData();
    }

    private void getData() {

        // Form POST with a Bearer token header plus user_id and page; the reply body reaches
        // paseData through MyCallback.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.DYNAMICSNEWS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", page + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {

                        DynamicNewsBean bean = JSONObject.parseObject(s, DynamicNewsBean.class);

                        if (bean.getStatus_code() == 200) {

                            if (bean.getData() != null && bean.getData().size() > 0) {

                                // Page 1, or any page arriving while no adapter exists yet, starts
                                // a new adapter; later pages are appended.
                                if (page == 1 || adapter == null) {
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapter = new MyAdapter(mContext, bean.getData(), R.layout.item_news);
                                    mRecycleview.setAdapter(adapter);
                                } else {
                                    adapter.addData(bean.getData());
                                }

                            } else if (page == 1) {
                                mSmartlayout.setVisibility(View.GONE);
                                mLlNodata.setVisibility(View.VISIBLE);
                                mTvNodata.setText("暂无消息");
                            } else {
                                // An empty later page leaves the loaded rows in place and shows no
                                // toast.
                                page--;
                            }
                        } else {
                            // Any non-200 status hides the list and shows the empty panel,
                            // whatever the page, and page keeps its value.
                            mSmartlayout.setVisibility(View.GONE);
                            mLlNodata.setVisibility(View.VISIBLE);
                            mTvNodata.setText("暂无消息");
                        }
                    }
                });
    }


    /**
     * Binds one comment per row, including the click target that opens its post.
     */
    private class MyAdapter extends BaseRecyclerAdapter<DynamicNewsBean.DataBean> {


        public MyAdapter(Context context, List<DynamicNewsBean.DataBean> dataLists, int layoutID) {
            super(context, dataLists, layoutID);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final DynamicNewsBean.DataBean data, int position) {


            ImageView avatarView = (ImageView) holder.getView(R.id.iv_avatar);
            ImageView imgView = (ImageView) holder.getView(R.id.iv_img);
            TextView imgTextView = (TextView) holder.getView(R.id.tv_img);

            // The avatar is loaded only when non-empty; otherwise the image view keeps whatever it
            // already shows.
            if (!TextUtils.isEmpty(data.getAvatar())) {
                GlideUtils.showUrlCircle(mContext, data.getAvatar(), avatarView, R.mipmap.portrait_default);
            }

            // Each text field is set to "" when its value is empty, so a recycled row never shows
            // an earlier row's text.
            if (!TextUtils.isEmpty(data.getNick_name())) {
                holder.setText(R.id.tv_nick, data.getNick_name());
            } else {
                holder.setText(R.id.tv_nick, "");
            }

            // created_at is shown here as the server's own string, not formatted from a number.
            if (!TextUtils.isEmpty(data.getCreated_at())) {
                holder.setText(R.id.tv_time, data.getCreated_at());
            } else {
                holder.setText(R.id.tv_time, "");
            }

            if (!TextUtils.isEmpty(data.getComment_content())) {
                holder.setText(R.id.tv_content, data.getComment_content());
            } else {
                holder.setText(R.id.tv_content, "");
            }


            // circle_pic is passed to the helper without the empty check used for the avatar, with
            // default_icon as the fallback resource.
            GlideUtils.showCornerdp5(mContext, data.getCircle_pic(), imgView, R.mipmap.default_icon);

            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, Act_PostDetail.class);
                    // The post id is sent as a String extra, just as on the own-posts screen.
                    intent.putExtra("circle_id", data.getCircle_id() + "");
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
