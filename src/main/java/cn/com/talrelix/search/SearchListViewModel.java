/*
 * Keeps the search screen's state: paged search results and a list of recent searches. A refresh
 * cancels any pending request and asks for page 1; a load-more advances a page counter before
 * asking for the next page. Every response passes through SearchResultObserver, which drops items
 * with docId 0, stamps the requested page and publishes it, while a failure publishes a result
 * whose record count is "-1". History lives in two LiveData lists and is stored as a JSON array in
 * the SharedPreferences file named after the package.
 */
package cn.com.talrelix.search;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.search.entity.SearchResult;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchListViewModel extends BaseViewModel {
    public static final String SEARCH_HISTORY = "SearchHistory";

    public static final int SEARCH_DEFAULT_PAGE_SIZE = 20;
    public static final int SEARCH_DEFAULT_PAGE_INDEX = 1;
    private final MutableLiveData<SearchResult> searchResult = new MutableLiveData<>();

    public MutableLiveData<SearchResult> getSearchResult() {
        return searchResult;
    }

    private final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();

    private MutableLiveData<Integer> getPageIndex() {
        return pageIndex;
    }

    /**
     * Kept so the next refresh can cancel both kinds of request before starting over.
     */
    private Disposable refreshDisposable;
    private Disposable loadMoreDisposable;

    /**
     * historiesToShow is the subset of saved terms that contain the current text; histories is the
     * full list that gets saved.
     */
    private MutableLiveData<List<String>> historiesToShow = new MutableLiveData<>();
    private MutableLiveData<List<String>> histories = new MutableLiveData<>();

    public int getPageIndexValue() {
        if (null == getPageIndex().getValue()) {
            getPageIndex().setValue(SEARCH_DEFAULT_PAGE_INDEX);
            return getPageIndex().getValue();
        } else {
            return getPageIndex().getValue();
        }
    }

    public void refreshSearchData(String searchWord, String searchScope) {
        if (TextUtils.isEmpty(searchWord)) {
            return;
        }
        // Disposing both stops an older, slower response from arriving after the new page 1 and
        // overwriting or extending the fresh list.
        if (null != refreshDisposable && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        if (null != loadMoreDisposable && !loadMoreDisposable.isDisposed()) {
            loadMoreDisposable.dispose();
        }
        // Reset before subscribing because the observer stamps each result with the page index
        // current when the observer is created.
        getPageIndex().setValue(SEARCH_DEFAULT_PAGE_INDEX);
        refreshDisposable = SearchListRepo.loadSearchData(searchWord, SEARCH_DEFAULT_PAGE_SIZE, SEARCH_DEFAULT_PAGE_INDEX, searchScope)
                .subscribeWith(new SearchResultObserver());
        mCompositeDisposable.add(refreshDisposable);
    }

    public void loadMoreSearchData(String searchWord, String searchScope) {
        if (TextUtils.isEmpty(searchWord)) {
            return;
        }
        // Advanced before the request and rolled back if it fails. After a refresh, the first
        // load-more asks for page 2.
        int newIndex = getPageIndexValue() + 1;
        getPageIndex().setValue(newIndex);
        // getPageIndexValue now returns newIndex. Example: after page 3 this asks for page 4; if
        // it fails the counter returns to 3, so the next load-more asks for 4 again.
        loadMoreDisposable = SearchListRepo.loadSearchData(searchWord, SEARCH_DEFAULT_PAGE_SIZE, getPageIndexValue(), searchScope)
                .doOnError(e -> getPageIndex().setValue(newIndex - 1))
                .subscribeWith(new SearchResultObserver());
        mCompositeDisposable.add(loadMoreDisposable);
    }

    /**
     * Filters in place, so the list later published is this same shortened list and items with
     * docId 0 never reach the screen.
     */
    private void removeEmptyItem(List<News> newsList) {
        Iterator iterator = newsList.iterator();
        while (iterator.hasNext()) {
            News news = (News) iterator.next();
            if (news.getDocId() == 0) {
                iterator.remove();
            }
        }
    }

    public class SearchResultObserver extends HttpDisposableObserver<SearchResult> {
        /**
         * Captured at construction, right after the counter was set for this request, so later
         * counter changes cannot relabel this response.
         */
        private final int requestPageIndex = getPageIndexValue();

        @Override
        public void onNext(SearchResult searchResult) {
            removeEmptyItem(searchResult.getData());
            searchResult.setPageIndex(requestPageIndex);
            getSearchResult().setValue(searchResult);
        }

        @Override
        public void _onError(RuntimeException e) {
            // The failure result carries no data; the fragment checks the "-1" record count before
            // anything else.
            SearchResult result = new SearchResult();
            result.setRecordnum("-1");
            getSearchResult().setValue(result);
        }
    }

    public MutableLiveData<List<String>> getHistoriesToShow() {
        return historiesToShow;
    }

    public MutableLiveData<List<String>> getHistories() {
        return histories;
    }

    /**
     * Reads the saved JSON rather than the in-memory list, then keeps only terms containing the
     * key, case-sensitively. Example: saved ["news", "weather"] with key "ew" yields ["news"].
     */
    public void loadShowHistory(String key) {
        String historiesStr = SPUtils.getInstance(AppUtils.getAppPackageName()).getString(SEARCH_HISTORY);
        if (TextUtils.isEmpty(historiesStr)) {
            getHistoriesToShow().setValue(new ArrayList<>());
        } else {
            List<String> histories = GsonUtils.fromJson(historiesStr, new TypeToken<List<String>>() {
            }.getType());
            if (TextUtils.isEmpty(key)) {
                getHistoriesToShow().setValue(histories);
            } else {
                Iterator<String> iterator = histories.iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().contains(key)) {
                        iterator.remove();
                    }
                }
                getHistoriesToShow().setValue(histories);
            }
        }
    }

    public void initHistory() {
        String historiesStr = SPUtils.getInstance(AppUtils.getAppPackageName()).getString(SEARCH_HISTORY);
        if (TextUtils.isEmpty(historiesStr)) {
            getHistories().setValue(new ArrayList<>());
        } else {
            List<String> histories = GsonUtils.fromJson(historiesStr, new TypeToken<List<String>>() {
            }.getType());
            getHistories().setValue(histories);
        }
    }

    /**
     * An empty or unset list is stored as "[]", which later reads parse as an empty list.
     */
    public void saveHistory() {
        if(null == getHistories().getValue() || getHistories().getValue().size() == 0) {
            SPUtils.getInstance(AppUtils.getAppPackageName()).put(SEARCH_HISTORY, "[]");
        } else {
            SPUtils.getInstance(AppUtils.getAppPackageName()).put(SEARCH_HISTORY, GsonUtils.toJson(getHistories().getValue()));
        }
    }

    public void addHistory(String history) {
        if(TextUtils.isEmpty(history)) {
            return;
        }
        // Both lists get the same update so the visible panel shows the new term at once without
        // rereading storage.
        if(null == getHistories().getValue()) {
            List<String> historyList = new ArrayList<>();
            historyList.add(history);
            getHistories().setValue(historyList);
        } else {
            List<String> historiesList = addHistoryImpl(history, getHistories().getValue());
            getHistories().setValue(historiesList);
        }

        if(null == getHistoriesToShow().getValue()) {
            List<String> historyList = new ArrayList<>();
            historyList.add(history);
            getHistoriesToShow().setValue(historyList);
        } else {
            List<String> historiesList = addHistoryImpl(history, getHistoriesToShow().getValue());
            getHistoriesToShow().setValue(historiesList);
        }
        // Persists only the full list; the visible list is rebuilt from storage on the next edit.
        saveHistory();
    }

    // Puts the item first, drops later duplicates and keeps at most ten entries
    private List<String> addHistoryImpl(String item, List<String> list) {
        // This also changes the passed list, the current LiveData value, before a fresh list
        // replaces it. Example: [b, a, c] with a becomes [a, b, a, c], then the set keeps [a, b,
        // c].
        list.add(0, item);
        LinkedHashSet<String> set = new LinkedHashSet<>(list);
        list = new ArrayList<>(set);
        if(list.size() > 10) {
            list = list.subList(0, 10);
        }
        return list;
    }

    public void clearHistory() {
        getHistories().setValue(new ArrayList<>());
        getHistoriesToShow().setValue(new ArrayList<>());
        SPUtils.getInstance(AppUtils.getAppPackageName()).put(SearchListViewModel.SEARCH_HISTORY, "[]");
    }
}
