/*
 * Covers the profile screen and its editors (avatar from the gallery or the camera, nickname and
 * graduate school) by tapping through the UI and reading the user's row back from the server's Db.
 * Each test signs in with the same phone and opens the profile from the Mine tab, then asserts
 * both the visible text and the stored field. The avatar test first writes PNG into the shared
 * Pictures folder so the gallery choice has an image to pick, and later compares the uploaded
 * bytes with it.
 */
package com.zg.bwky.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Base64;

import com.zg.bwky.ApiUrl;
import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_EditNick;
import com.zg.bwky.activity.Act_EditSchool;
import com.zg.bwky.activity.Act_UserInfo;
import com.zg.bwky.utils.SPhelper;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import server.Db;

/** C1–C4: the profile, the avatar, the nickname and the graduate school. */
public class ProfileTest extends AppTest {
    private static final String PHONE = "13900000001";
    /**
     * Raw image bytes; the upload check compares the served avatar with exactly these.
     */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC", 0);

    private void openProfile() {
        start().tap("我的").tap("rl_userinfo");
        ui.top(Act_UserInfo.class);
    }

    @Test
    public void profileShowsNickMaskedPhoneSchoolAndAddressState() {
        String uid = signIn(PHONE);
        // The school is set through the API before the screen opens, so the first render already
        // has it.
        post(ApiUrl.USERUPDATE, "user_id", uid, "school", "北京大学");
        openProfile();
        // The expected masking keeps the first three and last four digits of 13900000001; "未完善" is
        // the address state while the user has no address.
        assertTrue(ui.shows("学员0001") && ui.shows("139****0001") && ui.shows("北京大学") && ui.shows("未完善"));

        address(uid, "王五", "学院路1号", "1");
        // Visiting the address list and coming back must refresh that state now that a default
        // address exists.
        ui.tap("ll_address").back();
        assertFalse(ui.shows("未完善"));
    }

    @Test
    public void avatarFromGalleryThenCameraIsUploadedAndShownOnMine() throws Exception {
        signIn(PHONE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "me.png").toPath(), PNG);
        openProfile();

        ui.tap("ll_photo").tap("从相册选择");
        // The upload finishes asynchronously, so the test waits for the toast before reading the
        // stored URL.
        ui.until(() -> ui.toasted("头像已更新"));
        String avatar = Db.user(PHONE).getString("avatar");
        // The stored avatar is a URL that the test fetches; the served bytes must equal PNG
        // exactly.
        try (InputStream in = new URL(avatar).openStream()) {
            assertTrue(Arrays.equals(PNG, in.readAllBytes()));
        }

        ui.tap("ll_photo").tap("拍照");
        // The camera path asks for a permission first; once it is granted, capture and upload go
        // on, and the test detects them by the stored avatar changing.
        ui.answerPermission(true);
        ui.until(() -> !avatar.equals(Db.user(PHONE).getString("avatar")));
        String photo = Db.user(PHONE).getString("avatar");
        // The camera result is stored as a .jpg and also kept in SPhelper under "avatar".
        assertTrue(photo.endsWith(".jpg"));
        assertEquals(photo, SPhelper.getString("avatar"));

        // The Mine tab asks the image loader for the new avatar.
        ui.back();
        // Glide keeps its request in a view tag; reflection opens the non-public model field to
        // see which URL the Mine tab asked it to load.
        Object request = ui.find("iv_photo").getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(photo, model.get(request));
    }

    @Test
    public void avatarWithPermissionDeniedUploadsNothing() {
        signIn(PHONE);
        openProfile();
        ui.tap("ll_photo").tap("拍照");
        // A rationale text comes before the permission answer; denying it must show the toast and
        // leave the avatar empty.
        assertTrue(ui.shows("相机权限使用说明:"));
        ui.answerPermission(false);
        assertTrue(ui.toasted("为了您能正常使用，请开启权限"));
        assertEquals("", Db.user(PHONE).getString("avatar"));
    }

    @Test
    public void nicknameIsSavedAndShownOnProfileAndMine() {
        signIn(PHONE);
        openProfile();
        ui.tap("ll_nickname");
        ui.top(Act_EditNick.class);
        // An empty nickname is refused and the editor stays open.
        ui.tap("保存");
        assertTrue(ui.toasted("请输入昵称"));
        ui.top(Act_EditNick.class);
        ui.type("et_nick", "考研小王").tap("保存");
        assertTrue(ui.toasted("修改成功"));
        assertTrue(ui.shows("考研小王"));
        assertEquals("考研小王", Db.user(PHONE).getString("nick_name"));
        ui.back();
        assertTrue(ui.shows("考研小王"));
    }

    @Test
    public void schoolIsSavedAndShown() {
        signIn(PHONE);
        openProfile();
        ui.tap("ll_school");
        ui.top(Act_EditSchool.class);
        ui.tap("保存");
        assertTrue(ui.toasted("请输入毕业学校"));
        ui.top(Act_EditSchool.class);
        // The school editor reuses the et_nick field id.
        ui.type("et_nick", "武汉大学").tap("保存");
        assertTrue(ui.shows("武汉大学"));
        assertEquals("武汉大学", Db.user(PHONE).getString("school"));
    }
}
