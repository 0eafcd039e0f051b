/*
 * Runs the checkout screen for buying a course. initData reads the course id from the Intent and
 * calls getData, which loads the order confirmation into mConfirmOrderBean, fills the labels and
 * runs getTotalMoney. Picking a coupon in the popup list, toggling the coins box, picking a
 * payment method and picking an address all update shared fields (youhuiBean, payMoney, type,
 * addressId) that addData later sends when the pay button creates the order. A zero total opens
 * the success screen; otherwise the order goes to the Alipay SDK, whose result comes back through
 * mHandler, or to the WeChat SDK, after which a "paysuccess" EventBus event closes this screen.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AddressBean;
import com.zg.bwky.bean.ConfirmOrderBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.PayResultBean;
import com.zg.bwky.utils.AliPayResult;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_Pay extends BaseActivity {

    @BindView(R.id.checkbox_wechat)
    CheckBox mCheckboxWechat;
    @BindView(R.id.checkbox_alipay)
    CheckBox mCheckboxAlipay;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_detail_fei)
    TextView mTvDetailFei;
    @BindView(R.id.tv_detail_youhui)
    TextView mTvDetailYouhui;
    @BindView(R.id.tv_detail_quan)
    TextView mTvDetailQuan;
    @BindView(R.id.tv_detail_coin)
    TextView mTvDetailCoin;
    @BindView(R.id.tv_detail_totalmoney)
    TextView mTvDetailTotalmoney;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_detail_course)
    TextView mTvDetailCourse;
    @BindView(R.id.tv_coins)
    TextView mTvCoins;
    @BindView(R.id.checkbox_coins)
    CheckBox mCheckboxCoins;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.rl_detail_fei)
    RelativeLayout mRlDetailFei;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_course_bq)
    TextView mTvCourseBq;
    @BindView(R.id.rl_quan)
    RelativeLayout mRlQuan;
    @BindView(R.id.tv_quan)
    TextView mTvQuan;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_details)
    LinearLayout mLlDetails;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;

    /**
     * Course being bought, read from the "course_id" Intent extra. It is sent with the confirm and
     * create-order requests and forwarded to the success screen.
     */
    private String course_id;
    /**
     * Number the phone row dials. It stays empty until the confirm response carries a non-empty
     * tel.
     */
    private String phoneNum = "";
    /**
     * Set only by getData. getTotalMoney, the pay and coupon clicks and showPop all read its data
     * without a null check, so they assume the confirm request has already returned.
     */
    private ConfirmOrderBean mConfirmOrderBean;
    /**
     * Starts at 1 in initData and changes only through the four method rows and checkboxes. It is
     * sent as pay_type and chooses the SDK branch in addData.
     */
    private int type;//支付方式 1支付宝 2微信
    /**
     * Type value returned by the create-order response, passed to the success screen and copied to
     * Constant.type for WeChat.
     */
    private int course_type;
    /**
     * Id of the chosen delivery address. An empty value blocks payment whenever book_id is not
     * "0".
     */
    private String addressId = "";
    /**
     * Adapter position of the chosen coupon. -1 means none is chosen yet, and bindData then leaves
     * the checkboxes as they are.
     */
    private int clickIndex = -1;
    /**
     * Chosen coupon. Its id is sent as coupons_id and its price is subtracted in getTotalMoney;
     * null means no coupon.
     */
    private ConfirmOrderBean.DataBean.CouponsBean youhuiBean;
    /**
     * Sent with both requests. It is set to "" when the extra is missing, so the form parameter
     * always has a value.
     */
    private String activity_type = "";
    /**
     * Amount due, last computed by getTotalMoney. addData checks it for zero to decide whether to
     * skip the payment SDK.
     */
    private float payMoney;

    @Override
    public int getLayoutID() {
        return R.layout.act_pay;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        course_id = getIntent().getStringExtra("course_id");
        activity_type = getIntent().getStringExtra("activity_type");
        // A missing extra becomes "" before getData uses it as a form parameter.
        if (activity_type == null) {
            activity_type = "";
        }
        // Checking Alipay here matches type = 1, so the user can pay without ever touching the
        // method rows.
        mCheckboxAlipay.setChecked(true);
        type = 1;

        getData();
    }

    @Override
    public void initListener() {
        // Registers for the "paysuccess" event. onDestroy removes this registration.
        EventBus.getDefault().register(this);
        // Any toggle of the coins box reruns getTotalMoney and redraws every price label.
        mCheckboxCoins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getTotalMoney();
            }
        });
    }

    /**
     * Posts course_id, user_id and activity_type with the stored bearer token. The callback fills
     * the screen from the ConfirmOrderBean it parses.
     */
    private void getData() {
        OkHttpUtils
                .post()
                .url(ApiUrl.CPURSEORDERCONFIRM)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("course_id", course_id)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("activity_type", activity_type)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("Act_PayES", "确认订单" + response);
                        // Saved in the field before the status check, because getTotalMoney, the
                        // click handlers and showPop read it later.
                        mConfirmOrderBean = JSON.parseObject(response, ConfirmOrderBean.class);
                        // The views are filled only for status 200. Any other status shows the
                        // server's message as a toast.
                        if (mConfirmOrderBean.getStatus_code() == 200) {
                            if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getTel())) {
                                phoneNum = mConfirmOrderBean.getData().getTel();
                                mTvTel.setText(phoneNum);
                            }
                            if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getName())) {
                                mTvCourseTitle.setText(mConfirmOrderBean.getData().getName());
                            }
                            if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getBq())) {
                                mTvCourseBq.setText(mConfirmOrderBean.getData().getBq());
                            }
                            if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getPrice())) {
                                mTvCoursePrice.setText("￥" + mConfirmOrderBean.getData().getPrice());
                            }

                            if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getPrice())) {
                                mTvDetailCourse.setText("￥" + mConfirmOrderBean.getData().getPrice());
                            }
                            // Shows the coupon count with a suffix, for example 3 coupons give
                            // "3张可用". A null or empty list shows the no-coupon text instead.
                            if (mConfirmOrderBean.getData().getCoupons() != null && mConfirmOrderBean.getData().getCoupons().size() > 0) {
                                mTvQuan.setText(mConfirmOrderBean.getData().getCoupons().size()+"张可用");
                            } else {
                                mTvQuan.setText("暂无可用优惠券");
                            }
                            // Shows the points limit and the money it covers, both as returned by
                            // the server.
                            mTvCoins.setText("可用"+mConfirmOrderBean.getData().getJsb_limit() + "积分抵用"+ mConfirmOrderBean.getData().getJsb_limit_money()+"元");

                            // Computes the total as soon as the prices arrive, so the labels show
                            // server values before the user chooses anything.
                            getTotalMoney();
                            // Any book_id other than "0" shows the address block, and the pay
                            // handler then requires an address.
                            if (!mConfirmOrderBean.getData().getBook_id().equals("0")) {
                                mRlAddress.setVisibility(View.VISIBLE);
                                if (mConfirmOrderBean.getData().getAddress() != null) {
                                    // Takes the server's default address id, so the user can pay
                                    // without opening the address picker.
                                    addressId = mConfirmOrderBean.getData().getAddress().getId();
                                    if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getAddress().getName())) {
                                        mTvUsername.setText(mConfirmOrderBean.getData().getAddress().getName());
                                    }
                                    if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getAddress().getMobile())) {
                                        mTvPhone.setText(mConfirmOrderBean.getData().getAddress().getMobile());
                                    }
                                    // Builds the region prefix from each non-empty part plus a
                                    // space. For example, province "A", city "B" and an empty
                                    // county give "A B ", and the street is then appended.
                                    String netnameOne = "";
                                    if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getAddress().getProvince())) {
                                        netnameOne = mConfirmOrderBean.getData().getAddress().getProvince() + " ";
                                    }
                                    if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getAddress().getCity())) {
                                        netnameOne = netnameOne + mConfirmOrderBean.getData().getAddress().getCity() + " ";
                                    }
                                    if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getAddress().getCounty())) {
                                        netnameOne = netnameOne + mConfirmOrderBean.getData().getAddress().getCounty() + " ";
                                    }

                                    if (!TextUtils.isEmpty(mConfirmOrderBean.getData().getAddress().getAddress())) {
                                        mTvAddress.setText(netnameOne + mConfirmOrderBean.getData().getAddress().getAddress());
                                    } else {
                                        mTvAddress.setText(netnameOne);
                                    }
                                }

                            }
                        } else {
                            ToastUtil.showShortToast(mContext, mConfirmOrderBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Creates the order with the current method, address, activity type and optional coupon, then
     * starts the payment path that matches payMoney and type.
     */
    private void addData() {
        PostFormBuilder bulder = OkHttpUtils.post();
        // coupons_id is added only when a coupon is chosen. Without one, the request leaves the
        // parameter out.
        if (youhuiBean != null) {
            bulder.addParams("coupons_id", youhuiBean.getId());
        }
        bulder
                .url(ApiUrl.CREATEORDER)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("course_id", course_id)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("pay_type", type + "")
                .addParams("address_id", addressId)
                .addParams("activity_type", activity_type)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        PayResultBean bean = JSONObject.parseObject(response, PayResultBean.class);
                        // A status other than 200 only shows the server message, and the screen
                        // stays open.
                        if (bean.getStatus_code() == 200) {
                            course_type = bean.getData().getType();
                            // The SDK steps run only when the confirm data holds a non-empty
                            // price.
                            if (mConfirmOrderBean != null && !TextUtils.isEmpty(mConfirmOrderBean.getData().getPrice())) {
                                // A total of exactly 0 skips payment. For example, a price of 99
                                // and a coupon of 99 open the success screen at once and close
                                // this one.
                                if (payMoney == 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, Act_PaySuccess.class);
                                    intent.putExtra("course_id", course_id);
                                    intent.putExtra("type", course_type);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // For Alipay, the server's sign string is the order info
                                    // handed to PayTask.
                                    if (type == 1) {
                                        final String orderInfo = bean.getData().getSign();   // 订单信息
                                        // pay runs on a new thread, and its result string is
                                        // posted to mHandler under SDK_PAY_FLAG to be handled
                                        // there.
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(Act_Pay.this);
                                                String result = alipay.pay(orderInfo, true);
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } else if (type == 2) {
                                        // For WeChat, the client is created with the app id from
                                        // Constant and is used only if the WeChat app is
                                        // installed.
                                        final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, Constant.WXAPP_ID);
                                        //判断是否安装微信
                                        if (msgApi.isWXAppInstalled()) {
                                            // Every PayReq field is copied from the create-order
                                            // response. The timestamp is turned into a string.
                                            PayReq request = new PayReq();
                                            request.appId = bean.getData().getAppid();//appid
                                            request.prepayId = bean.getData().getPrepayid();//预支付交易会话ID
                                            request.partnerId = bean.getData().getPartnerid();//商户号
                                            request.packageValue = bean.getData().getPack();//扩展字段
                                            request.nonceStr = bean.getData().getNoncestr();//随机字符串
                                            request.timeStamp = bean.getData().getTimestamp() + "";//时间戳
                                            request.sign = bean.getData().getSign();//签名
                                            // Registers the app id and then sends the payment
                                            // request to WeChat.
                                            msgApi.registerApp(Constant.WXAPP_ID);
                                            msgApi.sendReq(request);
                                            // Stores the origin marker, course id and course type
                                            // in static Constant fields. This activity does not
                                            // read them back; it closes when a "paysuccess" event
                                            // arrives.
                                            Constant.WXPAYFROM = "pay";
                                            Constant.course_id = course_id;
                                            Constant.type = course_type;
                                        } else {
                                            // Without the WeChat app, the order has been created
                                            // but no payment starts, and a toast explains why.
                                            ToastUtil.showShortToast(mContext, "您未安装微信客户端");
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.ll_detail, R.id.rl_alipay, R.id.rl_wechat, R.id.checkbox_alipay, R.id.checkbox_wechat, R.id.rl_address, R.id.tv_pay, R.id.ll_phone, R.id.rl_quan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_detail:
                // Shows or hides the price breakdown and swaps the arrow icon to match.
                if (mLlDetails.getVisibility() == View.GONE) {
                    mLlDetails.setVisibility(View.VISIBLE);
                    mIvArrow.setImageResource(R.mipmap.arrow_up);
                } else {
                    mLlDetails.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.mipmap.arrow_down);
                }
                break;
            case R.id.rl_address:
                Intent intent = new Intent(mContext, Act_AddressManager.class);
                intent.putExtra("isSelect", true);
                // Request code 11 is the one onActivityResult accepts.
                startActivityForResult(intent, 11);
                break;
            // Both the method rows and their checkboxes set type and check one box while clearing
            // the other, so the two stay exclusive.
            case R.id.rl_alipay://支付宝
                type = 1;
                mCheckboxAlipay.setChecked(true);
                mCheckboxWechat.setChecked(false);
                break;
            case R.id.rl_wechat://微信
                type = 2;
                mCheckboxAlipay.setChecked(false);
                mCheckboxWechat.setChecked(true);
                break;
            case R.id.checkbox_alipay://支付宝
                type = 1;
                mCheckboxAlipay.setChecked(true);
                mCheckboxWechat.setChecked(false);
                break;
            case R.id.checkbox_wechat://微信
                type = 2;
                mCheckboxAlipay.setChecked(false);
                mCheckboxWechat.setChecked(true);
                break;
            case R.id.tv_pay:

                // When book_id is not "0", payment needs an address id, either from the server
                // default or from the picker.
                if (!mConfirmOrderBean.getData().getBook_id().equals("0") && TextUtils.isEmpty(addressId)) {
                    ToastUtil.showShortToast(mContext, "请选择收货地址");
                    return;
                }
                // type starts at 1 and is only ever set to 1 or 2, so in practice this always goes
                // on to addData.
                if (type == 0) {
                    ToastUtil.showShortToast(mContext, "请选择支付方式");
                } else {
                    addData();
                }
                break;
            case R.id.ll_phone:
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri phoneNumber = Uri.parse("tel:" + phoneNum);
                dialIntent.setData(phoneNumber);
                startActivity(dialIntent);
                break;
            case R.id.rl_quan:
                // The coupon popup opens only when the confirm data holds at least one coupon.
                if (mConfirmOrderBean.getData().getCoupons() != null && mConfirmOrderBean.getData().getCoupons().size() > 0) {
                    showPop();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only a successful result for request 11 that carries data.
        if (resultCode == RESULT_OK && requestCode == 11 && data != null) {
            // The picker returns its choice as a serializable AddressBean.DataBean under "data".
            AddressBean.DataBean bean = (AddressBean.DataBean) data.getSerializableExtra("data");
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getName())) {
                    mTvUsername.setText(bean.getName());
                }
                if (!TextUtils.isEmpty(bean.getMobile())) {
                    mTvPhone.setText(bean.getMobile());
                }
                // Builds the same region prefix as getData, then appends the street.
                String netnameOne = "";
                if (!TextUtils.isEmpty(bean.getProvince())) {
                    netnameOne = bean.getProvince() + " ";
                }
                if (!TextUtils.isEmpty(bean.getCity())) {
                    netnameOne = netnameOne + bean.getCity() + " ";
                }
                if (!TextUtils.isEmpty(bean.getCounty())) {
                    netnameOne = netnameOne + bean.getCounty() + " ";
                }
                mTvAddress.setText(netnameOne + bean.getAddress());
                // Replacing addressId means the next addData sends the picked address instead of
                // the default.
                addressId = bean.getId();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match the register call in initListener.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.getName().equals("paysuccess")) {
            finish();
        }
    }

    /**
     * what code used for messages carrying the Alipay result string to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is built, so it handles the payment thread's messages on the
     * thread that built the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // AliPayResult splits the raw result string into a status and a result.
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Act_PaySuccess.class);
                        intent.putExtra("course_id", course_id);
                        intent.putExtra("type", course_type);
                        startActivity(intent);
                        finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Act_Orders.class);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Act_Orders.class);
                        startActivity(intent);
                        finish();

                    } else {

                        Intent intent = new Intent();
                        intent.setClass(mContext, Act_Orders.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //弹出优惠卷
    private CommonPopupWindow commonPopupWindow;

    /**
     * Builds the coupon popup, sizes its list to the full screen width and 3/5 of the screen
     * height, and shows it anchored to the coupon label. For example, a 1920-pixel-high screen
     * gives a 1152-pixel list.
     */
    private void showPop() {

        View topView = LayoutInflater.from(mContext).inflate(R.layout.pop_coursedetail_activity, null);
        TextView tv_title = (TextView) topView.findViewById(R.id.tv_title);
        RecyclerView recycleview = (RecyclerView) topView.findViewById(R.id.recycleview);
        Display display = this.getWindowManager().getDefaultDisplay();
        int Height = display.getHeight();
        int Width = display.getWidth();

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recycleview.getLayoutParams();
        linearParams.height = Height * 3 / 5;
        linearParams.width = Width;
        recycleview.setLayoutParams(linearParams);
        tv_title.setText("可用优惠券");


        // The adapter is attached only when coupons exist. The rl_quan handler already checks the
        // same condition.
        if (mConfirmOrderBean.getData().getCoupons() != null && mConfirmOrderBean.getData().getCoupons().size() > 0) {
            recycleview.setLayoutManager(new LinearLayoutManager(mContext));
            recycleview.setAdapter(new MyAdapter(mContext, mConfirmOrderBean.getData().getCoupons(), R.layout.item_pay_coupons));
        }


        // Kept in a field so the OK button and the empty area can dismiss this same popup.
        commonPopupWindow = new CommonPopupWindow(mContext, topView, mTvQuan);
        commonPopupWindow.showPop();

        // Dismissing does not undo anything: a coupon is applied the moment its row is clicked.
        topView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
            }
        });
        topView.findViewById(R.id.emp_layput).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
            }
        });
    }


    /**
     * Binds one row per coupon and applies the user's choice to the activity's clickIndex,
     * youhuiBean and totals. isExpend holds an expanded flag for each position.
     */
    private class MyAdapter extends BaseRecyclerAdapter<ConfirmOrderBean.DataBean.CouponsBean> {
        private boolean[] isExpend;

        public MyAdapter(Context mContext, List<ConfirmOrderBean.DataBean.CouponsBean> mListData, int mLayoutId) {
            super(mContext, mListData, mLayoutId);
            // Sized to the list at construction, so it matches the positions bindData receives for
            // that list.
            isExpend = new boolean[mListData.size()];
            for (int i = 0; i < mListData.size(); i++) {
                isExpend[i] = false;
            }
        }

        @Override
        protected void bindData(CommonViewHolder viewHolder, final ConfirmOrderBean.DataBean.CouponsBean data, final int position) {
            final TextView tv_intro = (TextView) viewHolder.getView(R.id.tv_intro);
            final ImageView iv_arrow = (ImageView) viewHolder.getView(R.id.iv_arrow);
            final LinearLayout ll_detail = (LinearLayout) viewHolder.getView(R.id.ll_detail);
            final CheckBox checkbox = (CheckBox) viewHolder.getView(R.id.checkbox);

            // Empty prices and names are written as "", so a recycled row never keeps text from an
            // earlier coupon.
            if (!TextUtils.isEmpty(data.getPrice())) {
                viewHolder.setText(R.id.tv_price, data.getPrice());
            } else {
                viewHolder.setText(R.id.tv_price, "");
            }
            if (!TextUtils.isEmpty(data.getName())) {
                viewHolder.setText(R.id.tv_name, data.getName());
            } else {
                viewHolder.setText(R.id.tv_name, "");
            }
            // The expiry line is set only when end_time is positive, and it is formatted as
            // yyyy-MM-dd.
            if (data.getEnd_time() > 0) {
                viewHolder.setText(R.id.tv_time, "有效期至：" + DensityUtil.getTime(data.getEnd_time(), "yyyy-MM-dd"));
            }

            if (data.getC_name() != null && data.getC_name().size() > 0) {
                // For example, min_price "100" and c_name ["A","B"] give "满100可用,仅限A、B、". The
                // substring then drops the last "、", and "可用" is appended.
                String intro = "满" +(!TextUtils.isEmpty(data.getMin_price()) ?  data.getMin_price() : "") + "可用,仅限";
                for (int i = 0; i < data.getC_name().size(); i++) {
                    intro += (data.getC_name().get(i) + "、");
                }
                tv_intro.setText(intro.substring(0, intro.length() - 1) + "可用");
                // The line count is known only after layout, so the check runs in a global layout
                // listener. The listener removes itself so it runs once, then cuts the text to its
                // first line.
                tv_intro.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tv_intro.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // 超过一行时只保留第一行的文字
                        if (tv_intro.getLineCount() > 1) {
                            int lineEnd = tv_intro.getLayout().getLineEnd(0);
                            String text = tv_intro.getText().subSequence(0, lineEnd).toString();
                            tv_intro.setText(text);
                        }
                    }
                });
            } else {
                tv_intro.setText("满" + (!TextUtils.isEmpty(data.getMin_price()) ? data.getMin_price() : "")   + "可用");
            }

            // The checkboxes are synced only after some coupon has been chosen.
            // notifyDataSetChanged then leaves only the chosen row checked.
            if (clickIndex > -1) {
                if (clickIndex == position) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
            }
            // Collapsing cuts the text to the first line of the current layout. Expanding rebuilds
            // the full intro, and only when the coupon lists course names.
            ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isExpend[position]) {
                        isExpend[position] = false;
                        iv_arrow.setImageResource(R.mipmap.arrow_down);
                        // 收起时只保留第一行的文字
                        int lineEnd = tv_intro.getLayout().getLineEnd(0);
                        String text = tv_intro.getText().subSequence(0, lineEnd).toString();
                        tv_intro.setText(text);
                    } else {
                        isExpend[position] = true;
                        iv_arrow.setImageResource(R.mipmap.arrow_up);
                        if (data.getC_name() != null && data.getC_name().size() > 0) {
                            String intro = "满" +(!TextUtils.isEmpty(data.getMin_price()) ? data.getMin_price() : "") + "可用,仅限";
                            for (int i = 0; i < data.getC_name().size(); i++) {
                                intro += (data.getC_name().get(i) + "、");
                            }
                            tv_intro.setText(intro.substring(0, intro.length() - 1) + "可用");
                        }
                    }
                }
            });
            // Clicking the row or the checkbox does the same thing: it records the position and
            // coupon, redraws the rows, shows "-￥" plus the price on the coupon label, and
            // recomputes the total.
            viewHolder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickIndex = position;
                    youhuiBean = data;
                    notifyDataSetChanged();
                    mTvQuan.setText("-￥" + data.getPrice());
                    getTotalMoney();
                }
            });
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickIndex = position;
                    youhuiBean = data;
                    notifyDataSetChanged();
                    mTvQuan.setText("-￥" + data.getPrice());
                    getTotalMoney();
                }
            });
        }
    }

    /**
     * Parses the price strings as floats and sets payMoney = price − coins + shipping − activity
     * discount − coupon. For example, 199 + 10 − 20 − 30 with no coins gives 159, shown as
     * "159.00".
     */
    private void getTotalMoney() {
        float price = Float.parseFloat(mConfirmOrderBean.getData().getPrice());
        float coinsPrice = 0;

        mTvDetailCoin.setText("-￥" + coinsPrice);

        float shippingPrice = Float.parseFloat(mConfirmOrderBean.getData().getShipping_price());
        // The shipping row is shown only when shipping is above 0, prefixed with "+￥".
        if (shippingPrice > 0) {
            mRlDetailFei.setVisibility(View.VISIBLE);
            mTvDetailFei.setText("+￥" + shippingPrice);
        } else {
            mRlDetailFei.setVisibility(View.GONE);
        }
        float activityPrice = Float.parseFloat(mConfirmOrderBean.getData().getActivity_price());
        mTvDetailYouhui.setText("-￥" + mConfirmOrderBean.getData().getActivity_price());

        float couponsPrice1 = 0;
        // Without a chosen coupon, its deduction is 0 and the coupon detail label is left
        // unchanged.
        if(youhuiBean != null){
            couponsPrice1 = Float.parseFloat(youhuiBean.getPrice());
            mTvDetailQuan.setText("-￥" + youhuiBean.getPrice());
        }

        payMoney = price - coinsPrice + shippingPrice - activityPrice - couponsPrice1;
        // Formats payMoney with the "0.00" pattern, and all three total labels use this string.
        String money = DensityUtil.getdecimal(payMoney, "0.00");
        mTvDetailTotalmoney.setText("￥" + money);

        mTvTotalPrice.setText("￥" + money);
        // A shipping cost of zero adds the free-shipping suffix "(免运费)" to the pay label.
        if (shippingPrice == 0) {
            mTvPayPrice.setText("￥" + money + "(免运费)");
        } else {
            mTvPayPrice.setText("￥" + money);
        }

    }
}
