/*
 * Settings screen with a push toggle, QR scanner, cache clearing, font size, about page and back.
 * The push state is kept in SPUtils under IsPushOn and applied to JPush directly. The cache and
 * font-size labels come from MineSettingViewModel, which is bound to the layout as viewmodel. The
 * scanner needs the camera permission and can open from either of two paths.
 */
package cn.com.talrelix.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.MineFragmentSettingBinding;
import cn.com.talrelix.detail.widget.FontSizePopup;
import cn.com.talrelix.news.list.NewsClicker;
import cn.com.talrelix.qr.CaptureActivity;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.util.PermissionUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

public class MineSettingFragment extends BaseImmersionFragment<MineSettingViewModel, MineFragmentSettingBinding> {
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(getBinding().topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected Class<MineSettingViewModel> getViewModelClass() {
        return MineSettingViewModel.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setViewmodel(viewModel);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        binding.setClicker(this);

        // Push defaults to on when it was never set. The switch is seeded before its listener is
        // attached, so this first setChecked does not call JPush.
        boolean push = SPUtils.getInstance().getBoolean("IsPushOn", true);
        binding.scPush.setChecked(push);
        binding.scPush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Once the fragment is detached the listener returns early, so neither the preference
            // nor JPush changes. JPush is given the application context.
            if (getContext() == null) return;
            SPUtils.getInstance().put("IsPushOn", isChecked);
            if (isChecked) {
                JPushInterface.resumePush(getContext().getApplicationContext());
            } else {
                JPushInterface.stopPush(getContext().getApplicationContext());
            }
        });
    }

    public void onQrCode(View view) {
        // The scanner activity opens from the grant callback, or from onActivityResult when 10002
        // (the request code handed to PermissionUtil) returns from the settings page.
        PermissionUtil.grantCameraPermission(
                getActivity(), () -> {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivity(intent);
                }, 10002);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 comes back from the settings page; the camera permission is checked again.
        if (requestCode == 10002) {
            if (AndPermission.hasPermissions(this, Permission.CAMERA)) {
                startActivity(new Intent(getContext(), CaptureActivity.class));
            } else {
                // If the permission is still denied, the toast appends the readable camera
                // permission name or names, comma-separated, to the denial text.
                ToastUtils.showLong(StringUtils.getString(R.string.permission_application_deny) +
                        TextUtils.join(",", Permission.transformText(getContext(), Permission.CAMERA)));
            }
        }
    }

    public void onClearCache(View view) {
        viewModel.clearCache();
    }

    public void onFontSize(View view) {

        // The popup anchors at the tapped view with no dimmed background. Its callback re-reads
        // the stored zoom through loadFontSize, so the label updates at once instead of on the
        // next resume.
        new XPopup.Builder(getActivity())
                .hasShadowBg(false)
                .atView(view)
                .asCustom(new FontSizePopup(getActivity(), index -> viewModel.loadFontSize()))
                .show();
    }

    public void onAboutUs(View view) {
        // Opens the about page under the portal base URL from BaseRepository.
        NewsClicker.onLinkOpenWithoutMoreOption(getContext(), "关于我们",
                BaseRepository.getPortal() + "/aboutme/index.html");
    }

    public void onBack(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_setting;
    }
}
