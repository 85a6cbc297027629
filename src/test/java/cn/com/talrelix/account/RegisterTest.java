/*
 * Drives the register screen, reached from the login screen, under Robolectric against the portal
 * and LeanCloud stubs that start once for the class. Each test starts logged out. openRegister
 * walks from the main screen to the login screen to the register screen. fill enters phone, code,
 * password and consent, then taps register. The first test registers with the SMS code sent to a
 * new phone, then logs in directly against LeanCloud to check the stored profile and register
 * points. The second test runs every refusal in a set order on one screen, using a phone that is
 * already signed up.
 */
package cn.com.talrelix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.detail.WebViewActivity;
import cn.leancloud.LCUser;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    @Before
    public void loggedOut() {
        // Clears any session so that a login from an earlier test cannot carry into the register
        // flow.
        LCUser.logOut();
    }

    /**
     * Taps register on the login screen and returns the screen that the tap starts, taken from the
     * login activity by Accounts.open.
     */
    private static WrapperActivity openRegister() throws Exception {
        WrapperActivity login = Accounts.openLogin(Accounts.startMain());
        login.findViewById(R.id.btn_register).performClick();
        return Accounts.open(login);
    }

    /**
     * Writes all four fields on every call, so each tap of register sees a complete form and later
     * calls overwrite earlier values.
     */
    private static void fill(WrapperActivity reg, String phone, String code, String password, boolean agreed) {
        ((EditText) reg.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) reg.findViewById(R.id.et_verification_code)).setText(code);
        ((EditText) reg.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) reg.findViewById(R.id.cb)).setChecked(agreed);
        reg.findViewById(R.id.btn_register).performClick();
    }

    @Test
    public void registersWithSmsCodeAndEarnsRegisterPoints() throws Exception {
        WrapperActivity reg = openRegister();
        String phone = Accounts.newPhone();
        ((EditText) reg.findViewById(R.id.et_phone)).setText(phone);
        // Asking for a code disables the code button until later, which the check after reading
        // the code confirms; the stub gives back the code it sent to this phone.
        reg.findViewById(R.id.btn_verification_code).performClick();
        String code = StubServers.smsCode(phone);
        assertFalse(reg.findViewById(R.id.btn_verification_code).isEnabled());
        fill(reg, phone, code, "secret1", true);
        // The register screen finishes only after a successful registration, so the test waits for
        // that before reading the success toast.
        StubServers.idleUntil(reg::isFinishing);
        assertEquals("注册成功，请立即登录", StubServers.toast());

        // A direct login to the LeanCloud stub with the new phone and password proves the account
        // exists with that password, and gives the objectId used for the points lookup.
        JsonObject user = StubServers.leanCloud("POST", "/login", "{\"mobilePhoneNumber\":\"" + phone + "\",\"password\":\"secret1\"}");
        assertEquals("男", user.get("gender").getAsString());
        // A new user gets a default gender of "男" and 10 points under pointByRegister.
        assertEquals(10, Accounts.points(user.get("objectId").getAsString()).get("pointByRegister").getAsInt());

        reg.findViewById(R.id.tv_protocol).performClick();
        Intent licence = shadowOf(reg).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), licence.getComponent().getClassName());
        // The licence page opens in WebViewActivity at the portal's Licence address.
        assertEquals("http://127.0.0.1:8765/zsya/jt/Licence/index.html", licence.getStringExtra("FragmentUrl"));
    }

    @Test
    public void refusesWrongOrUsedCodesTakenPhonesAndMissingConsent() throws Exception {
        String taken = Accounts.newPhone();
        Accounts.signUp(taken, "secret1");
        WrapperActivity reg = openRegister();
        ((EditText) reg.findViewById(R.id.et_phone)).setText(taken);
        reg.findViewById(R.id.btn_verification_code).performClick();
        String code = StubServers.smsCode(taken);

        // The consent and empty-code refusals show toasts straight away, with no server round trip
        // to wait for.
        fill(reg, taken, code, "secret1", false);
        assertEquals("请阅读注册协议", StubServers.toast());
        fill(reg, taken, "", "secret1", true);
        assertEquals("验证码不能为空", StubServers.toast());
        // Picks a wrong code that always differs from the real one: "000000", or "000001" when the
        // real code happens to be "000000".
        fill(reg, taken, code.equals("000000") ? "000001" : "000000", "secret1", true);
        StubServers.idleUntil(() -> "短信验证码验证失败".equals(Accounts.dialog()));
        fill(reg, taken, code, "secret1", true);
        StubServers.idleUntil(() -> "此手机号已被注册".equals(Accounts.dialog()));
        // Sending the same real code a second time fails verification, so a code is spent by one
        // check even when registration is refused for a taken phone.
        fill(reg, taken, code, "secret1", true);
        StubServers.idleUntil(() -> "短信验证码验证失败".equals(Accounts.dialog()));
        assertFalse(reg.isFinishing());
    }
}
