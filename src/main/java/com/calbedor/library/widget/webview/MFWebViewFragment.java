/*
 * Hosts a WebView in a data-binding fragment. onViewCreated configures it through WebViewHelper,
 * attaches the optional bridge and clients, then loads getUrl() with any collected headers, and
 * onRetry repeats that load. Clients, bridge provider and headers are applied only there, so they
 * must be set first. The built-in MFWebViewClient switches the fragment between showLoading and
 * showLoadSuccess.
 */
package com.calbedor.library.widget.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.calbedor.library.R;
import com.calbedor.library.databinding.FragmentWebViewBinding;
import com.calbedor.library.fragment.DataBindingFragment;

import java.util.HashMap;
import java.util.Map;

public class MFWebViewFragment extends DataBindingFragment<MFWebViewModel, FragmentWebViewBinding> {
    /**
     * Headers collected by addRequestHeaders. While the map is empty, load() uses the header-free
     * loadUrl.
     */
    private Map<String, String> mRequestHeaders = new HashMap<>();
    private DefaultWebViewClient mWebViewClient;
    private DefaultWebChromeClient mWebChromeClient;
    private JsObjProvider mJsObjProvider;

    /**
     * 第一次加载成功
     */
    private boolean isInitRefresh = true;

    public static MFWebViewFragment getInstance(Bundle args) {
        MFWebViewFragment instance = new MFWebViewFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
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

        WebViewHelper.initWebView(binding.wv);
        if (mJsObjProvider != null) {
            binding.wv.addJavascriptInterface(mJsObjProvider.getJsObj(), mJsObjProvider.getJsObjName());
        }
        if (mWebViewClient != null) {
            binding.wv.setWebViewClient(mWebViewClient);
        } else {
            // A client given through setWebViewClient replaces MFWebViewClient entirely, so the
            // loading view and the script injection then do not happen.
            binding.wv.setWebViewClient(mWebViewClient = new MFWebViewClient());
        }
        if (mWebChromeClient != null) {
            binding.wv.setWebChromeClient(mWebChromeClient);
        } else {
            binding.wv.setWebChromeClient(mWebChromeClient = new DefaultWebChromeClient());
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
        if (isInitRefresh) {
            showLoading();
        }
    }

    private void onPageFinishedImpl() {
        // Cleared on the first finish, so later page starts, such as link clicks, no longer show
        // the loading view.
        isInitRefresh = false;
        showLoadSuccess();
    }

    public class MFWebViewClient extends DefaultWebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            onPageStartedImpl();
            // Two seconds (2000 ms) after any start the page is treated as finished even if
            // onPageFinished has not fired, so showLoadSuccess may run twice for one page.
            view.postDelayed(() -> onPageFinishedImpl(), 2000);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onPageFinishedImpl();
            if (mJsObjProvider != null) {
                // Runs the provider's script in the loaded page after every finished load.
                view.loadUrl("javascript:" + mJsObjProvider.getInjectJS());
            }
        }
    }

    public void addRequestHeaders(Map<String, String> headers) {
        // Only loads made after this call send the headers, so headers added after onViewCreated
        // reach just the next onRetry.
        mRequestHeaders.putAll(headers);
    }

    public void setWebViewClient(DefaultWebViewClient webViewClient) {
        mWebViewClient = webViewClient;
    }

    public void setWebChromeClient(DefaultWebChromeClient webChromeClient) {
        mWebChromeClient = webChromeClient;
    }

    public void setJsObjProvider(JsObjProvider jsObjProvider) {
        mJsObjProvider = jsObjProvider;
    }

    public WebView getWebView() {
        return binding.wv;
    }

    public String getTitle() {
        // Null until a title arrives. The chrome client itself is unset before onViewCreated
        // unless one was passed in, so an earlier call throws.
        return mWebChromeClient.title;
    }
}
