/*
 * Builds the same location client setup as LocationHelper but registers no lifecycle observer. The
 * caller alone decides when startLocation and stopLocation run, and the default interval is
 * longer.
 */
package cn.com.gartetix.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationNoLifecycleHelper implements LifecycleObserver {

    private LocationClient mLocationClient;
    private BDAbstractLocationListener listener;

    public LocationNoLifecycleHelper(AppCompatActivity activity, BDAbstractLocationListener listener) {
        // 10 * 30 * 1000 is 300000 ms, one fix every five minutes.
        initLocation(activity, 10 * 30 * 1000, listener);
    }

    public LocationNoLifecycleHelper(Fragment fragment, BDAbstractLocationListener listener) {
        initLocation(fragment.getActivity(), 10 * 30 * 1000, listener);
    }

    public LocationNoLifecycleHelper(Context context, int scanSpan, BDAbstractLocationListener listener) {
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

    /**
     * Registers the listener on every call, then starts the client only if it is not already
     * running.
     */
    public void startLocation() {
        mLocationClient.registerLocationListener(listener);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * Unregisters the listener first, then stops the client only if it is running. On a client
     * that is already stopped, the call just removes the listener.
     */
    public void stopLocation() {
        mLocationClient.unRegisterLocationListener(listener);
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }
}
