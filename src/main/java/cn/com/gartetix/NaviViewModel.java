/*
 * Holds the two values the navigation screen shares through LiveData, its current position and its
 * destination, which the fragment both observes and writes.
 */
package cn.com.gartetix;

import androidx.lifecycle.MutableLiveData;

import com.calbedor.library.viewmodel.BaseViewModel;

public class NaviViewModel extends BaseViewModel {

    //当前位置
    private final MutableLiveData<LocationEntity> currentLocation = new MutableLiveData<>();

    //目的地位置
    private final MutableLiveData<LocationEntity> destination = new MutableLiveData<>();


    public MutableLiveData<LocationEntity> getCurrentLocation() {
        return currentLocation;
    }

    public MutableLiveData<LocationEntity> getDestination() {
        return destination;
    }

    /**
     * setValue must be called on the main thread; the location listener and fragment set it from
     * there.
     */
    public void setCurrentLocation(LocationEntity locationEntity) {
        currentLocation.setValue(locationEntity);
    }

    public void setDestination(LocationEntity locationEntity) {
        destination.setValue(locationEntity);
    }
}
