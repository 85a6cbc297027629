/*
 * Has getters, no setters and no constructor arguments, so its fields are filled only by code that
 * writes the private fields directly. getChannelItems returns the stored list itself, or null if
 * none was set.
 */
package cn.com.talrelix.entity;

import java.util.List;

/**
 * A section of the services grid: its name and entries (title, icon, url).
 */
public class OverAll {
    private String channelName;
    private List<Child> channelItems;

    public String getChannelName() {
        return channelName;
    }

    public List<Child> getChannelItems() {
        return channelItems;
    }

    /**
     * Static nested class, so an entry can be created without an enclosing OverAll.
     */
    public static class Child {
        private String title;
        private String icon;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
