package cn.com.talrelix.main.entity;

/**
 * One bottom-bar entry of res/raw/menu: img is a drawable name, url goes to the fragment as
 * "FragmentUrl" and type is the fragment's class name.
 */
public class Menu {
    private String title;
    private String img;
    private String url;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
