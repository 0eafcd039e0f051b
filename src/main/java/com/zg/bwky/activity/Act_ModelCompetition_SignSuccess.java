/*
 * Shows score or exam-entry rows for the mock exam named by the mokao_id extra, loading them from
 * MODELSCORE in initData and again on every onResume. The type extra picks the row mode: 1 always
 * shows results, while 2 shows results only for rows already taken and otherwise a start button
 * gated by the startTime and endTime extras. Tapping wrong-answers or all-questions in result mode
 * runs a two-step chain. getData3 loads the questions, then getAnalysis loads their analyses and
 * opens the analysis screen with both lists as JSON. The extras read in initData are kept in
 * fields that the adapter reads while binding.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.ModelResultBean;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_ModelCompetition_SignSuccess extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Row mode taken from the intent, or 0 when absent; with any value other than 1 or 2, bindData
     * fills only the title and full score.
     */
    private int type;
    /**
     * Exam window from the intent, or 0 when absent. The time text is shown only when both values
     * are positive, and both are compared with the current time for the start button.
     */
    private long startTime;
    private long endTime;
    /**
     * Mock exam id sent to MODELSCORE and forwarded to the practice screen.
     */
    private long mokao_id;

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        mokao_id = getIntent().getLongExtra("mokao_id", 0);
        type = getIntent().getIntExtra("type", 0);
        getList();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rebuilds the list whenever the screen comes back to the front, e.g. on
        // return from a screen it started, so scores and the taken flag reflect the latest
        // response.
        getList();
    }

    private void getList() {
        OkHttpUtils.post().url(ApiUrl.MODELSCORE)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("mokao_id", mokao_id + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        ModelResultBean bean = JSON.parseObject(data, ModelResultBean.class);
                        if (bean.getStatus_code() == 200) {
                            // A missing or empty list leaves any earlier adapter in place; a
                            // non-empty one always replaces it with a new adapter.
                            if (null != bean.getData() && bean.getData().size() > 0) {
                                mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecycleview.setAdapter(new MyAdapter(mContext, bean.getData(), R.layout.item_modelcompetition_signsuccess));
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }


    /**
     * First step of the analysis chain. The type argument is sent as paper_type (2 from the
     * wrong-answers row, 1 from all-questions) together with the row's log id. Only a non-empty
     * question list moves on to getAnalysis, with a blank title passed as "".
     */
    private void getData3(int type, long mokao_log_id) {
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.MODELANALYSISSUBJECT)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("mokao_log_id", mokao_log_id + "")
                .addParams("paper_type", type + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        // Any exception while parsing or starting the next step is swallowed, so a
                        // malformed response leaves the screen as it was with no message.
                        try {
                            SubjectBean bean = JSONObject.parseObject(data, SubjectBean.class);
                            if (bean.getStatus_code() == 200) {
                                List<SubjectBean.DataBean.ShitiBean> allDataList = bean.getData().getShiti();
                                if (allDataList != null && allDataList.size() > 0) {
                                    if (TextUtils.isEmpty(bean.getData().getTitle())) {
                                        getAnalysis(type, mokao_log_id, "", allDataList);
                                    } else {
                                        getAnalysis(type, mokao_log_id, bean.getData().getTitle(), allDataList);
                                    }

                                }
                            } else {
                                ToastUtil.showShortToast(mContext, bean.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * The first int is sent as paper_type, carrying the value getData3 received. On a 200 response
     * with a non-empty analysis list, the question list from the first call and this list are both
     * passed on; any other outcome shows nothing.
     */
    private void getAnalysis(int params_mokao_id, long mokao_log_id, String subjectName, List<SubjectBean.DataBean.ShitiBean> allDataList) {
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.MODELANALYSIS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("mokao_log_id", mokao_log_id + "")
                .addParams("paper_type", params_mokao_id + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        SubjectBean bean = JSONObject.parseObject(data, SubjectBean.class);
                        if (bean.getStatus_code() == 200) {
                            List<SubjectBean.DataBean.ShitiBean> allDataList2 = bean.getData().getShiti();

                            if (allDataList2 != null && allDataList2.size() > 0) {
                                Intent intent = new Intent(mContext, Act_Subject_Analysis.class);
                                // Both lists travel as JSON strings, so the receiving screen has
                                // to parse them back into ShitiBean lists.
                                intent.putExtra("bean", JSON.toJSONString(allDataList));
                                intent.putExtra("beanAnalysis", JSON.toJSONString(allDataList2));
                                intent.putExtra("subjectName", subjectName);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Binds one ModelResultBean.DataBean per row, choosing between result and start layouts from
     * the outer type field.
     */
    private class MyAdapter extends BaseRecyclerAdapter<ModelResultBean.DataBean> {

        public MyAdapter(Context context, List<ModelResultBean.DataBean> listDatas, int layoutId) {
            super(context, listDatas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, ModelResultBean.DataBean data, int position) {
            if (!TextUtils.isEmpty(data.getName())) {
                holder.setText(R.id.title, data.getName());
            } else {
                holder.setText(R.id.title, "");
            }
            holder.setText(R.id.totalScore, "满分：" + data.getPaper_totle() + "分");
            // Result mode shows the score whatever is_do holds. An is_do of 0 adds the not-taken
            // notice, and the notice is cleared otherwise because row views are reused.
            if (type == 1) {
                holder.setViewVisibility(R.id.ll_start, View.GONE);
                holder.setViewVisibility(R.id.ll_rsult, View.VISIBLE);
                holder.setText(R.id.tv_userScores, data.getMoni_totle() + "");
                if (data.getIs_do() == 0) {
                    holder.setText(R.id.tv_notest, "您未参加本次模考");
                } else {
                    holder.setText(R.id.tv_notest, "");
                }
                holder.setOnClickListener(R.id.ll_wrong, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData3(2, data.getMokao_log_id());
                    }
                });

                holder.setOnClickListener(R.id.ll_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData3(1, data.getMokao_log_id());
                    }
                });
            } else if (type == 2) {
                // In type 2, a taken row gets the same result view and click handlers as type 1,
                // but without the notice text.
                if (data.getIs_do() == 1) {
                    holder.setViewVisibility(R.id.ll_start, View.GONE);
                    holder.setViewVisibility(R.id.ll_rsult, View.VISIBLE);
                    holder.setText(R.id.tv_userScores, data.getMoni_totle() + "");
                    holder.setOnClickListener(R.id.ll_wrong, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData3(2, data.getMokao_log_id());
                        }
                    });

                    holder.setOnClickListener(R.id.ll_all, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData3(1, data.getMokao_log_id());
                        }
                    });
                } else {
                    holder.setViewVisibility(R.id.ll_start, View.VISIBLE);
                    holder.setViewVisibility(R.id.ll_rsult, View.GONE);
                    // When either bound is not positive, the time text is left unwritten for this
                    // row.
                    if (startTime > 0 && endTime > 0) {
                        String startTime1 = DensityUtil.getTime(startTime, "MM月dd日 ") + "("
                                + DensityUtil.getWeek(startTime) + ") "
                                + DensityUtil.getTime(startTime, "HH:mm");
                        String endTime1 = DensityUtil.getTime(endTime, "HH:mm");
                        holder.setText(R.id.time, "考试时间：" + startTime1 + "-" + endTime1);
                    }
                    TextView tv_start = (TextView) holder.getView(R.id.tv_start);
                    long currtime = DensityUtil.getCurrTime();
                    // Button state follows the same window as the tap check below: before
                    // startTime it reads signup succeeded, from endTime on it reads ended,
                    // otherwise start exam.
                    if (currtime < startTime) {
                        tv_start.setText("报名成功");
                        tv_start.setTextColor(mContext.getResources().getColor(R.color.main_color));
                        tv_start.setBackgroundResource(R.drawable.border_maincolor_shape5);
                    } else if (currtime >= endTime) {
                        tv_start.setText("考试结束");
                        tv_start.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_start.setBackgroundResource(R.drawable.gray_shape5);
                    } else {
                        tv_start.setText("开始考试");
                        tv_start.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_start.setBackgroundResource(R.drawable.main_color_shape5);
                    }
                    holder.setOnClickListener(R.id.tv_start, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clock is read again on tap because the label was fixed at bind
                            // time. For example, a row bound one minute before the start still
                            // refuses the tap until startTime is reached.
                            long currtime = DensityUtil.getCurrTime();
                            if (currtime < startTime) {
                                ToastUtil.showShortToast(mContext, "考试未开始");
                            } else if (currtime >= endTime) {
                                ToastUtil.showShortToast(mContext, "考试已结束");
                            } else {
                                // The practice screen gets type 4, the row's cate_type, and this
                                // exam's id and time window.
                                Intent intent = new Intent(mContext, Act_Start_Practice.class);
                                intent.putExtra("type", 4);
                                intent.putExtra("cate_type", data.getCate_type());
                                intent.putExtra("mokao_id", mokao_id);
                                intent.putExtra("startTime", startTime);
                                intent.putExtra("endTime", endTime);
                                startActivity(intent);
                            }

                        }
                    });
                }
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_modelcompetition_signsuccess;
    }

}
