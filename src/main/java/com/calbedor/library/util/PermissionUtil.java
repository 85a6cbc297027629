/*
 * Each public entry point passes a permission group or a single permission to grant. grant builds
 * one AndPermission runtime request. On success it runs the caller's action. On refusal it shows a
 * dialog naming the denied permissions in readable form, and its positive button opens the
 * settings page.
 */
package com.calbedor.library.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.calbedor.library.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

/**
 * Runtime permission requests. On a refusal a dialog offers the app's settings page, opened with
 * the caller's request code so that its onActivityResult can check again.
 */
public class PermissionUtil {

    /**
     * Run only from onGranted, that is after every requested permission is granted.
     */
    public interface OnGrantedAction {
        void onAction();
    }

    public static void grantStoragePermission(Activity activity, OnGrantedAction action, int requestCode) {
        // A permission group, so the request covers all permissions in the storage group at once.
        grant(activity, action, requestCode, Permission.Group.STORAGE);
    }

    public static void grantLocationPermission(Activity activity, OnGrantedAction action, int requestCode) {
        grant(activity, action, requestCode, Permission.Group.LOCATION);
    }

    public static void grantCameraPermission(Activity activity, OnGrantedAction action, int requestCode) {
        // A single permission, passed as a one-element varargs array.
        grant(activity, action, requestCode, Permission.CAMERA);
    }

    /**
     * The activity serves both the request and the dialog, so it has to still be showing when the
     * callbacks fire.
     */
    private static void grant(Activity activity, OnGrantedAction action, int requestCode, String... permissions) {
        // After a refusal the action is not run. Cancel only closes the dialog; the resume button
        // opens settings, and nothing here checks again afterwards.
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(granted -> action.onAction())
                .onDenied(denied -> new AlertDialog.Builder(activity)
                        .setTitle(R.string.permission_application)
                        .setMessage(StringUtils.getString(R.string.message_permission_denied,
                                TextUtils.join(",", Permission.transformText(activity, denied))))
                        .setPositiveButton(R.string.resume, (dialog, which) ->
                                AndPermission.with(activity).runtime().setting().start(requestCode))
                        .setNegativeButton(R.string.cancel, null)
                        .show())
                .start();
    }
}
