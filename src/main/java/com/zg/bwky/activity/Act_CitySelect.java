/*
 * First step of a province/city picker. It loads the bundled province.json asset into a list of
 * provinces. Each row opens Act_CitySelect1 with that province's cities serialized to JSON, the
 * province name, and the type passed along. The screen also listens on EventBus and closes itself
 * when a "citySelectResult" event arrives, so when a later step posts the result this screen
 * closes as well.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.bean.JsonBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.GetJsonDataUtil;
import com.zg.bwky.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择页面
 */
public class Act_CitySelect extends BaseActivity {
    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Passed on to the next step; there, 2 adds an area level after the city and any other value
     * ends at the city.
     */
    private int type = 1;

    @Override
    public int getLayoutID() {
        return R.layout.act_cityselect;
    }

    @Override
    public void initView() {
        setImmBar(true);
        mCustomToolBar.setTitle("省份");
    }

    @Override
    public void initData() {
        // Defaults to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        List<JsonBean> list = getList();
        // If the asset is missing or cannot be parsed, the list is empty, no adapter is set and
        // the screen stays blank.
        if (list != null && list.size() > 0) {
            mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
            mRecycleview.setAdapter(new BaseRecyclerAdapter<JsonBean>(mContext, list, R.layout.item_city) {
                @Override
                protected void bindData(CommonViewHolder holder, final JsonBean data, int position) {
                    holder.setText(R.id.city_name, data.getName());
                    holder.setOnClickListener(R.id.city_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, Act_CitySelect1.class);
                            intent.putExtra("type", type);
                            // Cities go across as a JSON string; Act_CitySelect1 turns it back
                            // into objects with JSON.parseArray.
                            intent.putExtra("dataJson", JSON.toJSONString(data.getCity()));
                            intent.putExtra("data", data.getName());
                            startActivity(intent);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void initListener() {
        // Registered here and unregistered in onDestroy before super, so events only reach a live
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        // Any other event name is ignored.
        if (event.name.equals("citySelectResult")) {
            finish();
        }
    }

    /**
     * Parses each array element through its string form into a JsonBean. Any exception, such as a
     * missing file or malformed JSON, is swallowed, and the method returns whatever was parsed so
     * far. The result is never null, but it may be empty.
     */
    private List<JsonBean> getList() {
        List<JsonBean> cityList = new ArrayList<>();
        try {
            String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取province.json文件数据
            JSONArray jsonBean = (JSONArray) JSONArray.parse(JsonData);
            if (jsonBean != null && jsonBean.size() > 0) {
                for (int i = 0; i < jsonBean.size(); i++) {
                    Object o = jsonBean.get(i);
                    JsonBean jsonBean1 = JSONObject.parseObject(o.toString(), JsonBean.class);
                    cityList.add(jsonBean1);
                }
            }
        } catch (Exception e) {
        }
        return cityList;
    }
}
