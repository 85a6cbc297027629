/*
 * Shows one news article, taken from the intent's NewsItem, in a WebView and lets a signed-in user
 * favourite it, share it, comment on it and change its text zoom. onCreate reads the item, starts
 * a background query for an existing favourite record, then builds the views and WebView settings
 * and loads the article URL. After each page finishes, injected JavaScript reports every img src
 * to BridgeManager, which fills the shared pictures list, and a tapped image opens PictureActivity
 * at its index. The finished page also writes the item to ReadDB with its click flag set. The star
 * button's state lives in isCollect, collectObjectId, collectPending and collectQueryFailed, which
 * the query, save and delete callbacks update.
 */
package cn.com.talrelix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.db.ReadDB;
import cn.com.talrelix.entity.Collect;
import cn.com.talrelix.entity.DBItem;
import cn.com.talrelix.entity.MyUser;
import cn.com.talrelix.entity.NewsItem;
import cn.com.talrelix.entity.NewsItem.Picture;
import cn.com.talrelix.utils.DialogUtil;
import cn.com.talrelix.utils.ShareUtil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.calbedor.activity.base.TRSAbsBaseFragmentActivity;
import com.calbedor.utils.SpUtil;
import com.calbedor.utils.TRSToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 新闻详情
 *
 */
