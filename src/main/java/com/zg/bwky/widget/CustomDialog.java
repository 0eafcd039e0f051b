/*
 * Builds a message dialog from dialog_custom and wires both buttons to its own onClick, which
 * forwards to a single listener; setMessage can change the text after the dialog is built.
 */
package com.zg.bwky.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zg.bwky.R;

/**
 * Message dialog: left button reports onCancle, right onOk, an empty text hides a button.
 * Not cancelable; callers dismiss it.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private final TextView mTvMessage;
    private onItemClickListener mListener;

    public CustomDialog(Context context, String message, String leftText, String rightText) {
        // The four-argument form colors the left button with main_color.
        this(context, message, leftText, R.color.main_color, rightText);
    }

    public CustomDialog(Context context, String message, String leftText, int leftTextColorRes, String rightText) {
        super(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        mTvMessage = view.findViewById(R.id.dialog_custom_message);
        mTvMessage.setText(message);
        TextView left = view.findViewById(R.id.dialog_custom_left);
        left.setTextColor(context.getResources().getColor(leftTextColorRes));
        initButton(left, leftText);
        initButton((TextView) view.findViewById(R.id.dialog_custom_right), rightText);
        setContentView(view);
        setCancelable(false);
    }

    private void initButton(TextView button, String text) {
        button.setText(text);
        // GONE rather than INVISIBLE, so a hidden button frees its space.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(this);
    }

    protected void setMessage(String message) {
        mTvMessage.setText(message);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void showDialog() {
        show();
    }

    public void dialogDismiss() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do nothing and the dialog stays open.
        if (mListener == null) {
            return;
        }
        // Any click that is not on the left button counts as the right one.
        if (v.getId() == R.id.dialog_custom_left) {
            // Neither branch dismisses the dialog; the listener decides whether to call
            // dialogDismiss.
            mListener.onCancle();
        } else {
            mListener.onOk();
        }
    }

    public interface onItemClickListener {
        void onOk();

        void onCancle();
    }
}
