/*
 * Object exposed to a WebView's JavaScript. Its @JavascriptInterface methods let the page register
 * pictures, open the native gallery, share, start and stop text-to-speech, query the signed-in
 * user and award points. setImageUrl builds the pictures list one URL at a time and clearImage
 * empties it, so openImage sees only what the page registered since the last clear. share and
 * praiseSuccess act on the News given to the constructor and do nothing when it is null. The
 * listener from setTtsListener must be set before voicePlay for speech events to reach the host.
 */
package cn.com.talrelix.detail;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.com.talrelix.account.LoginFragment;
import cn.com.talrelix.detail.entity.ShareJsEntity;
import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.com.talrelix.util.ShareUtil;
import cn.leancloud.LCUser;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.TTSUtil;
import com.iflytek.cloud.SynthesizerListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class JsBridge {

    /**
     * Host context used to start the gallery and login screens and to show the share UI.
     */
    private Context context;
    /**
     * Pictures registered by the page, in call order, which also sets the gallery's page order.
     * WebView invokes the interface methods on its own background thread, not on the UI thread.
     */
    private List<News.RelPicsBean> pictures = new ArrayList<>();
    /**
     * Article shown by this page. It is null when the one-argument constructor is used, which
     * turns share and praiseSuccess into no-ops.
     */
    private News mCurrentNews;
    private SynthesizerListener ttsListener;
    private String mTitle;
    private String mUrl;

    public JsBridge(Context context) {
        this.context = context;
    }

    public JsBridge(Context context,News news) {
        this.context = context;
        this.mCurrentNews = news;
    }

    public void setTtsListener(SynthesizerListener ttsListener) {
        this.ttsListener = ttsListener;
    }

    /**
     * 设置图片链接
     */
    @JavascriptInterface
    public void setImageUrl(String url) {
        // Each call appends one entry, so a URL registered twice appears twice in the gallery.
        News.RelPicsBean picsBean = new News.RelPicsBean();
        picsBean.setPicImage(url);
        pictures.add(picsBean);
    }

    /**
     * 打开图集
     */
    @JavascriptInterface
    public void openImage(String currentUrl) {
        // Falls back to the first picture when no registered URL equals currentUrl, and the first
        // match wins when there are duplicates. For example, registered URLs a, b, c with
        // currentUrl b give startIndex 1.
        int startIndex = 0;
        for (int i = 0; i < pictures.size(); i++) {
            News.RelPicsBean picsBean = pictures.get(i);
            if (picsBean.getPicImage().equals(currentUrl)) {
                startIndex = i;
                break;
            }
        }
        Intent intent = new Intent(context, GalleryActivity.class);
        // The list is passed as JSON, which GalleryActivity parses back with GsonUtils; an empty
        // list makes the gallery close itself.
        intent.putExtra(GalleryActivity.GALLERY_LIST, GsonUtils.toJson(pictures));
        intent.putExtra(GalleryActivity.START_INDEX, startIndex);
        intent.putExtra("News",mCurrentNews);
        context.startActivity(intent);
    }

    /**
     * 清空图片
     */
    @JavascriptInterface
    public void clearImage() {
        // After this, openImage sees no pictures until setImageUrl runs again.
        pictures.clear();
    }

    @JavascriptInterface
    public void share(String arg) {
        if (mCurrentNews == null) return;
        // arg is parsed as JSON, and the value of getPlatfrom picks the share target. Names that
        // match no case fall through the switch without sharing.
        ShareJsEntity jsEntity = GsonUtils.fromJson(arg,ShareJsEntity.class);
        // A missing cover image is sent as an empty string instead of null.
        String headImage = mCurrentNews.getDocImage() == null ? "" : mCurrentNews.getDocImage();
        switch (jsEntity.getPlatfrom()) {
            case "WechatSession":
                ShareUtil.showShare(context, "" + mCurrentNews.getDocId(), mCurrentNews.getClearDocTitle(), "", headImage, mCurrentNews.getDocUrl(), Wechat.NAME);
                break;
            case "WechatTimeline":
                ShareUtil.showShare(context, "" + mCurrentNews.getDocId(), mCurrentNews.getClearDocTitle(), "", headImage, mCurrentNews.getDocUrl(), WechatMoments.NAME);
                break;
            case "SinaWeibo":
                ShareUtil.showShare(context, "" + mCurrentNews.getDocId(), mCurrentNews.getClearDocTitle(), "", headImage, mCurrentNews.getDocUrl(), SinaWeibo.NAME);
                break;
            case "QQFriend":
                ShareUtil.showShare(context, "" + mCurrentNews.getDocId(), mCurrentNews.getClearDocTitle(), "", headImage, mCurrentNews.getDocUrl(), QQ.NAME);
                break;
            case "DingTalk":
                ShareUtil.showShare(context, "" + mCurrentNews.getDocId(), mCurrentNews.getClearDocTitle(), "", headImage, mCurrentNews.getDocUrl(), Dingding.NAME);
                break;
        }
    }

    @JavascriptInterface
    public void voicePlay(String text) {
        // Speaks the text through the shared TTSUtil instance and reports progress and completion
        // to ttsListener.
        TTSUtil.getInstance().play(text, ttsListener);
    }

    @JavascriptInterface
    public void voiceStop(String text) {
        // The text argument is ignored; stop halts whatever is currently playing.
        TTSUtil.getInstance().stop();
    }

    @JavascriptInterface
    public String getUserId(int fromType) {
        // With nobody signed in, returns an empty string, and fromType 1 also opens the login
        // screen. Otherwise it returns the current LeanCloud user's object id.
        if (LCUser.getCurrentUser() == null) {
            if (fromType == 1) {
                LoginFragment.startLogin(context);
            }
            return "";
        } else {
            return LCUser.getCurrentUser().getObjectId();
        }
    }

    /**
     * 点赞成功
     */
    @JavascriptInterface
    public void praiseSuccess() {
        if (mCurrentNews == null) return;
        // Awards praise points keyed by the article id. On success a toast shows the event name
        // and point value; failures are only logged.
        PointManager.addPoint(PointEvent.PRAISE, String.valueOf(mCurrentNews.getDocId()), new PointEventListener() {
            @Override
            public void onSuccess(PointEvent pointEvent) {
                ToastUtils.showLong(PointEvent.PRAISE.getName() + "+" + PointEvent.PRAISE.getPoint() + "分");
            }

            @Override
            public void onFail(RuntimeException e) {
                e.printStackTrace();
            }
        }, null);
    }

    /**
     * 点赞失败
     */
    @JavascriptInterface
    public void praiseFail() {
        ToastUtils.showLong("点赞失败");
    }

    @JavascriptInterface
    public boolean hideShareImg(String title, String path) {
        // Opens the share UI with just a title and a link and no preset platform; the page always
        // gets false back.
        ShareUtil.showShare(context, "", title, "", "", path, "");
        return false;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Pulls articleId from the URL's query and opens the share UI for the platform chosen by type:
     * 0 WeChat chat, 1 WeChat Moments, 2 QQ, 3 Weibo, and any other value no preset platform.
     */
    @JavascriptInterface
    public void shareOnWeb(String title, String url, int type) {
        String articleId = "";
        try {
            URL parsedUrl = new URL(url);
            String[] queryParams = parsedUrl.getQuery() == null ? new String[0] : parsedUrl.getQuery().split("&");
            for (String param : queryParams) {
                // Any parameter containing articleId is taken, and the text between its first '='
                // and any second '=' becomes the id; the last matching parameter wins. For
                // example, the query id=1&articleId=42 gives 42, and a malformed URL leaves
                // articleId empty while sharing still goes ahead.
                if (param.contains("articleId")) {
                    articleId = param.split("=")[1];
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        switch (type) {
            case 0:
                ShareUtil.showShare(context, articleId, title, "", "", url, Wechat.NAME);
                break;
            case 1:
                ShareUtil.showShare(context, articleId, title, "", "", url, WechatMoments.NAME);
                break;
            case 2:
                ShareUtil.showShare(context, articleId, title, "", "", url, QQ.NAME);
                break;
            case 3:
                ShareUtil.showShare(context, articleId, title, "", "", url, SinaWeibo.NAME);
                break;
            default:
                ShareUtil.showShare(context, articleId, title, "", "", url, "");
        }
    }

    /**
     * 增加阅读论文积分
     * @param mActivity
     * @param uid
     */
    @JavascriptInterface
    public void addPoint(String mActivity,String uid) {
        // The points key is uid prefixed with docid_, so uid 42 becomes docid_42.
        PointManager.addPoint(PointEvent.READ_PAPER,"docid_"+uid, new PointEventListener() {
            @Override
            public void onSuccess(PointEvent pointEvent) {
                ToastUtils.showLong(PointEvent.READ_PAPER.getName() + "+" + PointEvent.READ_PAPER.getPoint() + "分");
            }

            @Override
            public void onFail(RuntimeException e) {
                e.printStackTrace();
            }
        },null);
    }
}
