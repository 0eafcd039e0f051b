/*
 * Shows a share sheet at the bottom of the screen as soon as it is constructed, and dims the
 * activity's window to half opacity until the sheet is dismissed. Each platform button dismisses
 * the sheet and shares the url as a web link through the Umeng ShareAction. The link carries the
 * title, the text as its description, and a thumbnail from imageurl, or from the imageRes drawable
 * when imageurl is empty. Share results go to the caller's listener. When no listener was given,
 * they go to this class's own callbacks, which toast the outcome.
 */
package com.zg.bwky.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zg.bwky.R;
import com.zg.bwky.utils.ToastUtil;

/**
 * Share sheet, shown when constructed; a platform tap shares the page as a web link (thumbnail
 * imageurl, else imageRes). Without a listener the result is toasted.
 */
public class SharePopWindow extends PopupWindow implements View.OnClickListener, UMShareListener {

    /**
     * Kept after construction to dim and restore its window, and to build the ShareAction and the
     * thumbnail images.
     */
    private final Activity mActivity;
    private final String url, title, text, imageurl;
    private final int imageResource;
    private final UMShareListener mListener;

    public SharePopWindow(Activity activity, String url, String title, String text, String imageurl, int imageRes) {
        this(activity, url, title, text, imageurl, imageRes, null);
    }

    public SharePopWindow(Activity activity, String url, String title, String text, String imageurl, int imageRes, UMShareListener listener) {
        // Passing true makes the popup focusable, so it takes touches and the back key. The layout
        // is inflated with no parent, so its root's layout_* values are ignored and the width and
        // height given here apply.
        super(LayoutInflater.from(activity).inflate(R.layout.share_popwindow_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        this.url = url;
        this.title = title;
        this.text = text;
        this.imageurl = imageurl;
        this.imageResource = imageRes;
        // The class's own callbacks are only a fallback. A given listener replaces them
        // completely, so no toast is shown in that case.
        mListener = listener != null ? listener : this;
        View contentView = getContentView();
        contentView.findViewById(R.id.share_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.share_pyq).setOnClickListener(this);
        contentView.findViewById(R.id.share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.share_qq_zone).setOnClickListener(this);
        contentView.findViewById(R.id.share_weibo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // A background combined with outside touch lets a touch outside the sheet dismiss it, and
        // that dismissal runs the listener below.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        // dismiss() always calls this listener, whether the sheet closes from a button, an outside
        // touch or the back key. So the window's alpha always returns to 1.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        setBackgroundAlpha(0.5f);
        // Shown last, after the listeners and the dimming are in place. The decor view only
        // identifies the activity's window; the sheet sits at the bottom, centred horizontally.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // The alpha is written into the window's own attributes and set back, which fades the
        // whole activity. For example, 0.5f draws it at half opacity, and 1f restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the switch runs. The cancel view has no case, so it only
        // closes the sheet and restores the alpha.
        dismiss();
        switch (v.getId()) {
            case R.id.share_wechat:
                shareWeb(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_pyq:
                shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq:
                shareWeb(SHARE_MEDIA.QQ);
                break;
            case R.id.share_qq_zone:
                shareWeb(SHARE_MEDIA.QZONE);
                break;
            case R.id.share_weibo:
                shareWeb(SHARE_MEDIA.SINA);
                break;
        }
    }

    private void shareWeb(SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // An imageurl that is null or "" falls back to the local drawable resource. Any other
        // value is loaded as a network image thumbnail.
        if (TextUtils.isEmpty(imageurl)) {
            web.setThumb(new UMImage(mActivity, imageResource));
        } else {
            web.setThumb(new UMImage(mActivity, imageurl));
        }
        // The callback is whichever listener the constructor picked, so the toasts below run only
        // when the caller gave none.
        new ShareAction(mActivity).setPlatform(share_media)
                .withMedia(web)
                .setCallback(mListener)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Reached only when this object is the fallback listener; the same holds for onError and
        // onCancel.
        ToastUtil.showShortToast(mActivity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showShortToast(mActivity, "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showShortToast(mActivity, "分享取消");
    }
}
