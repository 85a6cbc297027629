/*
 * Robolectric tests of the subject screen. The first test taps a subject row on the main screen,
 * captures the intent it starts and builds NewsSubjectActivity from it. It then checks the title,
 * the subject's news list in fl_content, the header image and the dialog that iv_more opens. The
 * second test builds the screen straight from a News extra whose URL points at port 9 on the local
 * host, and expects the network-error text with no header image.
 */
package cn.com.talrelix.news;

import static cn.com.talrelix.news.Screens.tap;
import static cn.com.talrelix.StubServers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.news.subject.NewsSubjectActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class NewsSubjectTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    @Before
    public void prefs() {
        Screens.clearPrefs();
    }

    @Test
    public void subjectItemOpensItsNewsListUnderHeaderImage() throws Exception {
        MainActivity main = Screens.startMain("专题：乡村振兴在行动");
        tap(main.getWindow().getDecorView(), "专题：乡村振兴在行动");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the activities an activity starts. The captured intent is
        // therefore built into a running activity here.
        NewsSubjectActivity subject = Robolectric.buildActivity(NewsSubjectActivity.class, intent).setup().get();
        assertEquals("专题：乡村振兴在行动", ((TextView) subject.findViewById(R.id.tv_subject_title)).getText().toString());
        StubServers.idleUntil(() -> texts(subject.findViewById(R.id.fl_content)).contains("乡村振兴：人才篇"));
        assertNotNull(subject.findViewById(R.id.iv_subject));
        subject.findViewById(R.id.iv_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableSubjectListShowsNetworkError() throws Exception {
        News news = new News();
        news.setDocTitle("专题：离线");
        news.setDocType(1);
        // Nothing is expected to answer on port 9 of the local host, so the list's load fails and
        // the error text appears.
        news.setDocUrl("http://127.0.0.1:9/zsya/xw/zt/index.json");
        NewsSubjectActivity subject = Robolectric.buildActivity(NewsSubjectActivity.class,
                new Intent().putExtra("News", news)).setup().get();
        StubServers.idleUntil(() -> texts(subject.findViewById(R.id.fl_content)).contains("网络异常，点击重试"));
        // When the list fails to load, the screen holds no iv_subject view at all.
        assertEquals(null, subject.findViewById(R.id.iv_subject));
    }
}
