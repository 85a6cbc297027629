// Stand-in for the Umeng community SDK's LoginSDKManager: the community is not rebuilt, so the
// login implementation is never asked to log in.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.login.AbsLoginImpl;

public class LoginSDKManager {
    private static final LoginSDKManager INSTANCE = new LoginSDKManager();

    public static LoginSDKManager getInstance() {
        return INSTANCE;
    }

    public void addAndUse(AbsLoginImpl login) {
    }
}
