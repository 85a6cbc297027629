package cn.com.talrelix.news;

import static cn.com.talrelix.news.Screens.tap;
import static cn.com.talrelix.StubServers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.detail.GalleryActivity;
import cn.com.talrelix.detail.WebViewActivity;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.list.NewsListFragment;
import cn.com.talrelix.news.subject.NewsSubjectActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class NewsListTest {
    /**
     * Base of the page URLs the portal serves. The started intents' FragmentUrl extras are
     * compared against paths under it.
     */
    private static final String PORTAL = "http://127.0.0.1:8765/zsya/";

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Before
    public void prefs() {
        Screens.clearPrefs();
    }

    static NewsListFragment firstList(MainActivity main) {
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.viewPager);
        // Position 0 of the news tab's pager is the first channel, whose fragment is a
        // NewsListFragment.
        return (NewsListFragment) pager.getAdapter().instantiateItem(pager, 0);
    }

    @Test
    public void firstPageShowsEveryRowType() throws Exception {
        List<String> shown = texts(firstList(Screens.startMain("市民服务中心延长办理时间")).getView());
        for (String title : Arrays.asList("本周天气：多云转小雨", "更多", "市民服务中心延长办理时间", "茶园春管技术培训开班",
                "图说：秋日山村", "专题：乡村振兴在行动", "公众号：雅安发布", "视频：熊猫基地一日游")) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
        // Either of the two titles satisfies this check; it does not require both.
        assertTrue(shown.contains("城区新建三座口袋公园") || shown.contains("雅雨大道夜间施工通告"));
        // The second page's title must be absent before any load-more, so the first load shows
        // only the first page.
        assertFalse(shown.contains("第二页：公交线路调整"));
    }

    @Test
    public void loadMoreAppendsNextPageAndRefreshStartsOver() throws Exception {
        NewsListFragment list = firstList(Screens.startMain("市民服务中心延长办理时间"));
        SmartRefreshLayout ptr = list.getView().findViewById(R.id.ptr);
        // The first load-more appends the second page, with page index 1. The second load-more
        // must end back in the None state with the index still 1.
        ptr.autoLoadMore();
        StubServers.animateUntil(() -> texts(list.getView()).contains("第二页：公交线路调整"));
        assertEquals(1, list.getCurrentPageIndex());
        ptr.autoLoadMore();
        StubServers.animateUntil(() -> ptr.getState() == RefreshState.None);
        assertEquals(1, list.getCurrentPageIndex());
        ptr.autoRefresh();
        // Refresh starts over: the appended second-page row disappears and the first headline is
        // shown again.
        StubServers.animateUntil(() -> !texts(list.getView()).contains("第二页：公交线路调整"));
        assertTrue(texts(list.getView()).contains("市民服务中心延长办理时间"));
    }

    @Test
    public void itemClicksOpenTheScreenOfTheirClickType() throws Exception {
        MainActivity main = Screens.startMain("市民服务中心延长办理时间");
        View list = firstList(main).getView();
        tap(list, "市民服务中心延长办理时间");
        // An article row opens WebViewActivity on its page URL with the interact bar on. The
        // default of false for NeedInteractBar makes a missing extra fail the check.
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(PORTAL + "xw/yw/1005.html", article.getStringExtra("FragmentUrl"));
        assertTrue(article.getBooleanExtra("NeedInteractBar", false));
        tap(list, "专题：乡村振兴在行动");
        assertEquals(NewsSubjectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(list, "图说：秋日山村");
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(gallery.getStringExtra("GalleryList").contains("山村"));
        // The video row opens a web view with launch mode 2 and no interact bar. Here the defaults
        // of -1 and true make a missing extra fail.
        tap(list, "视频：熊猫基地一日游");
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(2, link.getIntExtra("WebViewLaunchMode", -1));
        assertFalse(link.getBooleanExtra("NeedInteractBar", true));
        // The weather row also opens an article, page 1004 under PORTAL.
        tap(list, "本周天气：多云转小雨");
        assertEquals(PORTAL + "xw/yw/1004.html", shadowOf(main).getNextStartedActivity().getStringExtra("FragmentUrl"));
    }
}
