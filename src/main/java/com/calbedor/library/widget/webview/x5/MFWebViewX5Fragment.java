/*
 * Same fragment as the platform version but built on the X5 WebView. onViewCreated applies
 * WebViewX5Helper settings, adds the optional bridge, installs the stored or built-in clients and
 * loads getUrl() with any headers, while onRetry reloads the same way. Setters take effect only if
 * called before the view is created. The built-in MFWebViewClient toggles showLoading and
 * showLoadSuccess.
 */
package com.calbedor.library.widget.webview.x5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.calbedor.library.R;
import com.calbedor.library.databinding.FragmentWebViewX5Binding;
import com.calbedor.library.fragment.DataBindingFragment;
import com.calbedor.library.widget.webview.JsObjProvider;
import com.calbedor.library.widget.webview.MFWebViewModel;

import java.util.HashMap;
import java.util.Map;

public class MFWebViewX5Fragment extends DataBindingFragment<MFWebViewModel, FragmentWebViewX5Binding> {
    /**
     * Filled by addRequestHeaders. While it is empty, load() falls back to loadUrl without
     * headers.
     */
    private Map<String, String> mRequestHeaders = new HashMap<>();
    private DefaultWebViewX5Client mWebViewClient;
    private DefaultWebChromeX5Client mWebChromeClient;
    private JsObjProvider mJsObjProvider;

    /**
     * 第一次加载成功
     */
    private boolean isInitRefresh = true;

    public static MFWebViewX5Fragment getInstance(Bundle args) {
        MFWebViewX5Fragment instance = new MFWebViewX5Fragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view_x5;
    }

    @Override
    protected Class<MFWebViewModel> getViewModelClass() {
        return MFWebViewModel.class;
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebViewX5Helper.initWebView(binding.wv);
        if (mJsObjProvider != null) {
            // Registered before loading, since an added interface only becomes visible to pages
            // loaded afterwards.
            binding.wv.addJavascriptInterface(mJsObjProvider.getJsObj(), mJsObjProvider.getJsObjName());
        }
        if (mWebViewClient != null) {
            binding.wv.setWebViewClient(mWebViewClient);
        } else {
            // Keeping a custom client means MFWebViewClient is not installed, which drops the
            // loading-state updates and the injected script.
            binding.wv.setWebViewClient(mWebViewClient = new MFWebViewClient());
        }
        if (mWebChromeClient != null) {
            binding.wv.setWebChromeClient(mWebChromeClient);
        } else {
            binding.wv.setWebChromeClient(mWebChromeClient = new DefaultWebChromeX5Client());
        }

        load(getUrl(), mRequestHeaders);
    }

    private void load(String url, Map<String, String> requestHeaders) {
        if (requestHeaders == null || requestHeaders.isEmpty()) {
            binding.wv.loadUrl(url);
        } else {
            binding.wv.loadUrl(url, requestHeaders);
        }
    }

    @Override
    protected void onRetry() {
        load(getUrl(), mRequestHeaders);
    }

    private void onPageStartedImpl() {
        // Only the first page load shows the loading view, because isInitRefresh is cleared by the
        // first finish or timeout.
        if (isInitRefresh) {
            showLoading();
        }
    }

    private void onPageFinishedImpl() {
        isInitRefresh = false;
        showLoadSuccess();
    }

    public class MFWebViewClient extends DefaultWebViewX5Client {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            onPageStartedImpl();
            // If the page takes longer than 2000 ms, success is shown anyway, and onPageFinished
            // later calls onPageFinishedImpl again.
            view.postDelayed(() -> onPageFinishedImpl(), 2000);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onPageFinishedImpl();
            if (mJsObjProvider != null) {
                // Injects the provider's script into the page each time a load finishes.
                view.loadUrl("javascript:" + mJsObjProvider.getInjectJS());
            }
        }

    }

    public void addRequestHeaders(Map<String, String> headers) {
        // putAll adds or overwrites by key. Headers added after onViewCreated only reach onRetry
        // loads.
        mRequestHeaders.putAll(headers);
    }

    public void setWebViewClient(DefaultWebViewX5Client webViewClient) {
        mWebViewClient = webViewClient;
    }

    public void setWebChromeClient(DefaultWebChromeX5Client webChromeClient) {
        mWebChromeClient = webChromeClient;
    }

    public void setJsObjProvider(JsObjProvider jsObjProvider) {
        mJsObjProvider = jsObjProvider;
    }

    public WebView getWebView() {
        return binding.wv;
    }

    public String getTitle() {
        // Returns null until the page reports a title. Before onViewCreated the chrome client may
        // still be unset.
        return mWebChromeClient.title;
    }
}
