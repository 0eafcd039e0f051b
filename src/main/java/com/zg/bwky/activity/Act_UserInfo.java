/*
 * Runs the user profile screen: nickname, phone, school and avatar come from SPhelper preferences
 * in initData, and the address row comes from a server call on first load and on every restart.
 * Edit screens for those values report back through EventBus "userinfo" events, and the handler
 * re-reads the matching preference. The photo row opens a popup that either asks for the camera or
 * storage permission or goes straight to PictureSelector. A cropped image is shown at once and
 * sent by postAvatar, which on success stores the returned avatar URL and posts an "avatar" event.
 */
package com.zg.bwky.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AddressBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.SetAvatarResultBean;
import com.zg.bwky.utils.GlideEngine;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.ImageCropEngine;
import com.zg.bwky.utils.PermissionDialog;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen activity; its layout fields and row clicks are wired by Act_UserInfo_ViewBinding,
 * so they are null before binding and after unbind.
 */
public class Act_UserInfo extends BaseActivity {

    @BindView(R.id.ll_photo)
    LinearLayout mLlPhoto;
    @BindView(R.id.photo)
    ImageView mPhoto;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    /**
     * Explanation popup shown next to the system permission dialog; it stays referenced here so
     * onRequestPermissionsResult can dismiss it whatever the outcome.
     */
    private PopupWindow popupWindow;
    @Override
    public int getLayoutID() {
        return R.layout.act_userinfo;
    }

    @Override
    public void initView() {
        setImmBar(true);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void initData() {
        String nick = SPhelper.getString("nick");
        // The phone number is stored under the key "phone", not "tel".
        String tel = SPhelper.getString("phone");
        String url = SPhelper.getString("avatar");
        String school = SPhelper.getString("school");
        if (!TextUtils.isEmpty(nick)){
            mTvNick.setText(nick);
        }
        if (!TextUtils.isEmpty(tel)){
            // Only 11-character numbers are masked, keeping the first three and last four, e.g.
            // "12345678901" becomes "123****8901"; any other length is shown as stored.
            if (tel.length() == 11){
                String substring = tel.substring(0, 3);
                String substring1 = tel.substring(7, 11);
                String s = substring + "****" + substring1;
                mTvTel.setText(s);
            }else {
                mTvTel.setText(tel);
            }
        }
        if (!TextUtils.isEmpty(school)){
            mTvSchool.setText(school);
        }
        // With no stored avatar URL the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(url)){
            GlideUtils.showUrlCircle(mContext,url,mPhoto, R.mipmap.portrait_default);
        }
        // The address row is never read from preferences; it only reflects the server's address
        // list.
        getAddressList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetching on restart picks up addresses added or removed in Act_AddressManager once
        // the user comes back; the other rows rely on events instead.
        getAddressList();
    }