public class NewsDetailsActivity extends TRSAbsBaseFragmentActivity implements
        View.OnClickListener {
    private WebView mWebView;
    private ImageView mIvChat;
    private ImageView mIvStar;
    private ImageView mIvShare;
    private ImageView mIvFont;
    /**
     * mUrl, title and docId stay empty unless onCreate reads the item successfully; docId is kept
     * as text and parsed back to an int when opening comments.
     */
    private String mUrl = "";
    private String title = "";
    private String docId = "";
    /**
     * Preference key under which SpUtil stores the chosen text zoom; a stored 0 is read as "not
     * set".
     */
    public static String WEB_VIEW_URL = "WebViewUrl";
    public static String WEBVIEW_FONT_SIZE = "webview_font_size";
    /**
     * Text zoom percentages for setTextZoom, so 80 renders text at 80% of normal size.
     */
    public static int TEXT_SIZE_SMALL = 80;
    public static int TEXT_SIZE_MEDIUM = 100;
    public static int TEXT_SIZE_BIG = 120;
    private RelativeLayout mReloadLayout;
    private ProgressBar progress;
    private NewsItem item;
    /**
     * Filled by setImageUrl in document order and cleared at every page finish, so indexes match
     * only the current page's images.
     */
    private ArrayList<Picture> pictures = new ArrayList<>();
    private boolean isCollect = false;
    private TextView write_comment;
    private String collectObjectId;
    /**
     * True while a favourite save or delete is in flight; star taps are ignored until its callback
     * clears it.
     */
    private boolean collectPending = false;
    /**
     * True only when the last favourite query failed with an error other than "not found"; the
     * next star tap re-runs the query instead of toggling.
     */
    private boolean collectQueryFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面布局
        setContentView(R.layout.activity_news_details);
        try {

            // Any exception here, such as a missing or wrong-typed extra, is printed, and the
            // fields keep their empty defaults.
            item = (NewsItem) getIntent().getSerializableExtra("item");
            title = item.getDocTitle();
            mUrl = item.getDocUrl();
            docId = "" + item.getDocId();
            // The query runs in the background, and its callback sets mIvStar, which initView
            // assigns later in this same onCreate.
            queryCollect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    /**
     * 判断是否被收藏
     */
    private void queryCollect() {
        // Signed-out users get no query, so isCollect stays false and the star keeps its layout
        // image.
        if (AVUser.getCurrentUser() != null){
            AVQuery<AVObject> queryuser = new AVQuery<>("Favour");
            queryuser.whereEqualTo("user", AVUser.getCurrentUser());
            AVQuery<AVObject> queryid = new AVQuery<>("Favour");
            queryid.whereEqualTo("docId", item.getDocId());
            // Matches records whose user is the current user AND whose docId is this item's id;
            // only the first match is used.
            AVQuery<AVObject> query2 = AVQuery.and(Arrays.asList(queryuser, queryid));
            query2.getFirstInBackground(new GetCallback<AVObject>() {

                @Override
                public void done(AVObject avObject, AVException e) {
                    if (e == null && avObject != null) {
                        collectQueryFailed = false;
                        isCollect = true;
                        collectObjectId = avObject.getObjectId();
                        mIvStar.setImageResource(R.mipmap.ic_star_pressed);
                    } else {
                        // OBJECT_NOT_FOUND just means no favourite exists, so it is not a failure.
                        // For example, a network error sets the flag to true, and the next tap
                        // re-queries.
                        collectQueryFailed = e != null && e.getCode() != AVException.OBJECT_NOT_FOUND;
                        isCollect = false;
                        mIvStar.setImageResource(R.mipmap.ic_star_normal);
                    }
                }
            });
        }
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.web_view);
        mIvChat = (ImageView) findViewById(R.id.iv_chat);
        mIvStar = (ImageView) findViewById(R.id.iv_star);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mIvFont = (ImageView) findViewById(R.id.iv_font);
        write_comment = (TextView) findViewById(R.id.write_comment);
        mIvFont.setOnClickListener(this);
        mIvChat.setOnClickListener(this);
        mIvStar.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        write_comment.setOnClickListener(this);
        mReloadLayout = (RelativeLayout) findViewById(R.id.trs_layout_reload);
        mReloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown by the error callbacks in TRSWebViewClient; tapping it
                // reloads the page and hides it again.
                mWebView.reload();
                mReloadLayout.setVisibility(View.INVISIBLE);
            }
        });
        progress = (ProgressBar) findViewById(R.id.progress);
        // The settings, clients and bridge must be in place before loadUrl so the first page
        // already gets them.
        setWebViewOption();

        // 加载页面
        mWebView.loadUrl(mUrl);
        int textSize = SpUtil.getInstance(this).getIntegerValue(WEBVIEW_FONT_SIZE);
        // No stored preference falls back to 100; a stored 120 gives 120%, replacing the 80 set in
        // setWebViewOption.
        if (textSize == 0) {
            textSize = TEXT_SIZE_MEDIUM;
        }
        mWebView.getSettings().setTextZoom(textSize);

        // A comment policy of 0 hides both the comment box and the comment icon.
        if (item.getCommentPolicy() == 0) {// 0不允许评论
            write_comment.setVisibility(View.INVISIBLE);
            mIvChat.setVisibility(View.INVISIBLE);
        } else {
            write_comment.setVisibility(View.VISIBLE);
            mIvChat.setVisibility(View.VISIBLE);

        }
    }

    @SuppressLint("JavascriptInterface")
    private void setWebViewOption() {
        // * 通用操作 *//
        // 默认：UTF-8
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 启用缓存
        mWebView.getSettings().setAppCacheEnabled(true);

        // 设置缓存路径
        File cacheFile = this.getApplicationContext().getCacheDir();
        if (cacheFile != null)
            mWebView.getSettings().setAppCachePath(cacheFile.getAbsolutePath());

        // 设置缓存模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 自适应屏幕
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // 启用地址定位
        mWebView.getSettings().setGeolocationDatabasePath(
                cacheFile.getAbsolutePath());
        mWebView.getSettings().setGeolocationEnabled(true);
        // Temporary zoom; initView replaces it with the stored or default size right after
        // loading.
        mWebView.getSettings().setTextZoom(TEXT_SIZE_SMALL);
        /*** 设置支持JavaScript ***/
        mWebView.getSettings().setJavaScriptEnabled(true);

        // 支持https
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21; it lets http resources load inside
            // https pages.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new TRSWebViewClient());
        mWebView.setWebChromeClient(new TRSWebChromeClient());

        // 支持下载
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {

                // Downloads are not handled in the WebView; the URL goes to whatever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The page reaches this object as window.imagelistner, the name the injected script calls.
        mWebView.addJavascriptInterface(new BridgeManager(this), "imagelistner");
    }

    // 注入js函数监听
    private void addImageListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，
        // 在还是执行的时候调用本地接口传递url过去
        mWebView.loadUrl("javascript:( "
                + "function(){"
                + " var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){ "
                + "window.imagelistner.setImageUrl(objs[i].src); "
                + "objs[i].onclick=function(){ window.imagelistner.openImage(this.src); "
                + "} } } )()");

    }

    public void onClickBack(View v) {
        // Routes to onBtnBackClick, so this path and the back key both end in onBackPressed.
        onBtnBackClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_chat:// 进入评论界面
                Intent intent = new Intent(this, CommentActivity.class);
                // Integer.valueOf turns the stored text id back into the int extra CommentActivity
                // receives.
                intent.putExtra("docId", Integer.valueOf(docId).intValue());
                intent.putExtra("item", item);
                startActivity(intent);
                break;
            case R.id.iv_font:// 设置字号大小
                DialogUtil.TextSizeSettingPop(this, v, mWebView);
                break;
            case R.id.iv_share:// 分享
                String imageUrl = "";
                // The share image is the doc image if it is non-empty, else the first related
                // picture, else an empty string.
                if (TextUtils.isEmpty(item.getDocImage())) {
                    if (item.getRelPics() != null && item.getRelPics().size() > 0) {
                        imageUrl = item.getRelPics().get(0).getPicImage();
                    }
                } else {
                    imageUrl = item.getDocImage();
                }
                ShareUtil.showShare(this, item.getDocTitle(), item.getDocContent(),
                        imageUrl, item.getDocUrl());
                break;
            case R.id.iv_star://是否收藏
                // The checks run in this order: signed in, no request pending, last query
                // succeeded. Only then does the tap delete or create a record.
                if(AVUser.getCurrentUser() == null){
                    TRSToastUtil.getInstance().showToast("请登陆");
                    return;
                }
                if (collectPending){
                    return;
                }
                if (collectQueryFailed){
                    queryCollect();
                    return;
                }
                if (isCollect){
                    try{
                        collectPending = true;
                        // Builds a reference by stored objectId so the record can be deleted
                        // without fetching it first.
                        final Collect collect = AVObject.createWithoutData(Collect.class,collectObjectId);
                        collect.deleteInBackground(new DeleteCallback() {
                            @Override
                            public void done(AVException e) {
                                // Pending is cleared on success and on error; on error isCollect
                                // and the pressed star stay as they were.
                                collectPending = false;
                                if(e==null){
                                    isCollect = false;
                                    mIvStar.setImageResource(R.mipmap.ic_star_normal);
                                }

                            }
                        });

                    }catch (Exception e){
                        // No callback will come after an exception, so pending is reset here to
                        // keep the star usable.
                        collectPending = false;
                        e.printStackTrace();
                    }
                } else {
                    // The new record links the doc id, the whole item and the current user.
                    final Collect collect = new Collect();
                    collect.setDocId(item.getDocId());
                    collect.setDocValue(item);
                    collect.setUser(AVUser.getCurrentUser(MyUser.class));
                    collectPending = true;
                    collect.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            collectPending = false;
                            if(e==null){
                                isCollect = true;
                                mIvStar.setImageResource(R.mipmap.ic_star_pressed);
                                // The objectId is kept so a later tap can delete this record.
                                collectObjectId = collect.getObjectId();
                            }
                        }
                    });
                }
                break;
            case R.id.write_comment:
                if(AVUser.getCurrentUser() != null){
                    DialogUtil.showCommentDialog(this,item);
                } else {
                    // Signed-out users are asked to log in; the positive button opens
                    // LoginActivity and the negative one does nothing.
                    DialogUtil.showDialog(this, "提示", "你还没登陆，立即登陆?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(NewsDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The WebView is sent to a fixed external page before the default back handling finishes
        // the activity.
        mWebView.loadUrl("http://www.baidu.com/");
        super.onBackPressed();
    }

    /**
     * 点击返回键
     **/
    public void onBtnBackClick() {
        // Always delegates to onBackPressed, so both back paths share the same step.
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 自定义WebViewClient类
     *
     */
    private class TRSWebViewClient extends WebViewClient {

        /**
         * Every navigation is loaded in this same WebView; returning true tells WebView that the
         * app handled the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            Log.d("", "shouldOverrideUrlLoading: " + url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            pictures.clear();
            addImageListner();
            try {
                // Marks the item as clicked in the local read database; any failure is printed and
                // the page stays usable.
                DBItem dbItem = new DBItem(item);
                dbItem.setClick(true);
                ReadDB.getInstance(NewsDetailsActivity.this).updateOrInsert(dbItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // Any failed resource, main frame or not, shows the reload overlay.
            mReloadLayout.setVisibility(View.VISIBLE);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            // HTTP errors show the overlay only for the main document, not for sub-resources such
            // as images.
            if (request.isForMainFrame()) {
                mReloadLayout.setVisibility(View.VISIBLE);
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The overlay is shown, and the super call then applies WebViewClient's default
            // handling, which cancels the load.
            mReloadLayout.setVisibility(View.VISIBLE);
            Log.d("", "onReceivedSslError: " + error.toString());
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * 自定义ChromeClient
     *
     */
    private class TRSWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // The alert text is shown as a toast, and confirm() lets the script continue;
            // returning true suppresses the default dialog.
            TRSToastUtil.getInstance().showToast(message);
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * 定位处理
         **/
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // The user decides per request: the positive button grants the origin location access
            // and the negative one denies it, and neither choice is retained.
            DialogUtil.showDialog(NewsDetailsActivity.this, "提示", "是否允许 " + origin + " 获取您的位置?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.invoke(origin, true, false);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.invoke(origin, false, false);
                }
            });
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is visible while progress is under 100 and hidden once it reaches 100.
            if (newProgress < 100) {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(newProgress);
            } else {
                progress.setProgress(newProgress);
                progress.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 点击打开图片类
     *
     */
    public class BridgeManager {
        /**
         * Used only to build the PictureActivity intent.
         */
        private Context context;

        public BridgeManager(Context context) {
            this.context = context;

        }

        @JavascriptInterface
        public void setImageUrl(String url) {
            Log.i("NewsDetailsActivity", " url== " + url);
            Picture picture = new Picture();
            picture.setPicImage(url);
            pictures.add(picture);
        }

        @JavascriptInterface
        public void openImage(String img) {
            Log.i("NewsDetailsActivity", " img== " + img);
            // Linear search for the first equal source; if nothing matches, the index stays 0.
            // Tapping the third image gives postion 2.
            int postion = 0;
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).getPicImage().equals(img)) {
                    postion = i;
                    break;
                }
            }
            Intent intent = new Intent(context, PictureActivity.class);
            intent.putExtra("postion", postion);
            intent.putExtra("from", 2);
            // news is the same object as item, so item's related pictures are replaced by this
            // page's image list.
            NewsItem news = item;
            news.setRelPics(pictures);
            intent.putExtra("item", news);
            startActivity(intent);
        }
    }
}
