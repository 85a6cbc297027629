/*
 * Robolectric tests of the news tab fragment tagged "0": its channel tabs, the channel editor
 * popup, the channel list saved under SpChannelItems, and retrying after a failed portal load.
 * Helpers reach the fragment, a pager page's view, the tab titles and the editor. The editor opens
 * from rl_subscribe and is waited on until it lists 文旅. Tests that seed SpChannelItems build each
 * entry with channel, using the same keys the app writes, such as isFix and isSubscrible. One test
 * points BaseRepository at an unreachable portal before restoring port 8765.
 */
package cn.com.talrelix.news;

import static cn.com.talrelix.news.Screens.tap;
import static cn.com.talrelix.StubServers.find;
import static cn.com.talrelix.StubServers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.tab.NewsTabFragment;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.data.BaseRepository;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class NewsTabTest {
    private static final String PORTAL = "http://127.0.0.1:8765/zsya/";

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Before
    public void prefs() {
        Screens.clearPrefs();
    }

    static NewsTabFragment tabs(MainActivity main) {
        return (NewsTabFragment) main.getSupportFragmentManager().findFragmentByTag("0");
    }

    static View page(NewsTabFragment tabs, int index) {
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        // The pager adapter's instantiateItem gives the fragment at that position, whose view is
        // then read.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /**
     * Returned as Object; assertEquals compares it with a list by equals, so both the titles and
     * their order must match.
     */
    static Object tabTitles(NewsTabFragment tabs) {
        return texts(tabs.getView().findViewById(R.id.mi));
    }

    static PopupWindow openEditor(NewsTabFragment tabs) throws Exception {
        tabs.getView().findViewById(R.id.rl_subscribe).performClick();
        // The editor is a PopupWindow, not a dialog, so it is found through the application's
        // shadow.
        PopupWindow editor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Waits until the popup shows and lists 文旅, so that taps on its channels find their rows.
        StubServers.idleUntil(() -> editor.isShowing() && texts(editor.getContentView()).contains("文旅"));
        return editor;
    }

    @Test
    public void tappingTabShowsItsChannel() throws Exception {
        NewsTabFragment tabs = tabs(Screens.startMain("市民服务中心延长办理时间"));
        assertEquals(Arrays.asList("要闻", "雨城区", "专题"), tabTitles(tabs));
        tap(tabs.getView().findViewById(R.id.mi), "专题");
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        // 专题 is the third title, at pager index 2. The check waits for both the pager to move and
        // that page's news to show.
        StubServers.idleUntil(() -> pager.getCurrentItem() == 2 && texts(page(tabs, 2)).contains("乡村振兴：产业篇"));
    }

    /** Added channels are stored in the edited order, with the district tab under the district's name, and kept on the next start. */
    @Test
    public void editorAddsChannelToTabsAndSavesIt() throws Exception {
        NewsTabFragment tabs = tabs(Screens.startMain("市民服务中心延长办理时间"));
        PopupWindow editor = openEditor(tabs);
        // Each tapped channel is added after the existing tabs, so tapping 体育 then 文旅 gives the
        // order checked below.
        tap(editor.getContentView(), "体育");
        tap(editor.getContentView(), "文旅");
        tap(editor.getContentView(), "返回");
        StubServers.idleUntil(() -> !editor.isShowing());
        List<String> edited = Arrays.asList("要闻", "雨城区", "专题", "体育", "文旅");
        assertEquals(edited, tabTitles(tabs));
        // The saved JSON records 文旅 with its portal URL, isFix 0 and isSubscrible 1.
        assertTrue(SPUtils.getInstance("cn.com.talrelix").getString("SpChannelItems").contains("\"title\":\"文旅\",\"url\":\"" + PORTAL + "xw/wl/index.json\",\"isFix\":0,\"isSubscrible\":1"));
        // A fresh main screen must read the saved order back from the preference.
        assertEquals(edited, tabTitles(tabs(Screens.startMain("市民服务中心延长办理时间"))));
    }

    /** A channel held and dragged two places back moves there and nowhere else; the tabs take the order shown. */
    @Test
    public void dragMovesChannelToWhereItIsDropped() throws Exception {
        NewsTabFragment tabs = tabs(Screens.startMain("市民服务中心延长办理时间"));
        PopupWindow editor = openEditor(tabs);
        tap(editor.getContentView(), "文旅");
        tap(editor.getContentView(), "体育");
        // Child 2 of the editor's content is taken as the subscribed list. After tapping 文旅 then
        // 体育, it holds 要闻, 雨城区, 专题, 文旅, 体育, with 体育 at index 4.
        RecyclerView mine = (RecyclerView) ((ViewGroup) editor.getContentView()).getChildAt(2);
        // Row positions are read only once layout has settled, so the getX and getY values used
        // for the touches are final.
        StubServers.idleUntil(() -> find(mine, "体育") != null && !mine.isLayoutRequested());
        View from = find(mine, "体育"), to = find(mine, "专题");
        touch(mine, MotionEvent.ACTION_DOWN, from.getX(), from.getY());
        // Idling a full second after the down event keeps the row held long enough for a long
        // press to start the drag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // held on the row below and let go a quarter past 专题's left edge
        for (int action : new int[] {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            touch(mine, action, to.getX() + to.getWidth() / 4f, to.getY());
        }
        // 体育 moves from index 4 to index 2, in front of 专题. The rows 专题 and 文旅 each shift one
        // place later and nothing else moves.
        List<String> shown = Arrays.asList("要闻", "雨城区", "体育", "专题", "文旅");
        StubServers.animateUntil(() -> texts(mine).equals(shown));
        tap(editor.getContentView(), "返回");
        StubServers.idleUntil(() -> !editor.isShowing());
        assertEquals(shown, tabTitles(tabs));
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event uses the same time as both down time and event time. The main looper is idled
        // after dispatch so the view reacts before the next event.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void zhuantiRowMovesToSubjectChannel() throws Exception {
        NewsTabFragment tabs = tabs(Screens.startMain("市民服务中心延长办理时间"));
        // The 更多 row on the first page switches the pager to the 专题 channel at index 2.
        tap(page(tabs, 0), "更多");
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        StubServers.idleUntil(() -> pager.getCurrentItem() == 2);
    }

    /** The portal sends the channels the user saw last time: the saved choice and order win. */
    @Test
    public void savedChannelsWinOverUnchangedPortalList() throws Exception {
        // Seeded list: 要闻 and 区县 are fixed, 文旅 is subscribed, and 专题 and 体育 are not. The 区县 tab
        // shows as 雨城区, so the tabs are 要闻, 雨城区, 文旅, with 专题 missing.
        SPUtils.getInstance("cn.com.talrelix").put("SpChannelItems", "[" + channel(101, "要闻", "xw/yw", 1, 1, 1) + ","
                + channel(102, "区县", "bwh/qx/ycq", 1, 1, 10) + "," + channel(104, "文旅", "xw/wl", 0, 1, 1) + ","
                + channel(103, "专题", "xw/zt", 0, 0, 3) + "," + channel(105, "体育", "xw/ty", 0, 0, 1) + "]");
        NewsTabFragment tabs = tabs(Screens.startMain("市民服务中心延长办理时间"));
        assertEquals(Arrays.asList("要闻", "雨城区", "文旅"), tabTitles(tabs));
        // With 专题 not among the tabs, 更多 cannot switch to it, and a toast asks the user to add it
        // instead.
        tap(page(tabs, 0), "更多");
        assertEquals(Arrays.asList("请将专题栏目添加到您的订阅列表中"), texts(ShadowToast.getLatestToast().getView()));
    }

    /** A changed portal list is taken as sent, keeping the saved subscription of each known channel. */
    @Test
    public void changedPortalListKeepsSavedSubscriptions() throws Exception {
        // Only 要闻 and 文旅 are saved, so the portal's list is used. 文旅 keeps its saved subscription
        // and comes after the three default tabs.
        SPUtils.getInstance("cn.com.talrelix").put("SpChannelItems", "[" + channel(101, "要闻", "xw/yw", 1, 1, 1) + ","
                + channel(104, "文旅", "xw/wl", 0, 1, 1) + "]");
        NewsTabFragment tabs = tabs(Screens.startMain("市民服务中心延长办理时间"));
        assertEquals(Arrays.asList("要闻", "雨城区", "专题", "文旅"), tabTitles(tabs));
    }

    @Test
    public void unreachablePortalShowsNetworkErrorAndRetryLoads() throws Exception {
        // The first load goes to port 9 and shows the error text. The portal is restored before
        // retry is tapped, so the retry alone loads the news and the tabs.
        BaseRepository.setPortal("http://127.0.0.1:9");
        NewsTabFragment tabs = tabs(Screens.startMain("网络异常，点击重试"));
        BaseRepository.setPortal("http://127.0.0.1:8765");
        tap(tabs.getView(), "网络异常，点击重试");
        StubServers.idleUntil(() -> texts(tabs.getView()).contains("市民服务中心延长办理时间"));
        assertEquals(Arrays.asList("要闻", "雨城区", "专题"), tabTitles(tabs));
    }

    /**
     * Builds one saved channel entry. For example, channel(104, "文旅", "xw/wl", 0, 1, 1) gives url
     * PORTAL + "xw/wl/index.json", isFix 0, isSubscrible 1 and channelType 1.
     */
    private static String channel(int id, String title, String path, int fix, int subscribed, int type) {
        return "{\"channelId\":" + id + ",\"title\":\"" + title + "\",\"url\":\"" + PORTAL + path + "/index.json\",\"isFix\":" + fix
                + ",\"isSubscrible\":" + subscribed + ",\"channelType\":" + type + "}";
    }
}
