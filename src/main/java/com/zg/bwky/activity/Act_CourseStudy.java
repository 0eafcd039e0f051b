/*
 * Shows one course's catalogue. It posts "course_id" from the intent, with the stored user id and
 * bearer token, and on status 200 fills the title, an optional last-studied line and an expandable
 * list with every group opened. A lesson tap starts Act_VideoPlaying with the lesson's details
 * under request code 11. A RESULT_OK from that screen fetches the catalogue again, so the list and
 * record line reflect the new progress.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.FreeCourseListAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.FreeCourseStudyBean;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomExpandableListView;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * A bought course's catalogue; read again after a lesson (result 11) to show the progress.
 */
public class Act_CourseStudy extends BaseActivity implements FreeCourseListAdapter.ItemOnClickListener {

    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.expanded_list)
    CustomExpandableListView mExpandedList;

    /**
     * Read once from the intent and null when the extra is absent. It is sent with every fetch and
     * handed to the adapter and the player.
     */
    private String course_id;
    /**
     * Set in the same response handler that installs the adapter, so any lesson tap already has
     * the name to pass on.
     */
    private String course_name;

    @Override
    public int getLayoutID() {
        return R.layout.act_coursestudy;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        course_id = getIntent().getStringExtra("course_id");
        getData();
    }

    @Override
    public void initListener() {

    }

    private void getData() {
        OkHttpUtils//
                .post()//
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))//
                .url(ApiUrl.FREECOURSESTUDY)//
                .addParams("user_id", SPhelper.getString("userid"))//
                .addParams("course_id", course_id)//
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String b) {
                        FreeCourseStudyBean bean = JSON.parseObject(b, FreeCourseStudyBean.class);
                        // Any other status shows the server's message and leaves the list as it
                        // was.
                        if (bean.getStatus_code() == 200) {
                            course_name = bean.getData().getName();
                            mToolbar.setTitle(course_name);
                            // The record line is made visible only when the response holds a
                            // latest record, whose title is shown after 上次学至.
                            if (bean.getData().getNew_record() != null) {
                                mTvRecord.setVisibility(View.VISIBLE);
                                mTvRecord.setText("上次学至：" + bean.getData().getNew_record().getTitle());
                            }
                            // Each successful fetch builds a new adapter that replaces the old
                            // one, and it registers this activity for item taps.
                            FreeCourseListAdapter adapter = new FreeCourseListAdapter(mContext, bean.getData().getCatalog(), bean.getData().getNew_record(),
                                    Act_CourseStudy.this, course_id, course_name, bean.getData().getQq());
                            adapter.setItemOnClickListener(Act_CourseStudy.this);
                            mExpandedList.setAdapter(adapter);
                            // Groups are expanded after setAdapter, since expandGroup acts on the
                            // adapter now set.
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                mExpandedList.expandGroup(i);
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void itemOnClick(int pptType, String pptUrl, ArrayList<String> pptPic, String videoId, String sectionId, String sectionName,
                            int type, String chapterId, String chapterName, String lastTime, int groupPosition, int childPosition) {
        // The section name goes out under both "section_name" and "title", and the ppt type, url
        // and pictures go under the "pdf" keys.
        Intent intent = new Intent(mContext, Act_VideoPlaying.class);
        intent.putExtra("course_id", course_id);
        intent.putExtra("course_name", course_name);
        intent.putExtra("type", type);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("chapter_name", chapterName);
        intent.putExtra("section_id", sectionId);
        intent.putExtra("section_name", sectionName);
        intent.putExtra("videoId", videoId);
        intent.putExtra("title", sectionName);
        intent.putExtra("last_time", lastTime);
        intent.putExtra("pdfType", pptType);
        intent.putExtra("pdfUrl", pptUrl);
        intent.putStringArrayListExtra("pdfPic", pptPic);
        intent.putExtra("groupPos", groupPosition);
        intent.putExtra("childPo", childPosition);
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with RESULT_OK reloads; a plain back press returns RESULT_CANCELED and
        // keeps the current list.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
