// Stand-in for ShareSDK's PlatformDb: the authorised account of a platform.
package cn.sharesdk.framework;

public class PlatformDb {
    private String token, userId, userName, userIcon;
    private long expiresTime;

    /**
     * Package-private setter that only showUser calls; the icon is always left empty.
     */
    void fill(String userId, String token, String userName, long expiresTime) {
        this.userId = userId;
        this.token = token;
        this.userName = userName;
        this.userIcon = "";
        this.expiresTime = expiresTime;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
