// Stand-in for the old WeChat SDK's IWXAPI (talks to the WeChat app).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
