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
     * A channel is known by its id alone, so the user's choice carries over a refresh, also for the
     * district channel that the tabs rename.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return channelId == ((Channel) o).channelId;
    }

    @Override
    public int hashCode() {
        return channelId;
    }
}
