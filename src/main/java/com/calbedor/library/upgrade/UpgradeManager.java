/*
 * Checks a remote endpoint for a newer app version, shows an upgrade dialog, downloads the APK and
 * asks to install it. checkUpgrade fetches an UpgradeInfo and, when the remote version is newer,
 * registers a connectivity receiver and shows a dialog built by createUpgradeDialog. The upgrade
 * button calls startDownload, whose ThinDownloadManager listener drives the progress bar and
 * starts the AndPermission install flow when the download completes. The dialog's view fields are
 * shared by the click handlers, download callbacks and network receiver, so they are only usable
 * after a dialog has been built. Dismissing the dialog unregisters the receiver, cancels an
 * unfinished download and releases the manager, and the lifecycle observer calls dispose on
 * ON_DESTROY.
 */
package com.calbedor.library.upgrade;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.calbedor.library.R;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.rx2.http.HttpUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Description: 升级管理器
 */
public class UpgradeManager implements LifecycleObserver {

    /**
     * Activity that hosts the dialog, the receiver registration and the lifecycle this object
     * observes.
     */
    private FragmentActivity ctx;
    /**
     * Id returned by ThinDownloadManager.add for the current download; -1 means no task, and the
     * dismiss listener resets it to -1.
     */
    private int mTaskID = -1;

    /**
     * Views of the current dialog, assigned in createUpgradeDialog and then changed by click
     * handlers and download callbacks.
     */
    private ImageView mBtnUpgrade, mBtnCancel;
    private ProgressBar mProgressBar;
    private TextView mNotice;
    private Dialog mDialog;

    /**
     * Created fresh for each download, then released and set to null when the dialog is dismissed.
     */
    private ThinDownloadManager mManager;

    /**
     * Filesystem path of the most recently completed download, set in onDownloadComplete.
     */
    private String apkPath;

    /**
     * Created once per manager; registered each time a dialog is shown and unregistered by the
     * dismiss listener.
     */
    private NetworkStatusReceiver mReceiver;

    /**
     * Subscription of the running version check, ended by dispose().
     */
    private Disposable disposable;

    public UpgradeManager(FragmentActivity ctx) {
        this.ctx = ctx;
        // Registering as an observer lets the ON_DESTROY annotation call dispose() when the
        // activity is destroyed.
        ctx.getLifecycle().addObserver(this);
        mReceiver = new NetworkStatusReceiver();
    }

