/*
 * Robolectric tests drive the news screens against a stub portal that is started once for the
 * class: subject pages, the article page with its WebView and JavaScript bridge, the picture
 * gallery, and the channel fragments that TRSViewFactory builds. A screen is made in one of two
 * ways. subject() builds a SubjectActivity from a NewsItem parsed from JSON, and host() adds a
 * factory-made fragment to a bare BaseActivity. Each test waits for portal text to appear in the
 * views, then taps a row, banner or cell. It checks the Intent that was started, which it reads
 * from the activity's shadow.
 */
package cn.com.talrelix.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.activity.BaseActivity;
import cn.com.talrelix.activity.NewsDetailsActivity;
import cn.com.talrelix.activity.PictureActivity;
import cn.com.talrelix.activity.SubjectActivity;
import cn.com.talrelix.activity.WebViewActivity;
import cn.com.talrelix.entity.NewsItem;
import cn.com.talrelix.fragment.NewsListFragment;
import cn.com.talrelix.fragment.OverAllFragment;
import cn.com.talrelix.fragment.TabNewsFragment;

import com.calbedor.application.TRSViewFactory;
import com.calbedor.types.TRSChannel;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric runs activities, WebView and popups on the JVM, and its shadows record started
 * intents, loaded urls and popups for the assertions.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    /**
     * Every url the tests load is built on Older.PORTAL, so the stub must be up before any screen
     * asks for data.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and first load
     * have begun when this returns. The Intent names SubjectActivity explicitly, and the item
     * extra carries the NewsItem built from the given JSON.
     */
    private static SubjectActivity subject(String item) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class).putExtra("item", Older.item(item));
        return Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
    }

    /** A subject of type 6 shows the portal's list under its title, once also after the screen is recreated; a row opens the article. */
    @Test
    public void subjectListShowsRowsAndOpensArticle() throws Exception {
        // docType 6 with the zt list url. The title passed here is the one the title view must
        // show below.
        SubjectActivity subject = subject("{docId:1010,docType:6,docTitle:'乡村振兴专题',docUrl:'" + Older.PORTAL + "/zsya/xw/zt/index.json'}");
        // The check waits until one of the list's row texts appears anywhere under the container,
        // which shows that the portal list has been bound before any row is tapped.
        StubServers.animateUntil(() -> StubServers.texts(subject.findViewById(R.id.container)).contains("乡村振兴：人才篇"));
        assertEquals("乡村振兴专题", StubServers.texts(subject.findViewById(R.id.txt_news_title)).get(0));
        ListView list = subject.findViewById(R.id.ultra_ptr_list_view);
        // Header views take the first positions of a ListView, so the first data row sits at the
        // header count. For example, with one header the first row is position 1, and tapping
        // position 0 would hit the header instead.
        int row = list.getHeaderViewsCount();
        // One value serves as child index, position and id. getChildAt counts visible children
        // from the top, so it matches the position only because the list has not scrolled.
        list.performItemClick(list.getChildAt(row), row, row);
        // getNextStartedActivity returns the oldest intent not yet read. No intent was started
        // before this tap, so this is the one the row produced.
        Intent detail = shadowOf(subject).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The screen is rebuilt from the same intent and recreated after setup, as on a
        // configuration change. Exactly one fragment must remain afterwards, so a second copy
        // added on recreate fails the test.
        SubjectActivity turned = Robolectric.buildActivity(SubjectActivity.class, subject.getIntent()).setup().recreate().get();
        StubServers.animateUntil(() -> StubServers.texts(turned.findViewById(R.id.container)).contains("乡村振兴：人才篇"));
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
    }

    /** A list's top_datas show as a banner above the rows; a picture-set topic opens the gallery with its pictures. */
    @Test
    public void listBannerShowsTopicsAndOpensGallery() throws Exception {
        // This is the same type-6 subject pointed at the tj list, the list whose data the test
        // expects to carry top_datas for the banner.
        SubjectActivity subject = subject("{docId:1039,docType:6,docTitle:'推荐',docUrl:'" + Older.PORTAL + "/zsya/trs/tj/index.json'}");
        // Both texts are awaited, a banner topic and an ordinary row, so the banner and the rows
        // are both bound before the click.
        StubServers.animateUntil(() -> StubServers.texts(subject.findViewById(R.id.container)).containsAll(Arrays.asList("雨城秋色图集", "推荐：周末去哪儿")));
        ListView list = subject.findViewById(R.id.ultra_ptr_list_view);
        // The banner is reached by position: the list's first child is the header, and that
        // header's first child is cast to ViewPager. Any change to the header's layout breaks this
        // cast.
        android.support.v4.view.ViewPager banner = (android.support.v4.view.ViewPager) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0);
        // The pager's first child is the first topic page.
        banner.getChildAt(0).performClick();
        Intent gallery = shadowOf(subject).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), gallery.getComponent().getClassName());
        // The whole NewsItem travels as a Serializable extra. The first relPic's caption shows
        // that the topic's pictures came with it, not just its title.
        assertEquals("青衣江", ((cn.com.talrelix.entity.NewsItem) gallery.getSerializableExtra("item")).getRelPics().get(0).getPicCotent());
    }

    /** A subject page's banner opens a picture-set topic in the gallery with its pictures. */
    @Test
    public void subjectPageBannerOpensGalleryWithItsPictures() throws Exception {
        // docType 5 uses the same tj url as the previous test, so it exercises the subject-page
        // layout over the same data.
        SubjectActivity page = subject("{docId:1039,docType:5,docTitle:'推荐',docUrl:'" + Older.PORTAL + "/zsya/trs/tj/index.json'}");
        StubServers.animateUntil(() -> StubServers.texts(page.findViewById(R.id.container)).containsAll(Arrays.asList("雨城秋色图集", "推荐：周末去哪儿")));
        // In this layout the clickable banner view sits one level deeper than in the type-6 list:
        // it is the first child of the first child of the list's first child.
        ListView list = page.findViewById(R.id.ultra_ptr_list_view);
        ((android.view.ViewGroup) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        // Only the gallery's item is checked here. Its first picture caption must match the one
        // seen from the type-6 list.
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals("青衣江", ((cn.com.talrelix.entity.NewsItem) gallery.getSerializableExtra("item")).getRelPics().get(0).getPicCotent());
    }

    /** A subject of type 5 puts its image above the rows; a type it does not know shows nothing. */
    @Test
    public void subjectPageHasHeaderImageAndUnknownTypeStaysEmpty() throws Exception {
        // The subject carries a docImage, which a type-5 page shows in a header above its rows.
        SubjectActivity page = subject("{docId:1010,docType:5,docTitle:'专题',docImage:'" + Older.PORTAL
                + "/zsya/img/news.png',docUrl:'" + Older.PORTAL + "/zsya/xw/zt/index.json'}");
        StubServers.animateUntil(() -> StubServers.texts(page.findViewById(R.id.container)).contains("乡村振兴：产业篇"));
        // Only the header image view's presence is asserted, not whether its image has loaded.
        assertNotNull(page.findViewById(R.id.subject_headerview_image));
        // docType 1 is not a handled subject type. Nothing is awaited, because the container is
        // expected to stay with zero children straight after setup.
        SubjectActivity other = subject("{docId:1,docType:1,docTitle:'普通稿件',docUrl:'" + Older.PORTAL + "/zsya/xw/zt/index.json'}");
        assertEquals(0, ((android.view.ViewGroup) other.findViewById(R.id.container)).getChildCount());
    }

    /** The article page loads the document's url; comments are offered only when its policy allows them. */
    @Test
    public void articleLoadsItsPageAndFollowsCommentPolicy() throws Exception {
        String url = Older.PORTAL + "/zsya/xw/yw/1001.html";
        // commentPolicy is given as the string '1' here and as the number 0 for the closed case,
        // so both JSON forms of the field are exercised.
        NewsDetailsActivity open = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("item",
                Older.item("{docId:1001,docTitle:'城区新建三座口袋公园',docUrl:'" + url + "',commentPolicy:'1'}"))).setup().get();
        // The WebView shadow records the last url passed to loadUrl, which must be the item's
        // docUrl unchanged.
        assertEquals(url, shadowOf((WebView) open.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, open.findViewById(R.id.write_comment).getVisibility());
        WebView web = open.findViewById(R.id.web_view);
        // This fetches the object the activity registered on the WebView under the name
        // imagelistner, so the test can call it the way the page's script would.
        NewsDetailsActivity.BridgeManager bridge = (NewsDetailsActivity.BridgeManager) shadowOf(web).getJavascriptInterface("imagelistner");
        for (int load = 0; load < 2; load++) { // the page finishes loading twice and reports its two images each time
            // onPageFinished is called directly on the activity's WebViewClient, standing in for
            // two page loads that each report the same two images.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            bridge.setImageUrl("a.png");
            bridge.setImageUrl("b.png");
        }
        // Opening one image starts an activity whose item extra holds the collected pictures.
        bridge.openImage("b.png");
        // Four setImageUrl calls over two loads must still yield 2 relPics, not 4.
        assertEquals(2, ((NewsItem) shadowOf(open).getNextStartedActivity().getSerializableExtra("item")).getRelPics().size());
        NewsDetailsActivity closed = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("item",
                Older.item("{docId:1001,docTitle:'城区新建三座口袋公园',docUrl:'" + url + "',commentPolicy:0}"))).setup().get();
        // The closed policy hides the button with INVISIBLE, not GONE, so it still takes up its
        // space in the layout.
        assertEquals(View.INVISIBLE, closed.findViewById(R.id.write_comment).getVisibility());
    }

    /** The gallery shows the set's title, caption and counter; opened from an article it shows only the counter. */
    @Test
    public void galleryShowsTitleCaptionAndCounter() throws Exception {
        // A picture set with two relPics, each with a caption and an image on the portal.
        String set = "{docId:1020,docTitle:'雨城夜景',relPics:[{picId:1,picCotent:'廊桥',picImage:'" + Older.PORTAL
                + "/zsya/img/news.png'},{picId:2,picCotent:'江岸',picImage:'" + Older.PORTAL + "/zsya/img/news.png'}]}";
        // The gallery reads the start position from the extra key "postion". Position 1 is the
        // second of 2 pictures, so the counter shows 2/2 (1-based) and the caption is that
        // picture's. The "from" extra set to 1 gives the list-opened layout.
        PictureActivity fromList = Robolectric.buildActivity(PictureActivity.class, new Intent().putExtra("postion", 1)
                .putExtra("from", 1).putExtra("item", Older.item(set))).setup().get();
        // subList(0, 3) checks the first three texts in order (title, counter, caption) and
        // ignores anything after them.
        assertEquals(java.util.Arrays.asList("雨城夜景", "2/2", "江岸"), StubServers.texts(fromList.findViewById(R.id.bottom_layout)).subList(0, 3));
        // With no "from" extra, the bottom layout is GONE and the pic_index counter alone still
        // shows 2/2.
        PictureActivity fromArticle = Robolectric.buildActivity(PictureActivity.class, new Intent().putExtra("postion", 1)
                .putExtra("item", Older.item(set))).setup().get();
        assertEquals(View.GONE, fromArticle.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("2/2", StubServers.texts(fromArticle.findViewById(R.id.pic_index)).get(0));
    }

    /**
     * TRSViewFactory picks the fragment from the channel's type and url. The fragment is added
     * under android.R.id.content with commitNow, so its view exists on return. The unchecked cast
     * to F lets each test assign the class it expects, and a wrong class fails with
     * ClassCastException at that assignment.
     */
    private static <F extends Fragment> F host(String type, String url) throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TRSChannel channel = new TRSChannel();
        channel.setType(type);
        channel.setUrl(url);
        Fragment fragment = TRSViewFactory.createFragment(host, channel);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (F) fragment;
    }

    /** The channel tabs come from the portal, the default channel's list is shown, and the subscribe button lists my channels. */
    @Test
    public void channelTabsShowPortalChannelsAndDefaultList() throws Exception {
        // Type 2001 with the pd url must produce the tab fragment.
        TabNewsFragment tabs = host("2001", Older.PORTAL + "/zsya/trs/pd/index.json");
        // Both conditions are awaited: the channel tabs from the portal, and a row of the default
        // channel's list inside the pager.
        StubServers.animateUntil(() -> StubServers.texts(tabs.getView().findViewById(R.id.tab_strip)).contains("专题")
                && StubServers.texts(tabs.getView().findViewById(R.id.view_pager)).contains("乡村振兴：人才篇"));
        assertTrue(StubServers.texts(tabs.getView().findViewById(R.id.tab_strip)).contains("要闻"));
        // The first child fragment must be a NewsListFragment for the default channel.
        assertTrue(tabs.getChildFragmentManager().getFragments().get(0) instanceof NewsListFragment);
        tabs.getView().findViewById(R.id.subscribe_btn).performClick();
        // The application's shadow tracks the most recently shown PopupWindow, which the subscribe
        // button opened.
        PopupWindow subscribe = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(subscribe.isShowing());
        StubServers.animateUntil(() -> StubServers.texts(subscribe.getContentView()).containsAll(Arrays.asList("要闻", "专题")));
    }

    /** Channels sorted while the subscribe list is already open still fill the list and the tabs. */
    @Test
    public void subscribeListOpenedBeforeChannelsAreSortedStillFillsTabs() throws Exception {
        // The private static sDatabase of DataDB is read by reflection. SubscribeDB.getInstance
        // runs first so that the field is set before it is read.
        java.lang.reflect.Field open = net.endlessstudio.dbhelper.DataDB.class.getDeclaredField("sDatabase");
        open.setAccessible(true);
        cn.com.talrelix.db.SubscribeDB.getInstance(RuntimeEnvironment.getApplication());
        android.database.sqlite.SQLiteDatabase db = (android.database.sqlite.SQLiteDatabase) open.get(null);
        db.beginTransaction(); // holds the sorting thread at its first read of the stored channels
        TabNewsFragment tabs = host("2001", Older.PORTAL + "/zsya/trs/pd/index.json");
        // The subscribe button is clicked on each pass until a popup shows, so the list opens
        // while the channel sorting is still held by the open transaction.
        StubServers.animateUntil(() -> {
            tabs.getView().findViewById(R.id.subscribe_btn).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        // Ending the transaction without marking it successful releases the lock and keeps
        // nothing. The held read can then finish, and both the tabs and the already-open popup
        // must fill.
        db.endTransaction();
        StubServers.animateUntil(() -> StubServers.texts(tabs.getView().findViewById(R.id.tab_strip)).contains("专题"));
        StubServers.animateUntil(() -> StubServers.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("专题"));
    }

    /** The service grid shows the portal's sections; an entry opens its page. */
    @Test
    public void serviceGridShowsSectionsAndOpensEntry() throws Exception {
        // Type 2003 with the fw url must produce the service grid fragment.
        OverAllFragment grid = host("2003", Older.PORTAL + "/zsya/trs/fw/index.json");
        StubServers.animateUntil(() -> StubServers.texts(grid.getView()).contains("天气预报"));
        assertTrue(StubServers.texts(grid.getView()).contains("便民查询"));
        // The GridView is looked up inside the view with id listview, so the grid used is the
        // first one under that container.
        GridView cells = ((View) grid.getView().findViewById(R.id.listview)).findViewById(R.id.gridview);
        // Child 1 is the second cell, the entry expected to open the 1005 page.
        cells.getChildAt(1).performClick();
        Intent page = shadowOf(grid.getActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The entry's page url reaches WebViewActivity through its WEB_VIEW_URL extra.
        assertEquals(Older.PORTAL + "/zsya/xw/yw/1005.html", page.getStringExtra(WebViewActivity.WEB_VIEW_URL));
    }
}
