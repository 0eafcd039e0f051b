/*
 * Shows a course catalogue in an ExpandableListView and marks one section as current, colouring
 * its title and showing a label on it. The constructor finds the section that matches
 * newRecordBean, and setCurrentPosition can move the mark later. Each child row sets its own click
 * listener. Type 4 sections log in through DWLiveReplay and open Act_LiveReplay from the given
 * activity, while others report their fields through ItemOnClickListener. course_id, course_name
 * and qq are used only in the replay intent.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.zg.bwky.R;
import com.zg.bwky.bean.FreeCourseStudyBean;
import com.zg.bwky.live.Act_LiveReplay;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A study catalogue: chapters with their sections. A recorded section goes to the click listener;
 * a live section logs in to its replay and opens Act_LiveReplay for result 11 on the activity.
 */
public class FreeCourseListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<FreeCourseStudyBean.DataBean.CatalogBean> catalogBeanList;
    private FragmentActivity activity;
    private String course_id;
    private String course_name;
    private String qq;
    /**
     * -1 in both fields means no row is current, because no real index matches.
     */
    private int groupPosition = -1;
    private int childPosition = -1;
    /**
     * May be null, and then taps on non-live sections do nothing.
     */
    private ItemOnClickListener mItemOnClickListener;

    /**
     * The section of newRecordBean, when found in the catalogue, is marked as the current one.
     */
    public FreeCourseListAdapter(Context context, List<FreeCourseStudyBean.DataBean.CatalogBean> catalogBeanList,
                                 FreeCourseStudyBean.DataBean.NewRecordBean newRecordBean, FragmentActivity activity,
                                 String course_id, String course_name, String qq) {
        this.context = context;
        this.catalogBeanList = catalogBeanList;
        this.activity = activity;
        this.course_id = course_id;
        this.course_name = course_name;
        this.qq = qq;
        // The loop keeps going after a match, so if several sections share the cate id, the last
        // one is marked.
        if (newRecordBean != null) {
            for (int i = 0; i < catalogBeanList.size(); i++) {
                for (int j = 0; j < catalogBeanList.get(i).getSon().size(); j++) {
                    if (catalogBeanList.get(i).getSon().get(j).getCate_id().equals(newRecordBean.getCate_id())) {
                        setCurrentPosition(i, j);
                    }
                }
            }
        }
    }

    /**
     * Stores indexes, not ids, and redraws the whole list so both the old and the new current row
     * repaint.
     */
    public void setCurrentPosition(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    @Override
    public int getGroupCount() {
        return catalogBeanList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return catalogBeanList.get(i).getSon().size();
    }

    @Override
    public FreeCourseStudyBean.DataBean.CatalogBean getGroup(int i) {
        return catalogBeanList.get(i);
    }

    @Override
    public FreeCourseStudyBean.DataBean.CatalogBean.SonBean getChild(int i, int i1) {
        return catalogBeanList.get(i).getSon().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child indexes repeat across groups; the base class combines them with the group id.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpend, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the item layout's root layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courselist_parents, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getGroup(groupPosition).getTitle());
        ((ImageView) convertView.findViewById(R.id.iv_arrow)).setImageResource(isExpend ? R.mipmap.arrow_up : R.mipmap.arrow_down);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courselist_child, null);
        }
        final FreeCourseStudyBean.DataBean.CatalogBean chapter = getGroup(groupPosition);
        final FreeCourseStudyBean.DataBean.CatalogBean.SonBean son = getChild(groupPosition, childPosition);
        // Both indexes must match the stored pair, e.g. (1, 2) marks the third section of the
        // second chapter.
        boolean current = groupPosition == this.groupPosition && childPosition == this.childPosition;
        TextView title = convertView.findViewById(R.id.tv_title);
        title.setText(son.getTitle());
        title.setTextColor(context.getResources().getColor(current ? R.color.main_color : R.color.text_3));
        ((ImageView) convertView.findViewById(R.id.iv_type)).setImageResource(son.getType() == 4 ? R.mipmap.study_icon_zhibo : R.mipmap.study_icon_lubo);
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(son.getType() == 4 ? "直播" : "录播");
        // last_time is seconds as text; learn_percent "1" means the section was finished.
        String progress = "未学习";
        // Finished takes priority over any saved time. Otherwise a time above zero such as "95.6"
        // rounds to 96 and goes in as 96000 ms after 已学至, and an empty or zero time keeps 未学习.
        if ("1".equals(son.getLearn_percent())) {
            progress = "已学完";
        } else if (!TextUtils.isEmpty(son.getLast_time()) && Double.parseDouble(son.getLast_time()) > 0) {
            progress = "已学至" + DensityUtil.millsecondsToMinuteSecondStr(Math.round(Double.parseDouble(son.getLast_time())) * 1000);
        }
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(progress);
        // Visibility is reset on every bind, so a recycled row does not keep the label from the
        // row it showed before.
        TextView mark = convertView.findViewById(R.id.tv_free);
        mark.setVisibility(current ? View.VISIBLE : View.GONE);
        mark.setText("学习中");
        mark.setTextColor(context.getResources().getColor(R.color.main_color));
        // A new listener on every bind captures this row's chapter, section and indexes, so a
        // recycled view acts only for its current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 4 is the type this adapter shows as 直播; every other type goes to the
                // listener.
                if (son.getType() == 4) {
                    toReplay(chapter, son, groupPosition, childPosition);
                } else if (mItemOnClickListener != null) {
                    mItemOnClickListener.itemOnClick(son.getPpt_type(), son.getPdf_url(), son.getPpt_pic(), son.getVideo(),
                            son.getCate_id(), son.getTitle(), son.getType(), chapter.getCate_id(), chapter.getTitle(),
                            son.getLast_time(), groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    /** Act_LiveReplay plays the room the replay SDK is logged in to; no replay: empty restartId. */
    private void toReplay(final FreeCourseStudyBean.DataBean.CatalogBean chapter, final FreeCourseStudyBean.DataBean.CatalogBean.SonBean son,
                          final int groupPos, final int childPo) {
        // When live_info is null, login starts with an empty id, and a failed login shows 暂无回放
        // from onException.
        String restartId = son.getLive_info() == null ? "" : son.getLive_info().getRestartId();
        DWLiveReplay.getInstance().startLogin(restartId, new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(RoomInfo roomInfo) {
                Intent intent = new Intent(activity, Act_LiveReplay.class);
                intent.putExtra("qq", qq);
                intent.putExtra("course_id", course_id);
                intent.putExtra("course_name", course_name);
                intent.putExtra("type", son.getType());
                intent.putExtra("chapter_id", chapter.getCate_id());
                intent.putExtra("chapter_name", chapter.getTitle());
                intent.putExtra("section_id", son.getCate_id());
                intent.putExtra("section_name", son.getTitle());
                intent.putExtra("last_time", son.getLast_time());
                intent.putExtra("groupPos", groupPos);
                intent.putExtra("childPo", childPo);
                // Started from the activity with request code 11, so the result comes back to that
                // activity; the row's indexes go with it as groupPos and childPo.
                activity.startActivityForResult(intent, 11);
            }

            @Override
            public void onException(DWLiveException e) {
                ToastUtil.showShortToast(context, "暂无回放");
            }
        });
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Rows handle taps through the listener set in getChildView, not through the list's child
        // click callback.
        return false;
    }

    /**
     * Receives a non-live section's data in this order, along with its chapter and row indexes.
     */
    public interface ItemOnClickListener {
        void itemOnClick(int pptType, String pptUrl, ArrayList<String> pptPic, String videoId, String sectionId, String sectionName,
                         int type, String chapterId, String chapterName, String lastTime, int groupPosition, int childPosition);
    }
}
