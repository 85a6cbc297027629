package com.org.opensky.weipin.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.talrelix.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The column names of the navigation row ("name" of each column).
 */
public class NavigationAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<HashMap<String, Object>> columns;

	public NavigationAdapter(Context context, ArrayList<HashMap<String, Object>> columns) {
		this.context = context;
		this.columns = columns;
	}

	@Override
	public int getCount() {
		return columns.size();
	}

	@Override
	public Object getItem(int position) {
		return columns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView item = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.weipin_nav_item, parent, false));
		item.setText(columns.get(position).get("name").toString());
		return item;
	}
}
