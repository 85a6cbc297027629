/*
 * Binds a list row for a Bwh entity: a root LinearLayout whose background follows the skin, a
 * title TextView, two subscribe-state labels, and an image view that is exposed but never bound.
 * Setters store a variable, set a bit in mDirtyFlags and request a rebind. The SkinViewModel's
 * skin LiveData is observed as local field 0, so a skin change also sets a bit. executeBindings
 * snapshots the bits and recomputes the title, label visibility, typeface, text colour and
 * background only for the inputs that changed.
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

import cn.com.talrelix.R;
import cn.com.talrelix.bwh.tab.entity.Bwh;

import com.calbedor.library.skin.SkinBindingAdapter;
import com.calbedor.library.skin.SkinViewModel;

public class BwhItemBindingImpl extends BwhItemBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // Only the image view is located by id, in slot 4; the root and the three text views
            // occupy slots 0 to 3.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.iv_bwh, 4);
        }
        @NonNull
        private final LinearLayout mboundView0;
        // background skin key applied on the previous binding pass
        private String mOldBackgroundSkin;
        // dirty bits: 0x1 skin live data, 0x2 bwh, 0x4 font, 0x8 skinViewModel, 0x10 all
        private long mDirtyFlags = 0xffffffffffffffffL;

    public BwhItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        private BwhItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // One observed local field: the skin LiveData, handled in onFieldChange case 0.
            super(bindingComponent, root, 1
                    , (ImageView) bindings[4]
                    , (TextView) bindings[1]
                    , (TextView) bindings[2]
                    , (TextView) bindings[3]
                    );
                this.mboundView0 = (LinearLayout) bindings[0];
                // Tags are cleared on the views captured from slots 0 to 3; the image view from
                // slot 4 keeps its tag.
                this.mboundView0.setTag(null);
                this.tvBwh.setTag(null);
                this.tvSubscribe.setTag(null);
                this.tvSubscribed.setTag(null);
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
        // Unknown ids return false; the casts throw ClassCastException if a value of another type
        // is passed.
        if (1 == variableId) {
            setBwh((Bwh) variable);
        }
        else if (6 == variableId) {
            setFont((Typeface) variable);
        }
        else if (13 == variableId) {
            setSkinViewModel((SkinViewModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
            }

        /**
         * Order in each setter: store, set the bit under the lock, notify the property, then
         * schedule the rebind.
         */
        public void setBwh(@Nullable Bwh Bwh) {
            this.mBwh = Bwh;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        public void setFont(@Nullable Typeface Font) {
            this.mFont = Font;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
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
            // Snapshot and clear under the lock, so bits that a setter sets during this pass
            // survive for the next one.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            Typeface font = mFont;
            String titleBwh = null;
            SkinViewModel skinViewModel = mSkinViewModel;
            MutableLiveData<String> skinViewModelSkin = null;
            boolean bwhSubscribed = false;
            int bwhSubscribeVISIBLETvSubscribeGONE = 0;
            int bwhSubscribedVISIBLETvSubscribedGONE = 0;
            Bwh bwh = mBwh;
            String skinViewModelSkin_getValue = null;
            String bgConvenienceSkinViewModelSkin = null;

        // 0x12 = all | bwh; a null bwh leaves the title null and bwhSubscribed false.
        if ((dirtyFlags & 0x12L) != 0) {
                if (bwh != null) {
                    // read bwh.title
                    titleBwh = bwh.getTitle();
                    // read bwh.isSubscribed()
                    bwhSubscribed = bwh.isSubscribed();
                }
            if((dirtyFlags & 0x12L) != 0) {
                // Exactly one label shows: subscribed true hides tvSubscribe and shows
                // tvSubscribed, and false, including a null bwh, does the reverse.
                if(bwhSubscribed) {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // read bwh.subscribed ? View.GONE : View.VISIBLE
            bwhSubscribeVISIBLETvSubscribeGONE = (bwhSubscribed) ? View.GONE : View.VISIBLE;
            // read bwh.subscribed ? View.VISIBLE : View.GONE
            bwhSubscribedVISIBLETvSubscribedGONE = (bwhSubscribed) ? View.VISIBLE : View.GONE;
        }

        // 0x19 = all | skinViewModel | skin value, so either swapping the view model or a skin
        // change recomputes the background key.
        if ((dirtyFlags & 0x19L) != 0) {
                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Re-registers the current skin LiveData as local field 0; this call receives null
                // when there is no view model.
                updateLiveDataRegistration(0, skinViewModelSkin);

                // A skin value of dark gives bg_conveniencedark, and a null value gives
                // bg_conveniencenull.
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkin_getValue = skinViewModelSkin.getValue();
                }

                // read "bg_convenience" + skinViewModel.skin.getValue()
                bgConvenienceSkinViewModelSkin = "bg_convenience" + skinViewModelSkin_getValue;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // The previous key goes in with the new one, so this runs before mOldBackgroundSkin is
            // updated at the end.
            SkinBindingAdapter.setBackgroundDrawable(mboundView0, mOldBackgroundSkin, bgConvenienceSkinViewModelSkin);
        }
        // 0x14 = all | font; the same typeface goes to all three text views.
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvBwh.setTypeface(font);
            this.tvSubscribe.setTypeface(font);
            this.tvSubscribed.setTypeface(font);
        }
        // The title and both visibilities are written together under the bwh bit, from the values
        // computed above.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvBwh, titleBwh);
            this.tvSubscribe.setVisibility(bwhSubscribeVISIBLETvSubscribeGONE);
            this.tvSubscribed.setVisibility(bwhSubscribedVISIBLETvSubscribedGONE);
        }
        // 0x18 = all | skinViewModel; this colour call takes the view model itself and a fixed
        // key, so a skin value change alone (0x1) does not rerun it.
        if ((dirtyFlags & 0x18L) != 0) {
            SkinBindingAdapter.setItemTextViewColor(this.tvBwh, "tv_normal_black", skinViewModel);
        }
        // Stored last, so the next pass can hand this key to setBackgroundDrawable as the old one.
        if ((dirtyFlags & 0x19L) != 0) {
                // remember "bg_convenience" + skinViewModel.skin.getValue()
                mOldBackgroundSkin = bgConvenienceSkinViewModelSkin;
        }
    }
}
