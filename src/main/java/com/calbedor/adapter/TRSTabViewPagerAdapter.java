/*
 * Supplies the view pager with one fragment per channel, built by the view factory from the
 * context and that channel, and uses each channel's title as its tab title. The page count, the
 * fragments and the titles all read the same list that was passed in, so add, addAll and clear
 * change what the pager reports.
 */
package com.calbedor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calbedor.application.TRSViewFactory;
import com.calbedor.types.TRSChannel;

import java.util.ArrayList;

public class TRSTabViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the caller's list itself, not a copy, so changes made through getChannels or by the
     * caller are seen here.
     */
    private ArrayList<TRSChannel> mChannels;
    private Context mContext;

    public TRSTabViewPagerAdapter(Context ctx, FragmentManager fm, ArrayList<TRSChannel> channels) {
        super(fm);
        mContext = ctx;
        mChannels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        TRSChannel channel = mChannels.get(position);
        return TRSViewFactory.createFragment(mContext, channel);
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getTitle();
    }

    public ArrayList<TRSChannel> getChannels() {
        return mChannels;
    }

    public void add(TRSChannel item) {
        mChannels.add(item);
    }

    public void addAll(ArrayList<TRSChannel> dataList) {
        mChannels.addAll(dataList);
    }

    public void clear() {
        mChannels.clear();
    }
}
