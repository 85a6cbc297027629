/*
 * Shows a paged news list for a subject, with a header image above the rows. The owner sets the
 * header's image URL through setImageUrl before the view is created. onCreateView then adds the
 * header to the superclass's list and loads the image. Paging, parsing and clicks follow the same
 * rules as the news list: numbered index files per page, NewsItem objects for NewsListAdapter, and
 * click handlers that choose between the subject, details and picture screens.
 */
package cn.com.talrelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.talrelix.R;
import cn.com.talrelix.activity.NewsDetailsActivity;
import cn.com.talrelix.activity.PictureActivity;
import cn.com.talrelix.activity.SubjectActivity;
import cn.com.talrelix.adapter.NewsListAdapter;
import cn.com.talrelix.entity.NewsItem;
import cn.com.talrelix.utils.ImageLoaderUtil;
import cn.com.talrelix.view.RatioImageView;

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
 * 专题Fragment
 * </p>
 */
public class SubjectFragment extends TRSAbsUltraPtrListFragment {

	private RatioImageView imageView;
	
	private ListView listView;
	
	private String imageUrl;

	/**
	 * Must be called before onCreateView, which reads imageUrl once. A later call does not reload
	 * the header.
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		listView = getListView();
		// The header is inflated with no parent and added after the superclass has built its view.
		// As a ListView header it takes position 0, ahead of the data rows.
		View mHeaderView = inflater.inflate(R.layout.subject_headerview, null);
		listView.addHeaderView(mHeaderView);
		imageView = (RatioImageView) mHeaderView.findViewById(R.id.subject_headerview_image);
		ImageLoaderUtil.loadSubjectImage(getActivity(), imageUrl, imageView);
		return view;
	}
	
	@Override
	protected String getRequestUrl(int pageIndex) {
		// Page 0 returns the URL unchanged. For later pages the trailing "index.json" is replaced,
		// so a/b/index.json with pageIndex 3 becomes a/b/index_3.json. The URL must end in that
		// text.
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
		// A nonzero or missing code, or any JSONException, yields null. Code 0 with no "datas"
		// array or an empty one yields an empty list.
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
		}
		return mList;
	}

	@Override
	protected void onItemClick(Object item) {
		NewsItem newsItem = (NewsItem) item;
		// Doc type 5 or 6 wins over click type. Click types other than 0, 1 and 2 open nothing.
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
	
	/**
	 * This method has no try/catch. A type or id that is not numeric throws NumberFormatException
	 * out of the click handler.
	 */
	@Override
	protected void onTopicClick(TRSTopic topic) {
		int clinkType = Integer.valueOf(topic.getType());
		NewsItem newsItem = new NewsItem();
		newsItem.setClickType(Integer.valueOf(topic.getType()));
		newsItem.setDocTitle(topic.getTitle());
		newsItem.setDocImage(topic.getImgUrl());
		newsItem.setDocUrl(topic.getUrl());
		newsItem.setDocId(Integer.valueOf(topic.getId()));
		// topic.getList() must be non-null and hold JSONObject elements, since each one is cast
		// directly. relPics is set even when it is empty.
		ArrayList<NewsItem.Picture> relPics = new ArrayList<NewsItem.Picture>();
		for (Object pic : topic.getList()) {
			relPics.add(new NewsItem.Picture((JSONObject) pic));
		}
		newsItem.setRelPics(relPics);
		
		// Only type 5 opens the subject screen and gets its doc type set. Types 0 and 1 both open
		// details, 2 opens the picture set, and other types open nothing.
		if (clinkType == 5) {   // 专题
			newsItem.setDocType(clinkType);
			Intent intent = new Intent(getActivity(), SubjectActivity.class);
			intent.putExtra("item", newsItem);
			startActivity(intent);
		} else {
			if (clinkType == 0 || clinkType == 1) {
				Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
				intent.putExtra("item", newsItem);
				startActivity(intent);
			} else if (clinkType ==2) { 
				Intent intent = new Intent(getActivity(), PictureActivity.class);
				intent.putExtra("postion", 0);
				intent.putExtra("item", newsItem);
				intent.putExtra("from", 1);
				startActivity(intent);
			}
		}
	}
	
}
