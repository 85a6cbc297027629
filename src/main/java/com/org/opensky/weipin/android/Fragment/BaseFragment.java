package com.org.opensky.weipin.android.Fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The pages of the home screen: v is the page's view; initView sets it up once (see isInitView)
 * and refreshData loads the page's data.
 */
public abstract class BaseFragment extends Fragment {

	protected View v;
	private boolean initView;

	public boolean isInitView() {
		return initView;
	}

	public void setInitView(boolean initView) {
		this.initView = initView;
	}

	public abstract void initView();

	public abstract void refreshData();

	/** The home screen that holds this page. */
	public Activity getHomeActivity() {
		return getActivity();
	}
}
