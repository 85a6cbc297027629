/*
 * Drives the app's start-up screens under Robolectric against the portal stub server, which is
 * started once per class and left running for the JVM. Each test builds activities as the launcher
 * would, pumps the main looper with StubServers.idleUntil until asynchronous work has landed, then
 * checks the visible texts, dialogs and started intents. The SPUtils key "IsConfirmPrivacy"
 * decides whether the privacy popup appears: the first test sets it to skip the popup, the other
 * two remove it to show it.
 */
package cn.com.talrelix;

import static cn.com.talrelix.StubServers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.tab.NewsTabFragment;
import cn.com.talrelix.splash.SplashActivity;

import com.blankj.utilcode.util.SPUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void servers() throws Exception {
        // startPortal returns at once if port 8765 already accepts connections, so repeating it
        // across test classes reuses one server.
        StubServers.startPortal();
    }

    @Test
    public void launcherShowsSplashThenMainWithMenuAndFirstTab() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Waits up to 30 s (600 rounds of 50 ms) until the splash has started another activity or
        // is finishing.
        StubServers.idleUntil(() -> shadowOf(splash.get()).getNextStartedActivity() != null || splash.get().isFinishing());
        // Only the finishing is checked; the main screen below is built fresh rather than from the
        // splash's intent.
        assertTrue(splash.get().isFinishing());
        System.out.println("Splash shows: " + texts(splash.get().getWindow().getDecorView()));

        // With consent stored and every runtime permission granted, MainActivity starts without
        // the privacy popup or permission prompts.
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServers.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("0") != null);
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(first instanceof NewsTabFragment);
        // texts skips views that are not VISIBLE and keeps layout order, so a hidden or reordered
        // tab label fails this exact list.
        assertEquals(Arrays.asList("新闻", "北纬号", "便民", "读报", "政务"), texts(main.findViewById(R.id.bnb)));
        assertTrue(first.getView().getParent() == main.findViewById(R.id.frame_content));
        // More than one visible text means the first tab has laid out content beyond a single
        // label.
        StubServers.idleUntil(() -> texts(first.getView()).size() > 1);
        System.out.println("Main shows: " + texts(main.getWindow().getDecorView()));
    }

    @Test
    public void firstStartConsentClosesThePopupAndLocationOffersTheDistrict() throws Exception {
        // The second argument makes SPUtils commit at once, so the activity built next sees no
        // consent.
        SPUtils.getInstance().remove("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        System.setProperty("stub.location.lat", "30.0842");
        System.setProperty("stub.location.lng", "103.1093");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            // find returns only a visible TextView whose text equals the label exactly; clicking
            // it must both dismiss the popup and store consent.
            StubServers.find(privacy.getWindow().getDecorView(), "同意").performClick();
            assertFalse(privacy.isShowing());
            assertTrue(SPUtils.getInstance().getBoolean("IsConfirmPrivacy"));
            // contains on the text list needs one TextView whose whole text, newline included,
            // equals the prompt.
            StubServers.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && texts(d.getWindow().getDecorView()).contains("当前在名山区\n是否需要切换？")));
            assertFalse(main.isFinishing());
        } finally {
            // Cleared in finally so a failed assertion cannot leak the coordinates into later
            // tests.
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
    }

    @Test
    public void privacyPopupLinksOpenThePortalPages() throws Exception {
        SPUtils.getInstance().remove("IsConfirmPrivacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_content);
        Spanned text = (Spanned) content.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        for (URLSpan link : links) {
            // Each link click is expected to start an activity whose intent carries the page
            // address in the "FragmentUrl" extra.
            link.onClick(content);
            Intent page = shadowOf(main).getNextStartedActivity();
            HttpURLConnection c = (HttpURLConnection) new URL(page.getStringExtra("FragmentUrl")).openConnection();
            assertEquals(200, c.getResponseCode());
            // The title drops the first and last characters of the span, e.g. a span at 10..16
            // yields characters 11..15.
            String title = text.subSequence(text.getSpanStart(link) + 1, text.getSpanEnd(link) - 1).toString();
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }
}
