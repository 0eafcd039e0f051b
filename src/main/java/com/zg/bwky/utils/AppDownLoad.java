/*
 * Downloads an APK from the given URL into a fixed directory on external storage, and shows a
 * loading dialog and a notification whose progress bar moves in steps of at least five percent.
 * The constructor issues the request, then builds the notification and dialog. Completion and
 * failure are routed through a Handler, which swaps the notification for a plain notice and, on
 * completion, installs the file. Installation goes ahead only if the archive carries this app's
 * package name and the same signatures as the installed copy.
 */
package com.zg.bwky.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.zg.bwky.R;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

/**
 * Description: 利用okhttp下载apk，显示下载进度并可查看
 */
public class AppDownLoad {
    // 下载进度刷新基准值
    private static final int down_step_custom = 5;
    /**
     * installApk joins fileDir and fileName by plain concatenation, so fileDir must keep its
     * trailing slash.
     */
    private String fileDir = "/sdcard/baiwenkaoyan/";
    private String fileName = "baiwenkaoyan.apk";
    private String apkUrl;
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews contentView;
    /**
     * One id is reused for the progress, failure and completion notifications, so each notify
     * replaces the previous one instead of adding another.
     */
    private static int notificationId = 111;
    private Context context;
    private CustomDialog dialog;
    /**
     * Last percentage pushed to the notification; a refresh happens only when the new value is at
     * least down_step_custom above it.
     */
    private int downProgress = 0;
    /**
     * Set when the reported total is zero or less. inProgress then never takes the 1.0 branch, so
     * onResponse has to post DOWN_OVER.
     */
    private boolean lengthUnknown = false;

    public AppDownLoad(Context context, String apkUrl) {
        this.apkUrl = apkUrl;
        this.context = context;
        onDownLoad();
        createNotification();
        showAppLoadingDialog();
    }

    private void onDownLoad() {
        OkHttpUtils.get()
                .url(apkUrl)
                .build()
                .execute(new FileCallBack(fileDir, fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast(context, "下载失败");
                        dismissDialog();
                        // Posting DOWN_ERROR lets the Handler replace the progress notification
                        // with a failure notice.
                        mHandler.sendEmptyMessage(DOWN_ERROR);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        ToastUtil.showShortToast(context, "下载完成");
                        dismissDialog();
                        // With a known length, inProgress has already posted DOWN_OVER at 1.0, so
                        // posting it here as well would trigger a second install.
                        if (lengthUnknown) {
                            mHandler.sendEmptyMessage(DOWN_OVER);
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // A total of 0 or less means the length is unknown. In that case
                        // completion is handled in onResponse.
                        if (total > 0) {
                            if (progress < 1.0f) {
                                int downloadProgress = (int) (progress * 100);
                                // Example: progress 0.07 gives 7, and 7 - 0 >= 5, so the bar shows
                                // 7% and downProgress becomes 7. Then 0.10 gives 10, only 3 above,
                                // so nothing is redrawn; 0.12 gives 12 and redraws. The (int) cast
                                // truncates, so 0.999 shows 99.
                                if ((downloadProgress - downProgress) >= down_step_custom) {
                                    downProgress = downloadProgress;
                                    contentView.setTextViewText(R.id.notificationPercent, downloadProgress + "%");
                                    contentView.setProgressBar(R.id.notificationProgress, 100, downloadProgress, false);
                                    notificationManager.notify(notificationId, notification);
                                }
                            } else {
                                // Progress reaching 1.0 posts DOWN_OVER, which triggers the
                                // install. With a known length onResponse only shows a toast.
                                mHandler.sendEmptyMessage(DOWN_OVER);
                            }
                        } else {
                            lengthUnknown = true;
                        }
                    }
                });
    }

