/*
 * Shows one ModelListBean.DataBean entry passed in the launching Intent and lets the user either
 * sign up for it or open the next screen for it. initView reads the "bean" and "position" extras,
 * then fills the title, participant count, note, time range and button label from the entry's
 * fields and status. Tapping the button either starts Act_ModelCompetition_SignSuccess or calls
 * postData. postData sends the sign-up request. On a 200 reply it sets the entry's status to 5
 * locally and posts a MessageEvent carrying the position on the default EventBus.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.ModelListBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

public class Act_ModelCompetition_Signup extends BaseActivity {

    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_persion_num)
    TextView mTvPersionNum;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    /**
     * Null when the "bean" extra is missing. initView checks for that, but onViewClicked and
     * postData assume the entry is non-null.
     */
    private ModelListBean.DataBean bean;
    /**
     * The caller's list index for this entry, 0 by default. It is used only as the text of the
     * success event.
     */
    private  int position=0;
    @Override
    public void initView() {
        setImmBar(true);
        bean= (ModelListBean.DataBean) getIntent().getSerializableExtra("bean");
        position=getIntent().getIntExtra("position",0);
        if (bean!=null){
            if (!TextUtils.isEmpty(bean.getName())){
                mTitle.setText(bean.getName());
            }
            mTvPersionNum.setText(bean.getUser_num()+"");
            if (!TextUtils.isEmpty(bean.getExplain())){
                mTvNote.setText(bean.getExplain());
            }
            // The time text is set only when both timestamps are positive; otherwise tv_time keeps
            // its layout text. Only the start's date and weekday are shown, so an end on a later
            // day shows just its HH:mm.
            if (bean.getStart_time()>0&&bean.getEnd_time()>0){
                String time1= DensityUtil.getTime(bean.getStart_time(),"MM\u6708dd\u65e5 ")+"("+DensityUtil.getWeek(bean.getStart_time())+") "+DensityUtil.getTime(bean.getStart_time(),"HH:mm");
                String time2=DensityUtil.getTime(bean.getEnd_time(),"HH:mm");
                mTvTime.setText("\u8003\u8bd5\u65f6\u95f4\uff1a"+time1+"-"+time2);
            }

            // Status 1 and status 4 get the same label, but status 1 also gets a gray background.
            // Statuses 3 and 5 get the other label. Any other status leaves the layout's text.
            if (bean.getStatus()==1){
                mTvOk.setText("\u7acb\u5373\u62a5\u540d");
                mTvOk.setBackgroundResource(R.drawable.gray_shape5);
            }else if (bean.getStatus()==4){
                mTvOk.setText("\u7acb\u5373\u62a5\u540d");
            }else if (bean.getStatus()==5||bean.getStatus()==3){
                mTvOk.setText("\u8fdb\u5165\u8003\u573a");
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public int getLayoutID() {
        return R.layout.act_modelcompetition_signup;
    }


    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // Nothing happens unless both times are positive. Statuses 3 and 5 open the next screen
        // with type 2, status 4 signs up, and status 1 or any other value is ignored.
        if (bean.getStart_time()>0&&bean.getEnd_time()>0) {
            if (bean.getStatus() == 5|| bean.getStatus() == 3) {
                Intent intent = new Intent(mContext, Act_ModelCompetition_SignSuccess.class);
                intent.putExtra("startTime", bean.getStart_time());
                intent.putExtra("endTime", bean.getEnd_time());
                intent.putExtra("mokao_id", bean.getMokao_id());
                intent.putExtra("type", 2);
                startActivity(intent);
            } else if (bean.getStatus() == 4) {
                postData();
            }
        }
    }

    private void postData() {
        OkHttpUtils.post().url(ApiUrl.MODELENTER)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("mokao_id", bean.getMokao_id() + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // The server message is toasted whatever the status code. Only a 200 reply changes
                // local state.
                BaseBean baseBean= JSON.parseObject(s,BaseBean.class);
                ToastUtil.showShortToast(mContext,baseBean.getMessage());
                if (baseBean.getStatus_code()==200){
                    // After status becomes 5, a second tap takes the status 5 branch in
                    // onViewClicked and does not post the sign-up again.
                    bean.setStatus(5);
                    mTvOk.setText("\u8fdb\u5165\u8003\u573a");
                    // Receivers must match the event tag string exactly as spelled here.
                    EventBus.getDefault().post(new MessageEvent("enterSueecss",""+position));
                }

            }
        });
    }
}
