/*
 * Holds one channel's title, url, type and image, read from JSON where any absent or JSON-null key
 * leaves the field null, and compares channels by value.
 */
package com.calbedor.types;

import com.calbedor.utils.JSONObjectHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A menu channel: title, url, view type (see TRSViewFactory) and img ("drawable://name").
 */
public class TRSChannel {
    private String title;
    private String url;
    private String type;
    private String img;

    public TRSChannel() {
    }

    public TRSChannel(JSONObject json) throws JSONException {
        JSONObjectHelper helper = new JSONObjectHelper(json);
        title = helper.getString("title", null);
        url = helper.getString("url", null);
        type = helper.getString("type", null);
        img = helper.getString("img", null);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    /**
     * img takes no part in equality, so two channels that differ only in their image are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TRSChannel)) {
            return false;
        }
        TRSChannel other = (TRSChannel) o;
        return eq(title, other.title) && eq(url, other.url) && eq(type, other.type);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal channels build the same joined string; null fields join
        // as "null", so all-null fields hash the string "null|null|null".
        return (title + "|" + url + "|" + type).hashCode();
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
