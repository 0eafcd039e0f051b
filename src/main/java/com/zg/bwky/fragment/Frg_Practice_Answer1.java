/*
 * Builds an answer card from a list of practice questions. initData sorts the questions into four
 * groups by exact match of getTi_type against the four A1–A4 type labels, then shows a header and
 * a grid for each non-empty group and hides the others. The list comes from the constructor or,
 * later, from a "selectpage" EventBus event whose JSON replaces it and reruns initData. Each
 * grid's AnswerCardAdapter is given the number of questions in the groups before it. The fragment
 * registers on the default EventBus in initListener and unregisters in onDestroy, and a submit
 * click goes to whatever listener setOnSubmitListener stored.
 */
package com.zg.bwky.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.R;
import com.zg.bwky.adapter.AnswerCardAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Frg_Practice_Answer1
 */
public class Frg_Practice_Answer1 extends BaseFragment {


    @BindView(R.id.tv_subject_name)
    TextView mTvSubjectName;
    @BindView(R.id.tv_type1)
    TextView mTvType1;
    @BindView(R.id.gridview1)
    CustomGridView mGridview1;
    @BindView(R.id.tv_type2)
    TextView mTvType2;
    @BindView(R.id.gridview2)
    CustomGridView mGridview2;
    @BindView(R.id.tv_type3)
    TextView mTvType3;
    @BindView(R.id.gridview3)
    CustomGridView mGridview3;
    @BindView(R.id.tv_type4)
    TextView mTvType4;
    @BindView(R.id.gridview4)
    CustomGridView mGridview4;
    @BindView(R.id.tv_sumit)
    TextView mTvSumit;

    /**
     * Full question list. It stays null after the no-argument constructor until a "selectpage"
     * event supplies one.
     */
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans;
    /**
     * One list per question type, filled by initData. A question whose type matches none of the
     * four labels ends up in none of them.
     */
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans1 = new ArrayList<>();
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans2 = new ArrayList<>();
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans3 = new ArrayList<>();
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans4 = new ArrayList<>();
    private String subjectName;

    /**
     * Keeps the given list reference and subject name. Nothing is read until initData runs against
     * the bound views.
     */
    public Frg_Practice_Answer1(List<SubjectBean.DataBean.ShitiBean> shitiBeans, String subjectName) {
        this.shitiBeans = shitiBeans;
        this.subjectName = subjectName;
    }

