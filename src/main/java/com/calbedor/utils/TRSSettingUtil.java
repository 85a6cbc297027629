/*
 * Reads and stores the app's settings and runs cache work off the main thread. The theme name is
 * kept as a string in the same "library_sp" file that SpUtil uses, read here directly since SpUtil
 * has no string accessors. Measuring and clearing the cache each run on a new thread and hand
 * their result to sHandler, so the listeners run on the main thread and may touch views.
 */
package com.calbedor.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calbedor.application.TRSAbsApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * App settings: theme name (prefs "library_sp"/"CurrentTheme"), its font, Wi-Fi-only images,
 * version name and the cache folder's size.
 */
public class TRSSettingUtil {
    private static final String CURRENT_THEME = "CurrentTheme";
    private static final String ONLY_WIFI_LOAD_IMG = "OnlyWifiLoadImg";
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public interface CountDirSizeListener {
        void onResult(long result);
    }

    public interface ClearCacheListener {
        void onResult();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty version string.
            return "";
        }
    }

    public static boolean getOnlyWifiLoadImg(Context context) {
        return SpUtil.getInstance(context).getBoolValue(ONLY_WIFI_LOAD_IMG);
    }

    public static void setOnlyWifiLoadImg(Context context, boolean onlyWifi) {
        SpUtil.getInstance(context).setValue(ONLY_WIFI_LOAD_IMG, onlyWifi);
    }

    public static String getCurrentTheme(Context context) {
        // Gives "" when no theme has been stored.
        return context.getApplicationContext().getSharedPreferences("library_sp", Context.MODE_PRIVATE)
                .getString(CURRENT_THEME, "");
    }

    public static void setCurrentTheme(Context context, String themeName) {
        context.getApplicationContext().getSharedPreferences("library_sp", Context.MODE_PRIVATE)
                .edit().putString(CURRENT_THEME, themeName).apply();
    }

    /** Style resource of the theme name, 0 when there is none. */
    public static int getThemeId(String themeName) {
        Context app = TRSAbsApplication.app();
        return app.getResources().getIdentifier(themeName, "style", app.getPackageName());
    }

    /** Theme attribute of the name, 0 when there is none. */
    public static int getAttrId(String attrName) {
        Context app = TRSAbsApplication.app();
        return app.getResources().getIdentifier(attrName, "attr", app.getPackageName());
    }

    /** "Night_Serif" gives "fonts/Serif.ttf"; no theme or "DEFAULT" gives "". */
    public static String getCurrentFontPath(Context context) {
        String themeName = getCurrentTheme(context);
        if (TextUtils.isEmpty(themeName)) {
            return "";
        }
        // Keeps what follows the first underscore; with no underscore indexOf is -1, so the whole
        // name stays and "Serif" gives "fonts/Serif.ttf".
        themeName = themeName.substring(themeName.indexOf("_") + 1);
        return themeName.equals("DEFAULT") ? "" : "fonts/" + themeName + ".ttf";
    }

    public static void countDirSizeTask(final CountDirSizeListener listener) {
        // A new thread per call, so calls made together run in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The folder walk runs on this worker thread; only the final size goes to the main
                // thread.
                final long size = dirSize(TRSAbsApplication.app().getCacheDir());
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(size);
                    }
                });
            }
        }).start();
    }

    public static void clearAppCache(final ClearCacheListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the folder's contents are removed; the cache folder itself stays.
                File[] files = TRSAbsApplication.app().getCacheDir().listFiles();
                if (files != null) {
                    for (File f : files) {
                        delete(f);
                    }
                }
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult();
                    }
                });
            }
        }).start();
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Under 1 KB the byte count shows with no decimals; above that, two decimals, e.g. 1536
        // gives "1.50KB" and 3145728 gives "3.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    private static long dirSize(File file) {
        // A null or missing path counts as zero bytes, and a folder whose listFiles returns null
        // adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += dirSize(f);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // Children go first because File.delete removes only empty folders; for a plain file
        // listFiles is null, so it is deleted at once.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }
}
