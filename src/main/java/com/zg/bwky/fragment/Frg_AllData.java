/*
 * Fragment that posts the stored user id and a course id to ApiUrl.ALLRESOURSE, parses the reply
 * into ResourseBean and shows one row per item in a vertical RecyclerView. Tapping a row opens
 * Act_DataDownLoad2 with that item and the fragment's isBuy flag. course_id and isBuy come from
 * the two-argument constructor or, after re-creation, from the arguments bundle read in onCreate.
 * initData starts the request.
 */
package com.zg.bwky.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

//资料
public class Frg_AllData extends BaseFragment {
    /**
     * Filled in by Frg_AllData_ViewBinding and cleared again on unbind.
     */
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    private String course_id;
    private boolean isBuy;
    public Frg_AllData() {
    }

    public Frg_AllData(String course_id, boolean isBuy) {
        this.course_id = course_id;
        this.isBuy = isBuy;
        // Kept as arguments too: a fragment that the system re-creates comes back through the
        // empty constructor, and onCreate takes them from there.
        Bundle args = new Bundle();
        args.putString("course_id", course_id);
        args.putBoolean("isBuy", isBuy);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when the empty constructor is used directly, course_id
        // stays null and isBuy stays false.
        if (getArguments() != null) {
            course_id = getArguments().getString("course_id");
            isBuy = getArguments().getBoolean("isBuy");
        }
    }
    @Override
    public void initData() {
        getData(course_id);
    }

    private void getData(String course_id) {
        // The user id is read from SPhelper under the key "userid".
        OkHttpUtils.post().url(ApiUrl.ALLRESOURSE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("course_id", course_id)
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String result) {
                Log.d("Frg_AllData", result);
                // An empty reply is dropped without any message, and the list is left as it was.
                if (!TextUtils.isEmpty(result)){
                    ResourseBean bean = JSON.parseObject(result, ResourseBean.class);
                    // Only status 200 fills the list; any other code shows the server's message as
                    // a short toast.
                    if (bean.getStatus_code() == 200) {
                        // A 200 reply with null or empty data sets no adapter, so the list stays
                        // as it was.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // The layout manager and adapter are built anew on each successful
                            // reply, replacing any earlier ones.
                            mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                            mRecycleview.setAdapter(new BaseRecyclerAdapter<ResourseBean.DataBean>(mContext,bean.getData(),R.layout.item_resourse) {
                                @Override
                                protected void bindData(CommonViewHolder holder, final ResourseBean.DataBean data, int position) {
                                    // An empty name or small text is shown blank.
                                    if (!TextUtils.isEmpty(data.getName())){
                                        holder.setText(R.id.tv_name,data.getName());
                                    }else{
                                        holder.setText(R.id.tv_name, "");
                                    }
                                    if (!TextUtils.isEmpty(data.getSmalltext())){
                                        holder.setText(R.id.tv_small_text,data.getSmalltext());
                                    }else{
                                        holder.setText(R.id.tv_small_text, "");
                                    }
                                    // The listener goes on R.id.ll_item, so the item layout must
                                    // contain that view.
                                    holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, Act_DataDownLoad2.class);
                                            intent.putExtra("titleName",data.getName());
                                            intent.putExtra("cate_id",data.getCate_id());
                                            // isBuy is read from the fragment field when the row
                                            // is tapped, not when it is bound.
                                            intent.putExtra("isBuy",isBuy);
                                            // Passing the whole item as an extra requires
                                            // ResourseBean.DataBean to be Parcelable or
                                            // Serializable.
                                            intent.putExtra("folderBean",data);
                                            intent.putExtra("type",data.getType());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }
                    } else
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        // This layout must hold a RecyclerView with id recycleview, because the view binding looks
        // it up as a required view.
        return R.layout.common_recycleview;
    }

    @Override
    public void initListener() {

    }

}
