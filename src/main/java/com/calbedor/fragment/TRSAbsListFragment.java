/*
 * Paged list fragment that loads JSON pages from URLs built by the subclass and adds the parsed
 * items to its adapter. On view creation it sets up the list, a topic header and the adapter, and
 * then shows the first page cached in the cache directory, if there is one. On resume, if the
 * refresh time saved under getUrl() is over a minute old, autoRefresh runs one second later. Each
 * response goes to onDataReceived. A first page clears the adapter, resets the page index and
 * reads the page count; a later page increments the index.
 */
package com.calbedor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calbedor.R;
import com.calbedor.adapter.TRSAbsListAdapter;
import com.calbedor.application.TRSAbsApplication;
import com.calbedor.constants.Constant;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;
import com.calbedor.types.TRSTopic;
import com.calbedor.utils.AppUtil;
import com.calbedor.utils.JSONObjectHelper;
import com.calbedor.utils.SpUtil;
import com.calbedor.utils.TRSFileUtil;
import com.calbedor.utils.TRSToastUtil;
import com.calbedor.utils.TimeUtil;
import com.calbedor.view.recommendcontroller.RecommendController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class TRSAbsListFragment<E> extends TRSAbsUrlFragment {
    private static final String TAG = "TRSAbsListFragment";
    /**
     * Sixty seconds in milliseconds; a refresh is due once the stored refresh time is older than
     * this.
     */
    private static long AUTO_REFRESH_THRESHOLD = 60 * 1000;
    /**
     * Read from shared preferences on each resume, and set from the clock after each first page
     * loaded from the network.
     */
    protected long mLastRefreshTime = 0;
    private FrameLayout mListContentLayout;
    private View mBaseView;
    private TRSAbsListAdapter<E> mAdapter;
    private ListView mListView;
    private RelativeLayout mReloadLayout;
    private RecommendController mRecommendController;

    // 当前分页
    protected int mCurrentPageIndex = getInitPageIndex();
    // 本类共多少页
    protected int mPageCount = 0;

    // 分页数据加载开始开始时间和结束时间
    protected long mLoadStartTime = 0;
    /**
     * The start time is set in onLoadDataStart, and the end time is set in onLoadDataEnd on both
     * success and error.
     */
    protected long mLoadEndTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.trs_fragment_list, container,
                false);
        // The layout must be inflated first, because init finds the reload layout and the list
        // container inside mBaseView.
        init();
        return mBaseView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRecommendController != null) {
            mRecommendController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // isNeedRefresh also reloads mLastRefreshTime from storage. The Handler is created here on
        // the main thread, so autoRefresh runs on that thread.
        if (isNeedRefresh()) {  //延时请求
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRefresh();
                }
            }, 1000);
        }
        if (mRecommendController != null) {
            mRecommendController.onResume();
        }
    }

    private void init() {
        // The subclass's list layout is put into the container before initListView gets the base
        // view.
        addListViewLayout();
        mReloadLayout = (RelativeLayout) mBaseView
                .findViewById(R.id.trs_layout_reload);
        mReloadLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                autoRefresh();
            }
        });
        initListView(mBaseView);
        mListView = createListView();
        ArrayList<TRSTopic> topicList = new ArrayList<>();
        // Called with an empty list; topics are filled in when a response carries them.
        View topView = getTopView(topicList);
        if (topView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, AppUtil.dip2px(
                    getActivity(), 180));
            FrameLayout topViewContainer = new FrameLayout(getActivity());
            topViewContainer.addView(topView, params);
            // The header is added before setAdapter because ListView on older platforms rejects
            // headers added after an adapter is set.
            mListView.addHeaderView(topViewContainer);
        }
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {

                // header rows report a negative id
                if (id >= 0) {
                    // The row id is used as the adapter index, so this relies on the adapter's
                    // getItemId returning the item position.
                    TRSAbsListFragment.this.onItemClick(mAdapter.getItem((int) id));
                }

            }
        });

        // Shows cached content at once, passing isPreLoad as true so the stored refresh time is
        // left alone and a due refresh still runs on resume.
        preLoad();
    }

    private void preLoad() {
        // retrieveFirstPageData returns null when reading fails, and then nothing is shown.
        String result = retrieveFirstPageData(getRequestUrl(getInitPageIndex()));
        if (result != null && !result.equals("")) {
            onDataReceived(getInitPageIndex(), result, true);
        }
    }

    protected void refreshData() {
        loadData(getInitPageIndex());
    }

    protected void refreshMoreData(int page) {
        loadData(page);
    }

    /**
     * Only first-page responses are written to the cache, and this happens before they are parsed;
     * an error response is logged and then shows the reload layout.
     */
    protected void loadData(final int requestPageIndex) {
        final String url = getRequestUrl(requestPageIndex);
        TRSHttpRequest.Builder builder = new TRSHttpRequest.Builder();
        TRSHttpRequest request = builder.url(url).build();
        TRSHttpUtil.getInstance().loadString(request, new TRSStringHttpCallback() {
            @Override
            public void onResponse(String response) {
                // Drops a response that arrives after the fragment has detached, since parsing
                // uses the activity and its resources.
                if (getActivity() == null) return;
                if (requestPageIndex == getInitPageIndex()) {
                    restoreFirstPageData(url, response);
                }
                onDataReceived(requestPageIndex, response, false);
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, error);
                onErrorDataReceived();
            }
        });

        onLoadDataStart();
    }

    /**
     * Example with an initial index of 0: a page-0 response sets mCurrentPageIndex to 0 and takes
     * mPageCount from the page info, and the next page-1 response raises the index from 0 to 1.
     * Parse failures arrive as JSONException or NullPointerException and go to
     * onErrorDataReceived.
     */
    protected void onDataReceived(final int requestPageIndex, String result, boolean isPreLoad) {

        try {
            boolean isRefresh = requestPageIndex == getInitPageIndex();
            if (isRefresh) {
                if (!isPreLoad) {
                    mLastRefreshTime = TimeUtil.getNowTime();
                    // Stored under getUrl(), the same key isNeedRefresh reads.
                    SpUtil.getInstance(getActivity()).setValue(getUrl(), mLastRefreshTime); //记录更新时间
                }
                mCurrentPageIndex = getInitPageIndex();
                JSONObjectHelper helper = new JSONObjectHelper(result);
                JSONObjectHelper page_info_helper = new JSONObjectHelper(
                        helper.getString(Constant.PAGE_INFO_NAMES, null)
                );
                // The page count falls back to 0 when the page info has no count key.
                mPageCount = page_info_helper.getInt(Constant.PAGE_COUNT_NAMES, 0);
            } else {
                mCurrentPageIndex++;
            }
        /*
         * 解析top_datas
         */
            ArrayList<TRSTopic> topicList = parseTopData(result);
            if (topicList != null && topicList.size() > 0) {
                mRecommendController.setTopicList(topicList);
                mRecommendController.getView().setVisibility(View.VISIBLE);
            } else {
                if ( mRecommendController != null) {
                    mRecommendController.getView().setVisibility(View.GONE);
                }
            }

            List<E> list = parseData(result);

            // 第一页数据刷新时先清空数据
            if (isRefresh) {
                // The adapter is cleared only after parseData has succeeded, so a refresh whose
                // parsing fails keeps the old items on screen.
                mAdapter.removeAll();
            }

            if (list != null && list.size() != 0) {
                mAdapter.addItems(list);
            } else {
                // The no-data toast shows only when the adapter is still empty, so an empty later
                // page that follows existing items stays silent.
                if (mAdapter.getItems().size() == 0) {
                    TRSToastUtil.getInstance().showToast(
                            getResources().getString(R.string.trs_no_data));
                }
            }

            onLoadDataEnd();

        } catch (NullPointerException e) {
            e.printStackTrace();
            onErrorDataReceived();
        } catch (JSONException e) {
            e.printStackTrace();
            onErrorDataReceived();
        }
    }

    /**
     * 当获取数据错误时通知子类及时更新UI
     */
    protected void onErrorDataReceived() {
        onLoadDataEnd();
        // Shown after onLoadDataEnd, because that method sets this layout to invisible.
        mReloadLayout.setVisibility(View.VISIBLE);
    }

    protected abstract String getRequestUrl(int pageIndex);

    protected abstract List<E> parseData(String result) throws JSONException;

    protected abstract void onItemClick(E item);

    protected abstract ListView createListView();

    protected abstract void initListView(View contentView);

    protected abstract TRSAbsListAdapter<E> createAdapter();

    protected abstract void onTopicClick(TRSTopic item);
    // 解析 top_datas，并转化为RecommendController所需要的TopicList
    protected ArrayList<TRSTopic> parseTopData(String result){
        ArrayList<TRSTopic> list = new ArrayList<>();
        try {
            JSONObjectHelper helper = new JSONObjectHelper(result);
            String topicData = helper.getString(Constant.TOP_DATAS_NAMES, null);
            if (!TextUtils.isEmpty(topicData)) {
                JSONArray array = new JSONArray(topicData);
                for (int i = 0; i < array.length(); i++) {
                    TRSTopic item = new TRSTopic(array.getJSONObject(i));
                    list.add(item);
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /*
    * 返回 RecommendController 的View，用于加入到列表头部
     */
    protected View getTopView(ArrayList<TRSTopic> list){
        // A new controller is created and stored on each call, so later topic updates go to the
        // one from the latest call.
        mRecommendController = new RecommendController(getActivity());
        mRecommendController.setOnClickListener(new RecommendController.OnItemClickListener() {
            @Override
            public void onItemClick(TRSTopic item) {
                onTopicClick(item);
            }
        });
        mRecommendController.setTopicList(list);
        return mRecommendController.getView();
    }

    /**
     * 分页数据加载开始时回调
     */
    protected void onLoadDataStart() {
        mLoadStartTime = TimeUtil.getNowTime();
    }

    /**
     * 无论加载成功与否，都会执行
     */
    protected void onLoadDataEnd() {
        // Hidden at every load end; the error path makes it visible again afterwards.
        mReloadLayout.setVisibility(View.INVISIBLE);
        mLoadEndTime = TimeUtil.getNowTime();
    }

    protected abstract void autoRefresh();

    /**
     * 本界面从第几页开始，有的界面可能是从 1 开始，而有的界面则是从 0 开始
     */
    protected int getInitPageIndex() {
        return 0;
    }

    private void addListViewLayout() {
        mListContentLayout = (FrameLayout) mBaseView
                .findViewById(R.id.list_content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The negative margin pulls the list up so it overlaps the container's top edge by 1dp.
        params.topMargin = AppUtil.dip2px(getActivity(), -1);
        mListContentLayout.addView(getListViewLayout(), params);
    }

    protected abstract View getListViewLayout();

    public TRSAbsListAdapter getAdapter() {
        return mAdapter;
    }

    public ListView getListView() {
        return mListView;
    }

    /**
     * Example: if the last refresh was 90,000 ms ago, then 90,000 > 60,000 and a refresh is due;
     * at exactly 60,000 it is not.
     */
    private boolean isNeedRefresh() {

        mLastRefreshTime = SpUtil.getInstance(getActivity()).getLongValue(getUrl()); //读取上次刷新时间
        long nowTime = TimeUtil.getNowTime();
        if (nowTime - mLastRefreshTime > AUTO_REFRESH_THRESHOLD) {
            return true;
        }
        return false;
    }

    private void restoreFirstPageData(String url, String data) {
        try {
            TRSFileUtil.writeFile(getFirstPageDataPath(url),
                    data, "UTF-8", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String retrieveFirstPageData(String url) {
        String firstPageData = null;
        try {
            firstPageData = TRSFileUtil.readFile(
                    getFirstPageDataPath(url), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();

        }
        return firstPageData;
    }

    private String getFirstPageDataPath(String url) {
        url = url.replaceAll("http://|https://", "");

        return TRSAbsApplication.app()
                .getCacheDir()
                + "/" + url.replaceAll("\\.|\\&|\\?", "_") + "/first.txt";
    }

}
