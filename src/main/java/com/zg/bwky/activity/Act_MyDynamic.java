/*
 * Shows the signed-in user's own posts in a pull-to-refresh list, page by page, with the nick and
 * avatar kept in preferences at the top, and lets the user delete a post after confirming. getData
 * sends the current page number with the stored token and user id, then either builds a new
 * adapter for page 1 or appends a later page, stepping page back when a later page is empty or
 * fails. Deleting goes through three steps sharing the fields circle_id and position: a row's
 * delete button calls showMyDialog, the dialog's onCancle callback calls deleteData, and a
 * successful reply removes that row and shows the empty panel once no rows remain.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.PersonalDynamicBean;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements the dialog's listener so the confirm dialog's two callbacks, onCancle and onOk,
 * arrive on this activity.
 */
public class Act_MyDynamic extends BaseActivity implements CustomDialog.onItemClickListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;


    /**
     * One-based page number sent to the server: downOnRefresh resets it to 1, loadMore raises it
     * before the request, and the callback lowers it again when a later page comes back empty or
     * with a non-200 status.
     */
    private int page = 1;
    /**
     * Null until the first non-empty page arrives; replaced whenever page 1 is loaded again.
     */
    private MyAdapter adapter;
    /**
     * Created on the first delete tap and reused for every later one.
     */
    private CustomDialog dialog;
    /**
     * Id and list position of the post awaiting deletion, stored by showMyDialog because the
     * dialog callbacks take no arguments; circle_id stays 0 until a delete button is tapped.
     */
    private long circle_id;
    private int position;

    @Override
    public int getLayoutID() {
        return R.layout.act_mydynamic;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            mView.setVisibility(View.VISIBLE);
            setImmBar(true);
        }

        //初始化刷新
        initRefreshLayout(mSmartlayout, true);

    }

    @Override
    public void initData() {

        // Empty preference values leave the layout's default nick text and avatar in place.
        String nick = SPhelper.getString("nick");
        String avatar = SPhelper.getString("avatar");

        if (!TextUtils.isEmpty(nick)) {
            mTvNick.setText(nick);
        }

        if (!TextUtils.isEmpty(avatar)) {
            GlideUtils.showUrlCircle(mContext, avatar, mIvAvatar, R.mipmap.portrait_default);
        }

        // First load, with page still at 1.
        getData();
    }

    @Override
    public void initListener() {

    }

    /**
     * Must store the id and position before the dialog shows, since onCancle reads them from the
     * fields.
     */
    private void showMyDialog(long circle_id, int position) {

        this.circle_id = circle_id;
        this.position = position;

        if (dialog == null) {
            dialog = new CustomDialog(mContext, "确定删除此动态吗？",
                    "确定", R.color.text_6, "取消");
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else {
            dialog.showDialog();
        }

    }


    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(mContext, Act_News.class));
                break;
        }
    }


    //CustomDialog回调实现的方法
    @Override
    public void onCancle() {
        // Dismisses first, then deletes only when a real id was stored; circle_id is never reset,
        // so each later confirmation uses the most recently tapped row.
        if (dialog != null) {
            dialog.dialogDismiss();
            if (circle_id > 0) {
                deleteData(circle_id, position);
            }
        }
    }

    @Override
    public void onOk() {
        if (dialog != null) {
            dialog.dialogDismiss();
        }
    }

    //下拉刷新
    public void downOnRefresh() {
        super.downOnRefresh();
        // With page back at 1 the callback builds a new adapter, so rows from earlier pages are
        // dropped rather than appended to.
        page = 1;
        getData();
    }

    //上拉加载
    public void loadMore() {
        super.loadMore();
        // Raised before the request; for example 2 becomes 3, and if page 3 is empty the callback
        // sets it back to 2 so the next pull asks for page 3 again.
        page++;
        getData();
    }

    private void getData() {

        // Form POST with a Bearer token header plus user_id and page; the reply body reaches
        // paseData through MyCallback.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.PERSONALDYNAMICS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("page", page + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {

                        Log.d("Act_MyDynamic动态", s);

                        PersonalDynamicBean bean = JSONObject.parseObject(s, PersonalDynamicBean.class);

                        if (bean.getStatus_code() == 200) {
                            // A non-empty list counts as data on any page; an empty or null list
                            // falls to the no-data branch below.
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {

                                mSmartlayout.setVisibility(View.VISIBLE);
                                mLlNodata.setVisibility(View.GONE);

                                // Page 1 always starts a new adapter with a fresh layout manager,
                                // and so does any page that arrives while no adapter exists yet;
                                // otherwise the rows are appended to the current adapter.
                                if (page == 1 || adapter == null) {
                                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapter = new MyAdapter(mContext, bean.getData().getList(), R.layout.item_mydynamic);
                                    mRecycleview.setAdapter(adapter);
                                } else {
                                    adapter.addData(bean.getData().getList());
                                }

                            } else {

                                // Empty later page: page goes back by one and a no-more-data toast
                                // shows, keeping the loaded rows. Empty first page: the list is
                                // hidden and the panel shows its no-posts text.
                                if (page > 1) {
                                    page--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else if (page == 1) {
                                    mLlNodata.setVisibility(View.VISIBLE);
                                    mTvNodata.setText("暂无动态");
                                    mSmartlayout.setVisibility(View.GONE);
                                }
                            }

                        } else {

                            // A non-200 status gets the same handling as an empty list.
                            if (page > 1) {
                                page--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else if (page == 1) {
                                mSmartlayout.setVisibility(View.GONE);
                                mLlNodata.setVisibility(View.VISIBLE);
                                mTvNodata.setText("暂无动态");

                            }

                        }
                    }
                });
    }


    /**
     * Posts the user id and post id; the server's message is shown as a toast whatever the status,
     * and the list changes only on 200.
     */
    private void deleteData(long circle_id, int position) {

        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.DELETEDYNAMICS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("circle_id", circle_id + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {

                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);

                        ToastUtil.showShortToast(mContext, bean.getMessage());

                        if (bean.getStatus_code() == 200) {
                            // Removes by the position captured when the row was bound, so the
                            // adapter must still hold at least one row.
                            if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                                adapter.removeData(position);
                                // Deleting the last remaining row swaps the list for the empty
                                // panel, as an empty first page does.
                                if (adapter.getAllData().size() == 0) {
                                    mLlNodata.setVisibility(View.VISIBLE);
                                    mTvNodata.setText("暂无动态");
                                    mSmartlayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Treats the timestamp as seconds, multiplies it by 1000 for milliseconds and formats the
     * two-digit month in the device's default time zone; 86400 is 1970-01-02 in UTC and gives
     * "01".
     */
    public String getMonth(long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(date);
    }

    /**
     * Same conversion as getMonth, but with the two-digit day of the month; 86400 gives "02" in
     * UTC.
     */
    public String getDay(long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(date);
    }

    /**
     * Binds one post per row: text, date, price, first picture, the tips panel and two click
     * targets.
     */
    private class MyAdapter extends BaseRecyclerAdapter<PersonalDynamicBean.DataBean.ListBean> {


        public MyAdapter(Context context, List<PersonalDynamicBean.DataBean.ListBean> dataLists, int layoutID) {
            super(context, dataLists, layoutID);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final PersonalDynamicBean.DataBean.ListBean data, final int position) {


            // tv_content is set only when circle_name has text, and the text goes through
            // Html.fromHtml, so markup inside it is rendered.
            if (!TextUtils.isEmpty(data.getCircle_name())) {

                Spanned content;

                if (data.getTopic_name() != null) {

                    // A non-null topic name is put in front of the post text in pink (#FF6D94).
                    content = Html.fromHtml("<font color='#FF6D94'>" + data.getTopic_name() + "</font>" + data.getCircle_name());
                } else {
                    content = Html.fromHtml(data.getCircle_name());
                }

                holder.setText(R.id.tv_content, content);
            }


            // A created_at of 0 or less leaves the month and day views untouched; otherwise they
            // read, for example, "03月" and "15日".
            if (data.getCreated_at() > 0) {
                holder.setText(R.id.tv_month, getMonth(data.getCreated_at()) + "月");
                holder.setText(R.id.tv_day, getDay(data.getCreated_at()) + "日");
            }

            // Type 1 shows a one-off price and type 2 a monthly price. Other types show no price.
            holder.setText(R.id.tv_price, "");
            // tv_price has just been cleared, so a recycled row never keeps an earlier row's
            // price; for example type 2 with price "30" shows "￥30/月".
            if (data.getType() == 1) {

                if (!TextUtils.isEmpty(data.getPrice())) {
                    holder.setText(R.id.tv_price, "￥" + data.getPrice());
                } else {
                    holder.setText(R.id.tv_price, "");
                }

            } else if (data.getType() == 2) {

                if (!TextUtils.isEmpty(data.getPrice())) {
                    holder.setText(R.id.tv_price, "￥" + data.getPrice() + "/月");
                } else {
                    holder.setText(R.id.tv_price, "");
                }

            }


            // Loads only the first picture in circle_pic; a null or empty list, or an empty first
            // entry, shows default_icon.
            ImageView imgView = (ImageView) holder.getView(R.id.iv_img);
            if (data.getCircle_pic() != null && data.getCircle_pic().size() > 0) {

                if (!TextUtils.isEmpty(data.getCircle_pic().get(0))) {

                    GlideUtils.showTopCornerdp3(mContext, data.getCircle_pic().get(0),
                            imgView, R.mipmap.default_icon);
                } else {
                    imgView.setImageResource(R.mipmap.default_icon);
                }
            } else {
                imgView.setImageResource(R.mipmap.default_icon);
            }


            LinearLayout llTips = (LinearLayout) holder.getView(R.id.ll_tips);

            // The tips panel is hidden only when is_check is exactly 1; any other value shows it.
            if (data.getIs_check() == 1) {
                llTips.setVisibility(View.GONE);
            } else {
                llTips.setVisibility(View.VISIBLE);
            }

            // Passes the position this row was bound at, which deleteData later uses for
            // removeData.
            holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMyDialog(data.getCircle_id(), position);
                }
            });

            // Opens the post detail with circle_id sent as a String extra.
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, Act_PostDetail.class);
                    intent.putExtra("circle_id", data.getCircle_id() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