    /**
     * 检测新版本
     */
    public void checkUpgrade(String url, boolean isNeedToast) {
        // Ends any earlier check and closes its dialog, so repeated calls leave only one request
        // and one dialog.
        dispose();
        disposable = HttpUtil.getInstance()
                .getData(url, UpgradeInfo.class)
                .compose(RxTransformUtil.defaultSchedulers())
                .subscribeWith(new HttpDisposableObserver<UpgradeInfo>() {
                    @Override
                    public void _onError(RuntimeException exception) {
                        // Only a check that asked for toasts reports the failure; otherwise it
                        // fails silently.
                        if (isNeedToast) ToastUtils.showLong(R.string.request_version_msg_fail);
                    }

                    @Override
                    public void onNext(UpgradeInfo info) {
                        // A response with isDebug equal to 1 is ignored entirely: no dialog and no
                        // toast.
                        if (info.getIsDebug() == 1) return;
                        // Only a strictly newer remote version opens the dialog; for local "1.9.1"
                        // and remote "1.10", compareVersion returns -1.
                        if (compareVersion(AppUtils.getAppVersionName(), info.getVersion()) < 0) {
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                            // Registered before the dialog shows, so the non-Wi-Fi notice follows
                            // connectivity changes while it is open; each show pairs with one
                            // unregister on dismiss.
                            ctx.registerReceiver(mReceiver, intentFilter);
                            mDialog = createUpgradeDialog(info);
                            mDialog.show();
                        } else if (isNeedToast) {
                            ToastUtils.showLong(R.string.newest_version);
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    // 生成弹窗
    private Dialog createUpgradeDialog(final UpgradeInfo info) {

        Dialog dialog = new Dialog(ctx, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);

        // When isForce is 1, neither an outside touch nor the back key can dismiss the dialog; any
        // other value allows both.
        dialog.setCanceledOnTouchOutside(info.getIsForce() != 1);
        dialog.setCancelable(info.getIsForce() != 1);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_upgrade, null, false);

        dialog.setContentView(view, params);
        centerStyle(dialog);
        // All cleanup (receiver, download task, manager) runs from this listener, whichever way
        // the dialog is closed.
        dialog.setOnDismissListener(new OnDismissListener());

        ((TextView) dialog.findViewById(R.id.tv_upgrade_title)).setText(info.getTitle());
        ((TextView) dialog.findViewById(R.id.tv_version)).setText(String.format(StringUtils.getString(R.string.newest_version_title), info.getVersion()));

        // An empty or null size hides the row rather than formatting an empty value; release time
        // is handled the same way.
        if (!TextUtils.isEmpty(info.getFsize())) {
            ((TextView) dialog.findViewById(R.id.tv_apk_count)).setText(String.format(StringUtils.getString(R.string.file_size), info.getFsize()));
        } else {
            dialog.findViewById(R.id.tv_apk_count).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getPtime())) {
            ((TextView) dialog.findViewById(R.id.tv_ptime)).setText(String.format(StringUtils.getString(R.string.release_time), info.getPtime()));
        } else {
            dialog.findViewById(R.id.tv_ptime).setVisibility(View.GONE);
        }

        ((TextView) dialog.findViewById(R.id.tv_version_content)).setText(info.getChangelog());
        mProgressBar = dialog.findViewById(R.id.pgb_upgrade);
        mBtnUpgrade = dialog.findViewById(R.id.btn_upgrade);
        mBtnCancel = dialog.findViewById(R.id.btn_upgrade_close);
        // A displayDownloadBtn value of 1 shows the upgrade button; any other value hides it,
        // leaving only the close button.
        if (info.getDisplayDownloadBtn() == 1) {
            mBtnUpgrade.setVisibility(View.VISIBLE);
        } else {
            mBtnUpgrade.setVisibility(View.GONE);
        }

        mNotice = dialog.findViewById(R.id.tv_notice);
        // mNotice has to be assigned before this call, because setNetworkNotice returns early
        // while it is null.
        setNetworkNotice();

        mBtnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update keeps the button visible but unclickable, since no cancel is
                // offered; otherwise the upgrade button is swapped for the cancel button.
                mNotice.setVisibility(View.GONE);
                if (info.getIsForce() != 1) {
                    mBtnUpgrade.setVisibility(View.INVISIBLE);
                    mBtnCancel.setVisibility(View.VISIBLE);
                } else {
                    mBtnUpgrade.setClickable(false);
                }
                // Stays indeterminate until the first progress callback reports a percentage.
                mProgressBar.setIndeterminate(true);
                startDownload(info);
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers OnDismissListener, which also cancels an unfinished
                // download.
                mDialog.dismiss();
            }
        });

        LinearLayout ll = dialog.findViewById(R.id.layout_upgrade_content);
        // The content layout's background has to be an AnimationDrawable, otherwise this cast
        // throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) ll.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(2000);
        animationDrawable.start();

        return dialog;
    }

