// Stand-in for the old Umeng social SDK's SocializeConfig: settings of Umeng's share panel, which the
// stand-in UMSocialService does not show.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMWXHandler;

public class SocializeConfig {
    public void removePlatform(SHARE_MEDIA... media) {
    }

    public void setPlatformOrder(SHARE_MEDIA... media) {
    }

    public void setPlatforms(SHARE_MEDIA... media) {
    }

    public void setShareSms(boolean shareSms) {
    }

    public void setShareMail(boolean shareMail) {
    }

    public UMWXHandler supportWXPlatform(Context context, String appId, String contentUrl) {
        return new UMWXHandler();
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String contentUrl) {
        return new UMWXHandler();
    }
}
