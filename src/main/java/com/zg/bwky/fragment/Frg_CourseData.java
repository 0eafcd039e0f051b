/*
 * Lists a course's resource folders of one type and opens a download screen for the tapped folder.
 * type, course_id and isBuy come from the three-argument constructor, which keeps them in both
 * fields and arguments. onCreate reads them back from the arguments, and initData then sends them
 * in the request. A 200 reply with rows fills a new adapter; other replies show a "no course
 * material yet" placeholder.
 */
package com.zg.bwky.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_DataDownLoad2;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.ResourseBean;
import com.zg.bwky.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

public class Frg_CourseData extends BaseFragment {


    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    /**
     * Resource type sent to the server as text.
     */
    private int type;
    private String course_id;
    /**
     * Not part of the request; only passed on unchanged to the download screen.
     */
    private boolean isBuy;

    /**
     * Used when the system re-creates the fragment; the fields are then filled from arguments in
     * onCreate.
     */
    public Frg_CourseData() {
    }

    public Frg_CourseData(int type, String id,boolean isBuy) {
        this.type = type;
        this.course_id = id;
        this.isBuy = isBuy;
        // Kept as arguments too: a fragment that the system re-creates comes back through the
        // empty constructor, and onCreate takes them from there.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("course_id", course_id);
        args.putBoolean("isBuy", isBuy);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only for an instance built through the empty constructor without
        // setArguments, which leaves the fields at 0, null and false.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            course_id = getArguments().getString("course_id");
            isBuy = getArguments().getBoolean("isBuy");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_coursedata;
    }

    @Override
    public void initData() {
        // Sent once per initData; nothing here reloads the list afterwards.
        getData(type, course_id);
    }

    @Override
    public void initListener() {

    }

    private void getData(int type, String course_id) {
        // Posts the stored user id, the type and the course id.
        OkHttpUtils
                .post()
                .url(ApiUrl.COURSERESOURSE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", type + "")
                .addParams("course_id", course_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        // An empty body runs neither branch and leaves the views as laid out.
                        if (!TextUtils.isEmpty(s)) {
                            ResourseBean bean = JSON.parseObject(s, ResourseBean.class);
                            if (bean.getStatus_code() == 200) {
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    mLlNodata.setVisibility(View.GONE);
                                    mRecycleview.setVisibility(View.VISIBLE);
                                    // Each reply gets a fresh layout manager and an anonymous
                                    // adapter whose rows are built by bindData.
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    mRecycleview.setAdapter(new BaseRecyclerAdapter<ResourseBean.DataBean>(mContext, bean.getData(), R.layout.item_resourse) {
                                        @Override
                                        protected void bindData(CommonViewHolder holder, ResourseBean.DataBean data, int position) {
                                            // Empty name or summary is set as blank text so a
                                            // recycled row does not keep another item's text.
                                            if (!TextUtils.isEmpty(data.getName())) {
                                                holder.setText(R.id.tv_name, data.getName());
                                            } else {
                                                holder.setText(R.id.tv_name, "");
                                            }
                                            if (!TextUtils.isEmpty(data.getSmalltext())) {
                                                holder.setText(R.id.tv_small_text, data.getSmalltext());
                                            } else {
                                                holder.setText(R.id.tv_small_text, "");
                                            }
                                            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // type is always 2 here, whatever type this fragment
                                                    // was given.
                                                    Intent intent = new Intent(mContext, Act_DataDownLoad2.class);
                                                    intent.putExtra("titleName", data.getName());
                                                    intent.putExtra("cate_id", data.getCate_id());
                                                    intent.putExtra("type", 2);
                                                    intent.putExtra("isBuy",isBuy);
                                                    // putExtra only takes this bean because
                                                    // ResourseBean.DataBean is Serializable or
                                                    // Parcelable.
                                                    intent.putExtra("folderBean",data);
                                                    Frg_CourseData.this.startActivity(intent);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    mLlNodata.setVisibility(View.VISIBLE);
                                    mTvNodata.setText("还没有课程资料");
                                    mRecycleview.setVisibility(View.GONE);
                                }
                            } else {
                                mLlNodata.setVisibility(View.VISIBLE);
                                mTvNodata.setText("还没有课程资料");
                                mRecycleview.setVisibility(View.GONE);
                            }

                        }

                    }
                });
    }
}
