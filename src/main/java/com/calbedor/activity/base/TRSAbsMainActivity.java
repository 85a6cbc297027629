/*
 * Provides a base main screen that places subclass-supplied fragments into a SlidingMenu with
 * optional left and right menus. onCreate sets the layout, binds the main frame background, then
 * builds the menu. Back closes an open menu first. Otherwise it exits only when pressed a second
 * time within the time window.
 */
package com.calbedor.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.calbedor.R;
import com.calbedor.utils.TRSToastUtil;

public abstract class TRSAbsMainActivity extends TRSAbsBaseFragmentActivity {

    private SlidingMenu mSlidingMenu;
    private long lastBackKeyDownTick = 0L;
    /**
     * The time window, in milliseconds, in which a second back press exits.
     */
    public static final long MAX_DOUBLE_BACK_DURATION = 1500L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trs_activity_main);

        initTheme();

        initSlidingMenu();
    }

    protected void initTheme() {
        // 设置布局背景样式
        bindBackGroundColor(R.id.main_frame, R.attr.trs_view_bg_white);
    }

    private void initSlidingMenu() {
        mSlidingMenu = new SlidingMenu(this);
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // Starts with both sides and falls back to LEFT below when there is no right fragment.
        mSlidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, getMainFragment()).commit();

        // A null left fragment skips the left menu setup.
        if (getLeftFragment() != null) {
            mSlidingMenu.setShadowDrawable(R.drawable.trs_shadow_left_menu);
            mSlidingMenu.setShadowWidthRes(R.dimen.trs_shadow_left_menu_width);
            // 菜单页的宽度
            mSlidingMenu.setBehindWidthRes(R.dimen.trs_left_menu_width);
            // 设置左侧菜单的视图
            mSlidingMenu.setMenu(R.layout.trs_frame_left_menu);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.leftMenu, getLeftFragment()).commit();
        }

        if (getRightFragment() != null) {
            mSlidingMenu
                    .setSecondaryShadowDrawable(R.drawable.trs_shadow_right_menu);
            mSlidingMenu.setShadowWidthRes(R.dimen.trs_shadow_right_menu_width);
            // 右边（二级）侧滑菜单的宽度
            mSlidingMenu
                    .setSecondaryBehindWidthRes(R.dimen.trs_right_menu_width);
            // 设置右侧菜单的视图
            mSlidingMenu.setSecondaryMenu(R.layout.trs_frame_right_menu);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rightMenu, getRightFragment()).commit();
        } else {
            mSlidingMenu.setMode(SlidingMenu.LEFT);
        }
    }

    @Override
    public void onBackPressed() {

        // An open menu is closed and the press goes no further.
        if (mSlidingMenu.isMenuShowing() || mSlidingMenu.isSecondaryMenuShowing()) {
            mSlidingMenu.toggle(true);
        } else {
            long currentTick = System.currentTimeMillis();

            // Example: a press at 10000 ms shows the toast and records 10000. A press at 11000
            // (1000 apart) exits, while one at 12000 (2000 apart) shows the toast again. The
            // starting value of 0 makes the first press always show the toast.
            if (currentTick - lastBackKeyDownTick > MAX_DOUBLE_BACK_DURATION) {
                // 第一次按返回键
                TRSToastUtil.getInstance().showToast(
                        getResources().getString(R.string.trs_exit_app));

                lastBackKeyDownTick = currentTick;
            } else {
                super.onBackPressed();
            }
        }
    }

    protected abstract Fragment getLeftFragment();

    protected abstract Fragment getMainFragment();

    protected abstract Fragment getRightFragment();

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }
}
