/*
 * Loads pages of news through NewsListRepo and posts each result to getData as a pair of page info
 * and item list. On the first page, packData adds the banner, hot and zhuanti entries.
 * loadListData fetches one page through a page-numbered URL. loadListDataWithCacheAndNetwork shows
 * cached data until network data arrives. Subscriptions are added to mCompositeDisposable.
 */
package cn.com.talrelix.news.list;

import androidx.core.util.Pair;

import cn.com.talrelix.base.entity.Page;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.data.LibPageInfo;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.ListViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class NewsListViewModel extends ListViewModel {
    @Override
    public void loadListData(String url, int startPage, int pageSize) {
        Disposable subscribe = NewsListRepo.loadNews(getValidRequestUrl(url, startPage))
                .subscribeWith(new NewsListObserver(startPage));
        mCompositeDisposable.add(subscribe);
    }

    @Override
    public void loadListDataWithCacheAndNetwork(String url, int startPage, int pageSize) {
        // On a network error, doOnTerminate runs before the error reaches onErrorResumeNext, so
        // the status goes to 1001 and then 4. The error is then replaced with never, so the
        // observer's error path is not used.
        Observable<Page<News>> nw = NewsListRepo.loadNews(url)
                .doOnSubscribe(disposable -> getStatus().setValue(1000))
                .doOnTerminate(() -> getStatus().setValue(1001))
                .onErrorResumeNext(throwable -> {
                    //网络请求不过滤异常，直接上报页面状态
                    getStatus().setValue(4);
                    return Observable.never();
                });
        // Cache reads always use the plain URL and the observer's startPage; cache errors leave
        // the status as it is.
        Observable<Page<News>> ca = NewsListRepo.loadNewsCache(url)
                .onErrorResumeNext(throwable -> {
                    //缓存读取失败时忽略，不扰乱页面状态
                    return Observable.never();
                });
        // publish shares one network subscription between the merge and takeUntil. Cached pages
        // pass through until the network emits its first page, and then the cache is cut off. If
        // the network fails, it never emits, so cached pages keep flowing. Each page from either
        // source goes through onNext and packData.
        getStatus().setValue(1);
        //缓存数据在网络数据到达后停止
        Disposable subscribe = nw.publish((Function<Observable<Page<News>>, ObservableSource<Page<News>>>) source ->
                Observable.merge(source, ca.takeUntil(source)))
                .subscribeWith(new NewsListObserver(startPage));
        mCompositeDisposable.add(subscribe);
    }

    /**
     * 首页整合头条、推荐、专题数据
     */
    private List packData(Page<News> page, int index) {
        // Changes page.datas in place. Example: with 5 news, the topic banner goes to index 0 (6
        // items), hot goes to index 1 (7 items), and a zhuanti position of 3 inserts at index 3,
        // counted after those insertions.
        List<News> datas = page.datas;
        if (index == 0) {
            //添加头条
            if (page.topic_datas != null && page.topic_datas.size() > 0) {
                ((List) datas).add(0, page.topic_datas);
            }
            //添加推荐
            if (page.hot_datas != null && page.hot_datas.size() > 0) {
                News recommend = new News();
                recommend.setDocType(100);
                recommend.setExtrasNews(page.hot_datas);
                if (datas.size() > 0) {
                    datas.add(1, recommend);
                } else {
                    datas.add(0,recommend);
                }
            }
            //添加专题
            if (page.zhuanti_datas != null && page.zhuanti_datas.getDatas() != null && page.zhuanti_datas.getDatas().size() > 0) {
                News zhuanti = new News();
                zhuanti.setDocType(101);
                zhuanti.setExtrasNews(page.zhuanti_datas.getDatas());
                // A position at or past the current size appends instead, so the zhuanti item ends
                // up last.
                if (datas.size() > page.zhuanti_datas.getPosition()) {
                    datas.add(page.zhuanti_datas.getPosition(), zhuanti);
                } else {
                    datas.add(zhuanti);
                }
            }
        }
        return datas;
    }

    /**
     * Example: ".../list.json" with startPage 2 becomes ".../list_2.json"; page 0 keeps the URL as
     * is. The URL must contain a dot, because the last dot marks where the page suffix goes.
     */
    private String getValidRequestUrl(String url, int startPage) {
        if (startPage == 0) {
            return url;
        }
        return url.substring(0, url.lastIndexOf("."))
                +"_" +startPage
                + url.substring(url.lastIndexOf("."));
    }

    /**
     * Holds the requested page index and writes it over the server's page_index before LibPageInfo
     * is built. This makes the reported page the one asked for.
     */
    private class NewsListObserver extends HttpDisposableObserver<Page<News>> {
        private int pageIndex;

        public NewsListObserver(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void _onError(RuntimeException t) {
            dealException(t);
        }

        @Override
        public void onNext(Page<News> page) {
            page.page_info.page_index = pageIndex;
            Pair<LibPageInfo, List> pair = Pair.create(
                    new LibPageInfo(page.page_info.page_index, page.page_info.page_count),
                    packData(page, pageIndex));
            getData().setValue(pair);
        }
    }
}
