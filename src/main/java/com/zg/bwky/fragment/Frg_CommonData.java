/*
 * Shows the shared-resource categories. initData posts the stored user id to the common resource
 * endpoint once and parses the reply with fastjson. On status 200 with a non-empty list it
 * installs an anonymous adapter that shows each category's name and short text, and tapping a row
 * opens Act_DataDownLoad2 for that category. There is no refresh or paging, so the list loads once
 * per initData call.
 */
package com.zg.bwky.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * @描述: 公共资料
 */
public class Frg_CommonData extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;



    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.common_recycleview;
    }


    private void getData() {
        OkHttpUtils.post().url(ApiUrl.COMMONRESOURSE)
                .addParams("user_id", SPhelper.getString("userid"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // An empty body is ignored without a toast; a non-empty one is parsed, and any
                // status other than 200 shows the server message.
                if (!TextUtils.isEmpty(s)) {
                    ResourseBean resourseBean = JSON.parseObject(s, ResourseBean.class);
                    if (resourseBean.getStatus_code() == 200) {
                        // A missing or empty list leaves the RecyclerView without an adapter, so
                        // nothing is shown.
                        if (resourseBean.getData() != null && resourseBean.getData().size() > 0) {
                            mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                            mRecycleview.setAdapter(new BaseRecyclerAdapter<ResourseBean.DataBean>(mContext, resourseBean.getData(), R.layout.item_resourse) {
                                @Override
                                protected void bindData(CommonViewHolder holder, final ResourseBean.DataBean data, int position) {
                                    // Empty values are written as "" so a reused row does not keep
                                    // the previous category's text.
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
                                        public void onClick(View v) {
                                            // Passes the name as the title, the cate_id, a fixed
                                            // type of 1 and the whole bean; putExtra accepts the
                                            // bean only if it is Serializable or Parcelable.
                                            Intent intent = new Intent(mContext, Act_DataDownLoad2.class);
                                            intent.putExtra("titleName", data.getName());
                                            intent.putExtra("cate_id", data.getCate_id());
                                            intent.putExtra("type", 1);
                                            intent.putExtra("folderBean", data);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, resourseBean.getMessage());
                    }
                }
            }
        });
    }

}