    // 开始下载
    private void startDownload(UpgradeInfo info) {
        Uri uri = Uri.parse(info.getInstallUrl());
        // The current time in milliseconds in the file name gives each download a new file in the
        // app's internal cache directory.
        Uri desUri = Uri.parse(PathUtils.getInternalAppCachePath() + File.separator + AppUtils.getAppPackageName() + "_" + System.currentTimeMillis() + ".apk");
        // Releases a manager left over from an earlier attempt in the same dialog before creating
        // another.
        if (mManager != null) mManager.release();
        mManager = new ThinDownloadManager();
        DownloadRequest request = new DownloadRequest(uri);
        // The download cannot resume and a failure deletes the partial file, so each retry starts
        // from the beginning.
        request.setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(desUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadResumable(false)
                .setDeleteDestinationFileOnFailure(true)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        apkPath = downloadRequest.getDestinationURI().getPath();
                        try {
                            // Sets mode 755 on the downloaded file and waits for the shell
                            // command; any exception is only printed and the install request still
                            // follows.
                            Runtime.getRuntime().exec("chmod 755 " + apkPath).waitFor();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Restores the upgrade button so the user can start again if the install
                        // is denied or cancelled.
                        mBtnUpgrade.setVisibility(View.VISIBLE);
                        mBtnCancel.setVisibility(View.INVISIBLE);
                        mBtnUpgrade.setClickable(true);
                        // Install request: the rationale dialog lets the user continue
                        // (executor.execute) or abort (executor.cancel); granting dismisses the
                        // upgrade dialog, denial shows a toast.
                        AndPermission.with(ctx)
                                .install()
                                .file(new File(apkPath))
                                .rationale(new Rationale<File>() {
                                    @Override
                                    public void showRationale(Context context, File data, final RequestExecutor executor) {
                                        new AlertDialog.Builder(ctx)
                                                .setCancelable(true)
                                                .setTitle(StringUtils.getString(R.string.install_permission))
                                                .setMessage(StringUtils.getString(R.string.message_permission_install))
                                                .setPositiveButton(StringUtils.getString(R.string.resume), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        executor.execute();
                                                    }
                                                })
                                                .setNegativeButton(ctx.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        executor.cancel();
                                                    }
                                                })
                                                .create()
                                                .show();
                                    }
                                })
                                .onGranted(new Action<File>() {
                                    @Override
                                    public void onAction(File data) {
                                        // Dismissing here also runs the dismiss listener, which
                                        // releases the download manager.
                                        mDialog.dismiss();
                                    }
                                })
                                .onDenied(new Action<File>() {
                                    @Override
                                    public void onAction(File data) {
                                        ToastUtils.showLong(R.string.install_permission_deny);
                                    }
                                }).start();
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        // On failure the buttons return to their initial state and the notice line
                        // shows the reason.
                        mBtnUpgrade.setVisibility(View.VISIBLE);
                        mBtnCancel.setVisibility(View.INVISIBLE);
                        mBtnUpgrade.setClickable(true);
                        mNotice.setVisibility(View.VISIBLE);
                        // 1001: the destination file could not be written
                        if (errorCode == 1001) {
                            mNotice.setText(ctx.getString(R.string.storage_permission_deny));
                        } else {
                            mNotice.setText(ctx.getString(R.string.download_fail));
                        }
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadBytes, int progress) {
                        // The first progress event switches the bar from indeterminate to
                        // determinate.
                        if (mProgressBar.isIndeterminate()) {
                            mProgressBar.setIndeterminate(false);
                        }
                        mProgressBar.setProgress(progress);
                    }
                });
        // The returned id is what the dismiss listener later uses to query and cancel the task.
        mTaskID = mManager.add(request);
    }

    /**
     * Compares dot-separated versions part by part ("1.10" is newer than "1.9.1"); a part counts by
     * its leading digits ("2-beta" as 2), a missing or non-numeric part as 0.
     */
    static int compareVersion(String local, String remote) {
        // String.valueOf turns a null version into "null", whose single part counts as 0.
        String[] a = String.valueOf(local).split("\\."), b = String.valueOf(remote).split("\\.");
        // The shorter version is padded with zeros through versionPart, so "1.0" and "1" compare
        // equal.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int d = Long.compare(versionPart(a, i), versionPart(b, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        // The regex keeps at most 18 leading digits so the value fits in a long: "2-beta" gives 2,
        // "beta" gives "" and thus 0, and an index past the end also gives 0.
        String digits = i < parts.length ? parts[i].trim().replaceAll("^(\\d{0,18}).*$", "$1") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * 网络状态变化监听
     */
    public class NetworkStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on every connectivity broadcast while registered, refreshing the Wi-Fi notice.
            setNetworkNotice();
        }
    }

    /**
     * 设置网络状态通知
     */
    private void setNetworkNotice() {
        // mNotice is null until a dialog has been built, so a broadcast before then does nothing.
        if (mNotice == null)
            return;
        // Any network type other than Wi-Fi, including no connection, shows the warning.
        if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI) {
            mNotice.setVisibility(View.VISIBLE);
            mNotice.setText(ctx.getString(R.string.non_wifi_download));
        } else {
            mNotice.setVisibility(View.GONE);
        }
    }

    private class OnDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Unregisters the receiver registered in onNext; the dismiss is the only place it is
            // removed.
            ctx.unregisterReceiver(mReceiver);
            // No manager means no download was started, so only the receiver needed removing.
            if (mManager == null) return;
            if (mTaskID != -1) {
                int status = mManager.query(mTaskID);
                // cancel only a task that is not already in a final state (16, 32, 64)
                if (status != 16 && status != 32 && status != 64) {
                    mManager.cancel(mTaskID);
                }
            }
            // Releasing and clearing the manager and task id lets the next startDownload begin
            // from a clean state.
            mManager.release();
            mManager = null;
            mTaskID = -1;
        }
    }

    /**
     * Centers the dialog window, replaces its background drawable and applies the center animation
     * style; it does nothing when the dialog has no window.
     */
    private void centerStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setWindowAnimations(R.style.upgrade_dialog_anim_center);
        window.setGravity(Gravity.CENTER);
    }

}
