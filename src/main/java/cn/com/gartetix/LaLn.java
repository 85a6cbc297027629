/*
 * Holds a latitude/longitude pair as plain doubles so it can travel in Serializable bundles, built
 * from raw values or from a map LatLng.
 */
package cn.com.gartetix;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class LaLn implements Serializable {
    public double lat;
    public double lng;

    public LaLn() {
    }

    public LaLn(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public LaLn(LatLng latLng) {
        this.lng = latLng.longitude;
        this.lat = latLng.latitude;
    }
}
