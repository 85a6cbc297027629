/*
 * Runs the search screen: a query box, a title or content scope toggle, a pull-to-refresh news
 * list and a flow of past searches. User actions call into SearchListViewModel, and two LiveData
 * observers turn its output into the view: results fill or extend the news list and set a
 * highlighted notice, while each change to the filtered history decides which panel is visible.
 * The isShowHistory flag links the two; it is set false just before a search starts and true again
 * when a result arrives.
 */
package cn.com.talrelix.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.SearchFragmentListBinding;
import cn.com.talrelix.news.list.NewsListAdapter;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

public class SearchListFragment extends BaseImmersionFragment<SearchListViewModel, SearchFragmentListBinding> {

    private static final String NOTICE = "找到 %s 的相关新闻";

    private static final String NOTICE_EMPTY = "未找到 %s 的相关新闻";

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_list;
    }

    private NewsListAdapter mAdapter;
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Read by the history observer: true shows the history panel while typing, false keeps the
     * results panel during a search the user just started.
     */
    private boolean isShowHistory = true;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(binding.topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected Class<SearchListViewModel> getViewModelClass() {
        return SearchListViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        // The flag is reset before the null check, so even a null value lets the next edit bring
        // the history panel back.
        viewModel.getSearchResult().observe(this, searchResult -> {
            isShowHistory = true;
            if (null == searchResult) return;
            showSearchResult();
            // A "-1" record count is how the view model reports a failed request; both refresh and
            // load-more are finished because the result does not say which one failed.
            if (null != searchResult.getRecordnum() && searchResult.getRecordnum().equals("-1")) {
                ToastUtils.showLong("数据加载失败");
                binding.ptr.finishRefresh();
                binding.ptr.finishLoadMore();
            } else {
                // Page 1 comes only from a refresh, so the list is replaced and the notice
                // rewritten; later pages append instead.
                if (1 == searchResult.getPageIndex()) {
                    if (TextUtils.isEmpty(searchResult.getRecordnum()) || Integer.parseInt(searchResult.getRecordnum()) == 0) {
                        binding.tvNotice.setText(getSpannableNotice(NOTICE_EMPTY, binding.etSearch.getText().toString()));
                    } else {
                        binding.tvNotice.setText(getSpannableNotice(NOTICE, binding.etSearch.getText().toString()));
                    }
                    mAdapter.setList(searchResult.getData());
                    binding.ptr.finishRefresh();
                } else {
                    // A later page with no records ends paging, so the footer shows no more data
                    // instead of loading again.
                    if (TextUtils.isEmpty(searchResult.getRecordnum()) || Integer.parseInt(searchResult.getRecordnum()) == 0) {
                        binding.ptr.finishLoadMoreWithNoMoreData();
                    } else {
                        mAdapter.addData(searchResult.getData());
                        binding.ptr.finishLoadMore();
                    }
                }
            }
        });
        viewModel.getHistoriesToShow().observe(this, histories -> {
            if (isShowHistory) {
                showSearchHistory();
            } else {
                showSearchResult();
            }
            mHistoryAdapter.setList(histories);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        setTitleSelect(true);
        binding.tvTitle.setOnClickListener(v -> {
            setTitleSelect(true);
            refreshSearchData();
        });
        binding.tvContent.setOnClickListener(v -> {
            setTitleSelect(false);
            refreshSearchData();
        });
        // Only the keyboard's search action is handled; returning true consumes it, and other
        // actions fall through to default handling.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(getActivity());
                // Cleared before addHistory, whose history update would otherwise switch back to
                // the history panel.
                isShowHistory = false;
                viewModel.addHistory(binding.etSearch.getText().toString());
                refreshSearchData();
                return true;
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refilters the visible history by substring, and the resulting update
                // swaps the panel according to isShowHistory.
                viewModel.loadShowHistory(s.toString());
            }
        });
        binding.rlClear.setOnClickListener(v -> binding.etSearch.setText(""));
        binding.ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreSearchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshSearchData();
            }
        });
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSearch.setAdapter(mAdapter = new NewsListAdapter());
        binding.rvHistory.setLayoutManager(new FlowLayoutManager());
        binding.rvHistory.setAdapter(mHistoryAdapter = new SearchHistoryAdapter());
        // Tapping a past search fills the box, moves the cursor to its end, moves the term to the
        // front of the history and searches.
        mHistoryAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String data = (String) adapter.getData().get(position);
            // Set before setText, because setText fires the watcher and its history update must
            // keep the results panel visible.
            isShowHistory = false;
            binding.etSearch.setText(data);
            binding.etSearch.setSelection(data.length());
            viewModel.addHistory(data);
            refreshSearchData();
        });
        // clearHistory runs only when the user confirms; dismissing the dialog leaves the history
        // as it is.
        binding.ivClearHistory.setOnClickListener(v -> {
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(true)
                    .asConfirm("", "需要清空搜索记录吗？", "取消", "确定", () -> viewModel.clearHistory(), null, false)
                    .show();
        });
        // With an empty box the view model ignores this refresh and sends no request.
        refreshSearchData();
        // initHistory must run before any addHistory, or addHistory would start from a one-item
        // list and overwrite the saved history.
        viewModel.loadShowHistory("");
        viewModel.initHistory();
    }

    private void refreshSearchData() {
        viewModel.refreshSearchData(binding.etSearch.getText().toString(), getSearchScope());
    }

    private void loadMoreSearchData() {
        viewModel.loadMoreSearchData(binding.etSearch.getText().toString(), getSearchScope());
    }

    private void showSearchHistory() {
        binding.llHistory.setVisibility(View.VISIBLE);
        binding.llListRoot.setVisibility(View.INVISIBLE);
    }

    private void showSearchResult() {
        binding.llHistory.setVisibility(View.INVISIBLE);
        binding.llListRoot.setVisibility(View.VISIBLE);
    }

    private String getSearchScope() {
        if (binding.tvTitle.isSelected()) {
            return "title";
        } else {
            return "content";
        }
    }

    private void setTitleSelect(boolean isTitle) {
        if(isTitle) {
            binding.tvTitle.setSelected(true);
            binding.tvContent.setSelected(false);
        } else {
            binding.tvTitle.setSelected(false);
            binding.tvContent.setSelected(true);
        }
    }

    /**
     * Colors the first occurrence of the query inside the formatted notice. For the query "abc"
     * and NOTICE the text is "找到 abc 的相关新闻", start is 3 and end is 6, so only "abc" takes the
     * primary color.
     */
    private SpannableString getSpannableNotice(String string, String search) {
        String noticeStr = String.format(string, search);
        int start = noticeStr.indexOf(search);
        int end = start + search.length();
        SpannableString spannableString = new SpannableString(noticeStr);
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.colorPrimary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
