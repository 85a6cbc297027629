/*
 * Attaches a bottom sheet behavior to one view and makes a second view drift upward as the sheet
 * is dragged. initBehavior must run before any drag, because it sets every field the slide
 * callback reads.
 */
package cn.com.gartetix.util;

import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetHelper {

    private View backgroundView;
    private View slideView;
    private float peekHeight;
    private float backgroundSlideHeight;
    private BottomSheetBehavior behavior;

    public void initBehavior(View slideView, View backgroundView) {
        this.slideView = slideView;
        this.backgroundView = backgroundView;
        // Both heights are converted from dp to pixels using the display density. At density 3.0,
        // 270 dp gives a peek height of 810 px.
        peekHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270,
                this.slideView.getContext().getResources().getDisplayMetrics());
        backgroundSlideHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                this.slideView.getContext().getResources().getDisplayMetrics());
        behavior = BottomSheetBehavior.from(this.slideView);
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setPeekHeight((int) peekHeight);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            // At density 3.0 the background height is 300 px. A fully expanded sheet (offset 1)
            // then moves the background up by 1 × 300 × 0.2 = 60 px.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset的范围是0到1
                BottomSheetHelper.this.backgroundView.setTranslationY(-slideOffset * backgroundSlideHeight * 0.2F);
            }
        });
    }

}
