// Stand-in for the old LeanCloud SDK (com.avos.avoscloud): written from the app's callers, hands on to cn.leancloud.
package com.avos.avoscloud;

import cn.leancloud.sms.LCSMS;
import cn.leancloud.sms.LCSMSOption;

public class AVOSCloud {

    public static void requestSMSCodeInBackground(String phone, final RequestMobileCodeCallback callback) {
        AVObject.call(LCSMS.requestSMSCodeInBackground(phone, new LCSMSOption()), new AVObject.Result<Object>() {
            @Override
            public void done(Object result, AVException e) {
                callback.done(e);
            }
        });
    }
}
