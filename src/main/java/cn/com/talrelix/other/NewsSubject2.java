/*
 * Shows a pull-to-refresh list of news items for the category given in the launching Intent's
 * "topic" extra, fetched 20 at a time from a posts endpoint. onCreate binds the views and calls
 * getData. Its background task parses page 1 into list_news_bean, and initListView then wraps that
 * list in a ZhuanTiAdapter and registers this activity as the XListView listener. Pull-down and
 * pull-up callbacks run getData or getMoreData after a two-second delay on mHandler. pageIndex
 * holds the next page to request, and the adapter shares the list_news_bean list. Tapping a row
 * opens NewsDetailActivity for that item.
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
import cn.com.talrelix.base.BaseActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.adapter.ZhuanTiAdapter;
import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.org.opensky.weipin.android.util.NewsHttpUtil;
import com.org.opensky.weipin.android.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题的第二个版本
 */
public class NewsSubject2 extends BaseActivity implements XListView.IXListViewListener {

    private String TAG = "NewsSubject2";
    private ImageView iv_loading;
    private AnimationDrawable animationDrawable;
    private XListView lv_subject;
    private Handler mHandler;
    /**
     * The list the adapter displays; it is replaced only when page 1 is parsed, and later pages
     * are appended to it in place.
     */
    private List<NewsBean> list_news_bean;
    // 加载更多集合
    private List<NewsBean> pageList;
    private String urlString;
    private static List<String> list = null;
    public static List<String> groupKey = new ArrayList<String>();
    private ZhuanTiAdapter news_adapter;
    private String json_str;
    /**
     * Starts empty so the first getData shows the loading animation; once either pull callback
     * sets it to "refresh" it is never reset, so later getData calls keep the list visible.
     */
    private String load_type = "";
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.news_subject);
        // 查找ID
        findViewById();
        // 获取数据
         getData();
        onClick();
    }

    // 获取数据
    public void getData() {
        if (!load_type.equals("refresh")) {
            iv_loading.setVisibility(View.VISIBLE);
            lv_subject.setVisibility(View.GONE);
            iv_loading.setImageResource(R.anim.wait_anim);
            // The drawable is read back after setImageResource so start() runs on the animation
            // just assigned.
            animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
            animationDrawable.start();
        }
        String pyName = getIntent().getExtras().getString("topic")
                .substring(0, 1);
        // Reset before each request so an earlier failure does not raise the toast again; only
        // doInBackground sets it back to true.
        net_error = false;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // urlString is kept only for the log in onPostExecute; the request below
                    // builds the same URL again. For example, with pageIndex 1 and topic T it asks
                    // for page=1&category=T with per=20.
                    urlString = Constant.URL + "posts.ashx?action=list&per=20&page="
                            + pageIndex
                            + "&category="
                            + getIntent().getExtras().getString("topic");
                    json_str = HttpUtils
                            .getJsonData(Constant.URL + "posts.ashx?action=list&per=20&page="
                                    + pageIndex
                                    + "&category="
                                    + getIntent().getExtras().getString(
                                            "topic"));
                    // 仅第一页时初始化数据集合
                    if (pageIndex == 1) {
                        // 获取数据集合
                        list_news_bean = NewsHttpUtil
                                .getSubjectData(json_str);
                    }
                } catch (Exception e) {
                    // list_news_bean keeps its previous contents.
                    Log.i(TAG, "异常信息：" + e);
                    net_error = true;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                Log.i(TAG, "------------------url:" + urlString);
                // 如果发生网络异常，提示用户
                if (net_error) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(NewsSubject2.this,
                            "亲，网络不给力，请稍后再试~", 1).show();
                } else {
                    Log.i(TAG, "list_news_bean:" + list_news_bean.size());
                    if (pageList != null) {
                        Log.i(TAG, "pageList:" + pageList.size());
                    }
                    // 设置ListView适配器
                    initListView();
                    lv_subject.setVisibility(View.VISIBLE);
                    iv_loading.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    // 当上拉加载更多的时候调用
    public void getMoreData() {
        String pyName = getIntent().getExtras().getString("topic");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    urlString = Constant.URL + "posts.ashx?action=list&per=20&page="
                            + pageIndex
                            + "&category="
                            + getIntent().getExtras().getString("topic");
                    // 请求下一页数据
                    json_str = HttpUtils.getJsonData(urlString);
                    // 获取数据集合
                    pageList = NewsHttpUtil.getSubjectData(json_str);

                    // A null result, an empty page and an exception all leave loadMore false,
                    // which leads to the "no more" branch.
                    if (pageList != null && pageList.size() > 0) {
                        loadMore = true;
                    } else {
                        loadMore = false;
                    }
                } catch (Exception e) {
                    Log.i(TAG, "异常信息：" + e);
                    loadMore = false;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (pageList != null) {
                    Log.i(TAG, "加载更多集合为:" + pageList.size());
                }
                // 如果有更多数据
                if (loadMore) {
                    // Appends to the same list the adapter holds, on the UI thread, so the new
                    // rows appear once notifyDataSetChanged runs.
                    list_news_bean.addAll(pageList);
                    news_adapter.notifyDataSetChanged();
                    // pageIndex advances only after rows are appended, so a failed or empty page
                    // is asked for again on the next pull. After the initial load it is 2; a
                    // successful load-more appends page 2 and moves it to 3.
                    pageIndex++;
                } else {
                    // 没有更多数据时，根据网络状态提示用户
                    if (NewsHttpUtil.error_net) {
                        // The choice between the two toasts comes from NewsHttpUtil.error_net, not
                        // from the exception caught in doInBackground.
                        lv_subject.setVisibility(View.GONE);
                        Toast.makeText(NewsSubject2.this,
                                "亲，网络不给力，请稍后再试~", 1).show();
                    } else {
                        lv_subject.setVisibility(View.VISIBLE);
                        Toast.makeText(NewsSubject2.this,
                                "亲，新闻全部加载完毕~", 1).show();
                    }
                    // The indicators are stopped here only when the page came back null or empty.
                    if(pageList == null || pageList.size()==0)
                        stopRefresh();
                }
            }
        }.execute();
    }

    // 设置ListView适配器
    private void initListView() {
        // 如果网络异常
        if (NewsHttpUtil.error_net) {
            lv_subject.setVisibility(View.GONE);
            Toast.makeText(NewsSubject2.this,
                    "亲，网络不给力，请稍后再试~", 1).show();
            lv_subject.setVisibility(View.GONE);
        } else {
            try {
                // 设置适配器
                news_adapter = new ZhuanTiAdapter(
                        NewsSubject2.this, list_news_bean, 10);
                // Each call builds a fresh adapter over the current list_news_bean, so a refresh
                // shows the newly parsed page 1 instead of appending to the old rows.
                lv_subject.setAdapter(news_adapter);
                lv_subject.invalidate();
                // 设置刷新和加载更多监听
                lv_subject.setXListViewListener(this);
                // mHandler is created in the same step that registers the listener, so onRefresh
                // and onLoadMore, which post through it, cannot run before it exists.
                mHandler = new Handler();
                // 请求页数加1
                pageIndex++;
            } catch (Exception e) {
                Log.i(TAG, "error:" + e);
            }
            lv_subject.setVisibility(View.VISIBLE);
        }
        // 停止加载
        stopRefresh();
    }

    // 设置点击监听
    private void onClick() {

        // 设置点击监听
        lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Log.w(TAG, "position:---->" + position);
                try {
                    // Opens the detail screen only when HttpUtils reports a connection; otherwise
                    // HttpUtils.checkNet handles the offline case for this activity.
                    if (HttpUtils.checkNetwork(NewsSubject2.this)) {
                        if (position != 0) {
                            // List rows map to element position - 1; a click on the pull header
                            // (position 0) opens nothing, not one on the first row at 1.
                            NewsBean newsBean = list_news_bean.get(position - 1);
                            // The detail screen receives the item's path, the app logo, the title,
                            // and a subtitle made of the description followed by the path.
                            Intent intent = new Intent().setClass(
                                    NewsSubject2.this, NewsDetailActivity.class);
                            // 新闻路径
                            intent.putExtra("news_url", newsBean.getNewsPathUrl());
                            // 新闻图标
                            intent.putExtra("news_pic_url", Constant.APP_LOGO);
                            // 新闻标题
                            intent.putExtra("news_title", newsBean.getTitle());
                            // 新闻副标题
                            intent.putExtra("news_sub_title",
                                    newsBean.getDescTitle()
                                            + newsBean.getNewsPathUrl());
                            startActivity(intent);
                        }
                    } else {
                        HttpUtils.checkNet(NewsSubject2.this);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error:" + e);
                }
            }
        });
     
    }

    // 查找ID
    private void findViewById() {
        // Both views come from the layout set in onCreate, so this must run after
        // setContentLayout.
        lv_subject = (XListView) findViewById(R.id.lv_subject);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        // 设置可以上拉加载更多
        lv_subject.setPullLoadEnable(true);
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
     * 停止加载
     */
    public void stopRefresh() {
        // Ends both the header and footer indicators and turns off footer dividers; it runs after
        // every initial load and when a load-more returns nothing.
        lv_subject.stopRefresh();
        lv_subject.stopLoadMore();
        lv_subject.setFooterDividersEnabled(false);
    }

    /**
     * 停止加载
     */
    private void onLoad() {
        // Unlike stopRefresh, this also updates the header's refresh-time label.
        lv_subject.stopRefresh();
        lv_subject.stopLoadMore();
        lv_subject.setRefreshTime("刚刚");
    }

    /**
     * 请求页
     */
    private int pageIndex = 1;
    /**
     * Written by getMoreData's background thread and read in its onPostExecute, which AsyncTask
     * runs after doInBackground finishes.
     */
    private boolean loadMore;
    private String error_tip;
    private boolean net_error;

    // 当下拉刷新的时候调用
    @Override
    public void onRefresh() {
        // Setting this flag skips the loading animation, so the list stays on screen while page 1
        // is fetched again.
        load_type = "refresh";
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageIndex is reset inside the delayed task so getData parses page 1 into a new
                // list_news_bean. onLoad runs right after the task is started, so the indicators
                // stop before the new data arrives.
                pageIndex = 1;
                // 获取数据集合
                getData();
                // 停止加载
                onLoad();
            }
        }, 2000);
    }

    // 当上拉加载更多的时候调用
    @Override
    public void onLoadMore() {
        // Uses the same flag as a refresh, so any later getData also skips the loading animation.
        load_type = "refresh";
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取数据集合
                getMoreData();
                // getMoreData only starts its AsyncTask, so this log and onLoad run before the
                // next page is fetched.
                Log.i(TAG, "加载更多。。。");
                // 停止加载
                onLoad();
            }
        }, 2000);
    }
}
