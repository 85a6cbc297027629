package cn.com.talrelix.convenience.entity;

/**
 * One service of the convenience grid: icon is an image URL, url the page it opens.
 */
public class ConvenienceItem {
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
