/*
 * Covers study materials: public and course folders, downloading files into
 * Constants.MY_CACHE_PATH, the all-files permission, the download manager with pause, resume and
 * delete, per-folder downloaded lists, the PDF reader, and downloads kept per user. Before each
 * test, the app is granted all-files access and the download folder is emptied, so file checks
 * start from nothing. Files are named res-<id>.pdf in that folder, and the tests check them on
 * disk next to what the screens show.
 */
package com.zg.bwky.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.text.format.Formatter;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;
import com.zg.bwky.MainActivity;
import com.zg.bwky.Ui;
import com.zg.bwky.activity.Act_DataDownLoad1;
import com.zg.bwky.activity.Act_DataDownLoad2;
import com.zg.bwky.activity.Act_DataDownLoadList;
import com.zg.bwky.activity.Act_DataDownLoadList2;
import com.zg.bwky.activity.Act_DataDownLoadManager;
import com.zg.bwky.activity.Act_PDFLook;
import com.zg.bwky.utils.Constants;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import server.Db;

/** Study materials (JOBS H1-H5): folders, downloads, the download manager, downloaded files, the PDF reader. */
public class MaterialTest extends AppTest {

    /**
     * Files are checked here directly, alongside the screens.
     */
    private final File dir = new File(Constants.MY_CACHE_PATH);

