/*
 * Mirrors the platform client for the X5 WebView. Network URLs and scheme-less requests fall
 * through to the default handling, any other scheme is consumed by returning true, and SSL errors
 * cancel the load.
 */
package com.calbedor.library.widget.webview.x5;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * WebViewClient
 *
 */
public class DefaultWebViewX5Client extends WebViewClient {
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
        // Older string-based callback, where the whole URL is checked here.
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
