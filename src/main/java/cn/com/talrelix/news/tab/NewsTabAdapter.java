/*
 * Pager adapter that builds one page fragment per Channel: a DistrictFragment for channel type 10
 * and a NewsListFragment otherwise. Each page gets the channel's URL as "FragmentUrl". The channel
 * list changes through add, addAll and clear, and callers must then call notifyDataSetChanged
 * themselves.
 */
package cn.com.talrelix.news.tab;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.talrelix.news.district.DistrictFragment;
import cn.com.talrelix.news.list.NewsListFragment;
import cn.com.talrelix.news.tab.entity.Channel;

import java.util.ArrayList;
import java.util.List;

public class NewsTabAdapter extends FragmentStatePagerAdapter {
    private List<Channel> mChannels = new ArrayList<>();

    private Context mContext;

    public NewsTabAdapter(Context context, FragmentManager fm) {
        // Only the visible page is resumed; neighbouring pages stop at STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Channel channel = mChannels.get(position);
        Bundle args = new Bundle();
        args.putString("FragmentUrl", channel.getUrl());
        // channel type 10: district channel
        if (channel.getChannelType() != 10) {
            return Fragment.instantiate(mContext, NewsListFragment.class.getCanonicalName(), args);
        } else {
            return Fragment.instantiate(mContext, DistrictFragment.class.getCanonicalName(), args);
        }
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getTitle();
    }

    public void add(Channel channel) {
        mChannels.add(channel);
    }

    public void addAll(List<Channel> channels) {
        mChannels.addAll(channels);
    }

    public void clear() {
        mChannels.clear();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes each notifyDataSetChanged rebuild all pages, so a
        // replaced channel list is never shown with stale fragments.
        return POSITION_NONE;
    }
}
