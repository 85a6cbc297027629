package com.org.opensky.weipin.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.org.opensky.weipin.android.Fragment.BaseFragment;

import java.util.ArrayList;

/**
 * One pager page per column fragment.
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {

	private final ArrayList<BaseFragment> fragments;

	public NewsFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
