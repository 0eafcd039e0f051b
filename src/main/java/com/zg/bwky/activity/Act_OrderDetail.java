/*
 * Shows one order fetched by order_id and lets the user act on it according to its numeric status.
 * After the detail response is parsed into bean, its status sets the labels and visible buttons,
 * and for an unpaid order it starts a per-second countdown. The two buttons, tv_pay and tv_cancel,
 * read bean's status again when tapped and call pay, confirm, remind, delete or open logistics.
 * Each successful action changes bean's status locally so the next tap takes a different branch.
 * Results are broadcast over EventBus with the caller's list position.
 */
package com.zg.bwky.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.OrderDetailBean;
import com.zg.bwky.bean.PayResultBean;
import com.zg.bwky.utils.AliPayResult;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * bean stays null until the detail request returns. Every click branch that reads it checks for
 * null first, so taps made before loading finishes do nothing.
 */
public class Act_OrderDetail extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView mTvStatus;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_username)
    TextView mTvUsername;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;

    @BindView(R.id.tv_course_bq)
    TextView mTvCourseBq;

    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @BindView(R.id.checkbox_alipay)
    CheckBox mCheckboxAlipay;

    @BindView(R.id.checkbox_wechat)
    CheckBox mCheckboxWechat;

    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;

    @BindView(R.id.ll_kefu)
    LinearLayout mLlKefu;

    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;

    @BindView(R.id.tv_copy)
    TextView mTvCopy;

    @BindView(R.id.tv_pay)
    TextView mTvPay;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private String order_id;
    private OrderDetailBean bean;
    /**
     * Stays 0 until a box is tapped or a pending order is loaded, which preselects 1. tv_pay
     * refuses to pay while it is still 0.
     */
    private int pay_type;//1-支付宝 2-微信
    /**
     * Empty until the detail response carries an order_sn, so copying before then puts an empty
     * string on the clipboard.
     */
    private String orderNum = "";
    /**
     * Seconds left before an unpaid order lapses. The countdown runnable lowers it by one on each
     * tick.
     */
    private int time = 0;

    /**
     * List position handed in by the caller. It is only echoed back as the payload of EventBus
     * messages, and no message is posted when it is empty.
     */
    private String position;

    Handler timeHandler = new Handler();
    /**
     * Each tick shows the remaining whole minutes, lowers time by one second and reposts itself
     * after 1000 ms. Once time reaches 0 the order is marked 7 locally, the tips and payment
     * controls are hidden and tv_cancel becomes delete, so later taps follow the expired branch.
     * For example, time 61 shows 1, and time 59 also shows 1 because getTime never returns 0 for a
     * positive value.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTvTips.setText("未支付订单将在" + getTime(time) + "分钟后取消");
            time--;
            if (time > 0) {
                timeHandler.postDelayed(mRunnable, 1000);
            } else {
                if (bean != null)
                    bean.getData().setStatus(7);//失效
                mTvTips.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
                mLlPay.setVisibility(View.GONE);

                mTvStatus.setText("已失效");
                mTvCancel.setText("删除订单");
                timeHandler.removeCallbacks(mRunnable);
            }
        }
    };

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The success screen gets the course id and type from bean. Subscribers
                        // holding the same position are told the order was paid, and this screen
                        // closes.
                        Intent intent = new Intent();
                        intent.setClass(mContext, Act_PaySuccess.class);
                        intent.putExtra("course_id", bean.getData().getCourse_id());
                        intent.putExtra("type", bean.getData().getType());
                        startActivity(intent);
                        if (!TextUtils.isEmpty(position))
                            EventBus.getDefault().post(new MessageEvent("orderpay", position));
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            Toast.makeText(mContext, "您还未安装支付宝客户端",
                                    Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(mContext, "您取消了支付,请重新支付!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.act_order_detail;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // order_id is sent with every request on this screen. position is optional and only gates
        // the EventBus posts.
        order_id = getIntent().getStringExtra("order_id");
        position = getIntent().getStringExtra("position");

        getData();
    }

    @Override
    public void initListener() {
        // Paired with the unregister in onDestroy. It lets the subscriber method at the end close
        // this screen when a payment is reported.
        EventBus.getDefault().register(this);
    }

    private void getData() {
        // Posts the token, user id and order id. On a 200 reply it fills every text field that has
        // a non-empty value, so empty fields keep their layout text, and then picks the buttons by
        // status. Any other reply shows the server message.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERDETAIL)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("order_id", order_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String msg) {
                        Log.d("Act_OrderDetailES", msg);
                        // bean is replaced on each response. The branches below and the later
                        // actions change its status field, and the click handlers read that local
                        // status instead of asking the server again.
                        bean = JSON.parseObject(msg, OrderDetailBean.class);
                        if (bean.getStatus_code() == 200) {
                            if (!TextUtils.isEmpty(bean.getData().getCourse_name()))
                                mTvCourseTitle.setText(bean.getData().getCourse_name());
                            if (!TextUtils.isEmpty(bean.getData().getBq()))
                                mTvCourseBq.setText(bean.getData().getBq());
                            if (!TextUtils.isEmpty(bean.getData().getPrice()))
                                mTvCoursePrice.setText("￥" + bean.getData().getPrice());
                            if (!TextUtils.isEmpty(bean.getData().getPay_price()))
                                mTvPrice.setText("￥" + bean.getData().getPay_price());
                            if (!TextUtils.isEmpty(bean.getData().getOrder_sn())) {
                                orderNum = bean.getData().getOrder_sn();
                                mTvOrderNum.setText(bean.getData().getOrder_sn());
                            }
                            // A created time of 0 or less is treated as unset, and the time field
                            // is left alone.
                            if (bean.getData().getCreated_at_time() > 0)
                                mTvTime.setText(DensityUtil.getTime(bean.getData().getCreated_at_time(), "yyyy.MM.dd HH:mm:ss"));

                            if (bean.getData().getStatus() == 1) {//待支付
                                // A pending order with no positive created time gets no status
                                // text, no countdown and no payment controls.
                                if (bean.getData().getCreated_at_time() > 0) {
                                    long createtime = bean.getData().getCreated_at_time();
                                    // The payment window is 15 * 60 of the same clock as
                                    // created_at_time, which the countdown spends one per second.
                                    // For example, an order created 300 s ago gives time = 900 -
                                    // 300 = 600, and the tips show 10 minutes. An order created
                                    // 1000 s ago is marked 7 and shown as expired at once.
                                    if (DensityUtil.getCurrTime() - createtime < 15 * 60) {
                                        mTvStatus.setText("支付中");
                                        mTvTips.setVisibility(View.VISIBLE);
                                        time = 15 * 60 - (int) (DensityUtil.getCurrTime() - createtime);
                                        // A delay of 0 runs the first tick right away, so the tips
                                        // text appears without waiting a second.
                                        timeHandler.postDelayed(mRunnable, 0);

                                        mTvCancel.setText("取消订单");
                                        mTvPay.setVisibility(View.VISIBLE);
                                        mTvPay.setText("去支付");
                                        mLlPay.setVisibility(View.VISIBLE);
                                        // Alipay is preselected and pay_type is set to match, so
                                        // tapping pay works without a choice.
                                        mCheckboxAlipay.setChecked(true);
                                        pay_type = 1;
                                    } else {
                                        bean.getData().setStatus(7);//失效
                                        mTvStatus.setText("已失效");
                                        mTvCancel.setText("删除订单");
                                    }
                                }
                            } else if (bean.getData().getStatus() == 2) {//待发货
                                mTvStatus.setText("等待发货");
                                mTvCancel.setText("提醒发货");
                            } else if (bean.getData().getStatus() == 4) {//已发货
                                mTvStatus.setText("已发货");
                                mTvCancel.setText("查看物流");
                                mTvPay.setVisibility(View.VISIBLE);
                                mTvPay.setText("确认收货");
                            } else if (bean.getData().getStatus() == 5 || bean.getData().getStatus() == 6) {
                                mTvStatus.setText("已完成");
                                mTvCancel.setText("删除订单");
                            } else if (bean.getData().getStatus() == 7) {//失效
                                mTvStatus.setText("已失效");
                                mTvCancel.setText("删除订单");
                            } else if (bean.getData().getStatus() == 8) {//手动取消
                                mTvStatus.setText("已取消");
                                mTvCancel.setText("删除订单");
                            }
                            // The address block is shown only when book_id is a string other than
                            // "0". Its text fields keep their layout text when the response leaves
                            // them empty.
                            if (!bean.getData().getBook_id().equals("0")) {
                                mRlAddress.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(bean.getData().getConsignee()))
                                    mTvUsername.setText(bean.getData().getConsignee());
                                if (!TextUtils.isEmpty(bean.getData().getMobile()))
                                    mTvPhone.setText(bean.getData().getMobile());
                                // Non-empty parts are joined with a trailing space each. For
                                // example, province P, empty city, county C and address X give "P
                                // C X". With no street address the text ends in a space.
                                String address = "";
                                if (!TextUtils.isEmpty(bean.getData().getProvince()))
                                    address = bean.getData().getProvince() + " ";
                                if (!TextUtils.isEmpty(bean.getData().getCity()))
                                    address += bean.getData().getCity() + " ";
                                if (!TextUtils.isEmpty(bean.getData().getCounty()))
                                    address += bean.getData().getCounty() + " ";

                                if (!TextUtils.isEmpty(bean.getData().getAddress()))
                                    mTvAddress.setText(address + bean.getData().getAddress());
                                else
                                    mTvAddress.setText(address);
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Converts seconds to whole minutes rounded down, but any positive value gives at least 1. For
     * example, 125 gives 2, 45 gives 1, and 0 or less gives 0.
     */
    private int getTime(int time) {
        if (time > 0) {
            int fen = time / 60;
            if (fen > 0) {
                return fen;
            } else
                return 1;
        } else
            return 0;
    }

    @OnClick({R.id.ll_kefu, R.id.tv_copy, R.id.rl_alipay, R.id.rl_wechat, R.id.tv_pay, R.id.tv_cancel, R.id.checkbox_alipay, R.id.checkbox_wechat})
    public void onViewClicked(View view) {
        // tv_pay and tv_cancel choose their action from bean's current local status, which the
        // network callbacks and the countdown keep changing.
        switch (view.getId()) {
            case R.id.ll_kefu:
                if (bean == null)
                    break;
                // A chat is opened through the mqqwpa scheme only when the QQ package is installed
                // and the order's qq value is non-empty and parses to a number above zero.
                // Otherwise a toast is shown.
                if (DensityUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
                    if (!TextUtils.isEmpty(bean.getData().getQq())) {
                        if (Long.parseLong(bean.getData().getQq()) > 0)
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + bean.getData().getQq())));
                        else
                            ToastUtil.showShortToast(mContext, "老师尚未在线，请稍后重试");
                    } else
                        ToastUtil.showShortToast(mContext, "老师尚未在线，请稍后重试");

                } else
                    ToastUtil.showShortToast(mContext, "您未安装QQ");
                break;
            case R.id.tv_copy:
                // Copies orderNum, not the text view, so the value stays empty until the detail
                // loaded an order_sn.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", orderNum));
                ToastUtil.showShortToast(mContext, "已复制");
                break;
            // The row and its checkbox share a branch and set both boxes explicitly. This keeps
            // exactly one box checked and keeps it in step with pay_type, even though tapping a
            // checkbox already toggles it.
            case R.id.rl_alipay:
            case R.id.checkbox_alipay:
                pay_type = 1;
                mCheckboxAlipay.setChecked(true);
                mCheckboxWechat.setChecked(false);
                break;
            case R.id.rl_wechat:
            case R.id.checkbox_wechat:
                pay_type = 2;
                mCheckboxAlipay.setChecked(false);
                mCheckboxWechat.setChecked(true);
                break;
            case R.id.tv_pay:
                if (bean == null)
                    break;
                // Status 1 pays and status 4 confirms receipt. Any other status makes this button
                // do nothing.
                if (bean.getData().getStatus() == 1) {
                    if (pay_type == 0)
                        ToastUtil.showShortToast(mContext, "请选择支付方式");
                    else
                        pay();
                } else if (bean.getData().getStatus() == 4) {
                    confirm();
                }
                break;
            case R.id.tv_cancel:
                // Status 1 cancels with type 2, status 2 sends a shipping reminder, status 4 opens
                // logistics with the invoice number, and statuses 5 to 8 delete with type 1. Other
                // statuses do nothing.
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getStatus() == 1) {//待支付
                        delete(2);
                    } else if (bean.getData().getStatus() == 2) {//待发货
                        remind();
                    } else if (bean.getData().getStatus() == 4) {//待收货
                        Intent intent = new Intent(mContext, Act_LogisticsQuery.class);
                        intent.putExtra("express_code", bean.getData().getInvoice_no());
                        startActivity(intent);
                    } else if (bean.getData().getStatus() == 5 || bean.getData().getStatus() == 6
                            || bean.getData().getStatus() == 7 || bean.getData().getStatus() == 8) {//5,6完成,7已失效，8手动取消
                        delete(1);//1删除，2取消
                    }
                }
                break;
        }
    }

    /*
     * 取消、删除订单
     * type:1删除 2取消
     * */
    private void delete(int type) {
        // The server message is always toasted. Only a 200 reply changes anything locally, and the
        // type captured from the call decides what.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERDELETE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("order_id", order_id)
                .addParams("type", type + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String msg) {
                        BaseBean baseBean = JSON.parseObject(msg, BaseBean.class);
                        ToastUtil.showShortToast(mContext, baseBean.getMessage());
                        if (baseBean.getStatus_code() == 200) {
                            if (type == 1) {//1删除 2取消
                                // A deleted order leaves nothing to show, so the screen closes.
                                // Subscribers holding the same position are told to drop that
                                // entry.
                                finish();
                                if (!TextUtils.isEmpty(position))
                                    EventBus.getDefault().post(new MessageEvent("orderdel", position));

                            } else if (type == 2) {
                                // After a cancel the screen stays open and the order is marked 8
                                // locally, so the next tap on tv_cancel deletes it. The countdown
                                // is stopped and its tips hidden.
                                if (bean.getData() != null) {
                                    // The pending tick is removed first so it cannot later set
                                    // status 7 and redo the expired display over the cancelled
                                    // state.
                                    timeHandler.removeCallbacks(mRunnable);
                                    mTvTips.setVisibility(View.GONE);
                                    bean.getData().setStatus(8);
                                    mTvPay.setVisibility(View.GONE);
                                    mLlPay.setVisibility(View.GONE);

                                    mTvStatus.setText("已失效");
                                    mTvCancel.setText("删除订单");
                                    if (!TextUtils.isEmpty(position))
                                        EventBus.getDefault().post(new MessageEvent("ordercancel", position));
                                }
                            }
                        }
                    }
                });
    }

    //确认收货
    private void confirm() {
        // On a 200 reply the order becomes status 6 locally. tv_cancel treats that as completed
        // and offers deletion, and tv_pay is hidden so confirm cannot be sent twice.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERCONFIRM)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("order_id", order_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String msg) {
                        BaseBean baseBean = JSON.parseObject(msg, BaseBean.class);
                        ToastUtil.showShortToast(mContext, baseBean.getMessage());
                        if (baseBean.getStatus_code() == 200) {//已完成
                            if (bean.getData() != null) {
                                bean.getData().setStatus(6);
                                mTvPay.setVisibility(View.GONE);
                                mTvStatus.setText("已完成");
                                mTvCancel.setText("删除订单");
                                if (!TextUtils.isEmpty(position))
                                    EventBus.getDefault().post(new MessageEvent("orderconfirm", position));
                            }
                        }
                    }
                });
    }

    //提醒发货
    private void remind() {
        // Only the server message is shown. The order's status and the screen stay unchanged.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERREMIND)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("order_id", order_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String msg) {
                        BaseBean baseBean = JSON.parseObject(msg, BaseBean.class);
                        ToastUtil.showShortToast(mContext, baseBean.getMessage());
                    }
                });
    }

    //支付
    private void pay() {
        // Sends the chosen pay_type. The reply carries either a signed Alipay order string or the
        // WeChat request fields, chosen by the current pay_type and not by anything in the reply.
        // A non-200 reply is ignored silently.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ORDERPAY)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("order_id", order_id)
                .addParams("pay_type", "" + pay_type)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String msg) {
                        Log.d("Act_OrderDetailES", msg);
                        // This local bean shadows the order field, so the code below uses
                        // Act_OrderDetail.this.bean to reach the order.
                        PayResultBean bean = JSON.parseObject(msg, PayResultBean.class);
                        if (bean.getStatus_code() == 200) {
                            if (pay_type == 1) {
                                //向支付宝发送支付请求
                                final String orderInfo = bean.getData().getSign();
                                // PayTask.pay blocks until the Alipay flow ends, so it runs on a
                                // new thread. Its result string is handed to mHandler as an
                                // SDK_PAY_FLAG message.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(Act_OrderDetail.this);
                                        String result = alipay.pay(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (pay_type == 2) {
                                //向微信请求支付
                                IWXAPI api = WXAPIFactory.createWXAPI(mContext, Constant.WXAPP_ID);//api包括appid参数
                                if (api.isWXAppInstalled()) {//是否安装了微信客户端
                                    PayReq request = new PayReq();
                                    request.appId = bean.getData().getAppid();//上一步得到的
                                    request.prepayId = bean.getData().getPrepayid();//上一步得到的
                                    request.partnerId = bean.getData().getPartnerid();//商户号
                                    request.packageValue = bean.getData().getPack();
                                    request.nonceStr = bean.getData().getNoncestr();//随机数
                                    request.timeStamp = bean.getData().getTimestamp() + "";//时间戳
                                    request.sign = bean.getData().getSign();//上一步得到的
                                    api.registerApp(Constant.WXAPP_ID);//也是appid
                                    api.sendReq(request);

                                    // After sending, the source, course id, type and list position
                                    // are stored in process-wide static fields of Constant. A
                                    // later payment started elsewhere overwrites them. This screen
                                    // gets no WeChat result directly.
                                    Constant.WXPAYFROM = "orderdetail";
                                    Constant.course_id = Act_OrderDetail.this.bean.getData().getCourse_id();
                                    Constant.type = Act_OrderDetail.this.bean.getData().getType();
                                    Constant.position = position;
                                } else {
                                    ToastUtil.showShortToast(mContext, "您未安装微信客户端");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes any pending tick so the runnable cannot touch this screen's views after it is
        // destroyed.
        timeHandler.removeCallbacks(mRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        if (messageEvent.name.equals("orderpay")) {
            finish();
        }
    }
}
