/*
 * Robolectric tests that broadcast push-service intents to the app's own package and check what
 * the receiver does. An opened notification whose extra carries a news item as JSON leads to a
 * detail screen for that item and the main screen. A notification without that extra starts
 * nothing. A registration id received by broadcast later shows up in the dialog opened by a long
 * press on the user-centre title.
 */
package cn.com.talrelix.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.detail.WebViewActivity;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.mine.MineTest;
import cn.com.talrelix.news.list.entity.News;
import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Push messages as the push service hands them to the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the intent to this app's package only, then runs the main looper until idle so the
     * receiver has handled the broadcast before any assertion reads its effects.
     */
    private void deliver(String action, String extra, String value) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(extra, value));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openedNotificationOpensItsNewsOverTheMainScreen() {
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"docId\":7,\"docTitle\":\"雨季防汛\",\"docUrl\":\"http://127.0.0.1:8765/zsya/xw/yw/7.html\"}");
        // Started intents are read back in queue order, so the detail intent must come before the
        // main-screen intent.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The detail intent carries the docUrl as FragmentUrl and the whole item as a serializable
        // News whose title comes from docTitle.
        assertEquals("http://127.0.0.1:8765/zsya/xw/yw/7.html", detail.getStringExtra("FragmentUrl"));
        assertEquals("雨季防汛", ((News) detail.getSerializableExtra("News")).getDocTitle());
    }

    @Test
    public void notificationWithoutExtrasOpensNothing() {
        // A null extra and an empty extra are both delivered; the single assertNull then requires
        // that neither broadcast started anything.
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, null);
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registrationIdShowsOnLongPressOfTheUserCentreTitle() throws Exception {
        StubServers.startPortal();
        // The id arrives before the user centre is opened, so the later dialog can show it only if
        // the app kept the value from this broadcast.
        deliver(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "1a2b3c4d5e6f708192");
        WrapperActivity mine = MineTest.openMine();
        assertTrue(mine.findViewById(R.id.main_title_txt).performLongClick());
        assertTrue(StubServers.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1a2b3c4d5e6f708192"));
    }
}
