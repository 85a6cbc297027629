/*
 * Loads the current user's Favour records from LeanCloud ten at a time, newest first, and
 * publishes each page with its paging info to the inherited data LiveData. A request for page 0
 * first runs a count query so that pageCount is known, and only then fetches. Later pages reuse
 * the stored pageCount and read lastId as the number of records to skip. Each request's disposable
 * is added to the inherited composite.
 */
package cn.com.talrelix.mine;

import androidx.core.util.Pair;

import cn.com.talrelix.base.entity.Page;
import cn.com.talrelix.base.entity.PageInfo;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.GsonUtils;
import com.calbedor.library.data.LibPageInfo;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.ListViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionViewModel extends ListViewModel {

    /**
     * Shared by the fetch limit and the page-count division, so the reported page count matches
     * the real page size.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Holds the total pages from the latest count query. It stays 0 until the first count returns
     * and is reused for every later page.
     */
    private int pageCount = 0;

    @Override
    public void loadListData(String lastId, int pageIndex, int channelId) {
        // Page 0 always recounts and fetches with skip 0, whatever lastId holds.
        if (pageIndex == 0) {
            LCQuery<LCObject> countQuery = new LCQuery<>("Favour");
            countQuery.whereEqualTo("user", LCUser.getCurrentUser());
            Disposable disposable = ((Disposable) (countQuery.countInBackground()
                    .subscribeWith(new HttpDisposableObserver<Integer>() {
                        @Override
                        public void _onError(RuntimeException exception) {
                            dealException(exception);
                        }

                        @Override
                        public void onNext(Integer totalSize) {
                            // Multiplying by 1.0 forces floating division before rounding up. For
                            // example, 23 favourites give ceil(2.3) = 3 pages, 20 give 2 and 0
                            // give 0.
                            pageCount = (int) Math.ceil(totalSize / (PAGE_SIZE * 1.0));
                            // The fetch starts only after the count succeeds. If the count fails,
                            // dealException runs and no list request is made.
                            loadListDataImpl(0, pageIndex);
                        }
                    })));

            mCompositeDisposable.add(disposable);
        }
        else {
            // lastId must be a decimal record count here, or Integer.parseInt throws
            // NumberFormatException.
            loadListDataImpl(Integer.parseInt(lastId), pageIndex);
        }
    }

    private void loadListDataImpl(int skip, int pageIndex) {
        LCQuery<LCObject> query = new LCQuery<>("Favour");
        query.whereEqualTo("user", LCUser.getCurrentUser());
        query.addDescendingOrder("createdAt");
        query.limit(PAGE_SIZE);
        // The query reads from the network first and falls back to the local cache when the
        // network fails.
        query.setCachePolicy(LCQuery.CachePolicy.NETWORK_ELSE_CACHE);
        // Cached results are accepted up to one day old (86,400,000 ms).
        query.setMaxCacheAge(86400L * 1000L);
        query.skip(skip);
        // Also fetches the referenced user object in the same query.
        query.include("user");
        Disposable disposable = ((Disposable) (query.findInBackground().map(list -> convertLCObject(list))
                .subscribeWith(new HttpDisposableObserver<Page<News>>() {

                    @Override
                    public void _onError(RuntimeException exception) {
                        dealException(exception);
                    }

                    @Override
                    public void onNext(Page<News> page) {
                        // Paging info is attached after conversion: page_index is the requested
                        // index and page_count is the stored pageCount.
                        PageInfo pageInfo = new PageInfo();
                        pageInfo.page_count = pageCount;
                        pageInfo.page_index = pageIndex;
                        page.page_info = pageInfo;
                        Pair<LibPageInfo, List<News>> pair =
                                Pair.create(new LibPageInfo(page.page_info.page_index, page.page_info.page_count), page.datas);
                        getData().setValue(pair);
                    }
                })));

        mCompositeDisposable.add(disposable);
    }

    private Page<News> convertLCObject(List<LCObject> pages) {
        Page<News> page = new Page<>();
        List<News> datas = new ArrayList<>();
        for (LCObject object : pages) {
            // A record without docValue still yields an empty News. This keeps one list item per
            // fetched record, so the adapter count stays equal to the records skipped.
            News cp = object.getJSONObject("docValue") == null ? new News()
                    : GsonUtils.fromJson(object.getJSONObject("docValue").toString(), News.class);
            datas.add(cp);
        }
        page.datas = datas;
        return page;
    }

    @Override
    public void loadListDataWithCacheAndNetwork(String lastId, int pageIndex, int channelId) {
        // There is no separate cache step, because the network-else-cache policy in
        // loadListDataImpl already covers cached data.
        loadListData(lastId, pageIndex, channelId);
    }
}
