/*
 * Lists the downloaded files of one folder (cate_id from the intent) and opens a tapped file in
 * Act_PDFLook. In edit mode, taps instead toggle a checked flag kept on each DataBean. Select-all,
 * the delete count and the delete step all read that same flag. Deletion runs on a Timer thread
 * after a one-second delay, then messages updateHandle on the main thread. updateHandle marks the
 * dialog successful, schedules its dismissal, reloads the list and recounts the labels. onDestroy
 * cancels any pending message, runnable or timer.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.bean.ResourseBean2;
import com.zg.bwky.utils.Constants;
import com.zg.bwky.utils.DownUtils;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomToolBar;
import com.zg.bwky.widget.ResourseDelDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Act_DataDownLoadList2 extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_checkAll)
    TextView mTvCheckAll;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    /**
     * Folder key passed in by Act_DataDownLoadList. While it is empty, setData does nothing.
     */
    private String cate_id;
    private BaseRecyclerAdapter<ResourseBean2.DataBean> baseRecyclerAdapter;
    private List<ResourseBean2.DataBean> list2;
    /**
     * Read by every bindData call to decide whether checkboxes show and whether a row tap toggles
     * selection or opens the file.
     */
    private boolean isEdit = false;//是否可编辑
    private ResourseDelDialog resourseDelDialog;
    /**
     * The task and timer are kept in fields only so onDestroy can cancel a deletion that has not
     * run yet.
     */
    private TimerTask task;
    private Timer delTimer;
    /**
     * Created on the main thread, so handleMessage runs on the UI thread; the Timer thread uses it
     * to get back there before touching views.
     */
    Handler updateHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (resourseDelDialog != null && resourseDelDialog.isShowing()) {
                resourseDelDialog.delSuccess();
            }
            // The success state stays visible for two seconds before delRunnable closes the
            // dialog.
            delHander.postDelayed(delRunnable, 2000);
            // setData rereads the folder, so deleted files disappear. isDel then recounts checked
            // items on the new list to refresh the delete and select-all labels.
            setData();
            isDel();
        }
    };

    Handler delHander = new Handler();
    Runnable delRunnable = new Runnable() {
        @Override
        public void run() {
            // The dialog only exists once a delete has started, so a pending dismissal must
            // tolerate null.
            if (resourseDelDialog != null) {
                resourseDelDialog.dialogDismiss();
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.act_datadownloadlist2;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("titleName");//title
        cate_id = getIntent().getStringExtra("cate_id");//type
        if (!TextUtils.isEmpty(title)) {
            mToolbar.setTitle(title);
        }

        // Loads the list once here. Later reloads happen only after a deletion completes.
        setData();

    }

    @Override
    public void initListener() {
        mToolbar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onRight() {

                // Edit mode is toggled on the edit bar's visibility, with isEdit set to match. The
                // right label reads "取消" while editing and "编辑" otherwise.
                if (mLlEdit.getVisibility() == View.VISIBLE) {
                    mToolbar.setRightText("编辑");
                    mLlEdit.setVisibility(View.GONE);
                    isEdit = false;
                } else {
                    mToolbar.setRightText("取消");
                    mLlEdit.setVisibility(View.VISIBLE);
                    isEdit = true;
                    // Entering edit mode starts from no selection, so choices left over from an
                    // earlier session are not deleted by mistake.
                    reset();
                }
                // A full rebind is needed so every row shows or hides its checkbox for the new
                // isEdit value.
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @OnClick({R.id.tv_checkAll, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_checkAll:
                // The label text itself serves as the select-all state. With 5 files, selecting
                // all sets every bean checked and shows "删除(5)" in the main colour.
                if (mTvCheckAll.getText().toString().equals("全选")) {
                    mTvCheckAll.setText("取消全选");
                    // With an empty list only the label flips; the delete count is left as it was.
                    if (list2 != null && list2.size() > 0) {
                        for (int i = 0; i < list2.size(); i++) {
                            list2.get(i).setChecked(true);
                        }
                        mTvDelete.setText("删除(" + list2.size() + ")");
                        mTvDelete.setTextColor(getResources().getColor(R.color.main_color));
                    }
                } else if (mTvCheckAll.getText().toString().equals("取消全选")) {
                    mTvCheckAll.setText("全选");
                    if (list2 != null && list2.size() > 0) {
                        for (int i = 0; i < list2.size(); i++) {
                            list2.get(i).setChecked(false);
                        }
                        mTvDelete.setText("删除(0)");
                        mTvDelete.setTextColor(getResources().getColor(R.color.pink4));
                    }
                }
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete:
                //删除
                if (list2 != null && list2.size() > 0) {
                    // Snapshot of the checked beans. It is final so the TimerTask can read it
                    // after this method returns.
                    final List<ResourseBean2.DataBean> listDel = new ArrayList<>();
                    for (int i = 0; i < list2.size(); i++) {
                        if (list2.get(i).isChecked()) {
                            listDel.add(list2.get(i));
                        }
                    }
                    if (listDel.size() > 0) {
                        resourseDelDialog = new ResourseDelDialog(mContext);
                        resourseDelDialog.showDialog();
                        // The local timer is what the task cancels itself. The delTimer copy lets
                        // onDestroy cancel it too.
                        final Timer timer = new Timer();
                        delTimer = timer;
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                for (int j = 0; j < listDel.size(); j++) {
                                    // The file name is the URL part after the last "/", trimmed.
                                    // For example, "…/docs/a.pdf " gives "a.pdf". A URL with no
                                    // "/" is used whole, since lastIndexOf returns -1.
                                    String fileName = listDel.get(j).getResourse_url().substring(listDel.get(j).getResourse_url().lastIndexOf("/") + 1).trim();
                                    if (DownUtils.isHave(fileName)) {
                                        DownUtils.deletFile(fileName);
                                    } else {
                                        ToastUtil.showShortToast(mContext, "文件不存在");
                                    }
                                }
                                // Hands completion back to the main thread, then cancels the timer
                                // so its thread ends after this single run.
                                updateHandle.sendEmptyMessage(0);
                                timer.cancel();
                            }
                        };
                        // Deletion starts one second after the dialog is shown.
                        timer.schedule(task, 1000);

                    } else {
                        ToastUtil.showShortToast(mContext, "请选择要删除的文件");
                    }
                }
                break;
        }
    }

    /**
     * Clears every checked flag and puts both labels back to the nothing-selected state: "全选",
     * "删除(0)" and the pink colour.
     */
    private void reset() {
        if (list2 != null && list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list2.get(i).setChecked(false);
            }
        }
        mTvCheckAll.setText("全选");
        mTvDelete.setText("删除(0)");
        mTvDelete.setTextColor(getResources().getColor(R.color.pink4));

    }

    /**
     * Rebuilds the adapter from DownUtils.getFileForFolder each time it is called. The beans it
     * returns become the only source of checked state.
     */
    private void setData() {
        if (!TextUtils.isEmpty(cate_id)) {
            list2 = DownUtils.getFileForFolder(cate_id);
            if (list2 != null && list2.size() > 0) {
                mToolbar.setRightText("编辑");
                mRecyclerView.setVisibility(View.VISIBLE);
                mLlNodata.setVisibility(View.GONE);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                baseRecyclerAdapter = new BaseRecyclerAdapter<ResourseBean2.DataBean>(mContext, list2, R.layout.item_resourse2) {
                    @Override
                    protected void bindData(CommonViewHolder holder, final ResourseBean2.DataBean data, final int position) {
                        if (!TextUtils.isEmpty(data.getResname())) {
                            holder.setText(R.id.tv_name, data.getResname());
                        } else {
                            holder.setText(R.id.tv_name, "");
                        }
                        ImageView iv_download = (ImageView) holder.getView(R.id.iv_download);
                        iv_download.setImageResource(R.mipmap.erji_icon_look);
                        // The stored size is shown with "M" appended as-is. For example, a size of
                        // 2.5 shows as "2.5M".
                        holder.setText(R.id.tv_size, data.getSize() + "M");
                        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
                        // The checkbox is set from the bean on every bind because holders are
                        // recycled between rows.
                        if (isEdit) {
                            checkBox.setVisibility(View.VISIBLE);
                            if (data.isChecked()) {
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setChecked(false);
                            }
                        } else {
                            checkBox.setVisibility(View.GONE);
                        }
                        // The checkbox and the whole row share the same toggle. Both flip the
                        // bean, rebind this position and recount through isDel. Taps outside edit
                        // mode are ignored here.
                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isEdit) {
                                    if (data.isChecked()) {
                                        data.setChecked(false);
                                    } else {
                                        data.setChecked(true);
                                    }
                                    notifyItemChanged(position);
                                    isDel();

                                }
                            }
                        });

                        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isEdit) {
                                    if (data.isChecked()) {
                                        data.setChecked(false);
                                    } else {
                                        data.setChecked(true);
                                    }
                                    notifyItemChanged(position);
                                    isDel();

                                } else {
                                    // Outside edit mode, the file is opened from MY_CACHE_PATH
                                    // plus the same URL-derived name used by the delete step.
                                    String fileName = data.getResourse_url().substring(data.getResourse_url().lastIndexOf("/") + 1).trim();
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

            } else {
                mToolbar.setRightText("");
                mLlEdit.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mLlNodata.setVisibility(View.VISIBLE);
                mTvNodata.setText("你还没有下载任何资料~");
            }
        }
    }

    /**
     * Recounts the checked beans and updates both labels. For example, 3 of 5 checked gives
     * "删除(3)" in the main colour with "全选"; 5 of 5 switches the label to "取消全选"; 0 gives "删除(0)"
     * in pink. An empty list leaves the labels unchanged.
     */
    private void isDel() {
        if (list2 != null && list2.size() > 0) {
            List<ResourseBean2.DataBean> list = new ArrayList<>();
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).isChecked()) {
                    list.add(list2.get(i));
                }
            }
            if (list.size() > 0) {
                mTvDelete.setText("删除(" + list.size() + ")");
                mTvDelete.setTextColor(getResources().getColor(R.color.main_color));
                if (list.size() == list2.size()) {
                    mTvCheckAll.setText("取消全选");
                } else {
                    mTvCheckAll.setText("全选");
                }
            } else {
                mTvDelete.setText("删除(0)");
                mTvDelete.setTextColor(getResources().getColor(R.color.pink4));
                mTvCheckAll.setText("全选");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending dismissals, pending update messages and an unstarted delete task are all
        // cancelled, so none of them runs against this activity's views after it is destroyed.
        delHander.removeCallbacks(delRunnable);
        updateHandle.removeMessages(0);
        if (task != null) {
            task.cancel();
        }
        if (delTimer != null) {
            delTimer.cancel();
        }
    }
}
