package cn.com.talrelix.search;

import static cn.com.talrelix.news.Screens.tap;
import static cn.com.talrelix.StubServers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.Screens;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SearchTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Before
    public void prefs() {
        Screens.clearPrefs();
    }

    /** Opens the search screen from the news tab's header. */
    static WrapperActivity openSearch() throws Exception {
        MainActivity main = Screens.startMain("市民服务中心延长办理时间");
        main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.rl_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WrapperActivity search = Robolectric.buildActivity(WrapperActivity.class, intent).setup().get();
        StubServers.idleUntil(() -> search.findViewById(R.id.et_search) != null);
        return search;
    }

    static void search(WrapperActivity screen, String word) throws Exception {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubServers.idleUntil(() -> ((TextView) screen.findViewById(R.id.tv_notice)).getText().toString().contains(word));
    }

    static String notice(WrapperActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_notice)).getText().toString();
    }

    @Test
    public void typedWordListsMatchingNewsAndIsRemembered() throws Exception {
        WrapperActivity screen = openSearch();
        search(screen, "乡村");
        assertEquals("找到 乡村 的相关新闻", notice(screen));
        StubServers.idleUntil(() -> texts(screen.findViewById(R.id.rv_search)).containsAll(
                Arrays.asList("专题：乡村振兴在行动", "乡村振兴：产业篇", "乡村振兴：人才篇")));
        assertFalse(texts(screen.findViewById(R.id.rv_search)).contains("市民服务中心延长办理时间"));
        assertEquals("[\"乡村\"]", SPUtils.getInstance("cn.com.talrelix").getString("SearchHistory"));
    }

    @Test
    public void titleScopeMissesWordsOnlyInTheTextWhichContentScopeFinds() throws Exception {
        WrapperActivity screen = openSearch();
        search(screen, "详细内容");
        assertEquals("未找到 详细内容 的相关新闻", notice(screen));
        tap(screen.getWindow().getDecorView(), "搜全文");
        StubServers.idleUntil(() -> notice(screen).equals("找到 详细内容 的相关新闻"));
        StubServers.idleUntil(() -> texts(screen.findViewById(R.id.rv_search)).size() > 0);
    }

    /** A load-more that fails is asked again for the same page rather than the one after it. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        WrapperActivity screen = openSearch();
        tap(screen.getWindow().getDecorView(), "搜全文");
        search(screen, "详细内容");
        RecyclerView list = screen.findViewById(R.id.rv_search);
        assertEquals(20, list.getAdapter().getItemCount());
        int records = recordnum("详细内容");
        Bundle settings = shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).applicationInfo.metaData;
        settings.putString("SEARCH_HOST", "http://127.0.0.1:9");
        SmartRefreshLayout ptr = screen.findViewById(R.id.ptr);
        ptr.autoLoadMore();
        StubServers.animateUntil(() -> ShadowToast.getLatestToast() != null && ptr.getState() == RefreshState.None);
        assertEquals(Arrays.asList("数据加载失败"), texts(ShadowToast.getLatestToast().getView()));
        settings.putString("SEARCH_HOST", "http://127.0.0.1:8765");
        ptr.autoLoadMore();
        StubServers.animateUntil(() -> list.getAdapter().getItemCount() == Math.min(records, 40));
    }

    private static int recordnum(String word) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/was/web/search").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("searchword=" + URLEncoder.encode(word, "UTF-8") + "&searchscope=content").getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return Integer.parseInt(body.replaceAll("(?s).*\"recordnum\":\"(\\d+)\".*", "$1"));
    }

    @Test
    public void historyChipSearchesAgainAndClearingEmptiesHistory() throws Exception {
        SPUtils.getInstance("cn.com.talrelix").put("SearchHistory", "[\"茶园\",\"公交\"]");
        WrapperActivity screen = openSearch();
        View history = screen.findViewById(R.id.rv_history);
        StubServers.idleUntil(() -> texts(history).equals(Arrays.asList("茶园", "公交")));
        tap(history, "公交");
        StubServers.idleUntil(() -> texts(screen.findViewById(R.id.rv_search)).contains("第二页：公交线路调整"));
        assertEquals("[\"公交\",\"茶园\"]", SPUtils.getInstance("cn.com.talrelix").getString("SearchHistory"));
        screen.findViewById(R.id.iv_clear_history).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), "确定");
        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        StubServers.idleUntil(() -> texts(history).isEmpty());
        assertEquals("[]", SPUtils.getInstance("cn.com.talrelix").getString("SearchHistory"));
    }
}
