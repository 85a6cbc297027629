/*
 * Supplies one fragment per channel to a view pager, building each fragment from the channel's
 * name and URL through the view factory. The channel list is held by reference, so add and addAll
 * change the caller's list as well.
 */
package cn.com.talrelix.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.talrelix.entity.Channel;

import com.calbedor.application.TRSViewFactory;
import com.calbedor.types.TRSChannel;

import java.util.ArrayList;

public class TabViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    private ArrayList<Channel> channels;

    public TabViewPagerAdapter(FragmentManager fm, Context context, ArrayList<Channel> channels) {
        super(fm);
        mContext = context;
        this.channels = channels;
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild every page when notifyDataSetChanged runs,
     * so newly added channels show up.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes the position is within range, since the pager asks only for positions below
        // getCount.
        Channel channel = channels.get(position);
        TRSChannel trsChannel = new TRSChannel();
        trsChannel.setTitle(channel.getChannelName());
        trsChannel.setUrl(channel.getChannelUrl());
        trsChannel.setType("2002");
        return TRSViewFactory.createFragment(mContext, trsChannel);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getChannelName();
    }

    public void add(Channel item){
        channels.add(item);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<Channel> dataList){
        channels.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Unlike add and addAll, this does not notify the pager; the caller must do so for the change
     * to show.
     */
    public void clear(){
        channels.clear();
    }

}
