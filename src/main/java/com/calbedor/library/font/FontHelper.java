/*
 * Changes the app font at runtime. changFont first applies a typeface to every TextView under a
 * view tree. It then overwrites the static Typeface.SERIF by reflection, so getCurrentTypeface
 * returns that typeface, and finally saves the font path in shared preferences. initFont reads the
 * saved path back and performs only the reflection step. Typefaces are cached by path in a static
 * map, and any load failure falls back to Typeface.DEFAULT.
 */
package com.calbedor.library.font;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 字体更换方案
 */
public class FontHelper {

    /**
     * 默认字体文件名称
     */
    private static final String DEFAULT_FONT = "";
    /**
     * Preference key for the chosen font path. The preferences file is named after the app
     * package.
     */
    private static final String SP_FONT = "spFont";

    private static HashMap<String, Typeface> typefaceMap = new HashMap<>();
    /**
     * Read once, when the class loads. Only a meta-data value of "1" lets changFont do anything;
     * initFont does not check this flag.
     */
    public static boolean enable = MetaDataUtils.getMetaDataInApp("FONT").equals("1");

    public static void initFont() {
        reflectDefaultFont(getSpFont());
    }

    /**
     * Views are updated first, then SERIF, then the saved preference, so a later initFont
     * reapplies the same font.
     */
    public static void changFont(View root, String font) {
        if (!enable) {
            return;
        }
        traverseForTextView(root, font);
        reflectDefaultFont(font);
        putSpFont(font);
    }

    public static void traverseForTextView(View root, String font) {
        if (root == null) {
            return;
        }

        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                traverseForTextView(group.getChildAt(i), font);
            }

            // The RecyclerView's attached children were walked above. The adapter is then asked to
            // rebind all of its items.
            if(root instanceof RecyclerView){
                RecyclerView r =(RecyclerView)root;
                if(r.getAdapter() != null){
                    r.getAdapter().notifyDataSetChanged();
                }
            }
        } else if (root instanceof TextView) {
            TextView tv = (TextView) root;
            // Keeps the TextView's current style, such as bold or italic. A view with no typeface
            // gets style 0.
            int style = 0;
            if (tv.getTypeface() != null) {
                style = tv.getTypeface().getStyle();
            }

            tv.setTypeface(createTypeface(font), style);
        }
    }

    private static void reflectDefaultFont(String fontName) {
        try {
            Typeface typeface = createTypeface(fontName);
            // SERIF is a static field, so after the write every later read of Typeface.SERIF
            // returns the chosen typeface. If the field lookup or access fails, the exception is
            // only printed and SERIF keeps its old value.
            Field field = Typeface.class.getDeclaredField("SERIF");
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注： 对应Font目录下的路径
     * 1、如果是 /字体路径，说明需要读取SD卡上的文件
     * 2、如果不是 / 开头，说明要从 assert 文件下读取
     */
    private static Typeface createTypeface(String font) {
        try {
            // A null or empty path, or the bare "fonts/" folder, means the system default.
            if (TextUtils.isEmpty(font) || font.equals("fonts/")) {
                return Typeface.DEFAULT;
            }

            // The cache is keyed by the exact path string. Failed loads return before the put, so
            // they are not cached and are attempted again on the next call.
            if (typefaceMap.containsKey(font)) {
                return typefaceMap.get(font);
            }
            Typeface typeface;
            // A path starting with "/" loads from the file system. Anything else, for example
            // "fonts/x.ttf", is read from the app assets.
            if (font.startsWith("/")) {
                typeface = Typeface.createFromFile(font);
                typefaceMap.put(font, typeface);
            }else{
                typeface = Typeface.createFromAsset(Utils.getApp().getAssets(), font);
                typefaceMap.put(font, typeface);
            }
            return typeface;
        } catch (Exception e) {
            e.printStackTrace();
            return Typeface.DEFAULT;
        }
    }

    public static Typeface getCurrentTypeface() {
       return Typeface.SERIF;
    }


    /***************************************************SharePreference 操作********************************************/
    public static String getSpFont(){
        // Returns DEFAULT_FONT when no font has been saved yet.
        return SPUtils.getInstance(AppUtils.getAppPackageName()).getString(SP_FONT, DEFAULT_FONT);
    }

    private static void putSpFont(String fontName){
        SPUtils.getInstance(AppUtils.getAppPackageName()).put(SP_FONT, fontName);
    }

}
