/*
 * Tests the interaction bar under article pages, and the inline comment section, against the
 * portal and LeanCloud stubs. It covers commenting with review and counts, collecting through
 * Favour rows and points, guest prompts, and a closed comment policy. The public static helpers
 * chain together: news reads an entry from the portal stub's news list file, openArticle opens the
 * page that a news tap starts and waits for the bar, and comment types into the comment dialog and
 * commits it. Each test starts logged out and logs in a fresh phone where it needs a user.
 */
package cn.com.talrelix.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.account.Accounts;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.detail.WebViewActivity;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.list.NewsClicker;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InteractBarTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    @Before
    public void loggedOut() {
        LCUser.logOut();
    }

    /** An article of the portal's news list (its review policy "1": comments wait for approval). */
    public static News news(int index) throws Exception {
        // Reads the stub file from a path relative to the working directory, decodes it as UTF-8,
        // and takes its "datas" array; an index past the end throws.
        JsonArray items = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/portal/zsya/xw/yw/index.json")), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("datas");
        return GsonUtils.fromJson(items.get(index).toString(), News.class);
    }

    /** The article page a tap on the news item opens, with its interaction bar loaded. */
    public static WebViewActivity openArticle(MainActivity main, News news) throws Exception {
        NewsClicker.onNewsClick(main, news);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The bar has loaded once its comment entry view exists on the page.
        StubServers.idleUntil(() -> page.findViewById(R.id.tv_comment) != null);
        return page;
    }

    public static void comment(Activity page, String text) {
        page.findViewById(R.id.tv_comment).performClick();
        // The latest dialog is the comment input that the tap just opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText(text);
        input.findViewById(R.id.btn_commit).performClick();
    }

    @Test
    public void commentWaitsForReviewThenCountsAndIsListedWithItsAuthor() throws Exception {
        String phone = Accounts.newPhone();
        String id = Accounts.signUp(phone, "secret1");
        Accounts.logIn(phone, "secret1");
        MainActivity main = Accounts.startMain();
        News news = news(0);
        WebViewActivity page = openArticle(main, news);
        String text = "评论" + phone;
        comment(page, text);
        String where = "{\"docId\":" + news.getDocId() + ",\"content\":\"" + text + "\"}";
        // A new comment is stored with status 0, waiting for review, and with a pointer to its
        // author.
        StubServers.idleUntil(() -> StubServers.leanCloudQuery("NewComment", where).size() == 1);
        JsonObject row = StubServers.leanCloudQuery("NewComment", where).get(0).getAsJsonObject();
        assertEquals(0, row.get("status").getAsInt());
        assertEquals(id, row.getAsJsonObject("user").get("objectId").getAsString());

        // Approves the row by setting status 1. The expected count is then read back from the
        // stub, so approved rows left by other tests do not break it.
        StubServers.leanCloud("PUT", "/classes/NewComment/" + row.get("objectId").getAsString(), "{\"status\":1}");
        int approved = StubServers.leanCloudQuery("NewComment", "{\"docId\":" + news.getDocId() + ",\"status\":1}").size();
        // The page is opened again because the bar reads the count when the page opens.
        WebViewActivity again = openArticle(main, news);
        TextView count = again.findViewById(R.id.tv_comment_count);
        StubServers.idleUntil(() -> String.valueOf(approved).equals(count.getText().toString()));

        // Tapping the comment area opens the list in a WrapperActivity, which shows the comment
        // and its author's phone.
        again.findViewById(R.id.rl_comment).performClick();
        WrapperActivity list = Robolectric.buildActivity(WrapperActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        View root = list.getWindow().getDecorView();
        StubServers.idleUntil(() -> StubServers.texts(root).contains(text));
        assertTrue(StubServers.texts(root).contains(phone));
    }

    @Test
    public void collectTogglesTheFavourRowAndGuestsAreAskedToLogIn() throws Exception {
        MainActivity main = Accounts.startMain();
        News news = news(1);
        WebViewActivity page = openArticle(main, news);
        page.findViewById(R.id.iv_collect).performClick();
        // A guest who taps collect or comment gets the "请先登录" toast.
        assertEquals("请先登录", StubServers.toast());
        page.findViewById(R.id.tv_comment).performClick();
        assertEquals("请先登录", StubServers.toast());

        String phone = Accounts.newPhone();
        String id = Accounts.signUp(phone, "secret1");
        Accounts.logIn(phone, "secret1");
        // The article is opened again after login so that the new page's bar starts with the user
        // logged in.
        page = openArticle(main, news);
        String where = "{\"docId\":" + news.getDocId() + ",\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + id + "\"}}";
        // the reading points make the user's Points row first, as a reader's tap comes later
        StubServers.idleUntil(() -> Accounts.points(id) != null);
        page.findViewById(R.id.iv_collect).performClick();
        // Collecting stores a Favour row holding the news title under docValue, and adds 1 to
        // pointTodayByFavour.
        StubServers.idleUntil(() -> StubServers.leanCloudQuery("Favour", where).size() == 1);
        assertEquals(news.getDocTitle(), StubServers.leanCloudQuery("Favour", where).get(0).getAsJsonObject().getAsJsonObject("docValue").get("docTitle").getAsString());
        StubServers.idleUntil(() -> Accounts.points(id) != null && Accounts.points(id).has("pointTodayByFavour"));
        assertEquals(1, Accounts.points(id).get("pointTodayByFavour").getAsInt());

        WebViewActivity reopened = openArticle(main, news);
        ImageView collect = reopened.findViewById(R.id.iv_collect);
        // A reopened page shows the collected icon. Tapping it again switches back to the empty
        // icon and deletes the Favour row.
        StubServers.idleUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.interact_ic_collected);
        assertTrue(collect.getDrawable() instanceof BitmapDrawable); // art the code shows is an image file
        collect.performClick();
        StubServers.idleUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.interact_ic_collect_none);
        assertEquals(0, StubServers.leanCloudQuery("Favour", where).size());

        // Comment policy "0" leaves the comment entry invisible.
        news.setCommentPolicy("0");
        WebViewActivity closed = openArticle(main, news);
        assertEquals(View.INVISIBLE, closed.findViewById(R.id.tv_comment).getVisibility());
    }

    /** The inline section under a news item, with no host bar or refresh layout handed in, lists the approved comments. */
    @Test
    public void inlineSectionWithoutABarListsTheApprovedComments() throws Exception {
        String phone = Accounts.newPhone();
        String id = Accounts.signUp(phone, "secret1");
        News news = news(2);
        String text = "评论" + phone;
        // Posts an approved comment (status 1) directly, so the section has something to list
        // without a review step.
        StubServers.leanCloud("POST", "/classes/NewComment", "{\"content\":\"" + text + "\",\"docId\":" + news.getDocId()
                + ",\"status\":1,\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + id + "\"}}");
        // A plain FragmentActivity hosts the section under android.R.id.content, so no article
        // page or bar is involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InteractFragment section = InteractFragment.getInstance(host.getSupportFragmentManager());
        section.setNews(news);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, section).commitNow();
        StubServers.idleUntil(() -> StubServers.texts(section.getView()).contains(text));
    }
}
