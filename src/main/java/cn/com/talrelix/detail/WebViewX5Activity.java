/*
 * Shows a News item or link in an X5 web view fragment, with an optional bottom interaction bar
 * and a more popup. onCreate reads the launch mode, URL and News from the intent. It gives the
 * fragment a JS bridge exposed as imagelistner and places the fragment in the container.
 * onPostCreate then awards reading points chosen by the News praise type. Back navigation walks
 * the page history before closing. The more popup shares the intent's News, or one built from the
 * page title and URL when none was passed.
 */
package cn.com.talrelix.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.ActivityWebViewBinding;
import cn.com.talrelix.detail.widget.MorePopup;
import cn.com.talrelix.interact.InteractBarFragment;
import cn.com.talrelix.news.list.entity.News;

import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.lxj.xpopup.XPopup;
import com.calbedor.library.activity.DataBindingFragmentActivity;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.webview.JsObjProvider;
import com.calbedor.library.widget.webview.x5.MFWebViewX5Fragment;
import com.calbedor.library.widget.webview.x5.WebViewX5Helper;

public class WebViewX5Activity extends DataBindingFragmentActivity<WebViewModel, ActivityWebViewBinding> {

    /**
     * Launch mode from the intent, TO_LINK when the extra is absent.
     */
    private int launchMode;

    private MFWebViewX5Fragment mFragment;

    private String mCurrentUrl;

    /**
     * Null when the intent carries no News; getCurrentNews and onPostCreate check for that case.
     */
    private News mCurrentNews;

    private InteractBarFragment interactBarFragment;

    @Override
    protected Class<WebViewModel> getViewModelClass() {
        return WebViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void observeLiveData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarView(R.id.top_holder).init();
        //判别加载模式
        launchMode = getIntent().getIntExtra("WebViewLaunchMode", WebViewLaunchMode.TO_LINK);
        //加载资讯详情
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //传递参数
        Bundle args = new Bundle();
        mCurrentUrl = getIntent().getStringExtra("FragmentUrl");
        mCurrentNews = (News) getIntent().getSerializableExtra("News");
        args.putString("FragmentUrl", mCurrentUrl);
        args.putSerializable("News", mCurrentNews);
        mFragment = MFWebViewX5Fragment.getInstance(args);

        // getJsObj builds a new JsBridge on each call, using the intent's News, and exposes it
        // under the name imagelistner; the empty string means no extra script is injected.
        mFragment.setJsObjProvider(new JsObjProvider() {
            @Override
            public Object getJsObj() {
                JsBridge bridge = new JsBridge(WebViewX5Activity.this, (News) getIntent().getSerializableExtra("News"));
                // Of the speech callbacks only onCompleted acts: when synthesis ends it calls the
                // page's onVoicePlayFinished function.
                bridge.setTtsListener(new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {

                    }

                    @Override
                    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

                    }

                    @Override
                    public void onSpeakPaused() {

                    }

                    @Override
                    public void onSpeakResumed() {

                    }

                    @Override
                    public void onSpeakProgress(int percent, int beginPos, int endPos) {

                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {
                        // Guards against the callback arriving with no fragment set.
                        if (mFragment != null) {
                            mFragment.getWebView().evaluateJavascript("javascript:onVoicePlayFinished()", value -> {

                            });
                        }
                    }

                    @Override
                    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

                    }
                });
                return bridge;
            }

            @Override
            public String getJsObjName() {
                return "imagelistner";
            }

            @Override
            public String getInjectJS() {
                return "";
            }
        });
        // replace removes any fragment already in the container, such as one restored after
        // recreation, so only this new instance is shown.
        fragmentTransaction.replace(R.id.container, mFragment);
        fragmentTransaction.commit();


        // The interaction bar is added only when requested (default false) and gets the same News
        // extra as the page.
        if (getIntent() != null && getIntent().getBooleanExtra("NeedInteractBar", false)) {
            // 底部工具条
            //传递参数
            FragmentTransaction fragmentTransaction2 = getSupportFragmentManager().beginTransaction();
            Bundle args2 = new Bundle();
            args2.putSerializable("News", getIntent().getSerializableExtra("News"));
            interactBarFragment = InteractBarFragment.getInstance(args2);
            fragmentTransaction2.replace(R.id.fl_interact_bar, interactBarFragment);
            fragmentTransaction2.commit();
        }


        // 右上角更多按钮
        if (getIntent() != null && getIntent().getBooleanExtra("NeedMoreOption", true))  {
            // The more button is shown by default, since NeedMoreOption defaults to true.
            binding.ivMore.setVisibility(View.VISIBLE);
        } else {
            binding.ivMore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        //按文章类型加阅读积分
        if (mCurrentNews != null) {
            // Praise type 0 awards news points, 1 topic points and 2 live points; any other value
            // awards nothing. This runs on every onPostCreate, so a recreated activity sends the
            // request again.
            switch (mCurrentNews.getPraiseType()) {
                case 0:
                    viewModel.addReadNewsPoints(mCurrentNews);
                    break;
                case 1:
                    viewModel.addReadSubjectPoints(mCurrentNews);
                    break;
                case 2:
                    viewModel.addReadLivePoints(mCurrentNews);
                    break;
            }
        }
    }

    public void onMore(View view) {
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //弹窗不随软键盘上移
                .enableDrag(true)
                .asCustom(new MorePopup(this, (fontSize) -> {
                    // The popup reports a chosen font size, which is applied to the X5 WebView.
                    WebViewX5Helper.setTextSize(mFragment.getWebView(), fontSize);
                }, getCurrentNews()
                ))
                .show();

    }

    /**
     * Returns the News passed in, or else a minimal one holding the fragment's page title and the
     * loaded URL.
     */
    private News getCurrentNews() {
        if (mCurrentNews != null) {
            return mCurrentNews;
        } else {
            News news = new News();
            news.setDocTitle(mFragment.getTitle());
            news.setDocUrl(mCurrentUrl);
            return news;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key walks the WebView history first and is consumed; with no history left
            // the default handling closes the activity.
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
        // The toolbar back button steps back in history, or finishes the activity when there is
        // none.
        if (mFragment.getWebView().canGoBack()) {
            mFragment.getWebView().goBack();
        } else {
            onClose(null);
        }
    }

    public void onClose(View view) {
        finish();
    }
}
