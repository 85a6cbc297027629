/*
 * Pager that swallows IllegalArgumentException and ArrayIndexOutOfBoundsException thrown while
 * dispatching touch events.
 */
package cn.com.talrelix.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewViewPgaer extends ViewPager {

    public PhotoViewViewPgaer(Context context) {
        super(context);
    }

    public PhotoViewViewPgaer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Reporting the event as unhandled lets the gesture be dropped without crashing.
            return false;
        }
    }

}
