/*
 * Fragment that loads chapters from ApiUrl.CHAPTERLIST for the stored user and project and shows
 * them in an expandable list. Taps on group rows are swallowed, so groups expand and collapse only
 * through the adapter's groupIndicatorClick callback. An EventBus subscription, set up in
 * initListener and removed in onDestroy, reloads the data: "chapterRefresh" updates rows in the
 * existing adapter, and "liexings" rebuilds the adapter. The adapter field is shared by both
 * loading paths.
 */
package com.zg.bwky.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ChapterExpandableListAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.ChapterListBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomExpandableListView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//章节强化训练
public class Frg_ChapterExercises extends BaseFragment implements ChapterExpandableListAdapter.onGroupIndicatorClick {
    @BindView(R.id.expanded_list)
    CustomExpandableListView mExpandedList;

    /**
     * Null until a successful load with data; refreshData reuses it, while getData always replaces
     * it.
     */
    private ChapterExpandableListAdapter adapter;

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

        // Returning true consumes the group click, so the list never toggles a group by itself.
        mExpandedList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;    //禁用列表项的点击事件
            }
        });
        // The guard avoids registering twice if initListener runs again, since EventBus throws on
        // a repeated registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void groupIndicatorClick(int groupPosition) {
        if (mExpandedList.isGroupExpanded(groupPosition)) {
            mExpandedList.collapseGroup(groupPosition);
        } else {
            mExpandedList.expandGroup(groupPosition);
        }
    }

    private void getData() {
        OkHttpUtils.post().url(ApiUrl.CHAPTERLIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("project_id", "" + SPhelper.getInt("project_id"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String result) {
                Log.d("Frg_ChapterExercisES", result);
                ChapterListBean bean = JSON.parseObject(result, ChapterListBean.class);
                // A status other than 200 does nothing, and the list keeps its current state.
                if (bean.getStatus_code() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mExpandedList.setVisibility(View.VISIBLE);
                        // Each call builds a new adapter that includes the explain text, and wires
                        // this fragment in as its indicator listener.
                        adapter = new ChapterExpandableListAdapter(mContext, bean.getData(),bean.getExplain());
                        adapter.setOnGroupIndicatorClick(Frg_ChapterExercises.this);
                        mExpandedList.setAdapter(adapter);
                    } else {
                        // Null or empty data hides the list entirely.
                        mExpandedList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    // Reloads the chapter list into the existing adapter
    private void refreshData() {
        OkHttpUtils.post().url(ApiUrl.CHAPTERLIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("project_id", "" + SPhelper.getInt("project_id"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String result) {
                ChapterListBean bean = JSON.parseObject(result, ChapterListBean.class);
                if (bean.getStatus_code() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mExpandedList.setVisibility(View.VISIBLE);
                        // Reuses the adapter from an earlier successful getData and changes only
                        // the rows, not the explain text. Builds one if none exists yet.
                        if (adapter == null) {
                            adapter = new ChapterExpandableListAdapter(mContext, bean.getData(),bean.getExplain());
                            adapter.setOnGroupIndicatorClick(Frg_ChapterExercises.this);
                            mExpandedList.setAdapter(adapter);
                        } else {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so no events reach this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handlers may start requests and their callbacks touch
     * views. Event names other than the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.name.equals("chapterRefresh")) {

            refreshData();
        }
        else if (event.name.equals("liexings"))
            getData();
    }
}
