// Stand-in for the Baidu search SDK's PoiSearch: a nearby search over the stand-in's place table
// (PlaceTable): places whose name or address holds the keyword, within the radius, nearest first,
// one page of them. The result arrives on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String key = option.keyword == null ? "" : option.keyword.trim().toLowerCase();
        if (option.location != null) {
            for (PlaceTable.Place p : PlaceTable.byDistance(option.location)) {
                boolean match = p.name.toLowerCase().contains(key) || p.address.toLowerCase().contains(key);
                if (match && DistanceUtil.getDistance(option.location, p.location) <= option.radius) {
                    found.add(p.toPoiInfo());
                }
            }
        }
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        List<PoiInfo> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        PoiResult result = new PoiResult();
        if (!page.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = page;
        }
        main.post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
