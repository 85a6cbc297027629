/*
 * Binds a Comment to a list-row layout: the avatar image, author name, comment text, related news
 * title and a relative creation time, plus skin colours and an optional typeface. Each setter
 * stores its variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the lock and refreshes only the views whose inputs changed. The
 * bits are 0x1 for the skin model, 0x2 for the comment, 0x4 for the context, 0x8 for the font and
 * 0x10 for a full rebind. A tap on the news title goes through mCallback2 to
 * _internalCallbackOnClick, which opens the comment's news item with the stored context.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.NewsClicker;

public class MineItemCommentBindingImpl extends MineItemCommentBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id instead of by tag, so mapBindings still
        // fills their slots: ll_content lands at index 7 and holder at index 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.holder, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public MineItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a nine-slot array, with indexes 0 to 6
        // from tagged views and 7 and 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; this layout watches no observable, which is
        // why onFieldChange returns false. Each slot is cast to the view type for its parameter
        // position, and index 0 is kept here as the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.divider.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvNewsTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new cn.com.talrelix.generated.callback.OnClickListener(this, 1);
        // Runs a first full pass, so every view is filled and the click listener is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing it is enough, because 0x10 falls inside every
                // mask in executeBindings (0x12, 0x11, 0x18 and 0x10), so every block runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-rebind bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13, 3, 5 and 6 route to their setters; any other id returns false, so the caller
        // learns that this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (3 == variableId) {
            setComment((cn.com.talrelix.interact.entity.Comment) variable);
        }
        else if (5 == variableId) {
            setCtx((android.content.Context) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the Bindable change to listeners; requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable cn.com.talrelix.interact.entity.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCtx(@Nullable android.content.Context Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // The context is read only at click time, so bit 0x4 is in no mask of executeBindings
            // and setting it alone changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one synchronized block means a setter that runs during this pass
        // sets a fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // skinViewModel
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        // comment
        cn.com.talrelix.interact.entity.Comment comment = mComment;
        // font
        android.graphics.Typeface font = mFont;
        // comment.avatar
        java.lang.String commentAvatar = null;
        // comment.docValue.docTitle
        java.lang.String commentDocValueDocTitle = null;
        // comment.content
        java.lang.String commentContent = null;
        // TimeFormatUtil.getFriendlyTimeSpanByNow(comment.createdAt)
        java.lang.String timeUtilGetFriendlyTimeSpanByNowCommentCreatedAt = null;
        // comment.validUserName
        java.lang.String commentValidUserName = null;
        // comment.docValue
        cn.com.talrelix.news.list.entity.News commentDocValue = null;
        // comment.createdAt
        java.util.Date commentCreatedAt = null;

        // 0x12 is the comment bit 0x2 or the full-rebind bit 0x10. When the comment is null, every
        // text stays null, so the views are cleared rather than keeping old values.
        if ((dirtyFlags & 0x12L) != 0) {

                if (comment != null) {
                    // read comment.createdAt
                    commentCreatedAt = comment.getCreatedAt();
                    // read comment.content
                    commentContent = comment.getContent();
                    // read comment.avatar
                    commentAvatar = comment.getAvatar();
                    // read comment.docValue
                    commentDocValue = comment.getDocValue();
                    // read comment.validUserName
                    commentValidUserName = comment.getValidUserName();
                }

                // read TimeFormatUtil.getFriendlyTimeSpanByNow(comment.createdAt)
                timeUtilGetFriendlyTimeSpanByNowCommentCreatedAt = com.calbedor.library.util.TimeFormatUtil.getFriendlyTimeSpanByNow(commentCreatedAt);

                // A comment without a news item leaves the title null.
                if (commentDocValue != null) {
                    // read comment.docValue.docTitle
                    commentDocValueDocTitle = commentDocValue.getDocTitle();
                }
        }

        // 0x11 is the skin bit or full rebind; each adapter gets a fixed resource key with the
        // skin model. For example, the divider gets "list_divider" and the time text gets
        // "tv_normal_grey".
        if ((dirtyFlags & 0x11L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvContent, "tv_normal_black", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvName, "tv_normal_black", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsTitle, "tv_normal_black", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvTime, "tv_normal_grey", skinViewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.calbedor.library.databinding.LibBindingAdapter.setImageViewUrl(this.ivAvatar, commentAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, commentValidUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, commentDocValueDocTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeUtilGetFriendlyTimeSpanByNowCommentCreatedAt);
        }
        // 0x18 is the font bit or full rebind; a null font is passed straight to setTypeface.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvContent.setTypeface(font);
            this.tvName.setTypeface(font);
            this.tvNewsTitle.setTypeface(font);
            this.tvTime.setTypeface(font);
        }
        // Only the full-rebind bit installs the listener, so this happens at construction and
        // after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvNewsTitle.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // comment
        cn.com.talrelix.interact.entity.Comment comment = mComment;
        // ctx
        android.content.Context ctx = mCtx;
        // comment != null
        boolean commentJavaLangObjectNull = false;

        // The comment is read once into a local, so the check and the call use the same object;
        // with no comment the tap does nothing. The context is passed as stored, even if null.
        commentJavaLangObjectNull = (comment) != (null);
        if (commentJavaLangObjectNull) {


            NewsClicker.onNewsClick(ctx, comment.getDocValue());
        }
    }
}
