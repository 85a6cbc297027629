/*
 * Shows the news channels as a horizontal tab strip above a ViewPager, one NewsViewPagerFragment
 * page per channel. refreshData builds the static user_name list of channels: six fixed defaults
 * on the first run, otherwise the rows stored with FinalDb. Stored names are updated from the
 * server list in other_list. getTypeData fetches that server list on a background thread through
 * getData, so other_list may still be null when refreshData runs. Tab clicks and page swipes keep
 * the strip and the pager on the same index. The add button hands both lists to ChannelActivity.
 */
package com.org.opensky.weipin.android.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;

import com.dralevia.constant.Constant;
import com.dralevia.topnewgrid.ChannelActivity;
import com.org.opensky.weipin.android.Fragment.NewsViewPagerFragment.NewsViewPagerFragment;
import com.org.opensky.weipin.android.adapter.NavigationAdapter;
import com.org.opensky.weipin.android.adapter.NewsFragmentPagerAdapter;
import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.bean.NewsOrderBean;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.org.opensky.weipin.android.view.NavigationHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 新闻类主类Fragment
 * **/
public class NewsFragment extends BaseFragment implements NavigationHorizontalScrollView.OnNavigationItemClickListener,
		View.OnClickListener, ViewPager.OnPageChangeListener {

	private String TAG = "Dev";
	private NavigationHorizontalScrollView mHorizontalScrollView;
	private Button add_column;
	private ViewPager mPager;
	private ArrayList<BaseFragment> fragmentsList;
	private NewsFragmentPagerAdapter mNewsFragmentPagerAdapter;
	private NavigationAdapter mNavigationAdapter;
	private ListView lv_type;
	/**
	 * Raw JSON text of the last channel request, written from the background thread in
	 * getTypeData.
	 */
	private String json_str;
	/**
	 * Value of the response's "error" field; getData treats only "0" as success.
	 */
	private String error_tip;
	private AnimationDrawable animationDrawable;
	private ImageView iv_loading;

	/* 保存menu列表内容 */
	List<NewsOrderBean> newsOrderList;
	FinalDb finalDb;
	/**
	 * One bean instance that is filled in and saved again for each of the six default channels.
	 */
	private NewsOrderBean newsOrderBean;

	private SharedPreferences preferences;
	private boolean isFirstIn = false;
	/* 保存fragment列表内容 */
	// 对应整个新闻栏目的列表
	public static ArrayList<HashMap<String, Object>> user_name;

	// 全部分类列表
	public static volatile ArrayList<HashMap<String, Object>> other_list;

	// 全部分类名列表
	public static ArrayList<String> distinct_type;

	private static List<String> list = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with no parent, so the layout's own root layout params are not applied by a
		// container here.
		v = inflater.inflate(R.layout.news_fragment, null);

		// initView is guarded by isInitView, so the second call from onViewCreated does nothing;
		// each getTypeData call starts another network request.
		initView();
		// 请求网络获取栏目数据
		getTypeData();
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 加载布局
		initView();
		// 获取新闻类别数据
		getTypeData();

		// Builds the channel tabs and pages once the view exists.
		refreshData();
	}

	@Override
	public void onResume() {
		Log.i(TAG, "-------------------------------------");
		super.onResume();
	}

	@Override
	public void initView() {

		// The flag makes view lookup and listener wiring run once per fragment instance, even
		// though initView is called from several lifecycle methods.
		if (!isInitView()) {
			setInitView(true);

			mHorizontalScrollView = (NavigationHorizontalScrollView) v
					.findViewById(R.id.column);
			mHorizontalScrollView.setOnNavigationItemClickListener(this);

			add_column = (Button) v.findViewById(R.id.add_column);
			add_column.setOnClickListener(this);
			// Gives the scroll view a reference to the add button.
			mHorizontalScrollView.setAdd_column_btn(add_column);

			mPager = (ViewPager) v.findViewById(R.id.news_viewPager);
			// Page changes come back to onPageSelected, which moves the tab highlight and lazily
			// loads the page.
			mPager.setOnPageChangeListener(this);

		}
	}

	public void getDataBase() {
		newsOrderBean = new NewsOrderBean();
		// Re-reads every saved channel row into newsOrderList; the else branch of refreshData
		// relies on this list.
		finalDb = FinalDb.create(getActivity());

		/* 用来查询最终存入的FinalDB的数据 */
		newsOrderList = finalDb.findAll(NewsOrderBean.class);

	}

	// 用来判断是否进入过程序
	@Override
	public void refreshData() {

		initView();

		getDataBase();

		// The private "count" preference counts calls to refreshData; only a stored value of 0
		// selects the default channels.
		preferences = v.getContext().getSharedPreferences("count",
				Context.MODE_PRIVATE);
		int count = preferences.getInt("count", 0);

		// 初始化第一次进入分类，增加前六项
		if (count == 0) {

			// First run: each of the six fixed channels is saved to the database and appended to
			// user_name in this order, so tab 0 is always the first one.
			user_name = new ArrayList<HashMap<String, Object>>();
			newsOrderBean.setNewsOrderName("焦点");
			newsOrderBean.setNewsOrder(NewsOrderBean.ORDER_ABLE);
			newsOrderBean.setNewsOrderId("674");

			// The same bean object is saved six times with new field values each time.
			finalDb.save(newsOrderBean);

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", newsOrderBean.getNewsOrderId());
			map.put("name", newsOrderBean.getNewsOrderName());
			user_name.add(map);
			Log.i(TAG, "类别名：" + newsOrderBean.getNewsOrderName());
			Log.i(TAG, "类别id：" + newsOrderBean.getNewsOrderId());

			newsOrderBean.setNewsOrderName("人物");
			newsOrderBean.setNewsOrder(NewsOrderBean.ORDER_ABLE);
			newsOrderBean.setNewsOrderId("1938");
			finalDb.save(newsOrderBean);

			HashMap<String, Object> map6 = new HashMap<String, Object>();
			map6.put("id", newsOrderBean.getNewsOrderId());
			map6.put("name", newsOrderBean.getNewsOrderName());
			user_name.add(map6);

			newsOrderBean.setNewsOrderName("吃货");
			newsOrderBean.setNewsOrder(NewsOrderBean.ORDER_ABLE);
			newsOrderBean.setNewsOrderId("1939");
			finalDb.save(newsOrderBean);

			HashMap<String, Object> map1 = new HashMap<String, Object>();
			map1.put("id", newsOrderBean.getNewsOrderId());
			map1.put("name", newsOrderBean.getNewsOrderName());
			user_name.add(map1);

			newsOrderBean.setNewsOrderName("耍家");
			newsOrderBean.setNewsOrder(NewsOrderBean.ORDER_ABLE);
			newsOrderBean.setNewsOrderId("1940");
			finalDb.save(newsOrderBean);

			HashMap<String, Object> map2 = new HashMap<String, Object>();
			map2.put("id", newsOrderBean.getNewsOrderId());
			map2.put("name", newsOrderBean.getNewsOrderName());
			user_name.add(map2);

			newsOrderBean.setNewsOrderName("街拍");
			newsOrderBean.setNewsOrder(NewsOrderBean.ORDER_ABLE);
			newsOrderBean.setNewsOrderId("1941");
			finalDb.save(newsOrderBean);

			HashMap<String, Object> map3 = new HashMap<String, Object>();
			map3.put("id", newsOrderBean.getNewsOrderId());
			map3.put("name", newsOrderBean.getNewsOrderName());
			user_name.add(map3);

			newsOrderBean.setNewsOrderName("专题");
			newsOrderBean.setNewsOrder(NewsOrderBean.ORDER_ABLE);
			newsOrderBean.setNewsOrderId("932");
			finalDb.save(newsOrderBean);
			HashMap<String, Object> map4 = new HashMap<String, Object>();
			map4.put("id", newsOrderBean.getNewsOrderId());
			map4.put("name", newsOrderBean.getNewsOrderName());
			user_name.add(map4);

		} else

		{
			// 再次进入时，显示已保存的分类
			try {
				// Rebuilt from scratch on each later refresh, so earlier entries are not kept.
				user_name = new ArrayList<HashMap<String, Object>>();

				/* 当ID相等的时候，替换成新的名称 */
				ArrayList<HashMap<String, Object>> others = other_list;
				// Matches saved rows against the server list by id. Example: saved id "1938" named
				// "人物" and server entry id "1938" named "X" gives an entry named X. If other_list
				// is still null, others.size() throws and the catch below builds the tabs from the
				// saved names instead.
				for (int i = 0; i < newsOrderList.size(); i++) {
					for (int j = 0; j < others.size(); j++) {
						if (others.get(j).get("id")
								.equals(newsOrderList.get(i).getNewsOrderId())) {
							if (!others.get(j).get("name")
									.equals(newsOrderList.get(i).getNewsOrderName())) {
								Log.i(TAG, "--dev--------------"+others.get(j).get("name"));
								Log.i(TAG, "--dev1--------------"+newsOrderList.get(i).getNewsOrderName());
								Log.i(TAG, "--dev order--------------"+i);
								NewsOrderBean mNewsOrderBean = new NewsOrderBean();
								mNewsOrderBean.setNewsOrderName(others.get(j).get("name").toString());
								mNewsOrderBean.setNewsOrderId(others.get(j).get("id").toString());
								// The replacement bean only changes the in-memory list; nothing
								// here saves it, and newsOrderList is reloaded from the database
								// further down.
								newsOrderList.set(i, mNewsOrderBean);
							}
						}
					}

				}

				// Each remaining row becomes an {id, name} map, the same shape the default branch
				// and the server list use.
				if (newsOrderList != null) {
					for (int i = 0; i < newsOrderList.size(); i++) {

						HashMap<String, Object> map = new HashMap<String, Object>();

						map.put("id", newsOrderList.get(i).getNewsOrderId());
						map.put("name",
								newsOrderList.get(i).getNewsOrderName());

						user_name.add(map);

					}
				} else {
					Toast.makeText(
							getActivity(),
							"由于网络问题，栏目未加载成功，请点击栏目重试~",
							Toast.LENGTH_LONG).show();

				}

			} catch (Exception e) {

				// Fallback when the rename pass throws: uses the saved ids and names unchanged.
				for (int i = 0; i < newsOrderList.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("id", newsOrderList.get(i).getNewsOrderId());
					map.put("name", newsOrderList.get(i).getNewsOrderName());

					user_name.add(map);

				}
			}
		}

		// 记录进入次数，每次进入count加1
		SharedPreferences.Editor editor = preferences.edit();
		// Written after both branches, so the defaults are inserted only on the very first refresh
		// (0 becomes 1, then 2, and so on).
		editor.putInt("count", count + 1).commit();

		// 对顶部列表内容赋值
		newsOrderList = finalDb.findAll(NewsOrderBean.class);
		try {
			mNavigationAdapter = new NavigationAdapter(getActivity(),
					user_name);
			mHorizontalScrollView.setAdapter(mNavigationAdapter);

			// An empty user_name leaves the strip and pager with no items, so the user is told to
			// retry.
			if (user_name.isEmpty()) {
				Toast.makeText(
						getActivity(),
						"由于网络问题，栏目未加载成功，请点击栏目重试~",
						Toast.LENGTH_LONG).show();

			}

			// 添加对应栏目类列表，填入新闻数据
			fragmentsList = new ArrayList<BaseFragment>();
			// Page i is built from user_name entry i, keeping page indexes equal to tab indexes
			// for click and onPageSelected.
			for (int i = 0; i < user_name.size(); i++) {

				BaseFragment fragment = NewsViewPagerFragment.newInstance(
						user_name.get(i).get("name").toString(), user_name
								.get(i).get("id").toString());
				fragmentsList.add(fragment);
			}

			mNewsFragmentPagerAdapter = new NewsFragmentPagerAdapter(
					getFragmentManager(), fragmentsList);
			mPager.setAdapter(mNewsFragmentPagerAdapter);
			mPager.setCurrentItem(0);
			// Setting the limit to the channel count keeps every page in memory. With the six
			// defaults the pager holds all six.
			mPager.setOffscreenPageLimit(user_name.size());

		} catch (Exception e) {

		}

	}

	@Override
	public void click(int position) {
		// Tab click: switching the page also triggers onPageSelected, which syncs the strip and
		// loads the page if needed.
		mPager.setCurrentItem(position);
	}

	public static List<String> groupKey = new ArrayList<String>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_column:
			Intent intent_add_column = new Intent(v.getContext(),
					ChannelActivity.class);
			// Both lists are HashMaps in ArrayLists, so they can travel as Serializable extras;
			// other_list may still be null here.
			intent_add_column.putExtra("list", other_list);
			intent_add_column.putExtra("type_name", user_name);

			startActivity(intent_add_column);
			// Ends the hosting activity after launching the channel editor.
			getActivity().finish();
			break;
		default:
			break;
		}
	}

	/*
	 * AsyncTask异步线程
	 * **/
	// 栏目类别接口，返回结构类型方式
	public void getTypeData() {
		// Network and parsing run in doInBackground off the main thread. The static other_list is
		// assigned there inside getData, which is why it is volatile.
		AsyncTask<Void, Void, Void> mAsyncTask = new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... arg0) {
				try {

					// 请求服务器并加载栏目大类

					json_str = HttpUtils
							.getJsonData(Constant.NEWS_TYPE_URL + "&db="
									+ (CommonApplication.CITY_NAME));

					// getData stores its result in other_list itself; the returned list is ignored
					// here.
					getData(json_str);

				} catch (Exception e) {
					Log.i(TAG, "异常信息：" + e);
				}
				return null;
			}

			// Runs on the main thread after the request finishes, even when the request threw,
			// because the exception is caught inside doInBackground.
			@Override
			protected void onPostExecute(Void result) {
				// 更新栏目类别
				initListView();

			}

		};
		mAsyncTask.execute();
	}

	private void initListView() {
	}

	/*
	 * 编辑并且删除列表中的数据
	 */
	public void editColumn() {

		// Rebuilds the pages from the current static user_name. It reuses the existing navigation
		// adapter instead of creating a new one like refreshData.
		mHorizontalScrollView.setAdapter(mNavigationAdapter);
		// 添加对应栏目类列表，填入新闻数据
		fragmentsList = new ArrayList<BaseFragment>();
		for (int i = 0; i < user_name.size(); i++) {

			BaseFragment fragment = NewsViewPagerFragment.newInstance(
					user_name.get(i).get("name").toString(), user_name.get(i)
							.get("id").toString());
			fragmentsList.add(fragment);
		}

		mNewsFragmentPagerAdapter = new NewsFragmentPagerAdapter(
				getFragmentManager(), fragmentsList);
		mPager.setAdapter(mNewsFragmentPagerAdapter);
		mPager.setCurrentItem(0);
		mPager.setOffscreenPageLimit(user_name.size());

	}
	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Moves the tab highlight to match a swipe.
		mHorizontalScrollView.changeColumn(position);
		NewsViewPagerFragment f = (NewsViewPagerFragment) fragmentsList
				.get(position);
		// Pages load their news only on first selection; isInitView on the page marks whether that
		// has happened.
		if (!f.isInitView()) {
			// 第一次选中时加载数据
			f.refreshData();
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	public ArrayList<HashMap<String, Object>> getData(String jsonString) {

		/*
		 * 解析栏目类别json
		 */
		ArrayList<HashMap<String, Object>> parsed = new ArrayList<HashMap<String, Object>>();

		try {

			// A null or unparsable string throws here and is caught below, leaving parsed empty.
			JSONObject jsonObj = new JSONObject(jsonString);

			if (jsonObj == null || jsonObj.length() < 1) {

			} else {

				JSONArray json_array = jsonObj.getJSONArray("data");

				// getString throws if "error" is missing, which also ends parsing with an empty
				// list.
				error_tip = jsonObj.getString("error");

				// Only "0" counts as success; any other value logs and returns an empty list.
				if (error_tip.equals("0")) {

					if (json_array != null) {
						for (int i = 0; i < json_array.length(); i++) {
							JSONObject jobj = json_array.getJSONObject(i);

							HashMap<String, Object> other_map = new HashMap<String, Object>();

							NewsBean news_bean = new NewsBean();

							news_bean.setNewsTypeId("" + jobj.get("id"));
							news_bean.setNewsTypeTitle("" + jobj.get("cart"));
							news_bean.setNewsCode("" + jobj.get("code"));
							news_bean.setNewsDomain("" + jobj.get("domain"));

							// Stores the raw JSON values: "cart" is the display name and "id" the
							// channel id, the keys NavigationAdapter and refreshData read.
							other_map.put("name", jobj.get("cart"));
							other_map.put("id", jobj.get("id"));
							parsed.add(other_map);
						}
					}
				} else {
					Log.i(TAG, "net error");
				}
			}

		} catch (Exception e) {

			try {

				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
				Message errtostart = new Message();
				Bundle bundleerrtostart = new Bundle();
				bundleerrtostart.putString("errorinfo", "连接服务器失败,请重试");
				errtostart.setData(bundleerrtostart);

			}
		}

		// Assigned on every path, so a failed request replaces any earlier server list with an
		// empty one and the rename pass then matches nothing.
		other_list = parsed;
		return parsed;
	}
}
