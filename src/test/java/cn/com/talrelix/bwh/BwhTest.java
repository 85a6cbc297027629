/*
 * Tests the 北纬号 tab: its grid of accounts with subscribe buttons, the recommended news list that
 * follows the user's subscriptions, the account detail page, and the status view shown for an
 * unreachable or empty portal. The helpers chain together: logInNewUser signs up and logs in a
 * fresh phone, openTab taps the bottom-bar item at index 1 and waits for fragment tag "1", and
 * firstChannel picks the channel page that shows "雨城发布". Subscriptions are checked by querying the
 * Subscription class in the LeanCloud stub by user pointer. The test that repoints the portal
 * through BaseRepository sets it back at its end.
 */
package cn.com.talrelix.bwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.account.Accounts;
import cn.com.talrelix.bwh.detail.BwhDetailActivity;
import cn.com.talrelix.bwh.list.BwhListFragment;
import cn.com.talrelix.bwh.tab.BwhTabFragment;
import cn.com.talrelix.main.MainActivity;
import cn.leancloud.LCUser;

import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.widget.statusview.GloadingStatusView;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BwhTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    @Before
    public void loggedOut() {
        LCUser.logOut();
    }

    @Test
    public void subscribingAnAccountBringsItsNewsIntoTheRecommended() throws Exception {
        String userId = logInNewUser();
        BwhListFragment list = firstChannel(openTab(Accounts.startMain()));
        RecyclerView grid = list.getView().findViewById(R.id.rv_bwh);
        // The grid shows each account name followed by its button label, and a new user is
        // subscribed to none of them.
        assertEquals(List.of("雨城发布", "+ 订阅", "名山发布", "+ 订阅"), StubServers.texts(grid));

        // Subscribing to the first account brings its news into the recommended list. The row
        // check below shows this account is channel "401", and the second account's news stays
        // out.
        grid.getChildAt(0).findViewById(R.id.tv_subscribe).performClick();
        StubServers.idleUntil(() -> StubServers.texts(list.getView().findViewById(R.id.rv_recommend)).contains("雨城发布：冬季供暖启动"));
        JsonArray rows = subscriptions(userId);
        assertEquals(1, rows.size());
        assertEquals("401", rows.get(0).getAsJsonObject().get("channelId").getAsString());
        assertFalse(StubServers.texts(list.getView()).contains("名山发布：茶园冬管培训"));
        assertEquals(List.of("雨城发布", "已订阅", "名山发布", "+ 订阅"), StubServers.texts(grid));
    }

    @Test
    public void accountPageShowsItsNewsAndUnsubscribes() throws Exception {
        String userId = logInNewUser();
        MainActivity main = Accounts.startMain();
        BwhListFragment list = firstChannel(openTab(main));
        RecyclerView grid = list.getView().findViewById(R.id.rv_bwh);
        grid.getChildAt(0).findViewById(R.id.tv_subscribe).performClick();
        // Waits until the grid shows the subscription, so that the detail page opens for an
        // account the user follows.
        StubServers.idleUntil(() -> StubServers.texts(grid).contains("已订阅"));

        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BwhDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the detail page from the intent that the grid tap started on the main screen.
        BwhDetailActivity detail = Robolectric.buildActivity(BwhDetailActivity.class, intent).setup().get();
        StubServers.idleUntil(() -> StubServers.texts(detail.findViewById(R.id.fl_bwh)).contains("雨城发布：道路施工通告"));
        assertTrue(StubServers.texts(detail.findViewById(R.id.fl_bwh)).contains("雨城发布：冬季供暖启动"));

        // Unsubscribing on the detail page brings back its subscribe button and deletes the user's
        // Subscription row.
        detail.findViewById(R.id.tv_subscribed).performClick();
        StubServers.idleUntil(() -> detail.findViewById(R.id.tv_subscribe).getVisibility() == View.VISIBLE);
        assertEquals(0, subscriptions(userId).size());
    }

    /** Unsubscribing or subscribing after a pull-up loads the recommended list afresh from its first page. */
    @Test
    public void subscriptionChangeAfterALoadMoreReloadsTheFirstPage() throws Exception {
        String userId = logInNewUser();
        for (String channel : new String[]{"401", "402"}) {
            // Creates both subscriptions directly in LeanCloud before the tab opens, so the first
            // load already recommends news from both accounts: two items on the first page.
            StubServers.leanCloud("POST", "/classes/Subscription", "{\"channelId\":\"" + channel
                    + "\",\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + userId + "\"}}");
        }
        BwhListFragment list = firstChannel(openTab(Accounts.startMain()));
        RecyclerView grid = list.getView().findViewById(R.id.rv_bwh), recommend = list.getView().findViewById(R.id.rv_recommend);
        SmartRefreshLayout ptr = list.getView().findViewById(R.id.ptr);
        StubServers.idleUntil(() -> recommend.getAdapter().getItemCount() == 2 && StubServers.texts(grid).contains("已订阅"));
        // A pull-up appends a further page, which takes the list from 2 to 3 items.
        ptr.autoLoadMore();
        StubServers.animateUntil(() -> recommend.getAdapter().getItemCount() == 3);
        // Unsubscribing from the second account replaces the list with a fresh first page of 1
        // item, rather than trimming the 3 items already loaded.
        grid.getChildAt(1).findViewById(R.id.tv_subscribed).performClick();
        StubServers.idleUntil(() -> recommend.getAdapter().getItemCount() != 3);
        assertEquals(1, recommend.getAdapter().getItemCount());

        // Waits for the refresh layout to return to idle, so that the next pull-up starts its own
        // load.
        StubServers.animateUntil(() -> ptr.getState() == RefreshState.None);
        ptr.autoLoadMore();
        StubServers.animateUntil(() -> recommend.getAdapter().getItemCount() == 2);
        // Subscribing again reloads the first page, so the count goes back to 2 and the second
        // account's news is listed.
        grid.getChildAt(1).findViewById(R.id.tv_subscribe).performClick();
        StubServers.idleUntil(() -> StubServers.texts(recommend).contains("名山发布：茶园冬管培训"));
        assertEquals(2, recommend.getAdapter().getItemCount());
    }

    /** The tab's channel list: none from an unreachable portal, then a retry once it is back; none in an empty list. */
    @Test
    public void unreachablePortalThenRetryAndEmptyListShowTheirStatus() throws Exception {
        MainActivity main = Accounts.startMain();
        String portal = BaseRepository.getPortal();
        // Points the portal at a local address where the tab's request cannot succeed, so the tab
        // shows its network-error status.
        BaseRepository.setPortal("http://127.0.0.1:9");
        BwhTabFragment tab = openTab(main);
        StubServers.idleUntil(() -> StubServers.texts(tab.getView()).contains("网络异常，点击重试"));

        BaseRepository.setPortal(portal);
        // With the portal restored, tapping the status view retries the load; the accounts then
        // show and the status view hides.
        statusView(tab.getView()).performClick();
        StubServers.idleUntil(() -> StubServers.texts(tab.getView()).contains("雨城发布"));
        assertFalse(StubServers.texts(tab.getView()).contains("网络异常，点击重试"));
        assertFalse(statusView(tab.getView()).isShown());

        // The "/empty" path serves an empty channel list, and a second main screen is started so
        // that its tab loads again from that address.
        BaseRepository.setPortal(portal + "/empty");
        MainActivity second = Accounts.startMain();
        BwhTabFragment empty = openTab(second);
        StubServers.idleUntil(() -> StubServers.texts(empty.getView()).contains("暂无数据，点击重试"));
        BaseRepository.setPortal(portal);
    }

    private static String logInNewUser() throws Exception {
        String phone = Accounts.newPhone();
        String id = Accounts.signUp(phone, "secret1");
        Accounts.logIn(phone, "secret1");
        return id;
    }

    private static JsonArray subscriptions(String userId) throws Exception {
        return StubServers.leanCloudQuery("Subscription",
                "{\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + userId + "\"}}");
    }

    /** Taps the 北纬号 item of the bottom bar. */
    private static BwhTabFragment openTab(MainActivity main) throws Exception {
        // Waits for all five bottom-bar items. Index 1 is this tab, and the fragment tag "1"
        // matches that index.
        StubServers.idleUntil(() -> ((ViewGroup) main.findViewById(R.id.bnb)).getChildCount() == 5);
        ((ViewGroup) main.findViewById(R.id.bnb)).getChildAt(1).performClick();
        // Waits for the view as well as the fragment, because callers read getView straight away.
        StubServers.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("1") instanceof BwhTabFragment
                && main.getSupportFragmentManager().findFragmentByTag("1").getView() != null);
        return (BwhTabFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }

    /** The page of the first channel tab, 政务, once its accounts show. */
    private static BwhListFragment firstChannel(BwhTabFragment tab) throws Exception {
        // Waits until the channel tabs and the first account are all shown before choosing a page.
        StubServers.idleUntil(() -> StubServers.texts(tab.getView()).containsAll(List.of("政务", "媒体", "雨城发布")));
        // The tab holds one child page per channel, so the page showing "雨城发布" is picked; get
        // throws if no page matches.
        return (BwhListFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BwhListFragment && StubServers.texts(f.getView()).contains("雨城发布"))
                .findFirst().get();
    }

    /** The status view (loading, error or empty) that wraps the tab's content. */
    private static View statusView(View root) {
        // A depth-first search that returns the first GloadingStatusView under the root, or null
        // if there is none.
        if (root instanceof GloadingStatusView) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = statusView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
