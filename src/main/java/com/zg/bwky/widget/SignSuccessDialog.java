package com.zg.bwky.widget;

import android.content.Context;

/**
 * Shows the sign-in result with its sub title and the points earned; 确定 closes it.
 */
public class SignSuccessDialog extends CustomDialog {

    public SignSuccessDialog(Context context, String sub_title, String integral) {
        super(context, "签到成功\n" + sub_title + "\n+" + integral + "积分", "", "确定");
        setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onOk() {
                dialogDismiss();
            }

            @Override
            public void onCancle() {
            }
        });
    }
}
