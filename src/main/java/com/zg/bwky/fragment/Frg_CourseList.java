/*
 * Shows a free course's chapter catalog in an expandable list and relays lesson taps to whichever
 * object registers as its listener. The catalog, the latest study record, the course id, the name
 * and qq arrive through the full constructor and are also written into the arguments Bundle as
 * strings. onCreate reads them back only when the fields are empty. initData must run before
 * either update method has any effect on the list, since both go through the adapter it creates.
 * Taps flow from FreeCourseListAdapter into itemOnClick, and from there, unchanged, to
 * mItemOnClickListener.
 */
package com.zg.bwky.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.R;
import com.zg.bwky.adapter.FreeCourseListAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.bean.FreeCourseStudyBean;
import com.zg.bwky.widget.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class Frg_CourseList extends BaseFragment implements FreeCourseListAdapter.ItemOnClickListener {

    @BindView(R.id.expanded_list)
    CustomExpandableListView mExpandedList;
    private FreeCourseListAdapter adapter;
    /**
     * Each group holds a son list of lessons. update indexes into it as
     * [groupPosition].getSon()[childPosition].
     */
    private List<FreeCourseStudyBean.DataBean.CatalogBean> catalogBeans;
    private FreeCourseStudyBean.DataBean.NewRecordBean newRecordBean;
    private String course_id;
    private String course_name;
    private String qq;

    public Frg_CourseList() {
    }

    public Frg_CourseList(List<FreeCourseStudyBean.DataBean.CatalogBean> catalogBeans, FreeCourseStudyBean.DataBean.NewRecordBean newRecordBean, String course_id, String course_name, String qq) {
        this.catalogBeans = catalogBeans;
        this.newRecordBean = newRecordBean;
        this.course_id = course_id;
        this.course_name = course_name;
        this.qq = qq;
        // Kept as arguments too: a fragment that the system re-creates comes back through the
        // empty constructor, and onCreate takes them from there.
        Bundle args = new Bundle();
        // A Bundle has no slot for these bean types, so the list and the record are stored as
        // fastjson strings and parsed back with the same classes in onCreate.
        args.putString("catalogBeans", JSON.toJSONString(catalogBeans));
        args.putString("newRecordBean", JSON.toJSONString(newRecordBean));
        args.putString("course_id", course_id);
        args.putString("course_name", course_name);
        args.putString("qq", qq);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created copy lacks the catalog; the one built by the screen keeps sharing its
        // lists with it.
        if (catalogBeans == null && getArguments() != null) {
            // Parsing yields new objects, so in a re-created fragment the lists are no longer
            // those held by the screen that first built it.
            catalogBeans = JSON.parseArray(getArguments().getString("catalogBeans"), FreeCourseStudyBean.DataBean.CatalogBean.class);
            newRecordBean = JSON.parseObject(getArguments().getString("newRecordBean"), FreeCourseStudyBean.DataBean.NewRecordBean.class);
            course_id = getArguments().getString("course_id");
            course_name = getArguments().getString("course_name");
            qq = getArguments().getString("qq");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.frg_courselist;
    }

    @Override
    public void initData() {
        // Uses whatever the constructor or onCreate left in the fields, so onCreate has to have
        // run before this.
        adapter = new FreeCourseListAdapter(mContext, catalogBeans, newRecordBean, getActivity(), course_id,course_name,qq);
        adapter.setItemOnClickListener(this);
        mExpandedList.setAdapter(adapter);
    }

    /**
     * Records playback progress for one lesson. Both indexes must be valid for the catalog, or get
     * throws IndexOutOfBoundsException. adapter must already exist, since notifyDataSetChanged is
     * called on it.
     */
    public void update(int groupPosition, int childPosition, String lastTime, String learnPercent) {
        if (catalogBeans != null && catalogBeans.size() > 0) {
            // last_time is overwritten on every call, even with an empty value.
            catalogBeans.get(groupPosition).getSon().get(childPosition).setLast_time(lastTime);
            // Only a finished value is stored. For example, "1" replaces learn_percent, while
            // "0.6" or an empty value leaves the old one in place.
            if (!TextUtils.isEmpty(learnPercent) && learnPercent.equals("1")) {
                catalogBeans.get(groupPosition).getSon().get(childPosition).setLearn_percent(learnPercent);
            }
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Only moves the adapter's current lesson. Before initData has created the adapter, the call
     * is ignored.
     */
    public void update(int groupPosition, int childPosition) {
        if (adapter != null) {
            adapter.setCurrentPosition(groupPosition,childPosition);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Passes all twelve values through in the same order. If no listener has been set, the tap is
     * dropped.
     */
    @Override
    public void itemOnClick(int video_time, String catalog_name, ArrayList<String> videoList,
                            String qq, String course_name, String poster, int status_group, String section_title,
                            String status, String player_switch, int groupPosition, int childPosition) {
        if (mItemOnClickListener != null) {
            mItemOnClickListener.itemOnClick(video_time, catalog_name, videoList, qq, course_name, poster, status_group, section_title, status, player_switch, groupPosition, childPosition);
        }
    }


    /**
     * Holds a single listener. Each call to setItemOnClickListener replaces the previous one.
     */
    private ItemOnClickListener mItemOnClickListener;

    public interface ItemOnClickListener {
        void itemOnClick(int video_time, String catalog_name, ArrayList<String> videoList,
                         String qq, String course_name, String poster, int status_group, String section_title,
                         String status, String player_switch, int groupPosition, int childPosition);
    }

    public void setItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }
}
