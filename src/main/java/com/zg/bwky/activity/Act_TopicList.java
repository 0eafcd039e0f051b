/*
 * Lists topics from TOPICLIST and lets the user pick one, with type deciding what a pick does.
 * With type 1 the chosen topicName and topicId are returned to the caller as the result, and with
 * type 2 Act_Topic is opened for that topic. The list is loaded once in initData, with no paging
 * or refresh.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.TopicListBean;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

public class Act_TopicList extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Any value other than 1 or 2, including the default 0, makes a tap on a row do nothing.
     */
    private int type;

    @Override
    public int getLayoutID() {
        return R.layout.act_topiclist;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        getList();
    }

    @Override
    public void initListener() {

    }

    private void getList() {
        // is_good is always sent as "0".
        OkHttpUtils.post().url(ApiUrl.TOPICLIST)
                .addParams("is_good", 0 + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                TopicListBean bean = JSONObject.parseObject(json, TopicListBean.class);
                if (bean.getStatus_code() == 200) {
                    // The layout manager is set for any 200 reply, but an empty list sets no
                    // adapter and the view stays blank with no message.
                    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mRecycleview.setAdapter(new BaseRecyclerAdapter<TopicListBean.DataBean>(mContext, bean.getData(), R.layout.item_topiclist) {
                            @Override
                            protected void bindData(CommonViewHolder holder, final TopicListBean.DataBean data, int position) {
                                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                                tv_title.setText(data.getTopic_name());
                                // Topics with is_good equal to 1 are drawn in the main colour and
                                // all others in text_3.
                                if (data.getIs_good() == 1) {
                                    tv_title.setTextColor(mContext.getResources().getColor(R.color.main_color));
                                } else {
                                    tv_title.setTextColor(mContext.getResources().getColor(R.color.text_3));
                                }
                                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (type == 1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("topicName", data.getTopic_name());
                                            intent.putExtra("topicId", data.getTopic_id());
                                            // RESULT_OK with the two extras is what a caller that
                                            // started this screen for a result reads back.
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else if (type == 2) {
                                            Intent intent = new Intent(mContext, Act_Topic.class);
                                            intent.putExtra("topic_id", data.getTopic_id());
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // A non-200 reply shows the server's own message as a toast.
                    ToastUtil.showShortToast(mContext, bean.getMessage());
                }
            }
        });
    }
}
