// Billing stand-in for the Alipay SDK's PayTask: it never pays and answers as the SDK does when the user cancels.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** What every payment answers; only tests may set a paid one ("resultStatus={9000};..."). */
    public static String answer = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return answer;
    }
}
