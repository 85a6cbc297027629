/*
 * Serves as the base activity for theming and analytics. onCreate applies the saved theme before
 * the subclass inflates its layout and registers a receiver for font and day/night actions. The
 * bind methods and initTRSTheme record view-to-attribute bindings in a TRSTheme.Builder. The first
 * applyTheme or applyThemeFont call builds a TRSTheme from that builder and switches it to the
 * chosen theme id. Pause and resume are reported to MobclickAgent.
 */
package com.calbedor.activity.base;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.calbedor.R;
import com.calbedor.broadcast.TRSSetThemeBroadcastReceiver;
import com.calbedor.theme.TRSTheme;
import com.calbedor.theme.setter.FragmentSetter;
import com.calbedor.theme.setter.ViewGroupSetter;
import com.calbedor.utils.TRSSettingUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class TRSAbsBaseFragmentActivity extends FragmentActivity {

    private static final String TAG = "TRSAbsBaseFragmentActivity";
    public TRSTheme.Builder mBuilder;
    /**
     * Registered in onCreate through initBroadcastReceiver and unregistered in onDestroy.
     */
    private TRSSetThemeBroadcastReceiver mReceiver = new TRSSetThemeBroadcastReceiver();

    /**
     * Null until the first applyTheme or applyThemeFont call builds it from mBuilder; it is reused
     * after that.
     */
    private TRSTheme mTheme;

    /**
     * 在setContentView前设置该activity的样式
     * 且必须调用父类的onCreate方法
     * 
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty saved name leaves the activity's declared theme in place.
        String currentTheme = TRSSettingUtil.getCurrentTheme(this);
        if (!TextUtils.isEmpty(currentTheme)) {
            int themeId = TRSSettingUtil.getThemeId(currentTheme);
            setTheme(themeId);
        }

        initBroadcastReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {

        // Unregisters the receiver registered in onCreate, so onCreate must have completed first.
        unregisterReceiver(mReceiver);

        super.onDestroy();
    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        // The action names come from this base class's name, not the subclass's, so every subclass
        // listens for the same two actions.
        filter.addAction(TRSAbsBaseFragmentActivity.class.getName()
                + ".SetFontAction");
        filter.addAction(TRSAbsBaseFragmentActivity.class.getName()
                + ".SetDayNightModeAction");
        registerReceiver(mReceiver, filter);
    }
    
    /**
     * Does nothing if no view was ever bound, since mBuilder is then null; otherwise it saves the
     * name and switches the theme to that name's id.
     */
    public void applyTheme(String themeName) {
        if (mBuilder != null) {
            if (mTheme == null) {
                mTheme = mBuilder.create();
            }
            TRSSettingUtil.setCurrentTheme(this, themeName);
            mTheme.setTheme(TRSSettingUtil.getThemeId(themeName));
        }
    }
    
    public void applyThemeFont(String fontName) {
        if (mBuilder != null) {
            if (mTheme == null) {
                mTheme = mBuilder.create();
            }
            TRSSettingUtil.setCurrentTheme(this, fontName);
            mTheme.setThemeFont(TRSSettingUtil.getThemeId(fontName));
        }
    }

    /**
     * 绑定View背景颜色样式
     * 用attrId替换viewId的背景颜色
     * 
     * @param viewId
     * @param attrId
     */
    public void bindBackGroundColor(int viewId, int attrId) {
        // Each bind method creates the builder on first use, so bindings can be added in any order
        // before the first apply.
        if (mBuilder == null) {
            mBuilder = new TRSTheme.Builder(this);
        }
        mBuilder.backgroundColor(viewId, attrId);
    }

    /**
     * 绑定View字体颜色样式
     * 
     * @param viewId
     * @param attrId
     */
    public void bindTextViewColor(int viewId, int attrId) {
        if (mBuilder == null) {
            mBuilder = new TRSTheme.Builder(this);
        }
        mBuilder.textColor(viewId, attrId);
    }

    /**
     * 绑定View字体样式
     * 
     * @param textViewId
     * @param themeFontAttr
     */
    public void bindTextViewFont(int textViewId, int themeFontAttr) {
        if (mBuilder == null) {
            mBuilder = new TRSTheme.Builder(this);
        }
        mBuilder.textTypeFace(textViewId, themeFontAttr);
    }

    /**
     * 绑定ListView布局
     * 
     * @param listView
     * @param listViewBgAttrId
     * @param textColorItem
     * @param textFontItem
     */
    public void bindListViewText(AbsListView listView, int listViewBgAttrId,
                                 HashMap<Integer, Integer> textColorItem, HashMap<Integer, Integer> textFontItem) {
        if (mBuilder == null) {
            mBuilder = new TRSTheme.Builder(this);
        }
        ViewGroupSetter listViewSetter = new ViewGroupSetter(listView, listViewBgAttrId);
        if (textColorItem != null && textColorItem.size() > 0) {
            Iterator<Map.Entry<Integer, Integer>> iter = textColorItem.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, Integer> entry = iter.next();
                Integer key = entry.getKey();
                Integer val = entry.getValue();
                listViewSetter.childViewTextColor(key, val);
            }
        }
        if (textFontItem != null && textFontItem.size() > 0) {
            Iterator<Map.Entry<Integer, Integer>> iter = textFontItem.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, Integer> entry = iter.next();
                Integer key = entry.getKey();
                Integer val = entry.getValue();
                listViewSetter.childViewTextFont(key, val);
            }
        }
        mBuilder.setter(listViewSetter);
    }

    public void bindFragmentView(FragmentSetter setter) {
        if (mBuilder == null) {
            mBuilder = new TRSTheme.Builder(this);
        }
        mBuilder.setter(setter);
    }

    /**
     * Clears the setter and, if the theme has already been built, also removes the setter from it.
     */
    public void unbindFragmentView(FragmentSetter setter) {
        setter.clear();
        if (mTheme != null) {
            mTheme.removeFragmentSetter(setter);
        }
    }

    public void onBtnBackClick(View v) {
        finish();
    }

    /**
     * Must run after setContentView, because it takes the first child of android.R.id.content as
     * the layout root. A String tag on that root names its background attribute, and the whole
     * tree is then walked for text views.
     */
    protected void initTRSTheme() {
        if (mBuilder == null) {
            mBuilder = new TRSTheme.Builder(this);
        }
        ViewGroup vg = (ViewGroup) getWindow().getDecorView()
                .findViewById(android.R.id.content);
        View content = vg.getChildAt(0);

        // 设置布局背景样式
        String contentStyle = (String) content.getTag();
        if (!TextUtils.isEmpty(contentStyle)) {
            mBuilder.backgroundColor(content,
                    TRSSettingUtil.getAttrId(contentStyle));
        }

        goThroughView(content);
    }

    /**
     * Only leaf views get bindings; view groups are only recursed into. Each call has its own try,
     * so a failure on one view, such as a tag that is not a String, skips only that view and its
     * siblings are still handled.
     */
    private void goThroughView(View child) {
        try {
            if (child instanceof ViewGroup) {

                ViewGroup parent = (ViewGroup) child;

                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);
                    goThroughView(view);
                }
            } else {
                if (child instanceof TextView) {
                    // 字体的颜色绑定
                    String txtStr = (String) child.getTag();
                    // A tagged TextView is bound to the attribute its tag names only when the
                    // lookup returns a non-zero id; an untagged one falls back to
                    // trs_text_color_grey.
                    if (!TextUtils.isEmpty(txtStr)) {
                        int view_text_color_def = TRSSettingUtil.getAttrId(txtStr);
                        if (view_text_color_def != 0) {
                            mBuilder.textColor(child.getId(), view_text_color_def);
                        }
                    } else {
                        mBuilder.textColor(child.getId(),
                                TRSSettingUtil.getAttrId("trs_text_color_grey"));
                    }

                    // 字体的绑定
                    mBuilder.textTypeFace(child.getId(), R.attr.trs_text_font);
                    // Besides binding the font attribute for later theme changes, the current font
                    // is applied now; an empty path resets the view to the default typeface.
                    String fontPath = TRSSettingUtil.getCurrentFontPath(this);
                    if (TextUtils.isEmpty(fontPath)) {
                        ((TextView) child).setTypeface(null);
                    } else {
                        ((TextView)child).setTypeface(Typeface.createFromAsset(getAssets(),fontPath));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
