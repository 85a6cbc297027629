/*
 * Binds one comment row. Three variables, a Comment, a SkinViewModel and a Typeface, are stored by
 * their setters, and each setter sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views the set bits affect. The Comment drives the name, content, time and like-count texts and
 * the like icon; the SkinViewModel drives divider and text colours through SkinBindingAdapter; the
 * Typeface goes to the four text views. Bit 0x8 means a full refresh and is part of every mask, so
 * invalidateAll redraws everything.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class InteractItemCommentBindingImpl extends InteractItemCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.ll_like, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public InteractItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array. Slots 7 and 8 come from sViewsWithIds; the others
        // hold tagged views, which the private constructor casts in the order the base constructor
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InteractItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no observable fields are tracked, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view located through its binding tag has that tag reset to null once it is held in
        // a field; ivAvatar and llLike were found by id and are left alone.
        this.divider.setTag(null);
        this.ivLike.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag followed by invalidateAll queues the first full bind of every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with the
                // full-refresh bit 0x8, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, that is between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (3 == variableId) {
            setComment((cn.com.talrelix.interact.entity.Comment) variable);
        }
        else if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable cn.com.talrelix.interact.entity.Comment Comment) {
        // Stores the comment, marks bit 0x1 and requests a rebind; for this bit only the
        // comment-driven views are refreshed.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets a fresh bit and gets another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date comCreatedAt = null;
        java.lang.String comLikeCountStr = null;
        boolean comIsLikeBySelf = false;
        cn.com.talrelix.interact.entity.Comment Comment = mComment;
        java.lang.String comContent = null;
        java.lang.String commentValidUserName = null;
        java.lang.String friendlyTime = null;
        com.calbedor.library.skin.SkinViewModel SkinViewModel = mSkinViewModel;
        android.graphics.drawable.Drawable curIcon = null;
        android.graphics.Typeface Font = mFont;

        // Mask 0x9 is the comment bit plus full refresh. Example: after only setComment,
        // dirtyFlags is 0x1, so this block and the text/icon block run while the skin (0xa) and
        // font (0xc) blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null comment every value keeps its default: null texts, a null date and
                // false for the like state, so the off icon is chosen.
                if (Comment != null) {
                    // read comment.createdAt
                    comCreatedAt = Comment.getCreatedAt();
                    // read comment.likeCountStr
                    comLikeCountStr = Comment.getLikeCountStr();
                    // read comment.content
                    comContent = Comment.getContent();
                    // read comment.isLikeBySelf
                    comIsLikeBySelf = Comment.isLikeBySelf();
                    // read comment.validUserName
                    commentValidUserName = Comment.getValidUserName();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(comIsLikeBySelf) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read com.calbedor.library.util.TimeFormatUtil.getFriendlyTimeSpanByNow(comment.createdAt)
                friendlyTime = com.calbedor.library.util.TimeFormatUtil.getFriendlyTimeSpanByNow(comCreatedAt);

                // read isLikeBySelf ? @drawable/interact_ic_like_on : @drawable/interact_ic_like_off
                curIcon = ((comIsLikeBySelf) ? (getDrawableFromResource(ivLike, R.drawable.interact_ic_like_on)) : (getDrawableFromResource(ivLike, R.drawable.interact_ic_like_off)));
        }
        // Mask 0xa is the skin bit plus full refresh; each view is passed a colour key and the
        // current SkinViewModel, which may be null.
        if ((dirtyFlags & 0xaL) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", SkinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvContent, "tv_normal_black", SkinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvLikeCount, "tv_normal_grey", SkinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvName, "tv_normal_black", SkinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvTime, "tv_normal_grey", SkinViewModel);
        }
        // Views are written only after all values are read, so one pass sets the icon and all four
        // texts together.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, curIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, comContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, comLikeCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, commentValidUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, friendlyTime);
        }
        // Mask 0xc is the font bit plus full refresh; a null Typeface is passed straight to
        // setTypeface.
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvContent.setTypeface(Font);
            this.tvLikeCount.setTypeface(Font);
            this.tvName.setTypeface(Font);
            this.tvTime.setTypeface(Font);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): skinViewModel
        flag 2 (0x4L): font
        flag 3 (0x8L): null
        flag 4 (0x10L): comment.isLikeBySelf ? @drawable/interact_ic_like_on : @drawable/interact_ic_like_off
        flag 5 (0x20L): comment.isLikeBySelf ? @drawable/interact_ic_like_on : @drawable/interact_ic_like_off
    flag mapping end*/
}
