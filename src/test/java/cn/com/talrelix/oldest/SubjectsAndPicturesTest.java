/*
 * Checks the topic list screens and the picture set screen against the portal stub, building each
 * one directly with the extras it reads (topic, post_tuji). open() is shared by the three topic
 * screens. It waits for the list to show the second article's title, clicks rows 1 and 2, then
 * builds the detail screen from the second click's intent. The out-of-reach case wraps the
 * screen's start in Oldest.saysOutOfReach and passes once the network-error toast appears.
 */
package cn.com.talrelix.oldest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.talrelix.R;
import cn.com.talrelix.other.NewsDetailActivity;
import cn.com.talrelix.other.NewsSubject;
import cn.com.talrelix.other.NewsSubject1;
import cn.com.talrelix.other.NewsSubject2;
import cn.com.talrelix.other.PicDetailActivity;
import cn.com.talrelix.StubServers;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubjectsAndPicturesTest {
    @Before
    public void servers() throws Exception {
        // Runs before each test so that CommonApplication.URL_COMMON is set before any screen is
        // built.
        Oldest.start();
    }

    /** The topic screens list the topic's articles; the first row (after the pull header) and the next open theirs. */
    @Test
    public void topicListsShowTheirArticlesAndOpenOne() throws Exception {
        // NewsSubject and NewsSubject1 must give the same results for the same topic; the bank
        // topic's two articles are one page with different fragments.
        open(NewsSubject.class, "专题", "http://127.0.0.1:8765/old/p1.html", "雅安至成都新增城际班次", "http://127.0.0.1:8765/old/p2.html");
        open(NewsSubject1.class, "专题", "http://127.0.0.1:8765/old/p1.html", "雅安至成都新增城际班次", "http://127.0.0.1:8765/old/p2.html");
        open(NewsSubject2.class, "银行业服务专题", "http://127.0.0.1:8765/old/n3.html#1", "金融知识进万家（第2期）", "http://127.0.0.1:8765/old/n3.html#2");
    }

    /**
     * first is the URL expected for row 1, second is the title of row 2, and url is row 2's URL;
     * the detail screen must show that title and load that URL.
     */
    private static void open(Class<? extends Activity> screen, String name, String first, String second, String url) throws Exception {
        Activity topic = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("topic", name)).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(topic.findViewById(R.id.lv_subject)).contains(second));
        ListView rows = topic.findViewById(R.id.lv_subject);
        // Position 1 is the first article because position 0 is the pull header.
        rows.performItemClick(null, 1, 1);
        assertEquals(first, shadowOf(topic).getNextStartedActivity().getStringExtra("news_url"));
        // The first click's intent was consumed above, so this reads the second click's intent.
        rows.performItemClick(null, 2, 2);
        Intent detail = shadowOf(topic).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(url, detail.getStringExtra("news_url"));

        // The detail screen is built from the intent itself, so it gets the title and URL through
        // the extras that the list put there.
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        assertEquals(second, StubServers.texts(page.findViewById(R.id.title_centerText)).get(0));
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** With the portal out of reach the bank topic says so instead of failing. */
    @Test
    public void topicOutOfReachSaysSo() throws Exception {
        // The screen is built inside the step, so its request goes out while every connection is
        // routed to the closed port.
        Oldest.saysOutOfReach(() -> Robolectric.buildActivity(NewsSubject2.class, new Intent(RuntimeEnvironment.getApplication(), NewsSubject2.class)
                .putExtra("topic", "银行业服务专题")).setup());
    }

    @Test
    public void pictureSetPagesThroughItsPictures() throws Exception {
        PicDetailActivity pictures = Robolectric.buildActivity(PicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PicDetailActivity.class).putExtra("post_tuji", "12")).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(pictures.findViewById(R.id.vp_photo)).contains("雨城夜景"));
        // Both counters, 1/2 and 2/2, must appear among the pager's texts, meaning the set has two
        // pictures.
        assertTrue(StubServers.texts(pictures.findViewById(R.id.vp_photo)).containsAll(Arrays.asList("1/2", "2/2")));
        ((ViewGroup) pictures.findViewById(R.id.vp_photo).getParent()).getChildAt(2).performClick();
        // The share button is the third child of the pager's parent; it starts a chooser, and the
        // wrapped intent's text must begin with the picture title.
        Intent share = shadowOf(pictures).getNextStartedActivity();
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("雨城夜景"));
    }
}
