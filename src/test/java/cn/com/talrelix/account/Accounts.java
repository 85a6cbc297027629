package cn.com.talrelix.account;

import static cn.com.talrelix.StubServers.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.point.PointManager;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Users made on the LeanCloud stub, the app started as a user starts it, and what its screens show. */
public final class Accounts {
    private Accounts() {
    }

    public static String newPhone() {
        return "138" + (10000000 + new Random().nextInt(90000000));
    }

    /** A user signed up on the server with a phone and password; returns its objectId. */
    public static String signUp(String phone, String password) {
        return StubServers.leanCloud("POST", "/users", "{\"username\":\"" + phone + "\",\"mobilePhoneNumber\":\"" + phone
                + "\",\"password\":\"" + password + "\"}").get("objectId").getAsString();
    }

    /** The launcher's main screen after privacy consent, with the point rules it loads at start. */
    public static MainActivity startMain() throws Exception {
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServers.idleUntil(() -> PointManager.pointRules != null);
        return main;
    }

    /** The WrapperActivity the given activity has just started, set up with the intent it was started with. */
    public static WrapperActivity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WrapperActivity.class, intent).setup().get();
    }

    /** The login page as the user centre opens it, over the started main screen. */
    public static WrapperActivity openLogin(MainActivity main) {
        LoginFragment.startLogin(main);
        return open(main);
    }

    public static void logIn(String phone, String password) throws Exception {
        LCUser.loginByMobilePhoneNumber(phone, password).subscribe();
        StubServers.idleUntil(() -> LCUser.getCurrentUser() != null);
    }

    /** The Points row of a user on the server, or null. */
    public static JsonObject points(String userId) {
        JsonArray rows = StubServers.leanCloudQuery("Points", "{\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + userId + "\"}}");
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** The texts of the latest dialog (the loading popup) while it shows. */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : String.join("", texts(dialog.getWindow().getDecorView()));
    }
}
