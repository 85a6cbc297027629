/*
 * Tests the 便民 tab, which is bottom-bar index 2 under fragment tag "2", against the portal stub
 * alone. The tab's list shows section headers followed by their items. An item opens an internal
 * web page at its portal address, and a pull-to-refresh settles into the empty or network-error
 * status. openTab stores the privacy consent flag and grants permissions before it starts
 * MainActivity, then waits until the list has rows.
 */
package cn.com.talrelix.convenience;

import static cn.com.talrelix.StubServers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.detail.WebViewInternalActivity;
import cn.com.talrelix.main.MainActivity;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.data.BaseRepository;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvenienceTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Test
    public void tabShowsSectionsAndItemOpensItsPage() throws Exception {
        ConvenienceFragment tab = openTab();
        RecyclerView rv = tab.getView().findViewById(R.id.rv);
        // Section headers and their items share one list, in order: a header, then its items.
        assertEquals(List.of("生活服务", "天气预报", "公交查询", "水电缴费", "政务服务", "社保查询"), texts(rv));

        // Child 1 is the first item, "天气预报", not a header.
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(WebViewInternalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("天气预报", next.getStringExtra("WebViewInternalTitle"));
        // The page address is the current portal plus the item's path, so it follows any portal
        // change.
        assertEquals(BaseRepository.getPortal() + "/zsya/zh/tq.html", next.getStringExtra("FragmentUrl"));
    }

    /** A pull-to-refresh ends whatever comes back: an empty list or no portal at all. */
    @Test
    public void refreshEndsOnEmptyListAndOnUnreachablePortal() throws Exception {
        ConvenienceFragment tab = openTab();
        String portal = BaseRepository.getPortal();
        SmartRefreshLayout ptr = tab.getView().findViewById(R.id.ptr);

        // The "/empty" path returns no sections, so the refresh must end in the empty status.
        BaseRepository.setPortal(portal + "/empty");
        ptr.autoRefresh();
        // animateUntil is used because the refresh runs animations; the test waits for both the
        // idle state and the status text.
        StubServers.animateUntil(() -> ptr.getState() == RefreshState.None && texts(tab.getView()).contains("暂无数据，点击重试"));

        // An unreachable portal must also end the refresh, this time with the network-error text,
        // which replaces the empty text.
        BaseRepository.setPortal("http://127.0.0.1:9");
        ptr.autoRefresh();
        StubServers.animateUntil(() -> ptr.getState() == RefreshState.None && texts(tab.getView()).contains("网络异常，点击重试"));
        assertFalse(texts(tab.getView()).contains("暂无数据，点击重试"));
        BaseRepository.setPortal(portal);
    }

    /** Starts the main screen as the app does after privacy consent and taps the 便民 tab. */
    private static ConvenienceFragment openTab() throws Exception {
        // The consent flag is stored in SPUtils preferences under "IsConfirmPrivacy" before the
        // main screen is created.
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServers.idleUntil(() -> ((ViewGroup) main.findViewById(R.id.bnb)).getChildCount() == 5);
        ((ViewGroup) main.findViewById(R.id.bnb)).getChildAt(2).performClick();
        StubServers.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("2") instanceof ConvenienceFragment);
        ConvenienceFragment tab = (ConvenienceFragment) main.getSupportFragmentManager().findFragmentByTag("2");
        // Waits until the list has laid out rows, so that callers can click children straight
        // away.
        StubServers.idleUntil(() -> tab.getView() != null && ((RecyclerView) tab.getView().findViewById(R.id.rv)).getChildCount() > 0);
        assertTrue(tab.isVisible());
        return tab;
    }
}
