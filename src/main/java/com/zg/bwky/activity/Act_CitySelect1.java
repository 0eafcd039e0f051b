/*
 * Second step of the picker: shows the cities of the province chosen in Act_CitySelect, decoded
 * from the dataJson extra. Tapping a city builds "province-city". With type 2 it forwards that
 * string and the city's area list to Act_CitySelect2. Otherwise it finishes and posts a
 * "citySelectResult" event carrying "type,value". Like the first step, it closes itself on that
 * event.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.bean.JsonBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.widget.CustomToolBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择页面
 */
public class Act_CitySelect1 extends BaseActivity {
    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Prefix built so far, which is the province name handed over by the first step.
     */
    private String result = "";
    private int type = 1;

    @Override
    public int getLayoutID() {
        return R.layout.act_cityselect;
    }

    @Override
    public void initView() {
        setImmBar(true);
        mCustomToolBar.setTitle("城市");
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        String dataJson = getIntent().getStringExtra("dataJson");
        result = getIntent().getStringExtra("data");
        // With no city data, nothing is shown and no row can complete the pick.
        if (!TextUtils.isEmpty(dataJson)) {
            List<JsonBean.CityBean> list = JSON.parseArray(dataJson, JsonBean.CityBean.class);
            if (list != null && list.size() > 0) {
                mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycleview.setAdapter(new BaseRecyclerAdapter<JsonBean.CityBean>(mContext, list, R.layout.item_city) {
                    @Override
                    protected void bindData(CommonViewHolder holder, final JsonBean.CityBean data, int position) {
                        holder.setText(R.id.city_name, data.getName());
                        // With type 1 the pick ends at the city, so the arrow that hints at a
                        // further level is hidden.
                        if (type == 1) {
                            holder.setViewVisibility(R.id.iv_arrow, View.GONE);
                        }
                        holder.setOnClickListener(R.id.city_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // For example, province "P" and city "C" give "P-C". With type 1
                                // the posted value is "1,P-C".
                                String value = result + "-" + data.getName();
                                if (type == 2) {
                                    Intent intent = new Intent(mContext, Act_CitySelect2.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("dataJson", JSON.toJSONString(data.getArea()));
                                    intent.putExtra("data", value);
                                    startActivity(intent);
                                } else {
                                    // Posting reaches Act_CitySelect, which finishes too, so both
                                    // picker screens close together.
                                    finish();
                                    EventBus.getDefault().post(new MessageEvent("citySelectResult",type + "," + value));
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void initListener() {
        // Registration lets a citySelectResult event from a later step close this screen as well.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.name.equals("citySelectResult")) {
            finish();
        }
    }
}
