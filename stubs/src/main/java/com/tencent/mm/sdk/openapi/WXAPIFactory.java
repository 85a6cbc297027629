// Stand-in for the old WeChat SDK's WXAPIFactory: the WeChat app is not installed here, so
// registering with it fails.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return id -> false;
    }
}
