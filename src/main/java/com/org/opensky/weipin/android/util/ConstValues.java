package com.org.opensky.weipin.android.util;

import cn.com.talrelix.application.CommonApplication;

public class ConstValues {

	/** The version file: {"verCode","verName","apkname","content"}. */
	public static String SERVER_VER_TXT = CommonApplication.URL_COMMON + "update/App_Android.txt";
}
