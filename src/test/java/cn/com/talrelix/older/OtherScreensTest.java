/*
 * Robolectric tests check the settings, ad and reading-history screens against a stub portal that
 * is started once for the class. Each test stores a value or builds an intent, creates the
 * activity, then taps a view. It checks the text shown, the stored setting, the toast or the
 * intent that was started.
 */
package cn.com.talrelix.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.activity.AboutActivity;
import cn.com.talrelix.activity.AdActivity;
import cn.com.talrelix.activity.ContentActivity;
import cn.com.talrelix.activity.PictureActivity;
import cn.com.talrelix.activity.SettingActivity;
import cn.com.talrelix.activity.WebViewActivity;
import cn.com.talrelix.main.MainActivity;

import com.calbedor.utils.SpUtil;
import com.calbedor.utils.TRSSettingUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    /** Settings show the saved font size and version; the Wi-Fi switch is kept; clearing the cache reports it. */
    @Test
    public void settingsShowAndKeepChoices() throws Exception {
        // The font size is stored before the screen is built, because the label is read at
        // creation. The value 120 must show as 大.
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).setValue("webview_font_size", 120);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("大", StubServers.texts(settings.findViewById(R.id.setting_font_text)).get(0));
        assertTrue(StubServers.texts(settings.findViewById(R.id.setting_version_text)).get(0).startsWith("V"));
        ((SwitchCompat) settings.findViewById(R.id.switch_wifiload)).setChecked(true);
        // TRSSettingUtil reads the stored choice, not the view, so toggling the switch must write
        // the setting at once.
        assertTrue(TRSSettingUtil.getOnlyWifiLoadImg(settings));
        settings.findViewById(R.id.setting_cache_layout).performClick();
        // The cache clear is awaited by its toast before the size label is read, and the label
        // must then read 0B.
        StubServers.animateUntil(() -> "清除成功".equals(StubServers.toast()));
        assertEquals("0B", StubServers.texts(settings.findViewById(R.id.setting_cache_text)).get(0));
        settings.findViewById(R.id.setting_about_layout).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Skipping the ad opens the home screen; tapping it opens the home screen under the ad's page. */
    @Test
    public void adSkipsToHomeOrOpensItsPage() throws Exception {
        // One intent serves both cases: the ad image url and the page the ad links to.
        Intent intent = new Intent().putExtra("adUrl", Older.PORTAL + "/zsya/jt/qdym/ad.png")
                .putExtra("docUrl", Older.PORTAL + "/zsya/xw/yw/1001.html");
        AdActivity skipped = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        skipped.findViewById(R.id.finish).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        // isFinishing confirms that the skip also called finish() on the ad screen.
        assertTrue(skipped.isFinishing());
        AdActivity tapped = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        // A tap on the image must start WebViewActivity with the intent's docUrl as its page.
        tapped.findViewById(R.id.image_ad).performClick();
        Intent page = shadowOf(tapped).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Older.PORTAL + "/zsya/xw/yw/1001.html", page.getStringExtra(WebViewActivity.WEB_VIEW_URL));
    }

    /** A gallery once opened is listed under "my reading". */
    @Test
    public void openedGalleryIsListedInReadHistory() throws Exception {
        // Only setup is needed, because opening the gallery itself must record the read. The
        // activity is not kept.
        Robolectric.buildActivity(PictureActivity.class, new Intent().putExtra("item", Older.item(
                "{docId:1030,docTitle:'茶马古道图集',clickType:2,relPics:[{picId:1,picCotent:'古道',picImage:'"
                        + Older.PORTAL + "/zsya/img/news.png'}]}"))).setup();
        // The content screen is opened with type 1, which must show the reading list under the
        // 我的阅读 title.
        ContentActivity reads = Robolectric.buildActivity(ContentActivity.class, new Intent().putExtra("type", 1)).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(reads.findViewById(R.id.recyclerview)).contains("茶马古道图集"));
        assertEquals("我的阅读", StubServers.texts(reads.findViewById(R.id.txt_title)).get(0));
    }
}
