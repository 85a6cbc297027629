/*
 * Shows convenience links in a three-column grid with section headers, pull-to-refresh and
 * load-state screens. onViewCreated sets up bindings, the grid, the adapter and click handling,
 * then starts the first load. observeLiveData turns the ViewModel's status codes into load-state
 * views and hands each new section list to the adapter. It also re-skins the list when the skin
 * changes. Pull-to-refresh and retry both call loadData again.
 */
package cn.com.talrelix.convenience;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.convenience.entity.ConvenienceItem;
import cn.com.talrelix.convenience.entity.ConvenienceSection;
import cn.com.talrelix.databinding.FragmentConvenienceBinding;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.list.NewsClicker;
import cn.com.talrelix.news.tab.entity.Channel;

import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

import java.util.List;

public class ConvenienceFragment extends BaseImmersionFragment<ConvenienceViewModel, FragmentConvenienceBinding> {

    private ConvenienceAdapter convenienceAdapter;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(getBinding().flTop.topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected Class<ConvenienceViewModel> getViewModelClass() {
        return ConvenienceViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        viewModel.getStatus().observe(this, (Observer<Integer>) status -> {
            // Every code but loading ends a pull-to-refresh.
            if (status != 1) binding.ptr.finishRefresh();
            switch (status) {
                case 1:
                    // The loading screen appears only when no rows are shown yet. On a refresh the
                    // old rows stay visible and the pull indicator shows progress instead.
                    if (convenienceAdapter.getData().size() == 0) {
                        showLoading();
                    }
                    break;
                case 2:
                    showLoadSuccess();
                    break;
                case 3:
                    showLoadFailed();
                    break;
                case 4:
                    showNetworkError();
                    break;
                case 5:
                    showEmpty();
                    break;
            }
        });

        // setList replaces the adapter's whole data set with the flattened header and item rows.
        viewModel.getSectionData().observe(this, (Observer<List<ConvenienceSection>>)
                sectionItems -> convenienceAdapter.setList(sectionItems));


        if (SkinHelper.enable) {
            SkinHelper.getSkinViewModel().getSkin().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // Re-applies the new skin to the rows already laid out. It passes along
                    // whether the enclosing parent fragment is currently visible.
                    SkinHelper.changeRecyclerViewItem(binding.rv, SkinHelper.findParentFragment(ConvenienceFragment.this).isVisible());
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        getBinding().setFont(FontHelper.getCurrentTypeface());
        getBinding().setCtx(getActivity());
        // The top bar's location area is not used on this screen.
        binding.flTop.llLocation.setVisibility(View.GONE);
        binding.ptr.setOnRefreshListener(refreshLayout -> viewModel.loadData());
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rv.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 10, 20, 0));
        // The adapter must exist before loadData runs below, because the loading status handler
        // reads its data size.
        convenienceAdapter = new ConvenienceAdapter(R.layout.convenience_item, R.layout.convenience_section);
        convenienceAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ConvenienceSection section = (ConvenienceSection) adapter.getItem(position);
            // Header rows hold a String, so this check ignores taps on headers and opens only item
            // links, using the item's title and URL.
            if (section.getObject() instanceof ConvenienceItem) {
                NewsClicker.onLinkOpenWithoutMoreOption(getContext(), ((ConvenienceItem) section.getObject()).getTitle(),
                        ((ConvenienceItem) section.getObject()).getUrl());
            }
        });
        binding.rv.setAdapter(convenienceAdapter);
        viewModel.loadData();
    }

    @Override
    protected View getGloadingWrapView() {
        // Loading, error and empty views are placed around the pull-to-refresh layout, which holds
        // the grid.
        return binding.ptr;
    }

    @Override
    protected void onRetry() {
        viewModel.loadData();
    }

    /**
     * Returns the host MainActivity's channel, or a new empty Channel when the fragment is hosted
     * by any other activity.
     */
    private Channel getValidDistrictChannel() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getValidDistrictChannel();
        } else {
            return new Channel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convenience;
    }
}
