package cn.com.talrelix.bwh.tab.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A channel of subscription accounts; follow is the URL of its recommended news list.
 */
public class BwhChannel implements Serializable {
    private String channelName;
    private List<Bwh> channelItems;
    private String follow;

    public String getChannelName() {
        return channelName;
    }

    public List<Bwh> getChannelItems() {
        return channelItems == null ? new ArrayList<>() : channelItems;
    }

    public String getFollow() {
        return follow;
    }
}
