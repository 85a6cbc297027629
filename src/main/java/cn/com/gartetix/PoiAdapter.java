/*
 * Lists POI search results, one bound row each, and keeps a selected index for callers.
 */
package cn.com.gartetix;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.com.gartetix.databinding.MapItemPoiBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<LocationEntity, BaseViewHolder> {
    /**
     * -1 means nothing is selected; the adapter only stores this value, and convert does not read
     * it.
     */
    private int currentSelected = -1;


    public PoiAdapter() {
        super(R.layout.map_item_poi);
    }


    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Binds each new row view, so that helper.getBinding() in convert finds the binding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationEntity item) {
        if (item == null) return;

        MapItemPoiBinding mapItemPoiBinding = helper.getBinding();
        if (mapItemPoiBinding == null) return;
        mapItemPoiBinding.setLocation(item);
        mapItemPoiBinding.executePendingBindings();
        mapItemPoiBinding.tvSubtitle.setText(item.getAddress());
        // The divider is hidden on the last row only, so the list ends without a trailing line.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            mapItemPoiBinding.divider.setVisibility(View.INVISIBLE);
        } else {
            mapItemPoiBinding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNewData(List<LocationEntity> data) {
        // Resets the selection first so that an index from the old list is not taken to refer to
        // the new one.
        currentSelected = -1;
        super.setNewData(data);
    }

    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }
}
