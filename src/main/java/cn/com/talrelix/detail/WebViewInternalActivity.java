/*
 * Hosts a web page in an MFWebViewFragment, steps back through its history before closing, and
 * offers a more popup that shares the page or changes its text size. onCreate reads the URL from
 * the intent and adds the fragment, or reuses the one restored after recreation. onPostCreate then
 * puts a client on the fragment's WebView. That client clears the share fields when a page starts
 * and refills them from the page's window.mydata object when it finishes. onMore builds a News
 * from those fields, falling back to intent extras, so sharing follows the last finished page.
 * onPostCreate dereferences mFragment, so it depends on onCreate having set it.
 */
package cn.com.talrelix.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.FragmentTransaction;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.ActivityWebViewInternalBinding;
import cn.com.talrelix.detail.widget.MorePopup;
import cn.com.talrelix.news.list.entity.News;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.calbedor.library.activity.DataBindingFragmentActivity;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.webview.MFWebViewFragment;
import com.calbedor.library.widget.webview.WebViewHelper;

public class WebViewInternalActivity extends DataBindingFragmentActivity<WebViewModel, ActivityWebViewInternalBinding> {

    /**
     * Intent extra key for the bar title; onMore also uses it as the share title when the page
     * gives none.
     */
    public static final String WEB_VIEW_INTERNAL_TITLE = "WebViewInternalTitle";

    /**
     * Intent extra key for the share image, used only when the page supplies no PICURL.
     */
    public static final String WEB_VIEW_INTERNAL_IMAGE = "WebViewInternalImage";

    /**
     * Intent extra key for a document id, read only when the page gave no share URL and applied
     * only when above zero.
     */
    public static final String WEB_VIEW_INTERNAL_ID = "WebViewInternalID";

    /**
     * Intent extra key deciding whether the more button is shown; it defaults to false when
     * absent.
     */
    public static final String WEB_VIEW_HAS_MORE = "WEB_VIEW_HAS_MORE";

    private MFWebViewFragment mFragment;

    private String mCurrentUrl;

    /**
     * Share fields filled from window.mydata in onPageFinished and reset to empty at each page
     * start; an empty value makes onMore use the intent fallback instead.
     */
    private String shareContent;
    private int shareid;
    private String sharePic;
    private String shareTile;
    private String shareUrl;
    private Boolean showMore = false;
    @Override
    protected Class<WebViewModel> getViewModelClass() {
        return WebViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_internal;
    }

    @Override
    protected void observeLiveData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarView(R.id.top_holder)
                .statusBarDarkFont(true)
                .init();
        //加载资讯详情
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //传递参数
        Bundle args = new Bundle();
        // The passed URL is also kept as the share URL fallback in onMore.
        mCurrentUrl = getIntent().getStringExtra("FragmentUrl");
        args.putString("FragmentUrl", mCurrentUrl);
        // After recreation the fragment manager has already restored the fragment into the
        // container, so it is reused; adding a new one would stack a second copy over it.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.container) instanceof MFWebViewFragment) {
            mFragment = (MFWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        } else {
            mFragment = MFWebViewFragment.getInstance(args);
            fragmentTransaction.add(R.id.container, mFragment);
        }
        fragmentTransaction.commit();

        //展示更多
        showMore = getIntent().getBooleanExtra(WEB_VIEW_HAS_MORE, false);
        // The more button stays hidden unless the caller asked for it.
        findViewById(R.id.iv_more).setVisibility(showMore?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        //设置标题（导航条）有些没有导航条
        if (!TextUtils.isEmpty(getIntent().getStringExtra(WEB_VIEW_INTERNAL_TITLE))){
            // Only a non-empty title replaces the layout's own text.
            binding.mainTitleTxt.setText(getIntent().getStringExtra(WEB_VIEW_INTERNAL_TITLE));
        }

        // Extends the fragment's own client, so its page start and finish handling still runs.
        mFragment.getWebView().setWebViewClient(mFragment.new MFWebViewClient() {
            /**
             * 页面加载之前，清理历史分享数据，防止影响当前页面分享
             * @param view The WebView that is initiating the callback.
             * @param url The url to be loaded.
             * @param favicon The favicon for this page if it already exists in the
             *                database.
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                shareUrl="";
                shareContent="";
                sharePic="";
                shareTile="";
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                // evaluateJavascript hands back the value serialized as JSON, and the string
                // "null" when window.mydata is null or undefined, which the check below treats
                // like an empty result.
                mFragment.getWebView().evaluateJavascript("window.mydata;", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                            // Example: with window.mydata =
                            // {"TITLE":"T","PICURL":"p","CONTENT":"c"} the four fields become the
                            // finished url, "c", "p" and "T"; a key the object lacks gives null,
                            // which onMore treats as empty.
                            shareUrl = url;
                            JSONObject jsonObject = JSONObject.parseObject(s);
                            shareContent = jsonObject.getString("CONTENT");
                            sharePic = jsonObject .getString("PICURL");
                            shareTile = jsonObject .getString("TITLE");
                        }else{//把历史数据也清理一下防止干扰
                            shareUrl="";
                            shareContent="";
                            sharePic="";
                            shareTile="";
                        }
                    }
                });
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key walks the WebView history first and is consumed; only with no history
            // left does the default handling close the activity.
            if (mFragment.getWebView().canGoBack()) {
                mFragment.getWebView().goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBtnBackClick(View view) {
        // The toolbar back button behaves like the back key but finishes the activity directly
        // when there is no history.
        if (mFragment.getWebView().canGoBack()) {
            mFragment.getWebView().goBack();
        } else {
            onClose(null);
        }
    }

    public void onMore(View view) {

        //封装一个文章对象，直接传对象
        News news = new News();
        if (!TextUtils.isEmpty(shareUrl)){
            news.setDocUrl(shareUrl);
        }else{
            // Example: with no page share URL and extra id 42, the News gets docId 42 and docUrl
            // mCurrentUrl; the default -1, or 0, leaves docId unset.
            int docId = getIntent().getIntExtra(WEB_VIEW_INTERNAL_ID,-1);
            if (docId > 0) {
                news.setDocId(docId);
            }
            news.setDocUrl(mCurrentUrl);
        }
        if (!TextUtils.isEmpty(shareTile)){
            news.setDocTitle(shareTile);
        }else{
            if (!TextUtils.isEmpty(getIntent().getStringExtra(WEB_VIEW_INTERNAL_TITLE))) {
                news.setDocTitle(getIntent().getStringExtra(WEB_VIEW_INTERNAL_TITLE));
            }
        }
        if (!TextUtils.isEmpty(sharePic)){
            news.setDocImage(sharePic);
        }else{
            if (!TextUtils.isEmpty(getIntent().getStringExtra(WEB_VIEW_INTERNAL_IMAGE))) {
                news.setDocImage(getIntent().getStringExtra(WEB_VIEW_INTERNAL_IMAGE));
            }
        }
        // Content has no intent fallback and is set only when the page provided it.
        if (!TextUtils.isEmpty(shareContent)){
            news.setDocContent(shareContent);
        }
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //弹窗不随软键盘上移
                .enableDrag(true)
                .asCustom(new MorePopup(this, (fontSize) -> {
                    // The popup reports a chosen font size, which is applied to this page's
                    // WebView.
                    WebViewHelper.setTextSize(mFragment.getWebView(), fontSize);
                }, news
                ))
                .show();
    }

    public void onClose(View view) {
        finish();
    }
}
