/*
 * Shows one category's course resource files, fetched page by page from the server, and lets the
 * user open a file already saved on disk or download it with OkDownload. initData reads the intent
 * extras and calls getData, whose callback replaces or extends the adapter's rows; downOnRefresh
 * and loadMore set page before calling it again. A tap on a row with no local file checks the
 * purchase flag for type 2 items and then storage access. It stores the row in tmpData and either
 * calls downLoadVideo2 at once or asks for access, and onRequestPermissionsResult or
 * onActivityResult reads tmpData back when the answer comes. Listeners registered on new tasks are
 * kept in mListenTasks so onDestroy can unregister them.
 */
package com.zg.bwky.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.ResourseBean;
import com.zg.bwky.bean.ResourseBean2;
import com.zg.bwky.utils.Constants;
import com.zg.bwky.utils.DownUtils;
import com.zg.bwky.utils.PermissionDialog;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_DataDownLoad2 extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;

    /**
     * Category sent as the cate_id request parameter; set to "" when the intent has no such extra,
     * so the request never carries null.
     */
    private String cate_id;
    private BaseRecyclerAdapter baseRecyclerAdapter;
    /**
     * One-based page number of the last request: loadMore raises it first, and getData lowers it
     * again when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Kept so the storage-permission explanation shown next to the runtime request can be
     * dismissed once either result callback runs.
     */
    private PopupWindow popupWindow;  //权限使用说明
    /**
     * The runtime permission request and the all-files-access settings screen share this code; the
     * two handlers tell them apart by callback and API level, not by code.
     */
    private static final int REQUEST_CODE = 0x400;
    /**
     * Purchase flag from the intent (true when absent); only rows of type 2 are blocked by it.
     */
    private boolean isBuy;
    /**
     * Row whose download waits on a storage grant; the permission and activity-result handlers
     * restart the download from it.
     */
    private ResourseBean2.DataBean tmpData;
    /**
     * List type from the intent (0 when absent), sent as the type request parameter.
     */
    private int type;
    /**
     * Set once a new download task has been started, and saved to preferences together with a
     * second flag.
     */
    private boolean mDownBoolean;
    /**
     * Each started task mapped to the file name used as its listener tag, which onDestroy needs to
     * unregister that listener.
     */
    private final Map<DownloadTask, String> mListenTasks = new HashMap<>();

    @Override
    public int getLayoutID() {
        return R.layout.act_datadownload2;
    }

    @Override
    public void initView() {
        setImmBar(true);
        initRefreshLayout(mSmartlayout, true);
        // Only logs the tasks restored for the cache folder and current user; the list is not
        // kept.
        Log.d("TAG", OkDownload.restore(DownloadManager.getInstance().getFolderProgress(Constants.MY_CACHE_PATH, SPhelper.getString("userid"))).toString());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baseRecyclerAdapter = new BaseRecyclerAdapter<ResourseBean2.DataBean>(mContext, new ArrayList<>(), R.layout.item_resourse2) {
            @Override
            protected void bindData(CommonViewHolder holder, ResourseBean2.DataBean data, int position) {
                if (!TextUtils.isEmpty(data.getResname())) {
                    holder.setText(R.id.tv_name, data.getResname());
                } else {
                    holder.setText(R.id.tv_name, "");
                }
                // File name is the text after the last '/', trimmed: "a/b/notes.pdf" gives
                // "notes.pdf"; with no '/' lastIndexOf gives -1, so the whole URL is used.
                String fileName = data.getResourse_url().substring(data.getResourse_url().lastIndexOf("/") + 1).trim();
                ImageView view = (ImageView) holder.getView(R.id.iv_download);
                TextView tvTypees = (TextView) holder.getView(R.id.tv_typees);
                // A file already in the cache shows the view icon and hides the in-progress label;
                // otherwise the label depends on the unfinished tasks below.
                if (DownUtils.isHave(fileName)) {
                    view.setImageResource(R.mipmap.erji_icon_look);
                    tvTypees.setVisibility(View.GONE);
                } else {
                    view.setImageResource(R.mipmap.erji_icon_down);
                    // Unfinished tasks for this folder and user; each one's extra3 holds a row
                    // serialized as JSON, matched to this row by id.
                    List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getFolderProgressDownloading(Constants.MY_CACHE_PATH, SPhelper.getString("userid")));
                    if (tasks != null && tasks.size() > 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            ResourseBean2.DataBean bean = new Gson().fromJson(tasks.get(i).progress.extra3.toString(), ResourseBean2.DataBean.class);
                            // The loop stops at the first id match, so the label stays visible
                            // only when some unfinished task belongs to this row; each earlier
                            // mismatch hides it.
                            if (data.getId().equals(bean.getId())) {
                                tvTypees.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                tvTypees.setVisibility(View.GONE);
                            }

                        }
                    }

                }
                // Size is shown with "M" appended to the server value.
                holder.setText(R.id.tv_size, data.getSize() + "M");
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is worked out again at click time so the existence check sees a
                        // file that finished after the row was bound.
                        String fileName = data.getResourse_url().substring(data.getResourse_url().lastIndexOf("/") + 1).trim();
                        if (!DownUtils.isHave(fileName)) {
                            // Only type 2 rows need a purchase; every other type goes straight to
                            // the same storage checks below.
                            if (data.getType() == 2) {
                                if (isBuy) {
                                    tmpData = data;
                                    // From Android 11 all-files access is needed; without it the
                                    // settings screen is opened, and onActivityResult resumes the
                                    // download from tmpData.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        if (Environment.isExternalStorageManager()) {
                                            // The folder object comes from the intent and is
                                            // stored with the download as JSON.
                                            ResourseBean.DataBean folderBean = (ResourseBean.DataBean) getIntent().getSerializableExtra("folderBean");
                                            downLoadVideo2(data.getResourse_url(), data, folderBean);
                                            // The in-progress label is shown as soon as the
                                            // download is started, before any progress arrives.
                                            tvTypees.setVisibility(View.VISIBLE);
                                        } else {
                                            tmpData = data;
                                            tvTypees.setVisibility(View.GONE);
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                            intent.setData(Uri.parse("package:" + getPackageName()));
                                            startActivityForResult(intent, REQUEST_CODE);
                                        }
                                    } else {
                                        // Android 6 to 10 need both read and write storage
                                        // permissions granted at run time before downloading.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            if (ActivityCompat.checkSelfPermission(Act_DataDownLoad2.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Act_DataDownLoad2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                                ResourseBean.DataBean folderBean = (ResourseBean.DataBean) getIntent().getSerializableExtra("folderBean");
                                                downLoadVideo2(data.getResourse_url(), data, folderBean);
                                                tvTypees.setVisibility(View.VISIBLE);
                                            } else {
                                                //授权存储权限
                                                popupWindow = new PermissionDialog().PopupWindow(Act_DataDownLoad2.this, mToolbar, "存储权限使用说明:", "用于下载课程资料");
                                                // The explanation popup stays up while the system
                                                // dialog is shown; onRequestPermissionsResult
                                                // dismisses it.
                                                ActivityCompat.requestPermissions(Act_DataDownLoad2.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                                                // Remembered so the permission callback knows which
                                                // row to download once access is granted.
                                                tmpData = data;
                                                tvTypees.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // Below Android 6 storage permissions are granted at
                                            // install, so the download starts directly.
                                            ResourseBean.DataBean folderBean = (ResourseBean.DataBean) getIntent().getSerializableExtra("folderBean");
                                            downLoadVideo2(data.getResourse_url(), data, folderBean);
                                            tvTypees.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    // An unbought type 2 row only shows a "buy the course first"
                                    // toast; nothing is stored in tmpData.
                                    ToastUtil.showShortToast(mContext, "请先购买课程");
                                }
                            } else {
                                // Non-type-2 rows follow the same storage branches as bought type
                                // 2 rows.
                                tmpData = data;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    if (Environment.isExternalStorageManager()) {
                                        ResourseBean.DataBean folderBean = (ResourseBean.DataBean) getIntent().getSerializableExtra("folderBean");
                                        downLoadVideo2(data.getResourse_url(), data, folderBean);
                                        tvTypees.setVisibility(View.VISIBLE);
                                    } else {
                                        tmpData = data;
                                        tvTypees.setVisibility(View.GONE);
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        startActivityForResult(intent, REQUEST_CODE);
                                    }
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (ActivityCompat.checkSelfPermission(Act_DataDownLoad2.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Act_DataDownLoad2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            ResourseBean.DataBean folderBean = (ResourseBean.DataBean) getIntent().getSerializableExtra("folderBean");
                                            downLoadVideo2(data.getResourse_url(), data, folderBean);
                                            tvTypees.setVisibility(View.VISIBLE);
                                        } else {
                                            //授权存储权限
                                            popupWindow = new PermissionDialog().PopupWindow(Act_DataDownLoad2.this, mToolbar, "存储权限使用说明:", "用于下载课程资料");
                                            ActivityCompat.requestPermissions(Act_DataDownLoad2.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                                            tmpData = data;
                                            tvTypees.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ResourseBean.DataBean folderBean = (ResourseBean.DataBean) getIntent().getSerializableExtra("folderBean");
                                        downLoadVideo2(data.getResourse_url(), data, folderBean);
                                        tvTypees.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        } else {
                            // A file already on disk opens in Act_PDFLook with its full cache path
                            // and the resource name as title.
                            Intent intent = new Intent(mContext, Act_PDFLook.class);
                            intent.putExtra("fileName", Constants.MY_CACHE_PATH + fileName);
                            intent.putExtra("titleName", data.getResname());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        String titleName = getIntent().getStringExtra("titleName");
        cate_id = getIntent().getStringExtra("cate_id");
        if (cate_id == null) {
            cate_id = "";
        }
        type = getIntent().getIntExtra("type", 0);
        // A missing isBuy extra counts as bought.
        isBuy = getIntent().getBooleanExtra("isBuy", true);
        if (!TextUtils.isEmpty(titleName)) {
            mToolbar.setTitle(titleName);
        }
        // The first load runs with page still 1, so the adapter's rows are replaced.
        getData();
    }

    private void getData() {
        // Posts user id, category, type and page; the parsed result replaces the rows for page 1
        // and is appended for later pages.
        OkHttpUtils.post()
                .url(ApiUrl.RESOURSELIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("cate_id", cate_id)
                .addParams("type", type + "")
                .addParams("page", page + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_DataDownLoad2ES", response);
                        // An empty response body changes neither the list nor page.
                        if (!TextUtils.isEmpty(response)) {
                            // Parsed with fastjson; only status_code 200 with a non-empty data
                            // list changes the rows.
                            ResourseBean2 resourseBean = JSON.parseObject(response, ResourseBean2.class);
                            if (resourseBean.getStatus_code() == 200) {
                                if (resourseBean.getData() != null && resourseBean.getData().size() > 0) {
                                    mLlNodata.setVisibility(View.GONE);
                                    mSmartlayout.setVisibility(View.VISIBLE);
                                    if (page == 1) {
                                        baseRecyclerAdapter.setAllData(resourseBean.getData());
                                    } else {
                                        baseRecyclerAdapter.addData(resourseBean.getData());
                                    }
                                } else {
                                    // An empty later page undoes the increment from loadMore: page
                                    // 3 empty sets page back to 2, so the next loadMore asks for
                                    // page 3 again.
                                    if (page > 1) {
                                        page--;
                                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (page == 1) {
                                            // An empty first page swaps the list for the no-data
                                            // view.
                                            mSmartlayout.setVisibility(View.GONE);
                                            mLlNodata.setVisibility(View.VISIBLE);
                                            mTvNodata.setText("暂无课程资料");
                                        }
                                    }
                                }
                            } else {
                                // A non-200 status is handled like an empty page.
                                if (page > 1) {
                                    page--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (page == 1) {
                                        mSmartlayout.setVisibility(View.GONE);
                                        mLlNodata.setVisibility(View.VISIBLE);
                                        mTvNodata.setText("暂无课程资料");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Starts, resumes or records a download for url; every task and record is keyed by the tag
     * user id + url, so each user has one task per URL.
     */
    private void downLoadVideo2(String url, ResourseBean2.DataBean data, ResourseBean.DataBean folderBean) {

        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShortToast(this, getString(R.string.download_url_is_null));
            return;
        }
        // No task with this tag is known to OkDownload yet, so either a finished record for an
        // existing file is written or a new task is created.
        if (!OkDownload.getInstance().hasTask(SPhelper.getString("userid") + url)) {
            String fileName = url.substring(url.lastIndexOf("/") + 1).trim();
            File file = new File(Constants.MY_CACHE_PATH + fileName);

            // Removes the first stored record for this user and folder whose file path equals the
            // target path, so an older record under another tag does not also point at this file.
            List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getFolderProgress(Constants.MY_CACHE_PATH, SPhelper.getString("userid")));
            for (int i = 0; i < tasks.size(); i++) {
                // A record whose path check throws, for example one with no file path, is skipped
                // and the search goes on.
                try {
                    if (tasks.get(i).progress.filePath.equals(file.getPath())) {
                        tasks.get(i).remove(true);
                        break;
                    }
                } catch (Exception e) {
                    continue;
                }

            }

            //判断文件是否存在
            if (file.isFile() && file.exists()) {
                // The file is already on disk with no task: a finished record (fraction 1.0,
                // status FINISH, size taken from the file) is inserted so it counts as downloaded,
                // and nothing is fetched.
                Progress progress = new Progress();
                progress.filePath = Constants.MY_CACHE_PATH + fileName;
                progress.tag = SPhelper.getString("userid") + url;
                progress.url = url;
                progress.fileName = fileName;
                progress.extra2 = new Gson().toJson(folderBean);
                progress.extra3 = new Gson().toJson(data);
                progress.folder = Constants.MY_CACHE_PATH;
                progress.totalSize = file.length();
                progress.fraction = 1.0f;
                progress.status = Progress.FINISH;
                progress.watchProgress = 0;
                progress.userId = SPhelper.getString("userid");
                DownloadManager.getInstance().insert(progress);
                ToastUtil.showShortToast(this, getString(R.string.video_finish_cache));
                return;
            }

            // New task under the user + url tag with the row and folder as JSON, stored for this
            // user and folder; save() persists the record before start() runs.
            DownloadTask downloadTask = OkDownload.request(SPhelper.getString("userid") + url, OkGo.get(url), new Gson().toJson(data), new Gson().toJson(folderBean))
                    .folder(Constants.MY_CACHE_PATH)
                    .userId(SPhelper.getString("userid"))
                    .save()
                    .register(new DownloadListener(fileName) {
                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onProgress(Progress progress) {

                        }

                        @Override
                        public void onError(Progress progress) {

                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            // A finished download refreshes every row so this one switches to the
                            // view icon and hides its label.
                            baseRecyclerAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    });
            mListenTasks.put(downloadTask, fileName);
            downloadTask.start();
            mDownBoolean = true;
            // Both preference flags are saved as true here, since mDownBoolean was just set.
            SPhelper.save("mDownBoolean", true);
            SPhelper.save("mDownBoolean2", mDownBoolean);

        } else {
            String fileName = url.substring(url.lastIndexOf("/") + 1).trim();
            // A task with this tag exists, so it is reused rather than created.
            DownloadTask task = OkDownload.getInstance().getTask(SPhelper.getString("userid") + url);
            // A finished task whose file still exists only gets its record updated; if the file is
            // gone the task downloads again from scratch.
            if (task.progress.status == Progress.FINISH) {
                File file = new File(Constants.MY_CACHE_PATH + fileName);
                if (file.isFile() && file.exists()) {
                    //本地已存在
                    Progress progress = new Progress();
                    progress.filePath = Constants.MY_CACHE_PATH + fileName;
                    progress.tag = SPhelper.getString("userid") + url;
                    progress.url = url;
                    progress.extra2 = new Gson().toJson(folderBean);
                    progress.extra3 = new Gson().toJson(data);
                    progress.fileName = fileName;
                    progress.folder = Constants.MY_CACHE_PATH;
                    progress.totalSize = file.length();
                    progress.fraction = 1.0f;
                    progress.status = Progress.FINISH;
                    progress.watchProgress = 0;
                    progress.userId = SPhelper.getString("userid");
                    DownloadManager.getInstance().update(progress);
                    ToastUtil.showShortToast(this, getString(R.string.video_finish_cache));
                } else {
                    //之前下载过，但是本地不存在，重新下载
                    task.restart();
                    ToastUtil.showShortToast(this, getString(R.string.video_start_cache));
                }
            } else {
                // Any status other than finished calls start on the existing task, and a toast
                // reports that caching is in progress.
                task.start();
                ToastUtil.showShortToast(this, getString(R.string.video_doing_cache));
            }
        }

    }

    /**
     * 重写此方法，用于获取权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code is handled; the popup is dismissed whether or not access
        // was granted.
        if (requestCode == REQUEST_CODE) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Only the first result, for read storage, decides whether the waiting download goes
            // ahead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // tmpData is null when no row has asked for storage, so nothing is downloaded.
                if (tmpData != null) {
                    ResourseBean.DataBean folderBean = (ResourseBean.DataBean) getIntent().getSerializableExtra("folderBean");
                    downLoadVideo2(tmpData.getResourse_url(), tmpData, folderBean);
                    // Refreshes all rows so the tapped row shows its in-progress label.
                    baseRecyclerAdapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void downOnRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void loadMore() {
        page++;
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (requestCode == REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Access now granted: the row saved in tmpData before the settings screen opened is
            // downloaded.
            if (Environment.isExternalStorageManager()) {
                if (tmpData != null) {
                    ResourseBean.DataBean folderBean = (ResourseBean.DataBean) getIntent().getSerializableExtra("folderBean");
                    downLoadVideo2(tmpData.getResourse_url(), tmpData, folderBean);
                    baseRecyclerAdapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(this, "存储权限获取失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        for (Map.Entry<DownloadTask, String> entry : mListenTasks.entrySet()) {
            entry.getKey().unRegister(entry.getValue());
        }
        mListenTasks.clear();
        super.onDestroy();
    }
}
