/*
 * Feeds an expandable list of course chapters: each group is a catalog entry and its children are
 * that entry's getSon() lessons. Rows are inflated once, paired with a holder kept in the view's
 * tag, and rebound on every call, so each branch must reset every view it touches. A child row
 * picks its icon, type label, time text and badge from the lesson type, the course-wide isFree
 * flag and, for live lessons, the current time against the live window. Tapping a trial badge
 * opens Act_VideoPlaying with the lesson's video and slide data.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.bwky.R;
import com.zg.bwky.activity.Act_VideoPlaying;
import com.zg.bwky.bean.CourseDetailBean;
import com.zg.bwky.utils.DensityUtil;

import java.util.List;

public class CourseListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The caller's list reference is kept, not a copy; group positions index it directly and child
     * positions index each group's son list.
     */
    private List<CourseDetailBean.DataBean.CatalogBean> catalogBeanList;
    private String course_id;
    /**
     * When true, recorded lessons hide the badge whatever their own is_free value is.
     */
    private boolean isFree;

    public CourseListAdapter(Context context, List<CourseDetailBean.DataBean.CatalogBean> catalogBeanList, String course_id, boolean isFree) {
        this.context = context;
        this.catalogBeanList = catalogBeanList;
        this.course_id = course_id;
        this.isFree = isFree;
    }

    @Override
    public int getGroupCount() {
        return catalogBeanList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // getChild indexes the same son list, so child counts and child lookups always agree.
        return catalogBeanList.get(i).getSon().size();
    }

    @Override
    public CourseDetailBean.DataBean.CatalogBean getGroup(int i) {
        return catalogBeanList.get(i);
    }

    @Override
    public CourseDetailBean.DataBean.CatalogBean.SonBean getChild(int i, int i1) {
        return catalogBeanList.get(i).getSon().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Ids are bare positions, matching hasStableIds returning false; child id 0 recurs in
        // every group.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpend, View convertView, ViewGroup parent) {
        ViewHolderParent holder = null;
        // Only a fresh row is inflated and given a holder; a recycled row already carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courselist_parents, null);
            holder = new ViewHolderParent(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderParent) convertView.getTag();
        }

        // An empty title writes "" so a recycled row does not keep another group's title.
        if (!TextUtils.isEmpty(getGroup(groupPosition).getTitle())) {
            holder.mTvTitle.setText(getGroup(groupPosition).getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        //箭头指向
        if (isExpend) {
            holder.mIvArrow.setImageResource(R.mipmap.arrow_up);
        } else {
            holder.mIvArrow.setImageResource(R.mipmap.arrow_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courselist_child, null);
            holder = new ViewHolderChild(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        if (!TextUtils.isEmpty(getChild(groupPosition, childPosition).getTitle())) {
            holder.mTvTitle.setText(getChild(groupPosition, childPosition).getTitle());
        } else {
            holder.mTvTitle.setText("");
        }

        // Per the type checks below, type 1 is a recorded lesson and type 4 is live; any other
        // type hides the badge and clears the type and time.
        if (getChild(groupPosition, childPosition).getType() == 1) {
            //精品课程
            holder.mTvType.setText("精品课程");
            holder.mIvType.setImageResource(R.mipmap.study_icon_lubo);
            // Learn time is shown in minutes, e.g. a learn_time of 45 gives 时长：45分钟.
            holder.mTvTime.setText("时长：" + getChild(groupPosition, childPosition).getLearn_time() + "分钟");
            if(isFree){
                holder.mTvFree.setVisibility(View.GONE);
            }else {
                //收费课程
                if (getChild(groupPosition, childPosition).getIs_free() == 0) {
                    holder.mTvFree.setVisibility(View.VISIBLE);
                    holder.mTvFree.setBackgroundResource(R.drawable.blue2_shape7);
                    holder.mTvFree.setTextColor(context.getResources().getColor(R.color.white));
                    holder.mTvFree.setText("试听");
                } else {
                    holder.mTvFree.setVisibility(View.GONE);
                }
            }

        } else if (getChild(groupPosition, childPosition).getType() == 4) {
            //直播
            holder.mTvType.setText("直播");
            holder.mIvType.setImageResource(R.mipmap.study_icon_zhibo);
            // Without live_info both time and badge are cleared, so a recycled row shows no other
            // lesson's window.
            if (getChild(groupPosition, childPosition).getLive_info() != null) {
                // Start shows month, day, hour and minute while end shows only hour and minute,
                // joined by "~".
                String time = DensityUtil.getTime(getChild(groupPosition, childPosition).getLive_info().getStart_time(), "MM.dd HH:mm")
                        + "~" +
                        DensityUtil.getTime(getChild(groupPosition, childPosition).getLive_info().getEnd_time(), "HH:mm");
                holder.mTvTime.setText(time);
                // An empty restartId leads to the time checks below; any non-empty value hides the
                // badge.
                if (TextUtils.isEmpty(getChild(groupPosition, childPosition).getLive_info().getRestartId())) {
                    //直播未结束（直播还未开始的-------待直播；直播中的---------直播中）
                    if (DensityUtil.getCurrTime() < getChild(groupPosition, childPosition).getLive_info().getStart_time()) {
                        //直播未开始
                        holder.mTvFree.setVisibility(View.VISIBLE);
                        // The background is cleared so a blue shape left by a trial or live badge
                        // on a recycled row does not stay behind the gray text.
                        holder.mTvFree.setBackground(null);
                        holder.mTvFree.setTextColor(context.getResources().getColor(R.color.text_9));
                        holder.mTvFree.setText("等待直播");
                    } else if (DensityUtil.getCurrTime() > getChild(groupPosition, childPosition).getLive_info().getStart_time() &&
                            DensityUtil.getCurrTime() < getChild(groupPosition, childPosition).getLive_info().getEnd_time()) {
                        //直播中
                        holder.mTvFree.setVisibility(View.VISIBLE);
                        holder.mTvFree.setBackgroundResource(R.drawable.blue2_shape7);
                        holder.mTvFree.setTextColor(context.getResources().getColor(R.color.white));
                        holder.mTvFree.setText("直播中");
                    } else {
                        // Reached when now is after the end, or exactly equal to start or end,
                        // because both checks above are strict.
                        holder.mTvFree.setVisibility(View.GONE);
                    }
                } else {
                    //直播已结束
                    holder.mTvFree.setVisibility(View.GONE);
                }
            } else {
                holder.mTvTime.setText("");
                holder.mTvFree.setVisibility(View.GONE);
            }
        } else {
            //非精品课程、非直播
            holder.mTvType.setText("");
            // Clearing the icon, type and time keeps a recycled row from showing another lesson's
            // data.
            holder.mIvType.setImageDrawable(null);
            holder.mTvTime.setText("");
            holder.mTvFree.setVisibility(View.GONE);
        }

        //试听
        holder.mTvFree.setOnClickListener(new View.OnClickListener() {
            // Each bind sets a new listener, replacing the one a recycled badge had, so taps act
            // on this row's positions.
            @Override
            public void onClick(View view) {
                // The lesson is read again at tap time, and only a recorded lesson with is_free 0
                // launches; taps on waiting or live badges do nothing. A GONE badge takes no taps,
                // so with isFree true this never launches.
                if (getChild(groupPosition, childPosition).getType() == 1 && getChild(groupPosition, childPosition).getIs_free() == 0) {
                    Intent intent = new Intent(context, Act_VideoPlaying.class);
                    // The player gets the course id, video id, title, type, free_time and the
                    // slide fields; isFree is always sent as true on this path.
                    intent.putExtra("course_id", course_id);
                    intent.putExtra("videoId", getChild(groupPosition, childPosition).getVideo());
                    intent.putExtra("title", getChild(groupPosition, childPosition).getTitle());
                    intent.putExtra("type", getChild(groupPosition, childPosition).getType());
                    intent.putExtra("freeTime", getChild(groupPosition, childPosition).getFree_time());
                    intent.putExtra("pdfType", getChild(groupPosition, childPosition).getPpt_type());
                    intent.putExtra("pdfUrl", getChild(groupPosition, childPosition).getPdf_url());
                    intent.putStringArrayListExtra("pdfPic", getChild(groupPosition, childPosition).getPpt_pic());
                    intent.putExtra("isFree", true);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows report as not selectable; in this adapter taps are handled only by the badge
        // listener set in getChildView.
        return false;
    }


    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    class ViewHolderParent {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;

        ViewHolderParent(View view) {
            // Runs once per inflated row, since the holder is then reused from the row's tag.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the five child row views that every branch of getChildView rewrites: icon, title, type
     * label, time and badge.
     */
    class ViewHolderChild {
        @BindView(R.id.iv_type)
        ImageView mIvType;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_free)
        TextView mTvFree;

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
