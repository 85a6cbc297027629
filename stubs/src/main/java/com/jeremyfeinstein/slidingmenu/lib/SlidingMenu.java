// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu, not served by Maven Central): the
// activity's content slides aside to show a left menu or, in LEFT_RIGHT mode, a right one. A swipe
// from the screen edge opens a menu; a touch on the moved content closes it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int SLIDING_CONTENT = 1;
    public static final int LEFT = 0;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;

    private static final int NONE = 0, MENU = 1, SECONDARY = 2;

    private final FrameLayout menu, secondaryMenu, content;
    private int mode = LEFT;
    private int shadowWidth;
    private Drawable shadow, secondaryShadow;
    private int showing = NONE;
    private int edge;
    private float downX;
    private final int touchSlop, margin;

    public SlidingMenu(Activity activity) {
        super(activity);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        margin = (int) (48 * getResources().getDisplayMetrics().density);
        menu = new FrameLayout(activity);
        secondaryMenu = new FrameLayout(activity);
        content = new FrameLayout(activity);
        menu.setVisibility(INVISIBLE);
        secondaryMenu.setVisibility(INVISIBLE);
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(secondaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Moves the activity's content views into this menu and puts the menu in their place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored: only the content views are moved, as with SLIDING_CONTENT. The
        // library's SLIDING_WINDOW moves the window's decor child instead.
        ViewGroup root = activity.findViewById(android.R.id.content);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            content.addView(child);
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only LEFT_RIGHT adds a right menu here. Any other value, the library's RIGHT (1) included,
     * behaves as LEFT.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Only edge swipes (the margin mode) open a menu. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowDrawable(int resId) {
        shadow = getResources().getDrawable(resId);
    }

    public void setSecondaryShadowDrawable(int resId) {
        secondaryShadow = getResources().getDrawable(resId);
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindWidthRes(int resId) {
        menu.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
        menu.requestLayout();
    }

    public void setSecondaryBehindWidthRes(int resId) {
        secondaryMenu.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
        secondaryMenu.requestLayout();
    }

    public void setMenu(int layoutResId) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, menu, true);
    }

    public void setSecondaryMenu(int layoutResId) {
        secondaryMenu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, secondaryMenu, true);
    }

    /**
     * This is true only while the left menu shows; in the library, isMenuShowing is also true
     * while the secondary menu shows.
     */
    public boolean isMenuShowing() {
        return showing == MENU;
    }

    public boolean isSecondaryMenuShowing() {
        return showing == SECONDARY;
    }

    /** Closes an open menu, or opens the left one. */
    public void toggle(boolean animate) {
        show(showing == NONE ? MENU : NONE, animate);
    }

    private void show(int which, boolean animate) {
        showing = which;
        menu.setVisibility(which == MENU ? VISIBLE : INVISIBLE);
        secondaryMenu.setVisibility(which == SECONDARY ? VISIBLE : INVISIBLE);
        float x = which == MENU ? menu.getWidth() : which == SECONDARY ? -secondaryMenu.getWidth() : 0;
        if (animate) content.animate().translationX(x).setUpdateListener(a -> invalidate());
        else content.setTranslationX(x);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int x = (int) content.getTranslationX();
        if (x > 0 && shadow != null) {
            shadow.setBounds(x - shadowWidth, 0, x, getHeight());
            shadow.draw(canvas);
        } else if (x < 0 && secondaryShadow != null) {
            secondaryShadow.setBounds(getWidth() + x, 0, getWidth() + x + shadowWidth, getHeight());
            secondaryShadow.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                if (showing == MENU) return x > menu.getWidth();
                if (showing == SECONDARY) return x < getWidth() - secondaryMenu.getWidth();
                edge = x < margin ? MENU : mode == LEFT_RIGHT && x > getWidth() - margin ? SECONDARY : NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return edge == MENU && x - downX > touchSlop || edge == SECONDARY && downX - x > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (showing != NONE) show(NONE, true);
            else if (edge == MENU && dx > touchSlop || edge == SECONDARY && -dx > touchSlop) show(edge, true);
            edge = NONE;
        }
        return true;
    }
}
