package com.zg.bwky.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.MainActivity;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.CoinsTaskBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

public class Act_TaskList extends BaseActivity implements CustomDialog.onItemClickListener{

    /**
     * Outer list of task groups; its layout manager and adapter are replaced on every successful
     * load.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.act_tasklist;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; a denial or an empty result array gets a toast asking
        // the user to enable the permission, and nothing is retried.
        if (requestCode == 1){
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(mContext, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sharing SDK needs the result of the screen it launched; without this forward its
        // share callbacks would not complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * MyCallback hands the response body to paseData; the token and userid values are the ones
     * Act_ThirdBindTel stores after binding.
     */
    private void getData(){
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.NURSECOUPONSGET)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        CoinsTaskBean bean = JSONObject.parseObject(result, CoinsTaskBean.class);
                        if (bean.getStatus_code() == 200){
                            // A 200 reply with null or empty data leaves the previously set
                            // adapter untouched, so the earlier list keeps showing.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(new BaseRecyclerAdapter<CoinsTaskBean.DataBean>(mContext, bean.getData(), R.layout.item_coinstasklist1) {
                                    @Override
                                    protected void bindData(CommonViewHolder holder, CoinsTaskBean.DataBean data, int position) {
                                        // Rows are recycled, so an empty title is set to blank
                                        // explicitly; otherwise a reused row would keep another
                                        // group's title.
                                        if (!TextUtils.isEmpty(data.getTitle())) {
                                            holder.setText(R.id.tv_title, data.getTitle());
                                        } else {
                                            holder.setText(R.id.tv_title, "");
                                        }
                                        // Each group row gets a fresh nested adapter at bind time;
                                        // a group with no tasks skips this and its inner list is
                                        // not reassigned.
                                        if (data.getTask() != null && data.getTask().size() > 0) {
                                            RecyclerView mRecyclerView2 = (RecyclerView) holder.getView(R.id.recyclerView);
                                            mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
                                            mRecyclerView2.setAdapter(new BaseRecyclerAdapter<CoinsTaskBean.DataBean.TaskBean>(mContext, data.getTask(), R.layout.item_coinstasklist2) {
                                                @Override
                                                protected void bindData(CommonViewHolder holder1, final CoinsTaskBean.DataBean.TaskBean data1, int position1) {
                                                    if (!TextUtils.isEmpty(data1.getTitle())) {
                                                        holder1.setText(R.id.tv_name, data1.getTitle());
                                                    } else {
                                                        holder1.setText(R.id.tv_name, "");
                                                    }
                                                    if (!TextUtils.isEmpty(data1.getSub_title())) {
                                                        holder1.setText(R.id.tv_smallname, data1.getSub_title());
                                                    } else {
                                                        holder1.setText(R.id.tv_smallname, "");
                                                    }

                                                    // 0 未完成，1 完成未领取，2已完成且领取了
                                                    TextView tv_go = (TextView) holder1.getView(R.id.tv_go);
                                                    if (!TextUtils.isEmpty(data1.getMenu_name())) {
                                                        tv_go.setText(data1.getMenu_name());
                                                    } else {
                                                        tv_go.setText("");
                                                    }
                                                    if (data1.getStatus() == 0) {
                                                        tv_go.setBackgroundResource(R.drawable.border_maincolor_shape13);
                                                        tv_go.setTextColor(getResources().getColor(R.color.main_color));
                                                    } else if (data1.getStatus() == 1) {
                                                        tv_go.setBackgroundResource(R.drawable.coinstask_get);
                                                        tv_go.setTextColor(getResources().getColor(R.color.white));
                                                    } else if (data1.getStatus() == 2) {
                                                        tv_go.setBackgroundResource(R.drawable.coinstask_done);
                                                        tv_go.setTextColor(getResources().getColor(R.color.white));
                                                    }
                                                    // The listener reads data1's status at tap time: 0
                                                    // routes to the task, 1 claims the reward by the
                                                    // task's type, and 2 or any other value does
                                                    // nothing.
                                                    tv_go.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (data1.getStatus() == 0) {
                                                                todoTask(data1.getType());
                                                            } else if (data1.getStatus() == 1) {
                                                                getPostData(data1.getType());
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Latest info dialog, kept so onCancle and onOk can dismiss it; each informational task
     * replaces it with a new one.
     */
    private CustomDialog backDialog;

    /**
     * Maps a task type to the screen where it can be done; a null, empty or unlisted type does
     * nothing. The three profile tasks share the user-info screen, while share and comment tasks
     * only show a dialog explaining how they are completed.
     */
    private void todoTask(String type){
        if (!TextUtils.isEmpty(type)){
            switch (type){
                case "first_login":

                    startActivity(new Intent(mContext, Act_Login.class));

                    break;

                case "touxiang":
                case "first_edit_nick":
                case "first_edit_school":
                    startActivity(new Intent(mContext, Act_UserInfo.class));

                    break;

                case "first_share_wx":
                    backDialog = new CustomDialog(mContext, "分享课程或者咨询任意一项即可完成任务", "取消", "确定");
                    backDialog.setOnItemClickListener(this);
                    backDialog.showDialog();

                    break;

                case "first_share_qq":
                case "first_share_friend":
                    backDialog = new CustomDialog(mContext, "分享课程或者资讯任意一项即可完成任务", "取消", "确定");
                    backDialog.setOnItemClickListener(this);
                    backDialog.showDialog();

                    break;

                case "day_sign":
                    startActivity(new Intent(mContext, Act_Sign.class));

                    break;

                case "get_comment":
                     backDialog = new CustomDialog(mContext, "有动态被评论时即可完成任务", "取消", "确定");
                    backDialog.setOnItemClickListener(this);
                    backDialog.showDialog();

                    break;

                case "send_circle":
                    // Tab-based tasks open MainActivity with a toTab extra naming the section:
                    // circle list for posting, circle article for sharing an article, course list
                    // for sharing a course.
                    Intent intent2 = new Intent(mContext, MainActivity.class);
                    intent2.putExtra("toTab", "toCircleList");
                    startActivity(intent2);

                    break;

                case "share_article":
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("toTab", "toCircleArticle");
                    startActivity(intent);

                    break;

                case "share_course":
                    Intent intent1 = new Intent(mContext, MainActivity.class);
                    intent1.putExtra("toTab", "toCourseList");
                    startActivity(intent1);

                    break;
            }
        }
    }

    /**
     * Claims a finished task's reward by posting its type with user_id. On 200 the list is
     * reloaded so the task shows as claimed and a coinsLoges MessageEvent goes to the default
     * EventBus for any subscribers; otherwise the server message is toasted.
     */
    private void getPostData(String type){
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.RECEIVECOUPONS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", type)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        BaseBean bean = JSONObject.parseObject(result, BaseBean.class);
                        if (bean.getStatus_code() == 200){
                            getData();
                            EventBus.getDefault().post(new MessageEvent("coinsLoges", ""));
                        }else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onCancle() {
        if (backDialog != null)
            backDialog.dialogDismiss();
    }

    @Override
    public void onOk() {
        if (backDialog != null)
            backDialog.dialogDismiss();
    }
}
