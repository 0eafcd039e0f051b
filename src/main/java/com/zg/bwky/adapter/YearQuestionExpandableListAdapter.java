/*
 * Feeds an expandable list of past exam papers, where each group is a ZhenTiBean.DataBean and its
 * children are the subjects from getChild(). Group rows show the name, two counts and, when the
 * price is positive, a coin badge. Child rows carry the tap logic: it first requires login, then
 * opens Act_Practice_Explain directly or, for a priced group not yet bought, confirms and calls
 * postCoins. A successful purchase sets is_buy to 1 in the shared beans list, so later taps in
 * that group open practice without asking.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_Practice_Explain;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.ZhenTiBean;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CoinsDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 往年真题适配器
 */
public class YearQuestionExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Backing data read directly by every count and getter; it and each group's child list must be
     * non-null, and positions index straight into them.
     */
    private List<ZhenTiBean.DataBean> beans;
    private Context context;
    /**
     * Only swaps the reference; no change notification is sent here, so the list shows the new
     * data once it next queries the adapter.
     */
    public void setBeans(List<ZhenTiBean.DataBean> beans) {
        this.beans = beans;
    }
    /**
     * Serialized with fastjson into the "explain" extra of every practice-screen intent this
     * adapter starts.
     */
    private ZhenTiBean.ExplainBean explainBean;

    public YearQuestionExpandableListAdapter(Context context, List<ZhenTiBean.DataBean> beans,  ZhenTiBean.ExplainBean explainBean) {
        this.context = context;
        this.beans = beans;
        this.explainBean = explainBean;
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return beans.get(i).getChild().size();
    }

    @Override
    public ZhenTiBean.DataBean getGroup(int i) {
        return beans.get(i);
    }

    @Override
    public ZhenTiBean.DataBean.ChildBean getChild(int i, int i1) {
        return beans.get(i).getChild().get(i1);
    }

    /**
     * Ids are just positions, so a child id repeats across groups and ids shift when the list
     * changes, which is why hasStableIds returns false.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderParents holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_yearquestion_parents, null);
            holder = new ViewHolderParents(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderParents) view.getTag();
        }
        // An empty or null name clears whatever text the reused view already shows.
        if(!TextUtils.isEmpty(getGroup(i).getName())){
            holder.mTitle.setText(getGroup(i).getName());
        } else {
            holder.mTitle.setText("");
        }
        // Counts are concatenated with fixed labels, so a group with all_do 120 and my_do 3 shows
        // 120 and 3 inside those labels.
        holder.mPersionNums.setText(getGroup(i).getAll_do() + "人已做过");
        holder.mMyNums.setText("我做过" + getGroup(i).getMy_do() + "次");
        // b is the expanded flag: an expanded group shows the up arrow, a collapsed one the down
        // arrow.
        if (b) {
        holder.mIndicator.setImageResource(R.mipmap.ctlx_icon_up);
        } else {
            holder.mIndicator.setImageResource(R.mipmap.ctlx_icon_down);
        }

        //显示金币标识
        if (getGroup(i).getPrice() > 0){
            // A price of 5 shows the badge with "5"; a price of 0 or less hides it with GONE,
            // which also clears a badge left on a recycled row.
            holder.mLlCoins.setVisibility(View.VISIBLE);
            holder.mTvCoinsNum.setText(""+getGroup(i).getPrice());
        }else {
            holder.mLlCoins.setVisibility(View.GONE);
        }
        Log.d("YearQuestionES","groupPosition:"+i);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderChild holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_yearquestion_child, null);
            holder = new ViewHolderChild(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderChild) view.getTag();
        }
        if(!TextUtils.isEmpty(getChild(groupPosition, childPosition).getKemu_name())){
            holder.mTitle.setText(getChild(groupPosition, childPosition).getKemu_name());
        } else {
            holder.mTitle.setText("");
        }
        holder.mPersionNums.setText(getChild(groupPosition, childPosition).getAll_do() + "人已做过");
        holder.mMyNums.setText("我做过" + getChild(groupPosition, childPosition).getMy_do() + "次");
        holder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to the login screen and nothing else happens on this
                // tap.
                if(!IsLoginUtil.isLogin()){
                    context.startActivity(new Intent(context, Act_Login.class));
                    return;
                }
              // Three outcomes: a free group opens practice at once, a priced group already bought
              // (is_buy 1) opens it too, and any other priced group goes through the coin
              // confirmation.
              if (getGroup(groupPosition).getPrice()>0){
                  if (getGroup(groupPosition).getIs_buy()==1){
                      // Ids, count and year travel as strings built by concatenation, while type
                      // is the int 3; the free branch below builds the same intent.
                      Intent intent = new Intent(context, Act_Practice_Explain.class);
                      intent.putExtra("kemu_id",""+getChild(groupPosition, childPosition).getKemu_id());
                      intent.putExtra("zhenti_id",""+getGroup(groupPosition).getZhenti_id());
                      intent.putExtra("zhenti_num",""+getGroup(groupPosition).getZhenti_num());
                      intent.putExtra("nianfen",""+getGroup(groupPosition).getNianfen());
                      intent.putExtra("type",3);
                      intent.putExtra("explain", JSON.toJSONString(explainBean));
                      context.startActivity(intent);
                  }else {
                      final CoinsDialog coinsDialog = new CoinsDialog(context,"确定使用积分开通以下章节吗？");
                      coinsDialog.setOnItemClickListener(new CoinsDialog.onItemClickListener() {
                          @Override
                          public void onCancle() {
                            if (coinsDialog!=null){
                                coinsDialog.dialogDismiss();
                            }
                          }

                          @Override
                          public void onOk() {
                              if (coinsDialog!=null){
                                  coinsDialog.dialogDismiss();
                                   // Buys access for the whole group by its zhenti_id and passes
                                   // the group position so the success callback can mark it
                                   // bought.
                                   postCoins(getGroup(groupPosition).getZhenti_id(),groupPosition);
                              }
                          }
                      });
                      coinsDialog.showDialog();
                  }
              }else {
                  Intent intent = new Intent(context, Act_Practice_Explain.class);
                  intent.putExtra("kemu_id",""+getChild(groupPosition, childPosition).getKemu_id());
                  intent.putExtra("zhenti_id",""+getGroup(groupPosition).getZhenti_id());
                  intent.putExtra("zhenti_num",""+getGroup(groupPosition).getZhenti_num());
                  intent.putExtra("nianfen",""+getGroup(groupPosition).getNianfen());
                  intent.putExtra("type",3);
                  intent.putExtra("explain", JSON.toJSONString(explainBean));
                  context.startActivity(intent);
              }
            }
        });
        return view;
    }

    /**
     * Posts a purchase with the user id stored under "userid", buy_type 2 and the given id as
     * ti_id; paseData parses the reply string as a BaseBean.
     */
    private void postCoins(long id, final int index){
        OkHttpUtils.post()
                .url(ApiUrl.PAYPAGER)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("buy_type","2")
                .addParams("ti_id",""+id)
                .build()
                .execute(new MyCallback(context) {
                    @Override
                    public void paseData(String response) {
                        BaseBean baseBean = JSON.parseObject(response,BaseBean.class);
                        // Only status 200 marks the group bought; for index 2 it sets is_buy to 1
                        // on beans.get(2). Either way the server message is shown as a toast.
                        if (baseBean.getStatus_code()==200){
                            ToastUtil.showShortToast(context,baseBean.getMessage());
                            if (beans!=null&&beans.size()>0){
                                beans.get(index).setIs_buy(1);
                            }
                        }else {
                            ToastUtil.showShortToast(context,baseBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Holder for a group row; its package-private fields are filled through the matching binding
     * class, which needs every id present in the group layout.
     */
    static class ViewHolderParents {
        @BindView(R.id.indicator)
        ImageView mIndicator;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.persion_nums)
        TextView mPersionNums;
        @BindView(R.id.my_nums)
        TextView mMyNums;
        @BindView(R.id.ll_item)
        LinearLayout mLlItem;
        @BindView(R.id.ll_coins)
        LinearLayout mLlCoins;
        @BindView(R.id.tv_coinsNum)
        TextView mTvCoinsNum;
        ViewHolderParents(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a child row, using the same ids as the group holder minus the coin views;
     * getChildView never sets its indicator.
     */
    class ViewHolderChild {
        @BindView(R.id.indicator)
        ImageView mIndicator;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.persion_nums)
        TextView mPersionNums;
        @BindView(R.id.my_nums)
        TextView mMyNums;
        @BindView(R.id.ll_item)
        LinearLayout mLlItem;

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
