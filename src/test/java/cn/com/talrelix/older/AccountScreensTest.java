/*
 * Robolectric tests of the login, registration and password-reset screens. They run against the
 * portal and LeanCloud servers started once for the class, and the current LCUser is logged out
 * before each test. Accounts are made through StubServers.leanCloud POSTs or Accounts.signUp,
 * using numbers from Accounts.newPhone. Each test sets fields and clicks buttons, then uses
 * animateUntil to wait for a toast, the screen finishing, or a change in the current user. The
 * helpers fill the reset form or the login form, or call LeanCloud's login directly.
 */
package cn.com.talrelix.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.account.Accounts;
import cn.com.talrelix.activity.ForgetPswActivity;
import cn.com.talrelix.activity.LoginActivity;
import cn.com.talrelix.activity.RegisterActivity;
import cn.leancloud.LCUser;

import com.calbedor.library.data.BaseRepository;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login, register and forgotten password of the TRS version, against the LeanCloud stub. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    @Before
    public void loggedOut() {
        // Logging out first means a user signed in by an earlier test cannot satisfy the
        // getCurrentUser checks here.
        LCUser.logOut();
    }

    /** Empty input is refused; QQ sign-in makes a LeanCloud user with the platform's name and closes the screen. */
    @Test
    public void loginRefusesEmptyInputAndSignsInWithQq() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn).performClick();
        // Clicking login with both fields empty only shows the refusal toast.
        StubServers.animateUntil(() -> "手机号码或者用户名不能为空".equals(StubServers.toast()));
        login.findViewById(R.id.login_qq_btn).performClick();
        StubServers.animateUntil(login::isFinishing);
        LCUser user = LCUser.getCurrentUser();
        assertTrue(user.getJSONObject("authData").containsKey("qq"));
        // The gender is polled on a fresh read of the current user, because it can arrive after
        // the screen has finished.
        StubServers.animateUntil(() -> "男".equals(LCUser.getCurrentUser().getString("gender")));
        assertTrue(user.getString("nickname").startsWith("QQ-"));
    }

    /** The user centre logs in by name or by phone; a wrong password shows its failure and keeps the screen. */
    @Test
    public void loginByPasswordThroughUserCentre() throws Exception {
        String phone = Accounts.newPhone();
        // Creates the account directly on LeanCloud with username "u" plus the phone, keeping its
        // objectId to check who ends up logged in.
        String id = StubServers.leanCloud("POST", "/users", "{\"username\":\"u" + phone + "\",\"mobilePhoneNumber\":\"" + phone
                + "\",\"password\":\"secret1\"}").get("objectId").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The wrong password, given with the phone, shows LeanCloud's mismatch message and leaves
        // the screen open. The second attempt logs in by username instead.
        logIn(login, phone, "secret2");
        StubServers.animateUntil(() -> "The username and password mismatch.".equals(StubServers.toast()));
        assertFalse(login.isFinishing());
        logIn(login, "u" + phone, "secret1");
        StubServers.animateUntil(login::isFinishing);
        assertEquals(id, LCUser.getCurrentUser().getObjectId());
    }

    /** A malformed phone gets no code; a wrong code is refused; the SMS code registers the user, who is then logged in. */
    @Test
    public void registerWithSmsCode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.register_phone_edit)).setText("12345");
        // A five-digit number is refused with the format toast.
        register.findViewById(R.id.register_code_btn).performClick();
        StubServers.animateUntil(() -> "手机号码格式不正确".equals(StubServers.toast()));
        String phone = Accounts.newPhone();
        ((EditText) register.findViewById(R.id.register_phone_edit)).setText(phone);
        register.findViewById(R.id.register_code_btn).performClick();
        String code = StubServers.smsCode(phone);
        // Once the code request goes out, the button's text turns into a countdown ending in
        // 秒后重新获取.
        StubServers.animateUntil(() -> StubServers.texts(register.findViewById(R.id.register_code_btn)).get(0).endsWith("秒后重新获取"));
        ((EditText) register.findViewById(R.id.register_name_edit)).setText("u" + phone);
        ((EditText) register.findViewById(R.id.register_email_edit)).setText("u@example.com");
        ((EditText) register.findViewById(R.id.register_psw_edit)).setText("secret1");
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) register.findViewById(R.id.register_code_edit)).setText("12345");
        // The code 12345 does not match the one sent, so registering fails with LeanCloud's
        // message. The real code then succeeds.
        register.findViewById(R.id.register_btn).performClick();
        StubServers.animateUntil(() -> "Invalid SMS code.".equals(StubServers.toast()));
        ((EditText) register.findViewById(R.id.register_code_edit)).setText(code);
        register.findViewById(R.id.register_btn).performClick();
        StubServers.animateUntil(register::isFinishing);
        // Result code 100 is what the register screen sets when registration succeeds.
        assertEquals(100, shadowOf(register).getResultCode());
        assertEquals("u" + phone, LCUser.getCurrentUser().getUsername());
        assertEquals("u@example.com", LCUser.getCurrentUser().getEmail());
    }

    /** The SMS code signs the user in, the new password is set on the account and logs in through the user centre. */
    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        String phone = Accounts.newPhone();
        // signUp returns the objectId of the new account, which later logins must match.
        String id = Accounts.signUp(phone, "secret1");
        ForgetPswActivity page = askReset(phone, "newpass1");
        StubServers.animateUntil(page::isFinishing);
        assertEquals("重置成功", StubServers.toast());
        // The new password is checked straight against LeanCloud, polling until the login reply
        // carries the same objectId.
        StubServers.animateUntil(() -> login(phone, "newpass1").contains(id));
        // Logging out drops any user the reset left signed in, so the login screen below must sign
        // in by itself.
        LCUser.logOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, phone, "newpass1");
        StubServers.animateUntil(login::isFinishing);
        assertEquals(id, LCUser.getCurrentUser().getObjectId());
    }

    /** A user centre that answers the reset with an error code in the body leaves the screen open and says it failed. */
    @Test
    public void forgottenPasswordRefusedByTheUserCentreIsNoSuccess() throws Exception {
        // Port 0 lets the system pick a free port. The server answers the reset path with HTTP 200
        // but error code 401 in the body.
        HttpServer centre = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        centre.createContext("/ucenter/resetpass.do", ex -> {
            byte[] body = "{\"code\":401,\"message\":\"authData expired\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        centre.start();
        // The current portal is kept so that finally can restore it and stop the server even when
        // an assertion fails.
        String portal = BaseRepository.getPortal();
        BaseRepository.setPortal("http://127.0.0.1:" + centre.getAddress().getPort());
        try {
            String phone = Accounts.newPhone();
            Accounts.signUp(phone, "secret1");
            ForgetPswActivity page = askReset(phone, "newpass1");
            StubServers.animateUntil(() -> "重置密码失败".equals(StubServers.toast()));
            assertFalse(page.isFinishing());
        } finally {
            BaseRepository.setPortal(portal);
            centre.stop(0);
        }
    }

    /** Fills the forgotten-password form with the SMS code sent to the phone and a new password, and sends it. */
    private static ForgetPswActivity askReset(String phone, String password) throws Exception {
        ForgetPswActivity page = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.register_name_edit)).setText(phone);
        // The code is requested first; smsCode then reads the code for that phone into the form.
        page.findViewById(R.id.register_code_btn).performClick();
        ((EditText) page.findViewById(R.id.register_code_edit)).setText(StubServers.smsCode(phone));
        ((EditText) page.findViewById(R.id.register_psw_edit)).setText(password);
        page.findViewById(R.id.register_btn).performClick();
        return page;
    }

    private static void logIn(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.login_name_edit)).setText(name);
        ((EditText) login.findViewById(R.id.login_psw_edit)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    private static String login(String phone, String password) {
        // Posts to LeanCloud's /login and returns the whole reply as text, so the caller can look
        // for the objectId in it. Failures are rethrown as AssertionError so the call fits inside
        // the polled condition.
        try {
            return StubServers.leanCloud("POST", "/login", "{\"mobilePhoneNumber\":\"" + phone + "\",\"password\":\"" + password + "\"}").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
