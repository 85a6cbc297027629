/*
 * Robolectric tests of the user-centre pages that list or write records on the LeanCloud stub:
 * feedback, favourites, comments and points. Rows are seeded directly into the stub through save,
 * which links each row to the signed-in user with the pointer built by me. The pages are then
 * opened with MineTest's navigation helpers. The list helper waits for rows and lays the
 * RecyclerView out on a tall area so bound rows exist as child views whose texts can be read. The
 * paging checks expect pages of ten rows.
 */
package cn.com.talrelix.mine;

import static cn.com.talrelix.mine.MineTest.hosted;
import static cn.com.talrelix.mine.MineTest.open;
import static cn.com.talrelix.mine.MineTest.openMine;
import static cn.com.talrelix.mine.MineTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.interact.InteractBarTest;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCUser;

import com.google.gson.JsonArray;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/** Feedback, favourites, comments and points of the user centre, read from and written to the LeanCloud stub. */
@RunWith(RobolectricTestRunner.class)
public class MineRecordsTest {
    @BeforeClass
    public static void servers() throws Exception {
        MineTest.servers();
    }

    @After
    public void logOut() {
        LCUser.logOut(); // the SDK keeps its user for the whole test run
    }

    /**
     * A LeanCloud pointer to the current _User row, as JSON text; it throws when nobody is logged
     * in, so callers sign up first.
     */
    private static String me() {
        return "{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + LCUser.getCurrentUser().getObjectId() + "\"}";
    }

    /** Rows the interaction bar stores for a news item: a favourite or a comment of the current user. */
    private static void save(String className, int docId, String extra) throws Exception {
        // The embedded news item gets the title 新闻 followed by the docId and a portal URL built
        // from the docId, so docId 501 shows as 新闻501.
        String news = "{\"docId\":" + docId + ",\"docType\":1,\"docTitle\":\"新闻" + docId + "\",\"docUrl\":\"http://127.0.0.1:8765/zsya/xw/yw/"
                + docId + ".html\",\"clickType\":0}";
        // extra is spliced in right after the user field, so it must be empty or begin with a
        // comma.
        StubServers.leanCloud("POST", "/classes/" + className, "{\"docId\":" + docId + ",\"docValue\":" + news + ",\"user\":" + me() + extra + "}");
    }

