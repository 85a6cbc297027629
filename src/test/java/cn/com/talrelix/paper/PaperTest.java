/*
 * Opens the newer app's main screen, switches to the paper tab and checks the tab's WebView. It
 * checks the URL loaded under the portal, that the stub serves that page, the JavaScript interface
 * it registers, and that Back goes back inside the page history instead of closing the screen. The
 * portal stub is started once for the whole class.
 */
package cn.com.talrelix.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.detail.JsBridge;
import cn.com.talrelix.main.MainActivity;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.data.BaseRepository;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PaperTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Test
    public void tabShowsThePaperAndBackGoesBackInsideIt() throws Exception {
        // Set before MainActivity is built, so the launch finds privacy confirmed and permissions
        // granted.
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar gets its five tabs asynchronously; index 3 is clicked, and its fragment
        // is looked up by tag 3.
        StubServers.idleUntil(() -> ((ViewGroup) main.findViewById(R.id.bnb)).getChildCount() == 5);
        ((ViewGroup) main.findViewById(R.id.bnb)).getChildAt(3).performClick();
        // The fragment's WebView only exists once its view is created, so both conditions are
        // polled together.
        StubServers.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("3") instanceof PaperFragment
                && ((PaperFragment) main.getSupportFragmentManager().findFragmentByTag("3")).getWebView() != null);
        PaperFragment tab = (PaperFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        ShadowWebView web = shadowOf(tab.getWebView());

        String url = BaseRepository.getPortal() + "/zsya/dzb/index.html";
        assertEquals(url, web.getLastLoadedUrl());
        // Fetches the page straight from the stub, because Robolectric's WebView records the URL
        // but does not load it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>电子报</title>"));
        }
        assertTrue(web.getJavascriptInterface("imagelistner") instanceof JsBridge);

        // Two history entries let the shadow go back, so Back must call goBack once and leave the
        // activity open.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(BaseRepository.getPortal() + "/zsya/dzb/1.html");
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(main.isFinishing());
    }
}
