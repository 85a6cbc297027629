/*
 * Tests the password-reset page against the portal and LeanCloud stub servers, each test starting
 * with no signed-in user. openForgetPwd walks main screen, login page and reset page in order, and
 * fill submits the form. Outcomes are read from toasts, the loading dialog, and direct /login
 * calls to the stub that show which password the server now accepts.
 */
package cn.com.talrelix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.leancloud.LCUser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    @Before
    public void loggedOut() {
        LCUser.logOut();
    }

    private static WrapperActivity openForgetPwd() throws Exception {
        WrapperActivity login = Accounts.openLogin(Accounts.startMain());
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // The reset page is the WrapperActivity the login page just started, so it is built from
        // login's started intent.
        return Accounts.open(login);
    }

    private static void fill(WrapperActivity page, String phone, String code, String password) {
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_verification_code)).setText(code);
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        page.findViewById(R.id.btn_complete).performClick();
    }

    /**
     * Bypasses the app and returns the stub's whole JSON reply as text, whether success or error
     * body.
     */
    private static String login(String phone, String password) throws Exception {
        return StubServers.leanCloud("POST", "/login", "{\"mobilePhoneNumber\":\"" + phone + "\",\"password\":\"" + password + "\"}").toString();
    }

    @Test
    public void smsCodeSignsInAndSetsTheNewPassword() throws Exception {
        String phone = Accounts.newPhone();
        String id = Accounts.signUp(phone, "secret1");
        WrapperActivity page = openForgetPwd();
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        // Requesting the code first makes the stub print it to its log, where smsCode polls for up
        // to 10 s.
        page.findViewById(R.id.btn_verification_code).performClick();
        fill(page, phone, StubServers.smsCode(phone), "newpass1");
        StubServers.idleUntil(page::isFinishing);
        assertEquals("重置成功", StubServers.toast());
        // A successful reset also leaves the app signed in as the same user.
        assertEquals(id, LCUser.getCurrentUser().getObjectId());
        assertTrue(login(phone, "newpass1").contains(id));
        assertTrue(login(phone, "secret1").contains("210"));
    }

    @Test
    public void unknownPhoneGetsNoCodeAndAWrongCodeChangesNothing() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "secret1");
        WrapperActivity page = openForgetPwd();
        ((EditText) page.findViewById(R.id.et_phone)).setText(Accounts.newPhone());
        page.findViewById(R.id.btn_verification_code).performClick();
        StubServers.idleUntil(() -> "验证码发送失败".equals(StubServers.toast()));
        // After the failed send the code button must be usable again.
        assertTrue(page.findViewById(R.id.btn_verification_code).isEnabled());

        fill(page, phone, "123456", "");
        // The empty password is rejected before any server call, so the toast is checked without
        // waiting.
        assertEquals("密码不能为空", StubServers.toast());
        // A code the test never received must fail the reset and leave the old password working.
        fill(page, phone, "123456", "newpass1");
        StubServers.idleUntil(() -> "重置密码失败".equals(Accounts.dialog()));
        assertTrue(login(phone, "secret1").contains("sessionToken"));
    }
}
