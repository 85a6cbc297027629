/*
 * Drives the home screen's side menu against the portal stub. Each test builds the screen that a
 * menu entry (or the form itself) starts, fills its fields and clicks its button. It then polls
 * with StubServers.animateUntil until the expected toast, finish, list text or notification
 * appears. State lives outside the tests: the user_info shared preferences hold the login result,
 * ShadowToast holds the last toast, and the stub's request log in the temp directory records what
 * the app sent. open() runs before each test because tap() clicks entries of the menu that open()
 * opens.
 */
package cn.com.talrelix.oldest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;

import cn.com.talrelix.R;
import cn.com.talrelix.base.HomeActivity;
import cn.com.talrelix.other.AppShow;
import cn.com.talrelix.other.FeedbackActivity;
import cn.com.talrelix.other.LoginActivity;
import cn.com.talrelix.other.RegistActivity;
import cn.com.talrelix.other.UserCenterActivity;
import cn.com.talrelix.other.UserMessage;
import cn.com.talrelix.other.WebviewActivity;
import cn.com.talrelix.StubServers;

import com.dralevia.service.UpdateService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The side menu of the home screen (RightMenuFragment) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    /**
     * Home screen built fresh by open() for each test; tap() clicks its menu entries.
     */
    private HomeActivity home;

    @Before
    public void open() throws Exception {
        // Comes before HomeActivity is built: it starts the portal stub and waits until
        // CommonApplication.URL_COMMON is set.
        Oldest.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the side menu so that entries such as rl_head and tv_user_center can be clicked
        // later.
        home.findViewById(R.id.home_user).performClick();
    }

    /**
     * Returns the next intent from the shadow's queue of started activities, so each call consumes
     * one; if the click started nothing it returns null, and the caller's getComponent throws.
     */
    private Intent tap(int entry) {
        home.findViewById(entry).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Sets the text directly, with no key events; the cast fails if the id is not an EditText.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void loginFillsTheProfileThatTheCenterThenShows() throws Exception {
        // Before any login the nickname slot shows the login prompt; get(0) takes the first text
        // found under that view.
        assertEquals("立刻登录", StubServers.texts(home.findViewById(R.id.tv_nickname)).get(0));
        Intent login = tap(R.id.rl_head);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        type(screen, R.id.login_name, "reader");
        type(screen, R.id.login_pwd, "wrong");
        screen.findViewById(R.id.login_button).performClick();
        // The error toast only comes after the portal answers, so the test polls instead of
        // asserting at once.
        StubServers.animateUntil(() -> "用户名或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The empty default means nothing was stored, so a failed login must not write user_id.
        assertEquals("", screen.getSharedPreferences("user_info", 0).getString("user_id", ""));
        type(screen, R.id.login_pwd, "secret");
        screen.findViewById(R.id.login_button).performClick();
        // Success shows as the screen finishing itself, and the test then expects id 7 to be
        // stored for these credentials.
        StubServers.animateUntil(screen::isFinishing);
        assertEquals("7", screen.getSharedPreferences("user_info", 0).getString("user_id", ""));

        Intent center = tap(R.id.tv_user_center);
        assertEquals(UserCenterActivity.class.getName(), center.getComponent().getClassName());
        UserCenterActivity profile = Robolectric.buildActivity(UserCenterActivity.class, center).setup().get();
        // The profile fills in asynchronously, so polling on the name keeps uc_score from being
        // read before it is set.
        StubServers.animateUntil(() -> StubServers.texts(profile.findViewById(R.id.uc_name)).contains("雨城读者"));
        assertEquals("积分: 120", StubServers.texts(profile.findViewById(R.id.uc_score)).get(0));
    }

    /** Registration checks the form (a nickname in mail form, a mail), registers a new name once only, and it can then log in. */
    @Test
    public void registrationChecksTheFormThenRegistersAUserWhoCanLogIn() throws Exception {
        // The two form checks below need no portal answer, so their toasts are asserted right
        // after the click, without polling.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.FeedbackUserNameEdit, "reader");
        type(regist, R.id.FeedbackMailEdit, "reader@example.com");
        regist.findViewById(R.id.FeedbackButton).performClick();
        assertEquals("昵称必须为邮箱格式！", ShadowToast.getTextOfLatestToast());
        // The timestamp makes the name new on every run, so the first registration is not refused
        // as a duplicate of an earlier run; the password is derived from it too.
        String name = "reader" + System.currentTimeMillis() + "@example.com";
        type(regist, R.id.FeedbackUserNameEdit, name);
        type(regist, R.id.FeedbackMailEdit, "not-a-mail");
        regist.findViewById(R.id.FeedbackButton).performClick();
        assertEquals("请填写邮箱或者邮箱格式不正确！", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.FeedbackMailEdit, "reader@example.com");
        type(regist, R.id.FeedbackPwdEdit, "pw" + name);
        regist.findViewById(R.id.FeedbackButton).performClick();
        StubServers.animateUntil(regist::isFinishing);
        assertEquals("恭喜您，注册成功！", ShadowToast.getTextOfLatestToast());
        // A second form with the same name must be refused and must stay open.
        RegistActivity twice = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(twice, R.id.FeedbackUserNameEdit, name);
        type(twice, R.id.FeedbackMailEdit, "reader@example.com");
        type(twice, R.id.FeedbackPwdEdit, "secret");
        twice.findViewById(R.id.FeedbackButton).performClick();
        StubServers.animateUntil(() -> "该用户名已被注册！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(twice.isFinishing());

        // tap() still works here because the registration screens leave the side menu that open()
        // opened untouched.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tap(R.id.rl_head)).setup().get();
        type(login, R.id.login_name, name);
        type(login, R.id.login_pwd, "pw" + name);
        login.findViewById(R.id.login_button).performClick();
        StubServers.animateUntil(login::isFinishing);
        // After a successful login, display_name is expected to hold the registered name itself.
        assertEquals(name, login.getSharedPreferences("user_info", 0).getString("display_name", ""));
        // the password goes in the form body, so the portal's request log (as a proxy's) holds none
        String requests = new String(Files.readAllBytes(Paths.get(System.getProperty("java.io.tmpdir"), "stub-8765.log")), "UTF-8");
        assertTrue(requests.contains("POST /api/login.ashx"));
        // user_pass is searched in the whole log, so this also fails if the field name shows up in
        // any logged line, such as a query string.
        assertFalse(requests.contains("user_pass"));
    }

    /** A newer version on the portal is offered; accepting downloads it through UpdateService, which says so when the download fails. */
    @Test
    public void updateCheckOffersAndDownloadsTheNewVersion() throws Exception {
        // The offer dialog only appears after the portal answers the check, so the test waits for
        // any dialog.
        home.findViewById(R.id.tv_update).performClick();
        StubServers.animateUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The second text in the dialog's view tree carries version, notes and question as one
        // string with newlines.
        assertEquals("发现新版本:1.9.2\n更新内容:\n修复已知问题\n是否更新?", StubServers.texts(offer.getWindow().getDecorView()).get(1));
        offer.findViewById(R.id.ok).performClick();
        // Accepting starts UpdateService with the apk URL in the path extra; the download itself
        // is driven below.
        Intent start = shadowOf(home).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/old/App_Android.apk", start.getStringExtra("path"));

        // The external storage state is set to mounted first. The service is then created and
        // started by hand, because Robolectric only records started services and does not run
        // them.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        File apk = new File(Environment.getExternalStorageDirectory(), "app_down_file/App_Android.apk");
        // Completion is judged by the file reaching the 64 bytes the test expects, since the
        // download runs asynchronously.
        StubServers.animateUntil(() -> apk.length() == 64);
        // Notification 101 must carry the install intent, whose data is a content URI under the
        // cn.com.talrelix.file.path.share authority, not a file path.
        Notification done = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("content://cn.com.talrelix.file.path.share", install.getData().getScheme() + "://" + install.getData().getAuthority());

        // The same start intent with the path pointed at an apk name the stub is not expected to
        // serve; startId 2 keeps it apart from the first run, and the failure must surface as a
        // toast.
        Intent missing = new Intent(start).putExtra("path", start.getStringExtra("path").replace("App_Android", "missing"));
        Robolectric.buildService(UpdateService.class, missing).create().startCommand(0, 2);
        StubServers.animateUntil(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void menuEntriesOpenMessagesAppsFeedbackAndAboutUs() throws Exception {
        // Each entry's intent comes from tap(), is built into its activity, and the test then
        // waits for the content that the stub serves.
        UserMessage messages = Robolectric.buildActivity(UserMessage.class, tap(R.id.tv_push)).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(messages.findViewById(R.id.list)).contains("客户端新版本上线通知"));

        AppShow apps = Robolectric.buildActivity(AppShow.class, tap(R.id.tv_app_download)).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(apps.findViewById(R.id.list)).contains("雨城天气"));

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, tap(R.id.tv_feedback)).setup().get();
        type(feedback, R.id.fb_content, "希望增加夜间模式");
        feedback.findViewById(R.id.fb_submit).performClick();
        StubServers.animateUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());

        WebviewActivity about = Robolectric.buildActivity(WebviewActivity.class, tap(R.id.tv_about_us)).setup().get();
        assertEquals("关于我们", StubServers.texts(about.findViewById(R.id.title_centerText)).get(0));
        // The db parameter stays unencoded in the URL that the WebView was given.
        assertEquals("http://127.0.0.1:8765/api/pub/about.htm?db=雅安",
                shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
