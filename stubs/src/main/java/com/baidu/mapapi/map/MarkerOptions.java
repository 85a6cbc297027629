// Stand-in for the Baidu map SDK's MarkerOptions: position, icon and appear animation of a marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions animateType(MarkerAnimateType type) {
        animateType = type;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public enum MarkerAnimateType {
        none, grow
    }
}
