package com.calbedor.library.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.mine.MineFragment;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.data.BaseRepository;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Before
    public void consentAndPermissions() {
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    /** The portal's upgrade JSON names 1.10, newer than the app's 1.9.1. */
    @Test
    public void startOffersTheNewerVersionAndHandsItsDownloadToTheInstaller() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = awaitDialog();
        assertEquals("新闻客户端新版本", ((TextView) dialog.findViewById(R.id.tv_upgrade_title)).getText().toString());
        assertEquals("最新版本：1.10", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());

        dialog.findViewById(R.id.btn_upgrade).performClick();
        StubServers.idleUntil(() -> !dialog.isShowing());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertTrue(install.getAction(), install.getAction().endsWith("INSTALL_PACKAGE") || Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(main.getCacheDir(), install.getData().getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/portal/zsya/jt/bbsj/app.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void versionsCompareNumberByNumber() {
        assertTrue(UpgradeManager.compareVersion("1.9.1", "1.10") < 0);
        assertTrue(UpgradeManager.compareVersion("1.9.9", "2.0") < 0);
        assertTrue(UpgradeManager.compareVersion("2.0", "1.9.9") > 0);
        assertEquals(0, UpgradeManager.compareVersion("1.2", "1.2.0"));
        assertTrue(UpgradeManager.compareVersion("1.2-beta", "1.3") < 0);
        assertTrue(UpgradeManager.compareVersion(null, "1.0") < 0);
        assertEquals(0, UpgradeManager.compareVersion("1.0", "1.0-rc"));
    }

    @Test
    public void unreachablePortalIsToldAndLeavingTheScreenClosesTheOffer() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = awaitDialog();
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(w -> w.broadcastReceiver instanceof UpgradeManager.NetworkStatusReceiver));

        String portal = BaseRepository.getPortal();
        BaseRepository.setPortal("http://127.0.0.1:9");
        WrapperActivity mine = Robolectric.buildActivity(WrapperActivity.class, new Intent()
                .putExtra("WrapFragment", MineFragment.class.getCanonicalName())).setup().get();
        mine.findViewById(R.id.tv_version).performClick();
        StubServers.idleUntil(() -> "获取版本信息失败".equals(StubServers.toast()));
        BaseRepository.setPortal(portal);
    }

    private static Dialog awaitDialog() throws InterruptedException {
        StubServers.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_upgrade) != null);
        return ShadowDialog.getLatestDialog();
    }
}
