/*
 * Holds the device's current location and the user's selected place as two LiveData values; the
 * fragment writes both, and its observer of the selection recenters the map.
 */
package cn.com.gartetix;

import androidx.lifecycle.MutableLiveData;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.calbedor.library.viewmodel.BaseViewModel;

public class LocationViewModel extends BaseViewModel {
    private final MutableLiveData<LocationEntity> currentSelected = new MutableLiveData<>();
    private final MutableLiveData<LocationEntity> currentLocation = new MutableLiveData<>();

    public MutableLiveData<LocationEntity> getCurrentSelected() {
        return currentSelected;
    }

    public MutableLiveData<LocationEntity> getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(LocationEntity currentLocation) {
        this.currentLocation.setValue(currentLocation);
    }

    public void setCurrentSelected(LocationEntity currentSelected) {
        this.currentSelected.setValue(currentSelected);
    }

    /**
     * Builds a fresh entity from a reverse-geocode result; the uid joins city code and adcode as
     * text, so 12 and 345 give "12345". LiveData.setValue must run on the main thread.
     */
    public void setCurrentSelected(ReverseGeoCodeResult result) {
        LocationEntity entity = new LocationEntity();
        entity.setUid(String.valueOf(result.getCityCode()) + result.getAdcode());
        entity.setName(result.getSematicDescription());
        entity.setAddress(result.getAddress());
        entity.setValue(new LaLn(result.getLocation()));
        this.currentSelected.setValue(entity);
    }
}
