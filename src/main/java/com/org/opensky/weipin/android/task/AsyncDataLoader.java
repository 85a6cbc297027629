package com.org.opensky.weipin.android.task;

import android.os.AsyncTask;

import com.org.opensky.weipin.android.MyInterface.OnAsyncLoadListener;

/**
 * Runs a listener's work in the background and hands its result back on the main thread.
 */
public class AsyncDataLoader extends AsyncTask<Void, Void, Object> {

	private final OnAsyncLoadListener listener;

	public AsyncDataLoader(OnAsyncLoadListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onPrepareListener();
	}

	@Override
	protected Object doInBackground(Void... params) {
		return listener.onStartListener();
	}

	@Override
	protected void onPostExecute(Object result) {
		listener.onFinishListener(result);
	}

	@Override
	protected void onCancelled() {
		listener.onCancelled();
	}
}
