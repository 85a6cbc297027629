package cn.com.talrelix.news;

import static cn.com.talrelix.StubServers.find;
import static cn.com.talrelix.StubServers.texts;

import android.view.View;

import cn.com.talrelix.StubServers;
import cn.com.talrelix.main.MainActivity;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.Robolectric;

/** Starts the app's main screen as the user reaches it and reads what views show. */
public final class Screens {
    private Screens() {
    }

    /** Empties the preferences that utilcode's SPUtils keeps in memory from one test to the next. */
    public static void clearPrefs() {
        SPUtils.getInstance("cn.com.talrelix").clear(true);
        SPUtils.getInstance().clear(true);
    }

    /** Main screen after privacy consent, once its news tab shows the given text. */
    public static MainActivity startMain(String shown) throws Exception {
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServers.idleUntil(() -> texts(main.getWindow().getDecorView()).contains(shown));
        return main;
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
