package com.org.opensky.weipin.android.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders on the external storage.
 */
public class FileUtils {

	private static FileUtils instance;

	public static synchronized FileUtils instance() {
		if (instance == null) {
			instance = new FileUtils();
		}
		return instance;
	}

	public File createSDDir(String dirName) {
		File dir = new File(Environment.getExternalStorageDirectory(), dirName);
		dir.mkdirs();
		return dir;
	}
}
