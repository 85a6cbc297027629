/*
 * Shows a paged list of news rows for the topic in the launching Intent's "topic" extra. The JSON
 * is fetched on AsyncTask background threads and parsed by NewsHttpUtil.getSubjectData. getData
 * loads page 1 into list_news_bean, and initListView then binds it to a ZhuanTiAdapter, registers
 * the pull listener and advances pageIndex; getMoreData fetches the next page and appends it.
 * Pull-to-refresh and pull-up-to-load callbacks wait two seconds on mHandler before calling these.
 * A topic beginning with "@" is fetched from the life.ashx endpoint, any other from
 * Constant.COMMON_URL with the city name, and tapping a row opens NewsDetailActivity for that
 * item.
 */
package cn.com.talrelix.other;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;
import cn.com.talrelix.base.BaseActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.adapter.ZhuanTiAdapter;
import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.org.opensky.weipin.android.util.NewsHttpUtil;
import com.org.opensky.weipin.android.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class NewsSubject extends BaseActivity implements XListView.IXListViewListener {

	private String TAG = "Tracer";

	private XListView lv_subject;
	/**
	 * Holds the last request URL; it is read only for logging.
	 */
	private String urlString;
	private String json_str;
	/**
	 * Created in initListView in the same step that makes this activity the list listener, so
	 * onRefresh and onLoadMore, which post to it, cannot run before it exists.
	 */
	private Handler mHandler;
	private ZhuanTiAdapter news_adapter;
	/**
	 * Rows backing the adapter: replaced when page 1 is parsed, extended by each non-empty later
	 * page.
	 */
	private List<NewsBean> list_news_bean;
	/**
	 * Page most recently parsed by getMoreData; null or empty means no rows came back.
	 */
	private List<NewsBean> pageList;
	private boolean net_error;
	private String error_tip;
	/**
	 * Written by getMoreData's background step and read in its onPostExecute; true only when
	 * pageList has at least one row.
	 */
	private boolean loadMore;
	/**
	 * Once onRefresh or onLoadMore sets this to "refresh" it is never cleared, so every later
	 * getData call skips the full-screen loading animation and leaves the list visible.
	 */
	private String load_type = "";
	// 加载动画
	private ImageView iv_loading;
	private AnimationDrawable animationDrawable;
	/**
	 * Next page to request. It starts at 1, initListView moves it to 2 after the first page, each
	 * non-empty getMoreData result moves it one further (2 to 3), and onRefresh puts it back to 1.
	 */
	private int pageIndex = 1;
	private static List<String> list = null;
	
	public static List<String> groupKey = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.news_subject);
		findViewById();
		// findViewById must run first, since getData and onClick use lv_subject and iv_loading.
		getData();
		onClick();

	}

	public void getData() {
		if (!load_type.equals("refresh")) {

			// 显示加载状态
			iv_loading.setVisibility(View.VISIBLE);
			lv_subject.setVisibility(View.GONE);
			iv_loading.setImageResource(R.anim.wait_anim);
			animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
			animationDrawable.start();

		}

		// Only the first character is kept, to choose the endpoint below; the extra must be
		// present and non-empty or this throws on the UI thread.
		final String topic = getIntent().getExtras().getString("topic").substring(0,1);
		

		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPostExecute(Void result) {
				Log.i(TAG, "------------------url:" + urlString);

				if (net_error) {
					Toast.makeText(NewsSubject.this, "亲，网络不给力，请稍后再试~",
							Toast.LENGTH_LONG).show();
				} else {
					if (list_news_bean != null) {
						Log.i(TAG, "list_news_bean:" + list_news_bean.size());
					}
					if (pageList != null) {
						Log.i(TAG, "pageList:" + pageList.size());
					}
					// initListView chooses between the network-error display and binding
					// list_news_bean.
					initListView();
					lv_subject.setVisibility(View.VISIBLE);
					// 隐藏加载状态
					iv_loading.setVisibility(View.GONE);

				}
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// 以@开头的栏目走生活服务接口
					if(topic.equals("@")){
					
						// For a topic "@food" on page 1 this requests Constant.URL +
						// "life.ashx?action=list&per=20&page=1&category=food".
						urlString = Constant.URL + "life.ashx?action=list&per=20&page="
							+ pageIndex
							+ "&category="
							+ getIntent().getExtras().getString("topic").replace("@", "");

					json_str = HttpUtils
							.getJsonData(Constant.URL + "life.ashx?action=list&per=20&page="
									+ pageIndex
									+ "&category="
									+ getIntent().getExtras().getString(
											"topic").replace("@", ""));
					}else{
					
					// Other topics put the page number straight after Constant.COMMON_URL, so page
					// 1 of "sports" gives COMMON_URL + "1&category=sports&db=" + the city name.
					urlString = Constant.COMMON_URL
							+ pageIndex
							+ "&category="
							+ getIntent().getExtras().getString(
									"topic") + "&db="
									+CommonApplication.CITY_NAME;

					json_str = HttpUtils.getJsonData(Constant.COMMON_URL
							+ pageIndex
							+ "&category="
							+ getIntent().getExtras().getString(
									"topic") + "&db="
									+CommonApplication.CITY_NAME);
					}

					// Only page 1 is parsed here; at any other pageIndex the fetched JSON is not
					// stored into the list.
					if (pageIndex == 1) {
						list_news_bean = NewsHttpUtil.getSubjectData(json_str);

					}
					
				} catch (Exception e) {
					// A failed request or parse is only logged; list_news_bean keeps its old value
					// and onPostExecute still runs.
					Log.i(TAG, "异常信息：" + e);
				}
				return null;
			}
		};

		task.execute();

	}

	public void getMoreData() {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPostExecute(Void result) {
				Log.i(TAG, "加载更多url:" + Constant.COMMON_URL + pageIndex
						+ "&category="
						+ getIntent().getExtras().getString("topic")
						+ "&db=" +CommonApplication.CITY_NAME);
				if (pageList != null) {
					Log.i(TAG, "加载更多集合为:" + pageList.size());
				}

				 // A non-empty page is appended in place so the existing adapter picks it up after
				 // notifyDataSetChanged, and only then does pageIndex advance, so an empty or
				 // failed page is requested again on the next pull.
				 if (loadMore) {
					 list_news_bean.addAll(pageList);
					 news_adapter.notifyDataSetChanged();
					 pageIndex++;
				 } else {
					 // An empty result is told apart by NewsHttpUtil.error_net: when set it is
					 // shown as a network failure, otherwise as every page being loaded.
					 if (NewsHttpUtil.error_net) {
					 lv_subject.setVisibility(View.GONE);
					 Toast.makeText(NewsSubject.this,
					 "亲，网络不给力，请稍后再试~",
					 Toast.LENGTH_LONG).show();
					 } else {
					 lv_subject.setVisibility(View.VISIBLE);
					 Toast.makeText(NewsSubject.this,
					 "亲，新闻全部加载完毕~",
					 Toast.LENGTH_LONG).show();
					 }
					 // Stops the footer's loading state only when nothing came back.
					 if (pageList == null || pageList.size() == 0) {
						 stopRefresh();
					 }
				 }

			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// Uses the same "@" rule as getData, but tests the whole extra with
					// startsWith.
					if(getIntent().getExtras().getString("topic").startsWith("@")){
						urlString = Constant.URL + "life.ashx?action=list&per=20&page="
								+ pageIndex
								+ "&category="
								+ getIntent().getExtras().getString("topic").replace("@", "");

						json_str = HttpUtils
								.getJsonData(Constant.URL + "life.ashx?action=list&per=20&page="
										+ pageIndex
										+ "&category="
										+ getIntent().getExtras().getString(
												"topic").replace("@", ""));
					}else{
						urlString = Constant.COMMON_URL
								+ pageIndex
								+ "&category="
								+ getIntent().getExtras().getString(
										"topic")
								+ "&db=" +CommonApplication.CITY_NAME;

						json_str = HttpUtils
								.getJsonData(Constant.COMMON_URL
										+ pageIndex
										+ "&category="
										+ getIntent().getExtras().getString(
												"topic")
										+ "&db=" +CommonApplication.CITY_NAME);
					}
					pageList = NewsHttpUtil.getSubjectData(json_str);
					if (pageList != null && pageList.size() > 0) {
						loadMore = true;

					} else {
						loadMore = false;
					}

				} catch (Exception e) {
					loadMore = false;
					Log.i(TAG, "异常信息：" + e);
				}
				return null;
			}
		};

		task.execute();

	}

	private void initListView() {
		// error_net is a static flag read from NewsHttpUtil; when set, the list stays hidden and
		// no adapter is built.
		if (NewsHttpUtil.error_net) {
			lv_subject.setVisibility(View.GONE);
			Toast.makeText(this, "亲，网络不给力，请稍后再试~", Toast.LENGTH_LONG)
					.show();
			lv_subject.setVisibility(View.GONE);
		} else {
			try {
				// A new adapter is built on every call, so a refresh replaces the old one together
				// with any appended pages.
				news_adapter = new ZhuanTiAdapter(NewsSubject.this,
						list_news_bean, 10);
				lv_subject.setAdapter(news_adapter);
				lv_subject.invalidate();
				lv_subject.setXListViewListener(this);
				mHandler = new Handler();
				// Page 1 is now shown, so the next load-more asks for page 2.
				pageIndex++;
			} catch (Exception e) {
				Log.i(TAG, "error:" + e);
			}
			lv_subject.setVisibility(View.VISIBLE);
		}

		// Runs in both branches so the header and footer stop their loading states.
		stopRefresh();
	}

	private void onClick() {
		lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.w(TAG, "position:---->" + position);

				try {
					// With no connection, checkNet is called instead and no detail screen opens.
					if (HttpUtils.checkNetwork(NewsSubject.this)) {

						// Rows sit one position after their list index, hence position - 1.
						// The pull header (position 0) opens nothing, and an out-of-range index is
						// caught and logged below.
						if (position != 0) {
							NewsBean news_bean = list_news_bean.get(position - 1);
							Intent intent = new Intent()
									.setClass(NewsSubject.this,NewsDetailActivity.class);

							intent.putExtra("news_url",
									news_bean.getNewsPathUrl());
							intent.putExtra("news_pic_url", Constant.APP_LOGO);
							intent.putExtra("news_title", news_bean.getTitle());
							// The subtitle is the description text followed directly by the
							// article URL.
							intent.putExtra("news_sub_title",
									news_bean.getDescTitle()
											+ news_bean.getNewsPathUrl());
							startActivity(intent);
						}

					} else {
						HttpUtils.checkNet(NewsSubject.this);
					}

				} catch (Exception e) {
					Log.e(TAG, "error:" + e);
				}

			}

		});
	}

	private void findViewById() {

		lv_subject = (XListView) findViewById(R.id.lv_subject);
		iv_loading = (ImageView) findViewById(R.id.iv_loading);
		// 设置XListView可以上拉加载更多
		lv_subject.setPullLoadEnable(true);

	}

	/**
	 * Ends both the pull-down and pull-up states and turns off the footer divider.
	 */
	public void stopRefresh() {
		lv_subject.stopRefresh();
		lv_subject.stopLoadMore();

		lv_subject.setFooterDividersEnabled(false);// 关闭footer分割线
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initIntentParams() {

	}

	@Override
	protected void intiData() {

	}

	/**
	 * Unlike stopRefresh, this also sets the header's last-refresh label.
	 */
	private void onLoad() {
		lv_subject.stopRefresh();
		lv_subject.stopLoadMore();
		lv_subject.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		load_type = "refresh";
		// Waits 2000 ms on the main thread before reloading.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				pageIndex = 1;
				getData();
				// getData only starts an AsyncTask, so this stops the header animation before the
				// new rows arrive.
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// Setting load_type here too means a later refresh also keeps the list visible without the
		// loading animation.
		load_type = "refresh";
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				getMoreData();
				Log.i(TAG, "加载更多。。。");
				onLoad();
			}
		}, 2000);

	}

}
