/*
 * Hosts a web page inside an MFWebViewFragment and attaches a JsBridge under the JavaScript name
 * imagelistner, so page scripts can open the gallery, share, speak text and award points. onCreate
 * reads the URL, the optional News and the display flags from the intent, then either reuses a
 * restored fragment or adds a new one, and can add an interaction bar. onPostCreate asks the view
 * model for reading points according to the article's praise type. Back navigation walks the
 * WebView history before closing, and onDestroy stops any speech still playing.
 */
package cn.com.talrelix.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.ActivityWebViewBinding;
import cn.com.talrelix.detail.widget.MorePopup;
import cn.com.talrelix.interact.InteractBarFragment;
import cn.com.talrelix.news.list.entity.News;

import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.TTSUtil;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.lxj.xpopup.XPopup;
import com.calbedor.library.activity.DataBindingFragmentActivity;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.webview.JsObjProvider;
import com.calbedor.library.widget.webview.MFWebViewFragment;
import com.calbedor.library.widget.webview.WebViewHelper;

public class WebViewActivity extends DataBindingFragmentActivity<WebViewModel, ActivityWebViewBinding> {

  private InteractBarFragment interactBarFragment;

  /**
   * Launch mode from the intent extra, 2 when the extra is absent.
   */
  private int launchMode;

  private MFWebViewFragment mFragment;

  private News mCurrentNews;

  /**
   * URL the fragment loads; it is also used for the fallback News built for the more-options
   * popup.
   */
  private String mCurrentUrl;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web_view;
  }

  @Override
  protected Class<WebViewModel> getViewModelClass() {
    return WebViewModel.class;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
        .statusBarView(R.id.top_holder)
        .statusBarDarkFont(true)
        .init();
    launchMode = getIntent().getIntExtra(WebViewConstant.WEB_VIEW_LAUNCH_MODE, 2);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    Bundle args = new Bundle();
    mCurrentUrl = getIntent().getStringExtra("FragmentUrl");
    args.putString("FragmentUrl", mCurrentUrl);
    mCurrentNews = (News) getIntent().getSerializableExtra("News");
    args.putSerializable("News",mCurrentNews);
    // After recreation the fragment manager already holds a MFWebViewFragment in R.id.container,
    // and reusing it prevents a second web view from being stacked on top.
    boolean restored = getSupportFragmentManager().findFragmentById(R.id.container) instanceof MFWebViewFragment;
    mFragment = restored ? (MFWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container)
        : MFWebViewFragment.getInstance(args);
    // The provider is set on both new and restored fragments, so a restored one also gets the
    // bridge.
    mFragment.setJsObjProvider(new JsObjProvider() {
      @Override
      public Object getJsObj() {
        // Each getJsObj call builds a fresh bridge from the News in the intent, with a TTS
        // listener attached.
        JsBridge jsBridge = new JsBridge(WebViewActivity.this, (News)getIntent().getSerializableExtra("News"));
        jsBridge.setTtsListener(new SynthesizerListener() {
          @Override
          public void onSpeakBegin() {

          }

          @Override
          public void onBufferProgress(int i, int i1, int i2, String s) {

          }

          @Override
          public void onSpeakPaused() {

          }

          @Override
          public void onSpeakResumed() {

          }

          @Override
          public void onSpeakProgress(int i, int i1, int i2) {

          }

          @Override
          public void onCompleted(SpeechError speechError) {
            // When speech finishes, calls the page's onVoicePlayFinished function; its return
            // value is ignored.
            if (mFragment != null) mFragment.getWebView().evaluateJavascript("javascript:onVoicePlayFinished()",
                value -> {

                });
          }

          @Override
          public void onEvent(int i, int i1, int i2, Bundle bundle) {

          }
        });
        return jsBridge;
      }

      @Override
      public String getInjectJS() {
        return "";
      }

      @Override
      public String getJsObjName() {
        // Page scripts reach the bridge through this global name.
        return "imagelistner";
      }
    });
    // Adds the fragment only when none was restored; the transaction is committed in both cases
    // and is empty when the fragment was restored.
    if (!restored) transaction.add(R.id.container, mFragment);
    transaction.commit();
    // The interaction bar is off unless the intent asks for it, and replace keeps at most one bar
    // in fl_interact_bar.
    if (getIntent() != null && getIntent().getBooleanExtra(WebViewConstant.NEED_INTERACT_BAR, false)) {
      FragmentTransaction fmt = getSupportFragmentManager().beginTransaction();
      args = new Bundle();
      args.putSerializable(WebViewConstant.NEWS, getIntent().getSerializableExtra(WebViewConstant.NEWS));
      interactBarFragment = InteractBarFragment.getInstance(args);
      fmt.replace(R.id.fl_interact_bar, interactBarFragment);
      fmt.commit();
    }
    // The more button shows by default and is hidden only when the intent sets NEED_MORE_OPTION to
    // false.
    if (getIntent() != null && getIntent().getBooleanExtra(WebViewConstant.NEED_MORE_OPTION, true)) {
      binding.ivMore.setVisibility(View.VISIBLE);
    } else {
      binding.ivMore.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    binding.setSkinViewModel(SkinHelper.getSkinViewModel());
    // Pages opened without a News award no reading points, and praise types other than 0, 1 and 2
    // award none either.
    if (mCurrentNews != null) {
      // praise type: 0 news, 1 subject, 2 live room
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

  @Override
  protected void observeLiveData() {
  }

  public void onMore(View view) {
    // The popup's text-size callback resizes the text in the fragment's web view.
    new XPopup.Builder(this)
        .moveUpToKeyboard(false)
        .enableDrag(true)
        .asCustom(new MorePopup(WebViewActivity.this,
            textSize -> WebViewHelper.setTextSize(mFragment.getWebView(), textSize),
            getCurrentNews()))
        .show();
  }

  /**
   * For pages without a News, builds a minimal one from the fragment's page title and the current
   * URL, so the popup always receives an article.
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
    // The back key steps back through web history when it can; otherwise default key handling
    // applies.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (mFragment.getWebView().canGoBack()) {
        mFragment.getWebView().goBack();
        return true;
      }
      return super.onKeyDown(keyCode, event);
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public void onBtnBackClick(View view) {
    // The toolbar back button matches the hardware key: web history first, then closing the
    // activity.
    if (mFragment.getWebView().canGoBack()) {
      mFragment.getWebView().goBack();
    } else {
      onClose(null);
    }
  }

  public void onClose(View view) {
    finish();
  }

  @Override
  protected void onDestroy() {
    // Stops speech started from the page so it does not keep playing after the screen is gone.
    if (TTSUtil.getInstance().isSpeaking()) {
      TTSUtil.getInstance().stop();
    }
    super.onDestroy();

  }
}
