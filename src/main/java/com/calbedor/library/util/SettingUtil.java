package com.calbedor.library.util;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

public class SettingUtil {
    public static final String SP_ONLY_WIFI_LOAD_IMG = "spOnlyWifiLoadImg";

    /**
     * Whether images load from the network only on Wi-Fi (SharedPreferences named after the package).
     */
    public static boolean getOnlyWifiLoadImg() {
        return SPUtils.getInstance(AppUtils.getAppPackageName()).getBoolean(SP_ONLY_WIFI_LOAD_IMG, false);
    }
}
