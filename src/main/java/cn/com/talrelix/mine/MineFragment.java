/*
 * Builds the profile page: the signed-in user's name and avatar, a night-mode switch and a version
 * label, with the layout calling the public on* methods through the bound clicker. Most entries
 * open WrapperActivity with the target fragment's canonical class name in the "WrapFragment"
 * extra. The collection, points and comment entries first require a current LCUser. Share and
 * version check store their action in onStorageGranted and request the storage permission with
 * code 10000. onActivityResult runs the stored action when the user returns from settings with the
 * permission granted.
 */
package cn.com.talrelix.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.com.talrelix.R;
import cn.com.talrelix.account.LCUserHelper;
import cn.com.talrelix.account.LoginFragment;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.databinding.FragmentMineBinding;
import cn.com.talrelix.jpush.JPushReceiver;
import cn.com.talrelix.news.list.NewsClicker;
import cn.com.talrelix.util.ShareUtil;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.GlideApp;
import com.calbedor.library.bus.LiveDataBus;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.upgrade.UpgradeManager;
import com.calbedor.library.util.PermissionUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

public class MineFragment extends BaseImmersionFragment<MineViewModel, FragmentMineBinding> {

    /**
     * Created on the first version tap and reused for later checks.
     */
    private UpgradeManager mUpgradeManager;

