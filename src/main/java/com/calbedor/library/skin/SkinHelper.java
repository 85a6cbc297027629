/*
 * Keeps the app-wide skin state: a suffix that is persisted in SharedPreferences and mirrored into
 * a single SkinViewModel. Views resolve color and drawable resources by name through
 * getValidResName. When skinning is enabled and the old and new names differ, colors animate from
 * old to new, while drawables are swapped directly. initSkin must run first, because changeSkin,
 * changeRecyclerViewItem and, when skinning is disabled, getValidResName all use the shared view
 * model.
 */
package com.calbedor.library.skin;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Desc：skin helper
 */

public class SkinHelper {

    /**
     * Preference key under which the current suffix is stored.
     */
    private static final String SP_SKIN = "spSkin";
    /**
     * Suffix meaning the default skin; getValidResName strips it, so "bg___" resolves to the
     * resource "bg".
     */
    public static final String SKIN_DEFAULT_SUFFIX = "___";

    /**
     * Read once at class load from the app manifest meta-data "SKIN"; only the exact value "1"
     * enables skin switching.
     */
    public static boolean enable = MetaDataUtils.getMetaDataInApp("SKIN").equals("1");

    /**
     * Null until initSkin runs.
     */
    private static SkinViewModel mSkinViewModel;

    /**
     * 初始化换肤布局
     */
    public static void initSkin() {
        // Starting with equal old and new suffixes means the first binding sets values directly
        // without animating.
        String defaultSkin = getSpSkin();
        mSkinViewModel = new SkinViewModel();
        mSkinViewModel.oldSuffix = defaultSkin;
        mSkinViewModel.newSuffix = defaultSkin;
        mSkinViewModel.getSkin().setValue(defaultSkin);
    }

    public static SkinViewModel getSkinViewModel() {
        return mSkinViewModel;
    }

    /**
     * 换肤
     *
     * @param skinSuffix skinSuffix
     */
    public static void changeSkin(String skinSuffix) {
        // When skinning is disabled, nothing changes: neither the view model nor the stored
        // preference.
        if (!enable) return;
        // The old suffix comes from the stored preference, not from the view model, so it is
        // whatever was persisted last.
        mSkinViewModel.oldSuffix = getSpSkin();
        mSkinViewModel.newSuffix = skinSuffix;
        mSkinViewModel.getSkin().setValue(skinSuffix);
        // The new suffix is persisted only after observers of the skin LiveData have been
        // notified.
        putSpSkin(skinSuffix);
    }

    private static String getValidResName(String resName) {
        // When enabled, only "null" and the default suffix are removed, so "bg_dark" stays
        // "bg_dark". When disabled, the current old and new suffixes are also removed, so with
        // newSuffix "_dark" the name "bg_dark" resolves to "bg".
        return enable ? resName.replace("null", "").replace(SKIN_DEFAULT_SUFFIX, "") : resName.replace("null", "").replace(mSkinViewModel.newSuffix, "").replace(mSkinViewModel.oldSuffix, "").replace(SKIN_DEFAULT_SUFFIX, "");
    }

    private static String getSpSkin() {
        // Falls back to the default suffix when nothing has been stored yet.
        return SPUtils.getInstance(AppUtils.getAppPackageName()).getString(SP_SKIN, SKIN_DEFAULT_SUFFIX);
    }

    private static void putSpSkin(String skinSuffix) {
        SPUtils.getInstance(AppUtils.getAppPackageName()).put(SP_SKIN, skinSuffix);
    }

    /**
     * fragment from activity under the current business scene
     *
     * @param fragment fragment
     * @return the topmost parent fragment, or the fragment itself if it has none
     */
    public static Fragment findParentFragment(Fragment fragment) {
        // Walks up the parent chain recursively until it reaches a fragment without a parent.
        if (fragment.getParentFragment() == null) return fragment;
        return findParentFragment(fragment.getParentFragment());
    }

