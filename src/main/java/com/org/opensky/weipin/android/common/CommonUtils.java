package com.org.opensky.weipin.android.common;

import android.content.Context;
import android.os.Environment;

/**
 * Login state from the "user_info" preferences and the external storage root.
 */
public class CommonUtils {

	public static boolean ifLogin(Context context) {
		return !"".equals(context.getSharedPreferences("user_info", 0).getString("user_id", ""));
	}

	/** The external storage root, ending in "/". */
	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}
}
