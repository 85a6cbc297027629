/*
 * Shows a paged list of posts for the "type_name" extra, 20 rows per request, and opens a detail
 * or topic screen when a row is tapped. Page 1 is parsed in the background task, but later pages
 * are parsed in onPostExecute on the UI thread. getLifeData adds rows straight into list_comments
 * and returns that same list, so for later pages initListView only notifies the adapter.
 * pageIndex, list_comments, json_str, pageList and net_error are shared by the click listener, the
 * refresh callbacks and the task.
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

/**
 * 生活信息列表
 */
public class LifeList1 extends BaseActivity {

	private String json_str;
	/**
	 * Only the rows added by the latest page after page 1; initListView checks its size.
	 */
	private List<NewsBean> pageList;
	/**
	 * Backing list of the adapter, grown in place by getLifeData and replaced on refresh.
	 */
	private List<NewsBean> list_comments;
	private LifeShowtAdapter news_adapter;
	private Handler mHandler;
	private ImageView iv_loading;
	private AnimationDrawable animationDrawable;
	private OrientListView lv_my_comments;
	private String typeName;
	private String TAG = "Dev";
	/**
	 * Never cleared once set to "refresh", so only the load from onCreate shows the loading
	 * animation.
	 */
	private String load_type = "";
	private TextView title_centerText;
	/**
	 * Page number of the next request; initListView advances it after each applied page.
	 */
	private int pageIndex = 1;
	/**
	 * Cleared only when getLifeData sees error "0", and it decides whether initListView runs.
	 */
	private boolean net_error;
	private String error_tip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 页面标题和内容区域
		setContentLayout(R.layout.my_comments);
		list_comments = new ArrayList<NewsBean>();
		// getExtras() must be non-null and hold "type_name", which is used for the URL, the title
		// and the click branch.
		typeName = getIntent().getExtras().getString("type_name");
		setTitleText(typeName);

