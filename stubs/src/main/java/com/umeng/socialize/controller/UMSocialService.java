// Stand-in for the old Umeng social SDK's UMSocialService (a share service): openShare() offers the
// share text to Android's own share sheet instead of Umeng's platform panel.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();
    private String content;

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setShareMedia(UMImage media) {
    }

    public void setAppWebSite(String appWebSite) {
    }

    public void openShare(Activity activity, boolean forceLogin) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
