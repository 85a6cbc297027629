/*
 * Robolectric tests of the settings screen opened from the user centre: the push switch, the
 * font-size dialog, clearing the caches, and the camera-permission path of the QR scanner entry.
 * The portal stub is started once for the class, and each test opens the screen through MineTest's
 * helpers. Results are checked in SPUtils preferences, the push SDK's state, files on disk, and
 * the activities the screen starts.
 */
package cn.com.talrelix.mine;

import static cn.com.talrelix.mine.MineTest.open;
import static cn.com.talrelix.mine.MineTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.qr.CaptureActivity;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Settings, opened from the user centre: push switch, font size, cache. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    private static WrapperActivity openSetting() throws Exception {
        WrapperActivity setting = open(openMine(), R.id.tv_setting);
        assertTrue(MineTest.hosted(setting) instanceof MineSettingFragment);
        return setting;
    }

    private static String text(WrapperActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pushSwitchStopsAndResumesPush() throws Exception {
        // The switch starts on, and each click flips both the IsPushOn preference and the push
        // SDK's stopped state. The getBoolean defaults are the opposite of the expected values, so
        // a missing key fails the check.
        CompoundButton push = openSetting().findViewById(R.id.sc_push);
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("IsPushOn", true));
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        push.performClick();
        assertTrue(SPUtils.getInstance().getBoolean("IsPushOn", false));
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void fontSizeShowsTheExtraLargeSizeOfTheArticleMenuAndChanges() throws Exception {
        // The zoom is stored in the preferences named after the package, not the default ones used
        // for IsPushOn. A value of 140 must show as 特大 and put the dialog's bar at 100, and moving
        // the bar to 0 stores 80 and shows 小.
        SPUtils.getInstance(AppUtils.getAppPackageName()).put("MFWebViewTextZoom", 140);
        WrapperActivity setting = openSetting();
        assertEquals("特大", text(setting, R.id.tv_font_size));
        setting.findViewById(R.id.rl_font_size).performClick();
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.sb_font_size);
        assertEquals(100, bar.getProgress());
        bar.setProgress(0);
        assertEquals(80, SPUtils.getInstance(AppUtils.getAppPackageName()).getInt("MFWebViewTextZoom"));
        StubServers.idleUntil(() -> "小".equals(text(setting, R.id.tv_font_size)));
    }

    @Test
    public void clearCacheEmptiesTheCachesAndItsSize() throws Exception {
        // One 1 KB file under the image disk-cache folder and one under OkHttpCache give the
        // screen a non-empty cache size to show.
        File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/a.0");
        File http = new File(RuntimeEnvironment.getApplication().getFilesDir(), "OkHttpCache/b.1");
        for (File f : new File[]{images, http}) {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), new byte[1024]);
        }
        WrapperActivity setting = openSetting();
        // The size label is filled in asynchronously; clearing must empty it and show a
        // confirmation toast.
        StubServers.idleUntil(() -> !text(setting, R.id.tv_cache_count).isEmpty());
        setting.findViewById(R.id.rl_clear).performClick();
        StubServers.idleUntil(() -> text(setting, R.id.tv_cache_count).isEmpty());
        assertEquals("缓存清理完毕", StubServers.toast());
        assertFalse(http.exists()); // the image cache is Glide's: one instance per process, in the folder of the first test
    }

    @Test
    public void cameraAllowedOnTheSettingsPageOpensTheScanner() throws Exception {
        WrapperActivity setting = openSetting();
        Application app = RuntimeEnvironment.getApplication();
        // Camera is denied, and binding to the permission library's BridgeService returns the
        // binder of an instance created here, since Robolectric does not run services for
        // bindService by itself.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.buildService(BridgeService.class).create().get().onBind(new Intent()));
        setting.findViewById(R.id.tv_qr_code).performClick();
        // The request goes through the library's BridgeActivity. Answering DENIED leads to an
        // AlertDialog whose positive button must open the app's system details page for a result.
        Activity ask = MineTest.follow(setting, BridgeActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        StubServers.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult page = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.intent.getAction());
        // Camera is granted before the result comes back; even with RESULT_CANCELED the settings
        // screen must then go on to start the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(setting).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        MineTest.follow(setting, CaptureActivity.class);
    }
}
