/*
 * Receives WeChat SDK responses in an activity built on Umeng's WeChat callback activity. Each
 * response first goes to the superclass handler, then its type is checked. A subscribe-message
 * response whose action is "cancel" closes the activity, and a mini-program launch response has
 * its extMsg read.
 */
package com.zg.bwky.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
//微信分享回调
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResp(BaseResp resp) {
        // Superclass handling runs first for every response, so Umeng's share callback still sees
        // it before the checks below.
        super.onResp(resp);
        if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {

            // The cast is valid only because the type check above matched.
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            if (subscribeMsgResp.action.equals("cancel")) {

                finish();

            } else if (subscribeMsgResp.action.equals("confirm")) {

            }

        }
        // This is a separate if, not an else, so each response is tested against both types.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg; //对应JsApi navigateBackApplication中的extraData字段数据

        }
    }

    @Override
    public void onReq(BaseReq req) {

    }
}
