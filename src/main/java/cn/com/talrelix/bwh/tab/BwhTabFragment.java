/*
 * Tab screen that loads a channel list from BwhTabViewModel and shows each channel as a ViewPager
 * page under a MagicIndicator title bar. onViewCreated builds the adapter and navigator, then
 * starts the load. The root-bean observer refills both through notifyDataChanged. The status
 * observer switches between the loading, success, empty, failed and network-error views. The
 * navigator reads its titles straight from the ViewModel's LiveData, while the pager reads from
 * the adapter's copy; both come from the same bean.
 */
package cn.com.talrelix.bwh.tab;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.bwh.tab.entity.BwhChannel;
import cn.com.talrelix.databinding.BwhFragmentTabBinding;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.news.tab.entity.Channel;

import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.tab.ColorFlipPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BwhTabFragment extends BaseImmersionFragment<BwhTabViewModel, BwhFragmentTabBinding> {

    private BwhTabAdapter mAdapter;
    private CommonNavigator mCommonNavigator;

    public BwhTabFragment() {
    }

    @Override
    public void initImmersionBar() {
        // The top holder view stands in for the status bar area, and dark status bar icons are
        // used over it.
        ImmersionBar.with(this)
                .statusBarView(binding.flTop.topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bwh_fragment_tab;
    }

    @Override
    protected Class<BwhTabViewModel> getViewModelClass() {
        return BwhTabViewModel.class;
    }


    @Override
    protected void observeLiveData() {
        // The ViewModel only posts a bean whose channel list is non-null and non-empty, so
        // getBeiweihao is safe to pass here.
        viewModel.getBwhRootBean().observe(this, newsChannelHttpResult -> notifyDataChanged(newsChannelHttpResult.getBeiweihao()));
        // 1 加载中，2 成功，3 失败，4 网络错误，5 空数据
        viewModel.getStatus().observe(this, status -> {
            // Only codes 1 to 5 do anything. Any other value leaves the current view unchanged.
            switch (status) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    showLoadSuccess();
                    break;
                case 5:
                    showEmpty();
                    break;
                case 3:
                    showLoadFailed();
                    break;
                case 4:
                    showNetworkError();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        getBinding().setFont(FontHelper.getCurrentTypeface());
        getBinding().setCtx(getActivity());

        // The shared top bar's location row has no use on this screen, so it is hidden.
        binding.flTop.llLocation.setVisibility(View.GONE);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        mAdapter = new BwhTabAdapter(getContext(), getChildFragmentManager());
        getBinding().viewPager.setAdapter(mAdapter);

        // The adapter must already be on the ViewPager here, because initMagicIndicator binds the
        // indicator to it.
        initMagicIndicator();

        // The load starts last, once both the adapter and the navigator exist for
        // notifyDataChanged to fill.
        viewModel.loadBwhRoot();
    }

    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setSkimOver(true);
        // With skim-over enabled, titles receive enter and leave callbacks while the page is
        // dragged. The pivot keeps the selected title near 65% of the bar width as the bar
        // scrolls.
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Before the first successful load the LiveData value is null, so the bar shows no
                // titles.
                if (viewModel.getBwhRootBean().getValue() == null) return 0;
                if (viewModel.getBwhRootBean().getValue().getBeiweihao() == null) return 0;
                return viewModel.getBwhRootBean().getValue().getBeiweihao().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                // Nested null checks give an empty title when there is no bean or no list;
                // otherwise the title is the channel name at this index.
                simplePagerTitleView.setText(viewModel.getBwhRootBean().getValue() == null ?
                        "" : viewModel.getBwhRootBean().getValue().getBeiweihao() == null ?
                        "" : viewModel.getBwhRootBean().getValue().getBeiweihao().get(index).getChannelName());
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.tab_title_normal));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.colorPrimary));
                // Tapping a title selects its page. ViewPagerHelper then moves the indicator to
                // match.
                simplePagerTitleView.setOnClickListener(view -> getBinding().viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of fixed width (10dp here) instead of one as wide as
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's leading edge accelerates and its trailing edge decelerates, so it
                // stretches and then shrinks between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ColorUtils.getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        getBinding().mi.setNavigator(mCommonNavigator);
        // Forwards the ViewPager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(getBinding().mi, getBinding().viewPager);
    }

    @Override
    protected void onRetry() {
        // loadBwhRoot never posts status 1 itself, so the loading view must be shown here before
        // retrying.
        showLoading();
        viewModel.loadBwhRoot();
    }

    private void notifyDataChanged(List<BwhChannel> channels) {
        // clear bumps the adapter's generation, so the pager recreates its pages instead of
        // reusing fragments built for the old channels.
        mAdapter.clear();
        mAdapter.addAll(channels);
        // The navigator rebuilds its titles from the ViewModel value, which is already set when
        // this observer runs.
        mCommonNavigator.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    private Channel getValidDistrictChannel() {
        // When the host is not MainActivity, an empty Channel is returned instead of null.
        return getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getValidDistrictChannel() : new Channel();
    }

}
