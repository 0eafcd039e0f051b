/*
 * Checks the in-app update: the new-version dialog on the home tab and in About us, the storage
 * permission it needs, and the download. The download is followed through the notification with id
 * 111 and through the APK file in external storage.
 */
package com.zg.bwky.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import com.zg.bwky.AppTest;
import com.zg.bwky.Ui;

import org.junit.Test;

import java.io.File;

/** A7: the update check on the home tab and in About us, and the download with its notification. */
public class UpdateTest extends AppTest {

    /**
     * Returns the text of the download notification, or null while none is posted; the tests poll
     * this until it reads "下载完成".
     */
    private static String notice() {
        NotificationManager nm = (NotificationManager) Ui.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(111);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static File apk() {
        return new File(Environment.getExternalStorageDirectory(), "baiwenkaoyan/baiwenkaoyan.apk");
    }

    @Test
    public void homeOffersTheNewVersionAndDownloadsItOnceAllowed() {
        start();
        assertTrue(ui.shows("1. 新增模考大赛"));
        ui.tap("立即更新");
        // The home dialog asks for all-files access, which shows up in the recorded events;
        // denying it gives the storage failure toast.
        assertTrue(ui.events().toString().contains("MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"));
        ui.answerPermission(false);
        assertTrue(ui.toasted("存储权限获取失败"));

        // The app is relaunched and the test waits 3300 ms, then taps update again and grants the
        // permission this time.
        ui.relaunch().waitMs(3300).tap("立即更新").answerPermission(true);
        ui.until(() -> "下载完成".equals(notice()));
        assertTrue(apk().length() > 0);
    }

    @Test
    public void aboutUsDownloadsAfterTheStoragePermission() {
        signIn("13900000004");
        start().tap("我的").tap("ll_setting").tap("ll_aboutus").tap("ll_version");
        assertTrue(ui.shows("1. 新增模考大赛"));
        ui.tap("立即更新");
        ui.answerPermission(false);
        assertTrue(ui.toasted("为了您能正常使用，请开启权限"));
        // A denied permission must post no notification at all.
        assertEquals(null, notice());

        ui.tap("ll_version").tap("立即更新");
        ui.answerPermission(true);
        ui.until(() -> "下载完成".equals(notice()));
        assertTrue(apk().length() > 0);
    }
}