    /**
     * 刷新RecyclerView的item，而不闪烁
     *
     * @param rv         需要刷新数据的recyclerView
     * @param needAnimat 是否需要动画
     */
    public static void changeRecyclerViewItem(RecyclerView rv, boolean needAnimat) {
        // With animation, oldSuffix is kept until the next layout pass, so rebound items see
        // differing suffixes and animate. The listener then syncs oldSuffix and removes itself, so
        // it runs only once.
        if (needAnimat) {
            rv.getViewTreeObserver().

                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            getSkinViewModel().

                                    oldSuffix = getSkinViewModel().newSuffix;
                            rv.getViewTreeObserver().

                                    removeOnGlobalLayoutListener(this);
                        }
                    });
            if (rv.
                    getAdapter() != null)
                rv.getAdapter().

                        notifyDataSetChanged();
        } else {
            // Without animation, the suffixes are synced before rebinding, so item adapters see
            // equal suffixes and set values directly.
            getSkinViewModel().oldSuffix = getSkinViewModel().newSuffix;
            if (rv.getAdapter() != null)
                rv.getAdapter().notifyDataSetChanged();
        }
    }

    public static void setBackgroundColor(View view, String oldBackgoundColorName, String BackgroundColorName) {
        // A null old name means a first bind, so the color is applied immediately.
        if (oldBackgoundColorName == null)
            view.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getColorIdByName(getValidResName(BackgroundColorName))));
        else {
            // Identical names mean the view already shows this color.
            if (oldBackgoundColorName.equals(BackgroundColorName))
                return;
            // With skinning disabled, the color is set directly and never animated.
            if (!enable) {
                view.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getColorIdByName(getValidResName(BackgroundColorName))));
            } else {
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view, "backgroundColor",
                        ColorUtils.getColor(ResourceUtils.getColorIdByName(getValidResName(oldBackgoundColorName))),
                        ColorUtils.getColor(ResourceUtils.getColorIdByName(getValidResName(BackgroundColorName))));
                // ArgbEvaluator interpolates each color channel separately; plain int
                // interpolation between two packed colors would pass through unrelated hues.
                objectAnimator.setEvaluator(new ArgbEvaluator());
                objectAnimator.start();
            }

        }
    }

    public static void setBackgroundDrawable(View view, String oldDrawableName, String newDrawableName) {
        // Drawables are never animated; they are replaced whenever the old name is null or differs
        // from the new one.
        if (oldDrawableName == null || !oldDrawableName.equals(newDrawableName)) {
            view.setBackground(getDrawableCompat(ResourceUtils.getDrawableIdByName(getValidResName(newDrawableName))));
        }
    }

    public static void setLinearLayoutDividerDrawable(LinearLayout linearLayout, String oldDrawableName, String newDrawableName) {
        if (oldDrawableName == null || !oldDrawableName.equals(newDrawableName)) {
            linearLayout.setDividerDrawable(getDrawableCompat(ResourceUtils.getDrawableIdByName(getValidResName(newDrawableName))));
        }
    }

    public static void setTextViewColor(TextView view, String oldTextColorName, String textColorName) {
        if (oldTextColorName == null)
            view.setTextColor(ColorUtils.getColor(ResourceUtils.getColorIdByName(getValidResName(textColorName))));
        else {
            if (oldTextColorName.equals(textColorName))
                return;
            if (!enable) {
                view.setTextColor(ColorUtils.getColor(ResourceUtils.getColorIdByName(getValidResName(textColorName))));
            } else {
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view, "textColor",
                        ColorUtils.getColor(ResourceUtils.getColorIdByName(getValidResName(oldTextColorName))),
                        ColorUtils.getColor(ResourceUtils.getColorIdByName(getValidResName(textColorName))));
                objectAnimator.setEvaluator(new ArgbEvaluator());
                objectAnimator.start();
            }
        }
    }

    public static void setImageDrawable(ImageView view, String oldSrcName, String srcName) {
        if (oldSrcName == null || !oldSrcName.equals(srcName))
            view.setImageDrawable(getDrawableCompat(ResourceUtils.getDrawableIdByName(getValidResName(srcName))));
    }

    public static void setItemPressDrawable(View view, String backgroundPressedName, String srcName) {
        if (backgroundPressedName == null || !backgroundPressedName.equals(srcName))
            view.setBackground(getDrawableCompat(ResourceUtils.getDrawableIdByName(getValidResName(srcName))));
    }

    private static Drawable getDrawableCompat(int id) {
        // Below API 22, the single-argument getDrawable is used, which resolves without a theme.
        if (Build.VERSION.SDK_INT < 22) {
            return Utils.getApp().getResources().getDrawable(id);
        } else {
            return Utils.getApp().getResources().getDrawable(id, null);
        }
    }
}
