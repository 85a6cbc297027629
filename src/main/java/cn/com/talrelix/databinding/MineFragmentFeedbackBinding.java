/*
 * Declares the typed view handles for the mine_fragment_feedback layout and three bindable
 * variables: a MineFeedbackFragment used as the click target, a SkinViewModel and a Typeface.
 * inflate builds the tree from that layout, and bind wraps a tree that is already inflated. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated ones
 * that take it. The setters are abstract and implemented by a concrete subclass, and the getters
 * return the stored fields unchanged.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.library.skin.SkinViewModel;

public abstract class MineFragmentFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etFeedback;

    @NonNull
    public final android.widget.ImageView ivTopBar;

    @NonNull
    public final android.widget.LinearLayout llTop;

    @NonNull
    public final android.widget.TextView mainTitleTxt;

    @NonNull
    public final android.widget.RelativeLayout rlTop;

    @NonNull
    public final android.widget.Button submitBtn;

    @NonNull
    public final android.view.View topHolder;

    /**
     * The fragment whose onSubmit the subclass wires to submitBtn; while this is null, the
     * button's listener is set to null.
     */
    @Bindable
    protected cn.com.talrelix.mine.MineFeedbackFragment mClicker;
    /**
     * Both are stored by the subclass setters and read on each binding pass; null until set.
     */
    @Bindable
    protected SkinViewModel mSkinViewModel;
    @Bindable
    protected Typeface mFont;

    /**
     * Takes views already resolved from the root by the caller and stores each in its final field;
     * _localFieldCount is how many observable fields the subclass tracks.
     */
    protected MineFragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etFeedback
        , android.widget.ImageView ivTopBar
        , android.widget.LinearLayout llTop
        , android.widget.TextView mainTitleTxt
        , android.widget.RelativeLayout rlTop
        , android.widget.Button submitBtn
        , android.view.View topHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFeedback = etFeedback;
        this.ivTopBar = ivTopBar;
        this.llTop = llTop;
        this.mainTitleTxt = mainTitleTxt;
        this.rlTop = rlTop;
        this.submitBtn = submitBtn;
        this.topHolder = topHolder;
    }
    public abstract void setClicker(@Nullable cn.com.talrelix.mine.MineFeedbackFragment clicker);
    @Nullable
    public cn.com.talrelix.mine.MineFeedbackFragment getClicker() {
        return mClicker;
    }
    public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);
    @Nullable
    public SkinViewModel getSkinViewModel() {
        return mSkinViewModel;
    }
    public abstract void setFont(@Nullable Typeface font);
    @Nullable
    public Typeface getFont() {
        return mFont;
    }

    @NonNull
    public static MineFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, as in LayoutInflater, and the
        // caller must add the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineFragmentFeedbackBinding>inflateInternal(inflater, cn.com.talrelix.R.layout.mine_fragment_feedback, root, attachToRoot, component);
    }
    @NonNull
    public static MineFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the returned root stands alone.
        return ViewDataBinding.<MineFragmentFeedbackBinding>inflateInternal(inflater, cn.com.talrelix.R.layout.mine_fragment_feedback, null, false, component);
    }
    @NonNull
    public static MineFragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineFragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from mine_fragment_feedback, the layout id
        // passed to the base bind.
        return (MineFragmentFeedbackBinding)bind(component, view, cn.com.talrelix.R.layout.mine_fragment_feedback);
    }
}
