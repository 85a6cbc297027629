/*
 * Requests the location or storage permission group at runtime through AndPermission and runs the
 * caller's action once the permissions are held. When the library asks, each request shows its
 * rationale dialog. The success and failure callbacks both re-check the listed permissions rather
 * than trusting which callback fired. If the permissions are held the action runs; if not, a
 * dialog points the user to system settings, and the caller hears nothing.
 */
package cn.com.talrelix.utils;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class PermissionUtil {


    /**
     * This array is used for the re-check after a location request; the request itself asks for
     * the library's location group.
     */
    public static final String[] PERMISSION_LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_RW = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Separate codes keep the two requests apart, and the same code is passed on to the settings
     * dialog.
     */
    public static final int REQUEST_CODE_FOR_LOCATION = 10000;
    public static final int REQUEST_CODE_FOR_RW = 10001;

    public static void grantLocationPermission(final Activity ctx, final OnGrantedAction callback) {
        AndPermission
                .with(ctx)
                .requestCode(REQUEST_CODE_FOR_LOCATION)
                .permission(Permission.LOCATION)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(ctx, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Because of this re-check, a grant that leaves some listed permission
                        // missing goes to the settings dialog instead of running the action.
                        if (AndPermission.hasPermission(ctx, PERMISSION_LOCATION)) {
                            callback.onAction();
                        } else {
                            AndPermission.defaultSettingDialog(ctx, requestCode)
                                    .setTitle("权限申请失败")
                                    .setMessage("您拒绝了定位权限申请，程序无法执行定位操作，请在设置中授权！")
                                    .setPositiveButton("好，去设置")
                                    .show();
                        }
                    }
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // A failure report is re-checked the same way, so permissions that turn
                        // out to be held still run the action.
                        if (AndPermission.hasPermission(ctx, PERMISSION_LOCATION)) {
                            callback.onAction();
                        } else {
                            AndPermission.defaultSettingDialog(ctx, requestCode)
                                    .setTitle("权限申请失败")
                                    .setMessage("您拒绝了定位权限申请，程序无法执行定位操作，请在设置中授权！")
                                    .setPositiveButton("好，去设置")
                                    .show();
                        }
                    }
                })
                .start();


    }

    /**
     * Same flow as the location request, with the storage group, its own request code and the
     * read/write array for the re-check.
     */
    public static void grantRWPermission(final Activity ctx, final OnGrantedAction callback) {
        AndPermission
                .with(ctx)
                .requestCode(REQUEST_CODE_FOR_RW)
                .permission(Permission.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(ctx, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (AndPermission.hasPermission(ctx, PERMISSION_RW)) {
                            callback.onAction();
                        } else {
                            AndPermission.defaultSettingDialog(ctx, requestCode)
                                    .setTitle("权限申请失败")
                                    .setMessage("您拒绝了读写权限申请，程序无法执行读写操作，请在设置中授权！")
                                    .setPositiveButton("好，去设置")
                                    .show();
                        }
                    }
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (AndPermission.hasPermission(ctx, PERMISSION_RW)) {
                            callback.onAction();
                        } else {
                            AndPermission.defaultSettingDialog(ctx, requestCode)
                                    .setTitle("权限申请失败")
                                    .setMessage("您拒绝了读写权限申请，程序无法执行读写操作，请在设置中授权！")
                                    .setPositiveButton("好，去设置")
                                    .show();
                        }
                    }
                })
                .start();
    }

    /**
     * Callers put the work that needs the permission here; it runs only on the path where the
     * re-check passes.
     */
    public interface OnGrantedAction {
        void onAction();
    }
}
