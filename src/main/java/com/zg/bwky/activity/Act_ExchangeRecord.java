/*
 * Shows the user's points-redemption records as a paged list with pull-to-refresh and load-more,
 * and lets a record be deleted. getData posts the current page number to ApiUrl.INTEGRALLOG. Page
 * 1 builds a fresh adapter, later pages append to it, and an empty or failed page either steps
 * page back or shows the no-data view. A row's delete button records the row's id and opens a
 * CustomDialog with this activity as listener; its onCancle callback sends the deletion to
 * ApiUrl.INTEGRALLOGSEL, and a successful deletion reloads from page 1.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.ExchangeRecordBean;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomDialog;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_ExchangeRecord extends BaseActivity implements CustomDialog.onItemClickListener {
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.recycle_record)
    RecyclerView mRecycleRecord;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    /**
     * One-based page last requested; loadMore raises it before the request and getData lowers it
     * again when that page brings nothing.
     */
    private int page = 1;
    private CustomDialog deleteDialog;
    /**
     * Holds only the latest list response; the rows themselves live in the adapter.
     */
    private ExchangeRecordBean mResults;
    /**
     * Created by the first page that has data and null until then, in which case later pages are
     * dropped.
     */
    private MyAdapter mMyAdapter;
    /**
     * Position of the row whose delete button was tapped last, passed along with order_id.
     */
    private int clickPosition = -1;
    /**
     * Id of the record chosen for deletion, taken from the last tapped row.
     */
    private String order_id;

    @Override
    public int getLayoutID() {
        return R.layout.act_exchangerecord;
    }

    @Override
    public void initData() {
        // Refresh and load-more from this layout arrive through downOnRefresh and loadMore.
        initRefreshLayout(mSmartlayout, true);
        getData();
        mTvNodata.setText("暂无记录");
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initListener() {

    }

    private void getData() {
        OkHttpUtils.post()
                .url(ApiUrl.INTEGRALLOG)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", "" + page)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_Exchange记录列表", response);
                        mResults = JSON.parseObject(response, ExchangeRecordBean.class);
                        // A non-empty data list on status 200 shows the list; an empty list or any
                        // other status takes the no-more-data path below.
                        if (mResults.getStatus_code() == 200) {
                            if (mResults.getData() != null && mResults.getData().size() > 0) {
                                mSmartlayout.setVisibility(View.VISIBLE);
                                mLlNodata.setVisibility(View.GONE);
                                // Page 1 replaces the adapter, so a refresh drops previously
                                // loaded rows instead of duplicating them.
                                if (page == 1) {
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    mMyAdapter = new MyAdapter(mContext, mResults.getData(), R.layout.recycle_record);
                                    mRecycleRecord.setLayoutManager(manager);
                                    mRecycleRecord.setAdapter(mMyAdapter);
                                } else {
                                    if (mMyAdapter != null) {
                                        mMyAdapter.addData(mResults.getData());
                                        mMyAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Undoing loadMore's increment means the next load asks for the
                                // same page again: with page 3 loaded, loadMore asks for 4, it
                                // comes back empty, and page returns to 3. On page 1 the list is
                                // hidden and the empty view shown.
                                if (page > 1) {
                                    page--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else if (page == 1){
                                    mSmartlayout.setVisibility(View.GONE);
                                    mLlNodata.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-200 status is handled exactly like an empty page.
                            if (page > 1) {
                                page--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else if (page == 1){
                                mSmartlayout.setVisibility(View.GONE);
                                mLlNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    /**
     * Binds each ExchangeRecordBean.DataBean to the recycle_record row layout.
     */
    class MyAdapter extends BaseRecyclerAdapter<ExchangeRecordBean.DataBean> {

        public MyAdapter(Context context, List<ExchangeRecordBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final ExchangeRecordBean.DataBean data, final int position) {
                TextView tv_nameofgoods = holder.getView(R.id.tv_nameofgoods);
                tv_nameofgoods.setText(data.getGift_name());

                TextView tv_daterecord = holder.getView(R.id.tv_daterecord);
                tv_daterecord.setText(data.getCreated_at() + "");

                TextView tv_integral = holder.getView(R.id.tv_integral);
                // Points are shown as spent, e.g. an integral of 50 reads "-50".
                tv_integral.setText("-" + data.getIntegral());

            ImageView item_img = holder.getView(R.id.iv_picture);
            GlideUtils.showUrlNormal(mContext, data.getImage(), item_img, 0);

                TextView tv_deletees = holder.getView(R.id.tv_deletees);
                tv_deletees.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position and id go into activity fields because the dialog callback
                        // receives neither; a later tap overwrites them.
                        clickPosition = position;
                        order_id = String.valueOf(data.getId());
                        showDeleteDialog();
                }
            });

                TextView tv_duihuan = holder.getView(R.id.tv_duihuan);
                tv_duihuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        }
    }

    @Override
    public void downOnRefresh() {
        // Resetting to page 1 makes the response rebuild the adapter.
        page = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // Incremented before the request; getData steps it back if the page is empty or fails.
        page++;
        getData();
    }

    /**
     * 取消
     */
    @Override
    public void onCancle() {
        // This callback dismisses the dialog and then deletes the remembered record, provided a
        // row has been chosen.
        if (deleteDialog != null) {
            deleteDialog.dialogDismiss();
            if (!TextUtils.isEmpty(order_id)) {
                getDataS(order_id, clickPosition);
            }
        }
    }

    /**
     * 确定
     */
    @Override
    public void onOk() {
        // This callback only dismisses the dialog; nothing is deleted.
        if(deleteDialog!=null){
            deleteDialog.dialogDismiss();
        }
    }

    private void showDeleteDialog(){
        // A new dialog is built on every tap, and the field keeps the newest one for the callbacks
        // to dismiss.
        deleteDialog = new CustomDialog(mContext,"删除之后不可找回", "删除", R.color.text_6,"取消");
        deleteDialog.setOnItemClickListener(this);
        deleteDialog.showDialog();
    }

    /**
     * 删除数据
     */
    private void getDataS(String order_id, final int position) {
        // On a 200 status the list reloads from page 1 instead of removing the row locally, so the
        // server's current list is shown afresh; other statuses only show the server's message.
        OkHttpUtils.post()
                .url(ApiUrl.INTEGRALLOGSEL)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("id", order_id+"")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_Exchange记录删除", response);
                        BaseBean mBaseBean = JSON.parseObject(response, BaseBean.class);
                        if (mBaseBean.getStatus_code() == 200) {
                            Toast.makeText(mContext,mBaseBean.getMessage(),Toast.LENGTH_SHORT).show();
                            page = 1;
                            getData();
                        } else {
                            Toast.makeText(mContext,mBaseBean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
