/*
 * Opens each detail page the way the app does: by a tap on a news list item, by
 * NewsClicker.onNewsClick or onLinkOpen, or through the page's JS bridge registered as
 * "imagelistner". The tests check what each page loads, shows and shares. Before each test the
 * main screen is rebuilt with privacy confirmed, and OnekeyShare's last share and platform are
 * reset to null, so assertions on them see only this test's share. Each page is built from the
 * intent that the previous screen started, through open, which first asserts the target class.
 * news builds entries whose address is PAGES plus the id.
 */
package cn.com.talrelix.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.interact.InteractBarFragment;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.list.NewsClicker;
import cn.com.talrelix.news.list.entity.News;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.widget.statusview.GloadingStatusView;
import com.iflytek.TTSUtil;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The detail pages as the news list, NewsClicker and the page's JS bridge open them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class DetailPagesTest {
    /**
     * Base address of the article pages on the portal stub; an article with id n lives at PAGES +
     * n + ".html".
     */
    private static final String PAGES = "http://127.0.0.1:8765/zsya/xw/yw/";
    private MainActivity main;

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Before
    public void startApp() throws Exception {
        SPUtils.getInstance().put("IsConfirmPrivacy", true);
        StubServers.grantPermissions();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnekeyShare.lastShare = null;
        OnekeyShare.lastPlatform = null;
    }

    @Test
    public void newsItemOpensArticleWhosePicturesOpenTheGallery() throws Exception {
        // The article is found by its title on the main screen's news list, and tapping it must
        // open WebViewActivity.
        WebViewActivity page = open(WebViewActivity.class, clickListItem("市民服务中心延长办理时间"));
        WebView wv = page.findViewById(R.id.wv);
        assertEquals(PAGES + "1005.html", shadowOf(wv).getLastLoadedUrl());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_interact_bar) instanceof InteractBarFragment);

        JsBridge bridge = (JsBridge) shadowOf(wv).getJavascriptInterface("imagelistner");
        // Registers two picture URLs through the bridge and then opens the second one, so the
        // gallery reads "2/2": position 2 of 2.
        bridge.setImageUrl(PAGES + "a.png");
        bridge.setImageUrl(PAGES + "b.png");
        bridge.openImage(PAGES + "b.png");
        GalleryActivity gallery = open(GalleryActivity.class, shadowOf(page).getNextStartedActivity());
        assertEquals("2/2", text(gallery, R.id.tv_index));
        assertEquals("市民服务中心延长办理时间", text(gallery, R.id.tv_title));

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void linkOpensInternalPageSharingThePageData() throws Exception {
        News link = news(1020, "倡议书", 7);
        // News with click type 7 and doc type 5 opens the internal page, titled with the news
        // title.
        link.setDocType(5);
        NewsClicker.onNewsClick(main, link);
        WebViewInternalActivity page = open(WebViewInternalActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("倡议书", text(page, R.id.main_title_txt));
        WebView wv = page.findViewById(R.id.wv);
        assertEquals(PAGES + "1020.html", shadowOf(wv).getLastLoadedUrl());

        // the page fragment shows its loading view until the page has loaded
        shadowOf(wv).getWebViewClient().onPageStarted(wv, PAGES + "1020.html", null);
        assertEquals(View.VISIBLE, statusView(page.getWindow().getDecorView()).getVisibility());
        // what the page's window.mydata (stubs/portal/zsya/xw/yw/1020.html) gives back once loaded
        shadowOf(wv).getWebViewClient().onPageFinished(wv, PAGES + "1020.html");
        assertEquals(View.GONE, statusView(page.getWindow().getDecorView()).getVisibility());
        // On finish the page evaluates "window.mydata;". The JSON handed to its callback supplies
        // the title and picture that the QQ share then uses.
        assertEquals("window.mydata;", shadowOf(wv).getLastEvaluatedJavascript());
        shadowOf(wv).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"TITLE\":\"文明城市创建倡议书\",\"CONTENT\":\"一起做文明市民\",\"PICURL\":\"http://127.0.0.1:8765/zsya/img/news.png\"}");
        page.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq).performClick();
        assertEquals("QQ", OnekeyShare.lastPlatform);
        assertEquals("文明城市创建倡议书", OnekeyShare.lastShare.title);
        assertEquals("http://127.0.0.1:8765/zsya/img/news.png", OnekeyShare.lastShare.imageUrl);
    }

    @Test
    public void x5PageLoadsTheArticleAndTakesTheFontSize() throws Exception {
        Intent intent = new Intent(main, WebViewX5Activity.class)
                .putExtra("FragmentUrl", PAGES + "1021.html").putExtra("News", news(1021, "图文：茶山春色", 0));
        // The X5 page is given its address and news directly as extras, rather than through
        // NewsClicker.
        WebViewX5Activity page = open(WebViewX5Activity.class, intent);
        com.tencent.smtt.sdk.WebView wv = page.findViewById(R.id.wv);
        assertEquals(PAGES + "1021.html", wv.getUrl());
        // The bridge sits on the platform WebView that the X5 view wraps.
        assertTrue(shadowOf((WebView) wv.getView()).getJavascriptInterface("imagelistner") instanceof JsBridge);

        page.findViewById(R.id.iv_more).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb_font_size)).setProgress(60);
        assertEquals(120, wv.getSettings().getTextZoom());
    }

    @Test
    public void pictureItemOpensGalleryThatSavesThePicture() throws Exception {
        // Storage is marked as mounted so that the gallery can write the picture into the DCIM
        // folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GalleryActivity gallery = open(GalleryActivity.class, clickListItem("图说：秋日山村"));
        assertEquals("1/1", text(gallery, R.id.tv_index));
        assertEquals("山村", text(gallery, R.id.tv_desc));

        File dcim = new File(PathUtils.getExternalDcimPath());
        gallery.findViewById(R.id.iv_download).performClick();
        // Saving writes exactly one file into DCIM, and that file is not empty.
        StubServers.idleUntil(() -> dcim.list() != null && dcim.list().length == 1);
        assertTrue(dcim.listFiles()[0].length() > 0);
    }

    @Test
    public void articleScriptSharesAndReadsAloud() throws Exception {
        // News with click type 0 opens WebViewActivity.
        NewsClicker.onNewsClick(main, news(1021, "图文：茶山春色", 0));
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        WebView wv = page.get().findViewById(R.id.wv);
        JsBridge bridge = (JsBridge) shadowOf(wv).getJavascriptInterface("imagelistner");

        // The key "platfrom" is spelled as the page sends it, and "WechatTimeline" maps to the
        // "WechatMoments" platform. The share uses the news title and page address.
        bridge.share("{\"platfrom\":\"WechatTimeline\"}");
        assertEquals("WechatMoments", OnekeyShare.lastPlatform);
        assertEquals("图文：茶山春色", OnekeyShare.lastShare.title);
        assertEquals(PAGES + "1021.html", OnekeyShare.lastShare.url);

        // Speech runs until the looper is idled for 2 seconds; the page's onVoicePlayFinished
        // script runs once speech ends.
        bridge.voicePlay("茶山春色正好。");
        assertTrue(TTSUtil.getInstance().isSpeaking());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(TTSUtil.getInstance().isSpeaking());
        assertEquals("javascript:onVoicePlayFinished()", shadowOf(wv).getLastEvaluatedJavascript());

        bridge.voicePlay("茶山春色正好。");
        // Destroying the page stops any speech that is still running.
        page.destroy();
        assertFalse(TTSUtil.getInstance().isSpeaking());
        // a page start that the web view reports after the page was closed changes nothing
        shadowOf(wv).getWebViewClient().onPageStarted(wv, PAGES + "1021.html", null);
    }

    @Test
    public void shareOnWebUsesTheChosenPlatformOrOffersTheSheet() throws Exception {
        JsBridge bridge = bridgeOfLinkPage();
        // Type 2 shares to QQ directly and opens no chooser.
        bridge.shareOnWeb("活动", "http://127.0.0.1:8765/h5/a.html?articleId=77", 2);
        assertEquals("QQ", OnekeyShare.lastPlatform);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An unknown type opens a chooser. Item 3 is "SinaWeibo", which receives the title and
        // address as one text with no url.
        bridge.shareOnWeb("活动", "http://127.0.0.1:8765/h5/a.html?articleId=77", 9);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("SinaWeibo", OnekeyShare.lastPlatform);
        assertEquals("活动 http://127.0.0.1:8765/h5/a.html?articleId=77", OnekeyShare.lastShare.text);
        assertNull(OnekeyShare.lastShare.url);

        bridge.shareOnWeb("活动", "http://127.0.0.1:8765/h5/a.html", 2); // an address without a query shares too
        assertEquals("QQ", OnekeyShare.lastPlatform);
    }

    @Test
    public void pageOpenedWithoutNewsHasNoBarAndSharesTheUntitledPage() throws Exception {
        // A page opened from a bare link has no news, so no interaction bar is added. The bridge's
        // share and praiseSuccess calls then share nothing.
        NewsClicker.onLinkOpen(main, PAGES + "1001.html");
        WebViewActivity page = open(WebViewActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.fl_interact_bar)).getChildCount());
        JsBridge bridge = (JsBridge) shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("imagelistner");
        bridge.share("{\"platfrom\":\"QQFriend\"}");
        bridge.praiseSuccess();
        assertNull(OnekeyShare.lastShare);

        page.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        // The menu share still works on such a page, using the app name as the title and the page
        // address as the url.
        assertEquals(main.getString(R.string.app_name), OnekeyShare.lastShare.title);
        assertEquals(PAGES + "1001.html", OnekeyShare.lastShare.url);
    }

    @Test
    public void galleryWithoutPicturesCloses() throws Exception {
        // News with click type 2 opens the gallery. With no pictures, the gallery finishes during
        // create.
        NewsClicker.onNewsClick(main, news(1030, "没有图片的组图", 2));
        Intent noPics = shadowOf(main).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(GalleryActivity.class, noPics).create().get().isFinishing());

        JsBridge bridge = bridgeOfLinkPage();
        // Opening an image before any setImageUrl call gives a gallery with no images, which also
        // finishes at once.
        bridge.openImage(PAGES + "a.png");
        Intent noImages = shadowOf(main).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(GalleryActivity.class, noImages).create().get().isFinishing());
    }

    /**
     * Opens a link-only page and returns its bridge, for tests that only need the bridge.
     */
    private JsBridge bridgeOfLinkPage() {
        NewsClicker.onLinkOpen(main, PAGES + "1001.html");
        WebViewActivity page = open(WebViewActivity.class, shadowOf(main).getNextStartedActivity());
        return (JsBridge) shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("imagelistner");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static News news(int id, String title, int clickType) {
        News news = new News();
        news.setDocId(id);
        news.setDocTitle(title);
        news.setDocUrl(PAGES + id + ".html");
        news.setClickType(clickType);
        return news;
    }

    /**
     * Waits until the title text appears, then climbs from that text view to its nearest ancestor
     * with a click listener, because the item's listener may sit above the title. The method
     * returns the intent that the tap started.
     */
    private Intent clickListItem(String title) throws Exception {
        StubServers.idleUntil(() -> find(main.getWindow().getDecorView(), title) != null);
        View v = find(main.getWindow().getDecorView(), title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search that returns the first GloadingStatusView found, or null if there is
     * none.
     */
    private static View statusView(View view) {
        if (view instanceof GloadingStatusView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = statusView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A depth-first search for the first TextView whose text equals the given text exactly, or
     * null if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
