package com.org.opensky.weipin.android.util;

import com.org.opensky.weipin.android.bean.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the portal's article lists: {"error":"0","data":[{ID, post_title, post_content,
 * post_link, item_small_pic, post_date}, ...]}. error_net tells whether the last reply failed.
 */
public class NewsHttpUtil {

	public static boolean error_net;

	/** Rows as maps with news_title, news_desc, news_url and news_image. */
	public static ArrayList<HashMap<String, Object>> getNewsData(String json, String type) {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		JSONArray data = rows(json);
		for (int i = 0; data != null && i < data.length(); i++) {
			JSONObject o = data.optJSONObject(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("news_title", o.optString("post_title"));
			map.put("news_desc", o.optString("post_content"));
			map.put("news_url", o.optString("post_link"));
			map.put("news_image", o.optString("item_small_pic"));
			list.add(map);
		}
		return list;
	}

	public static List<NewsBean> getSubjectData(String json) {
		List<NewsBean> list = new ArrayList<NewsBean>();
		JSONArray data = rows(json);
		for (int i = 0; data != null && i < data.length(); i++) {
			JSONObject o = data.optJSONObject(i);
			NewsBean bean = new NewsBean();
			bean.setId(o.optString("ID"));
			bean.setTitle(o.optString("post_title"));
			bean.setDescTitle(o.optString("post_content"));
			bean.setNewsPathUrl(o.optString("post_link"));
			bean.setImage(o.optString("item_small_pic"));
			bean.setDate(o.optString("post_date"));
			list.add(bean);
		}
		return list;
	}

	private static JSONArray rows(String json) {
		try {
			JSONObject root = new JSONObject(json);
			error_net = !"0".equals(root.optString("error"));
			return error_net ? null : root.getJSONArray("data");
		} catch (Exception e) {
			error_net = true;
			return null;
		}
	}
}
