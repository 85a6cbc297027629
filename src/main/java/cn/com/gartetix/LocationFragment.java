/*
 * Lets the user pick a place on a map and hands the chosen place back to the hosting activity. The
 * first valid location fix becomes both the current location and the selection. Map taps and the
 * back-to-current action each start a reverse geocode, and its result replaces the selection and
 * refills the nearby list. Every change of the selection LiveData recenters the map, so list rows,
 * taps and fixes all move it through the same observer. Keyword search runs around the current
 * selection, and the activity reads the final selection through the delegate installed here.
 */
package cn.com.gartetix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gartetix.databinding.MapFragmentLocationBinding;
import cn.com.gartetix.util.BottomSheetHelper;
import cn.com.gartetix.util.GeoCoderHelper;
import cn.com.gartetix.util.LocationHelper;
import cn.com.gartetix.util.MapHelper;
import cn.com.gartetix.util.PoiHelper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.fragment.DataBindingFragment;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends DataBindingFragment<LocationViewModel, MapFragmentLocationBinding> {
    private MapHelper mapHelper;
    private LocationHelper locationHelper;
    private PoiHelper poiHelper;
    private PoiAdapter poiAdapter;
    private GeoCoderHelper geoCoderHelper;
    /**
     * Set once the permission dialog has been shown, so a run of failed fixes opens it only once
     * per fragment instance.
     */
    private boolean isShowed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.map_fragment_location;
    }

    @Override
    protected Class<LocationViewModel> getViewModelClass() {
        return LocationViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        // Each selection set in this file carries a LaLn value, so the map can read coordinates
        // straight from it; the observer is tied to this fragment's lifecycle.
        viewModel.getCurrentSelected().observe(this, entity -> {
            mapHelper.navigateToLatLng(entity.getValue().lat, entity.getValue().lng);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Exposes this fragment to the layout's binding expressions.
        binding.setFragment(this);
        initBaiduComponent();
        initView();
        initResultDelegate();
    }

    private void initBaiduComponent() {
        // Each helper receives one of the inner listener classes below, and their callbacks are
        // where results reach the view model and the list.
        mapHelper = new MapHelper(this, binding.mv, new OnMapClick());
        locationHelper = new LocationHelper(this, new OnLocation());
        poiHelper = new PoiHelper(this, new OnPoiSearch());
        geoCoderHelper = new GeoCoderHelper(this, new OnGeoCoder());
    }

    private void initView() {
        binding.rlTop.tvStart.setCompoundDrawablesWithIntrinsicBounds(R.drawable.map_ic_back, 0, 0, 0);
        binding.rlTop.tvEnd.setText("确定");
        binding.rlTop.tvCenter.setText("位置详情");

        binding.rlTop.tvStart.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // Confirm acts only when hosted by a MapWrapperActivity; the chosen place is not passed
        // here but read through the delegate installed in initResultDelegate.
        binding.rlTop.tvEnd.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof MapWrapperActivity) {
                ((MapWrapperActivity) getActivity()).onFinish(true);
            }
        });

        // Ties the bottom-sheet panel that holds the list to the map view.
        new BottomSheetHelper().initBehavior(binding.llBottomSheet, binding.mv);

        binding.rvPoi.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPoi.setAdapter(poiAdapter = new PoiAdapter());
        // Moves the selection mark from the previously selected row to the tapped one. An index of
        // -1 means no row was selected, and a tapped selected row keeps it. The whole list is then
        // redrawn.
        poiAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiAdapter poiAdapter = (PoiAdapter) adapter;
            LocationEntity entity = poiAdapter.getItem(position);
            if (entity != null) {
                entity.setSelected(true);
            }
            if (poiAdapter.getCurrentSelected() != -1 && poiAdapter.getCurrentSelected() != position) {
                LocationEntity old = poiAdapter.getItem(poiAdapter.getCurrentSelected());
                if (old != null) {
                    old.setSelected(false);
                }
            }
            if (entity != null) {
                // Setting the selection recenters the map through the observer in observeLiveData.
                viewModel.setCurrentSelected(entity);
            }
            poiAdapter.setCurrentSelected(position);
            poiAdapter.notifyDataSetChanged();
        });

        // Only the search IME action is handled; other actions return false so their default
        // handling still runs.
        binding.etPoi.setOnEditorActionListener((v, actionId, event) -> {
            // 判断动作是否为Search动作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 关闭软键盘
                if (getActivity() != null) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
                // 获取搜索框中的关键字 并判空处理
                String key = null;
                if (binding.etPoi.getText() != null) {
                    key = binding.etPoi.getText().toString();
                }
                // 获取当前的位置
                LocationEntity entity = viewModel.getCurrentSelected().getValue();
                // 开始在此位置周围进行关键字搜索
                if (!TextUtils.isEmpty(key) && entity != null) {
                    poiHelper.searchInCircle(key, new LatLng(entity.getValue().lat, entity.getValue().lng));
                }
                // 记得返回true
                return true;
            }
            return false;
        });
    }

    private void initResultDelegate() {
        // The delegate is installed only under a MapWrapperActivity, and the lambda defers
        // getFinishBundle, so the bundle reflects the selection at the moment it is requested.
        if (getActivity() instanceof MapWrapperActivity) {
            ((MapWrapperActivity) getActivity()).setDelegate(() -> getFinishBundle());
        }
    }

    private Bundle getFinishBundle() {
        Bundle bundle = new Bundle();
        // Keyed by the simple class name "LocationEntity"; the value is null when no selection
        // exists yet, such as before the first valid fix.
        bundle.putSerializable(LocationEntity.class.getSimpleName(), viewModel.getCurrentSelected().getValue());
        return bundle;
    }

    /**
     * Public with a View parameter so it can serve as a click handler. Recentering and then
     * reverse-geocoding resets the selection and list to the device location; before the first
     * valid fix currentLocation is null and nothing happens.
     */
    public void onBackToCurrentLocation(View view) {
        LocationEntity currentEntity = viewModel.getCurrentLocation().getValue();
        if (currentEntity != null) {
            mapHelper.navigateToLatLng(currentEntity.getValue().lat, currentEntity.getValue().lng);
            geoCoderHelper.reverse(currentEntity.getValue().lat, currentEntity.getValue().lng);
        }
    }

    private class OnMapClick implements BaiduMap.OnMapClickListener {

        @Override
        public void onMapClick(LatLng latLng) {
            // Both kinds of tap draw the marker and reverse-geocode the point; OnGeoCoder then
            // replaces the selection, which recenters the map, and the list.
            mapHelper.drawLocationIcon(latLng);
            geoCoderHelper.reverse(latLng);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
            mapHelper.drawLocationIcon(mapPoi.getPosition());
            geoCoderHelper.reverse(mapPoi.getPosition());
        }
    }

    private class OnLocation extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Callbacks that arrive with no location, or after the map view is gone, are ignored.
            if (bdLocation == null || binding.mv == null) {
                return;
            }
            // A coordinate equal to Double.MIN_VALUE is treated as a failed fix, and the user is
            // asked to grant location permission.
            if (bdLocation.getLongitude() == Double.MIN_VALUE || bdLocation.getLatitude() == Double.MIN_VALUE) {
                if (!isShowed) {
                    new AlertDialog.Builder(getActivity()).setCancelable(true).setTitle(getActivity().getString(com.calbedor.library.R.string.permission_application))
                            .setMessage("需要您开启定位权限，以便进行定位操作")
                            .setPositiveButton(getActivity().getString(com.calbedor.library.R.string.resume), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the permission settings screen through AndPermission
                                    // with request code 0.
                                    AndPermission.with(
                                            getActivity())
                                            .runtime()
                                            .setting()
                                            .start(0);
                                }
                            })
                            .setNegativeButton(getActivity().getString(com.calbedor.library.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ToastUtils.showLong("定位权限被禁止，程序无法正常执行，请到设置中手动开启");
                                }
                            })
                            .create().show();
                    // Marked after showing so that later failed fixes skip the dialog; the return
                    // below keeps a failed fix from touching the view model.
                    isShowed = true;
                }
                return;
            }
            // On the first valid fix the same entity becomes both current location and selection;
            // the reverse geocode then fills the nearby list and replaces the selection with an
            // entity built from its result.
            if (viewModel.getCurrentLocation().getValue() == null) {
                LocationEntity entity = new LocationEntity();
                if (bdLocation.getPoiRegion() != null) {
                    entity.setName(bdLocation.getPoiRegion().getName());
                } else {
                    // An empty name rather than null when the fix has no POI region.
                    entity.setName("");
                }
                entity.setAddress(bdLocation.getLocationDescribe());
                entity.setValue(new LaLn(bdLocation.getLatitude(), bdLocation.getLongitude()));
                viewModel.setCurrentLocation(entity);
                viewModel.setCurrentSelected(entity);

                geoCoderHelper.reverse(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            } else {
                // Later fixes update currentLocation only when MapHelper.isOverOneKM reports the
                // move; the entity is changed in place and set again so observers are notified,
                // while the selection LiveData is left untouched, so the map does not recenter.
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                LocationEntity currentEntity = viewModel.getCurrentLocation().getValue();
                boolean isChanged = MapHelper.isOverOneKM(latLng, new LatLng(currentEntity.getValue().lat,
                        currentEntity.getValue().lng));
                if (isChanged) {
                    currentEntity.setValue(new LaLn(latLng.latitude, latLng.longitude));
                    viewModel.setCurrentLocation(currentEntity);
                }
            }
        }
    }

    private class OnGeoCoder implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null or failed result leaves the selection and list unchanged. On success the
            // selection becomes a new entity built from the result, and the list is replaced even
            // with no POIs, in which case it empties.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                viewModel.setCurrentSelected(result);
                List<LocationEntity> locationEntityList = new ArrayList<>();
                List<PoiInfo> list = result.getPoiList();
                if (list != null && list.size() > 0) {
                    locationEntityList.addAll(PoiHelper.convertPoiInfo(list));
                }
                poiAdapter.setNewData(locationEntityList);
            }
        }
    }

    private class OnPoiSearch implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Keyword results replace the list but not the selection; an empty or null POI list
            // keeps the old list and shows a toast.
            List<PoiInfo> poiInfoList = poiResult.getAllPoi();
            if (poiInfoList != null && poiInfoList.size() > 0) {
                List<LocationEntity> entities = PoiHelper.convertPoiInfo(poiInfoList);
                poiAdapter.setNewData(entities);
            } else {
                ToastUtils.showLong("抱歉，没有搜索到相关内容");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }
}
