/*
 * Shows one channel's items in a three-column grid with subscribe and unsubscribe buttons, and
 * below it a paged list of recommended news. The channel comes from the fragment arguments, and
 * its follow value serves as the recommendation url. The view model holds three LiveData values
 * (recommendation page, channel items, the user's Subscription objects), and the observers here
 * redraw both lists from them. Resuming or pulling to refresh loads page 0 and the subscription
 * status. Load-more requests the next page until pageCount is reached. Subscribe and unsubscribe
 * write Subscription objects straight to LeanCloud and then refresh. pageIndex and pageCount are
 * shared between the refresh listeners and the page observer.
 */
package cn.com.talrelix.bwh.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.talrelix.R;
import cn.com.talrelix.bwh.detail.BwhDetailActivity;
import cn.com.talrelix.bwh.tab.entity.Bwh;
import cn.com.talrelix.bwh.tab.entity.BwhChannel;
import cn.com.talrelix.convenience.GridSectionAverageGapItemDecoration;
import cn.com.talrelix.databinding.BwhFragmentListBinding;
import cn.com.talrelix.news.list.NewsListAdapter;
import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;
import cn.leancloud.types.LCNull;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calbedor.library.fragment.DataBindingFragment;
import com.calbedor.library.skin.SkinHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BwhListFragment extends DataBindingFragment<BwhListViewModel, BwhFragmentListBinding> {

    /**
     * Recommendation pages are counted from zero, and page 0 is the refresh page.
     */
    private static final int DEFAULT_INIT_PAGE = 0;

    private BwhChannel bwhChannel;
    private BwhListAdapter bwhListAdapter;
    private NewsListAdapter bwhRecommendAdapter;

    /**
     * pageCount is the number of pages the server reported for page 0. pageIndex is the last page
     * requested, and answers are checked against it.
     */
    private int pageCount;
    private int pageIndex;

    @Override
    protected Class<BwhListViewModel> getViewModelClass() {
        return BwhListViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        // The view model posts null when no user is signed in. The list is then emptied and both
        // indicators are stopped.
        viewModel.getRecommendList().observe(this, page -> {
            if (page == null) {
                bwhRecommendAdapter.setList(null);
                binding.ptr.finishRefresh();
                binding.ptr.finishLoadMore();
            } else {
                // The page that was asked for decides. Page 0 is a refresh: it replaces the list and
                // is the only place pageCount is updated. Any other page is appended only while it
                // is still the current one, so an answer that a refresh overtook is dropped.
                if (page.page_info.page_index == DEFAULT_INIT_PAGE) {
                    pageIndex = DEFAULT_INIT_PAGE;
                    pageCount = page.page_info.page_count;
                    bwhRecommendAdapter.setList(page.datas);
                    binding.ptr.finishRefresh();
                } else {
                    if (page.page_info.page_index == pageIndex) {
                        bwhRecommendAdapter.addData(page.datas);
                    }
                    binding.ptr.finishLoadMore();
                }
            }
        });

        // Re-skins the cells of both lists on every skin change, passing whether the parent
        // fragment is currently visible.
        if (SkinHelper.enable) {
            SkinHelper.getSkinViewModel().getSkin().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String skin) {
                    SkinHelper.changeRecyclerViewItem(binding.rvBwh, SkinHelper.findParentFragment(BwhListFragment.this).isVisible());
                    SkinHelper.changeRecyclerViewItem(binding.rvRecommend, SkinHelper.findParentFragment(BwhListFragment.this).isVisible());
                }
            });
        }

        viewModel.getBwhList().observe(this, channels -> {
            // The emitted list is ignored, and the grid is reset to the channel's own items. So
            // every post redraws the grid, including a repost of the same list after its
            // subscribed flags change.
            bwhListAdapter.setList(bwhChannel.getChannelItems());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setSkinViewModel(SkinHelper.getSkinViewModel());

        binding.ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                BwhListFragment.this.onLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                BwhListFragment.this.onRefresh();
            }
        });

        // The channel argument is required. onRefresh, which runs from onResume, reads bwhChannel,
        // and the adapters the observers use are only created here.
        if (getArguments() != null) {
            bwhChannel = (BwhChannel) getArguments().getSerializable(BwhChannel.class.getSimpleName());
            binding.rvBwh.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.rvBwh.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 10, 20, 0));
            bwhListAdapter = new BwhListAdapter();
            bwhListAdapter.addChildClickViewIds(R.id.tv_subscribe, R.id.tv_subscribed);
            bwhListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                // Subscribing or unsubscribing needs a signed-in user; otherwise only a toast is
                // shown.
                if (LCUser.getCurrentUser() == null) {
                    ToastUtils.showLong("请先登录");
                } else {
                    Bwh bwh = (Bwh) adapter.getItem(position);
                    // Both buttons are registered as child clicks, and the id of the tapped one
                    // picks the action. Any other id does nothing.
                    switch (view1.getId()) {
                        case R.id.tv_subscribe:
                            subscribe(bwh);
                            break;
                        case R.id.tv_subscribed:
                            unsubscribe(bwh);
                            break;
                        default:
                            break;
                    }
                }
            });
            bwhListAdapter.setOnItemClickListener((adapter, view12, position) -> {
                Bwh bwh = (Bwh) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), BwhDetailActivity.class).putExtra(Bwh.class.getSimpleName(), bwh);
                // When the user already subscribes to this item, the detail screen also gets the
                // Subscription object's id under SubscriptionObjId. The lookup uses the last
                // loaded subscription list, which is null when the user is signed out or has no
                // subscriptions.
                LCObject subscribedObj = findSubscription(bwh.getId(), viewModel.getSubscription().getValue());
                if (subscribedObj != null) {
                    intent.putExtra("SubscriptionObjId", subscribedObj.getObjectId());
                }
                startActivity(intent);
            });
            binding.rvBwh.setAdapter(bwhListAdapter);
            binding.rvBwh.setNestedScrollingEnabled(false);
            binding.rvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
            bwhRecommendAdapter = new NewsListAdapter();
            binding.rvRecommend.setAdapter(bwhRecommendAdapter);
            binding.rvRecommend.setNestedScrollingEnabled(false);

            // Seeds the view model with the channel's items, or with an empty list when the
            // channel is missing or has none. This makes the grid observer fire, and it gives the
            // subscription code a non-null list to mark.
            if (bwhChannel != null && bwhChannel.getChannelItems().size() != 0) {
                viewModel.getBwhList().setValue(bwhChannel.getChannelItems());
            } else {
                viewModel.getBwhList().setValue(new ArrayList<>());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 and the subscription flags every time the fragment resumes, not only the
        // first time it is shown.
        onRefresh();
    }

    private void onRefresh() {
        pageIndex = DEFAULT_INIT_PAGE;
        // The channel's follow value is passed as the url; for later pages the view model inserts
        // the page index into it.
        viewModel.loadRecommend(bwhChannel.getFollow(), pageIndex);
        viewModel.loadSubscribedStatus();
    }

    private void onLoadMore() {
        // pageIndex 索引从0开始
        if (pageIndex + 1 < pageCount + DEFAULT_INIT_PAGE) {
            viewModel.loadRecommend(bwhChannel.getFollow(), ++pageIndex);
        } else {
            binding.ptr.finishLoadMore();
        }
    }

    private void subscribe(Bwh bwh) {
        LCObject subscription = new LCObject("Subscription");
        // channelId is stored as the item id in string form, which is the form findSubscription
        // and the view model compare against.
        subscription.put("channelId", String.valueOf(bwh.getId()));
        subscription.put("channelValue", bwh);
        subscription.put("user", LCUser.getCurrentUser());
        subscription.saveInBackground().subscribe(new io.reactivex.Observer<LCObject>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull LCObject lcObject) {
                // Points are only tried after the save succeeds. A failed award is just logged and
                // does not undo the subscription.
                PointManager.addPoint(PointEvent.SUBSCRIBLE, "channelid_" + bwh.getId(), new PointEventListener() {
                    @Override
                    public void onSuccess(PointEvent event) {
                        ToastUtils.showLong(PointEvent.SUBSCRIBLE.getName() + "+" + PointEvent.SUBSCRIBLE.getPoint() + "分");
                    }

                    @Override
                    public void onFail(RuntimeException e) {
                        e.printStackTrace();
                    }
                }, null);
                // The refresh reloads the subscriptions, which flips the item's button. It also
                // puts the new object in the list that unsubscribe and the detail intent search.
                onRefresh();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                ToastUtils.showLong("订阅失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void unsubscribe(Bwh bwh) {
        // Unsubscribing does nothing until a subscription list has loaded, and does nothing when
        // no Subscription object matches the item's id.
        if (viewModel.getSubscription().getValue() == null || bwh == null) {
            return;
        }
        LCObject subscribedObj = findSubscription(bwh.getId(), viewModel.getSubscription().getValue());
        if (subscribedObj != null) {
            subscribedObj.deleteInBackground().subscribe(new io.reactivex.Observer<LCNull>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull LCNull lcNull) {
                    // Same refresh as after subscribing, so the flag clears and the deleted object
                    // leaves the cached subscription list.
                    onRefresh();
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    ToastUtils.showLong("取消订阅失败");
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Returns the first object whose channelId string equals the id, or null for a null list or
     * when nothing matches.
     */
    private LCObject findSubscription(int bwhId, List<LCObject> list) {
        if (list == null) {
            return null;
        }

        for (LCObject obj : list) {
            if (String.valueOf(bwhId).equals(obj.getString("channelId"))) {
                return obj;
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bwh_fragment_list;
    }
}
