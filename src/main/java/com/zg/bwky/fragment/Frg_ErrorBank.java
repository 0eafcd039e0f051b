/*
 * Shows one question from the wrong-answer bank and its analysis. initData renders the question
 * HTML and a selectable option list. Once the bean carries an answer, whether stored or chosen
 * through onOptionSelect, showAnalysis swaps in a result list and fills the answer, accuracy,
 * error-prone option, explanation and topic rows. Answer codes are option indexes as strings, and
 * getOption turns them into letters for display. onOptionSelect writes the chosen answer back into
 * the shared bean.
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
import com.zg.bwky.adapter.SubjectOpentionAdapter;
import com.zg.bwky.adapter.SubjectResultOpentionAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.bean.SubjectBean;

public class Frg_ErrorBank extends BaseFragment implements SubjectOpentionAdapter.setOptionSelect {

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
    @BindView(R.id.ll_analysis)
    LinearLayout mLlAnalysis;
    @BindView(R.id.ll_numToolbar)
    LinearLayout mLlNumToolbar;
    @BindView(R.id.ll_kaodian)
    LinearLayout mLlKaodian;
    @BindView(R.id.ll_accuracy_rate)
    LinearLayout mLlAccuracyRate;
    /**
     * The question shown. onOptionSelect mutates it by setting user_answer, so the caller's object
     * sees the chosen answer.
     */
    private SubjectBean.DataBean.ShitiBean bean;

    public Frg_ErrorBank() {
    }

    public Frg_ErrorBank(SubjectBean.DataBean.ShitiBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayoutID() {
        return R.layout.frg_practice;
    }

    @Override
    public void initData() {
        // The numbering toolbar is hidden before the null check, so it stays hidden even when
        // there is no question.
        mLlNumToolbar.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getTi_name())) {
            mTvTitle.setWebChromeClient(new WebChromeClient());
            mTvTitle.getSettings().setJavaScriptEnabled(true);
            mTvTitle.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            mTvTitle.setHorizontalScrollBarEnabled(false);
            mTvTitle.getSettings().setSupportZoom(false);
            mTvTitle.getSettings().setBuiltInZoomControls(true);
            mTvTitle.setHorizontalScrollbarOverlay(true);
            mTvTitle.getSettings().setJavaScriptEnabled(true);
            mTvTitle.getSettings().setDomStorageEnabled(true);
            mTvTitle.getSettings().setLoadWithOverviewMode(true);
            mTvTitle.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mTvTitle.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            // A color of 0 makes the WebView background transparent, so the layout behind shows
            // through the HTML.
            mTvTitle.setBackgroundColor(0);
            // With a null base URL, the question text is rendered as inline HTML with no page to
            // resolve relative links against.
            mTvTitle.loadDataWithBaseURL(null, bean.getTi_name(), "text/html", "utf-8", null);
        }
        if (bean.getTi_options() != null && bean.getTi_options().size() > 0){
            mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter receives the current user answer, presumably so it can mark an existing
            // choice.
            SubjectOpentionAdapter adapter = new SubjectOpentionAdapter(mContext, bean.getTi_options(), R.layout.item_opentions,
                    bean.getUser_answer());
            adapter.setSetOptionSelect(this);
            mRecycleview.setAdapter(adapter);
        }
        // A question that was already answered goes straight to the analysis view without waiting
        // for a tap.
        if (!TextUtils.isEmpty(bean.getUser_answer())) {
            mLlAnalysis.setVisibility(View.VISIBLE);
            showAnalysis();
        } else {
            mLlAnalysis.setVisibility(View.GONE);
        }
    }

    /**
     * position indexes ti_options. That option's id, not the position, becomes the answer, so id 2
     * is stored as "2" and later shown as C.
     */
    @Override
    public void onOptionSelect(int position) {
        if (bean.getTi_options() != null && bean.getTi_options().size() > 0) {
            int id = bean.getTi_options().get(position).getId();
            bean.setUser_answer(id + "");
            mLlAnalysis.setVisibility(View.VISIBLE);
            // showAnalysis replaces the selectable adapter with a result adapter, and no selection
            // callback is registered on that one.
            showAnalysis();
        }
    }

    /**
     * Called from initData and from onOptionSelect, so it re-applies the title setup and reloads
     * the same question HTML before adding the result views.
     */
    private void showAnalysis() {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getTi_name())) {
            mTvTitle.setWebChromeClient(new WebChromeClient());
            mTvTitle.getSettings().setJavaScriptEnabled(true);
            mTvTitle.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            mTvTitle.setHorizontalScrollBarEnabled(false);
            mTvTitle.getSettings().setSupportZoom(false);
            mTvTitle.getSettings().setBuiltInZoomControls(true);
            mTvTitle.setHorizontalScrollbarOverlay(true);
            mTvTitle.getSettings().setJavaScriptEnabled(true);
            mTvTitle.getSettings().setDomStorageEnabled(true);
            mTvTitle.getSettings().setLoadWithOverviewMode(true);
            mTvTitle.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mTvTitle.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            mTvTitle.setBackgroundColor(0);
            mTvTitle.loadDataWithBaseURL(null, bean.getTi_name(), "text/html", "utf-8", null);
        }
        if (bean.getTi_options() != null && bean.getTi_options().size() > 0){
            mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
            // Gets both the correct answer and the user answer so each option row can be marked
            // against them.
            SubjectResultOpentionAdapter adapter =new SubjectResultOpentionAdapter(
                    mContext, bean.getTi_options(), R.layout.item_result_opentions, bean.getTi_ansewer(), bean.getUser_answer());
            mRecycleview.setAdapter(adapter);
        }
        if (!TextUtils.isEmpty(bean.getTi_ansewer())) {
            String result = "正确答案<font color=\"#3699FF\">" + getOption(bean.getTi_ansewer()) + "</font>";
            if (TextUtils.isEmpty(bean.getUser_answer())) {
                result += "，您未作答";
            } else if (bean.getUser_answer().equals(bean.getTi_ansewer())) {
                result += "，回答正确";
            } else {
                result += "，您的答案<font color=\"#FF6665\">" + getOption(bean.getUser_answer()) + "</font>";
            }
            mTvAnswer.setText(Html.fromHtml(result));
        }
        // The accuracy row needs both the attempt count and the success percentage. Once it is
        // hidden, nothing in this class makes it visible again.
        if (!TextUtils.isEmpty(bean.getTotle_post()) && !TextUtils.isEmpty(bean.getSuccess())) {
            mTvAccuracyRate.setText("本题共被答" + bean.getTotle_post() + "次，正确率： " + bean.getSuccess() + "%");
        } else {
            mLlAccuracyRate.setVisibility(View.GONE);
        }
        // The literal text "null" is treated the same as an empty value.
        if (!TextUtils.isEmpty(bean.getTi_yicuo()) && !bean.getTi_yicuo().equals("null")) {
            String result = "易错选项：<font color=\"#FF6665\">" + getOption(bean.getTi_yicuo()) + "</font>";
            mTvErrorOption.setText(Html.fromHtml(result));
        }

        mTvAnalysis.setWebChromeClient(new WebChromeClient());
        mTvAnalysis.getSettings().setJavaScriptEnabled(true);
        mTvAnalysis.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mTvAnalysis.setHorizontalScrollBarEnabled(false);
        mTvAnalysis.getSettings().setSupportZoom(false);
        mTvAnalysis.getSettings().setBuiltInZoomControls(true);
        mTvAnalysis.setHorizontalScrollbarOverlay(true);
        mTvAnalysis.getSettings().setJavaScriptEnabled(true);
        mTvAnalysis.getSettings().setDomStorageEnabled(true);
        mTvAnalysis.getSettings().setLoadWithOverviewMode(true);
        mTvAnalysis.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mTvAnalysis.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mTvAnalysis.setBackgroundColor(0);
        // The explanation WebView is set up even when there is no explanation text, but it is only
        // loaded when that text is non-empty.
        if (!TextUtils.isEmpty(bean.getTi_jiexi())) {
            mTvAnalysis.loadDataWithBaseURL(null, bean.getTi_jiexi(), "text/html", "utf-8", null);
        }
        if (!TextUtils.isEmpty(bean.getKaodian_name())) {
            mTvKaodian.setText(bean.getKaodian_name());
        } else {
            mLlKaodian.setVisibility(View.GONE);
        }
    }

    /**
     * Maps single-digit codes "0" through "4" to the letters A through E. Any other text, such as
     * "5" or "0,2", gives an empty string. Callers pass only values already checked to be
     * non-empty.
     */
    private String getOption(String option) {
        switch (option) {
            case "0":
                return "A";
            case "1":
                return "B";
            case "2":
                return "C";
            case "3":
                return "D";
            case "4":
                return "E";
        }
        return "";
    }

    @Override
    public void initListener() {

    }
}
