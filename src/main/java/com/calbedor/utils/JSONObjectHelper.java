package com.calbedor.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads keys of a JSONObject, giving the fallback when a key is absent or of another type.
 */
public class JSONObjectHelper {
    private final JSONObject mObject;

    public JSONObjectHelper(JSONObject object) {
        mObject = object;
    }

    public JSONObjectHelper(String json) throws JSONException {
        this(new JSONObject(json));
    }

    public int getInt(String key, int def) {
        return mObject.optInt(key, def);
    }

    public String getString(String key, String def) {
        return mObject.has(key) && !mObject.isNull(key) ? mObject.optString(key, def) : def;
    }

    public JSONArray getJSONArray(String key, JSONArray def) {
        JSONArray array = mObject.optJSONArray(key);
        return array != null ? array : def;
    }
}
