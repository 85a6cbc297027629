/*
 * Shows one web page inside the app, with JavaScript enabled and the title taken from the intent.
 */
package cn.com.talrelix.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseActivity;

/**
 * A life-service web page (weather, films, bus stops, map): the page at "weather_url" under the
 * title "type_name".
 */
public class ExpositionWebView extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.weipin_webview);
		setTitleText(getIntent().getStringExtra("type_name"));
		initView();
	}

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void initView() {
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to a browser.
		webView.setWebViewClient(new WebViewClient());
		// The url extra is trimmed first, so whitespace around the passed value does not reach
		// loadUrl.
		webView.loadUrl(getIntent().getStringExtra("weather_url").trim());
	}

	@Override
	protected void intiData() {
	}
}
