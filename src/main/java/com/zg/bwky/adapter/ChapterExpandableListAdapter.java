/*
 * Drives a two-level chapter list in which groups are DataBean chapters and children are each
 * chapter's son entries. Every row shows the title, a done/total count, a star grid scaled from
 * star_num and a coins price when the item is paid. Row taps pass the same gate. Without a login,
 * a tap opens the login screen. A paid item that is not bought opens a coins dialog, whose OK
 * posts a purchase; a 200 status marks the item bought in memory. Otherwise a group tap goes to
 * the host's onGroupIndicatorClick callback and a child tap opens the practice screen.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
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
import com.zg.bwky.bean.ChapterListBean;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CoinsDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class ChapterExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows, build dialogs and toasts, and start activities.
     */
    private Context context;
    /**
     * The host's own objects. postCoins writes is_buy straight into them, so later taps see the
     * purchase without a reload.
     */
    private List<ChapterListBean.DataBean> beans;
    /**
     * Optional. Every call site checks it for null, so leaving it unset only makes group taps do
     * nothing.
     */
    private onGroupIndicatorClick mOnGroupIndicatorClick;
    private int positions = 0;
    /**
     * Sent as a JSON string to each practice screen opened from a child row.
     */
    private ChapterListBean.ExplainBean explainBean;

    public ChapterExpandableListAdapter(Context context, List<ChapterListBean.DataBean> beans, ChapterListBean.ExplainBean explainBean) {
        this.context = context;
        this.beans = beans;
        this.explainBean = explainBean;
    }

    /**
     * Only swaps the reference. Rows change once the list asks for views again.
     */
    public void setBeans(List<ChapterListBean.DataBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getGroupCount() {
        // The list must be non-null here.
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's son list must be non-null, or counting its children throws.
        return beans.get(groupPosition).getSon().size();
    }

    @Override
    public ChapterListBean.DataBean getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public ChapterListBean.DataBean.SonBean getChild(int groupPosition, int childPosition) {
        return beans.get(groupPosition).getSon().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not declared stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderParents mViewHolderParents;
        // Rows are reused through a holder kept in the view tag. Every field below is reset on
        // each bind so nothing carries over from the row's previous group.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chapter_parents, null);
            mViewHolderParents = new ViewHolderParents(convertView);
            convertView.setTag(mViewHolderParents);
        } else {
            mViewHolderParents = (ViewHolderParents) convertView.getTag();
        }
        // An empty name shows a blank title.
        if (!TextUtils.isEmpty(getGroup(groupPosition).getCate_name())) {
            mViewHolderParents.mTitle.setText(getGroup(groupPosition).getCate_name());
        } else {
            mViewHolderParents.mTitle.setText("");
        }
        // Example: full_num 3 and all_num 10 show "3/10".
        mViewHolderParents.mNums.setText(getGroup(groupPosition).getFull_num() + "/" + getGroup(groupPosition).getAll_num());
        // A fresh adapter is built for each bind, passing 5 and the star count from getStart.
        // Example: star_num 45 gives 3.
        StartAdapter mStartAdapter = new StartAdapter(context, 5, getStart(getGroup(groupPosition).getStar_num()));
        mViewHolderParents.mGridview.setAdapter(mStartAdapter);
        // The arrow image follows the expanded state passed in by the list on every bind.
        if (isExpanded) {
            mViewHolderParents.mIndicator.setImageResource(R.mipmap.ctlx_icon_up);
        } else {
            mViewHolderParents.mIndicator.setImageResource(R.mipmap.ctlx_icon_down);
        }
        // Appending "" turns the price into text. A price of 0 or less hides the coins area.
        if (getGroup(groupPosition).getPrice() > 0) {
            mViewHolderParents.mLlCoins.setVisibility(View.VISIBLE);
            mViewHolderParents.mTvCoinsNum.setText(getGroup(groupPosition).getPrice() + "");
        } else {
            mViewHolderParents.mLlCoins.setVisibility(View.GONE);
        }
        // The indicator calls the host directly, without the login or purchase checks that apply
        // to the row tap. Listeners are replaced on each bind so a recycled row reports its
        // current position.
        mViewHolderParents.mIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGroupIndicatorClick != null) {
                    mOnGroupIndicatorClick.groupIndicatorClick(groupPosition);
                }
            }
        });
        mViewHolderParents.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: login first, then price, then purchase state. Free groups and
                // bought groups behave the same.
                if (IsLoginUtil.isLogin()) {
                    if (getGroup(groupPosition).getPrice() > 0) {
                        if (getGroup(groupPosition).getIs_buy() == 1) {
                            if (mOnGroupIndicatorClick != null) {
                                mOnGroupIndicatorClick.groupIndicatorClick(groupPosition);
                            }
                        } else {
                            // The prompt asks the user to confirm spending points to open the
                            // chapter. Cancel only dismisses the dialog.
                            final CoinsDialog coinsDialog = new CoinsDialog(context, "确定使用积分开通以下章节吗？");
                            coinsDialog.setOnItemClickListener(new CoinsDialog.onItemClickListener() {
                                @Override
                                public void onCancle() {
                                    if (coinsDialog != null)
                                        coinsDialog.dialogDismiss();
                                }

                                @Override
                                public void onOk() {
                                    if (coinsDialog != null) {
                                        coinsDialog.dialogDismiss();
                                        // isParents true makes postCoins mark the group itself,
                                        // and the child index 0 is not used in that case.
                                        postCoins(getGroup(groupPosition).getCate_id(), true, groupPosition, 0);
                                    }
                                }
                            });
                            coinsDialog.showDialog();
                        }
                    } else {
                        if (mOnGroupIndicatorClick != null) {
                            mOnGroupIndicatorClick.groupIndicatorClick(groupPosition);
                        }
                    }
                } else {
                    // Without a login, every row tap goes to the login screen instead.
                    context.startActivity(new Intent(context, Act_Login.class));
                }
            }
        });
        if (groupPosition + 1 == beans.size())
            positions++;
        if (positions == 5) {
            beans.size();
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild mViewHolderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chapter_child, null);
            mViewHolderChild = new ViewHolderChild(convertView);
            convertView.setTag(mViewHolderChild);
        } else {
            mViewHolderChild = (ViewHolderChild) convertView.getTag();
        }
        // The title is always set, so a reused child row never shows an old name.
        if (!TextUtils.isEmpty(getChild(groupPosition, childPosition).getCate_name())) {
            mViewHolderChild.mTitle.setText(getChild(groupPosition, childPosition).getCate_name());
        } else {
            mViewHolderChild.mTitle.setText("");
        }
        mViewHolderChild.mNums.setText(getChild(groupPosition, childPosition).getFull_num() + "/" + getChild(groupPosition, childPosition).getAll_num());
        // Keeps the nested star grid from taking focus away from the row.
        mViewHolderChild.mGridview.setFocusable(false);
        StartAdapter mStartAdapter = new StartAdapter(context, 5, getStart(getChild(groupPosition, childPosition).getStar_num()));
        mViewHolderChild.mGridview.setAdapter(mStartAdapter);
        if (getChild(groupPosition, childPosition).getPrice() > 0) {
            mViewHolderChild.mLlCoins.setVisibility(View.VISIBLE);
            mViewHolderChild.mTvCoinsNum.setText(getChild(groupPosition, childPosition).getPrice() + "");
        } else {
            mViewHolderChild.mLlCoins.setVisibility(View.GONE);
        }
        // The same gate as the group row, but an allowed tap opens the practice screen rather than
        // calling the host.
        mViewHolderChild.mLlItemss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLoginUtil.isLogin()) {
                    Intent intent = null;
                    if (getChild(groupPosition, childPosition).getPrice() > 0) {
                        if (getChild(groupPosition, childPosition).getIs_buy() == 1) {
                            // The extras sent are the child's cate_id, a type of 1 and explainBean
                            // as JSON. This matches the free branch below.
                            intent = new Intent(context, Act_Practice_Explain.class);
                            intent.putExtra("cate_id", getChild(groupPosition, childPosition).getCate_id());
                            intent.putExtra("type", 1);
                            intent.putExtra("explainBean", JSON.toJSONString(explainBean));
                            context.startActivity(intent);
                        } else {
                            final CoinsDialog coinsDialog = new CoinsDialog(context, "确定使用积分开通以下章节吗？");
                            coinsDialog.setOnItemClickListener(new CoinsDialog.onItemClickListener() {
                                @Override
                                public void onCancle() {
                                    if (coinsDialog != null)
                                        coinsDialog.dialogDismiss();
                                }

                                @Override
                                public void onOk() {
                                    if (coinsDialog != null) {
                                        coinsDialog.dialogDismiss();
                                        // isParents false with both positions makes postCoins mark
                                        // this exact child as bought.
                                        postCoins(getChild(groupPosition, childPosition).getCate_id(), false, groupPosition, childPosition);
                                    }
                                }
                            });
                            coinsDialog.showDialog();
                        }
                    } else {
                        intent = new Intent(context, Act_Practice_Explain.class);
                        intent.putExtra("cate_id", getChild(groupPosition, childPosition).getCate_id());
                        intent.putExtra("type", 1);
                        intent.putExtra("explainBean", JSON.toJSONString(explainBean));
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(new Intent(context, Act_Login.class));
                }

            }
        });
        return convertView;
    }

    public void setOnGroupIndicatorClick(onGroupIndicatorClick mOnGroupIndicatorClick) {
        this.mOnGroupIndicatorClick = mOnGroupIndicatorClick;
    }

    /**
     * Posts a purchase to ApiUrl.PAYPAGER using the stored user id, buy_type "3" and the item's
     * cate_id as ti_id. The group and child positions say which in-memory item to mark once the
     * server accepts.
     */
    private void postCoins(final String tiId, final boolean isParents, final int groupPosition, final int childPosition) {
        OkHttpUtils.post().url(ApiUrl.PAYPAGER)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("buy_type", "3")
                .addParams("ti_id", tiId)
                .build().execute(new MyCallback(context) {
            @Override
            public void paseData(String responseData) {
                // The response is parsed into BaseBean. The server message is shown as a toast on
                // success and on failure alike.
                BaseBean bean = JSON.parseObject(responseData, BaseBean.class);
                if (bean.getStatus_code() == 200) {
                    ToastUtil.showShortToast(context, bean.getMessage());
                    // Only a 200 status marks the item. The next tap on it then skips the dialog
                    // and opens the item directly.
                    if (beans != null && beans.size() > 0) {
                        if (isParents) {
                            beans.get(groupPosition).setIs_buy(1);
                        } else {
                            beans.get(groupPosition).getSon().get(childPosition).setIs_buy(1);
                        }
                    }
                } else {
                    ToastUtil.showShortToast(context, bean.getMessage());
                }
            }
        });
    }

    /**
     * Maps star_num to a star count in steps of 20: 1–20 gives 1, 21–40 gives 2, up to 81–100
     * giving 5. Zero, negative values and values above 100 all give 0. Example: 60 gives 3, and 61
     * gives 4.
     */
    private int getStart(int num) {
        if (num > 0) {
            if (num <= 20) {
                return 1;
            } else if (num <= 40) {
                return 2;
            } else if (num <= 60) {
                return 3;
            } else if (num <= 80) {
                return 4;
            } else if (num <= 100) {
                return 5;
            }
        } else {
            return 0;
        }
        return 0;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so the list delivers taps to them.
        return true;
    }

    /**
     * Holds the group row's views, which are filled by ButterKnife.bind from the inflated row.
     */
    static class ViewHolderParents {
        @BindView(R.id.indicator)
        ImageView mIndicator;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.gridview)
        GridView mGridview;
        @BindView(R.id.nums)
        TextView mNums;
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
     * Holds the child row's views, which are bound the same way from the child layout.
     */
    class ViewHolderChild {
        @BindView(R.id.indicator)
        ImageView mIndicator;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.gridview)
        GridView mGridview;
        @BindView(R.id.nums)
        TextView mNums;
        @BindView(R.id.ll_itemss)
        LinearLayout mLlItemss;
        @BindView(R.id.ll_coins)
        LinearLayout mLlCoins;
        @BindView(R.id.tv_coinsNum)
        TextView mTvCoinsNum;

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host to receive a group position. It is called from the indicator tap and
     * from an allowed group-row tap.
     */
    public interface onGroupIndicatorClick {
        void groupIndicatorClick(int position);

    }

}
