/*
 * Form for creating a delivery address or, when an AddressBean.DataBean arrives as the "data"
 * extra, editing that address. The region comes back from Act_CitySelect as an EventBus
 * "citySelectResult" event, which fills the province, city and county fields that add and edit
 * later send. The subscription is registered in initListener and removed in onDestroy. The
 * toolbar's right action validates the inputs and posts to ADDADDRESS or ADDRESSEDIT depending on
 * whether data is null, and the screen closes when the response has status_code 200. Both the back
 * key and the toolbar's back button ask for confirmation in a CustomDialog first.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AddressBean;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加地址
 */

public class Act_AddAddress extends BaseActivity implements CustomDialog.onItemClickListener, CustomToolBar.OnBackClickListener, CustomToolBar.OnRightClickListener {

    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.ll_address)
    RelativeLayout mLlAddress;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    private CustomDialog dialog;
    /**
     * These start as empty strings rather than null, so addParams always gets a value, and
     * onRight's province check blocks saving until a region is chosen or pre-filled.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    /**
     * 1 marks the address as default and 0 does not; onRight recomputes it from the checkbox
     * before sending.
     */
    private int status;
    /**
     * The address being edited, or null when adding; in onRight a non-null value selects edit with
     * its id.
     */
    private AddressBean.DataBean data;

    @Override
    public int getLayoutID() {
        return R.layout.act_add_address;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the extra is absent, which puts the screen in add
        // mode.
        data = (AddressBean.DataBean) getIntent().getSerializableExtra("data");
        if (data!=null) {
            mCustomToolBar.setTitle("编辑地址");
            if (!TextUtils.isEmpty(data.getProvince())) {
                province=data.getProvince();
            }
            if (!TextUtils.isEmpty(data.getCity())) {
                city=data.getCity();
            }
            if (!TextUtils.isEmpty(data.getCounty())) {
                county=data.getCounty();
            }
            if (!TextUtils.isEmpty(data.getName())) {
                mEtName.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getMobile())) {
                mEtPhone.setText(data.getMobile());
            }
            // Joins the available parts for display: province "A", city "B" and county "C" give "A
            // B C", while province "A" alone gives "A " with a trailing space.
            String addres = "";
            if (!TextUtils.isEmpty(data.getProvince())) {
                addres=data.getProvince()+" ";
            }
            if (!TextUtils.isEmpty(data.getCity())) {
                addres=addres+data.getCity()+" ";
            }
            if (!TextUtils.isEmpty(data.getCounty())) {
                addres=addres+data.getCounty();
            }
            if (!TextUtils.isEmpty(addres)) {
                mTvAddress.setText(addres);
            }
            if (!TextUtils.isEmpty(data.getAddress())) {
                mEtAddress.setText(data.getAddress());
            }
            // Only status 1 checks the default box; any other value leaves it unchecked.
            if (data.getStatus()==1) {
                mCheckbox.setChecked(true);
            }else{
                mCheckbox.setChecked(false);
            }
        }else{
            mCustomToolBar.setTitle("添加地址");
        }

    }

    @Override
    public void initListener() {
        mCustomToolBar.setOnBackClickListener(this);
        mCustomToolBar.setOnRightClickListener(this);
        // Without this registration the region result from Act_CitySelect would never reach
        // MessageEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the confirmation dialog and returns false without calling super, so
        // the default back handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void showDialog() {
        // Each call builds a new dialog that replaces the reference held in the field.
        dialog = new CustomDialog(mContext, "添加的信息还未保存,\r\n确认现在返回吗？", "返回", R.color.text_6, "继续添加");
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * Closes the dialog and leaves the screen without saving; the null check guards the case where
     * no dialog has been shown.
     */
    @Override
    public void onCancle() {
        if (dialog != null) {
            dialog.dialogDismiss();
            finish();
        }
    }

    /**
     * Closes the dialog only, so the user stays on the form.
     */
    @Override
    public void onOk() {
        if (dialog != null) {
            dialog.dialogDismiss();
        }
    }

    @Override
    public void onBack() {
        showDialog();
    }

    /**
     * Sends the new address with the bearer token and user id from SPhelper, the region parts held
     * in the fields, and status as the string "0" or "1". The server message is shown as a toast
     * in every case, but only status_code 200 closes the screen.
     */
    private void add(String name, String mobile, String address, int status) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDADDRESS)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("name", name)
                .addParams("mobile", mobile)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("county", county)
                .addParams("address", address)
                .addParams("status", status + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext, baseBean.getMessage());
                        if (baseBean.getStatus_code() == 200) {
                            finish();
                        }
                    }
                });
    }


    @Override
    public void onRight() {
        // Checks run in order (name, phone, detail address, region) and stop at the first empty
        // one; for example, with a name and phone but no detail address, only the address toast
        // appears and the region is not checked.
        String name = mEtName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String address = mEtAddress.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(mContext, "请填写收货人名称");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(mContext, "请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast(mContext, "请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showShortToast(mContext, "请选择地区");
            return;
        }
        // The checkbox state decides the status, so the value set in onViewClicked is overwritten
        // here.
        if (mCheckbox.isChecked()) {
            status=1;
        }else{
            status=0;
        }
        if (data!=null) {
            edit(data.getId(),name, phone, address, status);
        }else{
            add(name, phone, address, status);
        }

    }

    /**
     * Same request as add plus the "id" of the edited address.
     */
    private void edit(String id,String name, String mobile, String address, int status) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDRESSEDIT)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("id",id)
                .addParams("name", name)
                .addParams("mobile", mobile)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("county", county)
                .addParams("address", address)
                .addParams("status", status + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext, baseBean.getMessage());
                        if (baseBean.getStatus_code() == 200) {
                            finish();
                        }
                    }
                });
    }


    @OnClick({R.id.ll_address, R.id.rl_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent intent = new Intent(mContext, Act_CitySelect.class);
                // Type 2 is sent to the city picker; MessageEvent accepts only results whose first
                // part is "2".
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            // Tapping the whole row toggles the checkbox and keeps status in step with it.
            case R.id.rl_default:
                if (!mCheckbox.isChecked()) {
                    mCheckbox.setChecked(true);
                    status=1;
                }else{
                    mCheckbox.setChecked(false);
                    status=0;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so that no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it updates mTvAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        // event.option is read as "2,province-city-county": for "2,A-B-C" the parts are "2" and
        // "A-B-C", the second splits into A, B and C, and the label becomes "A B C".
        if (event.name.equals("citySelectResult")) {
            String xx = event.option;
            if (!TextUtils.isEmpty(xx)) {
                String[] split = xx.split(",");
                if (split[0] != null && split[1] != null) {
                    if (split[0].equals("2")) {
                        mTvAddress.setText(split[1]);
                    String[] split1 = split[1].split("-");
                        // When the region text does not split into exactly three parts, the label
                        // shows it unchanged and the province, city and county fields keep their
                        // earlier values.
                        if (split1.length==3) {
                            province=split1[0];
                            city=split1[1];
                            county=split1[2];
                            mTvAddress.setText(province+" "+city+" "+county);
                        }
                    }
                }
            }
        }
    }
}
