/*
 * Reuses the news column page for a life column. It overrides only where the rows come from, how
 * they are parsed and drawn, and which row keys the detail screen receives.
 */
package com.org.opensky.weipin.android.Fragment.NewsViewPagerFragment;

import android.widget.BaseAdapter;

import cn.com.talrelix.application.CommonApplication;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.adapter.LifeCommonNewsAdapterNew;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One life column's page: the places of the column (Constant.COMMON_LIFE_URL) as title, address
 * and picture rows.
 */
public class LifeViewPagerFragment extends NewsViewPagerFragment {

	public static LifeViewPagerFragment newInstance(String name, String id) {
		return init(new LifeViewPagerFragment(), name, id);
	}

	@Override
	protected String url(int pageIndex) {
		// The page number is appended right after the base URL, followed by the column name as
		// category and the city as db.
		return Constant.COMMON_LIFE_URL + pageIndex + "&category=" + name + "&db=" + CommonApplication.CITY_NAME;
	}

	@Override
	protected ArrayList<HashMap<String, Object>> parse(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			// Any "error" other than "0" counts as failure (optString gives "0" for a numeric 0
			// too and "" when absent), and the base page then shows its failure toast.
			if (!"0".equals(jo.optString("error"))) {
				return null;
			}
			ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
			JSONArray data = jo.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject o = data.getJSONObject(i);
				HashMap<String, Object> row = new HashMap<String, Object>();
				row.put("title", o.optString("post_title"));
				row.put("address", o.optString("post_content"));
				row.put("picurl", o.optString("item_small_pic"));
				row.put("url", o.optString("post_link"));
				rows.add(row);
			}
			return rows;
		} catch (Exception e) {
			// Any malformed reply, such as a missing "data" array, also yields null.
			return null;
		}
	}

	@Override
	protected BaseAdapter createAdapter(ArrayList<HashMap<String, Object>> rows) {
		return new LifeCommonNewsAdapterNew(getActivity(), rows);
	}

	@Override
	protected String urlKey() {
		return "url";
	}

	@Override
	protected String imageKey() {
		return "picurl";
	}

	@Override
	protected String titleKey() {
		return "title";
	}
}
