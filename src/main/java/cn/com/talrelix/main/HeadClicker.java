/*
 * Static click handlers for the main screen header. Two of them open a WrapperActivity, which
 * hosts the fragment whose canonical class name travels in the "WrapFragment" extra. The third
 * anchors a district popup under the clicked view and hands that popup to MainActivity, so its
 * onDistrict handler can dismiss it later.
 */
package cn.com.talrelix.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.main.widget.DistrictPopup;
import cn.com.talrelix.mine.MineFragment;
import cn.com.talrelix.search.SearchListFragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class HeadClicker {

    public static void onMineClick(Context context) {
        Intent intent = new Intent(context, WrapperActivity.class);
        intent.putExtra("WrapFragment", MineFragment.class.getCanonicalName());
        context.startActivity(intent);
    }

    public static void onSearch(Context context) {
        Intent intent = new Intent(context, WrapperActivity.class);
        intent.putExtra("WrapFragment", SearchListFragment.class.getCanonicalName());
        context.startActivity(intent);
    }

    public static void onDistrictClick(Context context, View view) {
        // The clicked view must be a LinearLayout whose second child is the TextView showing the
        // current district, and that text seeds the popup.
        TextView tv = (TextView) ((LinearLayout) view).getChildAt(1);
        BasePopupView districtPopupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view)
                .asCustom(new DistrictPopup(context, tv.getText().toString()))
                .show();
        if (context instanceof MainActivity) {
            ((MainActivity) context).setDistrictBasePopupView(districtPopupView);
        }
    }
}
