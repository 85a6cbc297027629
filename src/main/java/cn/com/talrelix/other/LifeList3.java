/*
 * Shows a paged list of items for the name passed in the "type_name" extra, requested from the
 * life.ashx list endpoint with a fixed category of 1943 and the name sent as "db". onCreate binds
 * the views, starts loading page 1 and then attaches the click listener. loadData fetches a page
 * on a background thread, getLifeData appends the parsed NewsBean rows to list_comments, and
 * initListView installs or refreshes the adapter. pageIndex, list_comments, pageList and net_error
 * are shared by these steps and by the pull-to-refresh and next-page callbacks.
 */
package cn.com.talrelix.other;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.adapter.LifeShowtAdapter;
import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.org.opensky.weipin.android.view.OrientListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LifeList3 extends BaseActivity {

	private String TAG = "Dev";
	private String typeName;
	/**
	 * Only ever set to "refresh". After the first refresh or next-page request, loadData no longer
	 * shows the full-screen animation.
	 */
	private String load_type = "";
	/**
	 * The next page to request. It advances only after initListView shows a non-empty page or
	 * installs the adapter.
	 */
	private int pageIndex = 1;

	private String json_str;
	private String error_tip;

	/**
	 * The adapter renders this list directly, and getLifeData appends to it in place.
	 */
	private List<NewsBean> list_comments;

	private OrientListView lv_my_comments;
	private TextView title_centerText;
	private LifeShowtAdapter news_adapter;
	private ImageView iv_loading;

	/**
	 * True when the last parse failed or the server's "error" field was not "0". Only a successful
	 * parse sets it back to false.
	 */
	private boolean net_error;
	/**
	 * Holds the rows added by the most recent later-page load. An empty list means the server has
	 * no more rows.
	 */
	private List<NewsBean> pageList;
	private Handler mHandler;
	private AnimationDrawable animationDrawable;

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.my_comments);
		list_comments = new ArrayList<NewsBean>();
		// getExtras() is used without a null check, so this screen needs a "type_name" extra.
		typeName = getIntent().getExtras().getString("type_name");
		setTitleText(typeName);
		initViewPage();
		loadData(typeName);
		onClickListener();
	}

	private void onClickListener() {
		lv_my_comments
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (HttpUtils.checkNetwork(LifeList3.this)) {
							// Rows are offset by one from list_comments, so row i is at position
							// i+1. With 20 items, position 21 is the row after the last one and
							// starts another page load.
							if (list_comments.size() + 1 == position) {
								load_type = "refresh";
								loadData(typeName);
							} else {
								// Only for this name can an item open a topic. A post_cart value
								// of "0" (stored as AdPic) goes to the article detail; anything
								// else opens NewsSubject2 with post_title (stored as AlumbPic) as
								// "topic".
								if (typeName.equals("农商行")) {
									if (list_comments.get(position - 1).getAdPic()
											.equals("0")) {
										NewsBean comment = list_comments
												.get(position - 1);
										Intent intent = new Intent().setClass(
												LifeList3.this,
												NewsDetailActivity.class);
										intent.putExtra("news_url",
												comment.getNewsPathUrl());
										if (comment.getImage().equals("")) {
											intent.putExtra("news_pic_url",
													Constant.APP_LOGO);
										} else {
											intent.putExtra("news_pic_url",
													comment.getImage());
										}
										intent.putExtra("news_title",
												comment.getTitle());
										intent.putExtra("news_sub_title",
												comment.getDescTitle());
										startActivity(intent);
									} else {
										Intent intent = new Intent().setClass(
												LifeList3.this,
												NewsSubject2.class);
										intent.putExtra("topic",
												list_comments
														.get(position - 1)
														.getAlumbPic());
										startActivity(intent);
									}
								} else {
									NewsBean comment = list_comments
											.get(position - 1);
									Intent intent = new Intent().setClass(
											LifeList3.this,
											NewsDetailActivity.class);
									intent.putExtra("news_url",
											comment.getNewsPathUrl());
									// An empty small-picture value falls back to the app logo for
									// the detail screen.
									if (comment.getImage().equals("")) {
										intent.putExtra("news_pic_url",
												Constant.APP_LOGO);
									} else {
										intent.putExtra("news_pic_url",
												comment.getImage());
									}
									intent.putExtra("news_title",
											comment.getTitle());
									intent.putExtra("news_sub_title",
											comment.getDescTitle());
									startActivity(intent);
								}
							}
						} else {
							HttpUtils.checkNet(LifeList3.this);
						}
					}
				});
	}

	private void initListView() {
		// For later pages the adapter already points at list_comments, which has grown in place,
		// so a notify is enough. If the page came back empty, pageIndex stays the same and the
		// next attempt repeats that page.
		if (pageIndex > 1) {
			if (pageList.size() > 0) {
				if (news_adapter != null) {
					news_adapter.notifyDataSetChanged();
					pageIndex++;
				}
			} else {
				Toast.makeText(this, "亲，全部加载完毕了哟~！", Toast.LENGTH_LONG).show();
			}
		} else {
			// This is the first page, so the adapter is created here. pageIndex then moves from 1
			// to 2.
			news_adapter = new LifeShowtAdapter(this, list_comments, 1, typeName);
			if (list_comments != null) {
				lv_my_comments.setAdapter(news_adapter);
				pageIndex++;
			} else {
				Toast.makeText(this, "获取列表失败，请重试！", Toast.LENGTH_LONG).show();
			}

		}
	}

	protected void loadData(final String name) {
		// Only the initial load from onCreate swaps the list for the loading animation.
		if (!load_type.equals("refresh")) {
			iv_loading.setVisibility(View.VISIBLE);
			lv_my_comments.setVisibility(View.GONE);
			iv_loading.setImageResource(R.anim.wait_anim);
			animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
			animationDrawable.start();
		}
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... arg0) {
				try {
					// Resetting the field first stops a failed request from reusing the previous
					// page's text.
					json_str = null;
					if (name.equals("雅安农村商业银行")) {

						json_str = HttpUtils
								.getJsonData(Constant.URL + "life.ashx?action=list&per=20&page="
										+ pageIndex + "&category=1943&db="
										+ name);
					} else {
						json_str = HttpUtils
								.getJsonData(Constant.URL + "life.ashx?action=list&per=20&page="
										+ pageIndex + "&category=1943&db="
										+ name);
					}

					// Page 1 replaces list_comments with the parsed list; later pages are parsed
					// on the main thread in onPostExecute and stored in pageList.
					if (pageIndex == 1) {
						list_comments = getLifeData(json_str);
					}

				} catch (Exception e) {
					Log.i(TAG, "error info：" + e);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				Log.i(TAG, "1111111111111111111json:-->url：http://portal.example/new/life.ashx?action=list&per=20&page="
						+ pageIndex + "&category=" + name);
				// Later pages are parsed here on the main thread. before is the row count ahead of
				// the parse: with 40 rows and 20 new ones, subList(40, 60) becomes pageList.
				if (pageIndex > 1) {
					int before = list_comments.size();
					pageList = new ArrayList<NewsBean>(getLifeData(json_str).subList(before, list_comments.size()));
				}
				// On error, initListView is skipped, so pageIndex stays and a retry fetches the
				// same page.
				if (net_error) {
					Toast.makeText(LifeList3.this, "亲，网络不给力，请稍后再试~",
							Toast.LENGTH_LONG).show();
				} else {
					Log.i(TAG, "list_comments:" + list_comments.size());
					if (pageList != null) {
						Log.i(TAG, "pageList:" + pageList.size());
					}
					initListView();
				}
				// These run after both success and failure, so the spinner is cleared and the
				// list's refresh and next-page indicators are closed every time.
				lv_my_comments.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(View.GONE);
				lv_my_comments.onRefreshComplete();
				lv_my_comments.onNextPageComplete();
			}
		}.execute();
	}

	/**
	 * Expects a root object with a "data" array and an "error" string, where "0" means success. It
	 * appends one NewsBean per array element to list_comments and returns that same list, which is
	 * why assigning the result back changes nothing.
	 */
	public List<NewsBean> getLifeData(String sb) {
		try {
			JSONObject rootObject = new JSONObject(sb);
			// A root object with no keys leaves net_error and list_comments unchanged.
			if (rootObject != null && rootObject.length() >= 1) {
				JSONArray dataArray = rootObject.getJSONArray("data");
				error_tip = rootObject.getString("error");
				if (error_tip.equals("0")) {
					net_error = false;
					for (int i = 0; dataArray != null && i < dataArray.length(); i++) {
						JSONObject jobj = dataArray.getJSONObject(i);
						NewsBean bean = new NewsBean();
						bean.setId("" + jobj.get("ID"));
						bean.setNewsAuthor("" + jobj.get("post_hd"));
						bean.setDate("" + jobj.get("post_date"));
						bean.setDescTitle("" + jobj.get("post_content"));
						bean.setTitle("" + jobj.get("post_title"));
						bean.setNews_excerpt("" + jobj.get("post_cart"));
						bean.setImage("" + jobj.get("item_small_pic"));
						bean.setNewsPathUrl("" + jobj.get("post_link"));
						// AlumbPic and AdPic copy post_title and post_cart so the click handler
						// can route items by them.
						bean.setAlumbPic("" + jobj.get("post_title"));
						bean.setAdPic("" + jobj.get("post_cart"));
						list_comments.add(bean);
					}
				} else {
					Log.i(TAG, "net error");
					net_error = true;
				}
			}
		} catch (Exception e) {
			// Parse failures and missing "data" or "error" keys end up here and mark net_error.
			// Rows already appended before the failure remain in the list.
			try {
				e.printStackTrace();
				net_error = true;
			} catch (Exception e1) {
				net_error = true;
				e1.printStackTrace();
				Message msg = new Message();
				Bundle b = new Bundle();// 存放数据
				b.putString("errorinfo", "连接服务器失败,请重试");
				msg.setData(b);
			}
		}
		return list_comments;
	}

	protected void initViewPage() {
		lv_my_comments = (OrientListView) findViewById(R.id.lv_my_comments);
		iv_loading = (ImageView) findViewById(R.id.iv_loading);
		// This clears the list's next-page state before the first request.
		lv_my_comments.onNextPageComplete();
		title_centerText = (TextView) findViewById(R.id.title_centerText);
		lv_my_comments
				.setonRefreshListener(new OrientListView.OnRefreshListener() {
					@Override
					public void onRefresh() {
			  			// load_type is set before loadData reads it, so this call keeps the list
			  			// visible.
			  			pageIndex = 1;
			  			// getLifeData appends to this field, so the refresh starts from an empty
			  			// list to avoid keeping the old rows ahead of page 1.
			  			list_comments = new ArrayList<NewsBean>();
			  			load_type = "refresh";
			  			loadData(typeName);
					}

					@Override
					public void onNextPage() {
						// pageIndex already points past the last page shown, so this requests the
						// following page.
						load_type = "refresh";
						loadData(typeName);
					}
				});
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void intiData() {
	}
}
