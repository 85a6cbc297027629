/*
 * Hosts the bottom-navigation shell. The view model's menu list builds the tabs, and each tab
 * fragment is created from its menu entry's type class name, gets the entry's URL as the
 * "FragmentUrl" argument and is tagged with its position string. Once privacy consent is stored in
 * shared preferences, it checks for upgrades behind the storage permission and locates the device,
 * feeding each fix to a reverse geocoder whose first differing district may prompt a switch. The
 * selected tab index survives recreation through the saved bundle, and the back key walks web
 * history in two tab types before a double-press exit.
 */
package cn.com.talrelix.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.gartetix.util.GeoCoderHelper;
import cn.com.gartetix.util.LocationNoLifecycleHelper;
import cn.com.talrelix.R;
import cn.com.talrelix.databinding.ActivityMainBinding;
import cn.com.talrelix.main.entity.District;
import cn.com.talrelix.main.entity.Menu;
import cn.com.talrelix.main.widget.PrivacyPopup;
import cn.com.talrelix.news.tab.entity.Channel;
import cn.com.talrelix.paper.PaperFragment;
import cn.com.talrelix.politics.PoliticsFragment;
import cn.leancloud.LCUser;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.SupportRequestBarManagerFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mob.MobSDK;
import com.calbedor.library.activity.DataBindingFragmentActivity;
import com.calbedor.library.bus.LiveDataBus;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.upgrade.UpgradeManager;
import com.calbedor.library.util.PermissionUtil;
import com.vincent.bottomnavigationbar.BottomItem;
import com.vincent.bottomnavigationbar.BottomNavigationBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class MainActivity extends
        DataBindingFragmentActivity<MainViewModel, ActivityMainBinding> {
    /**
     * Window in milliseconds between two back presses that exits. For example, presses at 10000
     * and 11500 differ by 1500, which is under 2000, so the second press finishes the activity.
     */
    private static final long APP_EXIT_INTERVAL = 2000;
    /**
     * Bundle key under which mCurrentIndex is saved in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String CURRENT_INDEX = "CurrentIndex";

    /**
     * LiveDataBus channel key; any String posted on it selects the tab found by onNavigateToBwh,
     * and the payload itself is ignored.
     */
    public static final String ON_NAVIGATE_TO_BWH = "OnNavigateToBwh";

    /**
     * Selected tab position; it doubles as the fragment tag that onKeyDown uses to find the
     * visible fragment.
     */
    private int mCurrentIndex = 0;
    private FragmentManager mFragmentManager;
    private long mExitTime;
    /**
     * Popup opened by HeadClicker.onDistrictClick, kept so onDistrict can close it once a district
     * is chosen.
     */
    private BasePopupView districtBasePopupView;
    private GeoCoderHelper geoCoderHelper;
    private LocationNoLifecycleHelper locationHelper;
    private boolean permissionLocationGrantIsShowed = false;
    private PermissionUtil.OnGrantedAction onLocationGranted;
    private PermissionUtil.OnGrantedAction onStorageGranted;
    private PermissionUtil.OnGrantedAction onStorageGrantedToast;
    /**
     * Which storage action onActivityResult runs for request code 10000; it is set by whichever of
     * checkUpgrade or checkUpgradeToast ran last.
     */
    private PermissionUtil.OnGrantedAction pendingStorageGranted;
    /**
     * Only the first geocoded district that differs from the current one is acted on; after that
     * the flag turns false and location stops.
     */
    private boolean isFirstLocate = true;

    private UpgradeManager mUpgradeManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        // Each menus emission appends its items to the bar and then initializes it. initFragment
        // is called here because the first fragment needs the menu list to exist.
        viewModel.getMenus().observe(this, menus -> {
            for (int i = 0; i < menus.size(); i++) {
                Menu menu = menus.get(i);
                BottomItem item = new BottomItem();
                item.setText(menu.getTitle());
                // The third item (index 2) uses drawable mode with the same icon for both states,
                // while the others get a single icon. Icons are looked up by the menu's image name
                // among this package's drawables.
                if (i == 2) {
                    item.setMode(BottomItem.DRAWABLE_MODE);
                    item.setActiveIconResID(getResources().getIdentifier(menu.getImg(), "drawable", getApplicationInfo().packageName));
                    item.setInactiveIconResID(getResources().getIdentifier(menu.getImg(), "drawable", getApplicationInfo().packageName));
                } else {
                    item.setIconResID(getResources().getIdentifier(menu.getImg(), "drawable", getApplicationInfo().packageName));
                }
                binding.bnb.addItem(item);
            }
            binding.bnb.initialize();
            initFragment();
        });

        LiveDataBus.get().with(ON_NAVIGATE_TO_BWH, String.class).observe(this, s -> {
            onNavigateToBwh();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restored index is applied later, in initView, through setSelectedPosition.
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getInt(CURRENT_INDEX, 0);
        }
        // The geocoder is created before onPostCreate can start location, because
        // OnLocationListener forwards each fix to it.
        geoCoderHelper = new GeoCoderHelper(this, new OnGeoCoder());
    }

    @Override
    protected void onDestroy() {
        // locationHelper stays null when location never started, for example while the privacy
        // popup is open or when the location permission was refused.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SPUtils spUtils = SPUtils.getInstance();
        // Until the flag is stored, upgrade, location and the policy grant are held back. The
        // popup ignores back presses and outside touches, so the user must confirm or cancel.
        if (!spUtils.getBoolean("IsConfirmPrivacy", false)) {
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PrivacyPopup(this, new PrivacyPopup.onPrivacyDialogDismiss() {
                        @Override
                        public void onConfirm() {
                            // The flag is stored first so later launches skip the popup. Location
                            // then goes through a permission request rather than starting directly
                            // as in the else branch.
                            SPUtils.getInstance().put("IsConfirmPrivacy", true);
                            checkUpgrade();
                            onLocation();
                            MobSDK.submitPolicyGrantResult(true, null);
                        }

                        @Override
                        public void onCancel() {
                            // Declining closes the main screen.
                            MainActivity.this.finish();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }))
                    .show();
        } else {
            checkUpgrade();
            // Consent was given on an earlier launch, so location starts straight away without the
            // permission request used right after confirming.
            locationHelper = new LocationNoLifecycleHelper(this, new OnLocationListener());
            locationHelper.startLocation();
            MobSDK.submitPolicyGrantResult(true, null);
        }
        // These calls run in both branches, even while the privacy popup is still open. The login
        // point is only added when a user session exists.
        initView();
        viewModel.loadHeaderImg();
        viewModel.loadMenu();
        viewModel.loadDistrictChannels();
        viewModel.loadPointRules();
        if (LCUser.getCurrentUser() != null)
            viewModel.addLoginPoint(LCUser.getCurrentUser());
        ((ActivityMainBinding) getBinding()).setSkinViewModel(SkinHelper.getSkinViewModel());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_INDEX, mCurrentIndex);
    }

    /**
     * Lazily creates the upgrade manager and both storage actions once, and checkUpgradeToast
     * shares this setup, so either method may run first. The non-toast action is recorded as
     * pending so that a result for request code 10000 runs the same action.
     */
    private void checkUpgrade() {
        if (mUpgradeManager == null) {
            mUpgradeManager = new UpgradeManager(this);
            onStorageGranted = new OnStorageGranted(false);
            onStorageGrantedToast = new OnStorageGranted(true);
        }
        pendingStorageGranted = onStorageGranted;
        PermissionUtil.grantStoragePermission(this, onStorageGranted, 10000);
    }

    /**
     * Same flow as checkUpgrade, but it records and requests with the action built with
     * isNeedToast set to true.
     */
    public void checkUpgradeToast() {
        if (mUpgradeManager == null) {
            mUpgradeManager = new UpgradeManager(this);
            onStorageGranted = new OnStorageGranted(false);
            onStorageGrantedToast = new OnStorageGranted(true);
        }
        pendingStorageGranted = onStorageGrantedToast;
        PermissionUtil.grantStoragePermission(this, onStorageGrantedToast, 10000);
    }

    private void initView() {
        ImmersionBar.with(this)
                .init();

        mFragmentManager = getSupportFragmentManager();
        // mCurrentIndex is updated only after the transaction, so transactionFragment gets the old
        // position from the bar itself.
        binding.bnb.setOnSelectedListener(new BottomNavigationBar.OnSelectedListener() {
            @Override
            public void OnSelected(int oldPosition, int position) {
                transactionFragment(oldPosition, position);
                mCurrentIndex = position;
            }
        });
        // Applies the index restored in onCreate, or 0 on a fresh start.
        binding.bnb.setSelectedPosition(mCurrentIndex);
    }

    private void initFragment() {
        // Adds the first fragment only when the manager holds no fragments, or holds just the
        // immersion bar's helper fragment. After recreation the manager already holds the restored
        // tab fragments, so this step adds nothing twice.
        if (mFragmentManager != null && (mFragmentManager.getFragments().size() == 0
                || (mFragmentManager.getFragments().size() == 1
                && mFragmentManager.getFragments().get(0) instanceof SupportRequestBarManagerFragment))) {
            // Menus may not be loaded yet when this runs.
            if (viewModel.getMenus().getValue() == null) {
                return;
            }
            Menu menu = viewModel.getMenus().getValue().get(binding.bnb.getSelectedPosition());
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("FragmentUrl", menu.getUrl());
            // The fragment class comes from the menu type as a class name. Its tag is the selected
            // position string, matching the lookups in findFragmentByChannel, isAdded and
            // onKeyDown.
            Fragment fragment = Fragment.instantiate(this, menu.getType(), bundle);
            if (fragment == null) {
                throw new RuntimeException("Init Fragment Failed!!");
            }
            ft.add(R.id.frame_content, fragment, String.valueOf(binding.bnb.getSelectedPosition()));
            ft.commit();
        }
    }

    /**
     * Hides the old tab, then either adds the new fragment under its position tag the first time
     * or shows the one already added. Each tab's fragment instance is therefore kept between
     * switches.
     */
    private void transactionFragment(int oldPosition, int newPosition) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        final Fragment oldFragment = findFragmentByChannel(oldPosition);
        final Fragment newFragment = findFragmentByChannel(newPosition);
        if (!isAdded(String.valueOf(newPosition))) {
            ft.hide(oldFragment).add(R.id.frame_content, newFragment, String.valueOf(newPosition));
            ft.commit();
        } else {
            ft.hide(oldFragment).show(newFragment);
            ft.commit();
        }
    }

    /**
     * Returns the fragment tagged with this position, or else a new, unattached instance built
     * from that menu entry the same way initFragment does it. It returns null when neither exists.
     */
    private Fragment findFragmentByChannel(int position) {
        Fragment fragment = mFragmentManager.findFragmentByTag(String.valueOf(position));
        if (fragment == null && viewModel.getMenus().getValue() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("FragmentUrl", viewModel.getMenus().getValue().get(position).getUrl());
            fragment = Fragment.instantiate(this, viewModel.getMenus().getValue().get(position).getType(), bundle);
        }
        return fragment;
    }

    private boolean isAdded(String key) {
        return mFragmentManager.findFragmentByTag(key) != null;
    }


    /**
     * The handler is created once and reused, because onActivityResult calls it for request code
     * 10001.
     */
    private void onLocation() {
        if (this.onLocationGranted == null) {
            this.onLocationGranted = new OnLocationGranted();
        }
        PermissionUtil.grantLocationPermission(this, onLocationGranted, 10001);
    }

    public void setDistrictBasePopupView(BasePopupView districtBasePopupView) {
        this.districtBasePopupView = districtBasePopupView;
    }

    /**
     * Receives the chosen district TextView. Its text becomes the located district in the view
     * model, and then the popup closes if one was registered.
     */
    public void onDistrict(View view) {
        TextView tv = ((TextView) view);
        District district = new District();
        district.setDistrict(tv.getText().toString());
        viewModel.setLocateDistrictValue(district);
        if (districtBasePopupView != null) {
            districtBasePopupView.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the ones passed to PermissionUtil in checkUpgrade and
        // onLocation. The permission is checked again here: if granted, the matching action runs;
        // otherwise a toast lists the refused permission names.
        if (requestCode == 10000) {
            if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                pendingStorageGranted.onAction();
            } else {
                ToastUtils.showLong(StringUtils.getString(R.string.permission_application_deny) +
                        TextUtils.join(",", Permission.transformText(this, Permission.Group.STORAGE)));
            }
        } else if (requestCode == 10001) {
            if (AndPermission.hasPermissions(this, Permission.Group.LOCATION)) {
                onLocationGranted.onAction();
            } else {
                ToastUtils.showLong(StringUtils.getString(R.string.permission_application_deny) +
                        TextUtils.join(",", Permission.transformText(this, Permission.Group.LOCATION)));
            }
        }
    }

    public MainViewModel getViewModel() {
        return viewModel;
    }

    public Channel getValidDistrictChannel() {
        return viewModel.getValidDistrictChannel();
    }

    /**
     * Selects the tab whose title equals the literal. The loop keeps the last match, and with no
     * match the position stays 0, so the first tab is selected.
     */
    private void onNavigateToBwh() {
        if (viewModel.getMenus().getValue() == null) {
            return;
        }
        int position = 0;

        for (int i = 0; i < viewModel.getMenus().getValue().size(); i++) {
            if (viewModel.getMenus().getValue().get(i).getTitle().equals("北纬号")) {
                position = i;
            }
        }
        binding.bnb.selectItem(position);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = mFragmentManager.findFragmentByTag(String.valueOf(mCurrentIndex));
            // Web-view tabs consume back to go one page back while they have history.
            if (fragment instanceof PaperFragment) {
                PaperFragment mFragment = (PaperFragment) fragment;
                if (mFragment.getWebView().canGoBack()) {
                    mFragment.getWebView().goBack();
                    return true;
                }
            }
            if (fragment instanceof PoliticsFragment) {
                PoliticsFragment mFragment = (PoliticsFragment) fragment;
                if (mFragment.getWebView().canGoBack()) {
                    mFragment.getWebView().goBack();
                    return true;
                }
            }

            // A first press, or one more than APP_EXIT_INTERVAL after the last, only shows a toast
            // and records its time; a press inside the window finishes.
            if ((System.currentTimeMillis() - mExitTime) > APP_EXIT_INTERVAL) {
                ToastUtils.showShort("再按一次退出" + AppUtils.getAppName());
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is always consumed on this path, so super never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Storage-permission action that runs the upgrade check against a JSON path under the portal;
     * the two instances differ only in the toast flag.
     */
    private class OnStorageGranted implements PermissionUtil.OnGrantedAction {
        private boolean isNeedToast = false;

        public OnStorageGranted(boolean isNeedToast) {
            this.isNeedToast = isNeedToast;
        }

        @Override
        public void onAction() {
            mUpgradeManager.checkUpgrade(BaseRepository.getPortal() + "/zsya/jt/bbsj/index.json", isNeedToast);
        }
    }

    /**
     * Receives reverse geocoding results; forward geocoding results are ignored.
     */
    private class OnGeoCoder implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Results missing address detail or a district are ignored and leave isFirstLocate
            // true, so location keeps running.
            if (result != null && result.getAddressDetail() != null && result.getAddressDetail().district != null) {
                // When the detected district matches the current one, this returns without
                // clearing isFirstLocate, so later fixes are still checked.
                if (District.isEqualDistrictTitle(result.getAddressDetail().district, viewModel.getLocateDistrictValue().getDistrict())) {
                    return;
                }
                if (isFirstLocate) {
                    if (!District.isEqualDistrictTitle(result.getAddressDetail().district, viewModel.getLocateDistrictValue().getDistrict())) {
                        // When the city name contains the literal, the view model maps the
                        // detected district to a valid one, the user is asked whether to switch,
                        // and the need-change flag is set to true.
                        if (result.getAddressDetail().city.contains("雅安")) {
                            District validDistrict = viewModel.getValidDistrict(result.getAddressDetail().district);
                            String content = "当前在" + validDistrict.getDistrict() + "\n是否需要切换？";
                            new XPopup.Builder(MainActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .asConfirm("", content, "取消", "好的", () -> {
                                        viewModel.setLocateDistrictValue(validDistrict);
                                    }, null, false)
                                    .show();
                            viewModel.putNeedChangeDistrict(true);
                        } else {
                            // Outside that city, the default district is offered only while the
                            // view model's need-change flag is set. Clearing the flag first means
                            // the prompt appears once per setting.
                            District defaultDistrict = viewModel.produceDistrict("雨城区");
                            if (viewModel.getNeedChangeDistrict()) {
                                viewModel.putNeedChangeDistrict(false);
                                new XPopup.Builder(MainActivity.this)
                                        .dismissOnTouchOutside(false)
                                        .asConfirm("", "当前不在雅安市\n是否需要切换到雨城区？", "取消", "好的", () -> {
                                            viewModel.setLocateDistrictValue(defaultDistrict);
                                        }, null, false)
                                        .show();
                            }
                        }
                    }
                    // Reached after the first district that differs, whatever was shown; location
                    // stops and later results are skipped.
                    isFirstLocate = false;
                    locationHelper.stopLocation();
                }
            }
        }
    }

    /**
     * Runs once the location permission is granted; it creates a new location helper and starts
     * it.
     */
    private class OnLocationGranted implements PermissionUtil.OnGrantedAction {

        @Override
        public void onAction() {
            locationHelper = new LocationNoLifecycleHelper(MainActivity.this, new OnLocationListener());
            locationHelper.startLocation();
        }
    }

    private class OnLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            // Fixes with either coordinate equal to Double.MIN_VALUE are dropped before geocoding.
            if (bdLocation.getLongitude() == Double.MIN_VALUE || bdLocation.getLatitude() == Double.MIN_VALUE) {
                return;
            }
            // Latitude is passed first, then longitude.
            geoCoderHelper.reverse(bdLocation.getLatitude(), bdLocation.getLongitude());
        }
    }
}
