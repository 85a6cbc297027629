/*
 * Builds the tabbed "life" column screen: a horizontal navigation strip above a ViewPager, with
 * one LifeViewPagerFragment per column. onCreateView inflates the layout, wires the views and
 * starts a background fetch of the server's column list into the static other_list. onViewCreated
 * then runs refreshData, which loads the saved columns from the FinalDb table, seeds six defaults
 * on the first run, and builds the static object_name list that feeds both the strip and the
 * pager. Strip taps and swipes keep the two in step, and a page loads its content the first time
 * it is selected.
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
import android.widget.TextView;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;

import com.dralevia.constant.Constant;
import com.dralevia.topnewgrid.LifeChannelActivity;
import com.org.opensky.weipin.android.Fragment.NewsViewPagerFragment.LifeViewPagerFragment;
import com.org.opensky.weipin.android.adapter.NavigationAdapter;
import com.org.opensky.weipin.android.adapter.NewsFragmentPagerAdapter;
import com.org.opensky.weipin.android.bean.LifeOrderBean;
import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.org.opensky.weipin.android.view.NavigationHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own listener for strip taps, the add-column button and page changes, so all three
 * paths go through this one instance.
 */
public class NewLifeFragment extends BaseFragment implements NavigationHorizontalScrollView.OnNavigationItemClickListener,View.OnClickListener,ViewPager.OnPageChangeListener{
	private String TAG="Zhang";
	private NavigationAdapter mNavigationAdapter;
	private NavigationHorizontalScrollView mHorizontalScrollView;
	private NewsFragmentPagerAdapter mNewsFragmentPagerAdapter;
	private Button right_menu,left_menu,add_column;
	private TextView nav_tilte;
	private ViewPager mPager ;//页卡内容
	private ArrayList<BaseFragment> fragmentsList;
	private List<NewsBean>	list_newstype;//获取类别数据集合
	private List<NewsBean>	list_type;//类别数据
	private ListView lv_type;
	private String  json_str;
	private String error_tip;
	private AnimationDrawable animationDrawable;
	private ImageView iv_loading;
	private List<String> navList = new ArrayList<String>();
	private List<String> moreList = new ArrayList<String>();
	private String  SHAREDPREFERENCES_NAME = "if_add_column"; 
	private boolean isFirstIn=false;
	private SharedPreferences preferences;
	private LifeOrderBean lifeOrderBean;
	List<LifeOrderBean> lifeOrderList;
	FinalDb finalDb;
	/**
	 * Written by getData on the AsyncTask thread and read on the main thread; volatile makes the
	 * replaced reference visible across threads. It is null until the first fetch completes.
	 */
	public static volatile ArrayList<HashMap<String, Object>> other_list;
	/**
	 * Columns currently shown, as maps with "id" and "name" keys; index i is both strip item i and
	 * pager page i.
	 */
	public static ArrayList<HashMap<String, Object>> object_name;
	public static ArrayList<String> distinct_type;
	private static List<String> list = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in the inherited v field, which initView and refreshData search for views, so this
		// must run before either of them.
		v = inflater.inflate(R.layout.news_fragment, null);
		initView();
		// The fetch runs concurrently with refreshData from onViewCreated, so refreshData may find
		// other_list still null.
		getTypeData();
		SharedPreferences sharedPreferenceslife=v.getContext().getSharedPreferences("life", 0);
		String city_life=sharedPreferenceslife.getString("life_name", "");
		return v;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshData();
	}
	@Override
	public void onResume() {
		Log.i(TAG,  "newslife-------------------------------------life");
		super.onResume();
	}
	@Override
	public void initView() {
		// The inherited init flag makes the second call, from refreshData, return without finding
		// views or setting listeners again.
		if (isInitView()) {
			return;
		}
		setInitView(true);
		mHorizontalScrollView = (NavigationHorizontalScrollView) v.findViewById(R.id.column);
		mHorizontalScrollView.setOnNavigationItemClickListener(this);
		add_column=(Button)v.findViewById(R.id.add_column);
		add_column.setOnClickListener(this);
		mHorizontalScrollView.setAdd_column_btn(add_column);
		mPager = (ViewPager) v.findViewById(R.id.news_viewPager);
		mPager.setOnPageChangeListener(this);
	}
	public void getDataBase() {
		lifeOrderBean = new LifeOrderBean();
		finalDb=FinalDb.create(getActivity());
		// refreshData indexes into this list, so it must be non-null after the load.
		lifeOrderList =finalDb.findAll(LifeOrderBean.class);
	}
	@Override
	public void refreshData() {
		initView();
		getDataBase();
		
		preferences =v.getContext().getSharedPreferences("is_first",
				Context.MODE_PRIVATE);
		// The counter goes 0, 1, 2… with each refreshData, so only the very first call takes the
		// seeding branch.
		int first = preferences.getInt("is_first", 0);
		if (first == 0) {
			// 首次启动：写入默认栏目
			object_name = new ArrayList<HashMap<String, Object>>();
			lifeOrderBean.setNewsOrderName("美食");
			lifeOrderBean.setNewsOrder(LifeOrderBean.ORDER_ABLE);
			lifeOrderBean.setNewsOrderId("1");
			finalDb.save(lifeOrderBean);
			Log.i(TAG,  "类别名："+ lifeOrderBean.getNewsOrderName());
			Log.i(TAG,  "类别id："+ lifeOrderBean.getNewsOrderId());
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", lifeOrderBean.getNewsOrderId());
			map.put("name", lifeOrderBean.getNewsOrderName());
			object_name.add(map);
			
			lifeOrderBean.setNewsOrderName("特产");
			lifeOrderBean.setNewsOrder(LifeOrderBean.ORDER_ABLE);
			lifeOrderBean.setNewsOrderId("2");
			finalDb.save(lifeOrderBean);
			HashMap<String, Object> map1 = new HashMap<String, Object>();
			map1.put("id", lifeOrderBean.getNewsOrderId());
			map1.put("name", lifeOrderBean.getNewsOrderName());
			object_name.add(map1);
			
			
			lifeOrderBean.setNewsOrderName("婚嫁");
			lifeOrderBean.setNewsOrder(LifeOrderBean.ORDER_ABLE);
			lifeOrderBean.setNewsOrderId("4");
			finalDb.save(lifeOrderBean);
			HashMap<String, Object> map2 = new HashMap<String, Object>();
			map2.put("id", lifeOrderBean.getNewsOrderId());
			map2.put("name", lifeOrderBean.getNewsOrderName());
			object_name.add(map2);
			
			lifeOrderBean.setNewsOrderName("亲子");
			lifeOrderBean.setNewsOrder(LifeOrderBean.ORDER_ABLE);
			lifeOrderBean.setNewsOrderId("5");
			finalDb.save(lifeOrderBean);
			HashMap<String, Object> map3 = new HashMap<String, Object>();
			map3.put("id", lifeOrderBean.getNewsOrderId());
			map3.put("name", lifeOrderBean.getNewsOrderName());
			object_name.add(map3);
			
			lifeOrderBean.setNewsOrderName("度假");
			lifeOrderBean.setNewsOrder(LifeOrderBean.ORDER_ABLE);
			lifeOrderBean.setNewsOrderId("6");
			finalDb.save(lifeOrderBean);
			HashMap<String, Object> map4 = new HashMap<String, Object>();
			map4.put("id", lifeOrderBean.getNewsOrderId());
			map4.put("name", lifeOrderBean.getNewsOrderName());
			object_name.add(map4);
			
			lifeOrderBean.setNewsOrderName("休闲");
			lifeOrderBean.setNewsOrder(LifeOrderBean.ORDER_ABLE);
			lifeOrderBean.setNewsOrderId("7");
			finalDb.save(lifeOrderBean);
			HashMap<String, Object> map5 = new HashMap<String, Object>();
			map5.put("id", lifeOrderBean.getNewsOrderId());
			map5.put("name", lifeOrderBean.getNewsOrderName());
			object_name.add(map5);
		}else{
			try {
				object_name = new ArrayList<HashMap<String, Object>>();
				// 用服务器返回的栏目名更新本地同 id 的栏目
				ArrayList<HashMap<String, Object>> others = other_list;
				// If other_list is still null because the fetch has not finished, others.size()
				// throws, and the catch below lists the stored columns under their saved names.
				for (int i = 0; i < lifeOrderList.size(); i++) {
					for (int j = 0; j < others.size (); j++) {
						// Example: stored {id "2", name "特产"} and server {id "2", name "X"}. The
						// ids match and the names differ, so entry i is replaced by a new bean
						// named "X". The test calls equals on the server's id value, so it matches
						// only when that value equals the stored id string.
						if (others.get(j).get("id").equals(lifeOrderList.get(i).getNewsOrderId()) && !others.get(j).get("name").equals(lifeOrderList.get(i).getNewsOrderName())){
							Log.i(TAG,  "--zhang--------------"+others.get(j).get("name"));
							Log.i(TAG,  "--zhang1--------------"+lifeOrderList.get(i).getNewsOrderName());
							Log.i(TAG,  "--zhang order--------------"+i);
							LifeOrderBean lifeOrderBean=new LifeOrderBean();
							lifeOrderBean.setNewsOrderName(others.get(j).get("name").toString());
							lifeOrderBean.setNewsOrderId(others.get(j).get("id").toString());
							// The replacement is not saved to the table. It only shapes
							// object_name, because lifeOrderList is reread from the table further
							// down.
							lifeOrderList.set(i, lifeOrderBean);
						} 
					}
				}
				if (lifeOrderList!=null ) {
					for (int i = 0; i < lifeOrderList.size(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("id", lifeOrderList.get(i).getNewsOrderId());
						map.put("name", lifeOrderList.get(i).getNewsOrderName());
						object_name.add(map);
					}
				}else {
					Toast.makeText(getActivity(), "由于网络问题，栏目未加载成功，请点击栏目重试~", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				// Fallback for a null or malformed other_list: the stored names are used
				// unchanged.
				for (int i = 0; i < lifeOrderList.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("id", lifeOrderList.get(i).getNewsOrderId());
					map.put("name", lifeOrderList.get(i).getNewsOrderName());
					object_name.add(map);
				}
			}
		}
		SharedPreferences.Editor editor = preferences.edit();
		// commit writes synchronously, so the next refreshData reads a value above 0.
		editor.putInt("is_first", ++first).commit();
		lifeOrderList =finalDb.findAll(LifeOrderBean.class);
		try{
			// The strip adapter and the pages are built from the same object_name, which keeps
			// strip and page indexes aligned.
			mNavigationAdapter = new NavigationAdapter(getActivity(),object_name);
			mHorizontalScrollView.setAdapter(mNavigationAdapter);
			fragmentsList = new ArrayList<BaseFragment>();
			if (object_name.isEmpty()) {
				Toast.makeText(getActivity(), "由于网络问题，栏目未加载成功，请点击栏目重试~", Toast.LENGTH_LONG).show();
			}
			for(int i=0;i<object_name.size();i++){
				BaseFragment newFragment = LifeViewPagerFragment.newInstance(object_name.get(i).get("name").toString(), object_name.get(i).get("id").toString());
				fragmentsList.add(newFragment);
			}
			mNewsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getFragmentManager(), fragmentsList);
			mPager.setAdapter(mNewsFragmentPagerAdapter);
			mPager.setCurrentItem(0);
			// With the limit equal to the column count, every page stays alive once created, so
			// swiping back does not recreate it.
			mPager.setOffscreenPageLimit(object_name.size());
		} catch (Exception e) {
		}
	}
	public static List<String> groupKey = new ArrayList<String>();
	//重载点击事件
	@Override
	public void click(int position) {
		// The pager's onPageSelected then highlights the strip and lazily loads the page.
		mPager.setCurrentItem(position);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.add_column:
			// Sends the server columns and the current columns to the channel editor. Both are
			// ArrayLists of HashMaps, so they travel as Serializable extras. Finishing the host
			// activity afterwards closes this screen.
			Intent intent = new Intent(v.getContext(),  LifeChannelActivity.class);
			intent.putExtra("list", other_list);
			intent.putExtra("type_name", object_name);
			startActivity(intent);
			getActivity().finish();
			break;
		default:
			break;
		}
	}
	public void getTypeData() {
		new AsyncTask<Void,Void,Void>(){
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// The URL adds the current city as the db parameter. If the request itself
					// throws, the failure is only logged and getData is skipped, so other_list
					// keeps its earlier value.
					json_str = HttpUtils.getJsonData(Constant.LIFE_TYPE_URL+"&db="+CommonApplication.CITY_NAME);
					getData(json_str);
				} catch (Exception e) {
					Log.i(TAG,  "异常信息：" + e);
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				// Runs on the main thread after the fetch. The called method has an empty body, so
				// the fetched list is only used at the next refreshData or when the channel editor
				// opens.
				initListView();
			}
		}.execute();
	}
	private void initListView() {
	}
	/**
	 * Rebuilds the strip and the pages from object_name without reading the database. It reuses
	 * the adapter created by refreshData, so refreshData must have run first.
	 */
	public void editColumn(){
		mHorizontalScrollView.setAdapter(mNavigationAdapter);
			fragmentsList = new ArrayList<BaseFragment>();
			if (object_name.isEmpty()) {
				Toast.makeText(getActivity(), "由于网络问题，栏目未加载成功，请点击栏目重试~", Toast.LENGTH_LONG).show();
			}
			for(int i=0;i<object_name.size();i++){
				BaseFragment newFragment = LifeViewPagerFragment.newInstance(object_name.get(i).get("name").toString(), object_name.get(i).get("id").toString());
				fragmentsList.add(newFragment);
			}
			mNewsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getFragmentManager(), fragmentsList);
			mPager.setAdapter(mNewsFragmentPagerAdapter);
			mPager.setCurrentItem(0);
			mPager.setOffscreenPageLimit(object_name.size());
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
		
	}

	@Override
	public void onPageSelected(int position) {
		
		// Moves the strip highlight to match the swiped page.
		mHorizontalScrollView.changeColumn(position);
		LifeViewPagerFragment f = (LifeViewPagerFragment)fragmentsList.get(position);
		// A page fetches its content on first selection, and only while its own init flag is
		// unset.
		if(!f.isInitView()){
			f.refreshData();
		}
	}
	/**
	 * Parses the column response, which must hold a top-level "data" array and an "error" string.
	 * Entries are kept only when error is "0"; each item's "cart" becomes the name and its
	 * "domain" the id. Example: {"error":"0","data":[{"domain":"2","cart":"X"}]} yields one map
	 * {id="2", name="X"}.
	 */
	public ArrayList<HashMap<String, Object>> getData(String str) {
		
			// A new list is built here and replaces other_list after parsing, so a failed or
			// rejected response never leaves the previous list in place.
			ArrayList<HashMap<String, Object>> parsed = new ArrayList<HashMap<String, Object>>();
			
			try {
				JSONObject object = new JSONObject(str);
				// An empty object, or a missing "data" or "error" key (getJSONArray or getString
				// then throws), leaves parsed empty.
				if (object != null && object.length() >= 1){  
					JSONArray add = object.getJSONArray("data");
					 error_tip = object.getString("error");
					 if (error_tip.equals("0")){//0表明JSON数据返回正确，非0表明返回错误
						 for (int i = 0; add != null && i < add.length(); i++) {
							JSONObject jobj = add.getJSONObject(i);
							HashMap<String, Object> otherhashMap = new HashMap<String, Object>();
							NewsBean newsBean = new NewsBean();
							newsBean.setNewsTypeId(jobj.get("id")+"");
							newsBean.setNewsTypeTitle(jobj.get("cart")+"");
							otherhashMap.put("name", jobj.get("cart"));
							otherhashMap.put("id", jobj.get("domain"));
							parsed.add(otherhashMap);
						}
					} else {
						Log.i(TAG,  "net error");
					}
				}
			} catch (Exception e) {
				try{
					
					e.printStackTrace();
				}catch (Exception e2) {
					e2.printStackTrace();
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("errorinfo", "连接服务器失败,请重试");
					msg.setData(bundle);
				}
			
			}
		
		
		other_list = parsed;
		return parsed;
	}	
}
