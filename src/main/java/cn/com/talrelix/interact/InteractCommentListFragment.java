/*
 * Shows the full, paginated comment list for one news item, using the list base class for paging,
 * pull-to-refresh and the list root view. The News object is read from the fragment arguments in
 * onViewCreated and handed to the view model, whose queries take the docId from it. Paging hands
 * off to the view model through getRequestUrl: the current adapter size goes out as a string and
 * comes back as the skip offset of the next query.
 */
package cn.com.talrelix.interact;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionListFragment;
import cn.com.talrelix.databinding.InteractFragmentCommentListBinding;
import cn.com.talrelix.news.list.entity.News;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.list.PtrProvider;
import com.calbedor.library.widget.list.PtrProviderSmart;

public class InteractCommentListFragment
        extends BaseImmersionListFragment<InteractCommentListViewModel, InteractFragmentCommentListBinding> {
    private News news;


    @Override
    public void initImmersionBar() {
        // The status bar space is reserved by the topHolder view, and the status bar icons are
        // drawn dark.
        ImmersionBar.with(this)
                .statusBarView(getBinding().topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());

        if (getArguments() != null) {
            // The argument key is the simple class name of News, so whoever builds this fragment
            // must store the item under that same key.
            news = (News) getArguments().getSerializable(News.class.getSimpleName());
            viewModel.setNews(news);
        }
    }


    //==============抽象方法实现=====================//
    @Override
    protected String getRequestUrl() {
        // Not a URL: the number of comments already loaded becomes the offset for the next page.
        // For example, 20 loaded items give "20", which the view model parses with
        // Integer.parseInt and passes to skip. A non-numeric value here would make that parse
        // throw.
        return String.valueOf(mAdapter.getData().size());
    }

    @Override
    protected Class<InteractCommentListViewModel> getViewModelClass() {
        return InteractCommentListViewModel.class;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getBinding().recyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new CommentAdapter();
    }

    @Override
    protected PtrProvider getPtrProvider() {
        // Pull-to-refresh and load-more are driven through the ptr view in the layout.
        return new PtrProviderSmart(getBinding().ptr, this);
    }

    @Override
    protected ViewGroup getListRootView() {
        return getBinding().flListRoot;
    }

    //==================其他===========================//

    @Override
    protected int getLayoutId() {
        return R.layout.interact_fragment_comment_list;
    }


}
