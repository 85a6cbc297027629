/*
 * Shows a paged list of life items for the type name passed in the launching intent, loading 20
 * items per page from the server on a background task and opening a detail or subject screen on
 * tap. loadData fetches one page into json_str, getLifeData parses it and appends beans to the
 * shared list_comments, and initListView either installs the adapter (first page) or refreshes it
 * (later pages). pageIndex holds the next page to request and advances only when initListView
 * accepts a page; pull-to-refresh resets it to 1 with a fresh list. initViewPage must find the
 * views before loadData touches them.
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

public class LifeList4  extends BaseActivity{
	private String TAG = "Zhang";
	private OrientListView lv_my_comments;// 评论内容显示
	private List<NewsBean> list_comments;
	private LifeShowtAdapter news_adapter;
	private TextView title_centerText;
	private ImageView iv_loading;
	private AnimationDrawable animationDrawable;
	private String json_str;
	/**
	 * Empty means loadData shows the wait animation and hides the list; "refresh" skips that. It
	 * is never cleared, so only the first load from onCreate uses the animation.
	 */
	private String load_type = "";
	/**
	 * Set by a failed fetch or parse or by an error field other than "0"; cleared only by a
	 * successful parse, and checked in onPostExecute to show a toast instead of updating the list.
	 */
	private boolean net_error; // 解析json时出错
	private String error_tip; // 显示json内容时的错误提示
	/**
	 * Next page to request; showing page 1 moves it to 2.
	 */
	private int pageIndex = 1;
	/**
	 * Items added by the latest page after the first; an empty copy tells initListView that
	 * nothing more came.
	 */
	private List<NewsBean> pageList;
	private Handler mHandler;
	private String typeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.my_comments);
		list_comments = new ArrayList<NewsBean>();
		typeName = this.getIntent().getExtras().getString("type_name");	
		setTitleText(typeName);
		initViewPage();
		loadData(typeName);
		onClickListener();
	}

	private void onClickListener() {
		lv_my_comments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (HttpUtils.checkNetwork(LifeList4.this)) {
					// Positions are offset by one leading row, so item i sits at position i+1 and
					// the row just past the last item is the load-more row; with 20 items,
					// position 21 loads the next page.
					if ((list_comments.size() + 1) == position) { // 点击列表末尾的加载更多项
						load_type = "refresh";
						loadData(typeName);
					} else {
						if(typeName.equals("邮储银行")){
							// For this type, adPic holds post_cart and alumbPic holds post_title
							// (see getLifeData): "0" opens a news detail, anything else opens
							// NewsSubject2 with the title as the topic.
							if(list_comments.get(position - 1).getAdPic().equals("0")){
								NewsBean bean = list_comments.get(position - 1);
								Intent intent = new Intent().setClass(LifeList4.this, NewsDetailActivity.class);
								intent.putExtra("news_url", bean.getNewsPathUrl());
								
								// An empty small picture falls back to the app logo so the detail
								// screen still gets a picture URL.
								if(bean.getImage().equals("")){
									intent.putExtra("news_pic_url", Constant.APP_LOGO);
								}else{
									intent.putExtra("news_pic_url", bean.getImage());
								}
								intent.putExtra("news_title", bean.getTitle());
								intent.putExtra("news_sub_title", bean.getDescTitle());		
								startActivity(intent);
							}else{
								Intent intent = new Intent().setClass(LifeList4.this, NewsSubject2.class);
								intent.putExtra("topic", list_comments.get(position - 1).getAlumbPic());
								startActivity(intent);
							}
						}else{
							NewsBean bean = list_comments.get(position - 1);
							Intent intent = new Intent().setClass(LifeList4.this, NewsDetailActivity.class);
							intent.putExtra("news_url", bean.getNewsPathUrl());
							if(bean.getImage().equals("")){
								intent.putExtra("news_pic_url", Constant.APP_LOGO);
							}else{
								intent.putExtra("news_pic_url", bean.getImage());
							}
							intent.putExtra("news_title", bean.getTitle());
							intent.putExtra("news_sub_title", bean.getDescTitle());		
							startActivity(intent);
						}
					}
				} else {
					HttpUtils.checkNet(LifeList4.this);
				}
			}
		});
	}

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void intiData() {

	}

	@Override
	protected void initView() {

	}

	private void initListView() {
		// Later pages: the adapter already wraps list_comments, which getLifeData extended in
		// place, so notifying it is enough; an empty pageList means the server sent nothing more
		// and pageIndex stays put.
		if (pageIndex > 1) {
			if (pageList.size() > 0) {
				if (null != news_adapter) {
					news_adapter.notifyDataSetChanged();
					pageIndex += 1;
				}
			} else {
				Toast.makeText(LifeList4.this, "亲，全部加载完毕了哟~！",	Toast.LENGTH_LONG).show();
			}
		} else {
			// First page: build the adapter over the whole list and move pageIndex to 2.
			news_adapter = new LifeShowtAdapter(LifeList4.this, list_comments, 1,typeName);		
			if (null != list_comments) {
				lv_my_comments.setAdapter(news_adapter);
				pageIndex += 1;
			} else {
				Toast.makeText(LifeList4.this, "获取列表失败，请重试！", Toast.LENGTH_LONG).show();
			}
		}
	}

	protected void loadData(final String name) {
		// Refresh and next-page loads keep the list visible; the first load shows the wait
		// animation instead.
		if (load_type.equals("refresh")) {
		} else {
			iv_loading.setVisibility(View.VISIBLE);
			lv_my_comments.setVisibility(View.GONE);
			iv_loading.setImageResource(R.anim.wait_anim);
			animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
			animationDrawable.start();
		}
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				// Cleared before each request so a failed fetch leaves null rather than the
				// previous page's JSON.
				json_str = null;
				try {		
					if(name.equals("邮储银行")){
						json_str = HttpUtils.getJsonData(Constant.URL + "life.ashx?action=list&per=20&page="+ pageIndex+"&category=1944&db="+name);
					}else {
						json_str = HttpUtils.getJsonData(Constant.URL + "life.ashx?action=list&per=20&page="+ pageIndex+"&category=1944&db="+name);
					}
					// Only the first page is parsed here; later pages are parsed in onPostExecute,
					// where the list size before appending is recorded.
					if (pageIndex == 1) {
						list_comments = getLifeData(json_str);
					}
				} catch (Exception e) {
					net_error = true;
					Log.i(TAG, "error info：" + e);
				}
				return null;
			}
			protected void onPostExecute(Void result) {
				if (pageIndex > 1) {
					int before = list_comments.size();
					// getLifeData appends to list_comments itself and runs before the size
					// arguments are read, so the second size marks the end of the new items: with
					// 20 before and 20 received, pageList copies items 20 to 39.
					pageList = new ArrayList<NewsBean>(getLifeData(json_str).subList(before, list_comments.size()));
				}
				Log.i(TAG, "1111111111111111111json:-->url：http://news.service.example/new/life.ashx?action=list&per=20&page=" + pageIndex +"&category=" +name);
				if (net_error) {
					Toast.makeText(LifeList4.this, "亲，网络不给力，请稍后再试~", Toast.LENGTH_LONG).show();
				} else {
					Log.i(TAG, "list_comments:" + list_comments.size());
					if (pageList != null) {
						Log.i(TAG, "pageList:" + pageList.size());
					}
					initListView();
				}
				// Runs after success and failure alike, so the wait image is hidden either way.
				lv_my_comments.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(View.GONE);
				// 下拉刷新或者加载下一页后重置控件
				lv_my_comments.onRefreshComplete();
				lv_my_comments.onNextPageComplete();
			}
		}.execute();
	}

	/**
	 * Parses a response holding an error field and a data array, appends one NewsBean per data
	 * entry to list_comments and returns that same list, not a new one; an exception sets
	 * net_error and returns the list with whatever was appended before it.
	 */
	public List<NewsBean> getLifeData(String jsonString) {
		
		
		JSONArray dataArray = null;
		try {
			JSONObject jsonObjs = new JSONObject(jsonString);
			
			
			
			
			if(jsonObjs!=null && jsonObjs.length()>=1){
				dataArray = jsonObjs.getJSONArray("data");
				error_tip = jsonObjs.getString("error");
	
				// Only an error field of "0" counts as success; anything else marks a network
				// error and adds nothing.
				if (error_tip.equals("0")) {
					net_error = false;
					for (int i = 0; dataArray != null && i < dataArray.length(); i++) {
						JSONObject jobj = dataArray.getJSONObject(i);

						NewsBean myCommentBean = new NewsBean();
						myCommentBean.setId(jobj.get("ID") + "");// 新闻id
						myCommentBean.setNewsAuthor(jobj.get("post_hd") + "");// 新闻作者
						myCommentBean.setDate((jobj.get("post_date") + ""));
						myCommentBean.setDescTitle((jobj.get("post_content") + ""));
						myCommentBean.setTitle((jobj.get("post_title") + ""));
						myCommentBean.setNews_excerpt((jobj.get("post_cart") + ""));
						myCommentBean.setImage((jobj.get("item_small_pic") + ""));// 小图
						myCommentBean.setNewsPathUrl((jobj.get("post_link") + ""));
						// post_title and post_cart are stored a second time as alumbPic and adPic,
						// which the click handler reads for the special type.
						myCommentBean.setAlumbPic(jobj.get("post_title") + "");
						myCommentBean.setAdPic(jobj.get("post_cart") + "");
						list_comments.add(myCommentBean);
					}
					

				} else {
					Log.i(TAG, "net error");
					net_error = true;
				}
			}
			
			
			
		} catch (Exception e) {
			try {
				e.printStackTrace();
				net_error = true;
			} catch (Exception exception) {
				net_error = true;
				exception.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("errorinfo", "连接服务器失败,请重试");
				msg.setData(data);
			}
		}
		return list_comments;
	}

	protected void initViewPage() {
		lv_my_comments = (OrientListView) findViewById(R.id.lv_my_comments);
		iv_loading = (ImageView) findViewById(R.id.iv_loading);
		lv_my_comments.onNextPageComplete();
		title_centerText=(TextView)findViewById(R.id.title_centerText);
		lv_my_comments.setonRefreshListener(new OrientListView.OnRefreshListener() {
			public void onRefresh() {
				// Starts over from page 1 with a new list, so initListView takes its first-page
				// branch and builds a new adapter.
				pageIndex = 1;
				list_comments = new ArrayList<NewsBean>();
				load_type = "refresh";
				loadData(typeName);
			}

			@Override
			public void onNextPage() {
				// Requests pageIndex as it stands, which initListView already advanced past the
				// last shown page.
				load_type = "refresh";
				loadData(typeName);
			}
		});
	}

}
