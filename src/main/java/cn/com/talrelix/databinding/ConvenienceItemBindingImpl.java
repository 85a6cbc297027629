/*
 * Binds a row in which a ConvenienceItem's icon URL and title go to an image view and a text view,
 * while the root LinearLayout background and the text colour follow the SkinViewModel. Setters for
 * the item and the view model set bits in mDirtyFlags and request a rebind. The skin LiveData is
 * observed as local field 0 and sets bit 0x1 when it changes. executeBindings snapshots and clears
 * the bits, then reruns only the view updates whose inputs are marked.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.convenience.entity.ConvenienceItem;

import com.calbedor.library.databinding.LibBindingAdapter;
import com.calbedor.library.skin.SkinBindingAdapter;
import com.calbedor.library.skin.SkinViewModel;

public class ConvenienceItemBindingImpl extends ConvenienceItemBinding  {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // With no includes and no id map, there are three slots: 0 for the root, 1 for the
            // image and 2 for the text.
            sIncludes = null;
            sViewsWithIds = null;
        }
        @NonNull
        private final LinearLayout mboundView0;
        // background skin key applied on the previous binding pass
        private String mOldBackgroundSkin;
        // dirty bits: 0x1 skin live data, 0x4 convenienceItem, 0x8 skinViewModel, 0x10 all
        private long mDirtyFlags = 0xffffffffffffffffL;

    public ConvenienceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private ConvenienceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // One observed local field, the skin LiveData, matching onFieldChange case 0.
            super(bindingComponent, root, 1
                    , (ImageView) bindings[1]
                    , (TextView) bindings[2]
                    );
                // Each captured view has its tag cleared, and setRootTag ties the root to this
                // binding.
                this.ivConvenience.setTag(null);
                this.mboundView0 = (LinearLayout) bindings[0];
                this.mboundView0.setTag(null);
                this.tvConvenience.setTag(null);
                setRootTag(root);
                // Replaces the all-ones initial flags with 0x10, so the first pass runs every
                // block.
                invalidateAll();
            }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
        // Returns true for the three handled ids, including the font, and false for any other.
        if (6 == variableId) {
            setFont((Typeface) variable);
        }
        else if (4 == variableId) {
            setConvenienceItem((ConvenienceItem) variable);
        }
        else if (13 == variableId) {
            setSkinViewModel((SkinViewModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
            }

        // the font is stored only; it does not trigger a rebind
        public void setFont(@Nullable Typeface Font) {
            this.mFont = Font;
        }
        /**
         * Store, set bit 0x4 under the lock, notify the property, then schedule the rebind;
         * setSkinViewModel follows the same order with 0x8.
         */
        public void setConvenienceItem(@Nullable ConvenienceItem ConvenienceItem) {
            this.mConvenienceItem = ConvenienceItem;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        public void setSkinViewModel(@Nullable SkinViewModel SkinViewModel) {
            this.mSkinViewModel = SkinViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeSkinViewModelSkin((MutableLiveData<String>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeSkinViewModelSkin(MutableLiveData<String> SkinViewModelSkin, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Snapshot and clear under the lock, so bits set during this pass carry over to the
            // next.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            SkinViewModel skinViewModel = mSkinViewModel;
            String ctxBgConvenienceSkinViewModelSkin = null;
            MutableLiveData<String> skinViewModelSkin = null;
            String skinViewModelSkin_getValue = null;
            ConvenienceItem convenienceItem = mConvenienceItem;
            String convenienceItemTitle = null;
            String convenienceItemIcon = null;

            // 0x14 = all | convenienceItem; a null item leaves both title and icon null, and those
            // nulls are still passed to the adapters below.
            if ((dirtyFlags & 0x14L) != 0) {
                if (convenienceItem != null) {
                    // read convenienceItem.title
                    convenienceItemTitle = convenienceItem.getTitle();
                    // read convenienceItem.icon
                    convenienceItemIcon = convenienceItem.getIcon();
                }
            }

            // 0x19 = all | skinViewModel | skin value; any one of these recomputes the background
            // key.
            if ((dirtyFlags & 0x19L) != 0) {
                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Keeps the observation on the current skin LiveData; this call receives null when
                // there is no view model.
                updateLiveDataRegistration(0, skinViewModelSkin);

                // A skin value of dark yields bg_conveniencedark, and a null value yields
                // bg_conveniencenull.
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkin_getValue = skinViewModelSkin.getValue();
                }

                // read "bg_convenience" + skinViewModel.skin.getValue()
                ctxBgConvenienceSkinViewModelSkin = "bg_convenience" + skinViewModelSkin_getValue;
            }

            if ((dirtyFlags & 0x14L) != 0) {
                // The icon goes to the library adapter as a URL string; title and icon are written
                // under the same bit.
                LibBindingAdapter.setImageViewUrl(this.ivConvenience, convenienceItemIcon);
                TextViewBindingAdapter.setText(this.tvConvenience, convenienceItemTitle);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // The old key is passed with the new one, so this must run before
                // mOldBackgroundSkin is replaced at the end.
                SkinBindingAdapter.setBackgroundDrawable(this.mboundView0, mOldBackgroundSkin, ctxBgConvenienceSkinViewModelSkin);
            }
            // 0x18 = all | skinViewModel; a skin value change alone (0x1) does not rerun this
            // colour call, which receives the view model itself.
            if ((dirtyFlags & 0x18L) != 0) {
                SkinBindingAdapter.setItemTextViewColor(this.tvConvenience, "tv_normal_black", skinViewModel);
            }
            // Kept for the next pass, where it becomes the old key.
            if ((dirtyFlags & 0x19L) != 0) {
                    // remember "bg_convenience" + skinViewModel.skin.getValue()
                    mOldBackgroundSkin = ctxBgConvenienceSkinViewModelSkin;
            }
        }
}
