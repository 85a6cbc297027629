// Stand-in for the Baidu map SDK's BaiduMap: the state of one MapView (centre, zoom, markers,
// own-location data, click listener); every change repaints the view.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    LatLng center = new LatLng(0, 0);
    float zoom = 12f;
    final List<MarkerOptions> markers = new ArrayList<>();
    boolean myLocationEnabled;
    MyLocationData myLocation;
    OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    /**
     * Sets the new centre and zoom at once, where the Baidu map animates the change.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.target != null) center = update.target;
        if (update.zoom != null) zoom = update.zoom;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.invalidate();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }
}
