/*
 * Shows an article in a WebView and turns the title bar's right view into a share button.
 * initIntentParams reads the four extras into fields, and both initView and the share click read
 * them from there.
 */
package cn.com.talrelix.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseActivity;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * An article page: the page at "news_url" under the title "news_title"; the title bar's share
 * button shares title, "news_sub_title" and link with the picture "news_pic_url".
 */
public class NewsDetailActivity extends BaseActivity {

	private String url, picUrl, title, subTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.weipin_webview);
		setTitleText(title);
		initView();
	}

	@Override
	protected void initIntentParams() {
		url = getIntent().getStringExtra("news_url");
		picUrl = getIntent().getStringExtra("news_pic_url");
		title = getIntent().getStringExtra("news_title");
		subTitle = getIntent().getStringExtra("news_sub_title");
	}

	@Override
	protected void initView() {
		WebView webView = (WebView) findViewById(R.id.webview);
		// The WebViewClient keeps links in this view; JavaScript is not enabled here, unlike in
		// ExpositionWebView.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
		View share = findViewById(R.id.title_right);
		share.setVisibility(View.VISIBLE);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The share text joins title, subtitle and url with two spaces each; a missing
				// extra shows up as the text null through string concatenation.
				UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
				controller.setShareContent(title + "  " + subTitle + "  " + url);
				controller.setShareMedia(new UMImage(NewsDetailActivity.this, picUrl));
				controller.openShare(NewsDetailActivity.this, false);
			}
		});
	}

	@Override
	protected void intiData() {
	}
}
