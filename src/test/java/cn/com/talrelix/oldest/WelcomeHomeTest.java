/*
 * Follows the older app from its welcome screen into the home screen's tabs and its two column
 * editors, with the portal stub started before each test. The tests poll with animateUntil for
 * texts the stub serves, and read the activities and broadcasts the app started from Robolectric
 * shadows. The editors' saved columns are read back through FinalDb, and a home screen built
 * afterwards must show them.
 */
package cn.com.talrelix.oldest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.GridView;

import cn.com.talrelix.R;
import cn.com.talrelix.other.ExpositionWebView;
import cn.com.talrelix.other.LifeList;
import cn.com.talrelix.other.NewsDetailActivity;

import com.dralevia.topnewgrid.ChannelActivity;
import com.dralevia.topnewgrid.LifeChannelActivity;
import com.org.opensky.weipin.android.bean.LifeOrderBean;
import com.org.opensky.weipin.android.bean.NewsOrderBean;

import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalDb;

import cn.com.talrelix.WelcomeActivity;
import cn.com.talrelix.base.HomeActivity;
import cn.com.talrelix.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeHomeTest {
    @Before
    public void servers() throws Exception {
        // Starts the stub and waits for CommonApplication.URL_COMMON, so the screens below find
        // their portal address.
        Oldest.start();
    }

    @Test
    public void welcomeOpensHomeOnNewsColumnsWithTheirArticles() throws Exception {
        // The welcome screen finishes itself once it is done, which is what the poll below waits
        // for.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        StubServers.animateUntil(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A second welcome start runs in the same test, so the count below checks that the
        // install-shortcut broadcast is not sent again.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        StubServers.animateUntil(again::isFinishing);
        // All broadcasts the application sent are filtered by the shortcut-name extra, so
        // unrelated broadcasts do not count.
        assertEquals("the shortcut is asked for on the first start only", 1, shadowOf(welcome.getApplication()).getBroadcastIntents()
                .stream().filter(i -> i.hasExtra(Intent.EXTRA_SHORTCUT_NAME)).count());
        Intent shortcut = shadowOf(welcome.getApplication()).getBroadcastIntents().stream()
                .filter(i -> i.hasExtra(Intent.EXTRA_SHORTCUT_NAME)).findFirst().get();
        // The shortcut must use the launcher's install action and point back to WelcomeActivity.
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals(WelcomeActivity.class.getName(), ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());

        // Home is built from the welcome's own intent so that any extras it carries are kept.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(home.getWindow().getDecorView()).contains("雨城区开展冬季消防演练"));
        // Printed before the column assertion so that the texts are in the test output if it
        // fails.
        System.out.println("Home shows: " + StubServers.texts(home.getWindow().getDecorView()));
        assertEquals(Arrays.asList("焦点", "人物", "吃货", "耍家", "街拍", "专题"), StubServers.texts(home.findViewById(R.id.column)));
    }

    /** The tabs show their pages: life columns; current affairs, whose list pages on, reloads page 1 when pulled down and opens a row's article; the service grid. */
    @Test
    public void tabsShowLifeColumnsCurrentAffairsAndTheServiceGrid() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_life).performClick();
        StubServers.animateUntil(() -> StubServers.texts(home.findViewById(R.id.home_content)).contains("上里古镇推出冬日美食节"));
        assertEquals(Arrays.asList("美食", "特产", "婚嫁", "亲子", "度假", "休闲"), StubServers.texts(home.findViewById(R.id.column)));

        home.findViewById(R.id.tab_live).performClick();
        StubServers.animateUntil(() -> StubServers.texts(home.findViewById(R.id.home_content)).contains("雅安至成都新增城际班次"));
        android.widget.ListView live = home.findViewById(R.id.news_listview);
        android.widget.HeaderViewListAdapter rows = (android.widget.HeaderViewListAdapter) live.getAdapter();
        // HeaderViewListAdapter wraps the list's own adapter with the header and footer rows; its
        // wrapped count of 20 is the first page.
        assertEquals(20, rows.getWrappedAdapter().getCount());
        // The last position lies past the 20 wrapped rows, and clicking it asks for the next page.
        rows.getView(rows.getCount() - 1, null, live).performClick();
        // Also stops on any toast, so a failed load ends the wait early and the next assertion
        // reports it.
        StubServers.animateUntil(() -> rows.getWrappedAdapter().getCount() == 21 || ShadowToast.getTextOfLatestToast() != null);
        // Position 21 is wrapped row 20, the 21st article, because position 0 is the header.
        assertTrue(StubServers.texts(rows.getView(21, null, live)).contains("时事快讯（第20条）"));
        // A down, a move to y 2000 and an up, all at x 10, make a pull-down; obtain takes down
        // time, event time, action, x, y and meta state.
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 2000}, {MotionEvent.ACTION_UP, 2000}}) {
            live.onTouchEvent(MotionEvent.obtain(0, 0, move[0], 10, move[1], 0));
        }
        // The reload sets a new adapter, so a different instance marks it; a wrapped count back at
        // 20 means that only page 1 is shown.
        StubServers.animateUntil(() -> live.getAdapter() != rows);
        assertEquals(20, ((android.widget.HeaderViewListAdapter) live.getAdapter()).getWrappedAdapter().getCount());
        // Position 1 is the first article, after the header.
        live.performItemClick(null, 1, 1);
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/old/p2.html", article.getStringExtra("news_url"));

        home.findViewById(R.id.tab_service).performClick();
        // The grid only exists once the service tab has built its page, so the test waits for the
        // view itself.
        StubServers.animateUntil(() -> home.findViewById(R.id.gridview) != null);
        GridView grid = home.findViewById(R.id.gridview);
        List<Object> labels = new java.util.ArrayList<>();
        // Each grid item is a map, and its ItemText entry is the label shown.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) labels.add(((java.util.Map<?, ?>) grid.getAdapter().getItem(i)).get("ItemText"));
        assertEquals(Arrays.asList("天气", "影讯", "福彩", "公交线路", "停电信息", "客运信息", "公交站点", "折扣信息",
                "地图", "农行", "商行", "农商行", "邮储银行"), labels);
        // Position 2 is the third label; it must open LifeList with type_name 行业, while position
        // 0, the first label, opens a web view on the weather URL.
        grid.performItemClick(null, 2, 2);
        Intent lottery = shadowOf(home).getNextStartedActivity();
        assertEquals(LifeList.class.getName(), lottery.getComponent().getClassName());
        assertEquals("行业", lottery.getStringExtra("type_name"));
        grid.performItemClick(null, 0, 0);
        Intent weather = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpositionWebView.class.getName(), weather.getComponent().getClassName());
        ExpositionWebView page = Robolectric.buildActivity(ExpositionWebView.class, weather).setup().get();
        assertEquals("天气", StubServers.texts(page.findViewById(R.id.title_centerText)).get(0));
        assertEquals("http://127.0.0.1:8765/new/weather.ashx", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The life tab's column editor saves the life columns the user keeps. */
    @Test
    public void lifeColumnEditorSavesTheLifeColumns() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_life).performClick();
        // Waits until the life tab shows all six of its columns before the editor is opened.
        StubServers.animateUntil(() -> StubServers.texts(home.findViewById(R.id.column)).size() == 6);
        home.findViewById(R.id.add_column).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(LifeChannelActivity.class.getName(), edit.getComponent().getClassName());
        LifeChannelActivity channels = Robolectric.buildActivity(LifeChannelActivity.class, edit).setup().get();
        // Pressing done without any change must still store all six life columns in the order
        // shown.
        channels.findViewById(R.id.channel_done).performClick();
        List<LifeOrderBean> stored = FinalDb.create(channels).findAll(LifeOrderBean.class);
        assertEquals(Arrays.asList("美食", "特产", "婚嫁", "亲子", "度假", "休闲"), Arrays.asList(stored.stream().map(LifeOrderBean::getNewsOrderName).toArray()));
    }

    /** The column editor adds a portal column to the user's columns; the home screen then shows it. */
    @Test
    public void columnEditorAddsAColumnThatHomeThenShows() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the first article so that home has finished loading before its editor is
        // opened.
        StubServers.animateUntil(() -> StubServers.texts(home.findViewById(R.id.home_content)).contains("雨城区开展冬季消防演练"));
        home.findViewById(R.id.add_column).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), edit.getComponent().getClassName());

        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, edit).setup().get();
        GridView others = channels.findViewById(R.id.channel_others);
        // Exactly one portal column is expected beyond the user's; clicking it moves it into the
        // user's columns.
        assertEquals(1, others.getAdapter().getCount());
        others.performItemClick(null, 0, 0);
        channels.findViewById(R.id.channel_done).performClick();
        // Done must return to HomeActivity and store seven columns, with the added one last at
        // index 6.
        assertEquals(HomeActivity.class.getName(), shadowOf(channels).getNextStartedActivity().getComponent().getClassName());
        List<NewsOrderBean> stored = FinalDb.create(channels).findAll(NewsOrderBean.class);
        assertEquals(7, stored.size());
        assertEquals("教育", stored.get(6).getNewsOrderName());

        // A new home screen must show the stored list, with the added column at the end of the
        // bar.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(again.findViewById(R.id.column)).contains("教育"));
        assertEquals(Arrays.asList("焦点", "人物", "美食", "耍家", "街拍", "专题", "教育"), StubServers.texts(again.findViewById(R.id.column)));
    }
}
