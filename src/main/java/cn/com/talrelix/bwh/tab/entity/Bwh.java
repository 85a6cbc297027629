/*
 * Serializable record for a single column: its id, title, icon, link, description and share link,
 * plus a local subscribed flag. The string getters and setters turn null into an empty string, and
 * the subscribed flag only counts while an LCUser is logged in.
 */
package cn.com.talrelix.bwh.tab.entity;

import cn.leancloud.LCUser;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Bwh implements Serializable {
    /**
     * A primitive int, so an absent id reads as 0.
     */
    private int id;
    private String title;        // 栏目名称
    private String icon;        // 栏目图标
    private String url;         // 栏目链接地址
    private String desc;        // 栏目介绍
    private String shareUrl;    // 分享链接地址

    /**
     * fastjson leaves this flag out of serialized output, so it stays on the client only.
     */
    @JSONField(serialize = false)
    private boolean isSubscribed = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = (null == title) ? "" : title;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = (null == icon) ? "" : icon;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = (null == url) ? "" : url;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = (null == desc) ? "" : desc;
    }

    public boolean isSubscribed() {

        if(null == LCUser.getCurrentUser()){
            // 未登录时视为未订阅
            return false;
        }else {
            return isSubscribed;
        }
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = (null == shareUrl) ? "" : shareUrl;
    }
}
