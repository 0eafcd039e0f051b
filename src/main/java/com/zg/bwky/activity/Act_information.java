/*
 * Shows the step where the user confirms exchanging points for one gift, then places the exchange
 * order. The gift's id, name, image and point cost, plus the user's point total, arrive as Intent
 * extras and are shown once in initData. getAddressList fetches the user's addresses into mBean
 * and shows the first one, or shows mTvWeiwanshan when there is none; it runs from initData and
 * again on every onResume. Tapping the exchange button reads mBean and passes the first address id
 * to getData, which posts the order. On success it moves on to Act_Confirmation and closes this
 * screen.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AddressBean;
import com.zg.bwky.bean.InformationBean;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class Act_information extends BaseActivity {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.tv_names)
    TextView mTvNames;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_nameofgoods)
    TextView mTvNameofgoods;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_quantity)
    TextView mTvQuantity;
    @BindView(R.id.tv_consumption)
    TextView mTvConsumption;
    @BindView(R.id.tv_mypoints)
    TextView mTvMypoints;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.tv_weiwanshan)
    TextView mTvWeiwanshan;
    @BindView(R.id.rela_addresss)
    RelativeLayout mRelaAddresss;
    /**
     * Gift id that getData sends as good_id; it is 0 when the extra was absent.
     */
    private int mGoodid;
    private String mGoodname;
    private String mGoodimage;
    private int mGoodintegral;
    /**
     * The user's point total, kept as the String it arrived as and shown with the 积分 (points)
     * suffix.
     */
    private String mMygoodintegral;
    /**
     * Latest address-list response. It is null until the first response arrives, is replaced on
     * each fetch, and is read by the exchange click.
     */
    private AddressBean mBean;

    @Override
    public int getLayoutID() {
        return R.layout.act_information;
    }

    @Override
    public void initView() {

        setImmBar(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        mGoodid = intent.getIntExtra("goodid", 0);
        mGoodname = intent.getStringExtra("goodname");
        mTvNameofgoods.setText(mGoodname);
        mGoodimage = intent.getStringExtra("goodimage");
        GlideUtils.showUrlNormal(mContext, mGoodimage, mIvPicture, 0);
        mGoodintegral = intent.getIntExtra("goodintegral", 0);
        // The cost is shown twice: for example, goodintegral 300 puts "300积分" in both the price
        // label and the consumption label.
        mTvIntegral.setText(mGoodintegral + "积分");
        mTvConsumption.setText(mGoodintegral + "积分");
        mMygoodintegral = intent.getStringExtra("mygoodintegral");
        mTvMypoints.setText(mMygoodintegral + "积分");
        getAddressList();

        mRelaAddresss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, Act_AddressManager.class);
                mContext.startActivity(intent);
            }
        });
        mTvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a parsed response with status 200 and at least one address. A tap before
                // the first response arrives, or with an empty list, only shows the add-an-address
                // toast.
                if (mBean != null && mBean.getStatus_code() == 200) {
                    if (mBean.getData() != null && mBean.getData().size() > 0) {
                        Log.d("Act_informationID", mBean.getData().get(0).getId());
                        // Always orders to the first address in the list, which is the same one
                        // getAddressList displays.
                        getData(mBean.getData().get(0).getId());
                    } else {
                        Toast.makeText(mContext, "请添加收货地址", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请添加收货地址", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void getAddressList() {

        // Sends the stored token as a Bearer Authorization header, along with the stored userid.
        // The response replaces mBean whatever its status.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDRESSLIST).addParams("user_id", SPhelper.getString("userid")).build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String es) {
                        Log.d("Act_informationES地址", es);
                        mBean = JSON.parseObject(es, AddressBean.class);
                        if (mBean.getStatus_code() == 200) {
                            if (mBean.getData() != null && mBean.getData().size() > 0) {
                                mTvWeiwanshan.setVisibility(View.GONE);
                                mTvNames.setVisibility(View.VISIBLE);
                                mTvNumber.setVisibility(View.VISIBLE);
                                mTvAddress.setVisibility(View.VISIBLE);
                                List<AddressBean.DataBean> data = mBean.getData();
                                mTvNames.setText(data.get(0).getName());
                                mTvNumber.setText(data.get(0).getMobile());
                                // Joins province, city and county with no separator, then adds two
                                // spaces and the street address: for example, A, B, C and "12
                                // Road" give "ABC  12 Road".
                                mTvAddress.setText(data.get(0).getProvince() + data.get(0).getCity() + data.get(0).getCounty() + "  " + data.get(0).getAddress());
                            } else {
                                // Without addresses, the name, phone and address views are hidden
                                // and mTvWeiwanshan is shown instead; the row itself still opens
                                // the address manager.
                                mTvWeiwanshan.setVisibility(View.VISIBLE);
                                mTvNames.setVisibility(View.GONE);
                                mTvNumber.setVisibility(View.GONE);
                                mTvAddress.setVisibility(View.GONE);
                            }
                        } else {
                            mTvWeiwanshan.setVisibility(View.VISIBLE);
                            mTvNames.setVisibility(View.GONE);
                            mTvNumber.setVisibility(View.GONE);
                            mTvAddress.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means an address added in Act_AddressManager, which the address row
        // opens, shows up when the user comes back.
        getAddressList();
    }

    private void getData(String id) {
        // Posts the user, gift and address ids. On status 200 it forwards the gift details and the
        // point total returned in data to Act_Confirmation; otherwise it toasts the server
        // message.
        OkHttpUtils.post().url(ApiUrl.INTEGRALBUY)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("good_id", "" + mGoodid)
                .addParams("address_id", "" + id)
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String es) {
                Log.d("Act_informationES兑换", es);
                InformationBean bean = JSON.parseObject(es, InformationBean.class);
                if (bean.getStatus_code() == 200) {
                    Intent intent = new Intent(mContext, Act_Confirmation.class);
                    intent.putExtra("goodname", mGoodname);
                    intent.putExtra("goodimage", mGoodimage);
                    intent.putExtra("goodintegral", mGoodintegral);
                    intent.putExtra("mygoodintegral", bean.getData().getIntegral());
                    startActivity(intent);
                    // finish removes this screen, so pressing Back on the confirmation screen does
                    // not return to an exchange that was already placed.
                    finish();
                } else {
                    Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
