/*
 * Holds one news channel, either built empty for the database layer or filled from a server JSON
 * object. Each @DBColumn field is stored as a column of the channel table. Flags such as fixed,
 * shown and default-open are kept as ints. Equality and hashing cover only the id, name, url,
 * fixed flag and type.
 */
package cn.com.talrelix.entity;

import com.calbedor.utils.JSONObjectHelper;

import java.io.Serializable;

import net.endlessstudio.dbhelper.DBColumn;
import net.endlessstudio.dbhelper.types.AbsDBItem;

import org.json.JSONObject;

public class Channel extends AbsDBItem implements Serializable {
    @DBColumn
    private int channelId;

    @DBColumn
    private String channelName;

    @DBColumn
    private String channelUrl;

    @DBColumn
    private int isFixed;//是否固定

    @DBColumn
    private int isShow;//是否显示

    @DBColumn
    private int channelType;//频道类型

    @DBColumn
    private int defaultOpen;//是否默认打开

    public Channel() {
    }

    /**
     * Maps server keys onto fields: title to channelName, url to channelUrl, isFix to isFixed and
     * isSubscrible to isShow. It passes 0 or an empty string as each key's default.
     */
    public Channel(JSONObject object) {
        JSONObjectHelper object1 = new JSONObjectHelper(object);
        setChannelId(object1.getInt("channelId", 0));
        setChannelName(object1.getString("title", ""));
        setChannelUrl(object1.getString("url", ""));
        setIsFixed(object1.getInt("isFix", 0));
        setIsShow(object1.getInt("isSubscrible", 0));
        setChannelType(object1.getInt("channelType",0));
        setDefaultOpen(object1.getInt("defaultOpen",0));

    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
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

    /**
     * isShow and defaultOpen are left out. A channel whose visibility or default-open flag was
     * toggled still equals its earlier copy, so List.contains or remove will find it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Channel channel = (Channel) o;

        if (channelId != channel.channelId) return false;
        if (isFixed != channel.isFixed) return false;
        if (channelType != channel.channelType) return false;
        if (channelName != null ? !channelName.equals(channel.channelName) : channel.channelName != null) return false;
        return !(channelUrl != null ? !channelUrl.equals(channel.channelUrl) : channel.channelUrl != null);

    }

    @Override
    public int hashCode() {
        int result = channelId;
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        result = 31 * result + (channelUrl != null ? channelUrl.hashCode() : 0);
        result = 31 * result + isFixed;
        result = 31 * result + channelType;
        return result;
    }
}
