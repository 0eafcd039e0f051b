/*
 * Shows a list of courses whose ids arrive in the launching Intent. initData reads the course_ids
 * and name extras, sets the toolbar title and, only when ids are present, posts them with the
 * stored user id to the course-list endpoint. A successful response with at least one course
 * installs a fresh linear layout manager and a MyAdapter. Its rows show title, price, buyer count,
 * a cover sized from a third of the screen width, and a type label and icon. Tapping a row sends a
 * logged-out user to the login screen and otherwise opens the course detail or course study
 * screen, chosen by type and purchase state.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AdsCourseListBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_CourseList extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;

    @Override
    public int getLayoutID() {
        return R.layout.act_courselist;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // Either extra may be absent; getStringExtra then returns null, which TextUtils.isEmpty
        // treats as empty.
        String course_ids = getIntent().getStringExtra("course_ids");
        String name = getIntent().getStringExtra("name");
        // Whether the title is set depends on course_ids being non-empty, not on name.
        if (!TextUtils.isEmpty(course_ids)) {
            mCustomToolBar.setTitle(name);
        }
        // Without ids no request is made and the list stays empty.
        if (!TextUtils.isEmpty(course_ids)) {
            getData(course_ids);
        }
    }

    private void getData(String course_ids) {
        // POST with form parameters user_id, read from SPhelper under "userid", and the course_ids
        // string passed through unchanged; the response text reaches paseData.
        OkHttpUtils.post()
                .url(ApiUrl.ADSCOURSELIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("course_ids", course_ids)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        AdsCourseListBean courseListBean = JSON.parseObject(s, AdsCourseListBean.class);
                        // A status other than 200 shows the server's message; a 200 with null or
                        // empty data leaves the screen unchanged and shows nothing.
                        if (courseListBean.getStatus_code() == 200) {
                            if (courseListBean.getData() != null && courseListBean.getData().size() > 0) {
                                // A new layout manager and adapter are created on each successful
                                // response, replacing any earlier ones.
                                mRecycleview.setLayoutManager(new LinearLayoutManager(Act_CourseList.this.mContext));
                                MyAdapter adapter = new MyAdapter(Act_CourseList.this.mContext, courseListBean.getData(), R.layout.item_courselist);
                                mRecycleview.setAdapter(adapter);
                            }

                        } else {
                            ToastUtil.showShortToast(Act_CourseList.this.mContext, courseListBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void initListener() {

    }

    private class MyAdapter extends BaseRecyclerAdapter<AdsCourseListBean.DataBean> {
        /**
         * Cover width in pixels, computed once per adapter with integer math: on a 1080-pixel-wide
         * screen it is 1080 * 1 / 3 = 360, and each cover becomes 360 by 360 * 9 / 16 = 202 after
         * truncation.
         */
        private int imgWidth = 0;

        public MyAdapter(Context context, List<AdsCourseListBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
            imgWidth = DensityUtil.getScreeenWidth(mContext) * 1 / 3;
        }

        @Override
        protected void bindData(CommonViewHolder holder, final AdsCourseListBean.DataBean data, int position) {
            // Empty names and prices are set to "" explicitly, so a recycled row does not keep the
            // previous course's text.
            if (!TextUtils.isEmpty(data.getName())) {
                holder.setText(R.id.tv_title, data.getName());
            } else {
                holder.setText(R.id.tv_title, "");
            }
            if (!TextUtils.isEmpty(data.getPrice())) {
                // The price gets a fixed symbol prefix in front of the server's string.
                holder.setText(R.id.tv_price, "\uffe5" + data.getPrice());
            } else {
                holder.setText(R.id.tv_price, "");
            }
            // The sale count is concatenated as is, so 25 gives "25人已购买".
            holder.setText(R.id.tv_persion, data.getSale_num() + "人已购买");
            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
            // The cast assumes iv_img sits in a RelativeLayout in item_courselist; any other
            // parent type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgWidth * 9 / 16;
            iv_img.setLayoutParams(layoutParams);
            GlideUtils.showCornerdp5(mContext, data.getCover_image(), iv_img, R.mipmap.default_longicon);
            // tv_type and iv_bq are set below only for types 1, 2 and 3; for any other type this
            // call leaves them as they were.
            ImageView iv_bq = (ImageView) holder.getView(R.id.iv_bq);
            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            if (!TextUtils.isEmpty(data.getBq())) {
                holder.setText(R.id.tv_bq, data.getBq());
            } else {
                holder.setText(R.id.tv_bq, "");
            }
            //1 录播课 2直播课 3面授课程
            if (data.getType() == 1) {
                tv_type.setText("录播");
                iv_bq.setImageResource(R.mipmap.course_icon_time);
            } else if (data.getType() == 2) {
                tv_type.setText("直播");
                iv_bq.setImageResource(R.mipmap.course_icon_date);
            } else if (data.getType() == 3) {
                tv_type.setText("面授");
                iv_bq.setImageResource(R.mipmap.course_icon_feature);
            }
            // The listener captures this row's data, so a click acts on the course bound at that
            // position.
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing: logged out goes to Act_Login; type 3 opens Act_CourseDetail
                    // whatever the purchase state; otherwise is_buy 1 opens Act_CourseStudy and 0,
                    // 2 or 3 open Act_CourseDetail; any other is_buy value does nothing.
                    if (IsLoginUtil.isLogin()) {
                        if (data.getType() == 3) {
                            Intent intent = new Intent(mContext, Act_CourseDetail.class);
                            intent.putExtra("course_id", data.getCourse_id());
                            mContext.startActivity(intent);
                        } else if (data.getIs_buy() == 1) {
                            Intent intent = new Intent(mContext, Act_CourseStudy.class);
                            intent.putExtra("course_id", data.getCourse_id());
                            mContext.startActivity(intent);
                        } else if (data.getIs_buy() == 0 || data.getIs_buy() == 2 || data.getIs_buy() == 3) {
                            Intent intent = new Intent(mContext, Act_CourseDetail.class);
                            intent.putExtra("course_id", data.getCourse_id());
                            mContext.startActivity(intent);
                        }
                    } else {
                        Act_CourseList.this.startActivity(new Intent(mContext, Act_Login.class));
                    }
                }
            });
        }
    }
}
