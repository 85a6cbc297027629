/*
 * Robolectric tests of the district tab on the main screen. They run against the portal that
 * StubServers starts once for the class, and preferences are emptied before each test. The shared
 * pick helper switches the tab strip to the district page and waits for its default district's
 * news. It then opens the header's picker and taps a district. Each test then polls the view that
 * pick returns, for the picked district's news or for the empty text.
 */
package cn.com.talrelix.news;

import static cn.com.talrelix.news.Screens.tap;
import static cn.com.talrelix.StubServers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.district.DistrictFragment;

import com.blankj.utilcode.util.SPUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall screen qualifier gives each page room to lay out more rows at once, which the text
 * lookups below read from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class DistrictTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Before
    public void prefs() {
        Screens.clearPrefs();
    }

    /** Opens the district tab, then picks a district from the header's picker. */
    static View pick(MainActivity main, String district) throws Exception {
        View tabs = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        // Tapping the tab titled with the default district moves the pager to position 1. The
        // adapter's instantiateItem is then used to reach the fragment behind that position.
        tap(tabs.findViewById(R.id.mi), "雨城区");
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(page instanceof DistrictFragment);
        // The picker is opened only after the default district's news has loaded. That way, what
        // callers wait for afterwards comes from the pick and not from the first load.
        StubServers.idleUntil(() -> texts(page.getView()).contains("雨城区：社区食堂开业"));
        tabs.findViewById(R.id.ll_location).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // tap climbs from the district's text to its nearest clickable parent. The picker being
        // closed afterwards shows that the choice was taken.
        tap(picker.getWindow().getDecorView(), district);
        assertFalse(picker.isShowing());
        // Returns the page's view rather than the fragment, so callers can poll its texts for the
        // newly picked district's news.
        return page.getView();
    }

    @Test
    public void pickedDistrictRenamesTabAndReloadsItsNews() throws Exception {
        MainActivity main = Screens.startMain("市民服务中心延长办理时间");
        View page = pick(main, "汉源县");
        StubServers.idleUntil(() -> texts(page).contains("汉源县：湖畔步道开放"));
        // The old district's headline must be gone, which shows that the list was replaced rather
        // than appended to. The header text, the tab title and the saved LocateDistrict preference
        // must all follow the pick.
        assertTrue(texts(page).contains("汉源县头条：花椒丰收季"));
        assertFalse(texts(page).contains("雨城区头条：老城街巷改造"));
        View tabs = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        assertEquals("汉源县", ((TextView) tabs.findViewById(R.id.tv_district)).getText().toString());
        assertEquals(Arrays.asList("要闻", "汉源县", "专题"), texts(tabs.findViewById(R.id.mi)));
        assertTrue(SPUtils.getInstance("cn.com.talrelix").getString("LocateDistrict").contains("汉源县"));
    }

    @Test
    public void districtWithoutNewsShowsEmptyView() throws Exception {
        View page = pick(Screens.startMain("市民服务中心延长办理时间"), "荥经县");
        StubServers.idleUntil(() -> texts(page).contains("暂无数据，点击重试"));
    }
}
