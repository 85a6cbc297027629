/*
 * Shows each saved search term as one row of the history list through data binding: a row's view
 * is bound once when its holder is created, and every later convert call reuses that binding to
 * set the term and the current font.
 */
package cn.com.talrelix.search;

import androidx.databinding.DataBindingUtil;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.SearchItemHistoryBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.library.font.FontHelper;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.search_item_history);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String historyItem) {
        SearchItemHistoryBinding binding = baseViewHolder.getBinding();
        // Rows whose view carries no binding are left unfilled.
        if(null != binding) {
            binding.setItem(historyItem);
            binding.setFont(FontHelper.getCurrentTypeface());
            binding.executePendingBindings();
        }
    }
}
