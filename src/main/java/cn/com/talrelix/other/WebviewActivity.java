/*
 * Loads the url from the "flag" extra into a WebView under the title from the "type" extra,
 * keeping navigation inside the view.
 */
package cn.com.talrelix.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseActivity;

/**
 * A web page from the personal center: the page at "flag" under the title "type".
 */
public class WebviewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.weipin_webview);
		setTitleText(getIntent().getStringExtra("type"));
		initView();
	}

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void initView() {
		WebView webView = (WebView) findViewById(R.id.webview);
		// A default WebViewClient keeps followed links in this view instead of opening a browser;
		// JavaScript stays at the WebView default.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("flag"));
	}

	@Override
	protected void intiData() {
	}
}
