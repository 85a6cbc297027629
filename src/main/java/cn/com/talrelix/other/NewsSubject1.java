/*
 * Shows a paged list of news rows for the Intent's "topic" extra, always fetched from
 * Constant.COMMON_URL with the page number, the full topic and CommonApplication.CITY_NAME.
 * getData fetches page 1 on a background AsyncTask, and initListView binds it through a
 * ZhuanTiAdapter, registers the pull listener, creates mHandler and advances pageIndex.
 * getMoreData then requests pageIndex, appends any rows and advances again. The refresh and
 * load-more callbacks post to mHandler with a two-second delay, and a row tap opens
 * NewsDetailActivity.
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

public class NewsSubject1 extends BaseActivity implements XListView.IXListViewListener {

	private String TAG = "Tracer";

	public static List<String> groupKey = new ArrayList<String>();

	private XListView lv_subject;
	private String urlString;
	private String json_str;
	/**
	 * Only assigned in initListView, in the same step that makes this activity the list listener,
	 * so the pull callbacks that use it always follow that assignment.
	 */
	private Handler mHandler;
	private ZhuanTiAdapter news_adapter;
	/**
	 * Adapter data: replaced on a page-1 fetch, appended to by later non-empty pages.
	 */
	private List<NewsBean> list_news_bean;
	private List<NewsBean> pageList;
	private boolean net_error;
	private String error_tip;
	/**
	 * True only when the last getMoreData fetch parsed at least one row.
	 */
	private boolean loadMore;
	/**
	 * Set to "refresh" by both pull callbacks and never reset; getData then no longer hides the
	 * list or plays the loading animation.
	 */
	private String load_type = "";
	// 加载动画
	private ImageView iv_loading;
	private AnimationDrawable animationDrawable;
	/**
	 * Page to request next: 1 at start and after onRefresh, 2 once initListView has shown the
	 * first page, then one more per non-empty getMoreData result.
	 */
	private int pageIndex = 1;
	private static List<String> list = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.news_subject);
		findViewById();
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

		// The full topic goes into the query, so "news" on page 1 gives COMMON_URL +
		// "1&category=news&db=" + the city name.
		final String topic = getIntent().getExtras().getString("topic");

		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPostExecute(Void result) {
				 Log.i(TAG, "url:" + Constant.COMMON_URL + pageIndex
				 + "&category="
				 +topic
				 + "&db=" + CommonApplication.CITY_NAME);

				if (net_error) {
					Toast.makeText(NewsSubject1.this, "亲，网络不给力，请稍后再试~",
							Toast.LENGTH_LONG).show();
				} else {
					if (list_news_bean != null) {
						Log.i(TAG, "list_news_bean:" + list_news_bean.size());
					}
					if (pageList != null) {
						Log.i(TAG, "pageList:" + pageList.size());
					}
					// Shows the error toast or binds the rows, depending on
					// NewsHttpUtil.error_net.
					initListView();
					lv_subject.setVisibility(View.VISIBLE);
					// 隐藏加载状态
					iv_loading.setVisibility(View.GONE);

				}
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {

						json_str = HttpUtils
								.getJsonData(Constant.COMMON_URL + pageIndex
										+ "&category="
										+ topic
										+ "&db="
										+ CommonApplication.CITY_NAME);

					// Only page 1 is parsed into the list here.
					if (pageIndex == 1) {
						list_news_bean = NewsHttpUtil.getSubjectData(json_str);

					}

				} catch (Exception e) {
					// Errors are only logged; onPostExecute still runs with the previous list.
					Log.i(TAG, "异常信息：" + e);
				}
				return null;
			}
		};

		task.execute();

	}

	public void getMoreData() {

		// Read once here and captured by both task callbacks.
		final String topic = getIntent().getExtras().getString("topic");
		

		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPostExecute(Void result) {
				Log.i(TAG, "加载更多url:" + Constant.COMMON_URL + pageIndex
						+ "&category="
						+ topic
						+ "&db=" + CommonApplication.CITY_NAME);
				if (pageList != null) {
					Log.i(TAG, "加载更多集合为:" + pageList.size());
				}

				// pageIndex advances only after a non-empty page is appended, so an empty or
				// failed page is asked for again next time.
				if (loadMore) {
					list_news_bean.addAll(pageList);
					news_adapter.notifyDataSetChanged();
					pageIndex++;
				} else {
					// No rows with error_net set is shown as a network failure; no rows without it
					// means every page is loaded.
					if (NewsHttpUtil.error_net) {
						lv_subject.setVisibility(View.GONE);
						Toast.makeText(NewsSubject1.this, "亲，网络不给力，请稍后再试~",
								Toast.LENGTH_LONG).show();
					} else {
						lv_subject.setVisibility(View.VISIBLE);
						Toast.makeText(NewsSubject1.this, "亲，新闻全部加载完毕~",
								Toast.LENGTH_LONG).show();
					}
					// The footer loading state is stopped here only for an empty result.
					if (pageList == null || pageList.size() == 0) {
						stopRefresh();
					}
				}

			}

			@Override
			protected Void doInBackground(Void... params) {
				try {

						json_str = HttpUtils
								.getJsonData(Constant.COMMON_URL + pageIndex
										+ "&category="
										+ topic
										+ "&db="
										+ CommonApplication.CITY_NAME);

					// Parsed rows for this page; any exception skips to the catch, which leaves
					// loadMore false.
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
		// When NewsHttpUtil's static error_net is set, no adapter is built and the list stays
		// hidden.
		if (NewsHttpUtil.error_net) {
			lv_subject.setVisibility(View.GONE);
			Toast.makeText(NewsSubject1.this, "亲，网络不给力，请稍后再试~",
					Toast.LENGTH_LONG).show();
			lv_subject.setVisibility(View.GONE);
		} else {
			try {
				// A fresh adapter on each call; after onRefresh this discards appended pages.
				news_adapter = new ZhuanTiAdapter(NewsSubject1.this,
						list_news_bean, 10);
				lv_subject.setAdapter(news_adapter);
				lv_subject.invalidate();
				lv_subject.setXListViewListener(this);
				mHandler = new Handler();
				// Moves pageIndex from 1 to 2 so load-more starts at the second page.
				pageIndex++;
			} catch (Exception e) {
				Log.i(TAG, "error:" + e);
			}
			lv_subject.setVisibility(View.VISIBLE);
		}

		stopRefresh();
	}

	private void onClick() {
		lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.w(TAG, "position:---->" + position);

				try {
					// Without a connection, checkNet runs and no detail screen opens.
					if (HttpUtils.checkNetwork(NewsSubject1.this)) {

						// Row positions are one past the list index, so the pull header (position 0)
						// opens nothing, not the first row at 1. An out-of-range index is caught below.
						if (position != 0) {
							NewsBean news_bean = list_news_bean.get(position - 1);
							Intent intent = new Intent().setClass(
									NewsSubject1.this, NewsDetailActivity.class);

							intent.putExtra("news_url",
									news_bean.getNewsPathUrl());
							intent.putExtra("news_pic_url", Constant.APP_LOGO);
							intent.putExtra("news_title", news_bean.getTitle());
							// Subtitle joins the description and the article URL with no
							// separator.
							intent.putExtra("news_sub_title",
									news_bean.getDescTitle()
											+ news_bean.getNewsPathUrl());
							startActivity(intent);
						}

					} else {
						HttpUtils.checkNet(NewsSubject1.this);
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
	 * Stops both pull states and labels the header's refresh time.
	 */
	private void onLoad() {
		lv_subject.stopRefresh();
		lv_subject.stopLoadMore();
		lv_subject.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		load_type = "refresh";
		// Delays the reload by 2000 ms on the main thread.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				pageIndex = 1;
				getData();
				// Runs right after getData starts its task, so the header stops before the rows
				// return.
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		load_type = "refresh";
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				// getMoreData reads pageIndex without resetting it, continuing after the last
				// shown page.
				getMoreData();
				Log.i(TAG, "加载更多。。。");
				onLoad();
			}
		}, 2000);

	}

}
