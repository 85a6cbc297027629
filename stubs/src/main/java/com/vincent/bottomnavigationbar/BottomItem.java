// Stand-in for com.vincent.bottomnavigationbar.BottomItem (an unpublished library): one entry of
// BottomNavigationBar. By default its icon is tinted by state; in DRAWABLE_MODE it shows the active
// or inactive icon as drawn.
package com.vincent.bottomnavigationbar;

public class BottomItem {
    public static final int DRAWABLE_MODE = 1;

    String text;
    int mode;
    int iconResID, activeIconResID, inactiveIconResID;

    public BottomItem setText(String text) {
        this.text = text;
        return this;
    }

    public BottomItem setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public BottomItem setIconResID(int iconResID) {
        this.iconResID = iconResID;
        return this;
    }

    public BottomItem setActiveIconResID(int activeIconResID) {
        this.activeIconResID = activeIconResID;
        return this;
    }

    public BottomItem setInactiveIconResID(int inactiveIconResID) {
        this.inactiveIconResID = inactiveIconResID;
        return this;
    }
}
