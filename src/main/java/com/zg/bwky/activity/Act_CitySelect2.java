/*
 * Shows a list of region names passed in as a JSON string array. When a name is tapped, it is
 * appended to a prefix passed in by the caller, the screen closes and the combined path is
 * broadcast over EventBus. initData reads the intent extras and builds the adapter. The type
 * extra, which defaults to 1, is sent back at the front of the event payload.
 */
package com.zg.bwky.activity;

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
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.widget.CustomToolBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_CitySelect2 extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    private int type;
    private String result = "";

    @Override
    public void initView() {
        setImmBar(true);
        mCustomToolBar.setTitle("地区");
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        String dataJson = getIntent().getStringExtra("dataJson");
        result = getIntent().getStringExtra("data");
        // If dataJson is empty or absent, or the parsed list is empty, no adapter is set and the
        // list stays blank.
        if (!TextUtils.isEmpty(dataJson)) {
            final List<String> list = JSON.parseArray(dataJson, String.class);
            if (list != null && list.size() > 0) {
                mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycleview.setAdapter(new BaseRecyclerAdapter<String>(mContext, list, R.layout.item_city) {
                    @Override
                    protected void bindData(CommonViewHolder holder, final String data, int position) {
                        holder.setText(R.id.city_name, data);
                        holder.setViewVisibility(R.id.iv_arrow, View.GONE);
                        holder.setOnClickListener(R.id.city_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds the result path: for example, data extra "Guangdong" and
                                // tapped name "Shenzhen" give "Guangdong-Shenzhen", so for type 1
                                // the posted payload is "1,Guangdong-Shenzhen".
                                result = result+"-"+data;
                                finish();
                                // Subscribers match on the event name "citySelectResult" and
                                // receive a payload shaped as "type,path".
                                EventBus.getDefault().post(new MessageEvent("citySelectResult",type+","+result));
                            }
                        });
                    }
                });
            }
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.act_cityselect;
    }

    @Override
    public void initListener() {

    }
}
