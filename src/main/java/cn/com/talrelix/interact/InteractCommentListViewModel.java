/*
 * Loads approved comments (status 1) for one news docId from the LeanCloud "NewComment" class,
 * newest first, in pages of 10. A refresh (page index 0) first counts the matching comments to
 * work out the page count, and only then fetches the first page. Later pages skip straight to the
 * fetch, using the offset string that the fragment supplies. Each page is published to getData()
 * as a pair of LibPageInfo and the comment list, and every subscription is added to
 * mCompositeDisposable. The shared pageCount field links the count step to the fetch step.
 */
package cn.com.talrelix.interact;

import androidx.core.util.Pair;

import cn.com.talrelix.base.entity.Page;
import cn.com.talrelix.base.entity.PageInfo;
import cn.com.talrelix.interact.entity.Comment;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;

import com.calbedor.library.data.LibPageInfo;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.ListViewModel;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class InteractCommentListViewModel extends ListViewModel {
    /**
     * Used both as the query limit and as the divisor for the page count, so the two stay in step.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Set only by the count on a refresh, and reused by every later page until the next refresh.
     */
    private int pageCount=0;
    private News news;

    public void setNews(News news) {
        this.news = news;
    }


    @Override
    public void loadListData(String requestUrl, int pageIndex, int methodType) {
        if (pageIndex == 0) {
            //当刷新时获取分页的总数
            LCQuery<LCObject> query1 = new LCQuery<>("NewComment");
            query1.whereEqualTo("docId", news.getDocId());
            LCQuery<LCObject> query2 = new LCQuery<>("NewComment");
            query2.whereEqualTo("status", 1);
            LCQuery<LCObject> query = LCQuery.and(Arrays.asList(query1, query2));
            query.setCachePolicy(LCQuery.CachePolicy.NETWORK_ELSE_CACHE);
            // 24 * 3600 * 1000 milliseconds, one day. With NETWORK_ELSE_CACHE the cache is only read
            // when the network request fails.
            query.setMaxCacheAge(24 * 3600 * 1000L);
            query.orderByDescending("createdAt");
            Disposable disposable = query.countInBackground()
                    .subscribeWith(new HttpDisposableObserver<Integer>() {
                        @Override
                        public void _onError(RuntimeException t) {
                            dealException(t);
                        }

                        @Override
                        public void onNext(Integer i) {
                            // Dividing by a double avoids integer truncation. For example, 23
                            // comments give ceil(2.3) = 3 pages, 20 give 2, and 0 give 0.
                            pageCount =(int)Math.ceil(i / (double) PAGE_SIZE);
                            // The first page is fetched only after the count arrives, so its page
                            // info always carries the fresh pageCount. If the count fails, no page
                            // is loaded.
                            loadListDataImpl(0, pageIndex);
                        }
                    });
            mCompositeDisposable.add(disposable);
        } else {
            // The offset is the fragment's current item count. For example, "10" skips the first
            // page of 10 comments.
            int offsetInt = Integer.parseInt(requestUrl);
            loadListDataImpl(offsetInt, pageIndex);
        }
    }

    /**
     * Uses the same filters and ordering as the count query, so offsets and page counts refer to
     * the same sequence. The offset must be a multiple of the rows actually returned, or pages
     * will overlap or leave gaps.
     */
    private void loadListDataImpl(int offset, int pageIndex) {
        LCQuery<LCObject> query1 = new LCQuery<>("NewComment");
        query1.whereEqualTo("docId", news.getDocId());
        LCQuery<LCObject> query2 = new LCQuery<>("NewComment");
        query2.whereEqualTo("status", 1);
        LCQuery<LCObject> query = LCQuery.and(Arrays.asList(query1, query2));
        query.setCachePolicy(LCQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.setMaxCacheAge(24 * 3600 * 1000L);
        query.orderByDescending("createdAt");
        query.limit(PAGE_SIZE);
        query.skip(offset);
        // Asks LeanCloud to return the pointed-to user object with each comment, so the converter
        // can read the author without a second request.
        query.include("user");
        Disposable disposable = query.findInBackground().map(this::convertLCObject)
                .subscribeWith(new HttpDisposableObserver<Page<Comment>>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        dealException(e);
                    }

                    @Override
                    public void onNext(Page<Comment> commentPage) {
                        // The page info is filled in here because convertLCObject sets only the
                        // data list. The page index comes from the call, and the count comes from
                        // the last refresh.
                        PageInfo pageInfo = new PageInfo();
                        pageInfo.page_count=pageCount;
                        pageInfo.page_index=pageIndex;
                        commentPage.page_info=pageInfo;
                        Pair<LibPageInfo, List<Comment>> pair = Pair.create(
                                new LibPageInfo(commentPage.page_info.page_index, commentPage.page_info.page_count),
                                commentPage.datas);
                        getData().setValue(pair);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    private  Page<Comment> convertLCObject(List<LCObject> lcObjects) {
        Page<Comment> commentPage=new Page<>();
        commentPage.datas=Comment.convertLCObjects(lcObjects);
        return commentPage;
    }

    /**
     * Both entry points share the same path. Any cache fallback comes only from the
     * NETWORK_ELSE_CACHE policy on the queries.
     */
    @Override
    public void loadListDataWithCacheAndNetwork(String requestUrl, int pageIndex, int methodType) {
        loadListData(requestUrl, pageIndex, methodType);
    }
}
