/*
 * Loads the recommended apps in a background task into maps keyed app_name, app_desc and app_url,
 * and builds the list view only after that. onCreate starts intiData; doInBackground fills apps;
 * onPostExecute calls initView on success or reports a network problem through util.
 */
package cn.com.talrelix.other;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.util.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The recommended apps (Constant.APP_SHOW_URL: data[].{app_name, app_desc, app_url}); a tap opens
 * the app's download page.
 */
public class AppShow extends BaseActivity {

	/**
	 * Filled by the background parse and read by the adapter; initView runs only after the parse
	 * finishes, so the adapter is built over the full list.
	 */
	private final ArrayList<HashMap<String, String>> apps = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.weipin_list);
		setTitleText("应用推荐");
		intiData();
	}

	/**
	 * Left empty because this screen reads no intent extras.
	 */
	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void initView() {
		ListView list = (ListView) findViewById(R.id.list);
		// The two keys fill the two text lines of the platform list item; app_url stays in the map
		// only for the click handler.
		list.setAdapter(new SimpleAdapter(this, apps, android.R.layout.simple_list_item_2,
				new String[] { "app_name", "app_desc" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes apps directly, which holds because the adapter is built from
				// that same list and no header rows are added here.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).get("app_url"))));
			}
		});
	}

	@Override
	protected void intiData() {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					JSONObject jo = new JSONObject(HttpUtils.getJsonData(Constant.APP_SHOW_URL));
					JSONArray data = jo.getJSONArray("data");
					for (int i = 0; i < data.length(); i++) {
						HashMap<String, String> app = new HashMap<String, String>();
						for (String key : new String[] { "app_name", "app_desc", "app_url" }) {
							// optString yields an empty string for a missing key, so every row has
							// all three entries.
							app.put(key, data.getJSONObject(i).optString(key));
						}
						apps.add(app);
					}
					// Success needs the error field to equal "0"; any exception, including a
					// missing data array, returns false.
					return "0".equals(jo.optString("error"));
				} catch (Exception e) {
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean ok) {
				if (ok) {
					initView();
				} else {
					util.showToastS("亲，网络不给力，请稍后再试~");
				}
			}
		}.execute();
	}
}
