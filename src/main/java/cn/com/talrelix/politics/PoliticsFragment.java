/*
 * Shows a web page inside a child MFWebViewFragment and lets that page pick files through the
 * system chooser. onViewCreated binds skin, font and context, builds the child fragment from
 * getUrl(), and installs a chrome client. The client's chooser methods store the page's callback
 * in a field and start an activity. onActivityResult later hands the chosen file back through that
 * field and clears it. Two request codes keep the single-URI legacy path and the multi-URI
 * onShowFileChooser path apart.
 */
package cn.com.talrelix.politics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.FragmentPoliticsBinding;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.tab.entity.Channel;

import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.webview.DefaultWebChromeClient;
import com.calbedor.library.widget.webview.JsObjProvider;
import com.calbedor.library.widget.webview.MFWebViewFragment;

public class PoliticsFragment extends BaseImmersionFragment<PoliticsViewModel, FragmentPoliticsBinding> {

    private MFWebViewFragment mFragment;
    /**
     * Request code for the legacy single-URI path; it must differ from REQUEST_SELECT_FILE so
     * onActivityResult can tell the two paths apart.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending callback from an openFileChooser overload; it is non-null only between starting the
     * chooser and receiving its result.
     */
    public ValueCallback<Uri> mUploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Pending callback from onShowFileChooser, with the same lifetime rule as mUploadMessage.
     */
    public ValueCallback<Uri[]> uploadMessage;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(binding.flTop.topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected Class<PoliticsViewModel> getViewModelClass() {
        return PoliticsViewModel.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        this.getBinding().setFont(FontHelper.getCurrentTypeface());
        this.getBinding().setCtx(getActivity());
        // The location area of the shared top bar is hidden on this screen.
        binding.flTop.llLocation.setVisibility(View.GONE);

        //创建一个Bundle对象
        Bundle b = new Bundle();
        String url = getUrl();
        b.putString("FragmentUrl", url);
        mFragment = MFWebViewFragment.getInstance(b);

        //将获取数据实例传入interface的实现类
        mFragment.setJsObjProvider(new JsObjProvider() {
            @Override
            public Object getJsObj() {
                return new Object();
            }

            @Override
            public String getInjectJS() {
                return "";
            }

            @Override
            public String getJsObjName() {
                return "JSObject";
            }
        });
        // Routes the page's file-input requests to the chooser methods below.
        mFragment.setWebChromeClient(new PoliticsWebChromeClient());
        FragmentTransaction transaction;
        // The child manager ties the web fragment's lifecycle to this fragment, and replace swaps
        // out whatever is already in R.id.container.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, mFragment);
        transaction.commit();
    }

    /**
     * Valid only after onViewCreated has created mFragment.
     */
    public WebView getWebView() {
        return mFragment.getWebView();
    }

    public class PoliticsWebChromeClient extends DefaultWebChromeClient {
        /**
         * These openFileChooser overloads are not overrides of public API; older WebView versions
         * call methods with these signatures. Each one stores the callback and opens a chooser
         * under FILECHOOSER_RESULTCODE. This form and the three-argument form allow images only,
         * while the two-argument form allows any type.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i,"File Chooser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A still-pending earlier request is answered with null first, because the WebView
            // expects each callback to receive exactly one value.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                uploadMessage = null;
                return false;
            }
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

        }
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_politics;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            // A cancelled result or a missing intent gives null, which tells the page no file was
            // chosen. The field is then cleared so no later result reaches a callback that has
            // already been answered.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == REQUEST_SELECT_FILE) {
            if (null == uploadMessage) return;
            // parseResult turns the result intent into a URI array, or null on cancel.
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        }
    }

    /**
     * Falls back to an empty Channel when the host activity is not MainActivity.
     */
    private Channel getValidDistrictChannel() {
        if (getActivity() instanceof MainActivity) {
            //获取当前选中城市
            return ((MainActivity) getActivity()).getValidDistrictChannel();
        }
        return new Channel();
    }

}
