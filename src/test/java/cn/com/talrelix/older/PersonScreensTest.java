/*
 * Tests of the person screens run against the stub portal and a LeanCloud stub, both started once
 * for the class. Before each test, signedIn creates a fresh user through the LeanCloud users
 * endpoint and logs it in through Accounts, so every test starts signed in as a new account with
 * the nickname 雨城读者. Tests act on a screen and check the result in three places: in its views, in
 * the next started Intent, or on the server. Server results are read back with query() or
 * nickname() and retried through animateUntil until they appear.
 */
package cn.com.talrelix.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.account.Accounts;
import cn.com.talrelix.activity.CommentActivity;
import cn.com.talrelix.activity.ContentActivity;
import cn.com.talrelix.activity.ExposeActivity;
import cn.com.talrelix.activity.FeedBackActivity;
import cn.com.talrelix.activity.ModifyActivity;
import cn.com.talrelix.activity.NewsDetailsActivity;
import cn.com.talrelix.activity.PersonActivity;
import cn.com.talrelix.activity.ResetActivity;
import cn.leancloud.LCUser;

import com.calbedor.library.data.BaseRepository;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The person centre and the screens under it, with a user signed in on the LeanCloud stub. */
@RunWith(RobolectricTestRunner.class)
public class PersonScreensTest {
    /**
     * Template for an article item: %d is the docId, %s the title and the last %d the
     * commentPolicy. Every article shares the same docUrl.
     */
    private static final String ARTICLE = "{docId:%d,docTitle:'%s',docUrl:'" + Older.PORTAL + "/zsya/xw/yw/1001.html',commentPolicy:%d}";
    /**
     * objectId of the user created in signedIn. It is used in user pointers for queries and to
     * make posted texts unique.
     */
    private String userId;

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
        StubServers.startLeanCloud();
    }

    /**
     * Logging out first stops the previous test's session from carrying over. A new phone from
     * Accounts.newPhone gives each test its own user.
     */
    @Before
    public void signedIn() throws Exception {
        LCUser.logOut();
        String phone = Accounts.newPhone();
        // The stub's reply to the POST carries the new user's objectId.
        userId = StubServers.leanCloud("POST", "/users", "{\"username\":\"" + phone + "\",\"mobilePhoneNumber\":\"" + phone
                + "\",\"password\":\"secret1\",\"nickname\":\"雨城读者\"}").get("objectId").getAsString();
        Accounts.logIn(phone, "secret1");
    }

    /**
     * Builds a LeanCloud Pointer to a _User, the JSON form used for the user field both in stored
     * objects and in where clauses.
     */
    private static String user(String id) {
        return "{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + id + "\"}";
    }

    /** The centre shows the user's nickname and the version; "my collection" opens the collection list. */
    @Test
    public void personCentreShowsUserAndOpensCollection() throws Exception {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("雨城读者", StubServers.texts(person.findViewById(R.id.txt_name)).get(0));
        assertTrue(StubServers.texts(person.findViewById(R.id.version_txt)).get(0).startsWith("当前版本：V"));
        person.findViewById(R.id.mycollect_btn).performClick();
        Intent content = shadowOf(person).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), content.getComponent().getClassName());
        // The collection list is opened with type 3.
        assertEquals(3, content.getIntExtra("type", 0));
        person.findViewById(R.id.expose_btn).performClick();
        // The started ExposeActivity is built from the intent the button produced. The first child
        // of its content must be a WebView that loaded the portal base from BaseRepository plus
        // the qyjb path.
        ExposeActivity tips = Robolectric.buildActivity(ExposeActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
        assertEquals(BaseRepository.getPortal() + "/zsya/jt/qyjb/", shadowOf((WebView) ((ViewGroup) tips.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
        // After logging out, the collection button must start nothing. The null below holds only
        // because the expose intent above was already read.
        LCUser.logOut();
        person.findViewById(R.id.mycollect_btn).performClick();
        assertEquals(null, shadowOf(person).getNextStartedActivity());
    }

    /** The avatar opens the profile, which shows the user's fields; a field opens its editor. */
    @Test
    public void profileShowsUserAndOpensEditor() throws Exception {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        person.findViewById(R.id.person_head_image).performClick();
        Intent intent = shadowOf(person).getNextStartedActivity();
        assertEquals(ModifyActivity.class.getName(), intent.getComponent().getClassName());
        ModifyActivity profile = Robolectric.buildActivity(ModifyActivity.class, intent).setup().get();
        ViewGroup rows = (ViewGroup) profile.findViewById(android.R.id.content);
        assertTrue(StubServers.texts(rows).contains("昵称：雨城读者"));
        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
        // The clicked view is child 1 of the first row under the content view. It must start
        // ResetActivity with type 1, and the default of -1 makes a missing extra fail.
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(ResetActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", -1));
    }

    /** The star under an article saves a favourite on the server, and "my collection" lists it. */
    @Test
    public void favouriteFromArticleIsListedInCollection() throws Exception {
        // Article 1001 with comment policy 1.
        NewsDetailsActivity article = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("item",
                Older.item(String.format(ARTICLE, 1001, "城区新建三座口袋公园", 1)))).setup().get();
        // The condition is already true, so this call only gives queued work one chance to run
        // before the star is tapped.
        StubServers.animateUntil(() -> true);
        article.findViewById(R.id.iv_star).performClick();
        // The user is new, so a Favour count of exactly 1 under this pointer means the tap saved
        // one favourite.
        String where = "{\"user\":" + user(userId) + "}";
        StubServers.animateUntil(() -> query("Favour", where).size() == 1);
        assertEquals(1001, query("Favour", where).get(0).getAsJsonObject().get("docId").getAsInt());
        // The collection is opened with type 3 and must list the saved article under 我的收藏.
        ContentActivity collection = Robolectric.buildActivity(ContentActivity.class, new Intent().putExtra("type", 3)).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(collection.findViewById(R.id.recyclerview)).contains("城区新建三座口袋公园"));
        assertEquals("我的收藏", StubServers.texts(collection.findViewById(R.id.txt_title)).get(0));
    }

    /** The comment list shows the document's approved comments; a new one is saved for review under policy 1. */
    @Test
    public void commentsListApprovedAndPostForReview() throws Exception {
        // nextInt(800000) gives 0 to 799999, so docId falls between 100000 and 899999. This keeps
        // this test's comments apart from those of other runs on the stub.
        int docId = 100000 + new java.util.Random().nextInt(800000);
        // The comment with status 1 is the approved one and carries docValue. The status 0 comment
        // below is pending and must stay out of the list.
        StubServers.leanCloud("POST", "/classes/NewComment", "{\"content\":\"公园选址很好\",\"docId\":" + docId + ",\"status\":1,\"user\":"
                + user(userId) + ",\"docValue\":{\"docId\":" + docId + ",\"docTitle\":\"公园\"}}");
        StubServers.leanCloud("POST", "/classes/NewComment", "{\"content\":\"待审核的评论\",\"docId\":" + docId + ",\"status\":0,\"user\":"
                + user(userId) + "}");
        // The docId is given both as its own extra and inside the item.
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("docId", docId)
                .putExtra("item", Older.item(String.format(ARTICLE, docId, "公园", 1)))).setup().get();
        StubServers.animateUntil(() -> StubServers.texts(comments.findViewById(R.id.recyclerview)).contains("公园选址很好"));
        assertTrue(StubServers.texts(comments.findViewById(R.id.recyclerview)).contains("雨城读者"));
        assertTrue(!StubServers.texts(comments.findViewById(R.id.recyclerview)).contains("待审核的评论"));
        // Appending userId makes the content unique, so the query below can only find this post.
        String text = "希望多种树" + userId;
        ((EditText) comments.findViewById(R.id.edit_content)).setText(text);
        comments.findViewById(R.id.comment_sumbit).performClick();
        StubServers.animateUntil(() -> query("NewComment", "{\"content\":\"" + text + "\"}").size() == 1);
        // Under comment policy 1 the saved comment must have status 0, the same value as the
        // pending seed comment.
        assertEquals(0, query("NewComment", "{\"content\":\"" + text + "\"}").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** Feedback is saved on the server and closes the screen; empty text is refused. */
    @Test
    public void feedbackIsSavedAndEmptyTextRefused() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Submitting with no text must be refused with the 请输入内容 toast.
        feedback.findViewById(R.id.submit_btn).performClick();
        StubServers.animateUntil(() -> "请输入内容".equals(StubServers.toast()));
        String text = "夜间模式字太小" + userId;
        ((EditText) feedback.findViewById(R.id.edit_content)).setText(text);
        feedback.findViewById(R.id.submit_btn).performClick();
        // The screen finishing is the sign that the submit went through. The saved object is then
        // found by its unique text.
        StubServers.animateUntil(feedback::isFinishing);
        assertEquals("Android", query("Feedback", "{\"content\":\"" + text + "\"}").get(0).getAsJsonObject().get("type").getAsString());
    }

    /** A new nickname is saved on the user. */
    @Test
    public void nicknameIsSavedOnUser() throws Exception {
        // Type 0 opens the nickname editor, which the title check confirms.
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, new Intent().putExtra("type", 0)).setup().get();
        assertEquals("修改昵称", StubServers.texts(reset.findViewById(R.id.txt_title)).get(0));
        ((EditText) reset.findViewById(R.id.edit_name)).setText("雅安人");
        reset.findViewById(R.id.btn_commit).performClick();
        StubServers.animateUntil(() -> "雅安人".equals(nickname()));
    }

    /**
     * Reads the current user from the stub with its session token. A failure is rethrown as
     * AssertionError so the helper can be called inside an animateUntil lambda.
     */
    private String nickname() {
        try {
            return StubServers.leanCloud("GET", "/users/me?session_token=" + LCUser.getCurrentUser().getSessionToken(), null)
                    .get("nickname").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Wraps the stub query and rethrows checked exceptions as AssertionError, for use inside
     * lambdas and plain assertions alike.
     */
    private static JsonArray query(String className, String where) {
        try {
            return StubServers.leanCloudQuery(className, where);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
