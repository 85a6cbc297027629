/*
 * Shows comments as list rows through data binding. Each row's binding is attached when its holder
 * is created. convert then fills in the comment, skin view model and typeface, and loads the
 * author's avatar as a circle with Glide.
 */
package cn.com.talrelix.interact;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.com.talrelix.R;
import cn.com.talrelix.account.LCUserHelper;
import cn.com.talrelix.databinding.InteractItemCommentBinding;
import cn.com.talrelix.interact.entity.Comment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.library.GlideApp;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.interact_item_comment);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // convert skips any holder without a binding, so this bind is what makes each row render
        // at all.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment item) {
        InteractItemCommentBinding binding = (InteractItemCommentBinding) holder.getBinding();

        if (binding != null) {
            binding.setComment(item);
            binding.setSkinViewModel(SkinHelper.getSkinViewModel());
            binding.setFont(FontHelper.getCurrentTypeface());
            // This applies the variables at once instead of on the next frame, so the row is
            // complete before it is measured.
            binding.executePendingBindings();

            if (!TextUtils.isEmpty(LCUserHelper.getAvatar(item.getUser()))) {
                GlideApp.with(binding.ivAvatar)
                        .load(LCUserHelper.getAvatar(item.getUser()))
                        .circleCrop()
                        .dontAnimate()
                        .into(binding.ivAvatar);
            } else {
                // Clearing first cancels any avatar load still pending from the row's earlier use,
                // so that load cannot later replace the default image.
                GlideApp.with(binding.ivAvatar).clear(binding.ivAvatar);
                binding.ivAvatar.setImageResource(R.drawable.mine_ic_avatar);
            }

        }
    }
}
