/*
 * Draws a dark filled circle with a white ring that shrinks clockwise from the top as a 5-second
 * ValueAnimator runs from 0 to 1. start() cancels any running animator before creating a new one.
 * Each animation update stores the progress and invalidates, and onDraw turns that progress into
 * the arc's sweep.
 */
package cn.com.talrelix.splash.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round skip button of the splash screen: start() runs a ring down over the splash time, stop()
 * halts it.
 */
public class CountdownProgressView extends View {
    /**
     * Same as SplashActivity's show time with an ad.
     */
    private static final long DURATION_MILLIS = 5000;

    /**
     * One paint is shared for the fill and the ring, so onDraw sets the style and colour before
     * each shape.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private ValueAnimator mAnimator;
    private float mProgress;

    public CountdownProgressView(Context context) {
        this(context, null);
    }

    public CountdownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp, converted to pixels with the display density.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void start() {
        stop();
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MILLIS);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * Cancelling leaves mProgress where it was, so the ring stays frozen at its last value.
     */
    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the ring's outer edge stays inside the view
        // bounds.
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawOval(mOval, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        // The sweep starts at -90 degrees (twelve o'clock): progress 0 draws the full ring, 0.25
        // draws 270 degrees, and 1 draws nothing.
        canvas.drawArc(mOval, -90, 360 * (1 - mProgress), false, mPaint);
    }
}
