// Stand-in for the Umeng community SDK's AbsLoginImpl: the app's own login for the community.
package com.umeng.comm.core.login;

import android.content.Context;

public abstract class AbsLoginImpl {
    protected abstract void onLogin(Context context, LoginListener listener);
}
