/*
 * Lets the WebView load only network URLs or URLs without a scheme. Any other scheme is swallowed
 * by returning true, and every SSL certificate error cancels the load.
 */
package com.calbedor.library.widget.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient
 *
 */
public class DefaultWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request.getUrl().getScheme() == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        if (URLUtil.isNetworkUrl(request.getUrl().getScheme() + "://")) {
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            return true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Older string-based callback, where the whole URL is checked instead of just its scheme.
        if (URLUtil.isNetworkUrl(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            return true;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

}
