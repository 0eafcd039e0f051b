/*
 * Shows the course detail's service tab. Its download row either sends a logged-in user to the
 * material download screen with this course's details, or opens the login screen.
 */
package com.zg.bwky.fragment;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zg.bwky.R;
import com.zg.bwky.activity.Act_DataDownLoad1;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.bean.CourseDetailBean;
import com.zg.bwky.utils.IsLoginUtil;

public class Frg_CourseDetail_Service extends BaseFragment {


    @BindView(R.id.ll_download)
    LinearLayout mLlDownload;
    private CourseDetailBean bean;

    public Frg_CourseDetail_Service() {
    }

    /**
     * The bean is optional here. Without it, the download screen still opens but gets no course
     * extras.
     */
    public Frg_CourseDetail_Service(CourseDetailBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayoutID() {
        return R.layout.coursedetail_service;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.ll_download)
    public void onViewClicked() {
        boolean isLogin = IsLoginUtil.isLogin();
        if (isLogin) {
            Intent intent = new Intent(mContext, Act_DataDownLoad1.class);
            // The type extra is always 1 from this screen.
            intent.putExtra("type", 1);
            if (bean != null) {
                intent.putExtra("course_id", bean.getData().getCourse_id());
                // isBuy is added, as false, only when is_buy is anything other than 1. For a
                // bought course (is_buy 1) the extra is left out entirely.
                if (bean.getData().getIs_buy() != 1) {
                    intent.putExtra("isBuy", false);
                }
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, Act_Login.class));
        }
    }
}
