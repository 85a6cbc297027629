/*
 * Configures a location client that reports fixes to one listener, requesting GPS, the bd09ll
 * coordinate type and nearby POI lists. With an activity or fragment, updates begin on each
 * ON_RESUME and end on ON_DESTROY. The Context constructor adds no observer, so its caller must
 * call startLocation and stopLocation directly.
 */
package cn.com.gartetix.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper implements LifecycleObserver {

    private LocationClient mLocationClient;
    private BDAbstractLocationListener listener;

    public LocationHelper(AppCompatActivity activity, BDAbstractLocationListener listener) {
        activity.getLifecycle().addObserver(this);
        // 10 * 1500 gives an interval of 15000 ms between fixes.
        initLocation(activity, 10 * 1500, listener);
    }

    public LocationHelper(Fragment fragment, BDAbstractLocationListener listener) {
        fragment.getLifecycle().addObserver(this);
        // The client is built from the host activity, so the fragment needs to be attached when
        // this runs.
        initLocation(fragment.getActivity(), 10 * 1500, listener);
    }

    public LocationHelper(Context context, int scanSpan, BDAbstractLocationListener listener) {
        initLocation(context, scanSpan, listener);
    }

    private void initLocation(Context context, int scanSpan, BDAbstractLocationListener listener) {
        this.listener = listener;
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        //1000 <--> 1秒一次定位
        option.setScanSpan(Math.max(scanSpan, 1000));
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startLocation() {
        mLocationClient.registerLocationListener(listener);
        // The isStarted check keeps a later ON_RESUME from starting a client that is already
        // running, since stopping happens only on destroy.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopLocation() {
        mLocationClient.unRegisterLocationListener(listener);
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }
}
