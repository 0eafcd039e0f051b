/*
 * Shows the user's wrong-question bank as an expandable list of groups with child entries, fetched
 * from the server only when the user is logged in. initData and onResume both run the same login
 * check and either call getList or show a "please log in" placeholder. getList replaces both
 * dataBeans and the adapter with each reply. A child click opens the detail screen with the
 * question id and both positions. The deleted count can come back through onActivityResult
 * (request code 111) or an EventBus "delwrong" event, and both paths trim the same dataBeans list
 * the adapter shows. EventBus registration happens in initListener and is removed in onDestroy.
 */
package com.zg.bwky.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_WrongBank_Detail;
import com.zg.bwky.adapter.ErrorBankExpandableListAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.ErrorBankBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Frg_Consolidation extends BaseFragment {

    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.expanded_list)
    ExpandableListView mExpandedList;
    /**
     * Built anew on each successful load and null until then, which both deletion handlers check
     * before touching it.
     */
    private ErrorBankExpandableListAdapter adapter;
    /**
     * The same list object given to the adapter, so removals here change what the adapter shows
     * once notifyDataSetChanged runs.
     */
    private List<ErrorBankBean.DataBean> dataBeans;

    @Override
    public int getLayoutID() {
        return R.layout.frg_consolidation;
    }

    @Override
    public void initData() {
        if (IsLoginUtil.isLogin()) {
            // The list is made visible before the reply arrives; the callback in getList switches
            // to the placeholder if the server returns no rows.
            getList();
            mExpandedList.setVisibility(View.VISIBLE);
            mLlNodata.setVisibility(View.GONE);
        } else {
            mTvNodata.setText("请登录");
            mExpandedList.setVisibility(View.GONE);
            mLlNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // EventBus rejects a second registration of the same subscriber, so the check lets
        // initListener run again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mExpandedList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                Intent intent = new Intent(mContext, Act_WrongBank_Detail.class);
                // i is the group position and i1 the child position; both go to the detail screen
                // so it can hand them back with the deleted count.
                intent.putExtra("shiti_id", dataBeans.get(i).getSon().get(i1).getShiti_id());
                intent.putExtra("parentPosition", i);
                intent.putExtra("childPosition", i1);
                // onActivityResult only acts on request code 111.
                startActivityForResult(intent, 111);
                return false;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so after the detail screen the list is also
        // refetched and rebuilt, on top of the local trimming.
        if (IsLoginUtil.isLogin()) {
            getList();
            mExpandedList.setVisibility(View.VISIBLE);
            mLlNodata.setVisibility(View.GONE);
        } else {
            mTvNodata.setText("请登录");
            mExpandedList.setVisibility(View.GONE);
            mLlNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so the handler can touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.name.equals("delwrong")) {
            String option = event.getOption();
            if (!TextUtils.isEmpty(option)) {
                // option is "group,child,count"; for example "1,0,2" means group 1, child 0, two
                // questions removed. Fewer than three parts or a non-number throws here.
                String[] split = option.split(",");
                int groupPosition = Integer.parseInt(split[0]);
                int childPosition = Integer.parseInt(split[1]);
                int delNum = Integer.parseInt(split[2]);
                if (adapter != null && mExpandedList != null) {
                    int totle_question = adapter.getGroup(groupPosition).getTotle_question();
                    // Trace: group total 5, child total 3, delNum 2 gives group 3 and child 1;
                    // with child total 2 the child is removed and the group drops to 3; with group
                    // total 2 or less the whole group is removed and the child is not checked.
                    if (totle_question > delNum) {
                        adapter.getGroup(groupPosition).setTotle_question(totle_question - delNum);
                        int childQuestion = adapter.getGroup(groupPosition).getSon().get(childPosition).getTotle_question();
                        if (childQuestion > delNum) {
                            adapter.getGroup(groupPosition).getSon().get(childPosition).setTotle_question(childQuestion - delNum);
                        } else {
                            dataBeans.get(groupPosition).getSon().remove(childPosition);
                        }
                    } else {
                        dataBeans.remove(groupPosition);
                    }
                    // Redraws after either a count change or a removal.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void getList() {
        // Posts the stored token as a Bearer header, along with the user id and project id read
        // from SPhelper.
        OkHttpUtils
                .post()
                .url(ApiUrl.ERRORLIST)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("project_id", SPhelper.getInt("project_id") + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("Frg_Consolidation错题", s);
                        ErrorBankBean bankBean = JSON.parseObject(s, ErrorBankBean.class);
                        // Status 200 with a non-empty list shows the list; any other status, or an
                        // empty or null list, shows the "no wrong-question records" placeholder.
                        if (bankBean.getStatus_code() == 200) {
                            List<ErrorBankBean.DataBean> data = bankBean.getData();
                            if (data != null && data.size() > 0) {
                                mLlNodata.setVisibility(View.GONE);
                                mExpandedList.setVisibility(View.VISIBLE);
                                // Replacing both the list and the adapter means positions taken
                                // from an earlier load now point into the new data.
                                dataBeans = bankBean.getData();
                                adapter = new ErrorBankExpandableListAdapter(mContext, dataBeans);
                                mExpandedList.setAdapter(adapter);
                            } else {
                                mLlNodata.setVisibility(View.VISIBLE);
                                mTvNodata.setText("暂无错题记录");
                                mExpandedList.setVisibility(View.GONE);
                            }
                        } else {
                            mLlNodata.setVisibility(View.VISIBLE);
                            mTvNodata.setText("暂无错题记录");
                            mExpandedList.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // Applied only for an OK result to the child-click request that carries an intent; missing
        // extras default to 0, so group 0, child 0 and a count of 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 111 && data != null) {
            int groupPosition = data.getIntExtra("groupPosition", 0);
            int childPosition = data.getIntExtra("childPosition", 0);
            int delNum = data.getIntExtra("delNum", 0);
            if (adapter != null && mExpandedList != null) {
                int totle_question = adapter.getGroup(groupPosition).getTotle_question();
                // Same rules as the delwrong handler: counts drop by delNum while they are larger
                // than it, otherwise the child or group entry is removed.
                if (totle_question > delNum) {
                    adapter.getGroup(groupPosition).setTotle_question(totle_question - delNum);
                    int childQuestion = adapter.getGroup(groupPosition).getSon().get(childPosition).getTotle_question();
                    if (childQuestion > delNum) {
                        adapter.getGroup(groupPosition).getSon().get(childPosition).setTotle_question(childQuestion - delNum);
                    } else {
                        dataBeans.get(groupPosition).getSon().remove(childPosition);
                    }
                } else {
                    dataBeans.remove(groupPosition);
                }
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