    @Override
    public void initListener() {
        // Must stay paired with the unregister in onDestroy so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收用户信息修改及退出EB
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        // Each option re-reads only its own preference and ignores an empty value. The "avatar"
        // option posted by postAvatar matches none of these branches, because the photo has
        // already been drawn from the local file.
        if (event.name.equals("userinfo")) {
            if (event.option.equals("nick")){
                String nick = SPhelper.getString("nick");
                if (!TextUtils.isEmpty(nick)){
                    mTvNick.setText(nick);
                }
            }
            if (event.option.equals("tel")){
                String tel = SPhelper.getString("phone");
                if (!TextUtils.isEmpty(tel)){
                    // Same masking rule as initData, e.g. "12345678901" is shown as "123****8901".
                    if (tel.length() == 11){
                        String substring = tel.substring(0, 3);
                        String substring1 = tel.substring(7, 11);
                        String s = substring + "****" + substring1;
                        mTvTel.setText(s);
                    }else {
                        mTvTel.setText(tel);
                    }
                }
            }
            if (event.option.equals("school")){
                String school = SPhelper.getString("school");
                if (!TextUtils.isEmpty(school)){
                    mTvSchool.setText(school);
                }
            }

        }

        // An "exit" event closes this screen as well, whatever option it carries.
        if (event.name.equals("exit")){
            finish();
        }

    }
    @OnClick({R.id.ll_photo, R.id.ll_address, R.id.ll_pwd,
            R.id.ll_tel, R.id.ll_nickname, R.id.ll_logistics, R.id.ll_school})
    public void onViewClicked(View view) {
        // Each row except the photo row opens its own edit or list screen; results come back later
        // through events or onRestart, not through activity results.
        switch (view.getId()) {
            case R.id.ll_photo:
                //选择图片
                commonPopupWindow();

                break;
            case R.id.ll_nickname:
                Intent intent = new Intent(mContext, Act_EditNick.class);
                startActivity(intent);
                break;
            case R.id.ll_pwd:
                Intent intent1 = new Intent(mContext, Act_EditPwd.class);
                startActivity(intent1);
                break;
            case R.id.ll_tel:
                Intent intent3 = new Intent(mContext, Act_EditTel.class);
                startActivity(intent3);
                break;
            case R.id.ll_address:
                Intent intent4 = new Intent(mContext, Act_AddressManager.class);
                mContext.startActivity(intent4);
                break;
            case R.id.ll_logistics:
                Intent intent6 = new Intent(mContext, Act_LogisticsNews.class);
                mContext.startActivity(intent6);
                break;
            case R.id.ll_school:
                Intent intent5 = new Intent(mContext, Act_EditSchool.class);
                mContext.startActivity(intent5);
                break;
        }
    }
    /**
     * 拍照
     */
    private void takePhoto() {
        // Opens the camera for a single image and sends it through the crop engine before the
        // callback runs.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Call back result
                        String iconPath = result.get(0).getCutPath();

                        File imgfile = new File(iconPath);

                        // The local file is shown before the upload finishes; if the upload fails
                        // the new picture stays on screen while the stored avatar URL is
                        // unchanged.
                        GlideUtils.showUrlCircle(mContext, iconPath, mPhoto,0);
                        postAvatar(imgfile);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel
                    }
                });


    }

    /**
     * 打开相册
     */
    private void openAlbum() {

        // Gallery picker limited to one image, with no camera tile, and cropped like the camera
        // path.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new ImageCropEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Call back result

                        String iconPath = result.get(0).getCutPath();

                        File imgfile = new File(iconPath);
                        Log.d("TAG", "图片路径: "+imgfile);
                        GlideUtils.showUrlCircle(mContext, iconPath, mPhoto,0);
                        postAvatar(imgfile);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel
                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The explanation popup is dismissed first, whether or not the permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Code 1 comes from the gallery button and code 2 from the camera button. Each request
        // asks for one permission, so only grantResults[0] is checked, and an empty array from a
        // cancelled request counts as denied.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();

                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
    /**
     * 上传头像
     */
    private void postAvatar(File file) {

        // Builds a multipart form; with a null file only the text parameters are sent.
        PostFormBuilder post = OkHttpUtils.post();

        post.addParams("user_id", SPhelper.getString("userid"));

        if (file != null) {
            post.addFile("avatar", file.getName(), file);
        }
        post.addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.USERUPDATE)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        // The message text is shown whatever the status. The new URL is saved only
                        // for status 200 with a non-empty head_img, so later initData calls load
                        // it.
                        SetAvatarResultBean bean = JSONObject.parseObject(response, SetAvatarResultBean.class);

                        ToastUtil.showShortToast(mContext, bean.getMessage());

                        if (bean.getStatus_code() == 200 && !TextUtils.isEmpty(bean.getData().getHead_img())) {
                            SPhelper.save("avatar", bean.getData().getHead_img());
                            // Other subscribers get the avatar change; this activity receives the
                            // event too but ignores the "avatar" option.
                            EventBus.getDefault().post(new MessageEvent("userinfo", "avatar"));
                        }
                    }
                });
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        // Sends the token as a Bearer header and the stored user id as a form parameter.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDRESSLIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        AddressBean addressBean = JSON.parseObject(response, AddressBean.class);
                        // A non-empty list clears the row text. An empty or null list, or any
                        // status other than 200, shows the placeholder text instead.
                        if (addressBean.getStatus_code() == 200) {
                            if (addressBean.getData() != null && addressBean.getData().size() > 0) {
                                mTvAddress.setText("");
                            } else {
                                mTvAddress.setText("未完善");
                            }
                        } else {
                            mTvAddress.setText("未完善");
                        }
                    }
                });
    }
    /**
     * @describe :PopupWindow
     */
    private CommonPopupWindow commonPopupWindow;
    /**
     * Builds a new popup each time the photo row is tapped, anchored to that row, and keeps the
     * latest one in the field so the shared listener can dismiss it.
     */
    private void commonPopupWindow() {
        //得到一个  layoutInflater对象
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        //生成XML
        View contentView = layoutInflater.inflate(R.layout.pop_photo, null);
        //创建PopupWindow
        commonPopupWindow = new CommonPopupWindow(mContext, contentView, mLlPhoto);
        //显示PopupWindow
        commonPopupWindow.showPop();

        contentView.findViewById(R.id.takephoto).setOnClickListener(listener);
        contentView.findViewById(R.id.select).setOnClickListener(listener);
        contentView.findViewById(R.id.cancel).setOnClickListener(listener);

    }
    /**
     * 弹起框事件
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (commonPopupWindow != null) {
                commonPopupWindow.dismissPop();
            }
            switch (view.getId()) {
                case R.id.takephoto://拍照
                    //用户授权
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //PackageManager.PERMISSION_GRANTED 代表已经授权
                        ActivityCompat.requestPermissions(Act_UserInfo.this, new String[]{Manifest.permission.CAMERA}, 2);
                        PermissionDialog permissionDialog = new PermissionDialog();
                        popupWindow = permissionDialog.PopupWindow(Act_UserInfo.this, mLlPhoto, "相机权限使用说明:", "更换App头像需要使用");
                    } else {
                        takePhoto();
                    }
                    break;
                case R.id.select://选择相册
                    // Before Android 11 the gallery is gated on WRITE_EXTERNAL_STORAGE under request code 1.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                            && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 routes the result to openAlbum in
                        // onRequestPermissionsResult; the popup explains the storage request
                        // meanwhile.
                        ActivityCompat.requestPermissions(Act_UserInfo.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        PermissionDialog permissionDialog = new PermissionDialog();
                        popupWindow = permissionDialog.PopupWindow(Act_UserInfo.this, mLlPhoto, "读取权限使用说明:", "更换App头像需要使用");

                    } else {
                        //已经授权
                        openAlbum();
                    }
                // Cancel needs nothing beyond the dismissal done above.
                case R.id.cancel://取消
                    break;
            }

        }
    };
}
