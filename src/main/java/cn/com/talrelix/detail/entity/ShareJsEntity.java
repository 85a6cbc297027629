/*
 * Holds a single platform string with a plain getter and setter.
 */
package cn.com.talrelix.detail.entity;

public class ShareJsEntity {
    private String platfrom;

    public String getPlatfrom() {
        return platfrom;
    }

    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }
}
