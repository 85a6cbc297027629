/*
 * Binds each Comment to a data-bound row, applies the current skin, typeface and context, and then
 * hands the news title to TitleUtil with a pixel width limit.
 */
package cn.com.talrelix.mine;

import androidx.databinding.DataBindingUtil;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.MineItemCommentBinding;
import cn.com.talrelix.interact.entity.Comment;
import cn.com.talrelix.util.TitleUtil;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

public class MineCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public MineCommentAdapter() {
        super(R.layout.mine_item_comment);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to each new row once, so that helper.getBinding() in convert can
        // return it.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        MineItemCommentBinding binding = (MineItemCommentBinding) helper.getBinding();
        // Rows whose view has no binding are left unfilled.
        if (binding != null) {
            binding.setComment(item);
            binding.setSkinViewModel(SkinHelper.getSkinViewModel());
            binding.setFont(FontHelper.getCurrentTypeface());
            binding.setCtx(binding.getRoot().getContext());
            // Applies the bindings now rather than on the next frame, so the row shows this item's
            // data before the title is decorated.
            binding.executePendingBindings();
            //double lines decorate.
            int maxLength = (int) (Utils.getApp().getResources().getDimension(R.dimen.px_257));
            TitleUtil.decorateListTitleLines(binding.tvNewsTitle, item.getDocValue().getDocTitle(), maxLength);
        }
    }
}
