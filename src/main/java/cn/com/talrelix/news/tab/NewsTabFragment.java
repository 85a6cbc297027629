/*
 * Shows the news channels as swipeable tabs: a ViewPager fed by NewsTabAdapter, under a
 * MagicIndicator title bar driven by CommonNavigator, plus a full-screen popup for editing
 * subscriptions. onViewCreated wires both and calls viewModel.loadChannel. Each emitted channel
 * list passes through filterMyChannel, rebuilds the tabs through notifyDataChanged and selects the
 * default tab. The navigator reads its count and titles from viewModel.getMyChannels(), while the
 * pager uses the list given to notifyDataChanged, so both must hold the same channels. District
 * channels (type 10) take their title from the hosting MainActivity and are renamed on
 * "OnDistrictChanged" events.
 */
package cn.com.talrelix.news.tab;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.lifecycle.Transformations;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.NewsFragmentTabBinding;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.main.entity.District;
import cn.com.talrelix.news.tab.entity.Channel;
import cn.com.talrelix.util.PopupWindowCompat;
import cn.com.talrelix.widget.subscribeview.SubscribeView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.bus.LiveDataBus;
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

public class NewsTabFragment extends BaseImmersionFragment<NewsTabViewModel, NewsFragmentTabBinding> {
    private NewsTabAdapter mAdapter;

    private CommonNavigator mCommonNavigator;

    private SubscribeView mSubscribeView;
    private PopupWindow mSubscribeWindow;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(getBinding().flTop.topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected Class<NewsTabViewModel> getViewModelClass() {
        return NewsTabViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        // Each emission replaces every tab, then scrolls to the first channel marked defaultOpen,
        // or to the first tab if none is.
        Transformations.map(viewModel.getChannels(), input -> viewModel.filterMyChannel(input)).observe(this, channels -> {
            notifyDataChanged(channels);
            getBinding().viewPager.setCurrentItem(getDefaultTabIndex(channels), true);
        });
        viewModel.getStatus().observe(this, status -> {
            // Status codes 1 to 5 map to the loading, success, failure, network error and empty
            // views. Any other value leaves the current view unchanged.
            switch (status) {
                case 1:
                    showLoading();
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

        // A district change renames every type-10 channel among my channels and refreshes the
        // navigator once per match. It also updates the top bar's district text.
        LiveDataBus.get().with("OnDistrictChanged", District.class).observe(this, result -> {
            for (Channel channel : viewModel.getMyChannels()) {
                if (channel.getChannelType() == 10) {
                    channel.setTitle(result.getDistrict());
                    mCommonNavigator.notifyDataSetChanged();
                }
            }
            binding.flTop.tvDistrict.setText(result.getDistrict());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setHandlers(this);
        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        getBinding().setFont(FontHelper.getCurrentTypeface());
        getBinding().setCtx(getActivity());

        // Set before channels load. Outside MainActivity this is the title of a blank Channel.
        binding.flTop.tvDistrict.setText(getValidDistrictChannel().getTitle());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        mAdapter = new NewsTabAdapter(getContext(), getChildFragmentManager());
        getBinding().viewPager.setAdapter(mAdapter);

        // Creates mSubscribeWindow before any onClickSubscribe can use it. It also creates
        // mCommonNavigator before loadChannel, since notifyDataChanged calls into the navigator.
        initSubscribeWindow();
        initMagicIndicator();

        viewModel.loadChannel();

        // An empty listener still marks the image clickable, so taps on it are consumed and do
        // nothing.
        getBinding().flTop.ivTopBar.setOnClickListener((v) -> {});
    }

    /**
     * The view is built once and reused. Each open reloads its data and dims the window to alpha
     * 0.5, which onDismiss sets back to 1. A tap on one of my channels dismisses the popup first,
     * so onDismiss saves and rebuilds the tabs before the pager moves to that channel's index in
     * the new list.
     */
    public void onClickSubscribe(View view) {
        if (mSubscribeView == null) {
            mSubscribeView = new SubscribeView(getActivity());
            mSubscribeView.setBackBtnClickListener(() -> mSubscribeWindow.dismiss());
            mSubscribeView.setMyItemClickListener(channel -> {
                mSubscribeWindow.dismiss();
                getBinding().viewPager.setCurrentItem(viewModel.getChannelItemIndex(channel), true);
            });
        }
        mSubscribeView.setData(viewModel.getMyChannels(), null, viewModel.getSingleGroupList());
        mSubscribeWindow.setContentView(mSubscribeView);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        PopupWindowCompat.show(mSubscribeWindow, binding.flTop.flTop);
    }

    private void initSubscribeWindow() {
        // Created with a null content view because SubscribeView is only built in
        // onClickSubscribe, which sets it before showing the window.
        mSubscribeWindow = new PopupWindow(mSubscribeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background lets taps outside the window dismiss it.
        mSubscribeWindow.setBackgroundDrawable(new BitmapDrawable());
        mSubscribeWindow.setOutsideTouchable(true);
        mSubscribeWindow.setFocusable(true);
        mSubscribeWindow.setAnimationStyle(R.style.widget_subscribe_pop_window_anim_style);
        mSubscribeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
                // Channel edits are saved before the tabs are rebuilt from the current my-channel
                // list.
                viewModel.storeChannelToLocal();
                notifyDataChanged(viewModel.getMyChannels());
            }
        });
    }

    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(getContext());
        // The scroll pivot keeps the selected title near 65% of the bar width when titles scroll.
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null my-channel list gives zero titles, matching the null check in
                // getTitleView.
                return viewModel.getMyChannels() == null ? 0 : viewModel.getMyChannels().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                // 设置文字标题大小15dp
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                // MyChannels为空时设置空标题
                colorFlipPagerTitleView.setText(viewModel.getMyChannels() == null ? "" :
                        viewModel.getMyChannels().get(index).getTitle());
                colorFlipPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.tab_title_normal));
                colorFlipPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.colorPrimary));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap jumps the pager to that index; ViewPagerHelper then moves
                        // the indicator to match.
                        getBinding().viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ColorUtils.getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        getBinding().mi.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(getBinding().mi, getBinding().viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_tab;
    }

