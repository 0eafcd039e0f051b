/*
 * Shows the result of a finished practice from data in the launching Intent: subject name, hand-in
 * time and a JSON list of questions. It shows the question total and the count of correct answers,
 * and fills a grid with the answer results. Questions whose user answer is missing or does not
 * match go into wrongList. The two buttons send either that list or all questions as JSON to
 * Act_Subject_Analysis. The toolbar's right button opens sharing, first requesting storage read
 * permission with request code 1 if it is missing; activity results are passed on to UMShareAPI.
 */
package com.zg.bwky.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.socialize.UMShareAPI;
import com.zg.bwky.R;
import com.zg.bwky.adapter.AnswerResultAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.widget.CustomGridView;
import com.zg.bwky.widget.CustomToolBar;
import com.zg.bwky.widget.SharePopWindow;

import java.util.ArrayList;
import java.util.List;

public class Act_PracticeResult extends BaseActivity implements CustomToolBar.OnRightClickListener {

    @BindView(R.id.tv_subject_name)
    TextView mTvSubjectName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_totalNum)
    TextView mTvTotalNum;
    @BindView(R.id.gridview)
    CustomGridView mGridview;
    @BindView(R.id.tv_wrong)
    TextView mTvWrong;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;

    private List<SubjectBean.DataBean.ShitiBean> beans;
    /**
     * Starts empty, so the wrong-answers button sends an empty JSON array when no questions were
     * passed.
     */
    private List<SubjectBean.DataBean.ShitiBean> wrongList = new ArrayList<>();
    private String     subjectName;
    /**
     * Defaults to false when the launcher did not set it, and is passed on unchanged to the
     * analysis screen.
     */
    private boolean isHideKaodian = false;

    @Override
    public int getLayoutID() {
        return R.layout.act_practice_result;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {

        subjectName = getIntent().getStringExtra("subjectName");
        String time = getIntent().getStringExtra("posttime");
        String bean = getIntent().getStringExtra("bean");
        isHideKaodian = getIntent().getBooleanExtra("isHideKaodian",false);


        // When an extra is missing or empty, the label keeps its layout text.
        if (!TextUtils.isEmpty(subjectName)) {
            mTvSubjectName.setText("练习类型：" + subjectName);
        }

        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText("交卷时间：" + time);
        }

        if (!TextUtils.isEmpty(bean)) {

            // A malformed bean string makes fastjson throw here; list order is kept, so grid cells
            // and counts follow the input order.
            beans = (List<SubjectBean.DataBean.ShitiBean>) JSONArray.parseArray(bean, SubjectBean.DataBean.ShitiBean.class);
            if (beans != null && beans.size() > 0) {
                mTvTotalNum.setText(beans.size() + "道");
                mGridview.setAdapter(new AnswerResultAdapter(mContext, beans));
                // Example: user answers A, empty and C against keys A, B and D give rightNum 1 and
                // two entries in wrongList.
                int rightNum = 0;
                for (int i = 0; i < beans.size(); i++) {
                    // An unanswered question counts as wrong; a question counts as right only on
                    // an exact string match, so "A " against "A" is wrong.
                    if (!TextUtils.isEmpty(beans.get(i).getUser_answer())) {
                        if (beans.get(i).getUser_answer().equals(beans.get(i).getTi_ansewer())) {
                            rightNum++;
                        } else
                            wrongList.add(beans.get(i));
                    } else {
                        wrongList.add(beans.get(i));
                    }
                }
                mTvNum.setText(rightNum + "");
            }
        }
    }

    @Override
    public void initListener() {
        mToolbar.setOnRightClickListener(this);
    }


    @OnClick({R.id.tv_wrong, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wrong:
                // Both branches send type 1 and the same extras and differ only in which list is
                // serialised.
                Intent intent = null;
                intent = new Intent(mContext, Act_Subject_Analysis.class);
                intent.putExtra("bean", JSON.toJSONString(wrongList));
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("type", 1);
                intent.putExtra("isHideKaodian",isHideKaodian);
                startActivity(intent);
                break;
            case R.id.tv_all:
                // Unlike the wrong-answers branch, nothing starts when the question list was never
                // parsed or is empty.
                if (beans != null && beans.size() > 0) {
                    intent = new Intent(mContext, Act_Subject_Analysis.class);
                    intent.putExtra("bean", JSON.toJSONString(beans));
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("type", 1);
                    intent.putExtra("isHideKaodian",isHideKaodian);
                    startActivity(intent);
                }
                break;
        }
    }

    /*友盟分享*/
    @Override
    public void onRight() {

        // Sharing needs READ_EXTERNAL_STORAGE; when it is missing, a request with code 1 is made
        // and the popup is built in onRequestPermissionsResult instead.
        int checkPermission = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            // The popup gets the share link, title and text from Constant, an empty fourth string
            // and the logo resource.
            SharePopWindow sharePopWindow = new SharePopWindow(this, Constant.shareUrl,
                    Constant.shareTitle, Constant.shareContent, "", R.mipmap.logo);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as denied and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharePopWindow sharePopWindow = new SharePopWindow(this, Constant.shareUrl, Constant.shareTitle, Constant.shareContent, "", R.mipmap.logo);
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result from the share target's activity to finish its callback, so
        // every result is passed on after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
