/*
 * Checks the points the newer app awards through the LeanCloud stub: a login bonus when the main
 * screen starts, and per-article points for reading, sharing and commenting. Points are read per
 * user through Accounts.points, with a missing row or field counting as 0, and per-article records
 * through leanCloudQuery on PointRecord. Each test logs out first and signs up new phone numbers,
 * so its totals start at zero. A repeated action is judged by idling a fixed time and checking
 * that the count did not change.
 */
package cn.com.talrelix.point;

import static org.junit.Assert.assertEquals;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.account.Accounts;
import cn.com.talrelix.detail.WebViewActivity;
import cn.com.talrelix.interact.InteractBarTest;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCUser;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PointTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    @Before
    public void loggedOut() {
        // Logged out before each test, so that only the user the test logs in can earn points.
        LCUser.logOut();
    }

    /** Lets the app finish requests that change nothing visible. */
    private static void idleFor(int millis) throws InterruptedException {
        // Runs the main looper every 50 ms, so 1500 gives 30 rounds; a remainder under 50 is
        // dropped.
        for (int i = 0; i < millis / 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static int points(String userId, String key) {
        JsonObject row = Accounts.points(userId);
        // A null row or a missing key reads as 0, so a user with no points yet compares equal to
        // 0.
        return row == null || !row.has(key) ? 0 : row.get(key).getAsInt();
    }

    @Test
    public void startingTheAppEarnsLoginPointsOncePerDayPerUser() throws Exception {
        String phoneA = Accounts.newPhone(), phoneB = Accounts.newPhone();
        String a = Accounts.signUp(phoneA, "secret1"), b = Accounts.signUp(phoneB, "secret1");
        Accounts.logIn(phoneA, "secret1");
        Accounts.startMain();
        StubServers.idleUntil(() -> "用户登录+2分".equals(StubServers.toast()));
        assertEquals(2, points(a, "pointTodayByLogin"));
        // A second start on the same day must add nothing, so after idling, today's and total
        // points are both still 2.
        Accounts.startMain();
        idleFor(1500);
        assertEquals(2, points(a, "PointsToday"));
        assertEquals(2, points(a, "PointsTotal"));

        // A second user on the same day still gets the bonus, so the once-per-day rule applies per
        // user.
        LCUser.logOut();
        Accounts.logIn(phoneB, "secret1");
        Accounts.startMain();
        StubServers.idleUntil(() -> points(b, "pointTodayByLogin") == 2);
        assertEquals(2, points(b, "pointTodayByLogin"));
    }

    @Test
    public void commentPointsCountOncePerArticleAndStopAtTheDailyCap() throws Exception {
        String phone = Accounts.newPhone();
        String id = Accounts.signUp(phone, "secret1");
        Accounts.logIn(phone, "secret1");
        MainActivity main = Accounts.startMain();
        // Uses articles 0, 1 and 4 from InteractBarTest's list, one for each step of the cap.
        News first = InteractBarTest.news(0), second = InteractBarTest.news(1), third = InteractBarTest.news(4);

        WebViewActivity page = InteractBarTest.openArticle(main, first);
        InteractBarTest.comment(page, "一评");
        StubServers.idleUntil(() -> points(id, "pointTodayByComment") == 2);
        // A second comment on the same article adds nothing, and a comment on another article
        // brings the total to 4.
        InteractBarTest.comment(page, "再评");
        InteractBarTest.comment(InteractBarTest.openArticle(main, second), "二评");
        StubServers.idleUntil(() -> points(id, "pointTodayByComment") == 4);
        String record = "{\"uuid\":\"docid_" + third.getDocId() + "\",\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + id + "\"}}";
        WebViewActivity thirdPage = InteractBarTest.openArticle(main, third);
        // the reading points write the article's record first; the comment then adds to that record
        StubServers.idleUntil(() -> StubServers.leanCloudQuery("PointRecord", record).size() == 1);
        InteractBarTest.comment(thirdPage, "三评");
        StubServers.idleUntil(() -> StubServers.leanCloudQuery("PointRecord", record).get(0).getAsJsonObject().has("pointByComment"));
        idleFor(1500);
        // The third article's record gets pointByComment 1, yet the day's comment points stay at
        // 4, the cap.
        assertEquals(4, points(id, "pointTodayByComment"));
        assertEquals(1, StubServers.leanCloudQuery("PointRecord", record).get(0).getAsJsonObject().get("pointByComment").getAsInt());
    }

    @Test
    public void readingAndSharingAnArticleEarnPointsOnce() throws Exception {
        String phone = Accounts.newPhone();
        String id = Accounts.signUp(phone, "secret1");
        Accounts.logIn(phone, "secret1");
        MainActivity main = Accounts.startMain();
        News news = InteractBarTest.news(1);
        WebViewActivity page = InteractBarTest.openArticle(main, news);
        // Opening an article earns 1 reading point, and sharing through ll_wechat earns 2.
        StubServers.idleUntil(() -> points(id, "pointTodayByReadNews") == 1);
        page.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        StubServers.idleUntil(() -> points(id, "pointTodayByShare") == 2);

        // Reopening and sharing the same article again must leave both totals unchanged.
        page = InteractBarTest.openArticle(main, news);
        page.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        idleFor(1500);
        assertEquals(1, points(id, "pointTodayByReadNews"));
        assertEquals(2, points(id, "pointTodayByShare"));
    }
}
