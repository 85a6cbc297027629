package com.org.opensky.weipin.android;

/**
 * Callbacks of the app's background tasks.
 */
public interface MyInterface {

	/** The steps of an AsyncDataLoader: before, the work itself (off the main thread), after. */
	interface OnAsyncLoadListener {
		void onFinishListener(Object object);

		void onPrepareListener();

		Object onStartListener();

		void onCancelled();
	}
}
