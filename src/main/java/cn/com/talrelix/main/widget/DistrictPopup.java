/*
 * Popup attached to an anchor view that shows the current district name, given at construction, in
 * the tv_current view of layout_district. The text is set in initPopupContent after the superclass
 * has built the content.
 */
package cn.com.talrelix.main.widget;

import android.content.Context;
import android.widget.TextView;

import cn.com.talrelix.R;

import com.lxj.xpopup.core.AttachPopupView;

public class DistrictPopup extends AttachPopupView {
    /**
     * Shown as given; the popup holds no other state.
     */
    private String current;

    public DistrictPopup(Context context,String current) {
        super(context);
        this.current = current;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvCurrent = findViewById(R.id.tv_current);
        tvCurrent.setText(current);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_district;
    }

}
