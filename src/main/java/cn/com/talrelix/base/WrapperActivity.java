/*
 * Generic host screen: the caller names a fragment class and an optional argument bundle in the
 * intent, and this activity places that fragment in fl_content. onCreate reads the extras, then
 * creates the fragment only if the fragment manager has not already restored one after recreation.
 * currentFragment is kept so activity results can be passed on to it.
 */
package cn.com.talrelix.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.ActivityWrapperBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.activity.DataBindingFragmentActivity;
import com.calbedor.library.skin.SkinHelper;

/**
 * Hosts a single fragment whose class name and arguments come from the intent.
 */
public class WrapperActivity extends DataBindingFragmentActivity<WrapperViewModel, ActivityWrapperBinding> {

    /**
     * Intent extra key for the fully qualified class name of the fragment to host.
     */
    public static final String WRAP_FRAGMENT = "WrapFragment";

    /**
     * Intent extra key for the bundle handed to the hosted fragment as its arguments.
     */
    public static final String BUNDLE_FRAGMENT = "BundleFragment";

    public Bundle bundleFragment;

    private String wrapFragment;

    private Fragment currentFragment;

    @Override
    protected Class<WrapperViewModel> getViewModelClass() {
        return WrapperViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrapper;
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersion bar setup for this activity, with default options.
        ImmersionBar.with(this).init();
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        if (getIntent() != null) {
            initData();
            // After a configuration change or process restore, the manager has already re-added
            // the fragment, so it is reused and no second one is added.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
            if (currentFragment == null) {
                inflateData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings page that PermissionUtil opens with the fragment's request code returns
        // here; the hosted fragment checks the permission again.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs on every creation, including recreation, so the fields always reflect the current
     * intent.
     */
    private void initData() {
        wrapFragment = getIntent().getStringExtra(WRAP_FRAGMENT);
        bundleFragment = getIntent().getBundleExtra(BUNDLE_FRAGMENT);
    }

    /**
     * Needs wrapFragment to hold the name of a Fragment subclass loadable by this activity's class
     * loader; the factory builds it by reflection.
     */
    private void inflateData() {
        currentFragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                getClassLoader(), wrapFragment);
        if (bundleFragment != null) {
            currentFragment.setArguments(bundleFragment);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_content, currentFragment);
        // Allows the commit even if state has been saved; in that case the add may not survive a
        // restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
