/*
 * Holds one application-wide context and loads Typeface objects from its assets by path.
 * initialize must be called before getInstance, which returns null until then. Each getTypeface
 * call creates a new Typeface.
 */
package com.calbedor.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TRSTypeFaceUtil {

	private static TRSTypeFaceUtil mInstance;

	public static TRSTypeFaceUtil getInstance() {
		return mInstance;
	}

	public static void initialize(Context ctx) {
		mInstance = new TRSTypeFaceUtil(ctx);
	}

	/**
	 * Static, so a later initialize replaces the context for every holder of the instance.
	 */
	private static Context mContext;
	
	private TRSTypeFaceUtil(Context ctx) {
		mContext = ctx;
	}
	
	public Typeface getTypeface(String fontPath) {
		return Typeface.createFromAsset(mContext.getAssets(), fontPath);
	}
	
}
