/*
 * Robolectric tests drive the oldest version's life and bank lists, and the topic screen they
 * open, against the stubs that Oldest.start brings up before each test. Each list shows portal
 * rows in a ListView with one extra position before the rows and a next-page row after them, so
 * the adapter count is the number of rows plus two. Tests tap rows by position. They check the
 * started intent, the latest toast, the adapter count, or the private pageIndex read by
 * reflection.
 */
package cn.com.talrelix.oldest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.talrelix.R;
import cn.com.talrelix.other.LifeList;
import cn.com.talrelix.other.LifeList1;
import cn.com.talrelix.other.LifeList2;
import cn.com.talrelix.other.LifeList3;
import cn.com.talrelix.other.LifeList4;
import cn.com.talrelix.other.NewsDetailActivity;
import cn.com.talrelix.other.NewsSubject2;
import cn.com.talrelix.StubServers;

import com.org.opensky.weipin.android.bean.NewsBean;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifeListsTest {
    /**
     * Oldest.start runs before every test here, not once per class.
     */
    @Before
    public void servers() throws Exception {
        Oldest.start();
    }

    /** Each life list opens under its type's title with the rows of its own category; a row opens its article, a bank's topic row its topic; the next-page row of its one page says all are loaded. */
    @Test
    public void lifeListsShowTheirRowsAndOpenAnArticle() throws Exception {
        // Each entry holds the activity class, the type_name extra (also the expected title), the
        // first row's title, and the stem of its article page. Bank lists with a topic row add a
        // fifth entry, the topic that position 2 opens. The expected count is l.length - 1: 3 (one
        // row) for four entries, and 4 (two rows) for five.
        Object[][] lists = {
                {LifeList.class, "停电信息", "停电检修通知", "n2"},
                {LifeList1.class, "商行", "商业银行推出冬季理财", "y1"},
                {LifeList2.class, "农行", "农行网点营业时间调整", "n1"},
                {LifeList3.class, "农商行", "农商行助农取款点上线", "y2", "农商行惠农专题"},
                {LifeList4.class, "邮储银行", "邮储银行开通养老金代发", "y3", "邮储银行养老金专题"}};
        for (Object[] l : lists) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) l[0];
            Activity list = Robolectric.buildActivity(screen,
                    new Intent().setClass(RuntimeEnvironment.getApplication(), screen)
                            .putExtra("type_name", (String) l[1])).setup().get();
            ListView rows = list.findViewById(R.id.lv_my_comments);
            // The adapter is set only after the portal answers, so the null check comes before the
            // count.
            StubServers.animateUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == l.length - 1);
            assertEquals(l[1], StubServers.texts(list.findViewById(R.id.title_centerText)).get(0));
            // Position 1 is the first data row. No view is passed, only the position and id.
            rows.performItemClick(null, 1, 1);
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail url is the portal's old path plus the row's stem, for example old/n2.html
            // for n2.
            assertEquals("http://127.0.0.1:8765/old/" + l[3] + ".html", detail.getStringExtra("news_url"));
            assertEquals(l[2], detail.getStringExtra("news_title"));
            if (l.length > 4) {
                rows.performItemClick(null, 2, 2);
                assertEquals(l[4], shadowOf(list).getNextStartedActivity().getStringExtra("topic"));
            }
            // Toasts are reset so the awaited message must come from this list's own next-page
            // tap, not from the previous list in the loop.
            ShadowToast.reset();
            // The last adapter position is the next-page row. Each of these lists has one page, so
            // the tap must report that all rows are loaded.
            rows.performItemClick(null, rows.getAdapter().getCount() - 1, 0);
            StubServers.animateUntil(() -> "亲，全部加载完毕了哟~！".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** The row after the last asks for the next page: page 2's row is added to the 20 of page 1; a tap while the portal is out of reach says so and adds nothing; page 3 has none, which the list says, asking for page 3 again. */
    @Test
    public void nextPageRowAddsTheSecondPageThenSaysAllAreLoaded() throws Exception {
        LifeList list = Robolectric.buildActivity(LifeList.class, new Intent(RuntimeEnvironment.getApplication(), LifeList.class)
                .putExtra("type_name", "供水信息")).setup().get();
        ListView rows = list.findViewById(R.id.lv_my_comments);
        // 22 is the 20 rows of page 1 plus the two extra positions.
        StubServers.animateUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 22);
        // Position 21 is the next-page row. Page 2 adds one row, making the count 23.
        rows.performItemClick(null, 21, 21);
        StubServers.animateUntil(() -> rows.getAdapter().getCount() == 23);
        // The next-page row is now at 22. With the portal out of reach, the tap must report that
        // and leave the count at 23.
        Oldest.saysOutOfReach(() -> rows.performItemClick(null, 22, 22));
        assertEquals(23, rows.getAdapter().getCount());
        // The same tap with the portal back asks for page 3, which returns no rows.
        rows.performItemClick(null, 22, 22);
        StubServers.animateUntil(() -> "亲，全部加载完毕了哟~！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(23, rows.getAdapter().getCount());
        Field page = LifeList.class.getDeclaredField("pageIndex");
        page.setAccessible(true);
        // pageIndex must end at 3, the page that came back empty.
        assertEquals(3, page.getInt(list));
    }

    /** Pulling the list down reloads its first page in place of the rows shown. */
    @Test
    public void pullDownReloadsTheFirstPage() throws Exception {
        LifeList list = Robolectric.buildActivity(LifeList.class, new Intent(RuntimeEnvironment.getApplication(), LifeList.class)
                .putExtra("type_name", "供水信息")).setup().get();
        ListView rows = list.findViewById(R.id.lv_my_comments);
        StubServers.animateUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 22);
        ListAdapter shown = rows.getAdapter();
        // The drag is simulated as a down at y 0 and a move and up at y 2000, all at x 10, a long
        // pull on the list.
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 2000}, {MotionEvent.ACTION_UP, 2000}}) {
            rows.onTouchEvent(MotionEvent.obtain(0, 0, move[0], 10, move[1], 0));
        }
        // The check accepts either a new adapter or a change in the old one's count, so it passes
        // whichever way the reload is applied.
        StubServers.animateUntil(() -> rows.getAdapter() != shown || shown.getCount() != 22);
        assertEquals(22, rows.getAdapter().getCount());
        // Position 1 again holds the first row of page 1.
        assertEquals("停水通知1", ((NewsBean) rows.getAdapter().getItem(1)).getTitle());
    }

    /** In the industry list a row with a category opens its topic, which pages through its articles until none are left. */
    @Test
    public void industryRowOpensItsTopicWhichPagesThroughItsArticles() throws Exception {
        LifeList list = Robolectric.buildActivity(LifeList.class, new Intent(RuntimeEnvironment.getApplication(), LifeList.class)
                .putExtra("type_name", "行业")).setup().get();
        ListView rows = list.findViewById(R.id.lv_my_comments);
        // 5 is the three rows of the industry list plus the two extra positions.
        StubServers.animateUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        // Position 3 is the third row, the one with a category, so it opens NewsSubject2 and not
        // an article.
        rows.performItemClick(null, 3, 3);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsSubject2.class.getName(), open.getComponent().getClassName());
        assertEquals("银行业服务专题", open.getStringExtra("topic"));

        NewsSubject2 topic = Robolectric.buildActivity(NewsSubject2.class, open).setup().get();
        ListView articles = topic.findViewById(R.id.lv_subject);
        // wrapped() unwraps the HeaderViewListAdapter so that counts exclude the header and footer
        // views. Page 1 gives 20 articles.
        StubServers.animateUntil(() -> articles.getAdapter() != null && wrapped(articles).getCount() == 20);
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) articles.getAdapter();
        // The last position of the wrapping adapter is the footer. getView builds it, and clicking
        // it must load the next page, adding 3 articles.
        adapter.getView(adapter.getCount() - 1, null, articles).performClick();
        StubServers.animateUntil(() -> wrapped(articles).getCount() == 23);
        assertEquals("金融知识进万家（第1期）", ((NewsBean) wrapped(articles).getItem(0)).getTitle());
        // Index 20 is the 21st article, the first from page 2, so the pages are appended in order.
        assertEquals("金融知识进万家（第21期）", ((NewsBean) wrapped(articles).getItem(20)).getTitle());
        // The footer tap now asks for a page with no articles. The toast is awaited and the count
        // must stay 23.
        adapter.getView(adapter.getCount() - 1, null, articles).performClick();
        StubServers.animateUntil(() -> "亲，新闻全部加载完毕~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(23, wrapped(articles).getCount());
    }

    /**
     * This cast needs the list's adapter to be a HeaderViewListAdapter, which ListView uses when
     * header or footer views are present.
     */
    private static ListAdapter wrapped(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
