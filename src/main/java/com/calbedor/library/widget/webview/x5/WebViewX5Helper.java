/*
 * Configures a Tencent X5 WebView. setTextSize stores the chosen text zoom in SharedPreferences
 * named after the package, and initWebView reads it back, so web views opened later start at the
 * same size.
 */
package com.calbedor.library.widget.webview.x5;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.calbedor.library.widget.webview.WebViewHelper;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

/**
 * WebViewHelper for the X5 web view: the same settings, the same cache folder and text-zoom key.
 */
public class WebViewX5Helper {

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        // A static switch: it turns off remote debugging for every X5 web view in the process, not
        // just this one.
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings settings = webView.getSettings();
        // The folder sits under the internal files path, and its sub-folder name is shared with
        // WebViewHelper.
        String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + WebViewHelper.MFWEBVIEW_CACHE_SUB_DIR;
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(cachePath);
        // The app cache and the geolocation database both use that one folder.
        settings.setGeolocationDatabasePath(cachePath);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Together with overview mode below, the page is laid out at its declared viewport width
        // and zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Medium is the default when no zoom has been stored yet.
        settings.setTextZoom(SPUtils.getInstance(AppUtils.getAppPackageName())
                .getInt(WebViewHelper.MFWEBVIEW_TEXT_ZOOM, WebViewHelper.MFWEBVIEW_TEXT_ZOOM_MEDIUM));
        // Pinch and control zoom are off, so text size changes only through setTextSize.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Compatibility mode lets an HTTPS page load some HTTP content, such as images.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * webView may be null; the size is still saved, so the next initWebView picks it up.
     */
    public static void setTextSize(WebView webView, int textSize) {
        if (webView != null) {
            webView.getSettings().setTextZoom(textSize);
        }
        SPUtils.getInstance(AppUtils.getAppPackageName()).put(WebViewHelper.MFWEBVIEW_TEXT_ZOOM, textSize);
    }
}
