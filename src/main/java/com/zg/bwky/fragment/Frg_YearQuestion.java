/*
 * Loads the past-exam question list for the stored user and project and shows it in an expandable
 * list, or hides the list when the response has no entries. getData always builds a new adapter,
 * while refreshData reuses the existing one when present. Both are driven by EventBus:
 * "yearQuestionRefresh" triggers refreshData and "liexings" triggers getData. The fragment
 * registers in initListener and unregisters in onDestroy.
 */
package com.zg.bwky.fragment;

import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.YearQuestionExpandableListAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.ZhenTiBean;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomExpandableListView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Frg_YearQuestion
 */
public class Frg_YearQuestion extends BaseFragment {


    @BindView(R.id.expanded_list)
    CustomExpandableListView mExpandedList;
    /**
     * Null until the first non-empty response. refreshData checks it to decide between creating
     * and updating.
     */
    private YearQuestionExpandableListAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.frg_chapter_exercise;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 获取列表
     */
    private void getData() {
        // user_id and project_id are read from SPhelper on each call; the int project_id is sent
        // as text via + "".
        OkHttpUtils.post().url(ApiUrl.TRUESUBJECTLIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("project_id", SPhelper.getInt("project_id") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("Frg_YearQuestionES", s);
                ZhenTiBean bean = JSON.parseObject(s, ZhenTiBean.class);
                // A non-200 status leaves the list as it was.
                if (bean.getStatus_code() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mExpandedList.setVisibility(View.VISIBLE);
                        // A new adapter replaces any old one and takes both the entries and the
                        // explain field from this response.
                        adapter = new YearQuestionExpandableListAdapter(mContext, bean.getData(),bean.getExplain());
                        mExpandedList.setAdapter(adapter);
                    } else {
                        // The list is hidden rather than cleared, so the old adapter stays
                        // attached.
                        mExpandedList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Same request as getData, but it reuses the adapter so the current list view is kept. If
        // no adapter exists yet, one is built as in getData.
        OkHttpUtils.post().url(ApiUrl.TRUESUBJECTLIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("project_id", SPhelper.getInt("project_id") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                ZhenTiBean bean = JSON.parseObject(s, ZhenTiBean.class);
                Log.d("Frg_YearQuestionES", s);
                if (bean.getStatus_code() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mExpandedList.setVisibility(View.VISIBLE);
                        if (adapter == null) {
                            adapter = new YearQuestionExpandableListAdapter(mContext, bean.getData(),bean.getExplain());
                            mExpandedList.setAdapter(adapter);
                        } else {
                            // notifyDataSetChanged after setBeans makes the list redraw with the
                            // new entries.
                            adapter.setBeans(bean.getData());
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        mExpandedList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Calls super first, then unregisters, so events stop once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; event names other than the two handled ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.name.equals("yearQuestionRefresh")) {
            refreshData();
        } else if (event.name.equals("liexings")) {
            getData();
        }

    }
}
