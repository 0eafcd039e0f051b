/*
 * Loads and shows the coupons of one type for the user id stored under "userid". initData sets the
 * layout manager and posts user_id and type to ApiUrl.MYCOUPONS. When the reply parses with status
 * 200 and a data list, it attaches a CouponsListAdapter. Subclasses only pick the type through the
 * constructor.
 */
package com.zg.bwky.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.CouponsListAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.CouponsBean;
import com.zg.bwky.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * One tab of Act_MyCoupon: the user's coupons of one state (1 unused, 2 used, 3 expired), which is
 * also the adapter's coupon_type.
 */
abstract class Frg_MyCouponList extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Fixed at construction; sent as text, e.g. 3 becomes "3".
     */
    private final int type;

    Frg_MyCouponList(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutID() {
        return R.layout.common_recycleview;
    }

    @Override
    public void initData() {
        // Set before the request so the list can lay out as soon as the adapter arrives.
        mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        OkHttpUtils.post().url(ApiUrl.MYCOUPONS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("type", type + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        // An empty body is ignored, leaving the list with no adapter and so blank.
                        if (!TextUtils.isEmpty(s)) {
                            CouponsBean bean = JSON.parseObject(s, CouponsBean.class);
                            // Any other status or a null data list also leaves the list blank,
                            // with nothing shown by this method.
                            if (bean.getStatus_code() == 200 && bean.getData() != null) {
                                // The adapter sizes its expand flags to the list it is given.
                                mRecycleview.setAdapter(new CouponsListAdapter(mContext, bean.getData(), R.layout.item_mycoupon, type));
                            }
                        }
                    }
                });
    }

    @Override
    public void initListener() {

    }
}
