/*
 * Creates a WebView in code with JavaScript on and a plain WebViewClient, so links load in this
 * view, then opens the URL given in the WEB_VIEW_URL string extra.
 */
package cn.com.talrelix.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the extra WEB_VIEW_URL.
 */
public class WebViewActivity extends BaseActivity {
    public static final String WEB_VIEW_URL = "WebViewUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The extra is read here, so a subclass must put it into the intent before calling
        // super.onCreate, as ExposeActivity does.
        webView.loadUrl(getIntent().getStringExtra(WEB_VIEW_URL));
    }
}