    @Override
    protected void onRetry() {
        // Retry shows the loading view at once and reloads; later status updates replace it.
        showLoading();
        viewModel.loadChannel();
    }

    /**
     * Only the first type-10 channel is renamed, using the host's district channel. After the list
     * swap, the navigator is notified before the adapter.
     */
    private void notifyDataChanged(List<Channel> channels) {
        for (Channel channel : channels) {
            if (channel.getChannelType() == 10) {
                channel.setTitle(getValidDistrictChannel().getTitle());
                break;
            }
        }

        mAdapter.clear();
        mAdapter.addAll(channels);
        mCommonNavigator.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first index whose defaultOpen is 1. For defaultOpen values 0, 0, 1, 1 it returns
     * 2, and with no match it returns 0.
     */
    private int getDefaultTabIndex(List<Channel> channels) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getDefaultOpen() == 1) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The loop does not stop at a match, so the last channel with that title wins: matching titles
     * at 1 and 4 give 4. With no match, a long toast asks the user to add that channel to the
     * subscription list.
     */
    public void moveToChannel(String title) {
        int index = -1;
        for (int i = 0; i < viewModel.getMyChannels().size(); i++) {
            if (viewModel.getMyChannels().get(i).getTitle().equals(title)) {
                index = i;
            }
        }
        if (index != -1) {
            getBinding().viewPager.setCurrentItem(index, true);
        } else {
            ToastUtils.showLong("请将" + title + "栏目添加到您的订阅列表中");
        }
    }

    /**
     * Returns a blank Channel when not hosted by MainActivity, so callers always get an object,
     * though its title may be unset.
     */
    private Channel getValidDistrictChannel() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getValidDistrictChannel();
        }
        return new Channel();
    }
}
