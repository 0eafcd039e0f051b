package com.zg.bwky.widget;

import android.content.Context;

/**
 * Progress dialog shown while downloaded files are deleted; delSuccess switches it to the done
 * state.
 */
public class ResourseDelDialog extends CustomDialog {

    public ResourseDelDialog(Context context) {
        super(context, "删除中...", "", "");
    }

    public void delSuccess() {
        setMessage("删除成功");
    }
}
