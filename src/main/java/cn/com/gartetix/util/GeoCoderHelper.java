/*
 * Wraps a reverse geocoder whose results go to the listener given at construction. The constructor
 * registers this object as a lifecycle observer, so the coder is destroyed when the activity or
 * fragment reaches ON_DESTROY.
 */
package cn.com.gartetix.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class GeoCoderHelper implements LifecycleObserver {

    private GeoCoder mCoder;

    public GeoCoderHelper(AppCompatActivity activity, OnGetGeoCoderResultListener listener) {
        activity.getLifecycle().addObserver(this);
        initGeoCoder(listener);
    }

    public GeoCoderHelper(Fragment fragment, OnGetGeoCoderResultListener listener) {
        fragment.getLifecycle().addObserver(this);
        initGeoCoder(listener);
    }

    private void initGeoCoder(OnGetGeoCoderResultListener listener) {
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * Only the point's latitude and longitude are used, passed on to the two-argument overload.
     */
    public void reverse(LatLng latLng) {
        reverse(latLng.latitude, latLng.longitude);
    }

    public void reverse(double latitude, double longitude) {
        // Each call starts a new request around the point with a radius of 1000. The answer
        // arrives through the listener, not as a return value.
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)).radius(1000));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onGeoCoderDestroy() {
        mCoder.destroy();
    }

}
