/*
 * Shows a paged news list for one category, fetched as JSON on a background AsyncTask and rendered
 * into an XListView that supports pull-to-refresh and load-more. onCreateView wires the views and
 * then starts loadNewsData, and initListView installs the adapter, the list listener and mHandler
 * only once the first load finishes. Refresh and load-more callbacks wait 2 seconds on mHandler
 * before fetching. The shared pageIndex moves forward after each page is displayed or appended,
 * and a refresh resets it to 1. The NewsHttpUtil.error_net flag, rather than the returned data,
 * decides whether the network-error view is shown.
 */
package com.org.opensky.weipin.android.Fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;
import cn.com.talrelix.other.NewsDetailActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.adapter.CommonNewsAdapterNew;
import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.org.opensky.weipin.android.util.NewsHttpUtil;
import com.org.opensky.weipin.android.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveFragment extends BaseFragment  implements
		XListView.IXListViewListener {

	/**
	 * The category used for refresh and load-more. It equals the literal passed for the initial
	 * load, so every request asks for the same category.
	 */
	private String cloumnName = "时事";
	private boolean flg = false;

	private ArrayList<HashMap<String, Object>> news_list;// 新闻列表

	private ArrayList<HashMap<String, Object>> pageList;// 加载更多新闻列表

	private XListView news_listview;// 新闻列表list

	private Handler mHandler;// ListView刷新延时handler

	private CommonNewsAdapterNew news_adapter;// 新闻列表adapter

	private String json_str;// json字符

	private AnimationDrawable animationDrawable;
	private ImageView iv_failed, iv_loading;

	private String load_type = "";// 加载分类

	private boolean loadMore;

	private String TAG = "Zhang";
	private String error_tip;
	private static List<NewsBean> list_focus_life;
	private static List<NewsBean> list_focus_grid;
	private static List<NewsBean> list_focus_shiyuan;

	
	// 分页
	private int pageIndex = 1;

	/**
	 * The view ids are looked up before loading starts, because loadNewsData immediately touches
	 * iv_loading and news_listview.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.live_list, null);
		initViewId();
		loadNewsData("时事");
		return v;
	}

	private void initViewId() {
		news_listview = (XListView) v.findViewById(R.id.news_listview);
		iv_loading = (ImageView) v.findViewById(R.id.iv_loading);
		news_listview.setPullLoadEnable(true);
		iv_failed = (ImageView) v.findViewById(R.id.iv_failed);
		iv_failed.setVisibility(View.GONE);
		news_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position is reduced by one, on the basis that the list reports one
				// row before the first news item, so position 1 maps to news_list index 0.
				HashMap<String, Object> item = news_list.get(position - 1);
				startActivity(new Intent(getActivity(), NewsDetailActivity.class)
						.putExtra("news_url", (String) item.get("news_url"))
						.putExtra("news_pic_url", (String) item.get("news_image"))
						.putExtra("news_title", (String) item.get("news_title"))
						.putExtra("news_sub_title", ""));
			}
		});
	}

	// 加载新闻
	private void loadNewsData(final String typeName) {
		// load_type is set to "refresh" by both onRefresh and onLoadMore and never cleared, so
		// only loads before the first pull show the waiting animation. Later loads skip it and
		// restart at page 1 instead.
		if (!load_type.equals("refresh")) {
			iv_loading.setVisibility(View.VISIBLE);
			news_listview.setVisibility(View.GONE);
			iv_loading.setImageResource(R.anim.wait_anim);
			animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
			animationDrawable.start();// 启动等待动画
			iv_failed.setVisibility(View.GONE);
		} else {
			pageIndex = 1;
		}
		// 启动线程后台获取数据并更新显示
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				try {
					// The page number is appended directly to COMMON_URL, so that constant must
					// end just before the page value. For example, page 1, category 时事 and city X
					// produce COMMON_URL + "1&category=时事&db=X".
					json_str = HttpUtils.getJsonData(Constant.COMMON_URL
							+ pageIndex
							+ "&category="
							+ typeName
							+ "&db="
							+ CommonApplication.CITY_NAME);
					Log.i(TAG,"url连接为:"+Constant.COMMON_URL
							+ pageIndex
							+ "&category="
							+ typeName
							+ "&db="
							+ CommonApplication.CITY_NAME);
					// Only a page-1 result replaces news_list. If the fetch throws, the exception
					// is logged and news_list keeps its earlier value, which is null before the
					// first success.
					if (pageIndex == 1) {
						news_list = NewsHttpUtil.getNewsData(json_str, "");
					}
				} catch (Exception e) {
					Log.i(TAG,"error info："+e);
				}
				return null;
			};

			protected void onPostExecute(Void result) {
				if (news_list != null) {
					iv_failed.setVisibility(View.GONE);
					news_listview.setVisibility(View.VISIBLE);
				} else {
					iv_failed.setVisibility(View.VISIBLE);
					news_listview.setVisibility(View.GONE);
				}
				// initListView then shows or hides the list based on the network error flag, after
				// which the list is forced visible and the spinner hidden.
				initListView();
				news_listview.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(View.GONE);
			};
		}.execute();
	}

	// ListView初始化
	private void initListView() {
		// error_net is a static flag on NewsHttpUtil read after the fetch, so the error view
		// follows that flag even when news_list holds data.
		if (NewsHttpUtil.error_net) {
			iv_failed.setVisibility(View.VISIBLE);
			news_listview.setVisibility(View.GONE);
			// 显示网络错误
			Toast.makeText(v.getContext(), "亲，网络不给力，请稍后再试~",
					Toast.LENGTH_LONG).show();

			iv_failed.setVisibility(View.VISIBLE);
			news_listview.setVisibility(View.GONE);
		} else {
			try {
				news_adapter = new CommonNewsAdapterNew(getActivity(), news_list);
				news_listview.setAdapter(news_adapter);
				news_listview.invalidate();
				// The XListView callbacks are registered here, together with the creation of
				// mHandler, so onRefresh and onLoadMore can only fire once mHandler exists.
				news_listview.setXListViewListener(LiveFragment.this);
				mHandler = new Handler();
				// After the first page is shown, pageIndex becomes 2, so the next load-more
				// requests page 2.
				pageIndex++;
				stopRefresh();
			} catch (Exception e) {
				Log.i(TAG,"error:"+e);
			}

			iv_failed.setVisibility(View.GONE);
			news_listview.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stops both pull indicators and turns off footer dividers. onLoad does the same stopping but
	 * also stamps the refresh time.
	 */
	public void stopRefresh() {
		news_listview.stopRefresh();
		news_listview.stopLoadMore();
		news_listview.setFooterDividersEnabled(false);
	}

	private void onLoad() {
		news_listview.stopRefresh();
		news_listview.stopLoadMore();
		// 设置更新时间
		news_listview.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		load_type = "refresh";
		// After the 2-second delay, onLoad stops the indicators right after refreshData starts its
		// AsyncTask, so they stop before the new data arrives.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshData();
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// Setting load_type here also affects later refreshes, which will skip the loading
		// animation.
		load_type = "refresh";
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadMoreNewsData(cloumnName);
				Log.i(TAG,"加载更多。。。");
				onLoad();
			}
		}, 2000);

	}

	// 加载更多新闻列表
	private void loadMoreNewsData(final String userType) {
		// Fetches the current pageIndex without changing it first, so a failed or empty page
		// leaves pageIndex unchanged and the next pull asks for the same page.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					json_str = HttpUtils.getJsonData(Constant.COMMON_URL
							+ pageIndex
							+ "&category="
							+ userType
							+ "&db=" + CommonApplication.CITY_NAME);
					pageList = NewsHttpUtil.getNewsData(json_str, "");
					// A non-empty page is appended to the adapter's list on the UI thread. A null or
					// empty page marks that no more news was added.
					if (pageList != null && pageList.size() > 0) {
						loadMore = true;
					} else {
						loadMore = false;
					}
				} catch (Exception e) {
					Log.i(TAG,"error info："+e);
					pageList = null;
					loadMore = false;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				if (pageList!=null) {
					Log.i(TAG,"加载更多集合为:"+pageList.size());
				}
				Log.i(TAG,"加载更多url为:"+Constant.COMMON_URL
						+ pageIndex
						+ "&category="
						+ userType
						+ "&db=" + CommonApplication.CITY_NAME);
				// loadMore is true only for a non-empty page. Appending it requires news_list and
				// news_adapter to already exist from the first load, and pageIndex advances only
				// then, for example from 2 to 3.
				if (loadMore) {
					// 更新数据到news_list
					news_list.addAll(pageList);
					// 通知界面更新数据
					news_adapter.notifyDataSetChanged();
					pageIndex++;
				} else {
					if (NewsHttpUtil.error_net) {
						iv_failed.setVisibility(View.VISIBLE);
						news_listview.setVisibility(View.GONE);
						// 显示网络错误
						Toast.makeText(v.getContext(), "亲，网络不给力，请稍后再试~",
								Toast.LENGTH_LONG).show();
					} else {
						iv_failed.setVisibility(View.GONE);
						news_listview.setVisibility(View.VISIBLE);
						Toast.makeText(v.getContext(), "亲，新闻全部加载完毕~",
								Toast.LENGTH_LONG).show();
					}

					// 判断下列表是否加载为空
					if (pageList == null || pageList.size() == 0) {

						 stopRefresh();
					}
				}
			}
		}.execute();
	}

	@Override
	public void refreshData() {
		loadNewsData(cloumnName);
	}

	@Override
	public void initView() {
	}

}
