/*
 * Hosts a web view fragment inside a skinned page with an immersive status bar, loading the
 * address from getUrl. When the view is created, it binds skin, font and context to the layout and
 * hides the location bar. It then builds the child web fragment with a JavaScript object exposed
 * as imagelistner and swaps it into the container. When the bridge's speech synthesis completes,
 * the callback calls back into the page's script.
 */
package cn.com.talrelix.paper;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.FragmentPaperBinding;
import cn.com.talrelix.detail.JsBridge;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.tab.entity.Channel;

import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.webview.JsObjProvider;
import com.calbedor.library.widget.webview.MFWebViewFragment;

/**
 * 简讯版面
 * 采用嵌入浏览器框架来实现
 */
public class PaperFragment extends BaseImmersionFragment<PaperViewModel, FragmentPaperBinding> {

    /**
     * Assigned in onViewCreated and read by getWebView and the speech callback, so getWebView must
     * not be called before the view is created.
     */
    private MFWebViewFragment mFragment;

    @Override
    protected Class<PaperViewModel> getViewModelClass() {
        return PaperViewModel.class;
    }

    @Override
    public void initImmersionBar() {
        // The top bar's holder view reserves the status bar height, and statusBarDarkFont draws
        // the status bar icons in a dark colour.
        ImmersionBar.with(this)
                .statusBarView(getBinding().flTop.topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paper;
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        getBinding().setFont(FontHelper.getCurrentTypeface());
        getBinding().setCtx(getActivity());
        getBinding().flTop.llLocation.setVisibility(View.GONE);

        Bundle args = new Bundle();
        // The URL is passed to the web fragment in its argument bundle under the key FragmentUrl.
        args.putString("FragmentUrl", getUrl());
        mFragment = MFWebViewFragment.getInstance(args);
        mFragment.setJsObjProvider(new JsObjProvider() {
            @Override
            public String getJsObjName() {
                return "imagelistner";
            }

            @Override
            public Object getJsObj() {
                // Each call to getJsObj builds a new JsBridge bound to the current activity.
                JsBridge jsBridge = new JsBridge(getActivity());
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
                        // The null check covers a completion arriving while mFragment is unset;
                        // the empty lambda discards the script's result.
                        if(mFragment != null) {
                            mFragment.getWebView().evaluateJavascript("javascript:onVoicePlayFinished()", value ->{ });
                        }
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
        });

        // replace removes whatever fragment is already in the container, so a recreated view still
        // holds a single web fragment. commit is asynchronous, so the child's web view may not
        // exist right after this returns.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, mFragment);
        transaction.commit();
    }

    public WebView getWebView() {
        return mFragment.getWebView();
    }

    private Channel getValidDistrictChannel() {
        // Falls back to a new empty Channel when the host is not MainActivity, so this branch
        // never yields null.
        if(getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getValidDistrictChannel();
        }
        return new Channel();
    }
}
