/*
 * Sets up a Baidu MapView to show one chosen point and the device position, and forwards resume,
 * pause and destroy from the owner's lifecycle to the view. Construction hides the built-in
 * controls, turns on the location layer and installs the click listener. navigateToLatLng then
 * pans, zooms and drops a marker through drawLocationIcon, while setMyLocationData moves the
 * location dot. After ON_DESTROY the view reference is null, and the lifecycle methods do nothing
 * more.
 */
package cn.com.gartetix.util;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.com.gartetix.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class MapHelper implements LifecycleObserver {

    private MapView mv;
    private BaiduMap baiduMap;
    private BitmapDescriptor iconLocation;
    private BaiduMap.OnMapClickListener listener;

    public MapHelper(AppCompatActivity activity, MapView mapView, BaiduMap.OnMapClickListener listener) {
        activity.getLifecycle().addObserver(this);
        initMapView(mapView, listener);
    }

    public MapHelper(Fragment fragment, MapView mapView, BaiduMap.OnMapClickListener listener) {
        fragment.getLifecycle().addObserver(this);
        initMapView(mapView, listener);
    }

    private void initMapView(MapView mapView, BaiduMap.OnMapClickListener listener) {
        this.mv = mapView;
        this.listener = listener;
        baiduMap = mapView.getMap();
        // The marker bitmap is created once and reused by every drawLocationIcon call.
        iconLocation = BitmapDescriptorFactory.fromResource(R.drawable.map_ic_location);
        //百度地图SDK隐藏 LOGO 和 缩放比例尺控件
        mv.showScaleControl(false);
        mv.showZoomControls(false);
        // Every direct ImageView child of the map view is made INVISIBLE, which keeps its space in
        // the layout.
        for (int i = 0, count = mv.getChildCount(); i < count; i++) {
            View view = mv.getChildAt(i);
            if (view instanceof ImageView) {
                view.setVisibility(View.INVISIBLE);
            }
        }
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(listener);
    }

    public void drawLocationIcon(LatLng latLng) {
        // Clearing first removes all overlays, so at most one marker from this helper is on the
        // map at any time.
        baiduMap.clear();
        MarkerOptions option = new MarkerOptions()
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .position(latLng)
                .icon(iconLocation);
        baiduMap.addOverlay(option);
    }

    public void navigateToLatLng(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        // The pan and the zoom to level 16 are started as two separate animations, and then the
        // marker is drawn at the same point.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(mapStatusUpdate);
        mapStatusUpdate = MapStatusUpdateFactory.zoomTo(16f);
        baiduMap.animateMapStatus(mapStatusUpdate);
        drawLocationIcon(latLng);
    }

    public void setMyLocationData(double latitude, double longitude) {
        // 构造定位数据
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(latitude);
        builder.longitude(longitude);
        MyLocationData locationData = builder.build();
        // 设置定位数据
        baiduMap.setMyLocationData(locationData);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMapResume() {
        if (mv != null) {
            mv.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onMapPause() {
        if (mv != null) {
            mv.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onMapDestroy() {
        // The null check and the reset make a second destroy call do nothing. Resume and pause
        // calls after destroy are skipped the same way.
        if (mv != null) {
            // 关闭定位图层
            mv.getMap().setMyLocationEnabled(false);
            mv.onDestroy();
            mv = null;
        }
    }

    /**
     * The comparison is strict: points exactly 1000 apart give false, and 1000.5 apart give true.
     */
    public static boolean isOverOneKM(LatLng start, LatLng end) {
        double dis = DistanceUtil.getDistance(start, end);
        return dis > 1000;
    }

}
