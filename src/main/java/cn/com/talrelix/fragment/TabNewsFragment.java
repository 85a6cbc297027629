/*
 * Shows news channels as swipeable tabs: a tab strip bound to a ViewPager whose adapter holds the
 * channels currently shown. loadData fetches the channel list, getChannels parses it, and
 * onDataReceived hands it to a SubscribePopupwindow. The popup reports the user's channels back
 * through its listener, and each report replaces channelsShow and refills the adapter. channels
 * holds the server's list and gates the subscribe button, while channelsShow holds what the tabs
 * display. The initial tab is the first channel flagged defaultOpen, or index 0 if none is.
 */
package cn.com.talrelix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.talrelix.R;
import cn.com.talrelix.adapter.TabViewPagerAdapter;
import cn.com.talrelix.entity.Channel;
import cn.com.talrelix.view.ItemTouchHelperListener;
import cn.com.talrelix.view.SubscribePopupwindow;

import com.astuetz.PagerSlidingTabStrip;
import com.calbedor.fragment.TRSAbsUrlFragment;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;
import com.calbedor.utils.JSONObjectHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * TabNewsFragment，继承自TRSAbsUrlFragment
 * </p>
 */
public class TabNewsFragment extends TRSAbsUrlFragment {

	protected static String TAG = "TabNewsFragment";
	private static int INIT_INDEX = 0;// 没有默认打开的频道时使用的下标

	// 界面布局控件
	private PagerSlidingTabStrip mTabStrip;  // 顶部Tab
	private ViewPager mViewPager;            // 内容ViewPager
	private TabViewPagerAdapter adapter;     // ViewPager的适配器
	private RelativeLayout mReloadLayout;
	private SubscribePopupwindow popupwindow;

	private ImageView subscribe_btn;
	
