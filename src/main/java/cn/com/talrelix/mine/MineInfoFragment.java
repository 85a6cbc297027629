/*
 * Shows and edits the signed-in LeanCloud user's profile (avatar, nickname, gender, signature) and
 * offers logout. loadUserInfo fills the views from LCUserHelper on every resume and again after
 * each successful save. Each edit handler first writes the new value through LCUserHelper, then
 * saveUser uploads the current user; the nickname path also passes a rollback that restores the
 * old value if the upload fails. The avatar path first uploads the picked image as an LCFile, then
 * stores a thumbnail URL on the user, and undoes both steps if the user save fails.
 */
package cn.com.talrelix.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.com.talrelix.R;
import cn.com.talrelix.account.LCUserHelper;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.FragmentMineInfoBinding;
import cn.com.talrelix.mine.util.GlideEngine;
import cn.com.talrelix.mine.widget.NicknamePopup;
import cn.com.talrelix.mine.widget.OnMineInfoDialogDismiss;
import cn.com.talrelix.mine.widget.SignaturePopup;
import cn.leancloud.LCFile;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.calbedor.library.GlideApp;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * MineViewModel is empty; profile values are read and written through LCUserHelper and saved via
 * LCUser.getCurrentUser().
 */
public class MineInfoFragment extends BaseImmersionFragment<MineViewModel, FragmentMineInfoBinding> {
    @Override
    public void initImmersionBar() {
        // topHolder is sized to the status bar so the layout starts below it, and
        // statusBarDarkFont switches the status-bar icons to dark.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());

        // The binding gets this fragment as its clicker; the public methods below that take a View
        // are not called from inside this class.
        binding.setClicker(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the views in step with the stored user each time the
        // screen comes back.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // With no user or no stored avatar, the default drawable is shown. Otherwise Glide loads
        // the URL cropped to a circle, and dontAnimate stops a fade from replaying on each reload.
        if (LCUser.getCurrentUser() != null && !TextUtils.isEmpty(LCUserHelper.getAvatar())) {
            GlideApp.with(binding.ivAvatar)
                    .load(LCUserHelper.getAvatar())
                    .dontAnimate()
                    .circleCrop()
                    .into(binding.ivAvatar);
        } else {
            binding.ivAvatar.setImageResource(R.drawable.mine_ic_avatar);
        }
        // Nickname, gender and signature are set only when non-empty; otherwise each view keeps
        // the text it already had.
        if (LCUser.getCurrentUser() != null && !TextUtils.isEmpty(LCUserHelper.getValidName(LCUser.getCurrentUser()))) {
            binding.tvNickname.setText(LCUserHelper.getValidName(LCUser.getCurrentUser()));
        }
        if (LCUser.getCurrentUser() != null && !TextUtils.isEmpty(LCUserHelper.getGender())) {
            binding.tvGender.setText(LCUserHelper.getGender());
        }
        if (LCUser.getCurrentUser() != null && !TextUtils.isEmpty(LCUserHelper.getSignature())) {
            String signature = LCUserHelper.getSignature();
            // Signatures over 25 chars are cut: a 30-char one shows its first 25 chars plus "...",
            // while one of exactly 25 shows whole. onSignature seeds its popup from this shortened
            // text.
            if (signature.length() > 25) {
                binding.tvSign.setText(signature.substring(0, 25) + "...");
            } else {
                binding.tvSign.setText(signature);
            }
        }
    }

    /**
     * The gallery opens only for a signed-in user who has no avatar yet. Every other case,
     * including no user at all, just shows the avatar_modify message.
     */
    public void onAvatar(View view) {
        if (LCUser.getCurrentUser() != null && TextUtils.isEmpty(LCUserHelper.getAvatar())) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCompress(true)
                    .imageSpanCount(4)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                // Only the first pick is used, and it is the compressed copy
                                // because isCompress is on.
                                saveAvatar(result.get(0).getCompressPath());
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            new AlertDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setMessage(R.string.avatar_modify)
                    .setNegativeButton(getActivity().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .create().show();
        }
    }

    /**
     * A nickname can be set only while LCUserHelper.getNickname() is empty; once it is set, only
     * the nickname_modify message appears. The popup starts from the shown text, which comes from
     * getValidName.
     */
    public void onNickname(View view) {
        if (getContext() == null) return;
        if (LCUser.getCurrentUser() == null) return;
        if (!TextUtils.isEmpty(LCUserHelper.getNickname())) {
            new AlertDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setMessage(R.string.nickname_modify)
                    .setNegativeButton(getActivity().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .create().show();
        } else {
            new XPopup.Builder(getContext())
                    .asCustom(new NicknamePopup(getContext(),
                            binding.tvNickname.getText().toString(),
                            new OnMineInfoDialogDismiss() {
                                @Override
                                public void onConfirm(String data) {
                                    // An empty entry only shows a toast, and a value equal to the
                                    // stored nickname saves nothing.
                                    if (TextUtils.isEmpty(data)) {
                                        ToastUtils.showLong("请输入您的昵称");
                                    } else if (data.equals(LCUserHelper.getNickname())) {

                                    } else {
                                        // The value is written before saving so that saveUser
                                        // uploads it. If the save fails, the rollback puts back
                                        // the old nickname, or "" when it was null or empty.
                                        final String oldNickname = LCUserHelper.getNickname();
                                        LCUserHelper.putNickname(data);
                                        saveUser(() -> LCUserHelper.putNickname(TextUtils.isEmpty(oldNickname) ? "" : oldNickname));
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            }))
                    .show();
        }
    }

    /**
     * Any confirmed text, including an empty string, is stored and saved. The no-argument saveUser
     * has no rollback, so after a failed save the local value stays.
     */
    public void onSignature(View view) {
        if (getContext() == null) return;
        new XPopup.Builder(getContext())
                .asCustom(new SignaturePopup(getContext(),
                        binding.tvSign.getText().toString(),
                        new OnMineInfoDialogDismiss() {
                            @Override
                            public void onConfirm(String data) {
                                LCUserHelper.putSignature(data);
                                saveUser();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }))
                .show();
    }

    /**
     * Index 0 is preselected when the gender label equals the first option and index 1 otherwise,
     * so a blank label preselects the second. The chosen option text is what gets stored.
     */
    public void onGender(View view) {
        new XPopup.Builder(getContext())
                .asCenterList("修改性别", new String[]{"男", "女"},
                        null, !binding.tvGender.getText().equals("男") ? 1 : 0,
                        (position, text) -> {
                            LCUserHelper.putGender(text);
                            saveUser();
                        }).show();
    }

    public void onLogout(View view) {
        // The LeanCloud session is cleared first, and only then is the host activity finished.
        LCUser.logOut();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void saveUser() {
        saveUser(null);
    }

    /**
     * Uploads whatever fields were already put on the current user; with no user it returns before
     * any loader is shown. On success the loader closes and the views reload. On failure,
     * onFailure, when given, undoes the local change before the toast.
     */
    private void saveUser(Runnable onFailure) {
        if (LCUser.getCurrentUser() == null) return;
        showLoadingCenter("保存中...");
        LCUser.getCurrentUser().saveInBackground()
                .subscribe(new Observer<LCObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LCObject avObject) {
                        dismissLoadingCenter();
                        loadUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingCenter();
                        if (onFailure != null) onFailure.run();
                        ToastUtils.showLong("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs as two chained uploads: the user save starts only after the file upload succeeds, and
     * one loader covers both.
     */
    private void saveAvatar(String picPath) {
        try {
            // Building the LCFile can throw; the catch turns that into a toast before any loader
            // is shown, so no loader is left open.
            final LCFile avatar = LCFile.withAbsoluteLocalPath(FileUtils.getFileName(picPath), picPath);
            showLoadingCenter("保存中...");
            avatar.saveInBackground().subscribe(new Observer<LCFile>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(LCFile file) {
                    final String oldAvatar = LCUserHelper.getAvatar();
                    // The stored avatar is a thumbnail URL of the upload, scaled to 100 by 100
                    // with proportions kept, and loadUserInfo later loads this URL.
                    LCUserHelper.putAvatar(file.getThumbnailUrl(true, 100, 100));
                    LCUser.getCurrentUser().saveInBackground().subscribe(new Observer<LCObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LCObject avObject) {
                            dismissLoadingCenter();
                            loadUserInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Rollback: the old avatar, or "" if there was none, goes back on the
                            // user and the just-uploaded file is deleted. The delete's result and
                            // error are both ignored.
                            LCUserHelper.putAvatar(TextUtils.isEmpty(oldAvatar) ? "" : oldAvatar);
                            file.deleteInBackground().subscribe(r -> {}, t -> {});
                            ToastUtils.showLong("头像保存失败");
                            dismissLoadingCenter();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showLong("头像保存失败");
                    avatar.deleteInBackground();
                    dismissLoadingCenter();
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            ToastUtils.showLong("图片未找到!");
        }
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_info;
    }
}
