/*
 * Keeps the latest page title the WebView reports in a public field, which the web view fragment
 * reads back through getTitle().
 */
package com.calbedor.library.widget.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient
 *
 */
public class DefaultWebChromeClient extends WebChromeClient {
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
