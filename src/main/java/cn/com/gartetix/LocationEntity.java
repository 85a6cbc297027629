package cn.com.gartetix;

import java.io.Serializable;

/**
 * A picked place: POI uid, name, address, coordinates and whether it is the selected row. It goes
 * into a Bundle, so it is Serializable.
 */
public class LocationEntity implements Serializable {
    private String uid;
    private String name;
    private String address;
    private LaLn value;
    private boolean selected;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LaLn getValue() {
        return value;
    }

    public void setValue(LaLn value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
