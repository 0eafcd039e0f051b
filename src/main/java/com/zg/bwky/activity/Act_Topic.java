/*
 * Shows one topic's header and its paged list of posts, both taken from CIRCLELIST replies sent
 * with page and topic_id. initData reads topic_id, sets up the refresh layout and loads page 1.
 * Pull-down resets to page 1 and load-more moves to the next page. The header is filled only from
 * a page 1 reply. Page 1 builds a new adapter while later pages append to it, and an empty or
 * failed later page moves the counter back.
 */
package com.zg.bwky.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.CircleListAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.CircleListBean;
import com.zg.bwky.utils.GlideUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_Topic extends BaseActivity {


    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    /**
     * A missing extra leaves 0, which is still sent to the server as "0".
     */
    private long topic_id;
    /**
     * Pages start at 1; loadMore increments before requesting, and an empty or failed reply steps
     * it back, so after page 3 comes back empty the counter is 2 and the next load-more asks for
     * page 3 again.
     */
    private int page = 1;
    private CircleListAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.act_topic;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        topic_id = getIntent().getLongExtra("topic_id", 0);
        initRefreshLayout(mSmartlayout, true);
        getList();
    }

    @Override
    public void initListener() {

    }

    private void getList() {
        OkHttpUtils.post().url(ApiUrl.CIRCLELIST).addParams("page", page + "")
                .addParams("topic_id", topic_id + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(final String json) {
                CircleListBean bean = JSONObject.parseObject(json, CircleListBean.class);
                if (bean.getStatus_code() == 200) {
                    // Only the first page updates the header, so loading more never resets the
                    // topic image or name.
                    if (page == 1) {
                        CircleListBean.DataBean.TopicInfoBean topic_info = bean.getData().getTopic_info();
                        if (topic_info != null) {
                            String topic_pic = topic_info.getTopic_pic();
                            if (!TextUtils.isEmpty(topic_pic)) {
                                // The mipmap resource is passed as the image to show when no
                                // picture is loaded.
                                GlideUtils.showUrlCircle(mContext, topic_pic, mIvImg, R.mipmap.coins_top1);
                            }
                            String topic_name = topic_info.getTopic_name();
                            if (!TextUtils.isEmpty(topic_name)) {
                                mTvTopic.setText(topic_name);
                            }
                            String num = topic_info.getNum();
                            if (!TextUtils.isEmpty(num)) {
                                mTvNum.setText(num+"人参加");
                            }
                        }
                    }
                    List<CircleListBean.DataBean.TopiclistBean> topiclist = bean.getData().getTopiclist();
                    if (topiclist != null && topiclist.size() > 0) {
                        mLlNodata.setVisibility(View.GONE);
                        mSmartlayout.setVisibility(View.VISIBLE);
                        // A later page also builds a new adapter when none exists yet, because the
                        // first page came back empty or failed.
                        if (page == 1 || adapter == null) {
                            mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                            mRecycleview.setFocusable(false);
                            adapter = new CircleListAdapter(mContext, topiclist, R.layout.item_post, false);
                            mRecycleview.setAdapter(adapter);
                        } else {
                            adapter.addData(topiclist);
                        }
                    } else {
                        // A later page with nothing in it keeps what is already shown and only
                        // reports that there is no more data.
                        if (page > 1) {
                            page--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else if (page == 1) {
                            mSmartlayout.setVisibility(View.GONE);
                            mLlNodata.setVisibility(View.VISIBLE);
                            mTvNodata.setText("暂无帖子");
                        }
                    }
                } else {
                    // A non-200 status is handled like an empty list: a later page steps back and
                    // page 1 shows the no-posts view.
                    if (page > 1) {
                        page--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else if (page == 1) {
                        mSmartlayout.setVisibility(View.GONE);
                        mLlNodata.setVisibility(View.VISIBLE);
                        mTvNodata.setText("暂无帖子");
                    }
                }
            }
        });
    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Resetting to 1 makes the reply replace the adapter and refill the header instead of
        // appending.
        page = 1;
        getList();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        page++;
        getList();
    }
}
