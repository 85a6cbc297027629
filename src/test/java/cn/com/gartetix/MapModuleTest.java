/*
 * Robolectric tests of the location picker and navigation fragments, each hosted in a
 * MapWrapperActivity opened through its go method from a plain activity. The stub location client
 * reads its fix from the stub.location system properties, which locateAt sets and clearLocation
 * removes after every test. nextScan advances the main looper's clock so that a changed fix gets
 * reported. Helpers read the laid-out place list, press the confirm view and unpack the returned
 * LocationEntity. The navigation test checks the links built for installed map apps.
 */
package cn.com.gartetix;

import static cn.com.talrelix.StubServers.find;
import static cn.com.talrelix.StubServers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.gartetix.util.NaviHelper;

import com.baidu.mapapi.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MapWrapperActivity with the picker and the navigation fragment, over stubs/data/places.tsv. */
@RunWith(RobolectricTestRunner.class)
public class MapModuleTest {
    /**
     * System properties live for the whole JVM, so a fix left set here would leak into the next
     * test.
     */
    @After
    public void clearLocation() {
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    private MapWrapperActivity open(String fragment, Bundle args, double lat, double lng) {
        // NaN as lat leaves the properties as they are, which lets a caller set them itself, as
        // the no-fix test does.
        if (!Double.isNaN(lat)) locateAt(lat, lng);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric only records the start, so the intent it sent is taken back and used to
        // build the map activity.
        MapWrapperActivity.go(host, fragment, args, 7, false);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        MapWrapperActivity map = Robolectric.buildActivity(MapWrapperActivity.class, intent).setup().get();
        // Runs the tasks posted to the main looper during setup before the test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    private static void locateAt(double lat, double lng) {
        System.setProperty("stub.location.lat", String.valueOf(lat));
        System.setProperty("stub.location.lng", String.valueOf(lng));
    }

    /** Lets the location client's next 15 s scan report. */
    private static void nextScan() {
        // One second more than the 15 s scan period, so the scan due at 15 s has run by the time
        // this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
    }

    private static Fragment hosted(MapWrapperActivity map) {
        return map.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static List<String> poiNames(MapWrapperActivity map) {
        RecyclerView rv = map.findViewById(R.id.rv_poi);
        // A RecyclerView creates its row views only in layout, so it is measured and laid out at
        // 480 × 2000 px. Rows that fall below 2000 px are not read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    private static LocationEntity pickResult(MapWrapperActivity map) {
        // Confirming must finish the activity with RESULT_OK and put the choice, under the key
        // LocationEntity, in the bundle at RESULT_BUNDLE.
        map.findViewById(R.id.tv_end).performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Bundle bundle = shadowOf(map).getResultIntent().getBundleExtra(MapWrapperActivity.RESULT_BUNDLE);
        return (LocationEntity) bundle.getSerializable("LocationEntity");
    }

    /**
     * Searches depth-first and returns the first ImageView with a click listener, or null. The
     * move test clicks it to go back to the current location.
     */
    private static View clickableImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickerLocatesListsNearbyPlacesNearestFirstAndReturnsThePickedOne() {
        MapWrapperActivity map = open(LocationFragment.class.getCanonicalName(), null, 29.9858, 103.0021);
        assertTrue(texts(map.getWindow().getDecorView()).containsAll(Arrays.asList("位置详情", "确定")));
        // places within 1 km of the fix, nearest first; the farther ones of the same district are left out
        assertEquals(Arrays.asList("青衣江文化广场", "廊桥商业街"), poiNames(map));

        RecyclerView rv = map.findViewById(R.id.rv_poi);
        // Taps the second row. poiNames is run again so that the adapter's rebinding reaches the
        // row views before the next tap.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        poiNames(map);
        // a second tap on the picked row keeps its check mark
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        poiNames(map);
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_poi_selected).getVisibility());
        LocationEntity picked = pickResult(map);
        assertEquals("廊桥商业街", picked.getName());
        // The result carries the picked place's coordinates, not those of the fix.
        assertEquals(29.9905, picked.getValue().lat, 1e-9);
        assertEquals(103.0078, picked.getValue().lng, 1e-9);
    }

