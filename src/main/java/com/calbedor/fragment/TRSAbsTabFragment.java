/*
 * Fetches one URL, parses the body into a TRSMenu and shows each channel as a ViewPager page with
 * a PagerSlidingTabStrip above it. onCreateView inflates the layout, wires the views in initView
 * and only then calls loadData, so the adapter and the reload view exist before any callback
 * arrives. A failed request, JSON that cannot be parsed or an empty channel list shows a reload
 * layout, and tapping it repeats loadData. Subclasses supply the URL and an optional top bar, and
 * may override the layout, parsing and starting tab.
 */
package com.calbedor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.calbedor.R;
import com.calbedor.adapter.TRSTabViewPagerAdapter;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;
import com.calbedor.types.TRSMenu;
import com.calbedor.utils.AppUtil;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 通过一个URL获取数据
 * 调用parseData方法解析返回TRSMenu，以标签页显示其中的频道
 */
public abstract class TRSAbsTabFragment extends TRSAbsUrlFragment {

    protected static String TAG = TRSAbsTabFragment.class.getName();

    private PagerSlidingTabStrip mTabStrip;
    /**
     * Holds the last parse result; each parse overwrites it, and a failed parse sets it to null.
     */
    private TRSMenu mTabMenu;
    private ViewPager mViewPager;
    private TRSTabViewPagerAdapter mViewPagerAdapter;
    private View mTopBar;//顶部栏视图

    private RelativeLayout mReloadLayout;//重新加载数据视图

    /**
     * Static and shared by every instance; getInitIndex returns it unless a subclass overrides
     * that method.
     */
    private static int INIT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewID(), container, false);
        initView(view);
        loadData();
        return view;
    }


    private void initView(View view) {
        // An ID of 0 means the subclass has no top bar.
        if (getTopBarViewID() != 0) {//如果子类有顶部栏
            LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.trs_fragment_tab_content);
            // Height 0 with weight 3 sizes the bar by its weight among the vertical layout's
            // children rather than by its content. Index 0 places it first.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3);
            mTopBar = LayoutInflater.from(getActivity()).inflate(getTopBarViewID(), null);
            contentLayout.addView(mTopBar, 0, layoutParams);
        }

        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        mTabStrip.setTextColor(Color.rgb(170, 170, 170), Color.rgb(235, 65, 61));
        mTabStrip.setTextSize(AppUtil.sp2px(getActivity(), 7));

        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Starts with an empty list that onDataReceived fills. Pages are managed by the child
        // fragment manager because they are nested in this fragment.
        mViewPagerAdapter = new TRSTabViewPagerAdapter(getActivity(), getChildFragmentManager(), new ArrayList<>());
        mViewPager.setAdapter(mViewPagerAdapter);
        // PagerSlidingTabStrip reads the pager's adapter in setViewPager, so the adapter has to be
        // set first.
        mTabStrip.setViewPager(mViewPager);
        mReloadLayout = (RelativeLayout) view.findViewById(R.id.trs_layout_reload);
        // The reload view stays visible until a successful response hides it in onDataReceived.
        mReloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载数据
                loadData();
            }
        });
    }

    //如果子类有顶部栏要返回顶部栏视图的ID，否则返回0
    protected abstract int getTopBarViewID();

    /**
     * Overrides must still provide every ID that initView looks up.
     */
    protected int getViewID() {
        return R.layout.trs_fragment_tab;
    }


    protected void loadData() {

        final TRSHttpRequest.Builder builder = new TRSHttpRequest.Builder();
        final TRSHttpRequest request = builder.url(getUrl()).build();
        TRSHttpUtil.getInstance().loadString(request, new TRSStringHttpCallback() {
            @Override
            public void onResponse(String body) {
                // The response can arrive after the fragment is detached; with no activity the
                // result is dropped and no views are touched.
                if (getActivity() != null) {
                    onDataReceived(parseData(body));
                }
            }

            @Override
            public void onError(String msg) {
                if (getActivity() != null) {
                    Log.e(TAG, msg);
                    onErrorDataReceived();
                }
            }
        });
    }

    /**
     * 解析数据
     *
     * @param body
     */
    protected TRSMenu parseData(String body) {
        // Overrides must return a menu or null; onDataReceived treats null as an error and shows
        // the reload view.
        try {
            mTabMenu = new TRSMenu(body);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
            mTabMenu = null;
        }
        // If parsing throws, mTabMenu is null.
        return mTabMenu;
    }

    /**
     * Only reveals the reload view; tabs from an earlier successful load stay in the adapter.
     */
    private void onErrorDataReceived() {
        mReloadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 没有数据或没有频道时显示重新加载界面
     * 否则显示内容
     *
     * @param menu TRSMenu
     */
    private void onDataReceived(TRSMenu menu) {
        //服务器没返回正确的值，显示重新加载界面
        if (menu == null || menu.getChannels() == null || menu.getChannels().size() == 0) {
            onErrorDataReceived();
        } else {
            // INVISIBLE hides the reload view but keeps its space in the layout.
            mReloadLayout.setVisibility(View.INVISIBLE);
            // Clearing before addAll replaces the channels instead of appending them. Both the
            // adapter and the strip are notified so the tabs are rebuilt.
            mViewPagerAdapter.clear();
            mViewPagerAdapter.addAll(menu.getChannels());
            mViewPagerAdapter.notifyDataSetChanged();
            mTabStrip.notifyDataSetChanged();
            // Scrolls smoothly to getInitIndex, which is 0 by default.
            mViewPager.setCurrentItem(getInitIndex(), true);
        }
    }


    /**
     * These getters return null before onCreateView; getTopBar also stays null when
     * getTopBarViewID returns 0.
     */
    public PagerSlidingTabStrip getTabStrip() {
        return mTabStrip;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public TRSTabViewPagerAdapter getViewPagerAdapter() {
        return mViewPagerAdapter;
    }

    public View getTopBar() {
        return mTopBar;
    }

    protected int getInitIndex() {
        return INIT_INDEX;
    }
}
