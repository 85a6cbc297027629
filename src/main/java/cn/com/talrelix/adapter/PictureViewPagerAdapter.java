/*
 * A PagerAdapter over a list of Picture entries. Each page is a PhotoView created on demand: it
 * gets the current tap listener, Glide loads it from getPicImage(), and it is added to the
 * container at full size. The view itself serves as the page key, which is why isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package cn.com.talrelix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import cn.com.talrelix.entity.NewsItem.Picture;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One zoomable picture per page.
 */
public class PictureViewPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<Picture> mPictures;
    private PhotoViewAttacher.OnViewTapListener mOnViewTapListener;

    public PictureViewPagerAdapter(Context context, List<Picture> pictures) {
        mContext = context;
        mPictures = pictures;
    }

    /**
     * Only pages created after this call get the listener, so set it before the pager shows any
     * pages.
     */
    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mOnViewTapListener = listener;
    }

    @Override
    public int getCount() {
        // Read each time the pager asks, so changes to the list need notifyDataSetChanged.
        return mPictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        // The listener is null if setOnViewTapListener was never called.
        photoView.setOnViewTapListener(mOnViewTapListener);
        Glide.with(mContext).load(mPictures.get(position).getPicImage()).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
