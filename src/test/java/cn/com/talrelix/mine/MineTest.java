/*
 * Robolectric tests of the user centre, plus static helpers shared by the other user-centre tests.
 * servers starts the portal and LeanCloud stubs, signUp creates and logs in a random user through
 * the SDK, and openMine builds the main screen and taps into the user centre. open and follow turn
 * the intent that a tap recorded into a started activity, so tests walk from screen to screen. The
 * static main field keeps the last main screen for tests that return to it, and logOut after each
 * test clears the user the SDK keeps.
 */
package cn.com.talrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.account.LoginFragment;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.bwh.tab.BwhTabFragment;
import cn.com.talrelix.detail.WebViewInternalActivity;
import cn.com.talrelix.main.MainActivity;

import cn.leancloud.LCUser;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.skin.SkinHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import java.util.Random;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user centre, opened from the header of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    @After
    public void logOut() {
        LCUser.logOut(); // the SDK keeps its user for the whole test run
    }

    /** The main screen {@link #openMine()} started last. */
    public static MainActivity main;

    /** Signs a new user up through the SDK and logs it in, with a nickname when given. */
    public static LCUser signUp(String nickname) throws Exception {
        // An eight-digit tail from 10000000 to 99999999 after 139 gives an 11-digit number, which
        // makes a clash with users from earlier tests on the shared stub unlikely.
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        LCUser user = new LCUser();
        user.setUsername(phone);
        user.setMobilePhoneNumber(phone);
        user.setPassword("secret12");
        if (nickname != null) user.put("nickname", nickname);
        // subscribe starts the sign-up. The wait lasts until the server has assigned an objectId,
        // and only then does the same phone and password log in, waiting until the SDK's current
        // user is this one.
        user.signUpInBackground().subscribe();
        StubServers.idleUntil(() -> user.getObjectId() != null && !user.getObjectId().isEmpty());
        LCUser.logIn(phone, "secret12").subscribe();
        StubServers.idleUntil(() -> LCUser.getCurrentUser() != null && phone.equals(LCUser.getCurrentUser().getUsername()));
        return LCUser.getCurrentUser();
    }

    /** The current user as the server holds it (read with the user's session). */
    public static JsonObject serverUser() throws Exception {
        // Reads the LeanCloud stub's users/me with the current session token, so it throws if
        // nobody is logged in.
        URLConnection c = new URL("http://127.0.0.1:8766/1.1/users/me").openConnection();
        c.setRequestProperty("X-LC-Session", LCUser.getCurrentUser().getSessionToken());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts the main screen (privacy accepted) and taps "我的" in the header of the first tab. */
    public static WrapperActivity openMine() throws Exception {
        // Privacy acceptance and permissions are set before the activity is built, so the main
        // screen starts with both already in place.
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab's fragment is tagged "0". Both the fragment and its view must exist before
        // its ll_mine can be clicked.
        StubServers.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("0") != null
                && main.getSupportFragmentManager().findFragmentByTag("0").getView() != null);
        main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.ll_mine).performClick();
        WrapperActivity mine = follow(main, WrapperActivity.class);
        assertTrue(hosted(mine) instanceof MineFragment);
        return mine;
    }

    /** Taps the view with the given id and starts the WrapperActivity screen that the tap asked for. */
    public static WrapperActivity open(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        return follow(from, WrapperActivity.class);
    }

    /** Starts the activity that {@code from} asked for last, which must be of the given type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // Robolectric only records the started intent. This waits for it, checks its target class,
        // and then builds and sets up that activity with the same intent.
        StubServers.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        StubServers.idleUntil(() -> true);
        return next;
    }

    /**
     * The fragment a WrapperActivity shows sits in fl_content; the result is null when nothing is
     * there.
     */
    public static Fragment hosted(WrapperActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static String name(WrapperActivity mine) {
        return ((TextView) mine.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void userCentreShowsTheUserAndOpensTheirProfile() throws Exception {
        signUp("山雨");
        WrapperActivity mine = openMine();
        assertEquals("山雨", name(mine));
        ((View) mine.findViewById(R.id.tv_name).getParent()).performClick();
        assertTrue(hosted(follow(mine, WrapperActivity.class)) instanceof MineInfoFragment);
        mine.findViewById(R.id.ll_point).performClick();
        assertTrue(hosted(follow(mine, WrapperActivity.class)) instanceof MinePointFragment);
    }

    @Test
    public void withoutUserTheCentreAsksToLogIn() throws Exception {
        // Logs out first, clearing any user left by tests of other classes.
        LCUser.logOut();
        WrapperActivity mine = openMine();
        assertEquals("点击登录", name(mine));
        // While logged out, each of favourites, points and comments must be refused with a toast
        // and start nothing.
        for (int id : new int[]{R.id.ll_collection, R.id.ll_point, R.id.ll_comment}) {
            mine.findViewById(id).performClick();
            assertEquals("请先登录", StubServers.toast());
            assertNull(shadowOf(mine).getNextStartedActivity());
        }
        ((View) mine.findViewById(R.id.tv_name).getParent()).performClick();
        assertTrue(hosted(follow(mine, WrapperActivity.class)) instanceof LoginFragment);
    }

    @Test
    public void reportProtocolAndPrivacyPagesComeFromThePortal() throws Exception {
        WrapperActivity mine = openMine();
        // Each page opens in WebViewInternalActivity. Its URL must answer 200 from the portal
        // stub, and the body must contain the title passed along in the intent.
        for (int id : new int[]{R.id.tv_exposure, R.id.tv_protocol, R.id.tv_privacy}) {
            mine.findViewById(id).performClick();
            Intent page = shadowOf(mine).getNextStartedActivity();
            assertEquals(WebViewInternalActivity.class.getName(), page.getComponent().getClassName());
            HttpURLConnection c = (HttpURLConnection) new URL(page.getStringExtra("FragmentUrl")).openConnection();
            assertEquals(200, c.getResponseCode());
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                    .contains(page.getStringExtra("WebViewInternalTitle")));
        }
    }

    @Test
    public void subscriptionsEntryShowsTheBwhTab() throws Exception {
        WrapperActivity mine = openMine();
        // The subscriptions entry finishes the user centre and switches the main screen to tab
        // "1", which must hold a BwhTabFragment.
        mine.findViewById(R.id.ll_concern).performClick();
        assertTrue(mine.isFinishing());
        StubServers.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof BwhTabFragment);
    }

    @Test
    public void nightModeSwitchTogglesTheSkin() throws Exception {
        // Night mode starts off; switching it on sets the skin value to _night, and switching it
        // off sets ___.
        CompoundButton night = openMine().findViewById(R.id.sc_night);
        assertFalse(night.isChecked());
        night.performClick();
        assertEquals("_night", SkinHelper.getSkinViewModel().getSkin().getValue());
        night.performClick();
        assertEquals("___", SkinHelper.getSkinViewModel().getSkin().getValue());
    }
}
