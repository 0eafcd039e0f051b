package com.zg.bwky.widget;

import android.content.Context;

import com.zg.bwky.R;

/**
 * Confirmation for paying with points: 取消 reports onCancle, 确定 reports onOk.
 */
public class CoinsDialog extends CustomDialog {

    public CoinsDialog(Context context, String message) {
        super(context, message, "取消", R.color.text_6, "确定");
    }

    public interface onItemClickListener extends CustomDialog.onItemClickListener {
    }
}
