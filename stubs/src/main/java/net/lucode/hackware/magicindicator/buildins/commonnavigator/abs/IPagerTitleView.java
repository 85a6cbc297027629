// Stand-in for MagicIndicator's IPagerTitleView (MagicIndicator is not served by Maven Central).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs 0..1 while the page at index scrolls out. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs 0..1 while the page at index scrolls in. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
