// Stand-in for ShareSDK's Platform (a share/sign-in service): no third-party app or account is
// reachable here, so no account is ever authorised and showUser() reports an error to the listener
// (WechatClientNotExistException for WeChat).
package cn.sharesdk.framework;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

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

    public void showUser(String account) {
        if (listener == null) return;
        Throwable error = name.startsWith("Wechat") ? new WechatClientNotExistException()
                : new Throwable(name + " 登录不可用");
        listener.onError(this, ACTION_USER_INFOR, error);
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
