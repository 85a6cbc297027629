// Stand-in for ShareSDK's OnekeyShare (a share service): show() shares to the preset platform or, with
// none preset, offers a sheet of the platforms. Sharing applies the customize callback for the
// platform, records the share in lastShare/lastPlatform and reports onComplete to the callback on
// the main thread. Nothing leaves the device.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    public static Platform.ShareParams lastShare;
    public static String lastPlatform;

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        params.titleUrl = titleUrl;
    }

    public void setText(String text) {
        params.text = text;
    }

    public void setImagePath(String imagePath) {
        params.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        params.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        params.url = url;
    }

    public void setSite(String site) {
        params.site = site;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (platform != null) {
            share(platform);
            return;
        }
        String[] names = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME, Dingding.NAME};
        new AlertDialog.Builder(context).setTitle("分享到")
                .setItems(names, (dialog, which) -> share(names[which]))
                .setOnCancelListener(dialog -> {
                    if (callback != null) callback.onCancel(null, ACTION_SHARE);
                }).show();
    }

    /**
     * Nothing is sent to any service: the customise callback edits the shared params, those params
     * are kept in lastShare, and onComplete always follows on the main thread, where OnekeyShare
     * itself could report an error instead.
     */
    private void share(String platform) {
        Platform target = ShareSDK.getPlatform(platform);
        if (target != null && customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        lastShare = params;
        lastPlatform = platform;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onComplete(target, ACTION_SHARE, new HashMap<>());
        });
    }
}
