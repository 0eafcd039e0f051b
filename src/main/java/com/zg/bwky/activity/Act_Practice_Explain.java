/*
 * Shows a paper's description (question count, total score and time) before practice and starts
 * Act_Start_Practice with extras that suit the mode. The int extra type picks the mode. Type 3
 * reads the description from a ZhenTiBean JSON extra, and type 2 fetches it from ApiUrl.EXPLAIN.
 * Type 1 covers exam, chapter and daily-study cases, told apart by which extras are present.
 * initData fills the fields that onViewClicked later passes on, and without a login the start
 * button opens Act_Login and closes this screen.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.ChapterListBean;
import com.zg.bwky.bean.ExplainBean;
import com.zg.bwky.bean.NewQuestionBean;
import com.zg.bwky.bean.ZhenTiBean;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

//试卷说明页面
public class Act_Practice_Explain extends BaseActivity {

    @BindView(R.id.tv_nums)
    TextView mTvNums;
    @BindView(R.id.tv_scores)
    TextView mTvScores;
    @BindView(R.id.tv_minutes)
    TextView mTvMinutes;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    /**
     * Set only in type 1 when explainJson parses; when present, it selects exam mode in
     * onViewClicked.
     */
    private NewQuestionBean.DataBean.ExplainBean explainBean;
    private int cate_type;
    /**
     * Defaults to 0 when absent; any value other than 1, 2 or 3 leaves the layout texts, and after
     * login the start button does nothing.
     */
    private int type;//1:新增题型   2：人机对话   3：历年真题
    private int mProject_id;//科目id
    private int exam_type;
    /**
     * The type 1 path resets a null extra to empty, so the later isEmpty checks mean no chapter.
     */
    private String cate_id = "";// 分类id


    /**
     * Type 3 values are copied from the Intent and passed on unchanged; getStringExtra may replace
     * these empty defaults with null.
     */
    private String zhenti_id="";
    private String nianfen="";
    private String kemu_id="";
    private  String zhenti_num="";



    @Override
    public int getLayoutID() {
        return R.layout.act_newquestion_explain;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // The subject id is read from stored preferences and used only in getExplain requests.
        mProject_id = SPhelper.getInt("project_ids");
        type = getIntent().getIntExtra("type", 0);
        if (type==3){
            mToolbar.setTitle("历年真题");
            zhenti_id = getIntent().getStringExtra("zhenti_id");
            kemu_id=getIntent().getStringExtra("kemu_id");
            zhenti_num=  getIntent().getStringExtra("zhenti_num");
            nianfen=getIntent().getStringExtra("nianfen");
            // Type 3 sets the texts verbatim from the bean, without the unit wording that type 1
            // adds.
            String stringExtra = getIntent().getStringExtra("explain");
            if (!TextUtils.isEmpty(stringExtra)){
                ZhenTiBean.ExplainBean explainBean1=  JSON.parseObject(stringExtra,ZhenTiBean.ExplainBean.class);
                if (explainBean1!=null){
                    mTvNums.setText(explainBean1.getAllnum());
                    mTvScores.setText(explainBean1.getAllscore());
                    mTvMinutes.setText(explainBean1.getTime());
                }
            }

        }else if (type == 2) {
            mToolbar.setTitle("人机对话");
            cate_type = getIntent().getIntExtra("cate_type", 0);
            // The texts keep their layout values until the asynchronous response arrives.
            getExplain(2);
        } else if (type == 1) {
            exam_type = getIntent().getIntExtra("exam_type", 0);
            String explainJson = getIntent().getStringExtra("explainJson");
            if (!TextUtils.isEmpty(explainJson)) {
                mToolbar.setTitle("新增题型");
                // Adds units to the texts: num 20, score 100 and time 30 become 本试卷共20小题, 满分100分
                // and 考试用时30分钟.
                explainBean = JSON.parseObject(explainJson, NewQuestionBean.DataBean.ExplainBean.class);
                if (explainBean != null) {
                    mTvNums.setText("本试卷共" + explainBean.getNum() + "小题");
                    mTvScores.setText("满分" + explainBean.getScore() + "分");
                    mTvMinutes.setText("考试用时" + explainBean.getTime() + "分钟");
                }
            }
            // The chapter extras are read even when explainJson was present; if explainBean also
            // parses, its title and texts replace the ones set above.
            cate_id = getIntent().getStringExtra("cate_id");
            String explainBean = getIntent().getStringExtra("explainBean");
            if (cate_id == null) {
                cate_id = "";
            }
            if (!TextUtils.isEmpty(explainBean)) {
                mToolbar.setTitle("章节练习");
                ChapterListBean.ExplainBean bean = JSON.parseObject(explainBean, ChapterListBean.ExplainBean.class);
                if (bean != null) {
                    mTvNums.setText(bean.getAllnum());
                    mTvScores.setText(bean.getAllscore());
                    mTvMinutes.setText(bean.getTime());
                }
            }
            // Daily study is the fallback when exam_type is 0 and there is no chapter id; it
            // fetches with server type 1, and the response replaces any texts set above.
            if (exam_type == 0 && TextUtils.isEmpty(cate_id)) {
                mToolbar.setTitle("每日一学");
                getExplain(1);
            }
        }

        Log.d("Act_Practice_Explain", "cate_id:" + cate_id + "exam_type:" + exam_type
                + "user_id:" + SPhelper.getString("userid"));

    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        // Every successful start also finishes this screen, so going back skips it.
        if (IsLoginUtil.isLogin()) {
            Intent intent =null;
            if (type==3){
                intent = new Intent(mContext, Act_Start_Practice.class);
                intent.putExtra("kemu_id", kemu_id);
                intent.putExtra("zhenti_id", zhenti_id);
                intent.putExtra("zhenti_num",zhenti_num);
                intent.putExtra("nianfen",nianfen);
                intent.putExtra("type", 3);
                startActivity(intent);
                finish();
            }else   if (type == 2) {
                intent = new Intent(mContext, Act_Start_Practice.class);
                intent.putExtra("cate_type", cate_type);
                intent.putExtra("type", 2);
                startActivity(intent);
                finish();
            } else if (type == 1) {
                // In type 1, an exam description wins over a chapter id, and daily study starts
                // only when neither is present; exam_type is sent as a String.
                if (explainBean != null) {//考试模式
                    intent = new Intent(mContext, Act_Start_Practice.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("exam_type", "" + exam_type);
                    intent.putExtra("exam_time", explainBean.getTime());
                    startActivity(intent);
                    finish();
                } else if (!TextUtils.isEmpty(cate_id)) {
                    intent = new Intent(mContext, Act_Start_Practice.class);
                    intent.putExtra("cate_id", cate_id);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                } else {//每日一学
                    intent = new Intent(mContext, Act_Start_Practice.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                }
            }


        } else {
            mContext.startActivity(new Intent(mContext, Act_Login.class));
            finish();
        }
    }


    /**
     * 获取说明
     */
    private void getExplain(int type) {
        // Posts the server type and subject id; the callback runs later and writes straight into
        // the three text views.
        OkHttpUtils
                .post()
                .url(ApiUrl.EXPLAIN)
                .addParams("type", type + "")
                .addParams("project_id", mProject_id + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            ExplainBean bean = JSON.parseObject(data, ExplainBean.class);
                            // Only status 200 updates the texts; other codes and an empty body
                            // leave them as they are.
                            if (bean.getStatus_code() == 200) {
                                mTvNums.setText(bean.getData().getAllnum());
                                mTvScores.setText(bean.getData().getAllscore());
                                mTvMinutes.setText(bean.getData().getTime());
                            }
                        }
                    }
                });
    }

}
