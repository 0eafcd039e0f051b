/*
 * Shows questions passed as JSON in the launching intent, with one Frg_PracticeAnalysis page per
 * question in a ViewPager. An answer-card popup jumps the pager to a chosen question. The intent's
 * "type" extra picks the mode: 1 builds pages from the questions alone, and 2 pairs each question
 * with the analysis entry at the same position and shows a card split into A1 to A4 question-type
 * groups. initData fills beans and fragments, which the page-change listener and both card methods
 * then read. The open card is kept in commonPopupWindow so grid item clicks and the card's back
 * button can close it.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.zg.bwky.R;
import com.zg.bwky.adapter.AnswerResultAdapter;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.fragment.Frg_PracticeAnalysis;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SetTooBarHeightUtil;
import com.zg.bwky.widget.AnswerCardPopupWindow;
import com.zg.bwky.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述： 查看错题解析 查看答题结果
 */
public class Act_Subject_Analysis extends BaseActivity {

    @BindView(R.id.tv_subjectName)
    TextView mTvSubjectName;//科目名称
    @BindView(R.id.tv_num)
    TextView mTvNum;//题数
    @BindView(R.id.viewpager)
    ViewPager mViewpager;//fragment显示
    @BindView(R.id.titlebar)
    RelativeLayout mTitlebar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.dati)
    ImageView mDati;//点击弹出答题卡
    @BindView(R.id.iv_feedback)
    ImageView mIvFeedback;
    /**
     * The popup most recently built by showCard or showCard1. Each call replaces it, and the item
     * and back listeners close whichever one is stored here.
     */
    private AnswerCardPopupWindow commonPopupWindow;
    /**
     * Holds one page per entry in beans, in the same order, so a pager position equals a
     * question's index in beans.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Questions parsed from the "bean" extra. It stays null when that extra is empty.
     */
    private List<SubjectBean.DataBean.ShitiBean> beans;
    /**
     * Analysis entries from the "beanAnalysis" extra. They are read by position alongside beans,
     * and only in type 2.
     */
    private List<SubjectBean.DataBean.ShitiBean> beansAnalysis;
    /**
     * Any other value, including the default 0, builds no pages, and the card button then does
     * nothing.
     */
    private int type = 0;//1 只有题目  2 题目和解析

    @Override
    public int getLayoutID() {
        return R.layout.act_subject_analysis;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // "type" selects the mode. "bean" and "beanAnalysis" are JSON arrays of ShitiBean.
        // "isHideKaodian" is passed unchanged to every page.
        type = getIntent().getIntExtra("type", 0);
        String subjectName = getIntent().getStringExtra("subjectName");
        String subjects = getIntent().getStringExtra("bean");
        String subjectsAnalysis = getIntent().getStringExtra("beanAnalysis");
        boolean isHideKaodian = getIntent().getBooleanExtra("isHideKaodian", false);
        // With an empty name, the title keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(subjectName)) {
            mTvSubjectName.setText(subjectName);
        }

        if (type == 2) {//有答案的
            if (!TextUtils.isEmpty(subjectsAnalysis)) {
                // Parsed before the questions because each page below reads beansAnalysis.get(i),
                // pairing the i-th analysis with the i-th question.
                beansAnalysis = JSONArray.parseArray(subjectsAnalysis, SubjectBean.DataBean.ShitiBean.class);
            }

            if (!TextUtils.isEmpty(subjects)) {
                beans = JSONArray.parseArray(subjects, SubjectBean.DataBean.ShitiBean.class);
                if (beans != null && beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        // Page i gets question i and analysis i. With 5 questions, the pager has
                        // positions 0 to 4.
                        Frg_PracticeAnalysis fragment = new Frg_PracticeAnalysis(beans.get(i), beansAnalysis.get(i), isHideKaodian);
                        fragments.add(fragment);
                    }
                    // The counter starts at the first page, and the page-change listener updates
                    // it after that.
                    mTvNum.setText("1/" + beans.size());
                    mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));
                }
            }
        } else if (type == 1) {//只有错题

            if (!TextUtils.isEmpty(subjects)) {
                beans = JSONArray.parseArray(subjects, SubjectBean.DataBean.ShitiBean.class);
                if (beans != null && beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        // Each page receives a null analysis, so it has only the question to show.
                        Frg_PracticeAnalysis fragment = new Frg_PracticeAnalysis(beans.get(i), null, isHideKaodian);
                        fragments.add(fragment);
                    }
                    mTvNum.setText("1/" + beans.size());
                    mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));
                }
            }
        }
    }

    @Override
    public void initListener() {
        // From Lollipop on, the title bar is pushed down by SetTooBarHeightUtil.toobarHeight,
        // converted from dp to pixels. The cast requires the title bar's parent to be a
        // LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitlebar.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mTitlebar.setLayoutParams(layoutParams);
        }
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (fragments != null && fragments.size() > 0) {
                    // The counter is built from the position reported during scrolling plus one.
                    // For example, position 2 of 10 pages shows "3/10".
                    mTvNum.setText(String.valueOf(i + 1) + "/" + fragments.size());
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.dati, R.id.iv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.dati://弹窗显示 答题卡
                // The card layout follows the mode: one flat grid for type 1, and grids grouped by
                // question type for type 2.
                if (type == 1) {
                    showCard();
                } else if (type == 2) {
                    showCard1();
                }
                break;
        }
    }


    /**
     * Type-1 answer card: a single grid of every question in beans order, so a grid position is
     * also the pager position. The submit button is hidden because this card only navigates.
     */
    private void showCard() {
        //创建PopuWindow
        View window = LayoutInflater.from(mContext).inflate(R.layout.pop_answercard, null);
        commonPopupWindow = new AnswerCardPopupWindow(mContext, window, mTitlebar);
        commonPopupWindow.showPop();

        //赋值
        TextView tv_subject_Name = window.findViewById(R.id.tv_subject_name);
        tv_subject_Name.setText(mTvSubjectName.getText().toString());
        TextView tv_sumit = window.findViewById(R.id.tv_sumit);
        tv_sumit.setVisibility(View.GONE);//隐藏交卷按钮

        GridView gridview = window.findViewById(R.id.gridview);//做题情况
        // With no questions, the grid gets no adapter and stays empty.
        if (beans != null && beans.size() > 0) {
            AnswerResultAdapter adapter = new AnswerResultAdapter(mContext, beans);
            gridview.setAdapter(adapter);
        }

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (commonPopupWindow != null) {
                    commonPopupWindow.dismissPop();
                    // Closes the card first, then moves the pager to the tapped question's page.
                    mViewpager.setCurrentItem(i);
                }
            }
        });

        // The shared listener closes the popup stored in commonPopupWindow and leaves the activity
        // open.
        window.findViewById(R.id.iv_back).setOnClickListener(listener);
    }


    /**
     * Type-2 answer card: sorts beans into four grids by getTi_type, from A1 to A4, and a question
     * with any other type label appears in no grid. Each grid adds the sizes of the groups before
     * it to turn a grid position into a pager position. That mapping relies on beans, and
     * therefore the pages, listing all A1 questions first, then A2, A3 and A4.
     */
    private void showCard1() {
        //创建PopuWindow
        View window = LayoutInflater.from(mContext).inflate(R.layout.pop_answercard1, null);
        commonPopupWindow = new AnswerCardPopupWindow(mContext, window, mTitlebar);
        commonPopupWindow.showPop();
        TextView tv_subject_Name = window.findViewById(R.id.tv_subject_name);
        tv_subject_Name.setText(mTvSubjectName.getText().toString());

        CustomGridView gridview1 = window.findViewById(R.id.gridview1);
        CustomGridView gridview2 = window.findViewById(R.id.gridview2);
        CustomGridView gridview3 = window.findViewById(R.id.gridview3);
        CustomGridView gridview4 = window.findViewById(R.id.gridview4);

        TextView tv_type1 = window.findViewById(R.id.tv_type1);
        TextView tv_type2 = window.findViewById(R.id.tv_type2);
        TextView tv_type3 = window.findViewById(R.id.tv_type3);
        TextView tv_type4 = window.findViewById(R.id.tv_type4);

        List<SubjectBean.DataBean.ShitiBean> shitiBeans1 = new ArrayList<>();
        List<SubjectBean.DataBean.ShitiBean> shitiBeans2 = new ArrayList<>();
        List<SubjectBean.DataBean.ShitiBean> shitiBeans3 = new ArrayList<>();
        List<SubjectBean.DataBean.ShitiBean> shitiBeans4 = new ArrayList<>();

        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                // Calls equals on getTi_type, so every question needs a non-null type label.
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
            if (shitiBeans1.size() > 0) {
                AnswerResultAdapter adapter = new AnswerResultAdapter(mContext, shitiBeans1, 0);
                gridview1.setAdapter(adapter);
            } else {
                tv_type1.setVisibility(View.GONE);
                gridview1.setVisibility(View.GONE);
            }

            if (shitiBeans2.size() > 0) {
                // The third adapter argument is the number of questions in the earlier groups. For
                // example, 3 A1 questions give the A2 grid an offset of 3.
                int index = 0;
                if (shitiBeans1.size() > 0) {
                    index = shitiBeans1.size();
                }
                AnswerResultAdapter adapter = new AnswerResultAdapter(mContext, shitiBeans2, index);
                gridview2.setAdapter(adapter);
            } else {
                tv_type2.setVisibility(View.GONE);
                gridview2.setVisibility(View.GONE);
            }

            if (shitiBeans3.size() > 0) {
                int index = 0;
                if (shitiBeans1.size() > 0) {
                    index = index + shitiBeans1.size();
                }
                if (shitiBeans2.size() > 0) {
                    index = index + shitiBeans2.size();
                }

                // With 3 A1 and 2 A2 questions, the A3 grid receives an offset of 5.
                AnswerResultAdapter adapter = new AnswerResultAdapter(mContext, shitiBeans3, index);
                gridview3.setAdapter(adapter);

            } else {
                tv_type3.setVisibility(View.GONE);
                gridview3.setVisibility(View.GONE);

            }

            if (shitiBeans4.size() > 0) {
                int index = 0;
                if (shitiBeans1.size() > 0) {
                    index = index + shitiBeans1.size();
                }
                if (shitiBeans2.size() > 0) {
                    index = index + shitiBeans2.size();
                }
                if (shitiBeans3.size() > 0) {
                    index = index + shitiBeans3.size();
                }

                AnswerResultAdapter adapter = new AnswerResultAdapter(mContext, shitiBeans4, index);
                gridview4.setAdapter(adapter);
            } else {
                tv_type4.setVisibility(View.GONE);
                gridview4.setVisibility(View.GONE);
            }


            // The A1 group comes first, so its grid position is already the pager position.
            gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                        mViewpager.setCurrentItem(i);
                    }
                }
            });

            gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                        if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                            // Shifts past the A1 group. With 3 A1 questions, tapping A2 item 0
                            // opens page 3.
                            i = i + shitiBeans1.size();
                        }
                        mViewpager.setCurrentItem(i);
                    }
                }
            });

            gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                        if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                            i = i + shitiBeans1.size();
                        }
                        if (shitiBeans2 != null && shitiBeans2.size() > 0) {
                            i = i + shitiBeans2.size();
                        }

                        // Example: with 3 A1 and 2 A2 questions, tapping item 1 of the A3 grid
                        // opens page 1 + 3 + 2 = 6.
                        mViewpager.setCurrentItem(i);
                    }
                }
            });

            gridview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                        if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                            i = i + shitiBeans1.size();
                        }
                        if (shitiBeans2 != null && shitiBeans2.size() > 0) {
                            i = i + shitiBeans2.size();
                        }
                        if (shitiBeans3 != null && shitiBeans3.size() > 0) {
                            i = i + shitiBeans3.size();
                        }
                        // Shifts past all three earlier groups. With group sizes 3, 2 and 4,
                        // tapping A4 item 0 opens page 9.
                        mViewpager.setCurrentItem(i);
                    }
                }
            });
            window.findViewById(R.id.iv_back).setOnClickListener(listener);//返回按钮
        }
    }

    /**
     * Shared by both cards' back buttons. It acts only on the iv_back id, and closes the popup
     * without finishing the activity.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismissPop();
                    }
                    break;
            }
        }
    };


}
