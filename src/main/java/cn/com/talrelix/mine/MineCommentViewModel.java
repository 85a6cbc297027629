/*
 * Loads the current user's NewComment records from LeanCloud ten per page, newest first, and posts
 * each page with its index and the page count to the inherited data LiveData. Page 0 first counts
 * the user's comments to set pageCount and then fetches with no skip. Later pages skip the number
 * of records given in lastId. Turning records into Comment objects is left to
 * Comment.convertLCObjects.
 */
package cn.com.talrelix.mine;

import androidx.core.util.Pair;

import cn.com.talrelix.base.entity.Page;
import cn.com.talrelix.base.entity.PageInfo;
import cn.com.talrelix.interact.entity.Comment;
import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;
import cn.leancloud.LCUser;

import com.calbedor.library.data.LibPageInfo;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.ListViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MineCommentViewModel extends ListViewModel {

    /**
     * Used both as the fetch limit and as the divisor for the page count, so the two agree.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Set by the latest page-0 count and reused by every later page until the next count.
     */
    private int pageCount = 0;

    @Override
    public void loadListData(String lastId, int pageIndex, int channelId) {
        // Page 0 always recounts, so a new refresh reports a fresh page count.
        if (pageIndex == 0) {
            LCQuery<LCObject> countQuery = new LCQuery<>("NewComment");
            countQuery.whereEqualTo("user", LCUser.getCurrentUser());
            Disposable disposable = ((Disposable) (countQuery.countInBackground()
                    .subscribeWith(new HttpDisposableObserver<Integer>() {
                        @Override
                        public void _onError(RuntimeException exception) {
                            dealException(exception);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            // The division is done in floating point and then rounded up. For
                            // example, 11 comments give ceil(1.1) = 2 pages and 0 comments give 0.
                            pageCount = (int) Math.ceil(integer / (PAGE_SIZE * 1.0));
                            // The fetch runs only after a successful count. A failed count goes to
                            // dealException alone.
                            loadListDataImpl(0, pageIndex);
                        }
                    })));

            mCompositeDisposable.add(disposable);
        } else {
            // lastId must parse as an integer skip count, or NumberFormatException is thrown.
            loadListDataImpl(Integer.parseInt(lastId), pageIndex);
        }
    }

    private void loadListDataImpl(int skip, int pageIndex) {
        LCQuery<LCObject> query = new LCQuery<>("NewComment");
        query.whereEqualTo("user", LCUser.getCurrentUser());
        query.addDescendingOrder("createdAt");
        query.limit(PAGE_SIZE);
        // Tries the network first and falls back to cached results no older than one day
        // (86,400,000 ms).
        query.setCachePolicy(LCQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.setMaxCacheAge(86400L * 1000L);
        query.skip(skip);
        // Fetches the referenced user together with each comment.
        query.include("user");
        Disposable disposable = ((Disposable) (query.findInBackground().map(list -> convertLCObject(list))
                .subscribeWith(new HttpDisposableObserver<Page<Comment>>() {

                    @Override
                    public void _onError(RuntimeException exception) {
                        dealException(exception);
                    }

                    @Override
                    public void onNext(Page<Comment> commentPage) {
                        // Page index and page count are set here because the converted page
                        // carries only the list.
                        PageInfo pageInfo = new PageInfo();
                        pageInfo.page_count = pageCount;
                        pageInfo.page_index = pageIndex;
                        commentPage.page_info = pageInfo;
                        Pair<LibPageInfo, List<Comment>> pair =
                                Pair.create(
                                        new LibPageInfo(commentPage.page_info.page_index,
                                                commentPage.page_info.page_count),
                                        commentPage.datas);
                        getData().setValue(pair);
                    }
                })));

        mCompositeDisposable.add(disposable);
    }

    private Page<Comment> convertLCObject(List<LCObject> pages) {
        Page<Comment> page = new Page<>();
        page.datas = Comment.convertLCObjects(pages);
        return page;
    }

    @Override
    public void loadListDataWithCacheAndNetwork(String lastId, int pageIndex, int channelId) {
        // Delegates to the same path, because the cache policy already handles cached results.
        loadListData(lastId, pageIndex, channelId);
    }
}
