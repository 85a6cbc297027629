// Stand-in for the Baidu location SDK's LocationClient (a positioning device): on start() it reports,
// on the main thread, the point in system properties "stub.location.lat"/"stub.location.lng" (a value
// that is no number reports Double.MIN_VALUE, "no fix"), again every scan span if that is >= 1000 ms.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String DEFAULT_LAT = "29.9858";
    static final String DEFAULT_LNG = "103.0021";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            // Takes the fix from system properties, not from GPS, network or cell positioning as
            // the Baidu client does.
            BDLocation location = new BDLocation(read("stub.location.lat", DEFAULT_LAT), read("stub.location.lng", DEFAULT_LNG));
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here; the Baidu client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    private static double read(String key, String def) {
        try {
            return Double.parseDouble(System.getProperty(key, def).trim());
        } catch (NumberFormatException e) {
            return Double.MIN_VALUE;
        }
    }
}
