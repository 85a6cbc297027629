/*
 * Loads the data that BwhListFragment observes: a page of recommended news, the channel's items
 * with subscribed flags, and the signed-in user's Subscription objects from LeanCloud.
 * loadRecommend fetches the user's subscriptions together with the page and keeps only news from
 * subscribed channels. loadSubscribedStatus reloads the subscriptions and marks the current item
 * list in place. Both post null when no user is signed in. Each request's disposable joins
 * mCompositeDisposable.
 */
package cn.com.talrelix.bwh.list;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.base.entity.Page;
import cn.com.talrelix.bwh.tab.entity.Bwh;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BwhListViewModel extends BaseViewModel {
    /**
     * Each page posted here holds only news from the user's subscribed channels.
     */
    private final MutableLiveData<Page<News>> recommendList = new MutableLiveData<>();
    private final MutableLiveData<List<Bwh>> bwhList = new MutableLiveData<>();
    /**
     * Holds null when the user is signed out or has no subscriptions; it is never set to an empty
     * list.
     */
    private final MutableLiveData<List<LCObject>> subscription = new MutableLiveData<>();

    public MutableLiveData<Page<News>> getRecommendList() {
        return recommendList;
    }

    public MutableLiveData<List<Bwh>> getBwhList() {
        return bwhList;
    }

    public MutableLiveData<List<LCObject>> getSubscription() {
        return subscription;
    }

    public void loadRecommend(String url, int pageIndex) {
        if(LCUser.getCurrentUser() == null){
            getRecommendList().setValue(null);
            return;
        }

        // 获取Subscription对象
        LCQuery<LCObject> subscriptionQuery = new LCQuery<>("Subscription");
        subscriptionQuery.whereEqualTo("user", LCUser.getCurrentUser());
        // zip waits for both the subscriptions and the page, so the filter always sees both. If
        // either one fails, _onError only logs, and nothing is posted.
        Disposable disposable = Observable.zip(subscriptionQuery.findInBackground(),
                BwhListRepo.loadRecommend(getValidRequestUrl(url, pageIndex)),
                (list, page) -> {
                    // Overwrites the response's index with the requested one, since the fragment
                    // uses that index to tell a refresh from a load-more.
                    page.page_info.page_index = pageIndex;
                    return filterRecommendNews(list, page);
                })
                .subscribeWith(new HttpDisposableObserver<Page<News>>() {

                    @Override
                    public void _onError(RuntimeException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Page<News> page) {
                        getRecommendList().setValue(page);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    private String getValidRequestUrl(String serverFugeUrl, int pageIndex) {
        // Page 0 uses the url unchanged. Later pages insert an underscore and the index before the
        // last dot, so list.json with index 2 becomes list_2.json. The url must therefore contain
        // a dot.
        if (pageIndex == 0) {
            return serverFugeUrl;
        }

        int lastIndex = serverFugeUrl.lastIndexOf(".");
        String head = serverFugeUrl.substring(0, lastIndex);
        String tail = serverFugeUrl.substring(lastIndex);
        String validRequestUrl = head + "_" + pageIndex + tail;
        return validRequestUrl;
    }

    public void loadSubscribedStatus() {
        if(LCUser.getCurrentUser() == null){
            getSubscription().setValue(null);
            // Clears every flag and posts the same list again, so the grid redraws without
            // subscribed buttons. The item list must already be set.
            clearSubscribedStatus(getBwhList().getValue());
            getBwhList().setValue(getBwhList().getValue());
            return;
        }

        LCQuery<LCObject> query = new LCQuery<>("Subscription");
        query.whereEqualTo("user", LCUser.getCurrentUser());
        Disposable disposable = query.findInBackground().flatMap(list -> {
            if (list == null || list.size() == 0) {
                getSubscription().setValue(null);
                return Observable.just(clearSubscribedStatus(getBwhList().getValue()));
            } else {
                getSubscription().setValue(list);
                return Observable.just(setSubscribedStatus(getBwhList().getValue(), list));
            }
        }).subscribeWith(new HttpDisposableObserver<List<Bwh>>() {
            @Override
            public void _onError(RuntimeException e) {
                ToastUtils.showLong("北纬号订阅状态查询失败");
            }

            @Override
            public void onNext(List<Bwh> list) {
                getBwhList().setValue(list);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    private List<Bwh> setSubscribedStatus(List<Bwh> bwhList, List<LCObject> mySubcriptionList){
        for (Bwh bwh : bwhList) {
            // Resets the flag first, so a channel that is no longer subscribed loses it. Then any
            // Subscription whose channelId equals the id as a string sets the flag again.
            bwh.setSubscribed(false);
            for (LCObject mySubcription : mySubcriptionList) {
                String channelId = mySubcription.getString("channelId");
                if(String.valueOf(bwh.getId()).equals(channelId)){
                    bwh.setSubscribed(true);
                }
            }
        }
        return bwhList;
    }

    private Page<News> filterRecommendNews(List<LCObject> list, Page<News> page){
        List<News> newsList = new ArrayList<>();
        for (News news : page.datas) {
            for (LCObject subscriptionObj : list) {
                // A news item is kept when its channel id equals a subscription's channelId parsed
                // as an int. With no subscriptions, the page keeps its page_info but has no news.
                if(news.getChannelId() == Integer.parseInt(subscriptionObj.getString("channelId"))){
                    newsList.add(news);
                }
            }
        }
        page.datas = newsList;
        return page;
    }

    private List<Bwh> clearSubscribedStatus(List<Bwh> bwhList){
        for (Bwh bwh : bwhList) {
            bwh.setSubscribed(false);
        }
        return bwhList;
    }
}
