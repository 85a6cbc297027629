/*
 * Shows a single list of items loaded in one request from the fragment's URL, with a reload layout
 * for failures. onCreateView inflates the layout, wires the list and the reload tap in initView,
 * then calls getData. A response goes to onDataReceived, which reads the "datas" array with Gson
 * into OverAll objects and hands them to the adapter. Errors go to onErrorDataReceived.
 */
package cn.com.talrelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.com.talrelix.R;
import cn.com.talrelix.adapter.OverAllAdapter;
import cn.com.talrelix.entity.OverAll;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.fragment.TRSAbsUrlFragment;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>重大突发Fragment</p>
 */
public class OverAllFragment extends TRSAbsUrlFragment {
	private OverAllAdapter mAdapter;                    // 适配器
	private ListView mListView;                         // ListView列表
	private RelativeLayout mReloadLayout;               // 请求失败时重新加载布局
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_overall, container, false);
		initView(contentView);                          // 初始化控件
		getData();                                      // 获取数据
		return contentView;
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(View contentView) {
		mListView = (ListView) contentView.findViewById(R.id.listview);
		mReloadLayout = (RelativeLayout) contentView.findViewById(R.id.trs_layout_reload);
		mAdapter = new OverAllAdapter(getActivity(), listViewSetter);
		mListView.setAdapter(mAdapter);
		mReloadLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the reload layout repeats the whole request. Success hides the layout
				// again.
				getData();
			}
		});
	}
	
	/**
	 * 获取数据
	 */
	private void getData() {
		TRSHttpRequest.Builder builder = new TRSHttpRequest.Builder();
		TRSHttpRequest request = builder.url(getUrl()).build();
		TRSHttpUtil.getInstance().loadString(request, new TRSStringHttpCallback() {                
			@Override
			public void onResponse(String response) {
				// Callbacks that arrive after the fragment is detached are dropped, because
				// getActivity() then returns null.
				if (getActivity() != null) {
					onDataReceived(response);
				}
			}
			
			@Override
			public void onError(String error) {
				if (getActivity() != null) {
					onErrorDataReceived();
				}
			}
		});
	}
	
	/**
	 * RequestCallback返回错误的处理
	 */
	private void onErrorDataReceived() {
		// Only shows the reload layout. The adapter contents are not touched.
		mReloadLayout.setVisibility(View.VISIBLE); 
	}
	
	/**
	 * 返回成功后的数据处理
	 * @param response
	 */
	private void onDataReceived(String response) {
		// A missing "datas" key or invalid JSON is logged. The adapter is left as it was, and
		// the reload layout is shown. Only JSONException is caught here.
		try {
			// The response's "code" field is not checked. getString returns the "datas" array as
			// JSON text, which Gson then parses into the typed list.
			JSONObject mJson = new JSONObject(response);
			Gson gson = new Gson();
			List<OverAll> result = gson.fromJson(mJson.getString("datas"),      // datas的值是一个list
					new TypeToken<List<OverAll>>(){}.getType());            // 使用 Gson将json转JavaBean集合
			mAdapter.addItems(result);
			// The layout is hidden only after the adapter has the items. A failure before this
			// line shows it instead, through the catch.
			mReloadLayout.setVisibility(View.GONE);
		} catch (JSONException e) {
			e.printStackTrace();                                              // 捕捉JSON解析异常
			onErrorDataReceived();
		}
	}

}
