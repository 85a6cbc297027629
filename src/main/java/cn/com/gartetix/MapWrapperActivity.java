/*
 * Hosts one map fragment, named by class name, inside a full-screen activity, so a caller can read
 * that fragment's result from onActivityResult. The static go overloads pack status-bar style,
 * fragment name, fragment arguments, request code and a back-key flag into Intent extras. onCreate
 * reads those extras into fields, then builds and adds the fragment unless one was restored. Back
 * presses and back key events go to onFinish, which sets a result only when a request code was
 * given; a delegate registered with setDelegate supplies the returned Bundle.
 */
package cn.com.gartetix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.gartetix.util.ColorUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.activity.BaseFragmentActivity;

/**
 * 地图二次封装容器,
 * 可以通过既定规则启动界面为Activity，方便在onActivityResult中获取当前地图容器加载的对应Fragment返回值
 */
public class MapWrapperActivity extends BaseFragmentActivity {

    /**
     * Bar placeholder view handed to ImmersionBar in onCreate; it must be looked up by initView
     * before that call.
     */
    private View topHolder;
    /**
     * Kept at -1 until initData runs; onCreate treats -1 as "use the theme's primary color", so a
     * caller who passes -1 gets that fallback too.
     */
    private int statusBarColor = -1;
    private boolean statusBarDarkFont;
    private String wrapFragment;
    /**
     * Arguments for the hosted fragment, read from the Intent; inflateData attaches them only when
     * not null.
     */
    public Bundle bundleFragment;
    /**
     * -1 means the activity was opened with startActivity, and onFinish then finishes without
     * calling setResult.
     */
    private int requestCode;
    /**
     * Back-key choice passed to onFinish: whether the delegate's Bundle is added to the result.
     */
    private boolean backKeySendResultBundle;

    public static final String STATUS_BAR_COLOR = "StatusBarColor";
    public static final String STATUS_BAR_DARK_FONT = "StatusBarDarkFont";
    public static final String WRAP_FRAGMENT = "WrapFragment";
    public static final String BUNDLE_FRAGMENT = "BundleFragment";
    public static final String REQUEST_CODE = "RequestCode";
    public static final String BACK_KEY_SEND_RESULT_BUNDLE = "BackKeySendResultBundle";

    /**
     * Extra key under which onFinish puts the delegate's Bundle in the result Intent.
     */
    public static final String RESULT_BUNDLE = "ResultBundle";


    /**
     * Lets the code that registers through setDelegate supply the Bundle returned on finish; it is
     * asked only at finish time, so it can reflect the latest state.
     */
    public interface onFinishDelegate {
        Bundle getResultBundle();
    }

    private onFinishDelegate resultDelegate;

    /**
     * @param activity                 上下文
     * @param statusBarColor           状态栏颜色
     * @param statusBarDarkFont        状态栏深色
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     */
    public static void go(Activity activity, int statusBarColor, boolean statusBarDarkFont, @NonNull String wrapFragmentCanonicalName) {
        // No request code (-1), so this opens the screen with startActivity and no result is
        // returned.
        go(activity, statusBarColor, statusBarDarkFont, wrapFragmentCanonicalName, null, -1, false);
    }

    /**
     * @param activity                 上下文
     * @param statusBarColor           状态栏颜色
     * @param statusBarDarkFont        状态栏深色
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     * @param bundle                   地图容器加载的Fragment的参数
     */
    public static void go(Activity activity, int statusBarColor, boolean statusBarDarkFont, @NonNull String wrapFragmentCanonicalName, @Nullable Bundle bundle) {
        go(activity, statusBarColor, statusBarDarkFont, wrapFragmentCanonicalName, bundle, -1, false);
    }

    /**
     * @param activity                 上下文
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     * @param bundle                   地图容器加载的Fragment的参数
     * @param requestCode              请求码
     * @param backKeySendResultBundle  返回键是否返回结果Bundle
     */
    public static void go(Activity activity, @NonNull String wrapFragmentCanonicalName, @Nullable Bundle bundle, int requestCode, boolean backKeySendResultBundle) {
        // Status bar defaults to the theme's primary color with light font; a requestCode other
        // than -1 makes the call wait for a result.
        go(activity, ColorUtil.getColorPrimary(activity), false, wrapFragmentCanonicalName, bundle, requestCode, backKeySendResultBundle);

    }

