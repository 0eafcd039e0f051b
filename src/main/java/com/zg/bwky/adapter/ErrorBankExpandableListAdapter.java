/*
 * Adapts a list of ErrorBankBean chapters for an ExpandableListView, with each DataBean's getSon()
 * list supplying its child rows. Group and child views reuse convertView when one is given, and on
 * every call they rebind the title and count, plus the arrow for groups. The list is held by
 * reference, so changes to it appear once the list view is refreshed.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zg.bwky.R;
import com.zg.bwky.bean.ErrorBankBean;

import java.util.List;

/**
 * Wrong questions by chapter: groups are chapters and children their sections, each row with its
 * name and question count. Child taps are handled by the list's OnChildClickListener.
 */
public class ErrorBankExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Not copied; the caller's list is read on each call.
     */
    private final List<ErrorBankBean.DataBean> beans;

    public ErrorBankExpandableListAdapter(Context context, List<ErrorBankBean.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty son list gives a chapter that expands to no rows.
        return beans.get(groupPosition).getSon().size();
    }

    @Override
    public ErrorBankBean.DataBean getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public ErrorBankBean.DataBean.SonBean getChild(int groupPosition, int childPosition) {
        return beans.get(groupPosition).getSon().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which move when the list changes, so hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The same index repeats across groups, e.g. child 0 of group 0 and of group 1 both return
        // 0, and BaseExpandableListAdapter combines it with the group id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching, so the item layout's own layout params
            // apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_errorbank_parent, parent, false);
        }
        // The count is shown with 题 appended, e.g. 12 becomes "12题"; the child rows do the same.
        ErrorBankBean.DataBean group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.errorbank_title)).setText(group.getCate_name());
        ((TextView) convertView.findViewById(R.id.errorbank_nums)).setText(group.getTotle_question() + "题");
        ((ImageView) convertView.findViewById(R.id.errorbank_indicator))
                .setImageResource(isExpanded ? R.mipmap.ctlx_icon_up : R.mipmap.ctlx_icon_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_errorbank_child, parent, false);
        }
        ErrorBankBean.DataBean.SonBean child = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.errorbank_title)).setText(child.getCate_name());
        ((TextView) convertView.findViewById(R.id.errorbank_nums)).setText(child.getTotle_question() + "题");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as enabled, so taps on them reach the list's click handling.
        return true;
    }
}
