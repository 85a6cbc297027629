/*
 * Checks for a newer app version on an IntentService worker thread, so the blocking OkHttp call is
 * allowed. startActionUpdate sends the intent that onHandleIntent handles: it fetches the upgrade
 * JSON from the portal, parses it with Gson, and compares versions with isNewer. A newer version
 * opens its install URL in a new task. The manual flag decides whether "up to date" and failure
 * toasts are shown.
 */
package cn.com.talrelix.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.upgrade.UpgradeInfo;
import com.calbedor.utils.TRSToastUtil;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks the portal's upgrade feed; a newer version opens its download link. A check the user
 * asked for (manual) also tells when the app is up to date or the feed fails.
 */
public class UpdateService extends IntentService {
    private static final String ACTION_UPDATE = "cn.com.talrelix.service.action.UPDATE";
    private static final String EXTRA_MANUAL = "cn.com.talrelix.service.extra.MANUAL";

    public UpdateService() {
        super("UpdateService");
    }

    /**
     * Passing manual as true asks for feedback on every outcome; with false, only a newer version
     * produces a toast.
     */
    public static void startActionUpdate(Context context, boolean manual) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(EXTRA_MANUAL, manual);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without this action, or a null intent after a service restart, are ignored.
        if (intent == null || !ACTION_UPDATE.equals(intent.getAction())) {
            return;
        }
        boolean manual = intent.getBooleanExtra(EXTRA_MANUAL, false);
        Request request = new Request.Builder().url(BaseRepository.getPortal() + "/zsya/jt/bbsj/index.json").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            UpgradeInfo info = new Gson().fromJson(response.body().string(), UpgradeInfo.class);
            // isNewer runs inside the try, so a version part that is not a number throws
            // NumberFormatException and lands in the failure branch.
            if (info != null && isNewer(info.getVersion(), AppUtils.getAppVersionName())) {
                TRSToastUtil.getInstance().showToast("发现新版本V" + info.getVersion());
                Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getInstallUrl()));
                // NEW_TASK is needed because the activity is started from a service context.
                download.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(download);
            } else if (manual) {
                TRSToastUtil.getInstance().showToast("已是最新版本");
            }
        } catch (Exception e) {
            if (manual) {
                TRSToastUtil.getInstance().showToast("检查更新失败");
            }
        }
    }

    /** "1.2.10" is newer than "1.2.9". */
    static boolean isNewer(String version, String current) {
        // The parts are compared numerically, not as strings: "1.2.10" vs "1.2.9" is equal at 1
        // and 2, then 10 > 9 gives true. A missing part counts as 0, so "1.2" vs "1.2.0" gives
        // false.
        String[] a = version.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
