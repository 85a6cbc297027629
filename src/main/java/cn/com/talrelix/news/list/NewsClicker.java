/*
 * Turns a news tap into an activity launch. onNewsClick picks the target screen from the item's
 * click type, and for links also from its doc type. The other methods build the intents for a
 * single kind of entry. Article screens go to WebViewActivity with a launch mode number and an
 * interaction-bar flag: 0 with the bar for ordinary news, 2 without it for links, and 3 with it
 * for push entry. Links with more options go to WebViewInternalActivity and carry their ID, title
 * and image as separate extras. The push entry also puts MainActivity underneath, so leaving the
 * article lands in the main screen.
 */
package cn.com.talrelix.news.list;

import android.content.Context;
import android.content.Intent;

import cn.com.talrelix.detail.GalleryActivity;
import cn.com.talrelix.detail.WebViewActivity;
import cn.com.talrelix.detail.WebViewInternalActivity;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.news.subject.NewsSubjectActivity;

import com.blankj.utilcode.util.GsonUtils;

public class NewsClicker {

    /**
     * 根据新闻类型及点击行为，分发响应点击事件
     * @param context
     * @param news
     *
     */
    public static void onNewsClick(Context context, News news) {
        // Click types other than 0, 1, 2 and 7 fall through with no action.
        switch (news.getClickType()) {
            case 1:
                // 专题
                Intent intent1 = new Intent(context, NewsSubjectActivity.class);
                // The whole News object goes along as an extra; a topic opens its own screen, not
                // a web page.
                intent1.putExtra("News", news);
                context.startActivity(intent1);
                break;
            case 2:
                // 组图
                Intent intent2 = new Intent(context, GalleryActivity.class);
                // The related pictures travel as one JSON string, and the gallery always starts at
                // its first picture, index 0.
                intent2.putExtra("GalleryList", GsonUtils.toJson(news.getRelPics()));
                intent2.putExtra("StartIndex", 0);
                intent2.putExtra("News", news);
                context.startActivity(intent2);
                break;
            case 0:
                // 普通新闻
                onNormalNewsOpen(context, news);
                break;
            case 7:
                // 链接
                if (news.getDocType() == 5) {
                    onLinkOpenWithMoreOption(context, news.getDocId(), news.getDocTitle(), news.getDocUrl(), news.getDocImage());
                } else {
                    onLinkOpen(context, news);
                }
                break;
        }
    }

    /**
     * 打开普通新闻
     * @param context
     * @param news
     */
    public static void onNormalNewsOpen(Context context, News news) {
        // Launch mode 0 with the interaction bar shown; the News extra goes along with the URL.
        Intent intent2 = new Intent(context, WebViewActivity.class);
        intent2.putExtra("FragmentUrl", news.getDocUrl());
        intent2.putExtra("WebViewLaunchMode", 0);
        intent2.putExtra("News", news);
        intent2.putExtra("NeedInteractBar", true);
        context.startActivity(intent2);
    }

    /**
     * 以推送消息为入口，打开新闻
     * @param context
     * @param news
     */
    public static void onPushNewsOpen(Context context, News news) {
        Intent i = new Intent(context, MainActivity.class);
        // NEW_TASK lets a context that is not an activity start this task, and CLEAR_TOP removes
        // any screens above an existing MainActivity.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent i2 = new Intent(context, WebViewActivity.class);
        i2.putExtra("FragmentUrl", news.getDocUrl());
        i2.putExtra("WebViewLaunchMode", 3);
        i2.putExtra("News", news);
        i2.putExtra("NeedInteractBar", true);
        // Both intents start together, with the web view on top of MainActivity, so going back
        // from the article shows the main screen.
        context.startActivities(new Intent[]{i, i2});
    }

    /**
     * 以链接类型新闻为入口，打开链接新闻
     * @param context
     * @param news
     */
    public static void onLinkOpen(Context context, News news) {
        // Launch mode 2 with the interaction bar turned off; unlike the ordinary news path, no
        // interaction bar is shown.
        Intent intent2 = new Intent(context, WebViewActivity.class);
        intent2.putExtra("FragmentUrl", news.getDocUrl());
        intent2.putExtra("WebViewLaunchMode", 2);
        intent2.putExtra("News", news);
        intent2.putExtra("NeedInteractBar", false);
        context.startActivity(intent2);
    }

    /**
     * Same launch as the News overload, but only the URL is sent and no News extra.
     */
    public static void onLinkOpen(Context context, String url) {
        Intent intent2 = new Intent(context, WebViewActivity.class);
        intent2.putExtra("FragmentUrl", url);
        intent2.putExtra("WebViewLaunchMode", 2);
        intent2.putExtra("NeedInteractBar", false);
        context.startActivity(intent2);
    }

    /**
     * Sends only a title and URL; with no WEB_VIEW_HAS_MORE, ID or image extras, the internal web
     * view gets nothing for extra options.
     */
    public static void onLinkOpenWithoutMoreOption(Context context, String title, String finalUrl) {
        Intent intentLink = new Intent(context, WebViewInternalActivity.class);
        intentLink.putExtra("WebViewInternalTitle", title);
        intentLink.putExtra("FragmentUrl", finalUrl);
        context.startActivity(intentLink);
    }

    public static void onLinkOpenWithMoreOption(Context context, int docId, String docTitle, String finalUrl, String docImage) {
        Intent intentLink = new Intent(context, WebViewInternalActivity.class);
        intentLink.putExtra("WebViewInternalID", docId);
        intentLink.putExtra("WebViewInternalTitle", docTitle);
        intentLink.putExtra("WebViewInternalImage", docImage);
        // This flag, together with the ID and image extras, is what separates this launch from
        // onLinkOpenWithoutMoreOption.
        intentLink.putExtra("WEB_VIEW_HAS_MORE", true);
        intentLink.putExtra("FragmentUrl", finalUrl);
        context.startActivity(intentLink);
    }

}
