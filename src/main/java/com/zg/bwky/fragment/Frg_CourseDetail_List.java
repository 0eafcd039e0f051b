/*
 * Fills the course detail's catalog tab from a CourseDetailBean passed in at construction. It
 * shows the lesson count, then attaches a CourseListAdapter only when both a price and a non-empty
 * catalog are present.
 */
package com.zg.bwky.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zg.bwky.R;
import com.zg.bwky.adapter.CourseListAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.bean.CourseDetailBean;
import com.zg.bwky.widget.CustomExpandableListView;

public class Frg_CourseDetail_List extends BaseFragment {

    @BindView(R.id.expanded_list)
    CustomExpandableListView mExpandedList;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    private CourseDetailBean bean;

    public Frg_CourseDetail_List() {
    }

    /**
     * Only this constructor supplies the bean. With the empty one, initData returns at once and
     * the views stay unfilled.
     */
    public Frg_CourseDetail_List(CourseDetailBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayoutID() {
        return R.layout.coursedetail_list_layout;
    }

    @Override
    public void initData() {
        if (bean == null) {
            return;
        }
        mTvNum.setText("（"+bean.getData().getKeshi()+"节课时）");
        if (!TextUtils.isEmpty(bean.getData().getPrice())) {
            // Float.parseFloat throws NumberFormatException on non-numeric text, so the price must
            // be a plain number such as "0.00" or "19.9".
            float price = Float.parseFloat(bean.getData().getPrice());
            if (bean.getData().getCatalog() != null && bean.getData().getCatalog().size() > 0) {
                // The last adapter argument depends only on the price sign. For example, "19.9"
                // gives false, while "0" or "0.00" parse to 0 and give true.
                if (price > 0) {

                    mExpandedList.setAdapter(new CourseListAdapter(mContext, bean.getData().getCatalog(), bean.getData().getCourse_id(), false));
                } else {
                    mExpandedList.setAdapter(new CourseListAdapter(mContext, bean.getData().getCatalog(), bean.getData().getCourse_id(), true));
                }
            }
        }
    }

    @Override
    public void initListener() {

    }

}
