/*
 * Handles WeChat Pay results by branching on the response's error code and on the shared static
 * Constant.WXPAYFROM, which must hold "pay", "orderdetail" or "coin" for any branch to act. If it
 * holds any other value, the activity stays open and nothing happens. On success, it posts an
 * EventBus MessageEvent for the matching origin and opens Act_PaySuccess with values read from
 * Constant. Failure, cancellation and unknown codes show a toast and either open Act_Orders or
 * just finish. Unlike WXEntryActivity, super.onResp is not called here.
 */
package com.zg.bwky.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.zg.bwky.activity.Act_Orders;
import com.zg.bwky.activity.Act_PaySuccess;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调类
 */
public class WXPayEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    @Override
    public void onResp(BaseResp resp) {

        // Responses of any other type are ignored, and the activity is left open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//微信支付

            // A single Intent is shared by all branches, and each branch sets its own target
            // class.
            Intent intent = new Intent();

            // The codes handled are 0 for success, -1 for failure and -2 for a user cancel. Every
            // other code falls to the default branch.
            switch (resp.errCode) {
                case 0:
                    //支付成功

                    if (Constant.WXPAYFROM.equals("pay")) {
                        //给订单界面发送状态改变的通知
                        EventBus.getDefault().post(new MessageEvent("paysuccess", ""));

                        // Act_PaySuccess gets course_id and type from the static Constant fields,
                        // so these must be set before payment starts.
                        intent.setClass(this, Act_PaySuccess.class);
                        intent.putExtra("course_id", Constant.course_id);
                        intent.putExtra("type", Constant.type);
                        startActivity(intent);
                        finish();
                    } else if (Constant.WXPAYFROM.equals("orderdetail")) {
                        //给订单详情页发消息通知修改状态
                        if (!TextUtils.isEmpty(Constant.position)) {
                            // The event is posted only when position is non-empty, but the success
                            // screen opens either way.
                            EventBus.getDefault().post(new MessageEvent("orderpay", Constant.position));
                        }
                        intent.setClass(this, Act_PaySuccess.class);
                        intent.putExtra("course_id", Constant.course_id);
                        intent.putExtra("type", Constant.type);
                        startActivity(intent);
                        finish();
                    } else if (Constant.WXPAYFROM.equals("coin")) {
                        //发送金币支付成功的通知
                        EventBus.getDefault().post(new MessageEvent("coinpay", ""));

                        // Coin payments send an empty course_id and no type extra.
                        intent.setClass(this, Act_PaySuccess.class);
                        intent.putExtra("course_id", "");
                        startActivity(intent);
                        finish();
                    }

                    break;
                case -1:
                    //支付失败
                    Toast.makeText(this, "支付失败！", Toast.LENGTH_LONG).show();
                    // Only the "pay" origin opens Act_Orders. The other origins just finish, which
                    // returns to the screen underneath.
                    if (Constant.WXPAYFROM.equals("pay")) {
                        intent.setClass(this, Act_Orders.class);
                        startActivity(intent);
                        finish();
                    } else if (Constant.WXPAYFROM.equals("orderdetail")) {
                        finish();
                    } else if (Constant.WXPAYFROM.equals("coin")) {
                        finish();
                    }

                    break;
                case -2:
                    /**支付取消*/
                    Toast.makeText(this, "支付取消！", Toast.LENGTH_LONG).show();

                    // A cancellation follows the same routing as a failure, with a different
                    // toast.
                    if (Constant.WXPAYFROM.equals("pay")) {
                        intent.setClass(this, Act_Orders.class);
                        startActivity(intent);
                        finish();
                    } else if (Constant.WXPAYFROM.equals("orderdetail")) {
                        finish();
                    } else if (Constant.WXPAYFROM.equals("coin")) {
                        finish();
                    }

                    break;
                default:
                    // This covers every code other than 0, -1 and -2, with the same routing as a
                    // failure.
                    Toast.makeText(this, "支付出错！", Toast.LENGTH_LONG).show();

                    if (Constant.WXPAYFROM.equals("pay")) {
                        intent.setClass(this, Act_Orders.class);
                        startActivity(intent);
                        finish();
                    } else if (Constant.WXPAYFROM.equals("orderdetail")) {
                        finish();
                    } else if (Constant.WXPAYFROM.equals("coin")) {
                        finish();
                    }
                    break;
            }


        }
    }
}
