/*
 * Lets the user compose a post from a title, a body, optional pictures and a chosen topic, then
 * uploads it as a multipart form. selectPic holds the picked media with a shared add tile at the
 * end, and the strip's adapter draws that list. isAll() recomputes whether the form is complete
 * after every text edit, gallery pick and topic result, and it recolours the publish button. A
 * publish tap only proceeds when that flag is set: it collects the picture files, posts them with
 * the text fields and closes on status 200. Back is intercepted by a confirm dialog.
 */
package com.zg.bwky.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.SelectPicAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.SetRecycleViewLine;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布帖子（带话题）
 */
public class Act_Make extends BaseActivity implements SelectPicAdapter.onItemClick, CustomDialog.onItemClickListener {

    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.pics)
    RecyclerView mPics;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.ll_topic)
    LinearLayout mLlTopic;
    @BindView(R.id.tv_fabu)
    TextView mTvFabu;
    @BindView(R.id.et_title)
    EditText mEtTitle;

    private SelectPicAdapter selectPicAdapter;
    /**
     * Picks in display order, with the add tile (path "add") as the last entry. The list object is
     * replaced by each gallery result.
     */
    private List<LocalMedia> selectPic;
    /**
     * The same tile instance is appended after every gallery result, so its path check identifies
     * it at the end of the list.
     */
    private LocalMedia addPic = new LocalMedia();
    /**
     * These are passed to the gallery as its limits: at most 9 pictures, with none required.
     */
    private int maxNums = 9;
    private int minNums = 0;
    /**
     * Cached result of isAll(); the publish click reads this instead of re-checking the form.
     */
    private boolean isAll = false;
    /**
     * Stays 0 until a topic comes back from the topic list; any value above 0 counts as chosen.
     */
    private long topicId;
    /**
     * Each back press builds a new dialog, so the dialog callbacks only ever dismiss the latest
     * one.
     */
    private CustomDialog backDialog;

    @Override
    public int getLayoutID() {
        return R.layout.act_make;
    }

    @Override
    public void initView() {
        setImmBar(true);

    }

    @Override
    public void initData() {

        // Selected pictures scroll horizontally, followed by the add tile (path "add"). The adapter
        // shares the selectPic list, so it sees the same entries that publishing and reopening the
        // gallery read.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPics.setLayoutManager(layoutManager);
        SetRecycleViewLine.setHorizortalLine10(mContext, mPics);
        selectPic = new ArrayList<>();
        addPic.setPath("add");
        selectPic.add(addPic);
        selectPicAdapter = new SelectPicAdapter(mContext, selectPic, R.layout.item_selectpic);
        mPics.setAdapter(selectPicAdapter);
        selectPicAdapter.setOnItemClick(this);
    }

    @Override
    public void initListener() {
        mEtDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Readiness is re-checked on every edit, before the counter text is updated to
                // length/300.
                isAll();
                String s = editable.toString();
                if (TextUtils.isEmpty(s)) {
                    mTvCount.setText("0/300");
                } else if (s.length() <= 300) {
                    mTvCount.setText(s.length() + "/300");
                }
            }
        });
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isAll();
                String s = editable.toString();
                if (!TextUtils.isEmpty(s)) {
                    // Truncating calls setText, which runs this watcher again; the 30-character
                    // text then passes unchanged. For example, pasting 35 characters keeps the
                    // first 30 and puts the caret after them.
                    if (s.length() > 30) {
                        ToastUtil.showShortToast(mContext, "最多输入30字");
                        mEtTitle.setText(s.substring(0, 30));
                        mEtTitle.setSelection(30);
                    }
                }
            }
        });
    }

    //判断是否全部填写

    private void isAll() {
        String title = mEtTitle.getText().toString();
        String detail = mEtDetail.getText().toString();

        // The form is complete with a non-empty title and body and a topic id above 0; pictures
        // never block publishing.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(detail) && selectPic.size() >= 0 && topicId > 0) {
            isAll = true;
            mTvFabu.setBackgroundResource(R.drawable.fabu_shape5_check);
        } else {
            isAll = false;
            mTvFabu.setBackgroundResource(R.drawable.fabu_shape5);
        }
    }

    @Override
    public void delete() {
        // Only redraws the strip from the shared selectPic list.
        selectPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void add() {
        // Before Android 11, storage permission is requested first. The gallery then opens from
        // onRequestPermissionsResult once the grant arrives.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 还没有获取权限，请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // On Android 11 and later, or once the permission is held, the gallery opens straight
            // away.
            openAlbum();
        }
    }

    private void openAlbum() {
        List<LocalMedia> selectList = new ArrayList<>();
        List<LocalMedia> selectList2;
        // The last entry is read without a size check; the add tile keeps selectPic non-empty.
        // subList is a view over selectPic, not a copy.
        if (selectPic.get(selectPic.size() - 1).getPath().equals("add")) {
            //如果最后一条数据是添加图片，则getList排除最后一位
            selectList2 = this.selectPic.subList(0, selectPic.size() - 1);
        } else {
            selectList2 = selectPic;
        }
        // The gallery is preloaded with the current picks, and its result replaces the whole list
        // rather than adding to it.
        PictureSelector.create(Act_Make.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxNums)
                .setMinSelectNum(minNums)
                .isDisplayCamera(false)
                .setSelectedData(selectList2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The pick, followed by the add tile, replaces selectPic, and the adapter
                        // shows that same list.
                        selectPic = result;
                        selectPic.add(addPic);
                        selectPicAdapter.setList(selectPic);
                        isAll();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*创建并返回帖子图片目录*/
    private String getPath() {
        String saveDir = Environment.getExternalStorageDirectory() + "/rongyi/post/";
        File f = new File(saveDir);
        if (!f.mkdirs()) {
        }
        return saveDir;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults array, which occurs when the request is interrupted, is
                // treated as a denial and only shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限通过
                    openAlbum();
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Request code for the topic picker. It shares the value 1 with the storage permission
     * request, but that result arrives through a different callback.
     */
    private final static int TOPICRESULT = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TOPICRESULT) {
                if (data != null) {
                    String tag = data.getStringExtra("topicName");
                    // A missing topicId extra gives 0, which isAll treats as no topic chosen.
                    topicId=data.getLongExtra("topicId",0);
                    if (!TextUtils.isEmpty(tag)) {
                        mTvTopic.setText(tag);
                        isAll();
                    }
                }
            }
        }
    }

    @OnClick({R.id.ll_topic, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_topic:
                // The picked topic comes back through onActivityResult under TOPICRESULT, read as
                // topicName and topicId.
                Intent intent = new Intent(mContext, Act_TopicList.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, TOPICRESULT);
                break;
            case R.id.tv_fabu:
                // Taps are ignored without any message until the form is complete.
                if (isAll) {
                    String detail = mEtDetail.getText().toString();
                    String title = mEtTitle.getText().toString();
                    //封装图片
                    Map<String, File> files = new LinkedHashMap<>();
                    // The add tile is skipped when it is last; otherwise every entry is uploaded.
                    if (selectPic.get(selectPic.size() - 1).getPath().equals("add")) {
                        //如果最后一条数据是添加图片，则getList排除最后一位
                        for (int i = 0; i < selectPic.size() - 1; i++) {
                            File file;
                            // A compressed copy is sent in place of the original whenever one
                            // exists.
                            if (selectPic.get(i).isCompressed()) {
                                file = new File(selectPic.get(i).getCompressPath());
                            } else {
                                file = new File(selectPic.get(i).getPath());
                            }
                            // Keys are file names, so pictures that share a name would overwrite
                            // each other; uniqueKey gives each one its own key.
                            files.put(uniqueKey(files, file.getName()), file);
                        }
                    } else {
                        //不是，则不排除
                        for (int i = 0; i < selectPic.size(); i++) {
                            File file;
                            if (selectPic.get(i).isCompressed()) {
                                file = new File(selectPic.get(i).getCompressPath());
                            } else {
                                file = new File(selectPic.get(i).getPath());
                            }
                            files.put(uniqueKey(files, file.getName()), file);
                        }
                    }
                    addData(title,detail, files);
                }
                break;
        }
    }

    /**
     * Prefixes an increasing counter until the key is free. For example, with "a.jpg" and
     * "1_a.jpg" already present, a third "a.jpg" gets "2_a.jpg".
     */
    private String uniqueKey(Map<String, File> files, String name) {
        String key = name;
        for (int n = 1; files.containsKey(key); n++) {
            key = n + "_" + name;
        }
        return key;
    }

    /**
     * Sends the title, body and topic with the current user id as form fields, plus the picture
     * files under circle_pic[].
     */
    private void addData(String title,String detail, Map<String, File> files) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.addParams("topic_id", topicId + "");
        postFormBuilder.addParams("user_id", SPhelper.getString("userid"));
        postFormBuilder.addParams("circle_name", title);
        // These empty fields and type "3" are sent as fixed values for this kind of post.
        postFormBuilder.addParams("sex", "");
        postFormBuilder.addParams("price", "");
        postFormBuilder.addParams("buytype", "");
        postFormBuilder.addParams("type", "3");
        postFormBuilder.addParams("address", "");
        postFormBuilder.addParams("circle_desc", detail);
        postFormBuilder.addParams("city", "");
        // The map built in onViewClicked is never null, even when no picture was picked.
        if (files != null){
            postFormBuilder.files("circle_pic[]", files);
        }
        // The token is read from SPhelper at send time and sent as a Bearer Authorization header.
        postFormBuilder.addHeader("Authorization", "Bearer " + SPhelper.getString("token")).addHeader("Content-Type", "multipart/format-data;")
                .url(ApiUrl.ADDPOST).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String data) {
                Log.d("MakeES",data);
                // The response is parsed into BaseBean, and its message is shown whatever the
                // status.
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                ToastUtil.showShortToast(mContext, baseBean.getMessage());
                // Only status_code 200 closes the screen and posts a postSuccess MessageEvent on
                // EventBus for any subscribers.
                if (baseBean.getStatus_code() == 200) {
                    finish();
                    EventBus.getDefault().post(new MessageEvent("postSuccess", ""));
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the confirm dialog; every other key keeps its default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showDialog() {
        // The cancel and confirm buttons call back into onCancle and onOk on this activity.
        backDialog = new CustomDialog(mContext, "正在填写信息，确认退出吗？", "取消", "确定");
        backDialog.setOnItemClickListener(this);
        backDialog.showDialog();
    }

    @Override
    public void onCancle() {
        if (backDialog != null) {
            backDialog.dialogDismiss();
        }
    }

    @Override
    public void onOk() {
        // Confirm dismisses the dialog and then finishes; with no dialog shown, nothing happens.
        if (backDialog != null) {
            backDialog.dialogDismiss();
            finish();
        }
    }
}
