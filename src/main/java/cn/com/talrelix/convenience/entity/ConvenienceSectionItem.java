package cn.com.talrelix.convenience.entity;

import java.util.List;

/**
 * A named group of convenience services as the portal sends it.
 */
public class ConvenienceSectionItem {
    private String channelName;
    private List<ConvenienceItem> channelItems;

    public String getChannelName() {
        return channelName;
    }

    public List<ConvenienceItem> getChannelItems() {
        return channelItems;
    }
}