    public Frg_Practice_Answer1() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.practice_answercard1;
    }

    @Override
    public void initData() {
        // A null or empty name leaves the title view's text as it is.
        if (!TextUtils.isEmpty(subjectName)) {
            mTvSubjectName.setText(subjectName);
        }
        // With a null or empty list nothing below runs, so the headers and grids keep whatever
        // visibility and adapters they had.
        if (shitiBeans != null && shitiBeans.size() > 0) {
            // Fresh lists on every call, so a rerun after a "selectpage" event does not add
            // questions on top of the previous grouping.
            shitiBeans1 = new ArrayList<>();
            shitiBeans2 = new ArrayList<>();
            shitiBeans3 = new ArrayList<>();
            shitiBeans4 = new ArrayList<>();
            for (int i = 0; i < shitiBeans.size(); i++) {
                if (shitiBeans.get(i).getTi_type().equals("A1型题")) {
                    shitiBeans1.add(shitiBeans.get(i));
                } else if (shitiBeans.get(i).getTi_type().equals("A2型题")) {
                    shitiBeans2.add(shitiBeans.get(i));
                } else if (shitiBeans.get(i).getTi_type().equals("A3型题")) {
                    shitiBeans3.add(shitiBeans.get(i));
                } else if (shitiBeans.get(i).getTi_type().equals("A4型题")) {
                    shitiBeans4.add(shitiBeans.get(i));
                }
            }
            if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                mTvType1.setVisibility(View.VISIBLE);
                mGridview1.setVisibility(View.VISIBLE);
                mGridview1.setAdapter(new AnswerCardAdapter(mContext, shitiBeans1, 0));
            } else {
                mTvType1.setVisibility(View.GONE);
                mGridview1.setVisibility(View.GONE);
            }
            // The adapter receives how many questions come before this group; for example, 5 A1
            // questions give w = 5 here.
            if (shitiBeans2 != null && shitiBeans2.size() > 0) {
                int w = 0;
                if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                    w = w + shitiBeans1.size();
                }
                mTvType2.setVisibility(View.VISIBLE);
                mGridview2.setVisibility(View.VISIBLE);
                mGridview2.setAdapter(new AnswerCardAdapter(mContext, shitiBeans2, w));
            } else {
                mTvType2.setVisibility(View.GONE);
                mGridview2.setVisibility(View.GONE);
            }
            // The offset sums the earlier groups; for example, 5 A1 and 2 A2 questions give w = 7.
            if (shitiBeans3 != null && shitiBeans3.size() > 0) {
                int w = 0;
                if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                    w = w + shitiBeans1.size();
                }
                if (shitiBeans2 != null && shitiBeans2.size() > 0) {
                    w = w + shitiBeans2.size();
                }
                mTvType3.setVisibility(View.VISIBLE);
                mGridview3.setVisibility(View.VISIBLE);
                mGridview3.setAdapter(new AnswerCardAdapter(mContext, shitiBeans3, w));
            } else {
                mTvType3.setVisibility(View.GONE);
                mGridview3.setVisibility(View.GONE);
            }
            // Empty groups add nothing: 5 A1, 0 A2 and 3 A3 questions give w = 5 + 0 + 3 = 8.
            if (shitiBeans4 != null && shitiBeans4.size() > 0) {
                int w = 0;
                if (shitiBeans1 != null && shitiBeans1.size() > 0) {
                    w = w + shitiBeans1.size();
                }
                if (shitiBeans2 != null && shitiBeans2.size() > 0) {
                    w = w + shitiBeans2.size();
                }
                if (shitiBeans3 != null && shitiBeans3.size() > 0) {
                    w = w + shitiBeans3.size();
                }
                mTvType4.setVisibility(View.VISIBLE);
                mGridview4.setVisibility(View.VISIBLE);
                mGridview4.setAdapter(new AnswerCardAdapter(mContext, shitiBeans4, w));
            } else {
                mTvType4.setVisibility(View.GONE);
                mGridview4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        // The isRegistered check keeps repeated calls from registering this fragment twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered on destroy so events no longer reach a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    /**
     * Delivered on the main thread, so initData may touch views directly. Events with other names
     * are ignored. An empty option, or JSON that parses to an empty list, leaves the current list
     * in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.name.equals("selectpage")) {
            String data = event.option;
            if (!TextUtils.isEmpty(data)) {
                List<SubjectBean.DataBean.ShitiBean> shitiBeans = JSON.parseArray(data, SubjectBean.DataBean.ShitiBean.class);
                if (shitiBeans != null && shitiBeans.size() > 0) {
                    this.shitiBeans = shitiBeans;
                    initData();
                }
            }
        }
    }

    /**
     * Bound to the submit view by the generated binding. Does nothing while no listener is set.
     */
    @OnClick(R.id.tv_sumit)
    public void onViewClicked() {
        if (mOnSubmitListener != null) {
            mOnSubmitListener.onSubmit1();
        }
    }

    /**
     * Callback the host supplies to learn that the submit view was tapped.
     */
    public interface onSubmitListener1 {
        void onSubmit1();
    }

   private onSubmitListener1 mOnSubmitListener;

    /**
     * Replaces any earlier listener; passing null turns the submit click into a no-op.
     */
    public void setOnSubmitListener(onSubmitListener1 onSubmitListener) {
        this.mOnSubmitListener = onSubmitListener;
    }


}
