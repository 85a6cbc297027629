package cn.com.talrelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView as high as its width times the ratio (height/width, 9/16 unless set in the layout
 * by app:ratio).
 */
public class RatioImageView extends ImageView {
    private float mRatio = 9f / 16f;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            mRatio = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res-auto", "ratio", mRatio);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width * mRatio));
    }
}
