package com.org.opensky.weipin.android.util;

import android.content.Context;

import cn.com.talrelix.base.Config;

import com.org.opensky.weipin.android.common.CommonUtils;

public class CommonUtil {

	public static String getVersionName(Context context) {
		return Config.getVerName(context);
	}

	public static boolean ifLogin(Context context) {
		return CommonUtils.ifLogin(context);
	}
}
