// Stand-in for the old LeanCloud SDK (com.avos.avoscloud): written from the app's callers, hands on to cn.leancloud.
package com.avos.avoscloud;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

import cn.leancloud.LCObject;
import cn.leancloud.LCUser;

/**
 * A cloud user over cn.leancloud's LCUser; the signed-in user is LCUser's current user.
 */
public class AVUser extends AVObject {
    private static Class<? extends AVUser> sUserClass = AVUser.class;

    public AVUser() {
    }

    public AVUser(Parcel in) {
        super(in);
    }

    @Override
    LCObject newLCObject(String className) {
        return new LCUser();
    }

    public static void alwaysUseSubUserClass(Class<? extends AVUser> clazz) {
        sUserClass = clazz;
    }

    static Class<? extends AVUser> userClass() {
        return sUserClass;
    }

    public void setPassword(String password) {
        ((LCUser) lcObject).setPassword(password);
    }

    public static AVUser getCurrentUser() {
        return getCurrentUser(sUserClass);
    }

    public static <T extends AVUser> T getCurrentUser(Class<T> clazz) {
        LCUser user = LCUser.getCurrentUser();
        return user == null ? null : wrap(user, clazz);
    }

    public static void requestLoginSmsCodeInBackground(String phone, final RequestMobileCodeCallback callback) {
        call(LCUser.requestLoginSmsCodeInBackground(phone), new Result<Object>() {
            @Override
            public void done(Object result, AVException e) {
                callback.done(e);
            }
        });
    }

    public static void signUpOrLoginByMobilePhoneInBackground(String phone, String code, LogInCallback<AVUser> callback) {
        logIn(LCUser.signUpOrLoginByMobilePhoneInBackground(phone, code), AVUser.class, callback);
    }

    public static void loginByMobilePhoneNumberInBackground(String phone, String password, LogInCallback<AVUser> callback) {
        logIn(LCUser.loginByMobilePhoneNumber(phone, password), AVUser.class, callback);
    }

    public static void becomeWithSessionTokenInBackground(String sessionToken, LogInCallback<AVUser> callback) {
        logIn(LCUser.becomeWithSessionTokenInBackground(sessionToken, true), AVUser.class, callback);
    }

    public static <T extends AVUser> void loginWithAuthData(Class<T> clazz, AVThirdPartyUserAuth auth, LogInCallback<T> callback) {
        Map<String, Object> authData = new HashMap<>();
        authData.put("access_token", auth.accessToken);
        authData.put("expires_at", auth.expiresAt);
        authData.put("uid", auth.userId);
        logIn(LCUser.loginWithAuthData(authData, auth.snsType), clazz, callback);
    }

    private static <T extends AVUser> void logIn(io.reactivex.Observable<? extends LCUser> login, final Class<T> clazz,
                                                 final LogInCallback<T> callback) {
        call(login, new Result<LCUser>() {
            @Override
            public void done(LCUser user, AVException e) {
                callback.done(user == null ? null : wrap(user, clazz), e);
            }
        });
    }

    /** Sign-in data of another platform's account. */
    public static class AVThirdPartyUserAuth {
        final String accessToken;
        final String expiresAt;
        final String snsType;
        final String userId;

        public AVThirdPartyUserAuth(String accessToken, String expiresAt, String snsType, String userId) {
            this.accessToken = accessToken;
            this.expiresAt = expiresAt;
            this.snsType = snsType;
            this.userId = userId;
        }
    }
}
