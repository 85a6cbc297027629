// Stand-in for MagicIndicator's PositionData (MagicIndicator is not served by Maven Central): the
// horizontal bounds of one title view inside the navigator's strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;

    public PositionData(int left, int right) {
        mLeft = left;
        mRight = right;
    }

    public float centerX() {
        return (mLeft + mRight) / 2f;
    }
}
