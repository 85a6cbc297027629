/*
 * Shows a destination on a map, tracks the device's position and hands both to an installed
 * navigation app. The destination arrives as a LocationEntity in the fragment arguments and goes
 * into NaviViewModel; observers on that model move the map or the my-location marker when either
 * value changes. The OnLocation listener fills the current position from Baidu location fixes.
 * onNavigation reads both values and opens the app the user picks.
 */
package cn.com.gartetix;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.com.gartetix.databinding.MapFragmentNaviBinding;
import cn.com.gartetix.util.LocationHelper;
import cn.com.gartetix.util.MapHelper;
import cn.com.gartetix.util.NaviHelper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.fragment.DataBindingFragment;

import java.util.ArrayList;
import java.util.List;

public class NaviFragment  extends DataBindingFragment<NaviViewModel, MapFragmentNaviBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.map_fragment_navi;
    }

    @Override
    protected Class<NaviViewModel> getViewModelClass() {
        return NaviViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        // Observers read getValue().lat/lng directly, so every value posted must be non-null and
        // carry a coordinate.
        viewModel.getDestination().observe(NaviFragment.this, destinationEntity -> {
            mapHelper.navigateToLatLng(destinationEntity.getValue().lat,destinationEntity.getValue().lng);
        });

        viewModel.getCurrentLocation().observe(NaviFragment.this, locationEntity -> {
            mapHelper.setMyLocationData(locationEntity.getValue().lat,locationEntity.getValue().lng);
        });
    }

    private MapHelper mapHelper;
    private LocationHelper locationHelper;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The destination is read from the key LocationEntity.class.getSimpleName(); callers
            // must put it under that same key.
            LocationEntity location = (LocationEntity) getArguments().getSerializable(LocationEntity.class.getSimpleName());
            viewModel.getDestination().setValue(location);
        }

        binding.setFragment(this);
        binding.setViewModel(viewModel);
        initBaiduComponent();

        initView();
    }

    private void initView() {
        binding.rlTop.tvStart.setCompoundDrawablesWithIntrinsicBounds(R.drawable.map_ic_back, 0, 0, 0);
        binding.rlTop.tvEnd.setText("");
        binding.rlTop.tvCenter.setText("位置详情");
        binding.rlTop.tvStart.setOnClickListener(v->{
            if (getActivity() != null) getActivity().onBackPressed();
        });

    }

    private void initBaiduComponent() {
        // mapHelper must exist before the observers fire, since both of them use it.
        mapHelper = new MapHelper(this, binding.mv, null);
        locationHelper = new LocationHelper(this, new OnLocation());
    }


    public void onBackToDestination(View view){
        // Lets the user re-center the map on the destination after panning; it does nothing if
        // none was given.
        LocationEntity destinationEntity = viewModel.getDestination().getValue();
        if (destinationEntity != null) {
            mapHelper.navigateToLatLng(destinationEntity.getValue().lat,destinationEntity.getValue().lng);
        }
    }

    public void onNavigation(View view) {
        LocationEntity currentLocation = viewModel.getCurrentLocation().getValue();
        LocationEntity destinationEntity = viewModel.getDestination().getValue();
        // Both positions are required; each missing one ends the call with its own toast before
        // the app list is built.
        if (currentLocation == null) {
            ToastUtils.showLong("未定位到当前位置");
            return;
        }

        if (destinationEntity == null) {
            ToastUtils.showLong("目的地未知");
            return;
        }
        // The apps take the start in GCJ-02 and the destination in BD-09, as NaviHelper converts.
        LatLng start = NaviHelper.BD09ToGCJ02(new LatLng(currentLocation.getValue().lat, currentLocation.getValue().lng));
        LaLn end = destinationEntity.getValue();
        List<String> apps = new ArrayList<>();
        // Labels are added in a fixed order; the dialog index is mapped back through
        // apps.get(which), so with only Baidu and Tencent installed, apps is [百度地图, 腾讯地图] and
        // which=1 opens Tencent.
        if (NaviHelper.isGdMapInstalled()) apps.add("高德地图");
        if (NaviHelper.isBaiduMapInstalled()) apps.add("百度地图");
        if (NaviHelper.isTencentMapInstalled()) apps.add("腾讯地图");
        if (apps.isEmpty()) {
            ToastUtils.showLong("未安装地图应用");
            return;
        }
        new AlertDialog.Builder(requireContext()).setItems(apps.toArray(new String[0]), (dialog, which) -> {
            String app = apps.get(which);
            if (app.equals("高德地图")) {
                NaviHelper.openGaoDeNavi(requireContext(), start.latitude, start.longitude, currentLocation.getName(), end.lat, end.lng, destinationEntity.getName());
            } else if (app.equals("百度地图")) {
                NaviHelper.openBaiDuNavi(requireContext(), start.latitude, start.longitude, currentLocation.getName(), end.lat, end.lng, destinationEntity.getName());
            } else {
                NaviHelper.openTencentMap(requireContext(), start.latitude, start.longitude, currentLocation.getName(), end.lat, end.lng, destinationEntity.getName());
            }
        }).show();
    }

    //当前位置
    private class OnLocation extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || binding.mv == null) {
                return;
            }

            if (location.getLongitude() == Double.MIN_VALUE ||
                    location.getLatitude() == Double.MIN_VALUE) return;

            // The first valid fix builds a full entity, with its name taken from the POI region,
            // or empty when there is none.
            if (viewModel.getCurrentLocation().getValue() == null) {

                LocationEntity locationEntity = new LocationEntity();
                locationEntity.setName(location.getPoiRegion() != null ? location.getPoiRegion().getName() : "");
                locationEntity.setAddress(location.getLocationDescribe());
                locationEntity.setValue(new LaLn(location.getLatitude(), location.getLongitude()));

                viewModel.setCurrentLocation(locationEntity);

            } else {

                // Later fixes update the stored position only when MapHelper.isOverOneKM reports a
                // move far enough away; name and address stay as set by the first fix.
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                LocationEntity locationEntity = viewModel.getCurrentLocation().getValue();
                LatLng oldLatLng = new LatLng(locationEntity.getValue().lat, locationEntity.getValue().lng);
                boolean isOverOneKm = MapHelper.isOverOneKM(latLng, oldLatLng);
                if (isOverOneKm) {
                    // The same entity is changed in place and set again, since setValue is what
                    // tells observers to move the marker.
                    locationEntity.setValue(new LaLn(location.getLatitude(), location.getLongitude()));
                    viewModel.setCurrentLocation(locationEntity);
                }
            }

        }
    }
}
