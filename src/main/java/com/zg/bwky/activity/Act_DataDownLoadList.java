/*
 * Shows downloaded materials grouped by folder and a banner summarizing downloads still in
 * progress, paused or waiting. onResume rebuilds everything each time the screen returns, so
 * changes made on other screens show up. Each folder row opens Act_DataDownLoadList2 with the
 * folder name and cate_id. The banner and the right button both open Act_DataDownLoadManager. The
 * news dot follows the shared preference "mDownBoolean2"; the right button clears it, and so does
 * an empty active-download list.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.bean.ResourseBean;
import com.zg.bwky.utils.Constants;
import com.zg.bwky.utils.DownUtils;
import com.zg.bwky.utils.SPhelper;

import java.util.List;

public class Act_DataDownLoadList extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_news)
    ImageView mIvNews;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.downimage)
    ImageView mDownimage;
    @BindView(R.id.downamount)
    TextView mDownamount;
    @BindView(R.id.downloadtype)
    LinearLayout mDownloadtype;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;

    @Override
    public int getLayoutID() {
        return R.layout.act_datadownloadlist;
    }

    @Override
    public void initView() {
        // The status-bar spacer view and setImmBar are applied only from Lollipop on; on older
        // devices mView keeps whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mView.setVisibility(View.VISIBLE);
            setImmBar(true);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.rl_right, R.id.downloadtype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_right:
                startActivity(new Intent(mContext, Act_DataDownLoadManager.class));
                // Clearing the flag means the next onResume hides mIvNews, because the dot reads
                // this same key at the end of onResume.
                SPhelper.save("mDownBoolean2", false);
                break;
            case R.id.downloadtype:
                startActivity(new Intent(mContext, Act_DataDownLoadManager.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //已经下载完成，文件夹分类展示

        final List<ResourseBean.DataBean> list = DownUtils.getAllDownFolder();
        // A null or empty folder list switches to the empty-state panel instead of the list.
        if (list != null && list.size() > 0) {
            mLlNodata.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are set on every resume, so the rows always
            // reflect the folders read just now.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<ResourseBean.DataBean>(mContext, list, R.layout.item_resourse) {
                @Override
                protected void bindData(CommonViewHolder holder, final ResourseBean.DataBean data, int position) {
                    // Rows are recycled, so an empty or null name is written as "" to avoid
                    // showing the previous row's text.
                    if (!TextUtils.isEmpty(data.getName())) {
                        holder.setText(R.id.tv_name, data.getName());
                    } else {
                        holder.setText(R.id.tv_name, "");
                    }
                    if (!TextUtils.isEmpty(data.getSmalltext())) {
                        holder.setText(R.id.tv_small_text, data.getSmalltext());
                    } else {
                        holder.setText(R.id.tv_small_text, "");
                    }
                    holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The extra keys "titleName" and "cate_id" are the ones
                            // Act_DataDownLoadList2.initData reads; cate_id selects which folder's
                            // files it loads.
                            Intent intent = new Intent(mContext, Act_DataDownLoadList2.class);
                            intent.putExtra("titleName", data.getName());//标题
                            intent.putExtra("cate_id", data.getCate_id());//type
                            startActivity(intent);
                        }
                    });
                }
            };
            mRecyclerView.setAdapter(adapter);


        } else {
            mLlNodata.setVisibility(View.VISIBLE);
            mTvNodata.setText("你还没有下载任何资料~");
            mRecyclerView.setVisibility(View.GONE);
        }


        //显示暂停下载和等待下载
        List<DownloadTask> downloadTasks = OkDownload.restore(DownloadManager.getInstance().getFolderProgress(Constants.MY_CACHE_PATH, SPhelper.getString("userid")));
        // The three lists count active, paused and waiting downloads; the banner uses the first
        // non-empty group in that order.
        List downloadFolder = DownUtils.getDownFolder();
        List downStop = DownUtils.getDownStop();
        List downwait = DownUtils.getDownWAITING();
        // With no active downloads, the flag is cleared and the banner is hidden. The paused or
        // waiting branches below can still show the banner again.
        if (downloadFolder.size() == 0) {
            SPhelper.save("mDownBoolean2", false);
            mDownloadtype.setVisibility(View.GONE);
        }
        if (downloadTasks.size() > 0) {
            for (int i = 0; i < downloadTasks.size(); i++) {
                int downStopSize = downStop.size();
                int downWait = downwait.size();
                // Active downloads take priority, and the shown total adds all three groups. For
                // example, 2 active, 1 paused and 3 waiting give "有6个资料正在下载" with the downloading
                // icon.
                if (downloadFolder != null && downloadFolder.size() > 0) {
                    mDownloadtype.setVisibility(View.VISIBLE);
                    mDownamount.setText("有" + (downStopSize + downWait + downloadFolder.size()) + "个资料正在下载");
                    mDownimage.setImageResource(R.mipmap.xiazaii_icon_zzxz);
                } else {
                    //暂停下载  等待下载
                    mDownloadtype.setVisibility(View.GONE);
                    // With none active, paused ones decide the banner, and the count adds paused
                    // and waiting. For example, 1 paused and 3 waiting give 4 with the pause icon.
                    if (downStop != null && downStop.size() > 0) {
                        mDownloadtype.setVisibility(View.VISIBLE);
                        mDownamount.setText("有" + (downStopSize + downWait) + "个资料正在下载");
                        mDownimage.setImageResource(R.mipmap.xiazaii_icon_zanting);
                    } else {
                        mDownloadtype.setVisibility(View.GONE);
                        // Only waiting items remain, so the text switches to the waiting wording,
                        // for example "有3个资料正在等待".
                        if (downwait != null && downwait.size() > 0) {
                            mDownloadtype.setVisibility(View.VISIBLE);
                            mDownamount.setText("有" + downwait.size() + "个资料正在等待");
                            mDownimage.setImageResource(R.mipmap.xiazaii_icon_wait);
                        } else {
                            mDownloadtype.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if (downloadTasks.size() == 0) {
            mDownloadtype.setVisibility(View.GONE);
        }
        // The dot is shown only while the stored flag is true, after any clearing done above in
        // this same pass.
        if (SPhelper.getBoolean("mDownBoolean2")) {
            mIvNews.setVisibility(View.VISIBLE);
        } else {
            mIvNews.setVisibility(View.GONE);
        }

    }
}