    /**
     * @param activity                 上下文
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     * @param bundle                   地图容器加载的Fragment的参数
     */
    public static void go(Activity activity, @NonNull String wrapFragmentCanonicalName, @Nullable Bundle bundle) {
        go(activity, ColorUtil.getColorPrimary(activity), false, wrapFragmentCanonicalName, bundle, -1, false);
    }

    /**
     * @param activity                 上下文
     * @param statusBarColor           状态栏颜色
     * @param statusBarDarkFont        状态栏深色
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     * @param bundle                   地图容器加载的Fragment的参数
     * @param requestCode              请求码
     * @param backKeySendResultBundle  返回键是否返回结果Bundle
     */
    public static void go(
            Activity activity,
            int statusBarColor,
            boolean statusBarDarkFont,
            @NonNull String wrapFragmentCanonicalName,
            @Nullable Bundle bundle,
            int requestCode,
            boolean backKeySendResultBundle) {
        // Every setting travels as an Intent extra, which initData reads back with matching
        // defaults.
        Intent intent = new Intent(activity, MapWrapperActivity.class);
        intent.putExtra(STATUS_BAR_COLOR, statusBarColor);
        intent.putExtra(STATUS_BAR_DARK_FONT, statusBarDarkFont);
        intent.putExtra(WRAP_FRAGMENT, wrapFragmentCanonicalName);
        intent.putExtra(BUNDLE_FRAGMENT, bundle);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(BACK_KEY_SEND_RESULT_BUNDLE, backKeySendResultBundle);

        // -1 is the "no result wanted" marker; for example, go(a, name, args, 100, true) takes the
        // else branch and a later RESULT_OK arrives with request code 100.
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);

        }
    }
    /**
     * @param fragment                当前Fragment
     * @param statusBarColor           状态栏颜色
     * @param statusBarDarkFont        状态栏深色
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     */
    public static void go(Fragment fragment, int statusBarColor, boolean statusBarDarkFont, @NonNull String wrapFragmentCanonicalName) {
        go(fragment,statusBarColor, statusBarDarkFont, wrapFragmentCanonicalName, null, -1, false);
    }

    /**
     * @param fragment                当前Fragment
     * @param statusBarColor           状态栏颜色
     * @param statusBarDarkFont        状态栏深色
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     * @param bundle                   地图容器加载的Fragment的参数
     */
    public static void go(Fragment fragment, int statusBarColor, boolean statusBarDarkFont, @NonNull String wrapFragmentCanonicalName, @Nullable Bundle bundle) {
        go(fragment,statusBarColor, statusBarDarkFont, wrapFragmentCanonicalName, bundle, -1, false);
    }

    /**
     * @param fragment                当前Fragment
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     * @param bundle                   地图容器加载的Fragment的参数
     * @param requestCode              请求码
     * @param backKeySendResultBundle  返回键是否返回结果Bundle
     */
    public static void go(Fragment fragment, @NonNull String wrapFragmentCanonicalName, @Nullable Bundle bundle, int requestCode, boolean backKeySendResultBundle) {
        // Color comes from fragment.getActivity(), so the fragment must be attached when this is
        // called.
        go(fragment, ColorUtil.getColorPrimary(fragment.getActivity()), false, wrapFragmentCanonicalName, bundle, requestCode, backKeySendResultBundle);

    }

    /**
     * @param fragment                当前Fragment
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     * @param bundle                   地图容器加载的Fragment的参数
     */
    public static void go(Fragment fragment, @NonNull String wrapFragmentCanonicalName, @Nullable Bundle bundle) {
        go(fragment,ColorUtil.getColorPrimary(fragment.getActivity()), false, wrapFragmentCanonicalName, bundle, -1, false);
    }

    /**
     * @param fragment                 当前Fragment
     * @param statusBarColor           状态栏颜色
     * @param statusBarDarkFont        状态栏深色
     * @param wrapFragmentCanonicalName 地图容器加载的Fragment的名称
     *                                 形如： cn.com.gartetix.FullMapFragment.class.getCanonicalName()
     * @param bundle                   地图容器加载的Fragment的参数
     * @param requestCode              请求码
     * @param backKeySendResultBundle  返回键是否返回结果Bundle
     */
    public static void go(
            Fragment fragment,
            int statusBarColor,
            boolean statusBarDarkFont,
            @NonNull String wrapFragmentCanonicalName,
            @Nullable Bundle bundle,
            int requestCode,
            boolean backKeySendResultBundle) {
        // The Intent is built from the fragment's context, so the fragment must be attached when
        // this is called.
        Intent intent = new Intent(fragment.getContext(), MapWrapperActivity.class);
        intent.putExtra(STATUS_BAR_COLOR, statusBarColor);
        intent.putExtra(STATUS_BAR_DARK_FONT, statusBarDarkFont);
        intent.putExtra(WRAP_FRAGMENT, wrapFragmentCanonicalName);
        intent.putExtra(BUNDLE_FRAGMENT, bundle);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(BACK_KEY_SEND_RESULT_BUNDLE, backKeySendResultBundle);

        if (requestCode == -1) {
            // Starting from the fragment rather than its activity sends the result to that
            // fragment's own onActivityResult.
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_wrapper);
        // initView must run before the ImmersionBar setup below, which needs topHolder.
        initView();
        if (getIntent() != null) {
            initData();
            // After recreation the FragmentManager has already restored the fragment into
            // fl_content, so it is reused instead of adding a second copy; a fresh start leaves it
            // null and inflateData builds one.
            currentFragment = savedInstanceState == null ? null : getSupportFragmentManager().findFragmentById(R.id.fl_content);
            if (currentFragment == null) {
                inflateData();
            }
        }
        // -1 is the value initData falls back to when no color extra was sent; both branches
        // differ only in the color given.
        if (statusBarColor == -1) {
            ImmersionBar.with(this)
                    .statusBarView(topHolder)
                    .statusBarColor(ColorUtil.getColorPrimary(this))
                    .statusBarDarkFont(statusBarDarkFont)
                    .keyboardEnable(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarView(topHolder)
                    .statusBarColor(statusBarColor)
                    .statusBarDarkFont(statusBarDarkFont)
                    .keyboardEnable(true)
                    .init();
        }
    }

    private void initView() {
        topHolder = findViewById(R.id.top_holder);
    }

    private void initData() {
        // Defaults match the go overloads' "not set" values: color -1, light font, request code
        // -1, no Bundle on back.
        statusBarColor = getIntent().getIntExtra(STATUS_BAR_COLOR, -1);
        statusBarDarkFont = getIntent().getBooleanExtra(STATUS_BAR_DARK_FONT, false);
        wrapFragment = getIntent().getStringExtra(WRAP_FRAGMENT);
        bundleFragment = getIntent().getBundleExtra(BUNDLE_FRAGMENT);
        requestCode = getIntent().getIntExtra(REQUEST_CODE, -1);
        backKeySendResultBundle = getIntent().getBooleanExtra(BACK_KEY_SEND_RESULT_BUNDLE, false);
    }

    private void inflateData() {
        // The fragment class is loaded by name through the FragmentFactory, so wrapFragment must
        // be the name of a Fragment subclass the class loader can find.
        currentFragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),wrapFragment);
        if (bundleFragment != null) {
            currentFragment.setArguments(bundleFragment);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, currentFragment);
        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called on back press and back key; also public, so other code can close the screen the same
     * way and choose whether to send the Bundle.
     */
    public void onFinish(boolean backSendResultBundle) {
        if (requestCode == -1) {
            finish();
        } else {
            Intent intent = new Intent();
            // The Bundle is added only when a delegate is set and the flag is true; otherwise the
            // result is RESULT_OK with an empty Intent.
            if (resultDelegate != null && backSendResultBundle) {
                intent.putExtra(RESULT_BUNDLE, resultDelegate.getResultBundle());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Only one delegate is kept; a later call replaces the earlier one.
     */
    public void setDelegate(onFinishDelegate delegate) {
        this.resultDelegate = delegate;
    }

    @Override
    public void onBackPressed() {
        // Routes back through onFinish so the result is set before finishing, instead of the
        // default finish with no result.
        onFinish(backKeySendResultBundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key so the framework does not handle it again;
                // other keys go to the base class.
                onFinish(backKeySendResultBundle);
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set in inflateData, or taken from the container after recreation. Null only when there was no Intent.
     */
    private Fragment currentFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that reach this activity are passed on to the hosted fragment, if one exists.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
