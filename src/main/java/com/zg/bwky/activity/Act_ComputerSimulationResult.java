/*
 * Shows the results of a submitted exam. initData reads the time, subject name, total score and a
 * JSON array of question beans from the intent. It marks each question as matching or not by
 * comparing the user's answer with the stored answer, computes a scaled score, and splits the
 * questions into four grids by type string. The id lists and bean lists it fills are reused by the
 * two click targets, which post the ids to the analysis endpoint and, on success, open
 * Act_Subject_Analysis with either the non-matching questions or all of them. The toolbar's right
 * button opens a share popup once the storage permission is granted.
 */
package com.zg.bwky.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.AnswerResultAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomGridView;
import com.zg.bwky.widget.CustomToolBar;
import com.zg.bwky.widget.SharePopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Act_ComputerSimulationResult extends BaseActivity implements CustomToolBar.OnRightClickListener {
    @BindView(R.id.tv_posttime)
    TextView mTvPosttime;
    @BindView(R.id.tv_usetime)
    TextView mTvUsetime;
    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.tv_subject_name)
    TextView mTvSubjectName;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_wrong)
    TextView mTvWrong;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.gridview1)
    CustomGridView mGridview1;
    @BindView(R.id.gridview2)
    CustomGridView mGridview2;
    @BindView(R.id.gridview3)
    CustomGridView mGridview3;
    @BindView(R.id.gridview4)
    CustomGridView mGridview4;
    @BindView(R.id.tv_userScores)
    TextView mTvUserScores;
    @BindView(R.id.tv_type1)
    TextView mTvType1;
    @BindView(R.id.tv_type2)
    TextView mTvType2;
    @BindView(R.id.tv_type3)
    TextView mTvType3;
    @BindView(R.id.tv_type4)
    TextView mTvType4;

    /**
     * Every question parsed from the "bean" extra, in intent order; stays null when that extra is
     * empty, and is sent whole when all questions are analysed.
     */
    private List<SubjectBean.DataBean.ShitiBean> beans;
    /**
     * Questions whose user answer is empty or differs from ti_ansewer; this list is what the
     * wrong-answer analysis receives as its bean extra.
     */
    private List<SubjectBean.DataBean.ShitiBean> wrongList = new ArrayList<>();
    private String subjectName;
    /**
     * Questions grouped by ti_type: lists 1 to 4 hold A1型题 to A4型题 in their original order, and a
     * question of any other type lands in none of them.
     */
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans1 = new ArrayList<>();
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans2 = new ArrayList<>();
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans3 = new ArrayList<>();
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans4 = new ArrayList<>();
    /**
     * Total score string from the intent; when not empty it must parse as an int in getScores.
     */
    private String score;

    @Override
    public void initView() {
        setImmBar(true);
        // The grids are made non-focusable so they cannot take focus when the screen opens.
        mGridview1.setFocusable(false);
        mGridview2.setFocusable(false);
        mGridview3.setFocusable(false);
        mGridview4.setFocusable(false);
    }

    @Override
    public void initData() {
        String usetime = getIntent().getStringExtra("usetime");
        String posttime = getIntent().getStringExtra("posttime");
        subjectName = getIntent().getStringExtra("subjectName");
        String s = getIntent().getStringExtra("bean");
        score = getIntent().getStringExtra("score");

        // Each text is set only when its extra is non-empty, so a missing extra leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(subjectName)) {
            mTvSubjectName.setText(subjectName);
        }
        if (!TextUtils.isEmpty(usetime)) {
            mTvUsetime.setText(usetime);
        }
        if (!TextUtils.isEmpty(posttime)) {
            mTvPosttime.setText(posttime);
        }
        if (!TextUtils.isEmpty(score)) {
            mTvTotalScore.setText("总分：" + score + "分");
        }
        if (!TextUtils.isEmpty(s)) {
            beans = JSONArray.parseArray(s, SubjectBean.DataBean.ShitiBean.class);
            if (beans != null && beans.size() > 0) {
                // wrongCount1 is incremented only when the user answer equals ti_ansewer, so it
                // counts matching answers; e.g. 10 questions with 7 matches give 7 here and 3
                // entries in wrongList and mapWrong.
                int wrongCount1 = 0;
                for (int i = 0; i < beans.size(); i++) {
                    // Every question id goes into mapAll as a string, whatever the answer.
                    mapAll.add(beans.get(i).getTi_id() + "");
                    if (!TextUtils.isEmpty(beans.get(i).getUser_answer())) {
                        if (beans.get(i).getUser_answer().equals(beans.get(i).getTi_ansewer())) {
                            wrongCount1 = wrongCount1 + 1;
                        } else {
                            wrongList.add(beans.get(i));
                            mapWrong.add(beans.get(i).getTi_id() + "");
                        }
                    } else {
                        // An empty user answer counts as not matching, the same as a different
                        // answer.
                        wrongList.add(beans.get(i));
                        mapWrong.add(beans.get(i).getTi_id() + "");
                    }
                }
                // The scaled score is shown only when a total score was passed in.
                if (!TextUtils.isEmpty(score)) {
                    mTvUserScores.setText(getScores(beans.size(),wrongCount1) + "");
                }

                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getTi_type().equals("A1型题")) {
                        shitiBeans1.add(beans.get(i));
                    } else if (beans.get(i).getTi_type().equals("A2型题")) {
                        shitiBeans2.add(beans.get(i));
                    } else if (beans.get(i).getTi_type().equals("A3型题")) {
                        shitiBeans3.add(beans.get(i));
                    } else if (beans.get(i).getTi_type().equals("A4型题")) {
                        shitiBeans4.add(beans.get(i));
                    }
                }
                // An empty group hides both its heading and its grid.
                if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                    mGridview1.setAdapter(new AnswerResultAdapter(mContext, shitiBeans1, 0));
                } else {
                    mTvType1.setVisibility(View.GONE);
                    mGridview1.setVisibility(View.GONE);
                }

                if (shitiBeans2 != null && shitiBeans2.size() > 0) {
                    // The third adapter argument is the count of questions in the groups laid out
                    // before this one; e.g. 5 A1 questions give 5 here.
                    int aa = 0;
                    if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                        aa = aa + shitiBeans1.size();
                    }
                    mGridview2.setAdapter(new AnswerResultAdapter(mContext, shitiBeans2, aa));
                } else {
                    mTvType2.setVisibility(View.GONE);
                    mGridview2.setVisibility(View.GONE);
                }

                if (shitiBeans3 != null && shitiBeans3.size() > 0) {
                    // Same count for the third grid: e.g. 5 A1 and 3 A2 questions give 8.
                    int aa = 0;
                    if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                        aa = aa + shitiBeans1.size();
                    }
                    if (shitiBeans2 != null && shitiBeans2.size() > 0) {
                        aa = aa + shitiBeans2.size();
                    }

                    mGridview3.setAdapter(new AnswerResultAdapter(mContext, shitiBeans3, aa));
                } else {
                    mTvType3.setVisibility(View.GONE);
                    mGridview3.setVisibility(View.GONE);
                }

                if (shitiBeans4 != null && shitiBeans4.size() > 0) {
                    // Adds up all three earlier groups; with 5, 3 and 4 questions the fourth grid
                    // gets 12.
                    int aa = 0;
                    if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                        aa = aa + shitiBeans1.size();
                    }
                    if (shitiBeans2 != null && shitiBeans2.size() > 0) {
                        aa = aa + shitiBeans2.size();
                    }
                    if (shitiBeans3 != null && shitiBeans3.size() > 0) {
                        aa = aa + shitiBeans3.size();
                    }
                    mGridview4.setAdapter(new AnswerResultAdapter(mContext, shitiBeans4, aa));
                } else {
                    mTvType4.setVisibility(View.GONE);
                    mGridview4.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void initListener() {
        // Registers this activity so the toolbar's right button calls onRight.
        mToolbar.setOnRightClickListener(this);
    }


    @Override
    public void onRight() {
        // Without the storage permission, the request goes out with code 1 and the share popup
        // waits for onRequestPermissionsResult; otherwise it is built at once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1);
        } else {
            // Builds the share popup from the shared constants, an empty string argument and the
            // app logo.
            SharePopWindow popWindow = new SharePopWindow(this, Constant.shareUrl, Constant.shareTitle, Constant.shareContent, "", R.mipmap.logo);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 matches the one used in onRight; only the first result is
                // checked, and a denial just shows a toast asking to enable the permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharePopWindow popWindow = new SharePopWindow(this, Constant.shareUrl, Constant.shareTitle, Constant.shareContent, "", R.mipmap.logo);
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the Umeng share API so it can complete the share flows it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_all, R.id.tv_wrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Type 2 means all questions; the ids go out as a JSON string array such as
                // ["12","15"], and nothing happens when the list is empty.
                if (mapAll != null && mapAll.size() > 0) {
                    getAnalysis(2, JSON.toJSONString(mapAll));
                }

                break;
            case R.id.tv_wrong:
                // Type 1 means only the questions without a matching answer.
                if (mapWrong != null && mapWrong.size() > 0) {
                    getAnalysis(1, JSON.toJSONString(mapWrong));
                }
                break;
        }
    }

    private void getAnalysis(final int type, final String ti_id) {
        // Posts the user id and the ids JSON with the stored token as a Bearer header; the
        // response is handled in paseData.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.SUBJECTANALYSIS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("ti_id", ti_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_ComputerSimulaES", response);
                        Log.d("Act_ComputerSimulaES", SPhelper.getString("userid"));
                        Log.d("Act_ComputerSimulaES", ti_id);
                        Log.d("Act_ComputerSimulationR", ApiUrl.SUBJECTANALYSIS);
                        SubjectBean bean = JSONObject.parseObject(response, SubjectBean.class);
                        // Only a status_code of 200 with a non-empty shiti list opens the next
                        // screen; otherwise the click has no visible result.
                        if (bean.getStatus_code() == 200) {
                            List<SubjectBean.DataBean.ShitiBean> shiti = bean.getData().getShiti();
                            if (shiti != null && shiti.size() > 0) {
                                // Both branches send the server's list as beanAnalysis and type 2;
                                // they differ only in whether wrongList or every parsed question
                                // goes as bean.
                                if (type == 1) {
                                    Intent intent = new Intent(mContext, Act_Subject_Analysis.class);
                                    intent.putExtra("bean", JSON.toJSONString(wrongList));
                                    intent.putExtra("beanAnalysis", JSON.toJSONString(shiti));
                                    intent.putExtra("subjectName", subjectName);
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                } else if (type == 2) {
                                    Intent intent = new Intent(mContext, Act_Subject_Analysis.class);
                                    intent.putExtra("bean", JSON.toJSONString(beans));
                                    intent.putExtra("beanAnalysis", JSON.toJSONString(shiti));
                                    intent.putExtra("subjectName", subjectName);
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public int getLayoutID() {
        return R.layout.act_computersimulation_result;
    }

    /**
     * Scales the total by the share of matching answers, rounding half up: 7 of 10 with a total of
     * 100 gives 70, and 2 of 3 gives 66.67, rounded to 67. Returns 0 when score is empty, size is
     * 0 or nothing matched; a non-integer score makes parseInt throw NumberFormatException.
     */
    private int getScores(int size, int wrongCount1){
        int score1 =0;
        if(!TextUtils.isEmpty(score)){
            int s = Integer.parseInt(score);
            if (size > 0 && wrongCount1 > 0) {
                Log.d("zzz",wrongCount1+"*"+s+"/"+size);
                // The float cast makes the division fractional; in plain int arithmetic 2*100/3
                // would truncate to 66 before any rounding.
                BigDecimal bigDecimal = new BigDecimal((float) wrongCount1 * s / size);
                double mm = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
                score1 = (int)mm;
            }
        }

        return score1;
    }

    /**
     * Declared last but initialized with the instance, so both lists exist before initData fills
     * them; mapAll holds every question id and mapWrong the ids without a matching answer.
     */
    private List<String> mapAll = new ArrayList<>();
    private List<String> mapWrong = new ArrayList<>();
}
