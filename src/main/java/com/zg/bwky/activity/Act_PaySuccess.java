/*
 * Shows the page after a payment finishes. initData reads "course_id" and "type" from the
 * launching Intent and uses them to pick the success image and decide which buttons appear.
 * onViewClicked later routes taps using the same two fields, so it depends on initData having run
 * first. An empty or missing course_id is treated as a payment with no course, and that case uses
 * its own image and a single closing button.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;

/**
 * 支付成功页面
 */
public class Act_PaySuccess extends BaseActivity {

    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_allcourse)
    TextView mTvAllcourse;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    /**
     * Null or empty means no course was passed; onViewClicked reads it again, so it must stay as
     * initData left it.
     */
    private String course_id;
    /**
     * Defaults to 0 when the Intent has no "type" extra; only the value 3 changes behaviour.
     */
    private int type;


    @Override
    public void initView() {
        setImmBar(true);

    }

    @Override
    public void initData() {
        course_id = getIntent().getStringExtra("course_id");
        type = getIntent().getIntExtra("type", 0);
        // TextUtils.isEmpty is true for both null (extra absent) and "", so both cases take this
        // branch.
        if (TextUtils.isEmpty(course_id)) {
            mTvCourse.setText("完成");
            mTvAllcourse.setVisibility(View.GONE);
            mIvImg.setImageResource(R.mipmap.chongzhi_img_succeed);
        } else {
            mIvImg.setImageResource(R.mipmap.update_img_succeed);
            // With a course and type 3, only the all-courses button stays visible.
            if (type == 3) {
                mTvCourse.setVisibility(View.GONE);
            } else {
                mTvCourse.setText("查看课程");
            }

        }
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.tv_course, R.id.tv_allcourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看课程
            case R.id.tv_course:
                // Without a course_id, the "完成" label set for that case simply closes this page.
                if (!TextUtils.isEmpty(course_id)) {
                    // Type 3 hid this button in initData, so no navigation is done for it here.
                    if (type == 3) {

                    } else {
                        Intent intent = new Intent(mContext, Act_CourseStudy.class);
                        intent.putExtra("course_id", course_id);
                        startActivity(intent);
                        // Finishing after the start means pressing back from the study page skips
                        // this page.
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            //全部课程
            case R.id.tv_allcourse:
                // Available in every case except an empty course_id, where the button is hidden.
                startActivity(new Intent(mContext, Act_MyCourse.class));
                finish();
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_paysuccess;
    }
}
