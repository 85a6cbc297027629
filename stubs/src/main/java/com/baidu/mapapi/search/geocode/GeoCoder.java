// Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding against the stand-in's place table
// (PlaceTable). The nearest place within 50 km gives city, district, address and description; the
// places within the option's radius form the POI list. The result arrives on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<PlaceTable.Place> places = option.location == null ? new ArrayList<>() : PlaceTable.byDistance(option.location);
        if (!places.isEmpty() && DistanceUtil.getDistance(option.location, places.get(0).location) <= 50000) {
            PlaceTable.Place nearest = places.get(0);
            result.error = ReverseGeoCodeResult.ERRORNO.NO_ERROR;
            result.address = nearest.address;
            result.sematicDescription = nearest.name + "附近";
            result.cityCode = nearest.cityCode;
            result.adcode = nearest.adCode;
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = nearest.city;
            result.addressDetail.district = nearest.district;
            result.poiList = new ArrayList<>();
            for (PlaceTable.Place p : places) {
                if (DistanceUtil.getDistance(option.location, p.location) <= option.radius) {
                    result.poiList.add(p.toPoiInfo());
                }
            }
        }
        main.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
