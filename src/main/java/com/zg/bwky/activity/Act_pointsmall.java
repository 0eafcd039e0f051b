/*
 * Lists the gifts that can be bought with points in a two-column grid, shows the user's point
 * total, and loads the list page by page. getData posts the current page to INTEGRALLIST and
 * stores the response in mPointsMallBean; page 1 builds a new adapter, and later pages append to
 * it. downOnRefresh and onResume reset page to 1, loadMore increments it, and a failed or empty
 * later page steps it back. Each item's exchange button checks the latest total against the item's
 * cost before opening Act_information.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zg.bwky.bean.PointsMallBean;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomToolBar1;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_pointsmall extends BaseActivity {


    @BindView(R.id.titlebar)
    CustomToolBar1 mTitlebar;
    @BindView(R.id.tv_jifen)
    TextView mTvJifen;
    @BindView(R.id.rela_record)
    RelativeLayout mRelaRecord;
    @BindView(R.id.recycle_pointsmall)
    RecyclerView mRecyclePointsmall;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Next page to request. It starts at 1 and changes only through refresh, load-more, onResume
     * and the rollback in getData.
     */
    private int page = 1;
    /**
     * Overwritten by every response, whatever the page; the item click handlers read the current
     * point total from it.
     */
    private PointsMallBean mPointsMallBean;
    private MyAdapter mMyAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.act_pointsmall;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        // onResume resets page to 1 and calls getData again.
        getData();

        mRelaRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Act_ExchangeRecord.class);
                startActivity(intent);
            }
        });

        mTitlebar.setOnRightClickListener(new CustomToolBar1.OnRightClickListener() {
            @Override
            public void onRight() {
                // Opens Act_Web on the points rules page, with the title 积分规则.
                Intent intent = new Intent(mContext, Act_Web.class);
                intent.putExtra("url", "https://api.app.example/html/hsb.html");
                intent.putExtra("name", "积分规则");
                startActivity(intent);
            }
        });
    }

    private void getData() {
        OkHttpUtils.post().url(ApiUrl.INTEGRALLIST)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("page", "" + page)
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String es) {
                Log.d("Act_pointsmallES", es);
                mPointsMallBean = JSON.parseObject(es, PointsMallBean.class);
                if (mPointsMallBean.getStatus_code() == 200) {
                    // The total is refreshed from every successful response, including load-more
                    // pages.
                    mTvJifen.setText(mPointsMallBean.getData().getIntegral() + "");
                    if (mPointsMallBean.getData().getList() != null && mPointsMallBean.getData().getList().size() > 0) {
                        if (page == 1) {

                            // Page 1 replaces the adapter, layout manager and span lookup, so a
                            // refresh discards any pages that were appended.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                            mMyAdapter = new MyAdapter(mContext, mPointsMallBean.getData().getList(), R.layout.recycle_highscore);
                            mRecyclePointsmall.setLayoutManager(gridLayoutManager);
                            mRecyclePointsmall.setAdapter(mMyAdapter);

                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    Integer type = mMyAdapter.getItemViewType(position);
                                    // view type 0 takes one column, any other type the whole row
                                    if (type != null && type == 0) {
                                        return 1;
                                    }
                                    return 2;
                                }
                            });
                        }else {
                            if (mMyAdapter != null) {
                                // Later pages append to the existing adapter; if no adapter exists
                                // yet because page 1 came back empty, the page is dropped.
                                mMyAdapter.addData(mPointsMallBean.getData().getList());
                                mMyAdapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        // An empty later page undoes the increment from loadMore: for example, if
                        // page 3 comes back empty, page goes back to 2 and the next load-more asks
                        // for 3 again. An empty page 1 changes nothing and leaves the old list in
                        // place.
                        if (page>1){
                            page--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    // A non-200 status is handled the same way as an empty page.
                    if (page>1){
                        page--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //下拉刷新
    @Override
    public void downOnRefresh() {
        page = 1;
        getData();
    }

    //上加载
    @Override
    public void loadMore() {
        page++;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getData();
    }

    /**
     * Binds each gift row: its name, image and cost label, plus an exchange button that is checked
     * against the total in mPointsMallBean.
     */
    class MyAdapter extends BaseRecyclerAdapter<PointsMallBean.DataBean.ListBean> {

        public MyAdapter(Context mContext, List<PointsMallBean.DataBean.ListBean> list, int resId) {
            super(mContext, list, resId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, PointsMallBean.DataBean.ListBean data, int position) {

            TextView view1 = holder.getView(R.id.tv_highscorename);
            view1.setText(data.getGift_name());
            TextView view3 = holder.getView(R.id.tv_duihuan);
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parses the total string at click time, so the check uses the most recent
                    // response. For example, a total of "120" lets a 100-point gift through to
                    // Act_information and blocks a 150-point gift with the not-enough-points
                    // toast.
                    if (Integer.parseInt(mPointsMallBean.getData().getIntegral()) >= data.getIntegral()) {
                        Intent intent = new Intent(mContext, Act_information.class);
                        // These extras use the keys Act_information reads; the user's total is
                        // passed on as the String received.
                        intent.putExtra("goodid", data.getId());
                        intent.putExtra("goodname", data.getGift_name());
                        intent.putExtra("goodimage", data.getImage());
                        intent.putExtra("goodintegral", data.getIntegral());
                        intent.putExtra("mygoodintegral", mPointsMallBean.getData().getIntegral());
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "积分不足哦", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            ImageView view = holder.getView(R.id.iv_sstitle);
            GlideUtils.showUrlNormal(mContext, data.getImage(), view, 0);
            TextView view2 = holder.getView(R.id.tv_jiebie);
            view2.setText(data.getIntegral() + "积分");

        }
    }

}
