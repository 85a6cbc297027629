/*
 * Shows the signed-in user's favourited news as a pull-to-refresh list by giving a news list
 * adapter, a refresh provider and MineCollectionViewModel to the inherited list fragment.
 * getRequestUrl reports how many items are already shown, which is the form the view model reads
 * from lastId as a skip count.
 */
package cn.com.talrelix.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionListFragment;
import cn.com.talrelix.databinding.MineFragmentCollectionBinding;
import cn.com.talrelix.news.list.NewsListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.list.PtrProvider;
import com.calbedor.library.widget.list.PtrProviderSmart;

public class MineCollectionFragment
        extends BaseImmersionListFragment<MineCollectionViewModel, MineFragmentCollectionBinding> {

    @Override
    public void initImmersionBar() {
        // Uses topHolder as the status-bar placeholder view and switches the status-bar icons to
        // dark.
        ImmersionBar.with(this)
                .statusBarView(getBinding().topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is set after the base setup has run. MineCommentFragment leaves this flag at its
        // inherited value.
        isNeedRefreshEveryResume = true;
        // Binds the skin model and the current typeface so the layout can follow the app's skin
        // and font.
        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        getBinding().setFont(FontHelper.getCurrentTypeface());
    }

    @Override
    protected String getRequestUrl() {
        // Returns the number of loaded items as a string, such as "20" after two full pages. The
        // view model parses such a value with Integer.parseInt and skips that many records, so the
        // next page starts right after the last shown item.
        return String.valueOf(mAdapter.getData().size());
    }

    @Override
    protected Class<MineCollectionViewModel> getViewModelClass() {
        return MineCollectionViewModel.class;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getBinding().recyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new NewsListAdapter();
    }

    @Override
    protected PtrProvider getPtrProvider() {
        return new PtrProviderSmart(getBinding().ptr, this);
    }

    @Override
    protected ViewGroup getListRootView() {
        return getBinding().flListRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_collection;
    }
}
