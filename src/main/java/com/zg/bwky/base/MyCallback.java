package com.zg.bwky.base;

import android.content.Context;

import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Hands the response body to paseData (on the main thread); a failed request shows a toast.
 */
public abstract class MyCallback extends StringCallback {

    private final Context context;

    public MyCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.showShortToast(context, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int id) {
        paseData(response);
    }

    public abstract void paseData(String response);
}
