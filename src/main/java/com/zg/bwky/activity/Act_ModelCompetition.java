/*
 * Shows a paged list of mock-exam entries from the MODELLIST endpoint. Each row shows period,
 * title, signup count, time window and a status label, and the status decides which screen a tap
 * opens. initData switches on the refresh layout and loads page 1; pull-down resets the counter to
 * 1, pull-up advances it, and both go through getList, whose callback either builds a new adapter
 * or appends to the existing one. The page field and adapter are shared by the request callback
 * and the EventBus handler, which marks a row as signed up when a success event names its
 * position.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.ModelListBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_ModelCompetition extends BaseActivity {
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;

    /**
     * Page number sent with the next request; the value 1 also tells the callback to replace the
     * list rather than append to it.
     */
    private int page=1;
    /**
     * Stays null until the first non-empty response arrives; the event handler skips its update
     * while it is null.
     */
    private MyAdapter adapter;


    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout,true);
        getList();
    }

    @Override
    public void initListener() {
        // Paired with the unregister call in onDestroy, so the activity stops receiving events
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Resetting to 1 makes the callback build a fresh adapter instead of appending, so rows
        // from earlier pages are dropped.
        page = 1;
        getList();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The counter moves before the request. If that page comes back empty, nothing is appended
        // and the counter steps back.
        page++;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        // Only this event name is handled. Its option carries a list position as a decimal string,
        // e.g. "3" updates the fourth row.
        if (event.name.equals("enterSueecss")) {
            if (!TextUtils.isEmpty(event.option)) {
                int position = Integer.parseInt(event.option);
                if (adapter!=null){
                    // bindData renders status 5 with the signed-up label, and the full notify
                    // rebinds every visible row.
                    adapter.getAllData().get(position).setStatus(5);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Posts the current page with the stored bearer token and user id; the response is handled in
     * paseData.
     */
    private void getList() {
        OkHttpUtils.post().url(ApiUrl.MODELLIST)
                .addHeader("Authorization", "Bearer "+ SPhelper.getString("token"))
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", page + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        ModelListBean bean = JSON.parseObject(data, ModelListBean.class);
                        // A non-200 code only shows the server message, and the list and page
                        // counter stay as they were.
                        if (bean.getStatus_code() == 200) {
                            if (null != bean.getData() && bean.getData().size() > 0) {
                                // The adapter is rebuilt for page 1 or when none exists yet; for
                                // example, a pull-down refresh lands here. Later pages go through
                                // addData.
                                if (page == 1 || adapter == null) {
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                     adapter = new MyAdapter(mContext, bean.getData(), R.layout.item_model_competition);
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

    private class MyAdapter extends BaseRecyclerAdapter<ModelListBean.DataBean> {

        public MyAdapter(Context context, List<ModelListBean.DataBean> listDatas, int layoutId) {
            super(context, listDatas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, ModelListBean.DataBean data, int position) {
            TextView tv_status=(TextView) holder.getView(R.id.tv_status);   //0未交卷 1未报名 2看成绩 3进入考试  4报名参加   5已报名
            // Empty strings are written explicitly because row views are reused, and a value from
            // another item would otherwise stay visible.
            if (!TextUtils.isEmpty(data.getQishu())){
                holder.setText(R.id.tv_order,data.getQishu());
            }else{
                holder.setText(R.id.tv_order, "");
            }
            if (!TextUtils.isEmpty(data.getName())){
                holder.setText(R.id.tv_title,data.getName());
            }else{
                holder.setText(R.id.tv_title, "");
            }
            holder.setText(R.id.tv_persion_num,data.getUser_num()+"人报名");
            // When either timestamp is not positive, tv_time and tv_exam_status are not written in
            // this pass.
            if (data.getStart_time() > 0 && data.getEnd_time() > 0) {
                String startTime = DensityUtil.getTime(data.getStart_time(), "yyyy-MM-dd HH:mm");
                String endTime = DensityUtil.getTime(data.getEnd_time(), "HH:mm");
                holder.setText(R.id.tv_time,startTime+"-"+endTime);
                long currtime = DensityUtil.getCurrTime();
                // Before the start the label is a day countdown, and from the end time on it reads
                // ended. Between the two it reads in progress; the end bound counts as ended.
                if (currtime < data.getStart_time()) {
                    holder.setText(R.id.tv_exam_status, getTimeDifference(currtime, data.getStart_time()));
                } else if (currtime >= data.getEnd_time()) {
                    holder.setText(R.id.tv_exam_status,"考试已结束");
                } else {
                    holder.setText(R.id.tv_exam_status,"正在考试");
                }
            }
            // The view's original colour list is cached in a tag on first bind and restored on
            // every bind. This keeps the grey set for status 0 or 1 out of a reused row that shows
            // another status.
            if (tv_status.getTag(R.id.tv_status) == null) {
                tv_status.setTag(R.id.tv_status, tv_status.getTextColors());
            }
            tv_status.setTextColor((ColorStateList) tv_status.getTag(R.id.tv_status));
            if (data.getStatus()==0){
                tv_status.setText("未交卷");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.text_9));
            }else  if (data.getStatus()==1){
                tv_status.setText("未报名");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.text_9));
            }else  if (data.getStatus()==2){
                tv_status.setText("查看成绩");
            }else  if (data.getStatus()==3){
                tv_status.setText("进入考试");
            }else  if (data.getStatus()==4){
                tv_status.setText("报名参加");
            }else  if (data.getStatus()==5){
                tv_status.setText("已报名");
            }


            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 2 (view score) or 0 (not submitted) opens the result screen with type
                    // 1. Any other status opens the signup screen with the row bean and its
                    // position, the same index the event handler uses to update a row.
                    if (data.getStatus()==2||data.getStatus()==0){
                        Intent intent = new Intent(mContext, Act_ModelCompetition_SignSuccess.class);
                        intent.putExtra("mokao_id", data.getMokao_id());
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, Act_ModelCompetition_Signup.class);
                        intent.putExtra("bean", data);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * Truncates both timestamps to their calendar date by formatting and reparsing with
     * yyyy-MM-dd, then counts whole days. For example, a start early tomorrow seen late today
     * gives day 1, so the label reads "1天后开始" even though fewer than 24 hours remain. A difference
     * of zero gives the starts-today text, and a non-positive parse result returns an empty
     * string.
     */
    private String getTimeDifference(long startDate, long endDate) {

        String timeDifference = "";
        startDate = DensityUtil.getStringToDate(DensityUtil.getTime(startDate, "yyyy-MM-dd"), "yyyy-MM-dd");
        endDate = DensityUtil.getStringToDate(DensityUtil.getTime(endDate, "yyyy-MM-dd"), "yyyy-MM-dd");
        if (startDate > 0 && endDate > 0) {
            // whole days between the two dates
            long day = (endDate - startDate) / (24 * 3600);
            if (day > 0) {
                timeDifference = day + "天后开始";
            } else {
                timeDifference = "今天开始";
            }
        }
        return timeDifference;
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_model_competition;
    }
}
