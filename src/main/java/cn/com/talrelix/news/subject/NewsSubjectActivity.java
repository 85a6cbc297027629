/*
 * Displays one subject from the News passed as the "News" intent extra. The title goes into the
 * top bar, and a NewsListFragment fills fl_content after receiving the item's docUrl under
 * "FragmentUrl". For docType 5, a header showing the item's image is handed to that fragment
 * before it is committed. All of this runs in onPostCreate and is skipped when the extra is
 * absent. onMore builds a reduced copy of the current News for the share and font-size popup.
 */
package cn.com.talrelix.news.subject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentTransaction;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.NewsActivitySubjectBinding;
import cn.com.talrelix.detail.widget.MorePopup;
import cn.com.talrelix.news.list.NewsListFragment;
import cn.com.talrelix.news.list.entity.News;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.calbedor.library.GlideApp;
import com.calbedor.library.activity.DataBindingFragmentActivity;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.webview.WebViewHelper;

public class NewsSubjectActivity extends DataBindingFragmentActivity<NewsSubjectViewModel, NewsActivitySubjectBinding> {

    private NewsListFragment currentFragment;
    private News currentNews;

    @Override
    protected Class<NewsSubjectViewModel> getViewModelClass() {
        return NewsSubjectViewModel.class;
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_subject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar padding goes to top_holder, with dark status bar icons.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_holder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        // getSerializableExtra returns null when the extra is missing, and the cast throws
        // ClassCastException if the extra holds another Serializable type.
        currentNews = (News) getIntent().getSerializableExtra("News");
        if (currentNews != null) {
            binding.tvSubjectTitle.setText(currentNews.getDocTitle());
            inflateData();
        }
    }

    private void inflateData() {
        Bundle data = new Bundle();
        data.putString("FragmentUrl", currentNews.getDocUrl());

        FragmentFactory factory = getSupportFragmentManager().getFragmentFactory();
        // The manager's FragmentFactory builds the fragment by class name, so the result has to be
        // cast back to NewsListFragment.
        currentFragment = (NewsListFragment) factory.instantiate(getClassLoader(), NewsListFragment.class.getCanonicalName());
        // Arguments are set before the transaction, so the fragment has "FragmentUrl" available
        // from creation.
        currentFragment.setArguments(data);

        // docType 5: subject with header image
        if (currentNews.getDocType() == 5) {
            View subjectHeader = getSubjectHeader();
            // The Glide request is bound to the header view, and dontAnimate shows the image
            // without a transition.
            GlideApp.with(subjectHeader.findViewById(R.id.iv_subject))
                    .load(currentNews.getDocImage())
                    .dontAnimate()
                    .into((ImageView) subjectHeader.findViewById(R.id.iv_subject));
            currentFragment.setHeaderView(subjectHeader);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, currentFragment);
        // This runs from onPostCreate, so it is allowed to commit even if state has already been
        // saved. replace drops a list fragment restored with the activity.
        transaction.commitAllowingStateLoss();
    }

    private View getSubjectHeader() {
        // With a null root, the layout's root layout attributes are not applied at inflation time.
        return LayoutInflater.from(this).inflate(R.layout.news_layout_subject_header_view, null);
    }

    public void onMore(View view) {
        if (currentNews == null) {
            return;
        }
        // Copies only the id, title and image, plus a docUrl taken from getShareUrl. getShareUrl
        // gives "" rather than null when no share URL is set.
        News news = new News();
        news.setDocId(currentNews.getDocId());
        news.setDocTitle(currentNews.getDocTitle());
        news.setDocUrl(currentNews.getShareUrl());
        news.setDocImage(currentNews.getDocImage());
        // The font-size callback forwards the chosen size to WebViewHelper.setTextSize without a
        // WebView instance.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .asCustom(new MorePopup(this, fontSize -> WebViewHelper.setTextSize(null, fontSize), news))
                .show();
    }
}
