/*
 * Header configuration loaded by MainViewModel.loadHeaderImg. Its values are copied into the skin
 * view model as plain strings: the search-box border and placeholder colors, the theme color, the
 * logo URL and the background image URL. Nothing here parses or checks the color values.
 */
package cn.com.talrelix.main.entity;

public class HeaderImg {

    //搜索框边框颜色
    private String navSearchBorderColor;
    //搜索框提示文字颜色
    private String navSearchPlaceholderColor;
    //主题颜色
    private String navThemColor;
    private String navLogoUrl;
    /**
     * Passed to the skin view model's setHeaderImg, not to a setter with a matching name.
     */
    private String navBackgroundImageUrl;

    public String getNavSearchBorderColor() {
        return navSearchBorderColor;
    }

    public void setNavSearchBorderColor(String navSearchBorderColor) {
        this.navSearchBorderColor = navSearchBorderColor;
    }

    public String getNavSearchPlaceholderColor() {
        return navSearchPlaceholderColor;
    }

    public void setNavSearchPlaceholderColor(String navSearchPlaceholderColor) {
        this.navSearchPlaceholderColor = navSearchPlaceholderColor;
    }

    public String getNavThemColor() {
        return navThemColor;
    }

    public void setNavThemColor(String navThemColor) {
        this.navThemColor = navThemColor;
    }

    public String getNavLogoUrl() {
        return navLogoUrl;
    }

    public void setNavLogoUrl(String navLogoUrl) {
        this.navLogoUrl = navLogoUrl;
    }

    public String getNavBackgroundImageUrl() {
        return navBackgroundImageUrl;
    }

    public void setNavBackgroundImageUrl(String navBackgroundImageUrl) {
        this.navBackgroundImageUrl = navBackgroundImageUrl;
    }
}
