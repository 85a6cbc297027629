/*
 * Shows topics in a ViewPager whose pages are built from mTopics, and turns them with a runnable
 * that reposts itself on the main handler. onResume starts the turning and onPause stops it;
 * setTopicList replaces the topics and rebuilds the pages, and a tap on a page reports its topic
 * to whichever listener is set at that moment.
 */
package com.calbedor.view.recommendcontroller;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calbedor.types.TRSTopic;

import java.util.ArrayList;

/**
 * Banner of topics above a list: image and title per page, turning every 4 s while resumed.
 */
public class RecommendController {
    private static final long TURN_DELAY = 4000;

    public interface OnItemClickListener {
        void onItemClick(TRSTopic item);
    }

    private final Context mContext;
    private final ViewPager mPager;
    private final ArrayList<TRSTopic> mTopics = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mListener;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // With zero or one topic there is nothing to turn to, yet the runnable keeps
            // rescheduling itself until onPause. The index wraps: with 3 topics on page 2, (2 + 1)
            // % 3 moves back to page 0.
            if (mTopics.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mTopics.size());
            }
            mHandler.postDelayed(this, TURN_DELAY);
        }
    };

    public RecommendController(Context context) {
        mContext = context;
        mPager = new ViewPager(context);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTopics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged, so no page of a replaced topic lingers.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final TRSTopic topic = mTopics.get(position);
                FrameLayout page = new FrameLayout(mContext);
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image fills the page; the title sits in a white-on-translucent-black strip
                // along the bottom.
                page.addView(image, new FrameLayout.LayoutParams(-1, -1));
                TextView title = new TextView(mContext);
                title.setText(topic.getTitle());
                title.setTextColor(Color.WHITE);
                title.setBackgroundColor(0x80000000);
                page.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
                Glide.with(mContext).load(topic.getImgUrl()).into(image);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after the pages were built
                        // still receives the taps.
                        if (mListener != null) {
                            mListener.onItemClick(topic);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setTopicList(ArrayList<TRSTopic> topics) {
        // Copies the topics, so later changes to the caller's list reach the pager only when this
        // is called again.
        mTopics.clear();
        mTopics.addAll(topics);
        mPager.getAdapter().notifyDataSetChanged();
    }

    public View getView() {
        return mPager;
    }

    public void onPause() {
        mHandler.removeCallbacks(mTurn);
    }

    public void onResume() {
        // Removing first keeps a repeated onResume from starting a second chain that would turn
        // pages twice as often.
        mHandler.removeCallbacks(mTurn);
        mHandler.postDelayed(mTurn, TURN_DELAY);
    }
}
