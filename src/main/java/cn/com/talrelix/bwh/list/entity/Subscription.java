/*
 * Subscription record pairing a channel id with its Bwh channel data and an LCUser. Its getters
 * and setters replace null with an empty string, a new Bwh or a new LCUser, so callers never
 * receive null.
 */
package cn.com.talrelix.bwh.list.entity;

import cn.com.talrelix.bwh.tab.entity.Bwh;
import cn.leancloud.LCUser;

public class Subscription {

    public static final String SUBSCRIPTION_IN_LEAN_CLOUD = "Subscription";

    private String channelId;
    private Bwh channelValue;
    private LCUser user;

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = (null == channelId) ? "" : channelId;
    }

    public Bwh getChannelValue() {
        // When the field is null, this returns a fresh Bwh on every call without storing it, so
        // changes made to the returned object are lost; call setChannelValue first to keep them.
        return channelValue == null ? new Bwh() : channelValue;
    }

    public void setChannelValue(Bwh channelValue) {
        this.channelValue = (null == channelValue) ? new Bwh() : channelValue;
    }

    public LCUser getUser() {
        // Like getChannelValue, a null field yields a new, unstored LCUser on every call.
        return user == null ? new LCUser() : user;
    }

    public void setUser(LCUser user) {
        this.user = (null == user) ? new LCUser() : user;
    }
}
