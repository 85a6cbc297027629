/*
 * Robolectric tests of the profile page reached from the user centre. Each test signs up a fresh
 * user on the LeanCloud stub, opens the page by tapping the user row, and then edits the nickname,
 * signature, gender or avatar. Both the on-screen label and the user row the server holds are
 * checked. The sign-up, navigation and server-read helpers come from MineTest, the class setup
 * starts the same stub servers, and each test logs out afterwards so the next one starts without a
 * user.
 */
package cn.com.talrelix.mine;

import static cn.com.talrelix.mine.MineTest.follow;
import static cn.com.talrelix.mine.MineTest.hosted;
import static cn.com.talrelix.mine.MineTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.leancloud.LCUser;

import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile page, opened by tapping the user in the user centre. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoTest {
    @BeforeClass
    public static void servers() throws Exception {
        MineTest.servers();
    }

    @After
    public void logOut() {
        LCUser.logOut(); // the SDK keeps its user for the whole test run
    }

    /**
     * A null nickname leaves the field unset. The tap goes to the parent of tv_name because the
     * clickable item is the row, and the final assertion makes sure the started screen hosts the
     * profile fragment.
     */
    private static WrapperActivity openInfo(String nickname) throws Exception {
        signUp(nickname);
        WrapperActivity mine = MineTest.openMine();
        ((View) mine.findViewById(R.id.tv_name).getParent()).performClick();
        WrapperActivity info = follow(mine, WrapperActivity.class);
        assertTrue(hosted(info) instanceof MineInfoFragment);
        return info;
    }

    private static String text(WrapperActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /** Taps the row holding the view, types into the popup it opens and confirms. */
    private static void edit(WrapperActivity info, int rowChild, int field, String value) {
        ((View) info.findViewById(rowChild).getParent()).performClick();
        // The popup is taken as the latest dialog, so the row click must have shown it at once;
        // the field and the confirm button are looked up inside that popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(field)).setText(value);
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Reads one field of the server's copy of the current user as a string; a missing key makes
     * get return null, and getAsString then throws.
     */
    private static String user(String key) throws Exception {
        return MineTest.serverUser().get(key).getAsString();
    }

    @Test
    public void nicknameSignatureAndGenderAreSavedAndLogoutEnds() throws Exception {
        WrapperActivity info = openInfo(null);
        edit(info, R.id.tv_nickname, R.id.et_nickname, "青衣");
        // The server row is read only after the label shows the new value, so the check relies on
        // the label changing after the save has reached the stub.
        StubServers.idleUntil(() -> "青衣".equals(text(info, R.id.tv_nickname)));
        assertEquals("青衣", user("nickname"));
        edit(info, R.id.tv_sign, R.id.et_signature, "江边的风");
        StubServers.idleUntil(() -> "江边的风".equals(text(info, R.id.tv_sign)));
        assertEquals("江边的风", user("signature"));
        ((View) info.findViewById(R.id.tv_gender).getParent()).performClick();
        // Gender is chosen from a list dialog. Every text starting with 女 is found and clicked,
        // which keeps the test independent of the option's exact wording.
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StubServers.texts(list).stream().filter(t -> t.startsWith("女")).forEach(t -> StubServers.find(list, t).performClick());
        StubServers.idleUntil(() -> "女".equals(text(info, R.id.tv_gender)));
        assertEquals("女", user("gender"));
        // Logging out must clear the SDK's current user and finish the profile screen.
        info.findViewById(R.id.btn_logout).performClick();
        assertNull(LCUser.getCurrentUser());
        assertTrue(info.isFinishing());
    }

    @Test
    public void longSignatureIsCutTo25Characters() throws Exception {
        WrapperActivity info = openInfo("阿木");
        // The signature is thirty characters: 一 to 十 three times. The label must show the first 25
        // followed by "...", while the server keeps all thirty.
        String sign = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";
        edit(info, R.id.tv_sign, R.id.et_signature, sign);
        StubServers.idleUntil(() -> text(info, R.id.tv_sign).endsWith("..."));
        assertEquals(sign.substring(0, 25) + "...", text(info, R.id.tv_sign));
        assertEquals(sign, user("signature"));
    }

    @Test
    public void nicknameIsRequiredAndSetOnlyOnce() throws Exception {
        WrapperActivity info = openInfo(null);
        // An empty nickname is refused with a toast, and the second edit then sets the nickname.
        edit(info, R.id.tv_nickname, R.id.et_nickname, "");
        assertEquals("请输入您的昵称", StubServers.toast());
        edit(info, R.id.tv_nickname, R.id.et_nickname, "小北");
        StubServers.idleUntil(() -> "小北".equals(text(info, R.id.tv_nickname)));
        ((View) info.findViewById(R.id.tv_nickname).getParent()).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(StubServers.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("昵称已设置，不能再修改"));
    }

    @Test
    public void pickedAvatarIsUploadedOnce() throws Exception {
        WrapperActivity info = openInfo("阿木");
        // The tap only starts the picture selector. Its result is then fed straight into the
        // selector library's static listener rather than driving the picker screen.
        info.findViewById(R.id.iv_avatar).performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // The eight-byte PNG signature followed by three more bytes is written to the cache
        // directory and handed to the listener as the compressed path.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Waits until the SDK's local user has an avatar, then checks the server value: it must be
        // a URL under the LeanCloud stub's file area, and downloading it must return the same
        // bytes. Both sides are decoded with ISO-8859-1 so each byte maps to exactly one char.
        StubServers.idleUntil(() -> LCUser.getCurrentUser().getString("avatar") != null);
        String avatar = user("avatar");
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:8766/files/"));
        try (InputStream in = new URL(avatar).openStream()) {
            assertEquals(new String(png, "ISO-8859-1"), new String(in.readAllBytes(), "ISO-8859-1"));
        }
        // A second tap once the avatar is set is refused with a dialog.
        info.findViewById(R.id.iv_avatar).performClick();
        assertTrue(StubServers.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("头像已设置，不能再修改"));
    }

    @Test
    public void avatarPickerItsPreviewAndItsCameraFileAreDeclared() throws Exception {
        WrapperActivity info = openInfo("阿木");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an undeclared screen throws, as on a device
        info.findViewById(R.id.iv_avatar).performClick();
        // Starting the picker must succeed, the preview activity must resolve through the package
        // manager, and parUri must return a Uri for a file in the cache directory.
        assertNotNull(shadowOf(info).getNextStartedActivity());
        assertNotNull(info.getPackageManager().resolveActivity(new Intent(info, PicturePreviewActivity.class), 0));
        assertNotNull(PictureFileUtils.parUri(info, new File(info.getCacheDir(), "camera.jpg")));
    }
}
