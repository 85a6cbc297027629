package com.org.opensky.weipin.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

/**
 * News rows as NewsHttpUtil.getNewsData gives them: title, summary and thumbnail.
 */
public class CommonNewsAdapterNew extends BaseAdapter {

	private final Context context;
	private final ArrayList<HashMap<String, Object>> news_list;
	private final FinalBitmap finalBitmap;

	public CommonNewsAdapterNew(Context context, ArrayList<HashMap<String, Object>> news_list) {
		this.context = context;
		this.news_list = news_list;
		finalBitmap = FinalBitmap.create(context.getApplicationContext());
		finalBitmap.configLoadingImage(R.drawable.waiting);
	}

	@Override
	public int getCount() {
		return news_list.size();
	}

	@Override
	public Object getItem(int position) {
		return news_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.news_list_item, parent, false);
		HashMap<String, Object> news = news_list.get(position);
		((TextView) row.findViewById(R.id.title)).setText(news.get("news_title").toString());
		((TextView) row.findViewById(R.id.desc_title)).setText(news.get("news_desc").toString());
		row.findViewById(R.id.news_type).setVisibility(View.GONE);
		row.findViewById(R.id.iv_ad).setVisibility(View.GONE);
		ImageView img = (ImageView) row.findViewById(R.id.img);
		String image = news.get("news_image").toString();
		if (CommonApplication.isHidenImage || image.length() == 0) {
			img.setVisibility(View.GONE);
		} else {
			img.setVisibility(View.VISIBLE);
			finalBitmap.display(img, image);
		}
		return row;
	}
}
