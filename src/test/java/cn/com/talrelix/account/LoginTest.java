/*
 * Tests the login page against the portal and LeanCloud stub servers, each test starting with no
 * signed-in user. Users are made directly on the stub, the page is opened over a started main
 * screen, and enter fills name and password and taps login. Results are read from the current
 * LCUser, toasts, the loading dialog and the user's Points row on the server. Third-party login is
 * tied to the device's ANDROID_ID, which the last test changes to get a different account.
 */
package cn.com.talrelix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.provider.Settings;
import android.widget.EditText;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.main.MainActivity;
import cn.leancloud.LCUser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    @Before
    public void loggedOut() {
        LCUser.logOut();
    }

    /**
     * Fills both fields and taps login without waiting; callers wait for whatever result they
     * expect.
     */
    private static void enter(WrapperActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void phoneAndPasswordLogsInAndEarnsLoginPoints() throws Exception {
        String phone = Accounts.newPhone();
        String id = Accounts.signUp(phone, "secret1");
        WrapperActivity login = Accounts.openLogin(Accounts.startMain());
        enter(login, phone, "secret1");
        StubServers.idleUntil(login::isFinishing);
        assertEquals(id, LCUser.getCurrentUser().getObjectId());
        assertEquals("用户登录+2分", StubServers.toast());
        // The toast's two points must also be stored on the server under pointTodayByLogin.
        assertEquals(2, Accounts.points(id).get("pointTodayByLogin").getAsInt());
    }

    @Test
    public void wrongPasswordUnknownPhoneAndEmptyFieldsLogNoOneIn() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "secret1");
        WrapperActivity login = Accounts.openLogin(Accounts.startMain());
        // The empty password and the empty name are each caught before any request, so their
        // toasts are read at once.
        enter(login, phone, "");
        assertEquals("密码不能为空", StubServers.toast());
        enter(login, "", "secret1");
        assertEquals("手机号/用户名不能为空", StubServers.toast());
        enter(login, phone, "secret2");
        // A wrong password must replace the loading text with the mismatch message in the same
        // dialog.
        StubServers.idleUntil(() -> "用户名和密码不匹配".equals(Accounts.dialog()));
        enter(login, Accounts.newPhone(), "secret1");
        // For an unknown phone only the end of loading is awaited; the message text is not
        // checked.
        StubServers.idleUntil(() -> Accounts.dialog() != null && !Accounts.dialog().contains("登录中"));
        // None of the four attempts may close the page or sign anyone in.
        assertFalse(login.isFinishing());
        assertNull(LCUser.getCurrentUser());
    }

    @Test
    public void thirdPartyLoginKeepsOneUserPerAccountAndNeedsWeChatClient() throws Exception {
        MainActivity main = Accounts.startMain();
        String device = "phoneA" + Accounts.newPhone();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        WrapperActivity login = Accounts.openLogin(main);
        login.findViewById(R.id.ll_wechat).performClick();
        // Robolectric has no WeChat client installed, so the WeChat button only shows a toast and
        // the page stays open.
        StubServers.idleUntil(() -> "请安装微信客户端".equals(StubServers.toast()));
        login.findViewById(R.id.ll_qq).performClick();
        StubServers.idleUntil(login::isFinishing);
        String first = LCUser.getCurrentUser().getObjectId();
        assertEquals("男", LCUser.getCurrentUser().getString("gender"));

        LCUser.logOut();
        login = Accounts.openLogin(main);
        login.findViewById(R.id.ll_qq).performClick();
        StubServers.idleUntil(login::isFinishing);
        // The same device logging in again must reach the same user, not create a new one.
        assertEquals(first, LCUser.getCurrentUser().getObjectId());

        LCUser.logOut();
        // A new device id gives a new openid, so QQ login must produce a different user.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phoneB" + Accounts.newPhone());
        login = Accounts.openLogin(main);
        login.findViewById(R.id.ll_qq).performClick();
        StubServers.idleUntil(login::isFinishing);
        assertNotEquals(first, LCUser.getCurrentUser().getObjectId());
        // Posting the first openid's authData to /users returns the existing user, proving that
        // binding survived the other device's login.
        assertEquals(first, StubServers.leanCloud("POST", "/users", "{\"authData\":{\"qq\":{\"openid\":\"QQ-" + device + "\"}}}")
                .get("objectId").getAsString());
    }
}
