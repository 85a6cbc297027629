/*
 * Applies one shared set of WebView settings and persists the user's text zoom. initWebView reads
 * the zoom that setTextSize saved under the app-package preferences and falls back to 100 when
 * none is saved. A size chosen once therefore carries over to every WebView set up afterwards.
 */
package com.calbedor.library.widget.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;

public class WebViewHelper {
    /**
     * Subfolder of the app's internal files directory, used for both the app cache and the
     * geolocation database.
     */
    public static final String MFWEBVIEW_CACHE_SUB_DIR = "MFWebViewCache";
    public static final String MFWEBVIEW_TEXT_ZOOM = "MFWebViewTextZoom";

    /**
     * Text zoom percentages where 100 is unscaled, so 140 draws text at 1.4 times its normal size.
     */
    public static final int MFWEBVIEW_TEXT_ZOOM_LARGE_X = 140;
    public static final int MFWEBVIEW_TEXT_ZOOM_LARGE = 120;
    public static final int MFWEBVIEW_TEXT_ZOOM_MEDIUM = 100;
    public static final int MFWEBVIEW_TEXT_ZOOM_SMALL = 80;

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        // Static call, so it turns off remote debugging for every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(PathUtils.getInternalAppFilesPath() + File.separator + MFWEBVIEW_CACHE_SUB_DIR);

        webView.getSettings().setGeolocationDatabasePath(PathUtils.getInternalAppFilesPath() + File.separator + MFWEBVIEW_CACHE_SUB_DIR);
        webView.getSettings().setGeolocationEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // 支持viewport宽度
        webView.getSettings().setUseWideViewPort(true);
        // 缩小内容以适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        // Reads the saved zoom, which is 100 (the medium size) when nothing has been saved yet.
        webView.getSettings().setTextZoom(SPUtils.getInstance(AppUtils.getAppPackageName()).getInt(MFWEBVIEW_TEXT_ZOOM, MFWEBVIEW_TEXT_ZOOM_MEDIUM));
        // 设置WebView是否支持缩放
        webView.getSettings().setSupportZoom(false);
        // 设置WebView是否使用其内置的变焦机制
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // 设置WebView是否能够访问文件数据
        webView.getSettings().setAllowFileAccess(true);
        //允许网页打开新的窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Renders the view into a hardware layer on API 19 and above.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许Webview加载混合https http
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public static void setTextSize(WebView webView, int textSize) {
        if (webView != null) {
            webView.getSettings().setTextZoom(textSize);
        }
        // Saved even when webView is null. For example, setTextSize(null, 120) leaves the current
        // view alone but makes the next initWebView use 120.
        SPUtils.getInstance(AppUtils.getAppPackageName()).put(MFWEBVIEW_TEXT_ZOOM, textSize);
    }
}
