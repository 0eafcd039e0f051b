/*
 * Lists the signed-in user's orders one server page at a time. Each row's status label and action
 * buttons come from its numeric status, and rows are updated after later actions without
 * reloading. getData posts the token, user id and page number, then either builds a new adapter or
 * appends to the current one; refresh and load-more only change page before calling it. Row
 * buttons save order_id and clickPosition and open a confirmation dialog. Its answer arrives in
 * onCancle or onOk, which send delete, cancel or confirm requests with those two saved values.
 * Status changes posted on the EventBus as MessageEvent are applied to the row at the position the
 * event carries.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.OrderBean;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the listener of every CustomDialog it shows, so all dialog answers come back
 * through onCancle and onOk below.
 */
public class Act_Orders extends BaseActivity implements CustomDialog.onItemClickListener {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;

    /**
     * 1-based page number sent with each list request. loadMore raises it before the request, and
     * the response handler lowers it again when that page comes back empty.
     */
    private int page = 1;
    private MyAdapter adapter;
    /**
     * Order id of the row whose button was tapped last. It is saved before a dialog opens because
     * the dialog's answer arrives later in onCancle or onOk, which read it.
     */
    private String order_id;
    /**
     * Adapter position saved together with order_id, so a successful request changes the right
     * row. It stays -1 until a row button that opens a dialog is tapped.
     */
    private int clickPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields by looking up their views by id. Code that touches those
        // fields needs this binding to have run first.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutID() {
        return R.layout.act_orders;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        // First load; page is still 1 here, so the response builds a fresh adapter.
        getData();

    }

    @Override
    public void initListener() {
        // Subscribes MessageEvent to the default bus. onDestroy unregisters it, so events are only
        // received while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void downOnRefresh() {
        // Going back to page 1 makes the response handler replace the adapter rather than append.
        // For example, after loading pages 1 to 3, a refresh shows only page 1's rows.
        page = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // Asks for the next page. If that page has no rows, the handler lowers page again, so a
        // later load-more asks for the same number.
        page += 1;
        getData();
    }

    private void getData() {
        // Authenticated POST with the stored token as a Bearer header. The response body reaches
        // paseData, which picks list, append or empty-state from status_code, the data size and
        // page.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERLIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", page + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String decode) {
                        Log.d("Act_OrdersES", decode);
                        OrderBean bean = JSON.parseObject(decode, OrderBean.class);
                        // A status other than 200 hides the list and shows the no-order text,
                        // whatever page was asked for.
                        if (bean.getStatus_code() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                mSmartlayout.setVisibility(View.VISIBLE);
                                mLlNodata.setVisibility(View.GONE);
                                // A new adapter is built for page 1, or when none exists yet; this
                                // drops any earlier rows. For later pages the rows are appended to
                                // the current adapter.
                                if (page == 1 || adapter == null) {
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapter = new MyAdapter(mContext, bean.getData(), R.layout.item_order);
                                    mRecycleview.setAdapter(adapter);
                                } else {
                                    adapter.addData(bean.getData());
                                }
                            } else {
                                // An empty first page shows the no-order view. An empty later page
                                // keeps the list and steps page back, so page 4 returning nothing
                                // leaves page at 3.
                                if (page == 1) {
                                    mSmartlayout.setVisibility(View.GONE);
                                    mLlNodata.setVisibility(View.VISIBLE);
                                    mTvNodata.setText("暂无订单");
                                } else {
                                    page--;
                                }
                            }
                        } else {
                            mSmartlayout.setVisibility(View.GONE);
                            mLlNodata.setVisibility(View.VISIBLE);
                            mTvNodata.setText("暂无订单");
                        }
                    }
                });
    }


    /**
     * Binds one order per item_order row. Click handlers close over the row's DataBean and
     * position, and write order_id and clickPosition on the activity.
     */
    private class MyAdapter extends BaseRecyclerAdapter<OrderBean.DataBean> {
        public MyAdapter(Context context, List<OrderBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final OrderBean.DataBean data, int position) {
            // Held directly because its text color is set through the TextView itself, not through
            // a holder helper.
            TextView tv_options2 = holder.getView(R.id.tv_options2);
            // Empty fields are set to an empty string rather than skipped, so a reused row view
            // does not keep the previous order's text.
            if (!TextUtils.isEmpty(data.getOrder_sn())) {
                holder.setText(R.id.tv_order_num, "订单号：" + data.getOrder_sn());
            } else {
                holder.setText(R.id.tv_order_num, "");
            }
            if (!TextUtils.isEmpty(data.getGoods_name())) {
                holder.setText(R.id.tv_order_title, data.getGoods_name());
            } else {
                holder.setText(R.id.tv_order_title, "");
            }
            if (!TextUtils.isEmpty(data.getBq())) {
                holder.setText(R.id.tv_order_bq, data.getBq());
            } else {
                holder.setText(R.id.tv_order_bq, "");
            }
            if (!TextUtils.isEmpty(data.getPay_price())) {
                holder.setText(R.id.tv_order_price, "￥" + data.getPay_price());
            } else {
                holder.setText(R.id.tv_order_price, "");
            }
            // Status 1 shows two buttons (cancel, continue paying) and status 4 shows two
            // (logistics, confirm receipt). Statuses 2, 5, 6, 7 and 8 hide the first button and
            // keep only the second. A status outside these values changes nothing, so the row
            // keeps whatever its view showed before.
            if (data.getStatus() == 1) {
                holder.setText(R.id.tv_order_status, "未支付");
                holder.setViewVisibility(R.id.ll_options1, View.VISIBLE);
                holder.setImageResource(R.id.iv_options1, R.mipmap.order_icon_cancel);
                holder.setText(R.id.tv_options1, "取消订单");
                // Only status 1 uses the pink border and main text color. The other branches set
                // the grey border and text_3 color back, because a reused view may still carry the
                // status-1 styling.
                holder.setBackResource(R.id.ll_options2, R.drawable.border_pink1_shape5);
                holder.setImageResource(R.id.iv_options2, R.mipmap.order_icon_pay);
                tv_options2.setTextColor(mContext.getResources().getColor(R.color.main_color));
                holder.setText(R.id.tv_options2, "继续支付");
            } else if (data.getStatus() == 2) {
                holder.setText(R.id.tv_order_status, "已付款");
                holder.setViewVisibility(R.id.ll_options1, View.GONE);
                holder.setImageResource(R.id.iv_options2, R.mipmap.order_icon_send);
                tv_options2.setTextColor(mContext.getResources().getColor(R.color.text_3));
                holder.setBackResource(R.id.ll_options2, R.drawable.border_text9_shape5);
                holder.setText(R.id.tv_options2, "提醒发货");
            } else if (data.getStatus() == 4) {
                holder.setText(R.id.tv_order_status, "已付款");
                holder.setViewVisibility(R.id.ll_options1, View.VISIBLE);
                holder.setImageResource(R.id.iv_options1, R.mipmap.order_icon_logistics);
                holder.setText(R.id.tv_options1, "查看物流");
                holder.setImageResource(R.id.iv_options2, R.mipmap.order_icon_sure);
                tv_options2.setTextColor(mContext.getResources().getColor(R.color.text_3));
                holder.setBackResource(R.id.ll_options2, R.drawable.border_text9_shape5);
                holder.setText(R.id.tv_options2, "确认收货");
            } else if (data.getStatus() == 5 || data.getStatus() == 6) {
                holder.setText(R.id.tv_order_status, "交易完成");
                holder.setViewVisibility(R.id.ll_options1, View.GONE);
                holder.setImageResource(R.id.iv_options2, R.mipmap.order_icon_cancel);
                tv_options2.setTextColor(mContext.getResources().getColor(R.color.text_3));
                holder.setBackResource(R.id.ll_options2, R.drawable.border_text9_shape5);
                holder.setText(R.id.tv_options2, "删除订单");
            } else if (data.getStatus() == 7) {
                holder.setText(R.id.tv_order_status, "已失效");
                holder.setViewVisibility(R.id.ll_options1, View.GONE);
                holder.setImageResource(R.id.iv_options2, R.mipmap.order_icon_cancel);
                tv_options2.setTextColor(mContext.getResources().getColor(R.color.text_3));
                holder.setBackResource(R.id.ll_options2, R.drawable.border_text9_shape5);
                holder.setText(R.id.tv_options2, "删除订单");
            } else if (data.getStatus() == 8) {
                holder.setText(R.id.tv_order_status, "已取消");
                holder.setViewVisibility(R.id.ll_options1, View.GONE);
                holder.setImageResource(R.id.iv_options2, R.mipmap.order_icon_cancel);
                tv_options2.setTextColor(mContext.getResources().getColor(R.color.text_3));
                holder.setBackResource(R.id.ll_options2, R.drawable.border_text9_shape5);
                holder.setText(R.id.tv_options2, "删除订单");
            }

            // Tapping the row opens the order detail only when course_id is non-empty. The adapter
            // position goes along as a string extra beside the order id.
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getCourse_id())) {
                        Intent intent = new Intent(mContext, Act_OrderDetail.class);
                        intent.putExtra("order_id", data.getOrder_id());
                        intent.putExtra("position", String.valueOf(position));
                        startActivity(intent);
                    }
                }
            });
            // The second button acts by status. Status 1 opens the detail page, and 2 sends a
            // shipping reminder straight away. Status 4 asks to confirm receipt, and 5 to 8 ask to
            // delete; both of these save the row first and open a dialog.
            holder.setOnClickListener(R.id.ll_options2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getStatus() == 1) {
                        Intent intent = new Intent(mContext, Act_OrderDetail.class);
                        intent.putExtra("order_id", data.getOrder_id());
                        intent.putExtra("position", String.valueOf(position));
                        startActivity(intent);
                    } else if (data.getStatus() == 2) {
                        remind(data.getOrder_id());
                    } else if (data.getStatus() == 4) {
                        // Saved before the dialog opens, because onOk only learns which order to
                        // confirm from these two fields.
                        order_id = data.getOrder_id();
                        clickPosition = position;
                        showSureDialog();
                    } else if (data.getStatus() == 5 || data.getStatus() == 6 || data.getStatus() == 7 || data.getStatus() == 8) {
                        order_id = data.getOrder_id();
                        clickPosition = position;
                        showDeleteDialog();
                    }
                }
            });
            // The first button is only visible for statuses 1 and 4. Status 1 asks to cancel
            // through a dialog, and status 4 opens logistics tracking with the invoice number as
            // express_code.
            holder.setOnClickListener(R.id.ll_options1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getStatus() == 1) {
                        order_id = data.getOrder_id();
                        clickPosition = position;
                        showCancelDialog();
                    } else if (data.getStatus() == 4) {
                        Intent intent = new Intent(mContext, Act_LogisticsQuery.class);
                        intent.putExtra("express_code", data.getInvoice_no());
                        startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * Runs on the main thread. The event's option must be a decimal integer string, which is read
     * as an adapter position. orderdel removes that row; ordercancel, orderconfirm and orderpay
     * set its status to 8, 6 and 2, so the row is bound again with that status's label and
     * buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        //刷新
        if (event.getName().equals("orderdel")) {
            if (!TextUtils.isEmpty(event.getOption())) {
                Integer position = Integer.parseInt(event.getOption());
                // Acts only when an adapter exists and holds at least one row. A bad position is
                // not checked here.
                if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                    adapter.removeData(position);
                }
            }
        }
        if (event.getName().equals("ordercancel")) {
            if (!TextUtils.isEmpty(event.getOption())) {
                Integer position = Integer.parseInt(event.getOption());
                if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                    // Changing the bean and calling notifyDataSetChanged rebinds the rows, so a
                    // cancelled order at once shows the cancelled label and a single delete
                    // button, without a reload.
                    adapter.getAllData().get(position).setStatus(8);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (event.getName().equals("orderconfirm")) {
            if (!TextUtils.isEmpty(event.getOption())) {
                Integer position = Integer.parseInt(event.getOption());
                if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                    adapter.getAllData().get(position).setStatus(6);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (event.getName().equals("orderpay")) {
            if (!TextUtils.isEmpty(event.getOption())) {
                Integer position = Integer.parseInt(event.getOption());
                if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                    adapter.getAllData().get(position).setStatus(2);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * type selects what a success does locally: 1 removes the row at position, and 2 marks it
     * cancelled (status 8). The server message is shown as a toast whatever the status code.
     */
    private void delete(String order_id, int type, int position) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERDELETE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("order_id", order_id)
                .addParams("type", "" + type)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String decode) {
                        // The toast comes before the status check, so failure messages are shown
                        // too, while the list changes only on status_code 200.
                        BaseBean bean = JSON.parseObject(decode, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            if (type == 1) {
                                if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                                    adapter.removeData(position);
                                }
                            } else if (type == 2) {
                                if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                                    adapter.getAllData().get(position).setStatus(8);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                });
    }

    /**
     * On success the order at position becomes status 6, which binds as a completed order with a
     * delete button.
     */
    private void confirm(String order_id, int position) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERCONFIRM)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("order_id", order_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String decode) {
                        BaseBean bean = JSON.parseObject(decode, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                                adapter.getAllData().get(position).setStatus(6);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    /**
     * Only reports the server's message. The row and its status are left as they are.
     */
    private void remind(String order_id) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERREMIND)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("order_id", order_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String decode) {
                        BaseBean bean = JSON.parseObject(decode, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                    }
                });
    }

    /**
     * Whichever of these is non-null tells onCancle and onOk which dialog the answer belongs to.
     * Each show method below overwrites only its own field.
     */
    private CustomDialog sureDialog;  //收货弹窗
    private CustomDialog cancelDialog; //取消弹窗
    private CustomDialog deleteDialog; //删除弹窗

    private void showSureDialog() {
        // Receipt confirmation for status 4. onOk sends confirm for the saved order, and onCancle
        // only closes it.
        sureDialog = new CustomDialog(mContext, "你是否收到该订单商品？", "未收货", "已收货");
        sureDialog.setOnItemClickListener(Act_Orders.this);
        sureDialog.showDialog();
    }

    private void showCancelDialog() {
        // Cancel confirmation for an unpaid order. onCancle sends the request as delete type 2,
        // and onOk only closes the dialog.
        cancelDialog = new CustomDialog(mContext, "确认取消订单？", "确定", R.color.text_6, "取消");
        cancelDialog.setOnItemClickListener(Act_Orders.this);
        cancelDialog.showDialog();
    }

    private void showDeleteDialog() {
        // Delete confirmation for completed, expired or cancelled orders. onCancle sends delete
        // type 1, and onOk only closes the dialog.
        deleteDialog = new CustomDialog(mContext, "删除之后不可找回", "删除", R.color.text_6, "取消");
        deleteDialog.setOnItemClickListener(Act_Orders.this);
        deleteDialog.showDialog();
    }

    /**
     * onCancle handles the first button of the dialog shown; the fields are cleared after each
     * answer, so an earlier dialog cannot act again. For the delete dialog it sends delete type 1,
     * and for the cancel dialog type 2. Both use the order_id and clickPosition saved when the
     * row's button was tapped. Nothing is sent while order_id is empty.
     */
    @Override
    public void onCancle() {
        // The receipt dialog's first button just closes it; nothing is sent for it here.
        if (sureDialog != null) {
            sureDialog.dialogDismiss();
        }
        if (deleteDialog != null) {
            deleteDialog.dialogDismiss();
            if (!TextUtils.isEmpty(order_id)) {
                //删除
                delete(order_id, 1, clickPosition);
            }
        }
        if (cancelDialog != null) {
            cancelDialog.dialogDismiss();
            if (!TextUtils.isEmpty(order_id)) {
                //取消
                delete(order_id, 2, clickPosition);
            }
        }
        sureDialog = cancelDialog = deleteDialog = null;
    }

    /**
     * Only the receipt dialog sends anything from this button, a confirm for the saved order. For
     * the other two dialogs this answer just closes them.
     */
    @Override
    public void onOk() {
        if (sureDialog != null) {
            sureDialog.dialogDismiss();
            //已收货
            if (!TextUtils.isEmpty(order_id)) {
                confirm(order_id, clickPosition);
            }
        }
        if (deleteDialog != null) {
            deleteDialog.dialogDismiss();
        }
        if (cancelDialog != null) {
            cancelDialog.dialogDismiss();
        }
        sureDialog = cancelDialog = deleteDialog = null;
    }
}
