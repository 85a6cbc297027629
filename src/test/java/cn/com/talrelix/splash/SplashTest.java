package cn.com.talrelix.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import cn.com.talrelix.StubServers;
import cn.com.talrelix.main.MainActivity;

import com.calbedor.library.data.BaseRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** With the portal unreachable there is no ad: the splash still opens the main screen after its short wait. */
    @Test
    public void unreachablePortalStillOpensMain() throws Exception {
        BaseRepository.setPortal("http://127.0.0.1:9");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // coming back to the splash asks for the ad again, and still only one main screen opens
        controller.pause().resume();
        StubServers.idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
