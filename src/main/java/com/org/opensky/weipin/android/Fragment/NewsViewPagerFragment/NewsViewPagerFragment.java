/*
 * Fetches a column's rows page by page in a background task, keeps them in list behind the
 * adapter, and opens a tapped row in NewsDetailActivity. Subclasses change the URL, parsing,
 * adapter and row keys through the protected methods. page holds the last page that loaded, so
 * load more asks for the one after it.
 */
package com.org.opensky.weipin.android.Fragment.NewsViewPagerFragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;
import cn.com.talrelix.other.NewsDetailActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.Fragment.BaseFragment;
import com.org.opensky.weipin.android.adapter.CommonNewsAdapterNew;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.org.opensky.weipin.android.util.NewsHttpUtil;
import com.org.opensky.weipin.android.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One news column's page: its articles (category = the column's name), 20 a page, with pull-down
 * refresh and "load more"; a tap opens the article. It loads when its view is first made.
 */
public class NewsViewPagerFragment extends BaseFragment implements XListView.IXListViewListener {

	protected String name;
	private XListView listView;
	private final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	private BaseAdapter adapter;
	private int page = 1;

	public static NewsViewPagerFragment newInstance(String name, String id) {
		return init(new NewsViewPagerFragment(), name, id);
	}

	/**
	 * Keeps name and id in the arguments, so they survive the fragment being recreated; only name
	 * is read back.
	 */
	protected static <T extends NewsViewPagerFragment> T init(T fragment, String name, String id) {
		Bundle args = new Bundle();
		args.putString("name", name);
		args.putString("id", id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		name = getArguments().getString("name");
		v = inflater.inflate(R.layout.live_list, container, false);
		// A new view must be set up again, so the flag is cleared before refreshData runs
		// initView.
		setInitView(false);
		refreshData();
		return v;
	}

	@Override
	public void initView() {
		if (isInitView()) {
			return;
		}
		setInitView(true);
		v.findViewById(R.id.iv_failed).setVisibility(View.GONE);
		listView = (XListView) v.findViewById(R.id.news_listview);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter = createAdapter(list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position is one more than the list index; the extras use the
				// subclass's keys, so a life row sends its "url", "picurl" and "title".
				HashMap<String, Object> item = list.get(position - 1);
				startActivity(new Intent(getActivity(), NewsDetailActivity.class)
						.putExtra("news_url", (String) item.get(urlKey()))
						.putExtra("news_pic_url", (String) item.get(imageKey()))
						.putExtra("news_title", (String) item.get(titleKey()))
						.putExtra("news_sub_title", ""));
			}
		});
	}

	@Override
	public void refreshData() {
		// Before onCreateView there is no view yet, so nothing loads.
		if (v == null) {
			return;
		}
		initView();
		load(1);
	}

	@Override
	public void onRefresh() {
		load(1);
	}

	@Override
	public void onLoadMore() {
		load(page + 1);
	}

	private void load(final int pageIndex) {
		new AsyncTask<Void, Void, ArrayList<HashMap<String, Object>>>() {
			@Override
			protected ArrayList<HashMap<String, Object>> doInBackground(Void... params) {
				try {
					return parse(HttpUtils.getJsonData(url(pageIndex)));
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(ArrayList<HashMap<String, Object>> rows) {
				// Both indicators stop on every outcome; a fragment no longer attached skips the
				// rest.
				listView.stopRefresh();
				listView.stopLoadMore();
				if (getActivity() == null) {
					return;
				}
				if (rows == null) {
					Toast.makeText(getActivity(), "亲，网络不给力，请稍后再试~", Toast.LENGTH_LONG).show();
				} else if (rows.isEmpty() && pageIndex > 1) {
					Toast.makeText(getActivity(), "亲，新闻全部加载完毕~", Toast.LENGTH_LONG).show();
				} else {
					if (pageIndex == 1) {
						list.clear();
					}
					list.addAll(rows);
					// page advances only on success, so after a failed load more from page 3 the
					// next attempt asks for page 4 again.
					page = pageIndex;
					adapter.notifyDataSetChanged();
				}
			}
		}.execute();
	}

	protected String url(int pageIndex) {
		return Constant.COMMON_URL + pageIndex + "&category=" + name + "&db=" + CommonApplication.CITY_NAME;
	}

	/** The page's rows, or null when the reply is an error. */
	protected ArrayList<HashMap<String, Object>> parse(String json) {
		ArrayList<HashMap<String, Object>> rows = NewsHttpUtil.getNewsData(json, name);
		// NewsHttpUtil.error_net, read after parsing, turns the rows into null, which load reports
		// as a failure.
		return NewsHttpUtil.error_net ? null : rows;
	}

	protected BaseAdapter createAdapter(ArrayList<HashMap<String, Object>> rows) {
		return new CommonNewsAdapterNew(getActivity(), rows);
	}

	protected String urlKey() {
		// Row keys are read when a row is tapped; subclasses return their own.
		return "news_url";
	}

	protected String imageKey() {
		return "news_image";
	}

	protected String titleKey() {
		return "news_title";
	}
}
