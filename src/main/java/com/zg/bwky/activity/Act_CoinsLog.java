/*
 * Shows the user's points balance and a paged, pull-to-refresh list of points transactions.
 * initData sends two POST requests with the stored bearer token and user id: getDatas fetches the
 * user centre record for the balance, and getData fetches one page of the log. Refresh resets page
 * to 1 and load-more increments it. getData's callback then either replaces or appends the adapter
 * data, and it rolls page back when a later page comes back empty or fails. A "coinsLoges"
 * EventBus event reloads both requests; the activity registers in initListener and unregisters in
 * onDestroy.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.CoinsLog;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.UserInfo;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分明细界面
 */
public class Act_CoinsLog extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    private MyAdapter adapter;
    private UserInfo bean;
    /**
     * 1-based page index shared by the refresh and load-more handlers and by getData's callback,
     * which may decrement it.
     */
    private int page = 1;
    private int page_size = 20;

    @Override
    public void initView() {
        setImmBar(true);
        initRefreshLayout(mSmartlayout, true);
    }

    @Override
    public void initData() {
        Log.d("Act_CoinsLogES", SPhelper.getString("userid"));
        getData();
        getDatas();
    }

    @Override
    public void initListener() {
        // The isRegistered check stops a repeated initListener call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        page = 1;
        getData();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Advanced before the request; getData's callback undoes this if the page comes back empty
        // or with a non-200 status.
        page += 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        // Reloads the balance and the first page of the log. page is reset before getData because
        // the request reads it when it is built.
        if (messageEvent.name.equals("coinsLoges")) {
            getDatas();
            page = 1;
            getData();
        }
    }

    /**
     * Posts user_id, page and page_size to the points log endpoint. The callback reads page as it
     * stands when the response arrives, not as it was when the request was sent.
     */
    private void getData() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.PAYCOINLOG)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", page + "")
                .addParams("page_size", page_size + "")
                .build()
                .execute(new MyCallback(mContext) {

                    @Override
                    public void paseData(String string) {
                        Log.d("Act_CoinsLogES", string);
                        CoinsLog coinsLog = JSONObject.parseObject(string, CoinsLog.class);
                        if (coinsLog.getStatus_code() == 200) {
                            if (coinsLog.getData() != null && coinsLog.getData().size() > 0) {
                                mSmartlayout.setVisibility(View.VISIBLE);
                                mLlNodata.setVisibility(View.GONE);
                                // Page 1 rebuilds the adapter so refreshed data replaces the old
                                // rows; later pages append, unless no adapter exists yet.
                                if (page == 1 || adapter == null) {
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapter = new MyAdapter(mContext, coinsLog.getData(), R.layout.item_coinslog);
                                    mRecycleview.setAdapter(adapter);
                                } else {
                                    adapter.addData(coinsLog.getData());
                                }
                            } else {
                                // An empty first page shows the no-data view; an empty later page
                                // only rolls page back, for example from 4 to 3, and leaves the
                                // list as it is.
                                if (page == 1) {
                                    mLlNodata.setVisibility(View.VISIBLE);
                                    mSmartlayout.setVisibility(View.GONE);
                                } else {
                                    page -= 1;
                                }
                            }

                        } else {
                            // Undoes a load-more increment: for example, a failed page 3 leaves
                            // page at 2, so the next load-more asks for page 3 again.
                            if (page > 1) {
                                page -= 1;
                            }
                            mLlNodata.setVisibility(View.VISIBLE);
                            mSmartlayout.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public int getLayoutID() {
        return R.layout.act_coinslog;
    }

    @OnClick({R.id.iv_back, R.id.rl_right, R.id.ll_chongzhi, R.id.ll_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_right:
                // Opens the points rules page in the web view activity with a fixed URL and title.
                Intent intent = new Intent(mContext, Act_Web.class);
                intent.putExtra("url", "https://app.example/html/hsb.html");
                intent.putExtra("name", "积分规则");
                startActivity(intent);
                break;
            case R.id.ll_get:
                startActivity(new Intent(mContext, Act_TaskList.class));

                break;
        }
    }

    /**
     * 解除注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the user centre record only to show its integral value in the header.
     */
    private void getDatas() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.USERCENTER)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {

                    @Override
                    public void paseData(String string) {
                        // The result is kept in the bean field; a null parse or a non-200 status
                        // leaves the balance text untouched.
                        bean = JSONObject.parseObject(string, UserInfo.class);
                        if (bean != null && bean.getStatus_code() == 200) {
                            if (bean.getData() != null) {
                                mTvIntegral.setText(bean.getData().getIntegral());
                            }
                        }

                    }
                });

    }

    /**
     * Binds one log entry per row: the title or a blank, the time when set, the remaining balance,
     * and the amount coloured by its color code.
     */
    private class MyAdapter extends BaseRecyclerAdapter<CoinsLog.DataBean> {

        public MyAdapter(Context mContext, List<CoinsLog.DataBean> mDatas, int layoutId) {
            super(mContext, mDatas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, CoinsLog.DataBean item, int position) {
            TextView tv_num = (TextView) holder.getView(R.id.tv_num);

            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.setText(R.id.tv_type, item.getTitle());
            } else {
                holder.setText(R.id.tv_type, "");
            }
            // Only positive times are formatted; otherwise tv_time is not written for this row.
            if (item.getPay_time() > 0) {
                holder.setText(R.id.tv_time, DensityUtil.getTime(item.getPay_time(), "yyy-MM-dd"));
            }
            holder.setText(R.id.tv_surplus, "剩余：" + item.getBalance());
            tv_num.setText(item.getNurse_coin());
            // Color 1 uses main_color and 2 uses green1; any other value leaves the current text
            // colour in place.
            if (item.getColor() == 1) {
                tv_num.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else if (item.getColor() == 2) {
                tv_num.setTextColor(mContext.getResources().getColor(R.color.green1));
            }
        }
    }
}
