package cn.com.talrelix.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.talrelix.StubServers;
import cn.com.talrelix.main.MainActivity;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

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

    /** Like StubServers.idleUntil, but also moves the looper's clock on so that animations run. */
    public static void animateUntil(BooleanSupplier condition) throws InterruptedException {
        StubServers.idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static boolean visible(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && visible(view) && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && visible(view)) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
