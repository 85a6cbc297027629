/*
 * Shows a paged, pull-to-refresh list of news items whose pages are JSON files stored next to the
 * channel URL. The superclass drives the flow through the overridden hooks. getRequestUrl builds
 * the address of a page, and parseData turns the response into NewsItem objects for the
 * NewsListAdapter from createAdapter. onItemClick and onTopicClick pick which activity to open.
 * Both click handlers pass the chosen NewsItem under the extra key "item".
 */
package cn.com.talrelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.talrelix.activity.NewsDetailsActivity;
import cn.com.talrelix.activity.PictureActivity;
import cn.com.talrelix.activity.SubjectActivity;
import cn.com.talrelix.adapter.NewsListAdapter;
import cn.com.talrelix.entity.NewsItem;

import com.calbedor.adapter.TRSAbsListAdapter;
import com.calbedor.fragment.TRSAbsUltraPtrListFragment;
import com.calbedor.types.TRSTopic;
import com.calbedor.utils.JSONObjectHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 资讯列表Fragment
 * </p>
 */
public class NewsListFragment extends TRSAbsUltraPtrListFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	protected String getRequestUrl(int pageIndex) {
		// Page 0 uses the configured URL as it is. Later pages swap its trailing "index.json" for
		// a numbered name, so the URL must end in exactly that text. Example: a/b/index.json with
		// pageIndex 2 is cut by ten characters to a/b/ and becomes a/b/index_2.json.
		if (pageIndex > 0) {
			String url = getUrl();
			url = url.substring(0, getUrl().length() - "index.json".length());
			return url + String.format("index_%s.json", pageIndex);
		} else {
			return getUrl();
		}
	}

	@Override
	protected TRSAbsListAdapter<NewsItem> createAdapter() {
		return new NewsListAdapter(getActivity());
	}

	@Override
	protected List<NewsItem> parseData(String data) throws JSONException {
		// There are three outcomes. A code other than 0, or any JSONException, gives null. Code 0
		// with a missing or empty "datas" array gives an empty list. A missing "code" reads as -1
		// and so also gives null.
		ArrayList<NewsItem> mList = new ArrayList<NewsItem>();
		try {
			JSONObjectHelper obj = new JSONObjectHelper(new JSONObject(data));
			int code = obj.getInt("code", -1);
			if (code == 0) {
				JSONArray datasArray = obj.getJSONArray("datas", null);
				if (datasArray != null && datasArray.length() > 0) {
					for (int i = 0; i < datasArray.length(); i++) {
						NewsItem newsItem = new NewsItem(datasArray.getJSONObject(i));
						mList.add(newsItem);
					}
				}
			} else {
				mList = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			mList = null;
			return mList;
		}
		return mList;
	}

	@Override
	protected void onItemClick(Object item) {
		NewsItem newsItem = (NewsItem) item;
		// Doc types 5 and 6 open the subject screen whatever the click type is. Otherwise click
		// type 0 opens details, 1 opens the subject screen and 2 opens the picture set. Any other
		// value does nothing.
		if (newsItem.getDocType() == 5 || newsItem.getDocType() == 6) { // 跳转到专题
			Intent intent = new Intent(getActivity(), SubjectActivity.class);
			intent.putExtra("item", newsItem);
			startActivity(intent);
		} else {
			int clickType = newsItem.getClickType();
			if (clickType == 0) {// 跳转到详情界面
				Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
				intent.putExtra("item", newsItem);
				startActivity(intent);
			} else if (clickType == 1) { // 跳转到专题界面
				Intent intent = new Intent(getActivity(), SubjectActivity.class);
				intent.putExtra("item", newsItem);
				startActivity(intent);
			} else if (clickType == 2) { // 跳转到组图界面
				Intent intent = new Intent(getActivity(), PictureActivity.class);
				intent.putExtra("postion", 0);
				intent.putExtra("item", newsItem);
				intent.putExtra("from", 1);
				startActivity(intent);
			}
		}
	}
	
	@Override
	protected void onTopicClick(TRSTopic topic) {
		try {
			// The topic's string type and id are parsed as integers. A non-numeric value throws,
			// the catch below logs it, and no screen opens.
			int clinkType = Integer.valueOf(topic.getType());
			NewsItem newsItem = new NewsItem();
			newsItem.setClickType(Integer.valueOf(topic.getType()));
			newsItem.setDocTitle(topic.getTitle());
			newsItem.setDocImage(topic.getImgUrl());
			newsItem.setDocUrl(topic.getUrl());
			newsItem.setDocId(Integer.valueOf(topic.getId()));
			if (topic.getList() != null && (topic.getList().size() > 0)) {
				ArrayList<NewsItem.Picture> relPics = new ArrayList<NewsItem.Picture>();
				for (int i = 0; i < topic.getList().size(); i ++) {
					// Each related entry is turned into text and parsed again into a JSONObject
					// before a Picture is built from it.
					JSONObject jsObj = new JSONObject(topic.getList().get(i).toString());
					NewsItem.Picture picture = new NewsItem.Picture(jsObj);
					relPics.add(picture);
				}
				newsItem.setRelPics(relPics);
			}
			// Unlike onItemClick, type 1 here opens the details screen, and only type 5 reaches
			// the subject screen. The doc type is set only on this branch.
			if (clinkType == 5) {   //跳转到专题
				newsItem.setDocType(clinkType);
				Intent intent = new Intent(getActivity(), SubjectActivity.class);
				intent.putExtra("item", newsItem);
				startActivity(intent);
			} else {
				if (clinkType == 0 || clinkType == 1) { // 跳转到详情界面
					Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
					intent.putExtra("item", newsItem);
					startActivity(intent);
				} else if (clinkType ==2) { // 跳转到组图界面
					Intent intent = new Intent(getActivity(), PictureActivity.class);
					intent.putExtra("postion", 0);
					intent.putExtra("item", newsItem);
					intent.putExtra("from", 1);
					startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
