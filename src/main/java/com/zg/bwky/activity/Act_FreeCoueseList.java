/*
 * Shows a list of free courses passed in as a JSON array in the "jsonStr" intent extra. Each row
 * shows the name, participant count, price and image. Tapping a row opens the course study screen
 * with the course id if the user is logged in, otherwise the login screen. A missing or empty
 * extra, or an empty array, leaves the list with no layout manager or adapter, so nothing is
 * shown.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.bean.CourseListBean;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.IsLoginUtil;

import java.util.List;

/*免费课程列表*/
public class Act_FreeCoueseList extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // Data arrives only through the intent; this screen makes no network request of its own.
        String jsons = getIntent().getStringExtra("jsonStr");
        if (!TextUtils.isEmpty(jsons)) {
            List<CourseListBean.DataBean.FreeBean> lists = JSON.parseArray(jsons, CourseListBean.DataBean.FreeBean.class);

            if (lists != null && lists.size() > 0) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BaseRecyclerAdapter<CourseListBean.DataBean.FreeBean> adapter = new BaseRecyclerAdapter<CourseListBean.DataBean.FreeBean>(mContext, lists, R.layout.item_freecourse) {
                    @Override
                    protected void bindData(CommonViewHolder holder, CourseListBean.DataBean.FreeBean data, int position) {
                        if (data != null) {
                            // The title is set only for a non-empty name; otherwise the holder's
                            // text is cleared.
                            if (!TextUtils.isEmpty(data.getName())) {
                                holder.setText(R.id.tv_title,data.getName());
                            }else{
                                holder.setText(R.id.tv_title,"");
                            }
                            // The sale count is concatenated directly, so 120 gives "120人已参与".
                            holder.setText(R.id.tv_persion,data.getSale_num()+"人已参与");
                            // Prices above zero show with a yuan sign, so "9.90" becomes "￥9.90",
                            // while "0" or "0.00" shows 免费. An empty price sets nothing on
                            // tv_price.
                            if (!TextUtils.isEmpty(data.getPrice())) {
                                if (Float.parseFloat(data.getPrice())>0) {
                                    holder.setText(R.id.tv_price,"￥"+data.getPrice());
                                }else{
                                    holder.setText(R.id.tv_price,"免费");
                                }
                            }
                            // The image is loaded only when a URL is present; the URL and iv_img
                            // are handed to GlideUtils.showCornerdp5.
                            if (!TextUtils.isEmpty(data.getPic())) {
                                ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                                GlideUtils.showCornerdp5(mContext,data.getPic(),imageView);
                            }

                            // The listener is set on each bind so it captures that row's data.
                            // Login is checked when the row is tapped, not when it is bound.
                            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (IsLoginUtil.isLogin()) {
                                        Intent intent = new Intent(mContext,Act_FreeCourseStudy.class);
                                        intent.putExtra("course_id",data.getCourse_id());
                                        mContext.startActivity(intent);
                                    }else{
                                        // A user who is not logged in goes to Act_Login, and the
                                        // chosen course id is not passed along.
                                        startActivity(new Intent(mContext,Act_Login.class));
                                    }
                                }
                            });
                        }
                    }
                };

                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_freecoueselist;
    }

    @Override
    public void initListener() {

    }
}
