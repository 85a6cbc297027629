// Stand-in for the Baidu location SDK's BDLocation: a fix with, when a place of the stand-in's place
// table (com.baidu.mapapi.search.core.PlaceTable) lies within 1 km, that place as POI region and
// location description (none, and no POI region, otherwise).
package com.baidu.location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private String describe;
    private PoiRegion poiRegion;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) return;
        LatLng here = new LatLng(latitude, longitude);
        List<PlaceTable.Place> places = PlaceTable.byDistance(here);
        if (!places.isEmpty() && DistanceUtil.getDistance(here, places.get(0).location) <= 1000) {
            poiRegion = new PoiRegion(places.get(0).name);
            describe = "在" + places.get(0).name + "附近";
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocationDescribe() {
        return describe;
    }

    public PoiRegion getPoiRegion() {
        return poiRegion;
    }
}
