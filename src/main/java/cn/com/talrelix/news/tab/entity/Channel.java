package cn.com.talrelix.news.tab.entity;

import java.io.Serializable;

/**
 * A news channel from the portal, also stored in SharedPreferences as the user's channel list.
 */
public class Channel implements Serializable {
    private int channelId;
    private String title;
    private String url;
    private int isFix;//是否固定
    private int isSubscrible;//是否订阅
    private int channelType;//频道类型
    private int defaultOpen;//是否默认打开
    private String groupName;

    public Channel() {
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsFix() {
        return isFix;
    }

    public void setIsFix(int isFix) {
        this.isFix = isFix;
    }

    public int getIsSubscrible() {
        return isSubscrible;
    }

    public void setIsSubscrible(int isSubscrible) {
        this.isSubscrible = isSubscrible;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getDefaultOpen() {
        return defaultOpen;
    }

    public void setDefaultOpen(int defaultOpen) {
        this.defaultOpen = defaultOpen;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Equality ignores isSubscrible and defaultOpen, so the user's choice carries over a refresh.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Channel channel = (Channel) o;
        return channelId == channel.channelId && isFix == channel.isFix && channelType == channel.channelType
                && (title != null ? title.equals(channel.title) : channel.title == null)
                && (url != null ? url.equals(channel.url) : channel.url == null);
    }

    @Override
    public int hashCode() {
        int result = channelId;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + isFix;
        result = 31 * result + channelType;
        return result;
    }
}
