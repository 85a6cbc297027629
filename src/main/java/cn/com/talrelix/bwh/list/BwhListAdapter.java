/*
 * Renders each channel item as a grid cell through data binding. The cell gets the item, the
 * current skin and the current typeface. Its icon loads into a circular image, with a default
 * drawable when loading fails.
 */
package cn.com.talrelix.bwh.list;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.com.talrelix.R;
import cn.com.talrelix.bwh.tab.entity.Bwh;
import cn.com.talrelix.databinding.BwhItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.library.GlideApp;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

public class BwhListAdapter extends BaseQuickAdapter<Bwh, BaseViewHolder> {

    public BwhListAdapter() {
        super(R.layout.bwh_item);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches a binding to each new cell once, so convert can fetch it from the holder. If
        // there is no binding, convert leaves the cell unfilled.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Bwh item) {
        BwhItemBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setBwh(item);
            binding.setSkinViewModel(SkinHelper.getSkinViewModel());
            binding.setFont(FontHelper.getCurrentTypeface());
            // Applies the bound values now instead of waiting for the next frame, so a recycled
            // cell shows this item at once.
            binding.executePendingBindings();

            GlideApp.with(binding.ivBwh)
                    .load(item.getIcon())
                    .circleCrop()
                    .dontAnimate()
                    .error(R.drawable.bwh_ic_default)
                    .into(binding.ivBwh);
        }
    }
}
