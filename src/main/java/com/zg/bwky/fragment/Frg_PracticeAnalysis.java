/*
 * Shows the review of one answered question: the question HTML, options marked against the correct
 * and user answers, a line comparing the two, answer statistics, an HTML explanation and a
 * knowledge-point label. All of it is filled in initData from the beans passed to the constructor.
 * Statistics, explanation and knowledge point come from beansAnalysis when it is non-null and from
 * the question bean otherwise. The answer line and the options always use the question bean.
 * getOption turns stored option indexes into letters for display.
 */
package com.zg.bwky.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zg.bwky.R;
import com.zg.bwky.adapter.SubjectResultOpentionAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.bean.SubjectBean;

public class Frg_PracticeAnalysis extends BaseFragment {
    @BindView(R.id.tv_title)
    WebView mTvTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.tv_accuracy_rate)
    TextView mTvAccuracyRate;
    @BindView(R.id.tv_error_option)
    TextView mTvErrorOption;
    @BindView(R.id.tv_analysis)
    WebView mTvAnalysis;
    @BindView(R.id.tv_kaodian)
    TextView mTvKaodian;
    @BindView(R.id.tv_miantitle)
    WebView mTvMiantitle;
    @BindView(R.id.ll_kaodian)
    LinearLayout mLlKaodian;
    @BindView(R.id.ll_accuracy_rate)
    LinearLayout mLlAccuracyRate;
    /**
     * Question being reviewed; supplies the HTML text, the options, the correct answer and the
     * user's answer.
     */
    private SubjectBean.DataBean.ShitiBean bean;
    /**
     * Optional second source for statistics, explanation and knowledge point; when it is null
     * those values are read from bean instead.
     */
    private SubjectBean.DataBean.ShitiBean beansAnalysis;
    /**
     * When true, the knowledge-point row is hidden whatever data is present.
     */
    private  boolean isHideKaodian;
    /**
     * No field is read until initData runs after view binding.
     */
    public Frg_PracticeAnalysis(SubjectBean.DataBean.ShitiBean bean, SubjectBean.DataBean.ShitiBean beansAnalysis, boolean isHideKaodian) {
        this.bean=bean;
        this.beansAnalysis=beansAnalysis;
        this.isHideKaodian=isHideKaodian;
    }
    public Frg_PracticeAnalysis() {

    }


    @Override
    public int getLayoutID() {
        return R.layout.frg_practice_analysis;
    }

    @Override
    public void initData() {
       // With no bean, every view keeps its layout default.
       if(bean!=null){
           if(!TextUtils.isEmpty(bean.getTi_name_smalltext())){
               mTvMiantitle.setWebChromeClient(new WebChromeClient());
               mTvMiantitle.getSettings().setJavaScriptEnabled(true);
               mTvMiantitle.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); // 滚动条风格，不给滚动条留空间，滚动条覆盖在网页上
               mTvMiantitle.setHorizontalScrollBarEnabled(false);//水平不显示小方块
               mTvMiantitle.getSettings().setSupportZoom(false); // 不支持缩放页面
               mTvMiantitle.getSettings().setBuiltInZoomControls(true);
               mTvMiantitle.setHorizontalScrollbarOverlay(true); // 水平滚动条覆盖在内容上
               mTvMiantitle.getSettings().setJavaScriptEnabled(true);//设置了webview的JavaScript有效
               mTvMiantitle.getSettings().setDomStorageEnabled(true);//使用DOM存储机制
               mTvMiantitle.getSettings().setLoadWithOverviewMode(true);//将页面缩放到适合webview的大小
               mTvMiantitle.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
               mTvMiantitle.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
               mTvMiantitle.setBackgroundColor(0); // 设置背景色
               mTvMiantitle.loadDataWithBaseURL( null, bean.getTi_name_smalltext(), "text/html",  "utf-8", null);
           }
           if(!TextUtils.isEmpty(bean.getTi_name())){
               mTvTitle.setWebChromeClient(new WebChromeClient());
               mTvTitle.getSettings().setJavaScriptEnabled(true);
               mTvTitle.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); // 滚动条风格，不给滚动条留空间，滚动条覆盖在网页上
               mTvTitle.setHorizontalScrollBarEnabled(false);//水平不显示小方块
               mTvTitle.getSettings().setSupportZoom(false); // 不支持缩放页面
               mTvTitle.getSettings().setBuiltInZoomControls(true);
               mTvTitle.setHorizontalScrollbarOverlay(true); // 水平滚动条覆盖在内容上
               mTvTitle.getSettings().setJavaScriptEnabled(true);//设置了webview的JavaScript有效
               mTvTitle.getSettings().setDomStorageEnabled(true);//使用DOM存储机制
               mTvTitle.getSettings().setLoadWithOverviewMode(true);//将页面缩放到适合webview的大小
               mTvTitle.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
               mTvTitle.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
               mTvTitle.setBackgroundColor(0); // 设置背景色
               mTvTitle.loadDataWithBaseURL( null, bean.getTi_name(), "text/html",  "utf-8", null);
           }
           if(bean.getTi_options()!=null && bean.getTi_options().size()>0){
               mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
               // The adapter gets both the correct answer and the user's answer so each option row
               // can be styled against them.
               SubjectResultOpentionAdapter adapter=new SubjectResultOpentionAdapter(mContext,bean.getTi_options(),R.layout.item_result_opentions,bean.getTi_ansewer(),bean.getUser_answer());
               mRecycleview.setAdapter(adapter);
           }
           // Builds an HTML string in which the correct letter is blue and a wrong user answer
           // red. For example, correct "2" with user "0" gives "正确答案C，您的答案A", user "2" gives
           // "正确答案C，回答正确", and an empty user answer gives "正确答案C，您未作答".
           if(!TextUtils.isEmpty(bean.getTi_ansewer())){
               String content="正确答案<font color=\"#3699FF\">"+getOption(bean.getTi_ansewer())+"</font>";
               if(TextUtils.isEmpty(bean.getUser_answer())){
                   content=content + "，您未作答";
               }else {
                   // Answers are compared as exact strings, so both must use the same index
                   // encoding.
                   if(bean.getUser_answer().equals(bean.getTi_ansewer())){
                       content=content + "，回答正确";
                   }else {
                       content=content +"，您的答案<font color=\"#FF6665\">"+getOption(bean.getUser_answer())+"</font>";
                   }
               }
               // The Spanned result from Html.fromHtml is what keeps the font colors in the
               // TextView.
               mTvAnswer.setText(Html.fromHtml(content));
           }
           if(beansAnalysis!=null){
               // Both the answer count and the success rate must be present; otherwise the whole
               // accuracy row is hidden instead of showing a partial sentence.
               if (!TextUtils.isEmpty(beansAnalysis.getTotle_post()) && !TextUtils.isEmpty(beansAnalysis.getSuccess())) {
                   mTvAccuracyRate.setText("本题共被答" + beansAnalysis.getTotle_post() + "次，正确率： " + beansAnalysis.getSuccess() + "%");
               } else {
                   mLlAccuracyRate.setVisibility(View.GONE);
               }
               // The literal text "null" is treated like an empty value, so the error-prone line
               // then keeps its layout text.
               if (!TextUtils.isEmpty(beansAnalysis.getTi_yicuo()) && !beansAnalysis.getTi_yicuo().equals("null")) {
                   String str = "易错选项：" + "<font color=\"#FF6665\">" + getOption(beansAnalysis.getTi_yicuo()) + "</font>";
                   mTvErrorOption.setText(Html.fromHtml(str));
               }
           }else {
               // Same rules as the branch above, applied to the question bean when no separate
               // analysis data was given.
               if (!TextUtils.isEmpty(bean.getTotle_post()) && !TextUtils.isEmpty(bean.getSuccess())) {
                   mTvAccuracyRate.setText("本题共被答" + bean.getTotle_post() + "次，正确率： " + bean.getSuccess() + "%");
               } else {
                   mLlAccuracyRate.setVisibility(View.GONE);
               }
               if (!TextUtils.isEmpty(bean.getTi_yicuo()) && !bean.getTi_yicuo().equals("null")) {
                   String str = "易错选项：" + "<font color=\"#FF6665\">" + getOption(bean.getTi_yicuo()) + "</font>";
                   mTvErrorOption.setText(Html.fromHtml(str));
               }
           }

           // The explanation WebView is configured in every case, but content is loaded below only
           // when the chosen source has non-empty text.
           mTvAnalysis.setWebChromeClient(new WebChromeClient());
           mTvAnalysis.getSettings().setJavaScriptEnabled(true);
           mTvAnalysis.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); // 滚动条风格，不给滚动条留空间，滚动条覆盖在网页上
           mTvAnalysis.setHorizontalScrollBarEnabled(false);//水平不显示小方块
           mTvAnalysis.getSettings().setSupportZoom(false); // 不支持缩放页面
           mTvAnalysis.getSettings().setBuiltInZoomControls(true);
           mTvAnalysis.setHorizontalScrollbarOverlay(true); // 水平滚动条覆盖在内容上
           mTvAnalysis.getSettings().setJavaScriptEnabled(true);//设置了webview的JavaScript有效
           mTvAnalysis.getSettings().setDomStorageEnabled(true);//使用DOM存储机制
           mTvAnalysis.getSettings().setLoadWithOverviewMode(true);//将页面缩放到适合webview的大小
           mTvAnalysis.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
           mTvAnalysis.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
           mTvAnalysis.setBackgroundColor(0); // 设置背景色

           // The explanation source follows the same choice as the statistics: beansAnalysis when
           // present, otherwise bean.
           if(beansAnalysis!=null){
               if(!TextUtils.isEmpty(beansAnalysis.getTi_jiexi())){
                   mTvAnalysis.loadDataWithBaseURL( null, beansAnalysis.getTi_jiexi(), "text/html",  "utf-8", null);
               }
           }else {
               if(!TextUtils.isEmpty(bean.getTi_jiexi())){
                   mTvAnalysis.loadDataWithBaseURL( null, bean.getTi_jiexi(), "text/html",  "utf-8", null);
               }
           }
           // The row is hidden either by the flag or when the chosen source has no knowledge-point
           // name.
           if(isHideKaodian){
               mLlKaodian.setVisibility(View.GONE);
           }else {
               if(beansAnalysis!=null){
                   if(!TextUtils.isEmpty(beansAnalysis.getKaodian_name())){
                       mTvKaodian.setText(beansAnalysis.getKaodian_name());
                   }else {
                       mLlKaodian.setVisibility(View.GONE);
                   }
               }else {
                   if(!TextUtils.isEmpty(bean.getKaodian_name())){
                       mTvKaodian.setText(bean.getKaodian_name());
                   }else {
                       mLlKaodian.setVisibility(View.GONE);
                   }
               }
           }
       }

    }
    /**
     * Maps a single-digit option index to its letter, "0" to "A" through "6" to "G". Any other
     * string, including multi-character answers such as "01", yields an empty string. Every caller
     * here passes only values it has already checked are non-empty.
     */
    private String getOption(String option){
        String optionResult="";
        switch (option){
            case "0":
                optionResult="A";
                break;
            case "1":
                optionResult="B";
                break;
            case "2":
                optionResult="C";
                break;
            case "3":
                optionResult="D";
                break;
            case "4":
                optionResult="E";
                break;
            case "5":
                optionResult="F";
                break;
            case "6":
                optionResult="G";
                break;
        }
      return optionResult;
    }

    @Override
    public void initListener() {

    }
}
