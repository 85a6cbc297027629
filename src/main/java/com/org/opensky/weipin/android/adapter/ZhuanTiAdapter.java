package com.org.opensky.weipin.android.adapter;

import android.content.Context;

import com.org.opensky.weipin.android.bean.NewsBean;

import java.util.List;

/**
 * The articles of a topic, shown as title, summary and thumbnail rows.
 */
public class ZhuanTiAdapter extends LifeShowtAdapter {

	public ZhuanTiAdapter(Context context, List<NewsBean> list, int itemWidth) {
		super(context, list, itemWidth, "");
	}
}