	/**
	 * Holds the full list from the last parse. It is null after a failed parse, which the
	 * subscribe button treats the same as empty.
	 */
	private ArrayList<Channel> channels = new ArrayList<Channel>();
	/**
	 * Channels shown as tabs. The adapter starts with this empty list and is refilled each time
	 * the popup reports a new one.
	 */
	private ArrayList<Channel> channelsShow = new ArrayList<Channel>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(getViewID(), container, false);
		initView(v);
		loadData();
		return v;
	}

	protected int getTopBarViewID() {
		return 0;
	}

	/**
	 * 获取布局的ID
	 */
	protected int getViewID() {
		return R.layout.fragment_news_tab;
	}

	/**
	 * 初始化界面中的控件
	 * @param v
	 */
	private void initView(final View v) {
		mTabStrip = (PagerSlidingTabStrip) v.findViewById(R.id.tab_strip);            // 名称为tab_strip 的PagerSlidingTabStrip控件
		mTabStrip.setTextColor(getResources().getColor(R.color.text_color), getResources().getColor(R.color.blue));    // 设置对应的颜色
		mTabStrip.setTextSize(18);
		mTabStrip.setAverage(true);      // 设置tab是否自动填充满屏幕的宽度
		mViewPager = (ViewPager) v.findViewById(R.id.view_pager);
		adapter = new TabViewPagerAdapter(getChildFragmentManager(), getActivity(), channelsShow);

		mViewPager.setAdapter(adapter);
		mTabStrip.setViewPager(mViewPager);

		mReloadLayout = (RelativeLayout) v.findViewById(R.id.trs_layout_reload);
		mReloadLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadData();
			}
		});

		subscribe_btn = (ImageView) v.findViewById(R.id.subscribe_btn);
		subscribe_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clicks are ignored until a load has produced channels. popupwindow is created
				// later in initView, before any click can arrive.
				if (channels == null || channels.size() == 0) {
					return ;
				}
				if (!popupwindow.isShowing()) {
					popupwindow.showAsDropDown(v.findViewById(R.id.space));
				}
			}
		});

		popupwindow = new SubscribePopupwindow(getActivity());
		popupwindow.setItemTouchHelperListener(new ItemTouchHelperListener<Channel>() {

			@Override
			public void onItemClick(Channel t, int position) {
				// The tapped position is selected only when it exists in the refilled adapter. For
				// example, position 4 with three channels leaves the current page in place.
				channelsShow = popupwindow.getMychannels();
				adapter.clear();
				adapter.addAll(channelsShow);
				if (adapter.getCount() > position) {
					mViewPager.setCurrentItem(position);
				}
				if (popupwindow.isShowing()) {
					popupwindow.dismiss();
				}
				// 刷新顶部Tab
				mTabStrip.notifyDataSetChanged();
			}

			@Override
			public void onCloseClick() {
				if (popupwindow.isShowing()) {
					popupwindow.dismiss();
				}
				channelsShow = popupwindow.getMychannels();
				adapter.clear();
				adapter.addAll(channelsShow);
				mTabStrip.notifyDataSetChanged();
			}

			@Override
			public void onLoadData(ArrayList<Channel> data) {
				// The UI refill goes through the handler, which runs it on the thread whose Looper
				// the handler was built with.
				channelsShow = data;
				handler.sendEmptyMessage(0);
			}

		});
	}

	/**
	 * 加载数据
	 */
	protected void loadData() {
		TRSHttpRequest.Builder builder = new TRSHttpRequest.Builder();
		TRSHttpRequest request = builder.url(getUrl()).build();
		TRSHttpUtil.getInstance().loadString(request, new TRSStringHttpCallback() {

			@Override
			public void onResponse(String response) {
				if (getActivity() != null) {
					onDataReceived(response);
					// The initial tab is chosen 500 ms later, without animation. This delayed call
					// is posted even when parsing failed.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mViewPager.setCurrentItem(getInitIndex(), false);
						}
					}, 500);
				}
			}

			@Override
			public void onError(String error) {
				if (getActivity() != null) {
					Log.e(TAG, error);
					onErrorDataReceived();
				}

			}
		});
	}

	/** RequestCallback返回错误的处理 */
	private void onErrorDataReceived() {
		mReloadLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike the list fragments' parsers, an empty or missing "datas" array yields null here, as
	 * do a nonzero code and a JSON error. All of these cases show the reload layout.
	 */
	private ArrayList<Channel> getChannels(String response) {
		ArrayList<Channel> mList = null;
		try {
			JSONObjectHelper obj = new JSONObjectHelper(new JSONObject(response));
			int code = obj.getInt("code", -1);
			if (code == 0) {
				JSONArray datasArray = obj.getJSONArray("datas", null);
				if (datasArray != null && datasArray.length() > 0) {
					mList = new ArrayList<Channel>();
					for (int i = 0; i < datasArray.length(); i++) {
						Channel channel = new Channel(datasArray.getJSONObject(i));
						mList.add(channel);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}

	/** RequestCallback请求成功的处理 */
	private void onDataReceived(String response) {

		channels = getChannels(response);
		if (channels == null) {
			onErrorDataReceived();
		} else {
			popupwindow.setChannels(channels);
		}

	}

	/**
	 * 获取初始显示的频道下标，没有默认打开的频道时使用INIT_INDEX
	 */
	protected int getInitIndex() {
		int index = INIT_INDEX;
		// The index is taken from the popup's channel list. For example, flags 0, 0, 1 give index
		// 2, and a list with no flag of 1 gives INIT_INDEX.
		if(popupwindow.getMychannels() != null && popupwindow.getMychannels().size() > 0) {
			index = getDefaultOpen(popupwindow.getMychannels());
			if(index == -1) {
				index = INIT_INDEX;
			}
		}
		return index;
	}

	/**
	 * 获取二级导航数组列表中默认打开的频道
	 * @param list 二级导航数组列表
	 * @return 若不存在则返回-1，若存在则返回下标
	 */
	private int getDefaultOpen(List<Channel> list) {
		// Returns the first match, so when several channels are flagged 1 the earliest one wins.
		for(int i = 0; i < list.size(); i++) {
			Channel channel = list.get(i);
			if(channel.getDefaultOpen() == 1) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the fragment. Only
	 * message 0 is handled. It hides the reload layout, refills the adapter from channelsShow and
	 * moves to the initial tab with animation.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				mReloadLayout.setVisibility(View.INVISIBLE);
				adapter.clear();
				adapter.addAll(channelsShow);
				mViewPager.setCurrentItem(getInitIndex(), true);
				mTabStrip.notifyDataSetChanged();
			}
		}
	};

}
