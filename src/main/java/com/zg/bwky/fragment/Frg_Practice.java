/*
 * Shows one practice question page: an "n/total" counter, the subject name, two HTML blocks in
 * WebViews and a list of answer options. initData fills the views from the question bean given to
 * the constructor. When the user picks an option, the adapter calls onOptionSelect, which writes
 * the chosen option's id into that same bean and then tells the registered onPagerSelect listener
 * which page was answered. The bean is changed in place, so any other holder of the same object
 * sees the new answer.
 */
package com.zg.bwky.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zg.bwky.R;
import com.zg.bwky.adapter.SubjectOpentionAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.bean.SubjectBean;

public class Frg_Practice extends BaseFragment implements SubjectOpentionAdapter.setOptionSelect {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_subjectName)
    TextView mTvSubjectName;
    @BindView(R.id.tv_title)
    WebView mTvTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.tv_miantitle)
    WebView mTvMiantitle;
    /**
     * Question shown on this page; null only when the no-argument constructor is used, and then
     * initData leaves every view untouched.
     */
    private SubjectBean.DataBean.ShitiBean bean;
    /**
     * Zero-based index of this page in the pager; shown one-based and passed back to
     * onPagerSelect.
     */
    private int pagerPosition;
    private int totalNum;
    private String subjectName;

    public Frg_Practice() {
    }

    /**
     * The values kept here are only read later in initData, after the views are bound.
     */
    public Frg_Practice(SubjectBean.DataBean.ShitiBean bean,int pagerPosition,int totalNum,String subjectName) {
        this.bean=bean;
        this.pagerPosition=pagerPosition;
        this.totalNum=totalNum;
        this.subjectName=subjectName;
    }

    @Override
    public int getLayoutID() {
        return R.layout.frg_practice;
    }

    @Override
    public void initData() {
      if(bean!=null){
          // Converts the zero-based index to a one-based counter, e.g. pagerPosition 4 with
          // totalNum 20 shows "5/20".
          mTvNum.setText(String.valueOf(pagerPosition+1)+"/"+totalNum);
          if(!TextUtils.isEmpty(subjectName)){
              mTvSubjectName.setText(subjectName);
          }
          // The secondary text is rendered only when present; otherwise this WebView stays empty.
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
              // Loads the string as inline HTML with a null base URL, so relative links or images
              // in it have no base to resolve against.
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
          // Without options no adapter is set and the list stays empty; onOptionSelect checks the
          // same condition.
          if(bean.getTi_options()!=null && bean.getTi_options().size()>0){
              mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
              // The stored user answer is passed in so an option chosen earlier can be shown again
              // when the page is rebuilt.
              SubjectOpentionAdapter adapter=new SubjectOpentionAdapter(mContext,bean.getTi_options(),R.layout.item_opentions,bean.getUser_answer());
              adapter.setSetOptionSelect(this);
              mRecycleview.setAdapter(adapter);
          }
      }
    }

    @Override
    public void initListener() {
    }
    /**
     * Called by the options adapter with the tapped row index; the option's numeric id is saved as
     * a string answer, e.g. id 12 becomes "12".
     */
    @Override
    public void onOptionSelect(int position) {
        if(bean.getTi_options()!=null && bean.getTi_options().size()>0){
            int id=bean.getTi_options().get(position).getId();
            bean.setUser_answer(id+"");
            // The listener is optional; without one the answer is still saved on the bean.
            if(onOptionSelect!=null){
                onOptionSelect.onSelect(pagerPosition);
            }
        }
    }

   /**
    * Lets the host learn that the page at pagerPosition now has an answer.
    */
   public interface onPagerSelect{
        void onSelect(int pagerPosition);
   }
    private onPagerSelect onOptionSelect;

    public void setPagerSelect(onPagerSelect onOptionSelect) {
        this.onOptionSelect = onOptionSelect;
    }
}
