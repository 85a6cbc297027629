/*
 * Checks that the last bottom-bar tab of the main screen loads the portal's page in a web view
 * with a JSObject interface. It also checks that the page's file input is answered with the file
 * the picker returns. The portal stub is started once per class. A shadow of FileChooserParams
 * turns the picker's result into URIs, and ImageInput describes an image file input.
 */
package cn.com.talrelix.politics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.main.MainActivity;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.data.BaseRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PoliticsTest.ShadowFileChooserParams.class)
public class PoliticsTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Test
    public void tabShowsThePageAndAnswersItsFileInputWithThePickedFile() throws Exception {
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the bar holds five tabs, so that index 4, the last one, exists.
        StubServers.idleUntil(() -> ((ViewGroup) main.findViewById(R.id.bnb)).getChildCount() == 5);
        ((ViewGroup) main.findViewById(R.id.bnb)).getChildAt(4).performClick();
        // The fragment is looked up by its tag "4" and its web view may appear later, so the test
        // waits for both.
        StubServers.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("4") instanceof PoliticsFragment
                && ((PoliticsFragment) main.getSupportFragmentManager().findFragmentByTag("4")).getWebView() != null);
        PoliticsFragment tab = (PoliticsFragment) main.getSupportFragmentManager().findFragmentByTag("4");
        ShadowWebView web = shadowOf(tab.getWebView());
        assertEquals(BaseRepository.getPortal() + "/zsya/zw/index.html", web.getLastLoadedUrl());
        assertNotNull(web.getJavascriptInterface("JSObject"));

        // A one-element array, because the lambda can only capture effectively final locals and
        // still needs somewhere to store the URIs.
        Uri[][] answered = new Uri[1][];
        // True means the client took the callback and will call it once the picker answers.
        assertTrue(web.getWebChromeClient().onShowFileChooser(tab.getWebView(), uris -> answered[0] = uris, new ImageInput()));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Feeding the result back makes the client call the callback, through parseResult, with
        // just the picked URI.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answered[0]);
    }

    /** The device's web view turns the picker's result into the page's files; Robolectric has no web view provider. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // A cancelled result, a null intent or an intent without data gives null. An OK result
            // with data gives a one-element array.
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }

    /** What the web view passes for the page's {@code <input type="file" accept="image/*">}. */
    private static class ImageInput extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            // A single file, as for an input without multiple.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            // A get-content intent for openable images, matching the accept type.
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
    }
}