    private static RecyclerView list(WrapperActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for at least one row before laying out, because an empty adapter would leave
        // nothing to read.
        StubServers.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // Measuring unbounded and laying out on a 1080 by 20000 frame makes the RecyclerView bind
        // many rows as children; without a layout pass it has no children to read.
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static String text(WrapperActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackIsSavedAsAndroidFeedback() throws Exception {
        WrapperActivity feedback = open(openMine(), R.id.tv_feedback);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("夜间模式下字太暗");
        feedback.findViewById(R.id.submit_btn).performClick();
        // The feedback screen finishes once the save is done. The stub is then queried by the
        // typed content, and the first match must be stored with type Android.
        StubServers.idleUntil(feedback::isFinishing);
        assertEquals("提交成功", StubServers.toast());
        JsonArray rows = StubServers.leanCloudQuery("Feedback", "{\"content\":\"夜间模式下字太暗\"}");
        assertEquals("Android", rows.get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        WrapperActivity feedback = open(openMine(), R.id.tv_feedback);
        // Submitting without typing shows a toast and keeps the screen open.
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入内容", StubServers.toast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void favouritesListNewestFirst() throws Exception {
        signUp("收藏者");
        for (int docId : new int[]{501, 502, 503}) {
            save("Favour", docId, "");
            // The short pause keeps the three rows' creation times apart so their newest-first
            // order is well defined.
            Thread.sleep(5);
        }
        WrapperActivity favourites = open(openMine(), R.id.ll_collection);
        List<String> shown = StubServers.texts(list(favourites));
        // All three titles must appear in the order 503, 502, 501; the full text list is the
        // failure message.
        assertTrue(shown.toString(), shown.indexOf("新闻503") >= 0 && shown.indexOf("新闻503") < shown.indexOf("新闻502")
                && shown.indexOf("新闻502") < shown.indexOf("新闻501"));
    }

    @Test
    public void commentsPageTenAtATime() throws Exception {
        signUp("评论者");
        // Twenty-five published comments on docIds 600 to 624 with contents 评论0 to 评论24.
        for (int i = 0; i < 25; i++) save("NewComment", 600 + i, ",\"content\":\"评论" + i + "\",\"docType\":1,\"status\":1");
        WrapperActivity comments = open(openMine(), R.id.ll_comment);
        MineCommentFragment fragment = (MineCommentFragment) hosted(comments);
        RecyclerView list = list(comments);
        // 评论24, the last one saved, must already be on the first page.
        assertTrue(StubServers.texts(list).contains("评论24"));
        // Each round waits for the row count and then asks for another page: 10 after the first
        // page, 20 after the second, 25 after the third, and 25 again, so loading past the end
        // adds nothing.
        for (int expected : new int[]{10, 20, 25, 25}) {
            StubServers.idleUntil(() -> list.getAdapter().getItemCount() == expected);
            fragment.onLoadMore();
        }
    }

    /** Pulling up a list of ten brings the rows after them, pulling down brings back page 1 with a row made since on top: favourites, my comments and the article's comments. */
    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownStartsOver() throws Exception {
        signUp("翻页者");
        News article = InteractBarTest.news(0);
        article.setDocId(9001);
        // Twelve favourites (docIds 700 to 711) and fourteen comments on article 9001. Both exceed
        // one page of ten, so pulling up must add 2 more favourites and 4 more comments.
        for (int i = 0; i < 14; i++) {
            if (i < 12) save("Favour", 700 + i, "");
            save("NewComment", 9001, ",\"content\":\"翻页" + i + "\",\"docType\":1,\"status\":1");
        }
        WrapperActivity mine = openMine();
        pull(open(mine, R.id.ll_collection), 12, "Favour", 712, "", "新闻712");
        // The new comment goes on docId 9002, so it shows in my comments but leaves article 9001
        // at fourteen rows for the third pull.
        pull(open(mine, R.id.ll_comment), 14, "NewComment", 9002, ",\"content\":\"新评论\",\"docType\":1,\"status\":1", "新评论");
        // The article's comment list is reached from an article screen opened over the main screen
        // that openMine started last.
        pull(open(InteractBarTest.openArticle(MineTest.main, article), R.id.rl_comment), 14, "NewComment", 9001,
                ",\"content\":\"最新评论\",\"docType\":1,\"status\":1", "最新评论");
    }

    /**
     * Expects a first page of ten rows, then pulls up until all rows are shown and the layout is
     * back to idle. It then saves one more row and pulls down until the list is back to ten rows
     * with the new row in the first child.
     */
    private static void pull(WrapperActivity activity, int rows, String className, int docId, String extra, String newest) throws Exception {
        RecyclerView list = list(activity);
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout ptr = activity.findViewById(R.id.ptr);
        ptr.autoLoadMore();
        StubServers.animateUntil(() -> list.getAdapter().getItemCount() == rows && ptr.getState() == RefreshState.None);
        save(className, docId, extra);
        ptr.autoRefresh();
        StubServers.animateUntil(() -> list.getAdapter().getItemCount() == 10 && StubServers.texts(list.getChildAt(0)).contains(newest));
    }

    @Test
    public void pointsShowTheUsersPointsOfToday() throws Exception {
        signUp("积分者");
        WrapperActivity mine = openMine();
        String where = "{\"user\":" + me() + "}";
        // A Points row for the user must appear after the user centre opens. The query is retried,
        // and its checked exception is rethrown as AssertionError because the lambda cannot throw
        // it.
        StubServers.idleUntil(() -> {
            try {
                return StubServers.leanCloudQuery("Points", where).size() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        WrapperActivity points = open(mine, R.id.ll_point);
        JsonObject row = StubServers.leanCloudQuery("Points", where).get(0).getAsJsonObject();
        // The shown total and today's login points must match PointsTotal and pointTodayByLogin of
        // the server row, compared as strings.
        StubServers.idleUntil(() -> row.get("PointsTotal").getAsString().equals(text(points, R.id.tv_point_total)));
        assertEquals(row.get("pointTodayByLogin").getAsString(), text(points, R.id.tv_login));
    }

    @Test
    public void pointsPageKeepsItsEndAboveANavigationBar() throws Exception {
        signUp("导航栏");
        Display display = ShadowDisplay.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Making the real display 144 px taller than the reported area gives room for a navigation
        // bar. The scroll view's bottom margin must then be positive and equal to ImmersionBar's
        // navigation-bar height.
        shadowOf(display).setRealHeight(metrics.heightPixels + 144);
        WrapperActivity points = open(openMine(), R.id.ll_point);
        int margin = ((ViewGroup.MarginLayoutParams) points.findViewById(R.id.sv).getLayoutParams()).bottomMargin;
        assertTrue(margin > 0);
        assertEquals(ImmersionBar.getNavigationBarHeight(points), margin);
    }
}
