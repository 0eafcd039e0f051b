/*
 * Check-in screen that loads the user's sign-in summary from ApiUrl.USERSIGN. It shows the totals,
 * the rules, a week grid and a log list, and it lets the user sign in when today's check-in is not
 * yet done. getData stores the parsed SignBean in a field that the sign button reads, so a tap
 * before the first response does nothing. After a successful sign-in the screen reloads its data,
 * posts a "signSuccess" MessageEvent on EventBus, and shows a dialog with the returned subtitle
 * and integral. Both requests send the stored token as a Bearer Authorization header, along with
 * the stored user id.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.SignDaysAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.SignBean;
import com.zg.bwky.bean.SignSuccessBean;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomGridView;
import com.zg.bwky.widget.SignSuccessDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_Sign extends BaseActivity {

    @BindView(R.id.gridview)
    CustomGridView mGridview;
    @BindView(R.id.tv_alldays)
    TextView mTvAlldays;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_rules)
    TextView mTvRules;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;

    /**
     * The last summary from the server, replaced by every parsed reply, even one whose status code
     * is not 200. It is null until the first reply arrives.
     */
    private SignBean bean;

    @Override
    public int getLayoutID() {
        return R.layout.act_sign;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initListener() {


    }

    @Override
    public void initData() {
        getData();
    }


    @OnClick(R.id.tv_sign)
    public void onViewClicked() {
        // Only is_sign 0 triggers a request. A value of 1, which getData shows as already signed,
        // and any other value do nothing.
        if (bean != null) {
            if (bean.getData().getIs_sign() == 0) {  //未签到
                //点击签到
                sign();
            }
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The header value is "Bearer", a space, then the stored token.
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer" + " " + SPhelper.getString("token"))
                .url(ApiUrl.USERSIGN)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {

                        bean = JSONObject.parseObject(data, SignBean.class);
                        if (bean.getStatus_code() == 200) {

                            mTvAlldays.setText("签到" + bean.getData().getAlldays() + "天");
                            mTvDays.setText("最高连续签到" + bean.getData().getDays() + "天");
                            // The rules arrive as HTML and are rendered with Html.fromHtml.
                            mTvRules.setText(Html.fromHtml(bean.getData().getGuize()));
                            // is_sign 1 greys the button out. Any other value shows it in the main
                            // colour with the prompt to sign.
                            if (bean.getData().getIs_sign() == 1) {
                                mTvSign.setText("已签到");
                                mTvSign.setBackgroundResource(R.drawable.gray_shape5);
                            } else {
                                mTvSign.setText("点击签到");
                                mTvSign.setBackgroundResource(R.drawable.main_color_shape5);
                            }


                            // The week grid gets an adapter only when the list has entries;
                            // otherwise it keeps any adapter it had before.
                            if (bean.getData().getWeeks() != null && bean.getData().getWeeks().size() > 0) {

                                mGridview.setAdapter(new SignDaysAdapter(mContext, bean.getData().getWeeks()));
                            }


                            // A non-empty log shows the list and hides the placeholder. A null or
                            // empty log does the reverse and shows the "not yet signed" text.
                            if (bean.getData().getSignlog() != null && bean.getData().getSignlog().size() > 0) {
                                mLlNodata.setVisibility(View.GONE);
                                mRecycleview.setVisibility(View.VISIBLE);

                                // A new layout manager and adapter are set on every load, so a
                                // reload after signing replaces the whole list.
                                mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecycleview.setAdapter(new MyAdapter(mContext, bean.getData().getSignlog(), R.layout.item_signdaylogs));
                            } else {
                                mLlNodata.setVisibility(View.VISIBLE);
                                mTvNodata.setText("尚未签到");
                                mRecycleview.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }


    /**
     * 点击签到
     */
    private void sign() {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer" + " " + SPhelper.getString("token"))
                .url(ApiUrl.SIGN)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {

                        // This local bean hides the SignBean field; the field is refreshed by the
                        // getData call below.
                        SignSuccessBean bean = JSONObject.parseObject(data, SignSuccessBean.class);
                        if (bean.getStatus_code() == 200) {
                            // Reloads the summary so that the button and the counts reflect the
                            // new check-in.
                            getData();
                            EventBus.getDefault().post(new MessageEvent("signSuccess", ""));

                            SignSuccessDialog dialog = new SignSuccessDialog(mContext,
                                    bean.getData().getSub_title(), bean.getData().getIntegral());
                            dialog.showDialog();
                        } else {
                            // On failure, the server's message is shown as a short toast.
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });

    }


    /**
     * 签到日志
     */
    private class MyAdapter extends BaseRecyclerAdapter<SignBean.DataBean.SignlogBean> {


        public MyAdapter(Context context, List<SignBean.DataBean.SignlogBean> list, int layoutId) {
            super(context, list, layoutId);


        }

        /**
         * Each row draws connector lines on both sides. The first row whitens its left line and
         * the last row its right, and a single row whitens both. For example, with three entries,
         * row 0 whitens the left line, row 2 the right, and row 1 keeps both.
         */
        @Override
        protected void bindData(CommonViewHolder holder, SignBean.DataBean.SignlogBean bean, int position) {

            View left = holder.getView(R.id.line_left);
            View right = holder.getView(R.id.line_right);
            if (dataList.size() > 1) {
                if (position == 0) {
                    left.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                } else if (position == dataList.size() - 1) {
                    right.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }

            } else {
                left.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                right.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            // Empty fields are shown blank.
            if (!TextUtils.isEmpty(bean.getNurse_num())) {
                holder.setText(R.id.tv_num, bean.getNurse_num());
            } else {
                // Writing an empty string, rather than skipping the call, clears text that a
                // reused holder may still carry from an earlier row.
                holder.setText(R.id.tv_num, "");
            }
            if (!TextUtils.isEmpty(bean.getTime())) {
                holder.setText(R.id.tv_time, bean.getTime());
            } else {
                holder.setText(R.id.tv_time, "");
            }
            if (!TextUtils.isEmpty(bean.getMsg())) {
                holder.setText(R.id.tv_msg, bean.getMsg());
            } else {
                holder.setText(R.id.tv_msg, "");
            }
        }
    }


}
