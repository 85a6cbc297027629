/*
 * Shows a status panel for list screens. Loading shows a shimmering skeleton; load failed, empty
 * data and network error each show an icon and a message; loaded shows nothing. The constructor
 * inflates a data-bound layout into this view and keeps its image, text and shimmer children.
 * setStatus switches their visibility for each status code and decides whether a tap on the whole
 * panel runs the retry task given at construction, through onClick.
 */
package com.calbedor.library.widget.statusview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calbedor.library.R;
import com.calbedor.library.databinding.LayoutGloadingListStatusViewBinding;
import com.calbedor.library.skin.SkinHelper;

public class GloadingListStatusView extends LinearLayout implements View.OnClickListener {

    /**
     * Besides the three cached children, setStatus reaches rlSkeleton through this binding.
     */
    private final LayoutGloadingListStatusViewBinding mBinding;
    private final ImageView mImageView;
    private final TextView mTextView;
    private final ShimmerFrameLayout mShimmer;
    /**
     * Runs when the panel is tapped in a failure or empty state; may be null, in which case a tap
     * does nothing.
     */
    private final Runnable mRetryTask;

    public GloadingListStatusView(Context context, Runnable retryTask) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // attachToParent is true, so the inflated layout becomes a child of this vertical,
        // horizontally centred LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_gloading_list_status_view, this, true);
        // The context must be a FragmentActivity or this cast throws ClassCastException; it
        // becomes the lifecycle owner for the binding's observed data.
        mBinding.setLifecycleOwner((FragmentActivity) context);
        mBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
        mImageView = mBinding.image;
        mTextView = mBinding.text;
        mShimmer = mBinding.shimmer;
        mRetryTask = retryTask;

    }


    /**
     * For any code outside 1 to 5, the defaults apply: the panel stays visible with the str_none
     * text and is not clickable, and the children keep whatever visibility the previous call left.
     */
    public void setStatus(final int status) {
        @StringRes int tipResId = R.string.str_none;
        @DrawableRes int imgResId = R.drawable.ic_status_view_network_error;
        boolean visible = true;
        boolean clickable = false;
        switch (status) {
            // Starts the shimmer only when it is not already running, so reporting loading twice
            // leaves the running animation alone.
            case 1: // loading
                tipResId = R.string.str_none;
                mImageView.setVisibility(GONE);
                mShimmer.setVisibility(VISIBLE);
                if (!mShimmer.isShimmerStarted()) {
                    mShimmer.startShimmer();
                }
                mBinding.rlSkeleton.setVisibility(VISIBLE);

                break;
            // Cases 3, 4 and 5 follow one pattern: show the icon with its drawable, stop and hide
            // the shimmer, hide the skeleton, and set clickable so a tap retries.
            case 3: // load failed
                tipResId = R.string.status_view_load_failed;
                clickable = true;
                imgResId = R.drawable.ic_status_view_load_failed;
                mImageView.setVisibility(VISIBLE);
                mShimmer.setVisibility(GONE);
                if (mShimmer.isShimmerStarted()) {
                    mShimmer.stopShimmer();
                }
                mImageView.setImageResource(imgResId);
                mBinding.rlSkeleton.setVisibility(GONE);

                break;
            case 5: // empty data
                tipResId = R.string.status_view_empty;
                clickable = true;
                imgResId = R.drawable.ic_status_view_empty;
                mImageView.setVisibility(VISIBLE);
                mShimmer.setVisibility(GONE);
                if (mShimmer.isShimmerStarted()) {
                    mShimmer.stopShimmer();
                }
                mImageView.setImageResource(imgResId);
                mBinding.rlSkeleton.setVisibility(GONE);

                break;
            case 4: // network error
                tipResId = R.string.status_view_network_error;
                clickable = true;
                imgResId = R.drawable.ic_status_view_network_error;
                mImageView.setVisibility(VISIBLE);
                mShimmer.setVisibility(GONE);
                if (mShimmer.isShimmerStarted()) {
                    mShimmer.stopShimmer();
                }
                mImageView.setImageResource(imgResId);
                mBinding.rlSkeleton.setVisibility(GONE);

                break;
            // Hides the whole panel but leaves the icon, shimmer and skeleton as they were, so a
            // later call must set them again, as cases 1, 3, 4 and 5 do.
            case 2: // loaded
                visible = false;
                break;
        }
        mTextView.setText(tipResId);
        // Passing null in the loading, loaded and unknown states keeps a tap from triggering a
        // retry.
        setOnClickListener(clickable ? this : null);
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (mRetryTask != null) {
            mRetryTask.run();
        }
    }

}
