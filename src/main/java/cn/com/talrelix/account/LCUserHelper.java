/*
 * Static accessors for four string profile fields (avatar, nickname, gender and signature), each
 * stored under a fixed key on a LeanCloud LCUser. Every public method goes through get or put, so
 * the null-user check lives in one place. The no-argument forms look up LCUser.getCurrentUser()
 * again on each call. Writes only change the in-memory user object.
 */
package cn.com.talrelix.account;

import android.text.TextUtils;

import cn.leancloud.LCUser;

/**
 * Reads and writes the profile fields kept on an LCUser. The no-user forms act on the current user;
 * a missing user reads as null and writes nothing. Callers save the user themselves.
 */
public class LCUserHelper {
    /**
     * These key strings are the field names on the user object, so readers and writers must use
     * exactly these values.
     */
    private static final String AVATAR = "avatar";
    private static final String NICKNAME = "nickname";
    private static final String GENDER = "gender";
    private static final String SIGNATURE = "signature";

    /**
     * Returns whatever getString gives for the key, so a field that was never set reads the same
     * as a missing user.
     */
    private static String get(LCUser user, String key) {
        return user == null ? null : user.getString(key);
    }

    private static void put(LCUser user, String key, String value) {
        if (user != null) {
            user.put(key, value);
        }
    }

    public static String getAvatar() {
        return getAvatar(LCUser.getCurrentUser());
    }

    public static String getAvatar(LCUser user) {
        return get(user, AVATAR);
    }

    public static void putAvatar(String avatar) {
        putAvatar(LCUser.getCurrentUser(), avatar);
    }

    public static void putAvatar(LCUser user, String avatar) {
        put(user, AVATAR, avatar);
    }

    public static String getNickname() {
        return getNickname(LCUser.getCurrentUser());
    }

    public static String getNickname(LCUser user) {
        return get(user, NICKNAME);
    }

    public static void putNickname(String nickname) {
        put(LCUser.getCurrentUser(), NICKNAME, nickname);
    }

    public static String getGender() {
        return get(LCUser.getCurrentUser(), GENDER);
    }

    public static void putGender(String gender) {
        putGender(LCUser.getCurrentUser(), gender);
    }

    public static void putGender(LCUser user, String gender) {
        put(user, GENDER, gender);
    }

    public static String getSignature() {
        return get(LCUser.getCurrentUser(), SIGNATURE);
    }

    public static void putSignature(String signature) {
        put(LCUser.getCurrentUser(), SIGNATURE, signature);
    }

    /**
     * The nickname, else the username.
     */
    public static String getValidName(LCUser user) {
        // With no user there is neither a nickname nor a username to fall back on, so null is
        // returned before any field is read.
        if (user == null) return null;
        String nickname = getNickname(user);
        // TextUtils.isEmpty treats both null and "" as missing, so a nickname put as an empty
        // string still shows the username; for example, nickname "" and username "reader1" gives
        // "reader1".
        return TextUtils.isEmpty(nickname) ? user.getUsername() : nickname;
    }
}
