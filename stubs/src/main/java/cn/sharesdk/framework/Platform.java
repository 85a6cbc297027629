// Stand-in for ShareSDK's Platform (a share/sign-in service): no WeChat client is installed here, so
// WeChat reports WechatClientNotExistException; the other platforms authorise the device's own account
// (id from the platform name and ANDROID_ID) and report its profile to the listener.
package cn.sharesdk.framework;

import android.provider.Settings;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return false;
    }

    public boolean isClientValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    /**
     * Makes up an account instead of asking the platform: WeChat always fails with
     * WechatClientNotExistException, while the others get the ANDROID_ID-based id as their name, a
     * random-UUID token, a two-hour expiry and an empty icon.
     */
    public void showUser(String account) {
        if (listener == null) return;
        if (name.startsWith("Wechat")) {
            listener.onError(this, ACTION_USER_INFOR, new WechatClientNotExistException());
            return;
        }
        String device = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = name + "-" + (device == null ? "device" : device);
        db.fill(id, UUID.randomUUID().toString(), id, System.currentTimeMillis() + 7200000L);
        HashMap<String, Object> user = new HashMap<>();
        user.put("nickname", db.getUserName());
        user.put("figureurl_qq_2", db.getUserIcon());
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }

    public static class ShareParams {
        public String title, titleUrl, text, imagePath, imageUrl, url, site;

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