		initViewPage();
		loadData(typeName);
		onClickListener();
	}

	private void onClickListener() {
		// 列表选择监听器
		lv_my_comments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 1 maps to index 0, and position size+1, the row after the last item,
				// loads the next page. Without a network, checkNet is called instead.
				if (HttpUtils.checkNetwork(LifeList1.this)) {
					// 当前项是否为最后一项，如果是就执行换页操作，否则就显示新闻详情
					if ((list_comments.size() + 1) == position) {
						load_type = "refresh";
						loadData(typeName);
					} else {
						// For this category, an ad flag from post_cart equal to "0" opens the
						// article; other values open NewsSubject2 with the post_title topic.
						if (typeName.equals("商行")) {
							if (list_comments.get(position - 1).getAdPic()
									.equals("0")) {
								NewsBean newsbean = list_comments
										.get(position - 1);
								Intent intent = new Intent().setClass(
										LifeList1.this, NewsDetailActivity.class);
								intent.putExtra("news_url",
										newsbean.getNewsPathUrl());
								// An empty image is replaced by Constant.APP_LOGO.
								if (newsbean.getImage().equals("")) {
									intent.putExtra("news_pic_url",
											Constant.APP_LOGO);
								} else {
									intent.putExtra("news_pic_url",
											newsbean.getImage());
								}
								intent.putExtra("news_title",
										newsbean.getTitle());
								intent.putExtra("news_sub_title",
										newsbean.getDescTitle());
								startActivity(intent);
							} else {
								Intent intent = new Intent().setClass(
										LifeList1.this, NewsSubject2.class);
								intent.putExtra("topic", list_comments.get(
										position - 1).getAlumbPic());
								startActivity(intent);
							}
						} else {
							NewsBean newsbean = list_comments.get(position - 1);
							Intent intent = new Intent().setClass(
									LifeList1.this, NewsDetailActivity.class);
							intent.putExtra("news_url",
									newsbean.getNewsPathUrl());
							if (newsbean.getImage().equals("")) {
								intent.putExtra("news_pic_url",
										Constant.APP_LOGO);
							} else {
								intent.putExtra("news_pic_url",
										newsbean.getImage());
							}
							intent.putExtra("news_title", newsbean.getTitle());
							intent.putExtra("news_sub_title",
									newsbean.getDescTitle());
							startActivity(intent);
						}
					}
				} else {
					HttpUtils.checkNet(LifeList1.this);
				}
			}
		});
	}

	/**
	 * For later pages the rows are already in list_comments, so only a notify is needed. Example:
	 * 20 shown and 15 fetched gives 35 rows and pageIndex 3; 0 fetched shows the toast and keeps
	 * pageIndex.
	 */
	private void initListView() {
		if (pageIndex > 1) {
			if (pageList.size() > 0) {
				if (news_adapter != null) {
					news_adapter.notifyDataSetChanged();
					pageIndex++;
				}
			} else {
				Toast.makeText(LifeList1.this, "亲，全部加载完毕了哟~！",
						Toast.LENGTH_LONG).show();
			}
		} else {
			news_adapter = new LifeShowtAdapter(LifeList1.this, list_comments,
					1, typeName);
			if (list_comments != null) {
				lv_my_comments.setAdapter(news_adapter);
				pageIndex++;
			} else {
				Toast.makeText(LifeList1.this, "获取列表失败，请重试！",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@SuppressWarnings("deprecation")
	protected void loadData(final String name) {
		// 显示动画效果
		if (!load_type.equals("refresh")) {
			iv_loading.setVisibility(View.VISIBLE);
			lv_my_comments.setVisibility(View.GONE);
			iv_loading.setImageResource(R.anim.wait_anim);
			animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
			animationDrawable.start();
		}
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... arg0) {
				try {
					// Cleared first so that a failed fetch leaves it null and onPostExecute does
					// not re-parse the previous response.
					json_str = null;
					// 加载数据
					if(name.equals("雅安农业银行")){
						// The type name is sent as the db parameter, 20 rows per page.
						json_str = HttpUtils.getJsonData(Constant.URL + "life.ashx?action=list&per=20&page="
								+ pageIndex + "&category=678&db="+name);
					}else{
						json_str = HttpUtils.getJsonData(Constant.URL + "life.ashx?action=list&per=20&page="
								+ pageIndex + "&category=678&db="+name);
					}
					// Only page 1 is parsed here, appending into the list that onCreate or
					// onRefresh has just emptied.
					if (pageIndex == 1) {
						// 转换成实体bean
						list_comments = getLifeData(json_str);
					}
				} catch (Exception e) {
					// list_comments is left unchanged, and onPostExecute shows the network toast.
					net_error = true;
					Log.i(TAG, "error info：" + e);
				}
				return null;
			}

			protected void onPostExecute(Void result) {
				Log.i(TAG,"1111111111111111111json:-->url："+"http://news.example/new/life.ashx?action=list&per=20&page="+ pageIndex + "&category="+name);
				// Java evaluates getLifeData before list_comments.size(), so before is the old
				// count and the end index is the grown count. Example: 20 shown and 15 parsed
				// gives pageList indices 20 to 34.
				if (pageIndex > 1 && json_str != null) {
					int before = list_comments.size();
					pageList = new ArrayList<NewsBean>(getLifeData(json_str).subList(before, list_comments.size()));
				}
				// 判断是否存在服务的错误
				if (net_error) {
					Toast.makeText(LifeList1.this, "亲，网络不给力，请稍后再试~", Toast.LENGTH_LONG)
							.show();
				} else {
					Log.i(TAG, "list_comments:" + list_comments.size());
					if (pageList != null) {
						Log.i(TAG, "pageList:" + pageList.size());
					}
					initListView();
				}
				// Runs in every case, so the spinner always hides and the list view's refresh and
				// next-page states are reset.
				lv_my_comments.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(View.GONE);

				lv_my_comments.onRefreshComplete();
				lv_my_comments.onNextPageComplete();
			}

		}.execute();
	}

	/**
	 * Adds each parsed row to list_comments itself and returns that list, so callers must have
	 * list_comments set to the list they mean to extend. get(...) + "" turns values into strings,
	 * and a missing key throws, setting net_error while keeping the rows already added.
	 */
	public List<NewsBean> getLifeData(String json) {
		NewsBean newsbean;
		try {
			JSONObject jsonobject = new JSONObject(json);
			// An object with no keys returns list_comments unchanged.
			if(jsonobject == null|| jsonobject.length() < 1) 
				return list_comments;
			
			JSONArray jsonArray = jsonobject.getJSONArray("data");
			error_tip = jsonobject.getString("error");
			// Any error value other than "0" sets net_error and adds nothing.
			if (error_tip.equals("0")) {
				net_error = false;
				for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
					JSONObject jobj = jsonArray.getJSONObject(i);
					newsbean = new NewsBean();
					newsbean.setId(jobj.get("ID") + "");
					newsbean.setNewsAuthor(jobj.get("post_hd") + "");
					newsbean.setDate(jobj.get("post_date") + "");
					newsbean.setDescTitle(jobj.get("post_content") + "");
					newsbean.setTitle(jobj.get("post_title") + "");
					
					newsbean.setNews_excerpt(jobj.get("post_cart")+"");
					newsbean.setImage(jobj.get("item_small_pic") + "");
					newsbean.setNewsPathUrl(jobj.get("post_link") + "");
					// post_title doubles as the NewsSubject2 topic, and post_cart as both the
					// excerpt and the click flag.
					newsbean.setAlumbPic(jobj.get("post_title") + "");
					newsbean.setAdPic(jobj.get("post_cart") + "");
					
					list_comments.add(newsbean);
				}
			} else {
				Log.i(TAG, "net error");
				net_error = true;
			}
		} catch (Exception e) {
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

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void intiData() {
	}

	/**
	 * onNextPageComplete is called here once before any load, the same call onPostExecute makes
	 * after each load.
	 */
	protected void initViewPage() {
		lv_my_comments = (OrientListView) findViewById(R.id.lv_my_comments);
		iv_loading = (ImageView) findViewById(R.id.iv_loading);

		lv_my_comments.onNextPageComplete();
		title_centerText = (TextView) findViewById(R.id.title_centerText); 
		// 下拉刷新listview 重写 onRfresh和 nextPage
		lv_my_comments
				.setonRefreshListener(new OrientListView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Resetting to page 1 with an empty list lets page 1 parsing start fresh
						// and initListView bind a new adapter.
						pageIndex = 1;
						list_comments = new ArrayList<NewsBean>();
						load_type = "refresh";
						loadData(typeName);
					}

					@Override
					public void onNextPage() {
						// Keeps pageIndex, which already points past the last applied page.
						load_type = "refresh";
						loadData(typeName);
					}
				});
	}
}
