/*
 * Shows the answer card for a practice set: the subject name, a grid of all questions built by
 * AnswerCardAdapter, and a submit button. It subscribes to EventBus while alive. A "selectpage"
 * event carrying a JSON array of questions replaces the list and redraws the grid. The submit
 * click is passed on to the onSubmitListener set by the host.
 */
package com.zg.bwky.fragment;

import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.R;
import com.zg.bwky.adapter.AnswerCardAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.SubjectBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Frg_Practice_Answer extends BaseFragment {
    @BindView(R.id.tv_subject_name)
    TextView mTvSubjectName;
    @BindView(R.id.gridview)
    GridView mGridview;
    @BindView(R.id.tv_sumit)
    TextView mTvSumit;
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans;
    private String subjectName;

    public Frg_Practice_Answer(List<SubjectBean.DataBean.ShitiBean> shitiBeans, String subjectName) {
        this.shitiBeans = shitiBeans;
        this.subjectName=subjectName;
    }

    public Frg_Practice_Answer() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.practice_answercard;
    }

    @Override
    public void initData() {
        // Also called from the event handler, so each run sets a new adapter over the current
        // list.
        if(!TextUtils.isEmpty(subjectName)){
            mTvSubjectName.setText(subjectName);
        }
       if(shitiBeans!=null && shitiBeans.size()>0){
           mGridview.setAdapter(new AnswerCardAdapter(mContext,shitiBeans));
       }
    }

    @Override
    public void initListener() {
        // The check stops a second register call from throwing when initListener runs again on the
        // same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Runs on the main thread because it updates views. Events with other names are ignored, and
     * an empty payload or an empty array leaves the current list in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if(event.name.equals("selectpage")){
            String option=event.option;
            if(!TextUtils.isEmpty(option)){
                List<SubjectBean.DataBean.ShitiBean> beans= JSON.parseArray(option, SubjectBean.DataBean.ShitiBean.class);
                if(beans!=null && beans.size()>0){
                    this.shitiBeans=beans;
                    initData();
                }
            }
        }
    }


    @OnClick(R.id.tv_sumit)
    public void onViewClicked() {
       // Without a listener, the click does nothing.
       if(mOnSubmitListener!=null){
           mOnSubmitListener.onSubmit();
       }
    }

   public interface onSubmitListener{
        void onSubmit();
    }
    private onSubmitListener mOnSubmitListener;

    public void setOnSubmitListener(onSubmitListener mOnSubmitListener) {
        this.mOnSubmitListener = mOnSubmitListener;
    }
}
