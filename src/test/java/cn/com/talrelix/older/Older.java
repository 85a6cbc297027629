package cn.com.talrelix.older;

import cn.com.talrelix.entity.NewsItem;

import org.json.JSONObject;

/** Shared steps of the TRS version's tests. */
final class Older {
    static final String PORTAL = "http://127.0.0.1:8765";

    private Older() {
    }

    /** A document as the portal's lists give it. */
    static NewsItem item(String json) throws Exception {
        return new NewsItem(new JSONObject(json));
    }
}
