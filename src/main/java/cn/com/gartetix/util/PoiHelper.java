/*
 * Wraps a single PoiSearch whose lifetime follows an activity or fragment. Either constructor
 * registers the helper as a lifecycle observer, then creates the search with the caller's
 * listener. searchInCircle sends a nearby query, and the result comes back asynchronously to that
 * listener, which can map the POIs with convertPoiInfo. The search is destroyed on ON_DESTROY,
 * after which no search may be started.
 */
package cn.com.gartetix.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import cn.com.gartetix.LaLn;
import cn.com.gartetix.LocationEntity;

/**
 * Owns one PoiSearch tied to the host's lifecycle. It is destroyed on ON_DESTROY.
 */
public class PoiHelper implements LifecycleObserver {

    /**
     * Search radius around the centre, in metres.
     */
    private static final int RADIUS = 1000;
    /**
     * Largest number of results per page; only page 0 is requested.
     */
    private static final int PAGE_CAPACITY = 20;

    private PoiSearch mPoiSearch;

    public PoiHelper(AppCompatActivity activity, OnGetPoiSearchResultListener listener) {
        // Registering with the lifecycle before creating the search ties destruction to the host's
        // ON_DESTROY.
        activity.getLifecycle().addObserver(this);
        initPoiSearch(listener);
    }

    public PoiHelper(Fragment fragment, OnGetPoiSearchResultListener listener) {
        fragment.getLifecycle().addObserver(this);
        initPoiSearch(listener);
    }

    private void initPoiSearch(OnGetPoiSearchResultListener listener) {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }

    /**
     * Searches the first page of places matching the keyword around the centre; the result
     * arrives through the listener given at construction.
     */
    public void searchInCircle(String keyword, LatLng center) {
        // Each call asks for the first page only; further pages are never fetched here.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword(keyword).location(center).radius(RADIUS)
                .pageNum(0).pageCapacity(PAGE_CAPACITY));
    }

    /**
     * Keeps the input order and marks every entity unselected; an empty list gives an empty list.
     */
    public static List<LocationEntity> convertPoiInfo(List<PoiInfo> poiInfoList) {
        List<LocationEntity> entities = new ArrayList<>();
        for (PoiInfo poi : poiInfoList) {
            LocationEntity entity = new LocationEntity();
            entity.setUid(poi.uid);
            entity.setName(poi.name);
            entity.setAddress(poi.address);
            entity.setValue(new LaLn(poi.location));
            entity.setSelected(false);
            entities.add(entity);
        }
        return entities;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onPoiSearchDestroy() {
        // The search is released here; searchInCircle after this point calls into a destroyed
        // instance.
        mPoiSearch.destroy();
    }
}