    @Test
    public void confirmingWithoutAPickReturnsTheNearestDistrictOfTheFix() {
        MapWrapperActivity map = open(LocationFragment.class.getCanonicalName(), null, 30.0800, 103.1120);
        // No row is tapped, so confirm returns the entity built from the fix itself.
        LocationEntity selected = pickResult(map);
        // uid = city code + adcode of the nearest place's district (名山区)
        assertEquals("80180102", selected.getUid());
        assertEquals("名山区体育中心附近", selected.getName());
        // The latitude is the fix's own, 30.0800, not a place's.
        assertEquals(30.0800, selected.getValue().lat, 1e-9);
    }

    @Test
    public void keywordSearchListsMatchesNearTheSelectionAndKeepsTheListWhenNothingMatches() {
        MapWrapperActivity map = open(LocationFragment.class.getCanonicalName(), null, 29.9858, 103.0021);
        EditText et = map.findViewById(R.id.et_poi);
        et.setText("商业");
        // The search is started by the IME search action, and idle lets its results reach the
        // list.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("廊桥商业街"), poiNames(map));

        // A keyword with no match shows a toast and must leave the earlier results in the list.
        et.setText("图书馆");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("抱歉，没有搜索到相关内容"), texts(ShadowToast.getLatestToast().getView()));
        assertEquals(Arrays.asList("廊桥商业街"), poiNames(map));
    }

    @Test
    public void afterAMoveOverOneKmBackToMyLocationGoesToTheNewPlace() {
        MapWrapperActivity map = open(LocationFragment.class.getCanonicalName(), null, 29.9858, 103.0021);
        // Moves the fix more than 1 km (about 0.09° of latitude) after opening. nextScan lets the
        // client report it before the button is tapped.
        locateAt(30.0800, 103.1120);
        nextScan();
        clickableImage(hosted(map).getView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("名山区体育中心", "蒙山茶博馆"), poiNames(map));
        // The confirmed result now comes from the new fix's district.
        assertEquals("80180102", pickResult(map).getUid());
    }

    @Test
    public void noFixAsksForTheLocationPermissionOnce() {
        // A value that is not a number gives the stub no fix. open is passed NaN so that this
        // value is not overwritten.
        System.setProperty("stub.location.lat", "none");
        MapWrapperActivity map = open(LocationFragment.class.getCanonicalName(), null, Double.NaN, 0);
        nextScan();
        // Exactly one dialog after a full scan, so the permission request is not repeated.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(map.getString(com.calbedor.library.R.string.permission_application)));
        // With no fix the list stays empty.
        assertEquals(0, poiNames(map).size());
    }

    @Test
    public void naviShowsTheDestinationAndBuildsLinksToItFromTheFix() {
        LocationEntity destination = new LocationEntity();
        destination.setName("K&M咖啡");
        destination.setAddress("名山区茶都大道88号");
        destination.setValue(new LaLn(30.0842, 103.1093));
        Bundle args = new Bundle();
        args.putSerializable("LocationEntity", destination);
        MapWrapperActivity map = open(NaviFragment.class.getCanonicalName(), args, 29.9858, 103.0021);
        assertTrue(texts(map.getWindow().getDecorView()).containsAll(Arrays.asList("位置详情", "K&M咖啡", "名山区茶都大道88号")));

        // A provider scoped to the hosted fragment returns the same NaviViewModel instance the
        // fragment uses, so its live data can be read.
        NaviViewModel vm = new ViewModelProvider(hosted(map)).get(NaviViewModel.class);
        LocationEntity from = vm.getCurrentLocation().getValue();
        LocationEntity to = vm.getDestination().getValue();
        // The current location is named after the place nearest to the fix.
        assertEquals("青衣江文化广场", from.getName());

        // "导航" offers the installed map apps; Gaode gets the fix and the destination in GCJ-02
        LatLng gcj = NaviHelper.BD09ToGCJ02(new LatLng(30.0842, 103.1093));
        LatLng start = NaviHelper.BD09ToGCJ02(new LatLng(29.9858, 103.0021));
        PackageInfo gaodeApp = new PackageInfo();
        gaodeApp.packageName = NaviHelper.PN_GAODE_MAP;
        gaodeApp.applicationInfo = new ApplicationInfo();
        gaodeApp.applicationInfo.packageName = NaviHelper.PN_GAODE_MAP;
        // Installing a package named PN_GAODE_MAP makes it the only entry the navigation dialog
        // lists.
        shadowOf(map.getPackageManager()).installPackage(gaodeApp);
        find(map.getWindow().getDecorView(), "导航").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(Arrays.asList("高德地图"), texts(apps));
        // Clicks row 0, so the dialog starts that app with a route URI.
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        Intent gaode = shadowOf(map).getNextStartedActivity();
        assertEquals(NaviHelper.PN_GAODE_MAP, gaode.getPackage());
        Uri uri = gaode.getData();
        // Compared within 1e-9, since the URI carries the converted doubles as text.
        assertEquals(gcj.latitude, Double.parseDouble(uri.getQueryParameter("dlat")), 1e-9);
        assertEquals(gcj.longitude, Double.parseDouble(uri.getQueryParameter("dlon")), 1e-9);
        assertEquals("K&M咖啡", uri.getQueryParameter("dname"));
        assertEquals(start.latitude, Double.parseDouble(uri.getQueryParameter("slat")), 1e-9);
        assertEquals(start.longitude, Double.parseDouble(uri.getQueryParameter("slon")), 1e-9);

        // Tencent gets the destination in GCJ-02 too, Baidu as given (BD-09)

        NaviHelper.openTencentMap(map, 0, 0, null, to.getValue().lat, to.getValue().lng, to.getName());
        // The start was given as 0, 0 with no name, so the URI must have no fromcoord parameter.
        uri = shadowOf(map).getNextStartedActivity().getData();
        assertEquals(gcj.latitude + "," + gcj.longitude, uri.getQueryParameter("tocoord"));
        assertEquals("K&M咖啡", uri.getQueryParameter("to"));
        assertFalse(uri.toString().contains("fromcoord"));

        NaviHelper.openBaiDuNavi(map, from.getValue().lat, from.getValue().lng, from.getName(), to.getValue().lat, to.getValue().lng, to.getName());
        uri = shadowOf(map).getNextStartedActivity().getData();
        // The destination is passed as given, in BD-09, without conversion.
        assertEquals("latlng:30.0842,103.1093|name:K&M咖啡", uri.getQueryParameter("destination"));
        // The origin is expected to be converted from GCJ-02 to BD-09.
        LatLng origin = NaviHelper.GCJ02ToBD09(new LatLng(29.9858, 103.0021));
        assertEquals("latlng:" + origin.latitude + "," + origin.longitude + "|name:青衣江文化广场", uri.getQueryParameter("origin"));
    }

    @Test
    public void naviLocatesAFixFarFromAnyPlace() {
        LocationEntity destination = new LocationEntity();
        destination.setValue(new LaLn(30.0842, 103.1093));
        Bundle args = new Bundle();
        args.putSerializable("LocationEntity", destination);
        // The fix 31.5, 101.5 lies far from every place in the data, so no place name is found.
        MapWrapperActivity map = open(NaviFragment.class.getCanonicalName(), args, 31.5, 101.5);
        LocationEntity from = new ViewModelProvider(hosted(map)).get(NaviViewModel.class).getCurrentLocation().getValue();
        assertNotNull(from);
        // Even then the current location is set, with an empty name and the fix's coordinates.
        assertEquals("", from.getName());
        assertEquals(31.5, from.getValue().lat, 1e-9);
    }
}