    /**
     * On O and later a channel has to exist before the builder can use it, so
     * CreateNotificationChannel runs first. The custom RemoteViews carries the progress bar, and
     * inProgress redraws through this same notification object.
     */
    public void createNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CreateNotificationChannel(notificationManager);
            notification = new Notification.Builder(context, YOUR_CHANNEL_ID).build();
        } else {
            notification = new Notification.Builder(context).build();
        }
        // RemoteViews resolves its layout from the package named here, so the literal has to match
        // the app's package.
        contentView = new RemoteViews("com.zg.bwky", R.layout.notification_item);
        contentView.setTextViewText(R.id.notificationTitle, "百文考研正在下载");
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.icon = R.mipmap.logo;
        notification.tickerText = "百文考研";
        notification.when = System.currentTimeMillis();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        notification.contentView = contentView;
        notificationManager.notify(notificationId, notification);
    }

    private static final int DOWN_ERROR = 1;
    private static final int DOWN_OVER = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, and
     * handleMessage runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_ERROR:
                    dismissDialog();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CreateNotificationChannel(notificationManager);
                        notification = new Notification.Builder(context, YOUR_CHANNEL_ID)
                                .setAutoCancel(true)
                                .setContentText("下载失败")
                                .setContentIntent(null)
                                .setSmallIcon(R.mipmap.logo)
                                .setWhen(System.currentTimeMillis())
                                .build();
                    } else {
                        notification = new Notification.Builder(context)
                                .setAutoCancel(true)
                                .setContentTitle("下载失败")
                                .setSmallIcon(R.mipmap.logo)
                                .setWhen(System.currentTimeMillis())
                                .build();
                    }
                    notificationManager.notify(notificationId, notification);
                    break;
                case DOWN_OVER:
                    dismissDialog();
                    // The builder output has no custom content view, so the progress layout is
                    // replaced by a text notice under the same id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CreateNotificationChannel(notificationManager);
                        notification = new Notification.Builder(context, YOUR_CHANNEL_ID)
                                .setAutoCancel(true)
                                .setContentText("下载完成")
                                .setContentIntent(null)
                                .setSmallIcon(R.mipmap.logo)
                                .setWhen(System.currentTimeMillis())
                                .build();
                    } else {
                        notification = new Notification.Builder(context)
                                .setAutoCancel(true)
                                .setContentTitle("百文考研")
                                .setContentText("下载完成")
                                .setContentIntent(null)
                                .setSmallIcon(R.mipmap.logo)
                                .setWhen(System.currentTimeMillis())
                                .build();
                    }
                    notificationManager.notify(notificationId, notification);
                    installApk();
                    break;
            }
        }
    };

    private static String YOUR_CHANNEL_ID = "down";
    private static String YOUR_CHANNEL_NAME = "百文考研";

    /**
     * Uses NotificationChannel, which exists only from O on; every caller checks the SDK level
     * first. Re-creating a channel with the same id does not add a duplicate.
     */
    public void CreateNotificationChannel(NotificationManager mManager) {
        NotificationChannel channel = new NotificationChannel(YOUR_CHANNEL_ID, YOUR_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        mManager.createNotificationChannel(channel);
    }

    // 下载完成后自动安装
    private void installApk() {
        File file = new File(fileDir + fileName);
        if (!isSignedLikeInstalledApp(file)) {
            // A file that fails the check is deleted and a failure toast is shown, so it never
            // reaches the installer.
            file.delete();
            ToastUtil.showShortToast(context, "下载失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider获取内容提供者Uri
            Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.zg.bwky.fileprovider", file);
            //赋予临时权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    // 安装包须与当前应用包名一致且签名相同
    private boolean isSignedLikeInstalledApp(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo returns null for a file it cannot parse as an APK, which counts as
        // a mismatch, as does a different package name.
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Requires at least one archive signature and element-by-element equal arrays. An
            // empty archive signature list is rejected even when the installed list is empty too.
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 显示下载loading
    private void showAppLoadingDialog() {
        dialog = new CustomDialog(context, "下载中，请稍后...", "", "");
        dialog.showDialog();
    }

    // loading消失
    private void dismissDialog() {
        // The download starts before showAppLoadingDialog assigns dialog, so an early callback can
        // find it still null.
        if (dialog != null) {
            dialog.dialogDismiss();
        }
    }
}