    /** A phone whose user has allowed the app all-files access; the download folder starts empty. */
    @Before
    public void allowed() {
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // listFiles gives null when the folder is missing, which the loop's check allows for.
        File[] old = dir.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    private Ui backToMain() {
        // Backs out of any depth of screens until MainActivity is on top.
        while (!(ui.top() instanceof MainActivity)) {
            ui.back();
        }
        // Returns ui so calls can be chained.
        return ui;
    }

    private Ui openPublicFolder(String folder) {
        start().tap("公共资料").tap(folder);
        return ui;
    }

    /** Taps a file that is not downloaded yet and waits until its download has finished. */
    private void download(String file) {
        ui.tap(file);
        // The tap must start a download at once; until then polls for its end.
        assertTrue(ui.shows("下载中"));
        ui.until(() -> !ui.shows("下载中"));
    }

    @Test
    public void h1BrowseFoldersAndFiles() {
        signIn("13900000001");
        start().tap("我的").tap("我的下载");
        ui.top(Act_DataDownLoad1.class);
        // My Downloads lists the public folders but not a course's folder.
        assertTrue(ui.shows("考研大纲解析") && ui.shows("历年真题汇编") && !ui.shows("政治全程班讲义"));
        backToMain().tap("首页").tap("公共资料").tap("历年真题汇编");
        ui.top(Act_DataDownLoad2.class);
        // Each file shows its size under its name.
        assertTrue(ui.shows("2024年政治真题\n0.1M") && ui.shows("近五年真题合集\n6M"));
        // Two drags up reach the end of the list.
        ui.drag("recyclerView", -400).drag("recyclerView", -400);
        assertTrue(ui.toasted("没有更多数据了"));
    }

    @Test
    public void h1CourseMaterialsAndH2NotBought() {
        String uid = signIn("13900000002");
        start().tap("2025考研政治全程班").tap("课程服务").tap("课程资料下载");
        // The tabs filter the course's folders: free ones, and ones only for buyers.
        assertTrue(ui.shows("全部资料\n免费资料\n购课专享\n政治全程班讲义") && ui.shows("政治全程班试听资料"));
        ui.tap("免费资料");
        assertTrue(ui.shows("政治全程班试听资料") && !ui.shows("政治全程班讲义"));
        ui.tap("购课专享");
        assertTrue(ui.shows("政治全程班讲义") && !ui.shows("政治全程班试听资料"));
        ui.tap("政治全程班讲义").tap("马原讲义");
        assertTrue(ui.toasted("请先购买课程"));
        // Refused before purchase, so nothing is written.
        assertFalse(new File(dir, "res-301.pdf").exists());

        // Owns course 1 with an expiry far in the future.
        Db.list("enrols").add(new JSONObject().fluentPut("user_id", uid).fluentPut("course_id", "1").fluentPut("expire", Long.MAX_VALUE / 2));
        backToMain().tap("2025考研政治全程班").tap("课程服务").tap("课程资料下载").tap("政治全程班讲义");
        download("马原讲义");
        assertTrue(new File(dir, "res-301.pdf").isFile());
    }

    @Test
    public void h2DownloadAFile() throws Exception {
        signIn("13900000003");
        openPublicFolder("历年真题汇编");
        download("2024年政治真题");
        byte[] pdf = Files.readAllBytes(new File(dir, "res-201.pdf").toPath());
        // More than 100000 bytes and starting with the %PDF- signature.
        assertTrue(pdf.length > 100000 && new String(pdf, 0, 5).equals("%PDF-"));
        ui.back().tap("我的下载");
        // The folder now lists as downloaded, with no download still running.
        assertTrue(ui.shows("历年真题汇编") && !ui.shows("正在下载"));
    }

    @Test
    public void downloadAsksForAllFilesAccess() {
        // Denied for this test, overriding the grant made before it.
        shadowOf(Ui.app()).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        signIn("13900000009");
        openPublicFolder("历年真题汇编").tap("2024年政治真题");
        assertTrue(ui.events().toString().contains("[outside the app] android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION package:com.zg.bwky"));
        // Returning from settings without access only toasts and writes nothing.
        ui.answerPermission(false);
        assertTrue(ui.toasted("存储权限获取失败"));
        assertFalse(new File(dir, "res-201.pdf").exists());
        // Granting on the second try lets the download run to its end.
        ui.tap("2024年政治真题").answerPermission(true);
        ui.until(() -> !ui.shows("下载中"));
        assertTrue(new File(dir, "res-201.pdf").isFile());
    }

    @Test
    public void h3DownloadsInProgress() {
        // the first size text loads the device's number formats, which takes seconds here
        Formatter.formatFileSize(Ui.app(), 1);
        signIn("13900000004");
        File file = new File(dir, "res-204.pdf");
        // Waits until the first bytes are on disk.
        openPublicFolder("历年真题汇编").tap("近五年真题合集").until(() -> file.length() > 0);
        long started = file.length();
        // tapped again while it downloads, the download goes on
        ui.tap("近五年真题合集");
        // The file must not have shrunk, which it would if the download restarted.
        assertTrue(ui.toasted("正在缓存") && file.length() >= started);
        ui.back().tap("我的下载");
        // The downloads page counts one active download.
        assertTrue(ui.shows("有1个资料正在下载"));
        ui.find("iv_news");
        ui.tap("有1个资料正在下载").top(Act_DataDownLoadManager.class);
        assertTrue(ui.shows("近五年真题合集\n历年真题汇编"));
        ui.tap("全部暂停");
        // After pausing, the size must stay the same for 600 ms.
        long paused = file.length();
        ui.waitMs(600);
        assertEquals(paused, file.length());
        // Stopped part way, below the file's full 6 MB.
        assertTrue(paused > 0 && paused < 6 * 1024 * 1024);

        // Tapping the paused entry resumes it, growing the file.
        ui.tap("近五年真题合集").until(() -> file.length() > paused);
        ui.tap("编辑").tap("近五年真题合集");
        assertTrue(ui.shows("删除(1)"));
        ui.tap("取消全选");
        assertTrue(ui.shows("删除(0)"));
        // Deleting with nothing selected only toasts.
        ui.tap("删除(0)");
        assertTrue(ui.toasted("请选择要删除的缓存"));
        ui.tap("编辑").tap("全选").tap("删除(1)");
        // The list empties at once while the deleting message still shows.
        assertTrue(ui.shows("删除中...") && ui.shows("你还没有下载任何资料~"));
        ui.advance(2000);
        assertFalse(ui.shows("删除中..."));
        // Deleting the entry also removes the partial file.
        assertFalse(file.exists());
        ui.back();
        assertFalse(ui.shows("正在下载"));
    }

    @Test
    public void h4DownloadedFilesByFolder() {
        signIn("13900000005");
        openPublicFolder("历年真题汇编");
        download("2024年政治真题");
        download("2023年政治真题");
        ui.back().tap("我的下载").tap("历年真题汇编");
        ui.top(Act_DataDownLoadList2.class);
        assertTrue(ui.shows("2024年政治真题") && ui.shows("2023年政治真题"));
        ui.tap("2023年政治真题").top(Act_PDFLook.class);
        // Opens edit mode and tries deleting with nothing selected.
        ui.back().tap("编辑").tap("删除(0)");
        assertTrue(ui.toasted("请选择要删除的文件"));
        ui.tap("2024年政治真题");
        ui.tap("删除(1)");
        assertTrue(ui.shows("删除中..."));
        // Deletion finishes in the background; polls for the success message.
        ui.until(() -> ui.shows("删除成功"));
        assertTrue(!ui.shows("2024年政治真题") && ui.shows("2023年政治真题"));
        assertFalse(new File(dir, "res-201.pdf").exists());
        // Two seconds on, the success message has gone.
        ui.advance(2000);
        assertFalse(ui.shows("删除成功"));
        // All that is left is one file, so select-all deletes one.
        ui.tap("全选").tap("删除(1)").until(() -> ui.shows("你还没有下载任何资料~"));
        ui.advance(2000).back();
        // Back on the folder list, it is empty too.
        ui.top(Act_DataDownLoadList.class);
        assertTrue(ui.shows("你还没有下载任何资料~"));
    }

    @Test
    public void h5ReadAPdfWithItsPageCounter() {
        signIn("13900000006");
        openPublicFolder("历年真题汇编");
        download("2024年政治真题");
        ui.tap("2024年政治真题");
        ui.top(Act_PDFLook.class);
        // the server's PDF of res-201.pdf has 4 pages
        assertTrue(ui.shows("2024年政治真题\n1/4"));
        // Two drags move from page 1 to page 3.
        ui.drag("pdfView", -400).drag("pdfView", -400);
        assertTrue(ui.shows("3/4"));
    }

    @Test
    public void downloadsAreEachUsersOwn() {
        signIn("13900000007");
        openPublicFolder("历年真题汇编");
        download("2024年政治真题");
        // A second user signs in, and a relaunch loads the app as that user.
        signIn("13900000008");
        ui.relaunch().until(() -> ui.top() instanceof MainActivity);
        // The second tap opens the downloads page's own tab of that name.
        ui.tap("我的").tap("我的下载").tap("我的下载");
        assertTrue(ui.shows("你还没有下载任何资料~"));
        ui.back().tap("历年真题汇编").tap("2024年政治真题");
        // The file is already on the device from the first user, so tapping it reports the
        // download done.
        assertTrue(ui.toasted("缓存完成"));
        ui.back().tap("我的下载");
        // The folder now appears in this user's downloads.
        assertTrue(ui.shows("历年真题汇编"));
    }
}