    /**
     * Holds the action to run once storage access is granted. Each share or version tap overwrites
     * it, so only the latest one is retried in onActivityResult.
     */
    private PermissionUtil.OnGrantedAction onStorageGranted;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(getBinding().topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected Class<MineViewModel> getViewModelClass() {
        return MineViewModel.class;
    }

    @Override
    protected void observeLiveData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        binding.setClicker(this);
        // The version text comes from the installed app's version name.
        getBinding().tvVersion.setText("当前版本: v" + AppUtils.getAppVersionName());
        // The switch starts checked only when the current skin is "_night".
        getBinding().scNight.setChecked(SkinHelper.getSkinViewModel().getSkin().getValue().equals(
                "_night"));
        // The listener ignores isChecked and toggles from the current skin: "___" becomes
        // "_night", and any other skin, including "_night", becomes "___".
        getBinding().scNight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (SkinHelper.getSkinViewModel().getSkin().getValue().equals("___")) {
                SkinHelper.changeSkin("_night");
            } else {
                SkinHelper.changeSkin("___");
            }
        });

        // long press on the title shows the push registration id
        getBinding().mainTitleTxt.setOnLongClickListener(v -> {
            // The view is inflated with no parent because AlertDialog.setView attaches it. Its
            // text shows this device's push registration id.
            View pop = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_registration_id,
                    null);
            ((TextView) pop.findViewById(R.id.tv_id)).setText(JPushReceiver.getJPushRegistrationId(getContext()));
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(pop);
            builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
            builder.show();
            // Returning true consumes the long press, so no regular click follows.
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the header shows a login, logout or profile change made on
        // another screen.
        loadUserInfo();
    }

    private void loadUserInfo() {
        if (LCUser.getCurrentUser() != null) {
            getBinding().tvName.setText(LCUserHelper.getValidName(LCUser.getCurrentUser()));
            // An empty avatar address falls back to the bundled default image instead of a Glide
            // load.
            if (!TextUtils.isEmpty(LCUserHelper.getAvatar())) {
                // dontAnimate skips the load animation, and circleCrop draws a round avatar.
                GlideApp.with(getBinding().ivAvatar).load(LCUserHelper.getAvatar()).dontAnimate()
                        .circleCrop().into(getBinding().ivAvatar);
            } else {
                getBinding().ivAvatar.setImageResource(R.drawable.mine_ic_avatar);
            }
        } else {
            // When no one is logged in, the page shows a tap-to-log-in prompt and resets the
            // avatar, replacing any earlier user's picture.
            getBinding().tvName.setText("点击登录");
            getBinding().ivAvatar.setImageResource(R.drawable.mine_ic_avatar);
        }
    }

    public void onCollection(View view) {
        // Needs a current user. Without one, only a toast is shown.
        if (LCUser.getCurrentUser() == null) {
            ToastUtils.showLong("请先登录");
            return;
        }
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        // The target fragment is named by its canonical class name under "WrapFragment", the same
        // key used by onPoints, onComment, onFeedback, onSetting and onInfo.
        intent.putExtra("WrapFragment",
                MineCollectionFragment.class.getCanonicalName());
        // No activity is started when the fragment has no context, that is, when it is detached.
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    public void onPoints(View view) {
        if (LCUser.getCurrentUser() == null) {
            ToastUtils.showLong("请先登录");
            return;
        }
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        intent.putExtra("WrapFragment", MinePointFragment.class.getCanonicalName());
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    public void onComment(View view) {
        if (LCUser.getCurrentUser() == null) {
            ToastUtils.showLong("请先登录");
            return;
        }
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        intent.putExtra("WrapFragment",
                MineCommentFragment.class.getCanonicalName());
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    public void onConcern(View view) {
        // ask listeners to navigate to the Bwh page, then close this one
        LiveDataBus.get().with("OnNavigateToBwh").setValue("");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onFeedback(View view) {
        // Open to logged-out users, unlike the collection, points and comment entries.
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        intent.putExtra("WrapFragment",
                MineFeedbackFragment.class.getCanonicalName());
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    public void onExpose(View view) {
        // The expose, protocol and privacy entries each open a page under
        // BaseRepository.getPortal() with their own title.
        NewsClicker.onLinkOpenWithoutMoreOption(getContext(), "用户举报",
                BaseRepository.getPortal() + "/zsya/jt/qyjb/");
    }

    public void onShare(View view) {
        onStorageGranted = () -> {
            ShareUtil.showShare(getActivity(), "", "掌上雅安", "邀您下载掌上雅安客户端", "",
                    "https://m.newsportal.example/mobile/", "");
        };
        // 10000 is the request code that onActivityResult matches when the user comes back from
        // the settings page.
        PermissionUtil.grantStoragePermission(getActivity(), onStorageGranted, 10000);
    }

    public void onProtocol(View view) {
        NewsClicker.onLinkOpenWithoutMoreOption(getContext(), "用户协议",
                BaseRepository.getPortal() + "/zsya/jt/Licence/index.html");
    }

    public void onPrivacy(View view) {
        NewsClicker.onLinkOpenWithoutMoreOption(getContext(), "隐私政策",
                BaseRepository.getPortal() + "/zsya/jt/yszc/");
    }

    public void onSetting(View view) {
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        intent.putExtra("WrapFragment",
                MineSettingFragment.class.getCanonicalName());
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    public void onVersion(View view) {
        if (mUpgradeManager == null) {
            mUpgradeManager = new UpgradeManager(getActivity());
        }
        onStorageGranted = () -> {
            // The update check reads index.json under the portal base address.
            mUpgradeManager.checkUpgrade(BaseRepository.getPortal() + "/zsya/jt/bbsj/index.json", true);
        };
        PermissionUtil.grantStoragePermission(getActivity(), onStorageGranted, 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 comes back from the settings page; the storage permission is checked again.
        if (requestCode == 10000 && onStorageGranted != null) {
            // Re-checks the whole storage group, because the user may leave settings without
            // granting it.
            if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                onStorageGranted.onAction();
            } else {
                // On denial, the toast appends the storage permission names, joined by commas, to
                // the denial message.
                ToastUtils.showLong(StringUtils.getString(R.string.permission_application_deny) +
                        TextUtils.join(",", Permission.transformText(getContext(), Permission.Group.STORAGE)));
            }
        }
    }

    public void onInfoOrLogin(View view) {
        // A logged-in user is taken to MineInfoFragment; otherwise the login flow starts.
        if (LCUser.getCurrentUser() != null) {
            onInfo();
        } else {
            onLogin();
        }
    }

    public void onLogin() {
        // Login needs a context, so nothing happens while the fragment is detached.
        if (getContext() != null) {
            LoginFragment.startLogin(getContext());
        }
    }

    public void onInfo() {
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        intent.putExtra("WrapFragment", MineInfoFragment.class.getCanonicalName());
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
