package com.calbedor.library.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.main.MainActivity;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.font.FontHelper;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    /** The header takes the portal's theme (search placeholder #EEEEEE); night mode from the user centre darkens the main screen. */
    @Test
    public void headerTakesThePortalThemeAndNightModeDarkensTheMainScreen() throws Exception {
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View root = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        StubServers.idleUntil(() -> search(main) != null && search(main).getCurrentTextColor() == Color.parseColor("#EEEEEE"));
        assertSame(FontHelper.getCurrentTypeface(), search(main).getTypeface());
        assertEquals(Color.parseColor("#FFFFFF"), ((ColorDrawable) root.getBackground()).getColor());

        main.findViewById(R.id.ll_mine).performClick();
        controller.pause().stop();
        ActivityController<WrapperActivity> mine = Robolectric.buildActivity(WrapperActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        mine.get().findViewById(R.id.sc_night).performClick();
        mine.pause().stop().destroy();
        controller.restart().start().resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Color.parseColor("#1A1A1A"), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals("_night", SkinHelper.getSkinViewModel().getSkinValue());
    }

    /** The search box placeholder of the header on the main screen's first tab. */
    private static TextView search(MainActivity main) {
        View tab = main.getSupportFragmentManager().findFragmentByTag("0") == null ? null
                : main.getSupportFragmentManager().findFragmentByTag("0").getView();
        return tab == null ? null : find(tab.findViewById(R.id.rl_search));
    }

    private static TextView find(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
