/*
 * Lists the unfinished downloads that were restored from the OkDownload database for the cache
 * folder and the saved user, with a progress bar and a status icon for each. The activity, its
 * Adapter and the per-row DownloadTaskListener share one dataList. initData refills that list, the
 * adapter draws each row from it, and listener callbacks redraw rows or reload the list. A toolbar
 * button switches edit mode, in which the two bottom buttons become select-all and delete instead
 * of start-all and pause-all. Starting all tasks first goes through a storage-permission flow that
 * depends on the Android version.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.zg.bwky.R;
import com.zg.bwky.adapter.MyBaseAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.bean.ResourseBean;
import com.zg.bwky.bean.ResourseBean2;
import com.zg.bwky.utils.Constants;
import com.zg.bwky.utils.PermissionDialog;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomToolBar;
import com.zg.bwky.widget.ResourseDelDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Act_DataDownLoadManager extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.tv_stopAll)
    TextView mTvStopAll;
    @BindView(R.id.tv_pause_start)
    TextView mTvPauseStart;
    @BindView(R.id.ll_pause_start)
    LinearLayout mLlPauseStart;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_startAll)
    TextView mTvStartAll;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    private int llPauseOrStartState; // 有任务在等待或下载中时为1，否则为0
    /**
     * The adapter is given this same list instance, so clearing and refilling it followed by
     * notifyDataSetChanged is how the rows are refreshed.
     */
    private ArrayList<DownloadTask> dataList;
    private Adapter adapter;
    // 是否是编辑状态
    private boolean isEdit = false;
    /**
     * Stored in a field so that delThread can dismiss it after the delay.
     */
    private ResourseDelDialog resourseDelDialog;

    @Override
    public void initView() {
        setImmBar(true);
        // The list must exist before initAdapter, because the adapter keeps a reference to it.
        dataList = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new Adapter(Act_DataDownLoadManager.this, dataList);
        mLv.setAdapter(adapter);
    }

    /**
     * Re-queries the tasks, then switches between the list with its bottom bar and the empty
     * placeholder. It also resets both bottom labels and edit mode to their defaults. The right
     * toolbar text is blank when there are no tasks, which leaves nothing to edit.
     */
    @Override
    public void initData() {
        // 查询正在下载的任务
        List<DownloadTask> allTask = OkDownload.restore(DownloadManager.getInstance().getFolderProgressDownloading(Constants.MY_CACHE_PATH, SPhelper.getString("userid")));
        dataList.clear();
        if (allTask != null && allTask.size() > 0) {
            mLlBottom.setVisibility(View.VISIBLE);
            mToolbar.setRightText("编辑");
            mLlNodata.setVisibility(View.GONE);
            mLv.setVisibility(View.VISIBLE);
            dataList.addAll(allTask);
        } else {
            mLlBottom.setVisibility(View.GONE);
            mToolbar.setRightText("");
            mLlNodata.setVisibility(View.VISIBLE);
            mTvNodata.setText("你还没有下载任何资料~");
            mLv.setVisibility(View.GONE);
        }
        // After a reload the rows never show selection marks, and edit mode is left.
        adapter.setEditState(false);
        adapter.notifyDataSetChanged();
        mTvStartAll.setText("全部开始");
        mTvStopAll.setText("全部暂停");
        mTvStopAll.setTextColor(getResources().getColor(R.color.text_3));
        isEdit = false;
    }

    @Override
    public void initListener() {
        // Toggles edit mode. Both branches do nothing when the list is empty, so edit mode cannot
        // be entered with no rows.
        mToolbar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onRight() {
                if (isEdit) {
                    if (dataList != null && dataList.size() > 0) {
                        adapter.setEditState(false);
                        adapter.notifyDataSetChanged();
                        mToolbar.setRightText("编辑");
                        mTvStartAll.setText("全部开始");
                        mTvStopAll.setText("全部暂停");
                        mTvStopAll.setTextColor(getResources().getColor(R.color.text_3));
                        isEdit = false;
                    }
                } else {
                    if (dataList != null && dataList.size() > 0) {
                        // Clears every task's selection mark before entering edit mode, so marks
                        // from an earlier session do not reappear. The delete label starts at
                        // 删除(0) to match.
                        for (DownloadTask DownloadTask : dataList) {
                            DownloadTask.setEditState(false);
                        }
                        adapter.setEditState(true);
                        adapter.notifyDataSetChanged();
                        mToolbar.setRightText("取消");
                        mTvStartAll.setText("全选");
                        mTvStopAll.setText("删除(0)");
                        mTvStopAll.setTextColor(getResources().getColor(R.color.pink4));
                        isEdit = true;
                    }
                }
            }
        });
    }

    /**
     * Each bottom button has two roles, chosen by isEdit. In edit mode they are select-all and
     * delete. Otherwise they are start-all and pause-all.
     */
    @OnClick({R.id.tv_startAll, R.id.tv_stopAll})
    public void onViewClicked(View view) {
        if (isEdit) {
            switch (view.getId()) {
                case R.id.tv_startAll:
                    // The label text itself holds the select-all state. Changing these strings
                    // here without changing them in isDel and initListener would break this
                    // branch.
                    if ("全选".equals(mTvStartAll.getText().toString())) {
                        if (dataList != null && dataList.size() > 0) {
                            for (DownloadTask DownloadTask : dataList) {
                                DownloadTask.setEditState(true);
                            }
                            // Marks every task. For example, with 4 tasks the delete label becomes
                            // 删除(4).
                            mTvStopAll.setText("删除(" + dataList.size() + ")");
                            mTvStopAll.setTextColor(getResources().getColor(R.color.main_color));
                            adapter.notifyDataSetChanged();
                        } else {
                            mTvStopAll.setText("删除(0)");
                            mTvStopAll.setTextColor(getResources().getColor(R.color.pink4));
                        }
                        mTvStartAll.setText("取消全选");
                    } else if ("取消全选".equals(mTvStartAll.getText().toString())) {
                        if (dataList != null && dataList.size() > 0) {
                            for (DownloadTask DownloadTask : dataList) {
                                DownloadTask.setEditState(false);
                            }
                            mTvStopAll.setText("删除(0)");
                            mTvStopAll.setTextColor(getResources().getColor(R.color.pink4));
                            adapter.notifyDataSetChanged();
                        }
                        mTvStartAll.setText("全选");
                    }
                    break;
                case R.id.tv_stopAll:
                    // Collects the marked tasks first and only then removes them, so the removals
                    // do not disturb dataList while it is being scanned.
                    if (dataList != null && dataList.size() > 0) {
                        List<DownloadTask> delList = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isEditState()) {
                                delList.add((dataList.get(i)));
                            }
                        }
                        if (delList.size() > 0) {
                            for (DownloadTask downloadTask : delList) {
                                // The true argument asks OkDownload to delete the downloaded file
                                // as well as the task record.
                                downloadTask.remove(true);
                            }
                            // 显示删除中的dialog，2秒后关闭
                            resourseDelDialog = new ResourseDelDialog(mContext);
                            resourseDelDialog.showDialog();
                            // The deletion dialog is closed by delThread 2000 ms later. onDestroy
                            // cancels this callback if the activity goes away first.
                            delHandele.postDelayed(delThread, 2000);
                        } else {
                            ToastUtil.showShortToast(Act_DataDownLoadManager.this, "请选择要删除的缓存");
                        }
                    }
                    // Edit mode is left whether or not anything was deleted, including when the
                    // toast asks the user to select items.
                    adapter.setEditState(false);
                    adapter.notifyDataSetChanged();
                    mToolbar.setRightText("编辑");
                    mTvStartAll.setText("全部开始");
                    mTvStopAll.setText("全部暂停");
                    mTvStopAll.setTextColor(getResources().getColor(R.color.text_3));
                    isEdit = false;
                    // Re-queries so the removed tasks disappear. initAdapter then sets a new
                    // adapter on the same dataList.
                    initData();
                    initAdapter();
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.tv_startAll:
                    if ("全部开始".equals(mTvStartAll.getText().toString())) {
                        // Starting is deferred until storage access is confirmed.
                        // requestPermission starts every task either at once or from a result
                        // callback.
                        requestPermission();
                    }
                    break;
                case R.id.tv_stopAll:
                    // 不是编辑状态逻辑
                    if ("全部暂停".equals(mTvStopAll.getText().toString())) {
                        // Pauses every task and returns straight away. Rows update their icons
                        // through their listeners' progress callbacks.
                        for (DownloadTask downloadTask : dataList) {
                            downloadTask.pause();
                        }
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * Draws one row per DownloadTask. Its own isEditState decides whether selection marks are
     * shown at all, while each task's isEditState holds whether that row is marked.
     */
    public class Adapter extends MyBaseAdapter {

        public Adapter(Context context, List datasource) {
            super(context, datasource);
        }

        private boolean isEditState;

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A reused convertView brings its ViewHolder back from the view tag
            // instead of binding it again.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_my_cache_ing_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DownloadTask downloadTask = (DownloadTask) datasource.get(position);
            // Registers a listener under the task's progress tag on every bind, tying callbacks
            // for this task to the holder that now shows it.
            downloadTask.register(new Act_DataDownLoadManager.DownloadTaskListener(downloadTask.progress.tag, holder));
            // Records which task this possibly recycled row now shows. The listener compares
            // against it and ignores updates meant for a task that has left the row.
            holder.setTag(downloadTask.progress.tag);
            holder.refresh(downloadTask.progress);
            // Both display names come from JSON stored in the progress extras: extra3 holds the
            // resource name and extra2 the second name. A null result from Gson leaves the
            // previous text in place.
            ResourseBean2.DataBean test = new Gson().fromJson(downloadTask.progress.extra3.toString(), ResourseBean2.DataBean.class);
            ResourseBean.DataBean test2 = new Gson().fromJson(downloadTask.progress.extra2.toString(), ResourseBean.DataBean.class);
            if (test != null) {
                holder.tvCacheName.setText(test.getResname());
            }
            if (test2 != null) {
                holder.tvCacheName2.setText(test2.getName());
            }
            // Outside edit mode the mark is hidden. Inside edit mode it is shown, and its selected
            // state mirrors the task's own flag.
            if (isEditState) {
                holder.ivSelectTag.setVisibility(View.VISIBLE);
                if (downloadTask.isEditState()) {
                    holder.ivSelectTag.setSelected(true);
                } else {
                    holder.ivSelectTag.setSelected(false);
                }
            } else {
                holder.ivSelectTag.setVisibility(View.GONE);
            }
            // The click handler runs later, so it captures this holder and this task by reference.
            ViewHolder finalHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a click toggles the task's mark and then recounts the selection
                    // through isDel. Otherwise it starts or pauses the download.
                    if (isEditState) {
                        // 是编辑状态
                        if (downloadTask.isEditState()) {
                            finalHolder.ivSelectTag.setSelected(false);
                            downloadTask.setEditState(false);
                        } else {
                            finalHolder.ivSelectTag.setSelected(true);
                            downloadTask.setEditState(true);
                        }
                        isDel();
                    } else {
                        // 不是编辑状态逻辑
                        switch (downloadTask.progress.status) {
                            // NONE, PAUSE and ERROR start the task and show the zanting icon.
                            // WAITING and LOADING pause it and show the down icon. FINISH does
                            // nothing.
                            case Progress.NONE:
                                downloadTask.start();
                                finalHolder.ivStatus.setImageResource(R.mipmap.xzgli_icon_zanting);
                                break;
                            case Progress.PAUSE:
                                downloadTask.start();
                                finalHolder.ivStatus.setImageResource(R.mipmap.xzgli_icon_zanting);
                                break;
                            case Progress.WAITING:
                                downloadTask.pause();
                                finalHolder.ivStatus.setImageResource(R.mipmap.xzgli_icon_down);
                                break;
                            case Progress.LOADING:
                                downloadTask.pause();
                                finalHolder.ivStatus.setImageResource(R.mipmap.xzgli_icon_down);
                                break;
                            case Progress.ERROR:
                                downloadTask.start();
                                finalHolder.ivStatus.setImageResource(R.mipmap.xzgli_icon_zanting);
                                break;
                            case Progress.FINISH:
                                break;
                        }
                        // Recomputes llPauseOrStartState from the statuses of all tasks after this
                        // change.
                        refreshLlPauseOrStart();
                    }
                }
            });
            return convertView;
        }

        public boolean isEditState() {
            return isEditState;
        }

        public void setEditState(boolean editState) {
            isEditState = editState;
        }

        class ViewHolder {
            @BindView(R.id.tv_cache_name1)
            TextView tvCacheName;
            @BindView(R.id.tv_cache_name2)
            TextView tvCacheName2;
            @BindView(R.id.tv_cache_size)
            TextView tvCacheSize;
            @BindView(R.id.progressBar)
            ProgressBar progressBar;
            @BindView(R.id.iv_select_tag)
            ImageView ivSelectTag;
            @BindView(R.id.iv_status)
            ImageView ivStatus;
            private String tag; // 当前绑定任务的tag，用于判断进度回调是否属于这个ViewHolder

            ViewHolder(View converView) {
                ButterKnife.bind(this, converView);
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTag() {
                return tag;
            }

            /**
             * Redraws size text, status icon and progress from one Progress snapshot. It is called
             * both on bind and from onProgress.
             */
            public void refresh(Progress progress) {
                String currentSize = Formatter.formatFileSize(context, progress.currentSize);
                long totalSizeLong = progress.totalSize;
                String totalSize = Formatter.formatFileSize(context, progress.totalSize);
                // An unknown total size, zero or less, blanks the text instead of showing
                // something like 1.5 MB/0 B. A known size shows, for example, 1.5 MB/3.0 MB.
                if (totalSizeLong > 0) {
                    tvCacheSize.setText(currentSize + "/" + totalSize);
                } else {
                    tvCacheSize.setText("");
                }
                // Only these three statuses change the icon. NONE, ERROR and FINISH leave whatever
                // icon the row already shows.
                switch (progress.status) {
                    case Progress.WAITING:
                        ivStatus.setImageResource(R.mipmap.xzgli_icon_wait);
                        break;
                    case Progress.LOADING:
                        ivStatus.setImageResource(R.mipmap.xzgli_icon_zanting);
                        break;
                    case Progress.PAUSE:
                        ivStatus.setImageResource(R.mipmap.xzgli_icon_down);
                        break;
                }
                // The fraction is scaled to 0–10000 for finer steps. For example, 0.4567 becomes
                // 4567 out of 10000.
                progressBar.setMax(10000);
                progressBar.setProgress((int) (progress.fraction * 10000));
            }
        }
    }

    /**
     * Scans the tasks and stops at the first one that is LOADING or WAITING. For example, statuses
     * PAUSE, WAITING, LOADING give 1 at the second task, and all PAUSE give 0.
     */
    public void refreshLlPauseOrStart() {
        llPauseOrStartState = 0;
        for (DownloadTask downloadTask : dataList) {
            if (downloadTask.progress.status == Progress.LOADING ||
                    downloadTask.progress.status == Progress.WAITING) {
                llPauseOrStartState = 1;
                break;
            }
        }
    }

    /**
     * One listener per bound row. The tag passed to super is the task's progress tag, and holder
     * is the row that was showing it at registration time.
     */
    private class DownloadTaskListener extends DownloadListener {

        private Adapter.ViewHolder holder;

        DownloadTaskListener(Object tag, Adapter.ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Redraws only while the holder still shows this task. If the row was recycled for
            // another task, the holder tag differs and the update is dropped.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only logged. The row's icon changes on the next progress redraw or
            // rebind.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // A finished task no longer belongs in the list, so the whole list is reloaded. Any
            // exception from the reload is ignored.
            if (tag == holder.getTag()) {

                try {
                    initData();
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Recounts the marked tasks after each row click and updates both bottom labels. For example,
     * with 3 tasks and 2 marked the labels read 删除(2) and 全选, and with all 3 marked they read
     * 删除(3) and 取消全选. An empty list changes nothing.
     */
    private void isDel() {
        List<DownloadTask> delList = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isEditState()) {
                    delList.add((dataList.get(i)));
                }
            }
            if (delList.size() > 0) {
                mTvStopAll.setText("删除(" + delList.size() + ")");
                mTvStopAll.setTextColor(getResources().getColor(R.color.main_color));
                if (delList.size() == dataList.size()) {
                    mTvStartAll.setText("取消全选");
                } else {
                    mTvStartAll.setText("全选");
                }
            } else {
                mTvStopAll.setText("删除(0)");
                mTvStopAll.setTextColor(getResources().getColor(R.color.pink4));
                mTvStartAll.setText("全选");
            }
        }
    }

    /**
     * Runs on delHandele after the delete delay and closes the deletion dialog if one was created.
     */
    Runnable delThread = new Runnable() {
        @Override
        public void run() {
            if (resourseDelDialog != null) {
                resourseDelDialog.dialogDismiss();
            }
        }
    };

    /**
     * Created along with the activity, so it posts delThread to the thread that created the
     * activity.
     */
    Handler delHandele = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending dialog dismissal and unregisters each task's listener by tag.
        // Otherwise the tasks would keep calling back into holders of a destroyed screen.
        delHandele.removeCallbacks(delThread);
        for (DownloadTask downloadTask : dataList) {
            downloadTask.unRegister(downloadTask.progress.tag);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_datadownload_manager;
    }

    private PopupWindow popupWindow;

    /**
     * Shared by the all-files settings screen and the runtime permission request, so both result
     * callbacks check it.
     */
    private static final int REQUEST_CODE = 0x400;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The explanation popup shown during the permission request is closed whatever the result
        // is.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (requestCode == REQUEST_CODE) {
            // On Android R and later, access means all-files access. On earlier versions both read
            // and write storage must be granted, since the conditional operator binds looser than
            // &&.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                    : ActivityCompat.checkSelfPermission(Act_DataDownLoadManager.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(Act_DataDownLoadManager.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                for (DownloadTask downloadTask : dataList) {
                    downloadTask.start();
                }
            } else {
                Toast.makeText(mContext, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (requestCode == REQUEST_CODE) {
            // Only the first result is checked. It corresponds to READ_EXTERNAL_STORAGE, the first
            // permission in the requested array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                for (DownloadTask downloadTask : dataList) {
                    downloadTask.start();
                }
            } else {
                Toast.makeText(mContext, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void requestPermission() {
        // There are three paths. R and later uses the all-files settings screen and answers in
        // onActivityResult. M through Q uses a runtime request answered in
        // onRequestPermissionsResult. Older versions need no request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                for (DownloadTask downloadTask : dataList) {
                    downloadTask.start();
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(Act_DataDownLoadManager.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(Act_DataDownLoadManager.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                for (DownloadTask downloadTask : dataList) {
                    downloadTask.start();
                }
            } else {
                String[] permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(Act_DataDownLoadManager.this, permissions, REQUEST_CODE);
                // Shows the reason for the storage request as a popup anchored to the toolbar
                // while the system prompt is open. Both result callbacks dismiss it.
                popupWindow = (new PermissionDialog()).PopupWindow(Act_DataDownLoadManager.this, mToolbar,
                        "存储权限使用说明:",
                        "用于下载课程资料");
            }
        } else {
            // Below M, permissions are granted at install time, so every task starts immediately.
            for (DownloadTask downloadTask : dataList) {
                downloadTask.start();
            }
        }
    }
}
