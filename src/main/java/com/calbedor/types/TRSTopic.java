/*
 * One banner topic parsed from JSON: absent or JSON-null keys give "0" for the click type and the
 * id and "" for the text fields, and each entry of the relPics array is copied into list as it is.
 */
package com.calbedor.types;

import com.calbedor.utils.JSONObjectHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An entry of a list's top_datas banner, with the document keys of the list rows.
 */
public class TRSTopic {
    private final String type;
    private final String id;
    private final String title;
    private final String imgUrl;
    private final String url;
    private final ArrayList list = new ArrayList();

    public TRSTopic(JSONObject json) throws JSONException {
        JSONObjectHelper helper = new JSONObjectHelper(json);
        type = helper.getString("clickType", "0");
        id = helper.getString("docId", "0");
        title = helper.getString("docTitle", "");
        imgUrl = helper.getString("docImage", "");
        url = helper.getString("docUrl", "");
        // A missing relPics, or one that is not an array, yields an empty list.
        JSONArray pics = helper.getJSONArray("relPics", new JSONArray());
        for (int i = 0; i < pics.length(); i++) {
            list.add(pics.get(i));
        }
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the field itself, so changes made by the caller show in this topic.
     */
    public ArrayList getList() {
        return list;
    }
}
