/*
 * Keeps the latest page title reported by the X5 WebView in a public field, which
 * MFWebViewX5Fragment reads through getTitle().
 */
package com.calbedor.library.widget.webview.x5;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * WebChromeClient
 *
 */
public class DefaultWebChromeX5Client extends WebChromeClient {
    public String title;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.title = title;
    }
}
