/*
 * Shows a points-exchange confirmation. The goods name, image, points cost and the user's own
 * points come from intent extras. The first entry of the user's address list is fetched from the
 * server and displayed. The exchange button closes the screen without sending anything.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AddressBean;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomToolBar1;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * Describe: 提交兑换
 */
public class Act_Confirmation extends BaseActivity {
    @BindView(R.id.titlebar)
    CustomToolBar1 mTitlebar;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_nameofgoods)
    TextView mTvNameofgoods;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_quantity)
    TextView mTvQuantity;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.tv_names)
    TextView mTvNames;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_mypoints)
    TextView mTvMypoints;

    /**
     * Values copied from the intent in initData and used there only for display.
     */
    private String mGoodname;
    private String mGoodimage;
    private int mGoodintegral;
    private int mMygoodintegral;
    /**
     * Last parsed address response, replaced on each callback.
     */
    private AddressBean mBean;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mGoodname = intent.getStringExtra("goodname");
        mTvNameofgoods.setText(mGoodname);
        mGoodimage = intent.getStringExtra("goodimage");
        // Image loading is handed to GlideUtils with the URL taken from the extra.
        GlideUtils.showUrlNormal(mContext, mGoodimage, mIvPicture, 0);
        // Missing integer extras default to 0, so the labels then read 0积分.
        mGoodintegral = intent.getIntExtra("goodintegral", 0);
        mTvIntegral.setText(mGoodintegral + "积分");
        mMygoodintegral = intent.getIntExtra("mygoodintegral", 0);
        mTvMypoints.setText(mMygoodintegral+ "积分");
        // The address request runs asynchronously; the address fields keep their layout text until
        // it answers.
        getAddressList();
        //提交兑换
        mTvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen is the whole action here; no exchange request is posted.
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    private void getAddressList() {
        // Posts the stored user id with the Bearer token to the address list endpoint.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token")).url(ApiUrl.ADDRESSLIST).addParams("user_id", SPhelper.getString("userid")).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("Act_informationES地址", response);
                mBean = JSON.parseObject(response, AddressBean.class);
                // Only a 200 status with a non-empty list fills the fields, and only from the
                // first address: province, city and county are joined directly, then two spaces
                // precede the street address.
                if (mBean.getStatus_code() == 200) {
                    if (mBean.getData() != null && mBean.getData().size() > 0) {
                        List<AddressBean.DataBean> list = mBean.getData();
                        mTvNames.setText(list.get(0).getName());
                        mTvNumber.setText(list.get(0).getMobile());
                        mTvAddress.setText(list.get(0).getProvince() + list.get(0).getCity() + list.get(0).getCounty() + "  " + list.get(0).getAddress());
                    }
                }
            }
        });
    }
    @Override
    public int getLayoutID() {
        return R.layout.act_confirmation;
    }
}
