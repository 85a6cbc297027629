/*
 * Shows a sectioned list where header rows display a channel name and normal rows display a
 * ConvenienceItem. Both kinds of row are filled through data binding, along with the current skin
 * view model and typeface. Each row's binding is attached when its view holder is created, and the
 * two convert methods read it back with getBinding.
 */
package cn.com.talrelix.convenience;

import androidx.databinding.DataBindingUtil;

import cn.com.talrelix.R;
import cn.com.talrelix.convenience.entity.ConvenienceItem;
import cn.com.talrelix.convenience.entity.ConvenienceSection;
import cn.com.talrelix.databinding.ConvenienceItemBinding;
import cn.com.talrelix.databinding.ConvenienceSectionBinding;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

public class ConvenienceAdapter extends BaseSectionQuickAdapter<ConvenienceSection, BaseViewHolder> {

    public ConvenienceAdapter(int layoutResId, int sectionHeadResId) {
        // The header layout goes to the superclass constructor, and the normal row layout is
        // registered separately.
        super(sectionHeadResId);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a binding to every new row view; without it getBinding returns null and both
        // convert methods skip the row entirely.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, ConvenienceSection item) {
        ConvenienceSectionBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setSkinViewModel(SkinHelper.getSkinViewModel());
            binding.setFont(FontHelper.getCurrentTypeface());
            // Applies the bound values right away instead of on the next frame, so a recycled row
            // never briefly shows its previous content.
            binding.executePendingBindings();
            // A header's object is the channel name String set in ConvenienceViewModel.convert;
            // any other type would fail this cast.
            helper.setText(R.id.tv_section, (String) item.getObject());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvenienceSection item) {
        ConvenienceItemBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setConvenienceItem((ConvenienceItem) item.getObject());
            binding.setSkinViewModel(SkinHelper.getSkinViewModel());
            binding.setFont(FontHelper.getCurrentTypeface());
            binding.executePendingBindings();
        }
    }
}
