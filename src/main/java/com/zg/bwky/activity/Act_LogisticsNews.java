/*
 * Shows the signed-in user's logistics messages as a paged list, requested with type 7 and the
 * page held in page. Pull-to-refresh resets page to 1 and replaces the adapter, while load-more
 * bumps page and appends. A tap on an unread row sends a type-1 request to the delete endpoint
 * that marks the row read, then opens Act_LogisticsQuery with the row's type_id. A long press
 * opens a confirm dialog and parks push_id and delposition until onOk or onCancle. On confirm, del
 * sends type 2 and drops the row from the adapter.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.zg.bwky.bean.LogisticsNewsBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_LogisticsNews extends BaseActivity implements CustomDialog.onItemClickListener {


    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    /**
     * Page number sent to the server; it starts at 1 and is rolled back by one when a later page
     * comes back empty or fails.
     */
    private int page = 1;
    /**
     * Created on the first filled page and recreated on each later page-1 result, so a refresh
     * replaces the list instead of appending.
     */
    private MyAdapter myAdapter;
    /**
     * push_id and delposition hold the row picked by the last long press until the dialog is
     * answered; delposition is -1 when nothing is picked.
     */
    private String push_id;
    /**
     * A new dialog is built on each long press, with this activity as its listener.
     */
    private CustomDialog dialog;
    private int delposition = -1;

    @Override
    public int getLayoutID() {
        return R.layout.act_common_barsmart;
    }

    @Override
    public void initView() {
        this.setImmBar(true);
        mToolbar.setTitle("物流信息");
        this.initRefreshLayout(mSmartlayout, true);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void downOnRefresh() {
        // Going back to page 1 makes the next result build a new adapter instead of appending.
        page = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // If this page comes back empty, the callback undoes the increment. For example, loading
        // page 3 with no results leaves page at 2, so the next load-more asks for page 3 again.
        page += 1;
        getData();
    }


    /**
     * Posts the user id, the current page and type 7 with the stored bearer token. A non-200
     * status is handled the same way as an empty data list.
     */
    private void getData() {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.NEWSLIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", page + "")
                .addParams("type", "7")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        LogisticsNewsBean logisticsNewsBean = JSON.parseObject(response, LogisticsNewsBean.class);
                        if (logisticsNewsBean.getStatus_code() == 200) {
                            if (logisticsNewsBean.getData() != null && logisticsNewsBean.getData().size() > 0) {
                                mLlNodata.setVisibility(View.GONE);
                                mSmartlayout.setVisibility(View.VISIBLE);
                                // A null adapter also forces a fresh one, so a later page that
                                // arrives before any list was built still gets shown.
                                if (page == 1 || myAdapter == null) {
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    myAdapter = new MyAdapter(mContext, logisticsNewsBean.getData(), R.layout.item_logistics_news);
                                    mRecycleview.setAdapter(myAdapter);
                                } else {
                                    myAdapter.addData(logisticsNewsBean.getData());
                                }
                            } else {
                                // An empty later page only shows a toast, and rows already loaded
                                // stay visible. An empty first page swaps the refresh layout for
                                // the no-data view.
                                if (page > 1) {
                                    page--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else if (page == 1) {
                                    mLlNodata.setVisibility(View.VISIBLE);
                                    mTvNodata.setText("没有物流消息");
                                    mSmartlayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (page > 1) {
                                page--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else if (page == 1) {
                                mSmartlayout.setVisibility(View.GONE);
                                mLlNodata.setVisibility(View.VISIBLE);
                                mTvNodata.setText("没有物流消息");
                            }
                        }
                    }

                });

    }

    @Override
    public void onCancle() {
        // Dismissing clears the parked selection, so a later onOk cannot act on an old row.
        if (dialog != null) {
            dialog.dialogDismiss();
            push_id = "";
            delposition = -1;
        }
    }

    @Override
    public void onOk() {
        if (dialog != null) {
            dialog.dialogDismiss();
            // Type 2 asks the server to delete the parked message; on success del removes the row
            // at delposition.
            del(push_id, delposition, 2);

        }
    }


    /**
     * Binds each message row. The click and long-click handlers keep the row's position as it was
     * at bind time, and del uses that position as an index into the adapter's data.
     */
    private class MyAdapter extends BaseRecyclerAdapter<LogisticsNewsBean.DataBean> {

        public MyAdapter(Context context, List<LogisticsNewsBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, LogisticsNewsBean.DataBean bean, int position) {
            ImageView iv_new = holder.getView(R.id.iv_new);
            // The time text is set only for a positive created_at, formatted with a year/month/day
            // pattern.
            if (bean.getCreated_at() > 0) {
                holder.setText(R.id.tv_time, DensityUtil.getTime(bean.getCreated_at(), "yyyy/MM/dd"));
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                holder.setText(R.id.tv_title, bean.getTitle());
            } else {
                holder.setText(R.id.tv_title, "");
            }
            if (!TextUtils.isEmpty(bean.getContent())) {
                holder.setText(R.id.tv_content, bean.getContent());
            } else {
                holder.setText(R.id.tv_content, "");
            }
            if (!TextUtils.isEmpty(bean.getType_id())) {
                holder.setText(R.id.tv_ordernum, "快递单号：" + bean.getType_id());
            } else {
                holder.setText(R.id.tv_ordernum, "");
            }
            // Only an is_read of "1" hides the unread marker; any other value shows it.
            if (bean.getIs_read().equals("1")) {
                iv_new.setVisibility(View.GONE);
            } else {
                iv_new.setVisibility(View.VISIBLE);
            }
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The read request goes out only for unread rows; the detail screen opens
                    // whether or not the row was read.
                    if (bean.getIs_read().equals("0")) {
                        del(bean.getPush_id(), position, 1);
                    }
                    Intent intent = new Intent(mContext, Act_LogisticsQuery.class);
                    intent.putExtra("express_code", bean.getType_id());
                    startActivity(intent);
                }
            });
            holder.setOnLongClickListener(R.id.ll_item, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so it does not also fire the row's
                    // click handler.
                    dialog = new CustomDialog(mContext, "是否删除此条消息", "取消", R.color.text_6, "确定");
                    dialog.setOnItemClickListener(Act_LogisticsNews.this);
                    dialog.showDialog();
                    push_id = bean.getPush_id();
                    delposition = position;
                    return true;
                }
            });

        }

    }

    /**
     * Sends push_id, user id and type to the delete endpoint. Type 1 marks the message read and
     * type 2 deletes it. On success the local list is updated to match and a "newsDel"
     * MessageEvent is posted on the default EventBus for any subscriber. On failure only the
     * server's message is shown.
     */
    private void del(String push_id, final int position, final int type) {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.NOSYSTEMNEWSDEL)
                .addParams("push_id", push_id)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", type + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        if (baseBean.getStatus_code() == 200) {
                            if (type == 2) {
                                if (myAdapter != null && myAdapter.getAllData() != null && myAdapter.getAllData().size() > 0) {
                                    myAdapter.removeData(position);
                                    // When the last row is removed, the screen switches to the
                                    // no-data view, just as an empty first page does.
                                    if (myAdapter.getAllData().size() == 0) {
                                        mLlNodata.setVisibility(View.VISIBLE);
                                        mTvNodata.setText("没有物流消息");
                                        mSmartlayout.setVisibility(View.GONE);
                                    }
                                }
                            } else if (type == 1) {
                                if (myAdapter != null && myAdapter.getAllData() != null && myAdapter.getAllData().size() > 0) {
                                    if (myAdapter != null && myAdapter.getAllData() != null && myAdapter.getAllData().size() > 0) {
                                        // Only the flag is changed locally, and a full refresh of
                                        // the adapter hides the unread marker.
                                        myAdapter.getAllData().get(position).setIs_read("1");
                                        myAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            EventBus.getDefault().post(new MessageEvent("newsDel", ""));

                        } else {
                            ToastUtil.showShortToast(mContext, baseBean.getMessage());
                        }
                    }
                });

    }
}
