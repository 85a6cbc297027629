/*
 * Feeds the tab ViewPager one BwhListFragment page per BwhChannel, passing the channel in the
 * fragment's arguments. The caller must call clear, then addAll, then notifyDataSetChanged. clear
 * also bumps a generation counter, so pages built for the old list are never reused for the new
 * one.
 */
package cn.com.talrelix.bwh.tab;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.talrelix.bwh.list.BwhListFragment;
import cn.com.talrelix.bwh.tab.entity.BwhChannel;

import java.util.ArrayList;
import java.util.List;

public class BwhTabAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<BwhChannel> mChannels = new ArrayList<>();
    /**
     * Counts clear calls. It forms the high half of every item id.
     */
    private int mGeneration;

    public BwhTabAdapter(Context ctx, FragmentManager fm) {
        super(fm);
        mContext = ctx;
    }

    @Override
    public Fragment getItem(int position) {
        BwhChannel channel = mChannels.get(position);
        Bundle bundle = new Bundle();
        // The channel is stored under BwhChannel's simple class name, so BwhListFragment must read
        // its argument with that same key.
        bundle.putSerializable(BwhChannel.class.getSimpleName(), channel);
        return Fragment.instantiate(mContext, BwhListFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public long getItemId(int position) {
        // Generation goes in the high 32 bits and position in the low 32 bits. Example: generation
        // 1, position 2 gives 0x0000000100000002. FragmentPagerAdapter looks up cached fragments
        // by this id, so bumping the generation forces new fragments.
        return ((long) mGeneration << 32) | (position & 0xffffffffL);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager discard and recreate every page on
        // notifyDataSetChanged, which matches the id change made by clear.
        return POSITION_NONE;
    }


    @Override
    public int getCount() {
        return mChannels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getChannelName();
    }

    public void add(BwhChannel newsChannel) {
        // Unlike clear, adding does not change the generation, so ids of existing positions stay
        // stable.
        mChannels.add(newsChannel);
    }

    public void addAll(List<BwhChannel> newsChannels) {
        mChannels.addAll(newsChannels);
    }

    public void clear() {
        mChannels.clear();
        mGeneration++;
    }
}
