/*
 * Hosts the news list on ListFragmentBRVAH, supplying the view model class, request URL, recycler
 * view, pull-to-refresh provider, list root and layout that the base class asks for. initAdapter
 * builds a NewsListAdapter, attaches a header view if one was set earlier, and sends taps on the
 * zhuanti entry to the parent tab fragment.
 */
package cn.com.talrelix.news.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.NewsFragmentListBinding;
import cn.com.talrelix.news.tab.NewsTabFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbedor.library.fragment.ListFragmentBRVAH;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.list.PtrProvider;
import com.calbedor.library.widget.list.PtrProviderSmart;

public class NewsListFragment extends ListFragmentBRVAH<NewsListViewModel, NewsFragmentListBinding> {
    /**
     * Read only in initAdapter, so a header set after the adapter is built is not added by this
     * class.
     */
    private View headerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
    }

    @Override
    protected String getRequestUrl() {
        // getUrl comes from the base class.
        return getUrl();
    }

    @Override
    protected Class<NewsListViewModel> getViewModelClass() {
        return NewsListViewModel.class;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getBinding().recyclerView;
    }

    /**
     * 子类复写，用于自定义Adapter
     *
     * @return Adapter
     */
    @Override
    protected BaseQuickAdapter initAdapter() {
        BaseQuickAdapter mAdapter = new NewsListAdapter();
        if (headerView != null) {
            mAdapter.addHeaderView(headerView);
        }
        // Registering the id is what lets the item-child listener below receive taps on ll_zhuanti
        // views inside list items.
        mAdapter.addChildClickViewIds(R.id.ll_zhuanti);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_zhuanti) {
                // The tap is ignored unless the parent is a NewsTabFragment; in that case it
                // switches to the channel named "专题".
                Fragment fragment = getParentFragment();
                if (fragment instanceof NewsTabFragment) {
                    ((NewsTabFragment) fragment).moveToChannel("专题");
                }
            }
        });
        return mAdapter;
    }

    @Override
    protected PtrProvider getPtrProvider() {
        // Pull-to-refresh is driven by the ptr view in the binding, with this fragment passed in
        // as well.
        return new PtrProviderSmart(getBinding().ptr, this);
    }

    @Override
    protected ViewGroup getListRootView() {
        return getBinding().flListRoot;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_list;
    }
}
