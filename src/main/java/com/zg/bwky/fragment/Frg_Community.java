/*
 * Runs the community screen: a grid of featured topics and a paged feed of posts, both loaded from
 * the server when the fragment initialises. Pull-to-refresh, load-more and EventBus messages all
 * end in getList, which either rebuilds the feed adapter or appends to it, depending on the shared
 * page counter. Like events edit feed rows in place. Sharing goes from the adapter's onshare
 * callback through a storage-permission check to SharePopWindow, then shareWeb. A successful share
 * then calls share, which reports it to the server and bumps that row's share count.
 */
package com.zg.bwky.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_Make;
import com.zg.bwky.activity.Act_Topic;
import com.zg.bwky.activity.Act_TopicList;
import com.zg.bwky.adapter.CircleListAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.CircleListBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.TopicListBean;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomGridView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

/**
 * Implements the adapter's share callback, so a share tap on any feed row arrives in onshare with
 * that row's bean and position.
 */
public class Frg_Community extends BaseFragment implements CircleListAdapter.ShareListener {

    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.gridview)
    CustomGridView mGridview;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.btn_fabu)
    ImageView mBtnFabu;
    /**
     * Holds only the most recently parsed feed response; each getList reply overwrites it.
     */
    private CircleListBean circleListBean;
    private CircleListAdapter adapter;
    /**
     * One-based feed page sent to the server. loadMore raises it, refresh and a postSuccess event
     * reset it to 1, and an empty later page lowers it again. For example, if page 3 comes back
     * empty, page returns to 2, so the next loadMore asks for 3 again.
     */
    private int page = 1;

    /**
     * Backs the topic grid, one map per topic holding "content" (the name) and "id". The grid
     * click handler reads the id by the clicked position, so this must stay the list the grid
     * adapter was built from.
     */
    private List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();

    @Override
    public int getLayoutID() {
        return R.layout.frg_community;
    }

    @Override
    public void initData() {
        //下拉刷新和上拉加载
        initRefreshLayout(mSmartlayout, true);
        //话题列表
        getTopicList();
        //动态列表
        getList();
    }





    @Override
    public void initListener() {
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lists != null && lists.size() > 0) {
                    // The unboxing cast works only when the stored topic id is a Long; another
                    // boxed type would throw here.
                    long topic_id = (long) lists.get(position).get("id");
                    Intent intent = new Intent(mContext, Act_Topic.class);
                    intent.putExtra("topic_id", topic_id);
                    mContext.startActivity(intent);
                }
            }
        });
        //订阅事件
        if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
        }

        mBtnFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, Act_Make.class));
            }
        });
    }



    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // With page back at 1, getList discards all loaded rows and builds a fresh adapter instead
        // of appending.
        page = 1;
        getList();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The page is raised before the request; getList lowers it again if that page turns out to
        // be empty.
        page++;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called through the view binding's debounced listener on tv_more; the extra "type" of 2 is
     * passed to the topic list screen.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_more:
                //话题
                Intent intent = new Intent(mContext, Act_TopicList.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }


    /**
     * 接收Message事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        // Handles two event names: "zan" updates one feed row in place, and "postSuccess" reloads
        // the feed from the first page.
        if (event.name.equals("zan")) {
            String strdata = event.option;
            if (!TextUtils.isEmpty(strdata)) {
                //赞  格式：position,是否点赞(0/1)
                String[] data = strdata.split(",");

                // For example, an option of "3,1" marks row 3 as liked and raises its click count
                // by one, while "3,0" clears the like and lowers the count by one.
                int position = Integer.parseInt(data[0]);
                int iszan = Integer.parseInt(data[1]);
                if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                    adapter.getAllData().get(position).setIs_zan(iszan);
                    if (iszan == 0) {
                        adapter.getAllData().get(position).setCircle_click(adapter.getAllData().get(position).getCircle_click() - 1);
                    } else {
                        adapter.getAllData().get(position).setCircle_click(adapter.getAllData().get(position).getCircle_click() + 1);
                    }
                    // Only the changed row is redrawn, so the list keeps its scroll position.
                    adapter.notifyItemChanged(position);
                }
            }
        } else if (event.getName().equals("postSuccess")) {
            //发布动态成功--进行显示
            page = 1;
            getList();
        }
    }

    /**
     * 话题列表
     */
    private void getTopicList() {
        // Asks only for topics flagged with is_good=1; a reply with a non-200 status or an empty
        // list leaves the grid unchanged.
        OkHttpUtils.post().url(ApiUrl.TOPICLIST)
                .addParams("is_good", "1")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                TopicListBean topicListBean = JSONObject.parseObject(response, TopicListBean.class);
                if (topicListBean.getStatus_code() == 200) {
                    List<TopicListBean.DataBean> list = topicListBean.getData();
                    if (list != null && list.size() > 0) {
                        // A new list is built rather than the old one cleared, and the field then
                        // points at it, so the click handler reads the same list the new
                        // SimpleAdapter shows.
                        lists = new ArrayList<Map<String, Object>>();
                        for (int i = 0; i < list.size(); i++) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("content", list.get(i).getTopic_name());
                            map.put("id", list.get(i).getTopic_id());
                            lists.add(map);
                        }
                        // Only the "content" key is bound, to the item's content TextView; the id
                        // travels in the map purely for the click handler.
                        SimpleAdapter simpleAdapter = new SimpleAdapter(mContext, lists, R.layout.item_topic,
                                new String[]{"content"}, new int[]{R.id.content});
                        mGridview.setAdapter(simpleAdapter);
                    }
                }
            }
        });
    }

    /**
     * 获取 动态列表
     */
    private void getList() {

        Log.d("Frg_CommunityES",SPhelper.getString("userid"));
        // Sends the current page and the stored user id. The reply is handled against page as it
        // is when the reply arrives.
        OkHttpUtils.post().url(ApiUrl.CIRCLELIST)
                .addParams("page", page + "")
                .addParams("user_id", SPhelper.getString("userid"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("Frg_CommunityES",response);
                circleListBean = JSONObject.parseObject(response, CircleListBean.class);
                if (circleListBean.getStatus_code() == 200) {
                    List<CircleListBean.DataBean.TopiclistBean> circleList =
                            circleListBean.getData().getTopiclist();

                    if (circleList != null && circleList.size() > 0) {
                        // The adapter is rebuilt on page 1, or when none exists yet; any other
                        // page appends through addData. A refresh therefore throws away every page
                        // loaded earlier.
                        if (page == 1 || adapter == null) {
                            mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                            mRecycleview.setFocusable(false);
                            adapter = new CircleListAdapter(mContext, circleList, R.layout.item_post);
                            mRecycleview.setAdapter(adapter);

                        } else {
                            adapter.addData(circleList);
                        }

                    } else if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    /**
     * Remembered so that, if a permission request is needed, onRequestPermissionsResult can still
     * open the share window for the same post.
     */
    private CircleListBean.DataBean.TopiclistBean data;
    private int position;

    @Override
    public void onshare(CircleListBean.DataBean.TopiclistBean data, int position) {
        this.data = data;
        this.position = position;

        if (ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)  //不等于做权限
        {
            // Request code 1 is the case onRequestPermissionsResult looks for. The fragment's own
            // requestPermissions sends the result back to this fragment.
            requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 1);
        } else {
            // The empty image URL makes shareWeb use the logo resource as the thumbnail. Building
            // the window is enough, because its constructor shows the popup itself.
            new SharePopWindow((Activity) mContext, Constant.shareUrl, Constant.shareTitle,
                    Constant.shareContent, "", R.mipmap.logo, data, position);
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array counts as a denial, like an explicit refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new SharePopWindow((Activity) mContext, Constant.shareUrl, Constant.shareTitle,
                            Constant.shareContent, "", R.mipmap.logo, data, position);
                } else {
                    Toast.makeText(mContext, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * 分享界面
     */
    private class SharePopWindow extends PopupWindow implements
            View.OnClickListener {
        private PopupWindow mPopupWindow;
        private View mContentView;
        private Activity mActivity;
        private String url, title, text, imageurl;
        private int imageResource;
        private LinearLayout mWeiXin, mPengYouQuan, mQQ, mKongJian, mWeiBo;
        private TextView mCancleBtn;
        private CircleListBean.DataBean.TopiclistBean data;
        private int position;

        public SharePopWindow(Activity activity, String url, String title, String text, String imageurl, int imageRes, CircleListBean.DataBean.TopiclistBean data, int position) {
            super(activity);
            mActivity = activity;
            this.url = url;
            this.title = title;
            this.text = text;
            this.imageurl = imageurl;
            this.imageResource = imageRes;
            this.data = data;
            this.position = position;
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mContentView = inflater.inflate(R.layout.share_popwindow_layout,
                    null);
            mWeiXin = (LinearLayout) mContentView.findViewById(R.id.share_wechat);
            mPengYouQuan = (LinearLayout) mContentView.findViewById(R.id.share_pyq);
            mQQ = (LinearLayout) mContentView.findViewById(R.id.share_qq);
            mKongJian = (LinearLayout) mContentView.findViewById(R.id.share_qq_zone);
            mWeiBo = (LinearLayout) mContentView.findViewById(R.id.share_weibo);
            mCancleBtn = (TextView) mContentView.findViewById(R.id.tv_cancel);

            // Full screen width, with the height fitted to the platform buttons.
            mPopupWindow = new PopupWindow(mContentView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mPopupWindow.setFocusable(true);
            // A background drawable is set so that, together with setOutsideTouchable, touching
            // outside the popup dismisses it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            // Dims the whole activity window to half opacity; poponDismissListener restores it to
            // 1 when the inner popup closes.
            setBackgroundAlpha(0.5f);
            mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
            mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mPopupWindow.setOnDismissListener(new poponDismissListener());
            mWeiXin.setOnClickListener(this);
            mPengYouQuan.setOnClickListener(this);
            mQQ.setOnClickListener(this);
            mKongJian.setOnClickListener(this);
            mWeiBo.setOnClickListener(this);
            mCancleBtn.setOnClickListener(this);
        }

        /**
         * Changes the alpha of the activity's window attributes, so it affects the entire screen
         * behind the popup, not only the popup.
         */
        private void setBackgroundAlpha(float bgAlpha) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mActivity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
        }

        @Override
        public void onClick(View v) {
            // Closing the inner popup first also triggers its dismiss listener, so the screen is
            // undimmed before the share screen opens.
            mPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.share_wechat:
                    shareWeb(mActivity, url, title, text, imageurl, imageResource, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.share_pyq:
                    shareWeb(mActivity, url, title, text, imageurl, imageResource, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.share_qq:
                    shareWeb(mActivity, url, title, text, imageurl, imageResource, SHARE_MEDIA.QQ);
                    break;
                case R.id.share_qq_zone:
                    shareWeb(mActivity, url, title, text, imageurl, imageResource, SHARE_MEDIA.QZONE);
                    break;
                case R.id.share_weibo:
                    shareWeb(mActivity, url, title, text, imageurl, imageResource, SHARE_MEDIA.SINA);
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }

        private class poponDismissListener implements OnDismissListener {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);

            }
        }

        /**
         * Builds a web link card with title, description and thumbnail, and shares it to the given
         * platform. A non-empty imageurl supplies the thumbnail; otherwise the drawable resource
         * does.
         */
        private void shareWeb(final Activity activity, String url, final String title, String text, String
                imageurl, int imageResource, final SHARE_MEDIA share_media) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setDescription(text);//描述
            if (TextUtils.isEmpty(imageurl))
                web.setThumb(new UMImage(activity, imageResource));  //缩略图
            else
                web.setThumb(new UMImage(activity, imageurl));  //缩略图

            new ShareAction(activity).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(final SHARE_MEDIA share_media) {
                            // Each callback posts its work through runOnUiThread, so the Toasts
                            // and the later adapter update run on the main thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A favourite result only shows a toast; every other
                                    // platform's success also reports the share to the server.
                                    if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                        Toast.makeText(activity, "收藏" + "成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(activity, "分享" + "成功", Toast.LENGTH_SHORT).show();
                                        //增加分享次数
                                        share(data, position);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (throwable != null) {
                                        Toast.makeText(activity, "throw:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    }).share();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can finish callbacks for platform
        // flows that return through an activity result.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享
     */
    private void share(CircleListBean.DataBean.TopiclistBean data, final int postion) {
        OkHttpUtils.post().url(ApiUrl.CIRCLESHARE)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("circle_id", data.getCircle_id() + "")
                .addParams("user_id", SPhelper.getString("userid"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                ToastUtil.showShortToast(mContext, baseBean.getMessage());
                if (baseBean.getStatus_code() == 200) {
                    if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                        // The count comes from the bean captured when the share began, not from
                        // the row's current value.
                        int circle_share_num = data.getCircle_share_num();
                        adapter.getAllData().get(postion).setCircle_share_num(circle_share_num + 1);
                        adapter.notifyItemChanged(postion);
                    }
                }
            }
        });
    }

    /**
     * 发起手Q客户端申请加群流程
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.showShortToast(mContext, "未安装QQ或安装的版本不支持");
            return false;
        }
    }
}
