/*
 * Shows the current user's comments as a pull-to-refresh list by giving MineCommentAdapter, a
 * refresh provider and MineCommentViewModel to the inherited list fragment. It matches
 * MineCollectionFragment except for the adapter and layout, and it does not set
 * isNeedRefreshEveryResume.
 */
package cn.com.talrelix.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionListFragment;
import cn.com.talrelix.databinding.MineFragmentCommentBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.list.PtrProvider;
import com.calbedor.library.widget.list.PtrProviderSmart;

/**
 * wrap a list.
 */
public class MineCommentFragment
        extends BaseImmersionListFragment<MineCommentViewModel, MineFragmentCommentBinding> {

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
        // Binds the skin model and the current typeface for the layout.
        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        getBinding().setFont(FontHelper.getCurrentTypeface());
    }

    @Override
    protected String getRequestUrl() {
        // Reports how many comments are loaded, such as "10" after one page. MineCommentViewModel
        // parses this form as the number of records to skip.
        return String.valueOf(mAdapter.getData().size());
    }

    @Override
    protected Class<MineCommentViewModel> getViewModelClass() {
        return MineCommentViewModel.class;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getBinding().recyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new MineCommentAdapter();
    }

    @Override
    protected PtrProvider getPtrProvider() {
        // A new provider is built on each call around the binding's ptr view.
        return new PtrProviderSmart(getBinding().ptr, this);
    }

    @Override
    protected ViewGroup getListRootView() {
        return getBinding().flListRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_comment;
    }
}
