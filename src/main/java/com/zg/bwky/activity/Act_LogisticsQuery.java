/*
 * Shows the tracking details for one shipment, using the express_code passed in the intent. The
 * server response fills the courier name, tracking number and address, and maps the status to a
 * step from 0 to 2. That step picks which of three status indicators is highlighted and sets the
 * progress bar. The progress bar is stretched to the screen width less 42dp on each side. The
 * event list is bound in reverse, so its last entry appears first.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.LogisticsBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_LogisticsQuery extends BaseActivity {


    @BindView(R.id.iv_status2)
    ImageView mIvStatus2;
    @BindView(R.id.iv_status3)
    ImageView mIvStatus3;
    @BindView(R.id.ll_status1)
    LinearLayout mLlStatus1;
    @BindView(R.id.ll_status2)
    LinearLayout mLlStatus2;
    @BindView(R.id.ll_status3)
    LinearLayout mLlStatus3;
    @BindView(R.id.tv_status2)
    TextView mTvStatus2;
    @BindView(R.id.tv_status3)
    TextView mTvStatus3;
    @BindView(R.id.tv_status1)
    TextView mTvStatus1;
    @BindView(R.id.iv_status1)
    ImageView mIvStatus1;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Set only from the intent extra; when that is null or empty, initData makes no request and
     * the layout stays as it is.
     */
    private String express_code;

    @Override
    public int getLayoutID() {
        return R.layout.act_logistics_query;
    }

    @Override
    public void initView() {
        this.setImmBar(true);
    }

    @Override
    public void initData() {
        express_code = getIntent().getStringExtra("express_code");
        if (!TextUtils.isEmpty(express_code)) {
            getData();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Posts express_code and the user id with the stored bearer token. Only a 200 status updates
     * the views, and each text field is filled only when its value is non-empty.
     */
    private void getData() {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.EXPRESSCHECK)
                .addParams("express_code", express_code)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        LogisticsBean bean = JSONObject.parseObject(response, LogisticsBean.class);
                        if (bean.getStatus_code() == 200) {
                            if (!TextUtils.isEmpty(bean.getData().getCompany())) {
                                mTvName.setText(bean.getData().getCompany());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getOrder_sn())) {
                                mTvNum.setText("快递单号：" + bean.getData().getOrder_sn());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getAddress())) {
                                mTvAddress.setText("收货地址：" + bean.getData().getAddress());
                            }
                            // The status maps to a step: "2" gives 1, "3" gives 2, and any other
                            // value keeps 0. Step 0 highlights the first indicator, step 1 the
                            // second and step 2 the third. Earlier steps get only pink text.
                            int progress = 0;
                            if (bean.getData().getStatus().equals("2")) {
                                progress = 1;
                            } else if (bean.getData().getStatus().equals("3")) {
                                progress = 2;
                            } else {
                                if (bean.getData().getProgress() != null) {
                                    bean.getData().getProgress().size();
                                }
                            }
                            if (progress == 1) {
                                mTvStatus.setText("派送中");
                                mTvStatus2.setBackgroundResource(R.mipmap.wuliu_img_selection);
                                mTvStatus2.setTextColor(getResources().getColor(R.color.white));
                                mTvStatus1.setTextColor(getResources().getColor(R.color.pink1));
                                mLlStatus2.setBackgroundResource(R.drawable.circle_pink1_alpha3);
                            } else if (progress == 2) {
                                mTvStatus.setText("已签收");
                                mTvStatus3.setBackgroundResource(R.mipmap.wuliu_img_selection);
                                mTvStatus3.setTextColor(getResources().getColor(R.color.white));
                                mTvStatus2.setTextColor(getResources().getColor(R.color.pink1));
                                mTvStatus1.setTextColor(getResources().getColor(R.color.pink1));
                                mLlStatus3.setBackgroundResource(R.drawable.circle_pink1_alpha3);
                            } else {
                                mTvStatus.setText("已发货");
                                mTvStatus1.setBackgroundResource(R.mipmap.wuliu_img_selection);
                                mTvStatus1.setTextColor(getResources().getColor(R.color.white));
                                mLlStatus1.setBackgroundResource(R.drawable.circle_pink1_alpha3);
                            }
                            // Two 42dp margins come off the screen width. For example, on a 1080px
                            // screen at density 3, 42dp is 126px, which leaves a bar 828px wide.
                            int width = DensityUtil.getScreeenWidth(mContext) - DensityUtil.dip2px(mContext, 42) * 2;
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mProgressbar.getLayoutParams();
                            params.width = width;
                            mProgressbar.setLayoutParams(params);
                            mProgressbar.setProgress(progress);
                            // With a null or empty progress list the RecyclerView gets no adapter,
                            // so no event rows are shown.
                            if (bean.getData().getProgress() != null && bean.getData().getProgress().size() > 0) {
                                mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecycleview.setAdapter(new MyAdapter(mContext, bean.getData().getProgress(), R.layout.item_logisticsprogress));
                            }
                        }


                    }

                });

    }

    private class MyAdapter extends BaseRecyclerAdapter<LogisticsBean.DataBean.ProgressBean> {

        /**
         * Keeps the same list given to the base adapter, so the reversed index p can read from it
         * directly.
         */
        private List<LogisticsBean.DataBean.ProgressBean> dataList;

        public MyAdapter(Context context, List<LogisticsBean.DataBean.ProgressBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.dataList = datas;
        }

        @Override
        protected void bindData(CommonViewHolder holder, LogisticsBean.DataBean.ProgressBean bean, int position) {
            // rows are shown newest first, so read the list from the end
            int p = dataList.size() - 1 - position;
            View line_left = holder.getView(R.id.line_left);
            View line_right = holder.getView(R.id.line_right);
            LinearLayout ll_progress = holder.getView(R.id.ll_progress);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_date = holder.getView(R.id.tv_date);
            TextView tv_time = holder.getView(R.id.tv_time);
            // A reused row first gets the layout's grey styles back. The top row is highlighted
            // and its left line whitened. The bottom row whitens its right line. In a
            // single-event list only the top-row branch runs.
            line_left.setBackgroundColor(mContext.getResources().getColor(R.color.line));
            line_right.setBackgroundColor(mContext.getResources().getColor(R.color.line));
            ll_progress.setBackground(null);
            tv_content.setTextColor(mContext.getResources().getColor(R.color.text_9));
            tv_date.setTextColor(mContext.getResources().getColor(R.color.text_9));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.text_9));
            if (position == 0) {
                line_left.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                ll_progress.setBackgroundResource(R.drawable.circle_pink1_alpha3);
                tv_content.setTextColor(mContext.getResources().getColor(R.color.text_3));
                tv_date.setTextColor(mContext.getResources().getColor(R.color.text_3));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.text_3));
            } else if (position == dataList.size() - 1) {
                line_right.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            }
            if (!TextUtils.isEmpty(dataList.get(p).getAcceptStation())) {
                holder.setText(R.id.tv_content, dataList.get(p).getAcceptStation());
            } else {
                holder.setText(R.id.tv_content, "");
            }

            // The accept time is parsed with the full date-time pattern, then shown as a month-day
            // part and an hour-minute part in two separate views.
            if (!TextUtils.isEmpty(dataList.get(p).getAcceptTime())) {
                String date = dataList.get(p).getAcceptTime();
                long time = DensityUtil.getStringToDate(date, "yyyy-MM-dd HH:mm:ss");
                String d = DensityUtil.getTime(time, "MM-dd");
                String t = DensityUtil.getTime(time, "HH:mm");
                holder.setText(R.id.tv_date, d);
                holder.setText(R.id.tv_time, t);
            } else {
                holder.setText(R.id.tv_date, "");
                holder.setText(R.id.tv_time, "");
            }

        }

    }

}
