/*
 * Shows a fixed grid of thirteen life-service shortcuts and opens a matching screen when one is
 * tapped. onCreateView inflates the layout into the shared view v and then calls initGridView,
 * which fills a SimpleAdapter from a list of image/text maps. A tap is turned back into a category
 * label by comparing the cell's text with the string resources, and fowardType maps that label to
 * a target activity and its extras. Some labels open ExpositionWebView with a page address, and
 * the rest open one of the LifeList screens with a type name.
 */
package com.org.opensky.weipin.android.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.com.talrelix.R;
import cn.com.talrelix.other.ExpositionWebView;
import cn.com.talrelix.other.LifeList;
import cn.com.talrelix.other.LifeList1;
import cn.com.talrelix.other.LifeList2;
import cn.com.talrelix.other.LifeList3;
import cn.com.talrelix.other.LifeList4;

import com.dralevia.constant.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class LifeFragment extends BaseFragment {

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root is kept in v because initGridView and fowardType read it later, for
		// the grid lookup and for the Intent context.
		v = inflater.inflate(R.layout.top_focus_grid, null);

		// This must run after v is assigned, since it looks the GridView up inside v.
		initGridView();
		return v;
	}

	@SuppressWarnings("unchecked")
	private void initGridView() {
		GridView gridview = (GridView) v.findViewById(R.id.gridview);
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// gridview数据
		for (int i = 1; i < 14; i++) {
			// Each pass adds exactly one map, because only the branch whose index equals i runs.
			// For example, i = 4 yields the bus_line drawable with the gridview4 text, so the grid
			// always holds 13 cells in this order.
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (i == 1) {
				// The keys "ItemImage" and "ItemText" must stay the same as the from-array given
				// to the SimpleAdapter below, or the cells render empty.
				map.put("ItemImage", R.drawable.weather);
				map.put("ItemText", getResources().getString(R.string.gridview1));
			}
			if (i == 2) {
				map.put("ItemImage", R.drawable.film);
				map.put("ItemText", getResources().getString(R.string.gridview2));
			}
			if (i == 3) {
				map.put("ItemImage", R.drawable.hangye);
				map.put("ItemText", getResources().getString(R.string.gridview3));
			}
			if (i == 4) {
				map.put("ItemImage", R.drawable.bus_line);
				map.put("ItemText", getResources().getString(R.string.gridview4));
			}
			if (i == 5) {
				map.put("ItemImage", R.drawable.electric);
				map.put("ItemText", getResources().getString(R.string.gridview5));
			}
			if (i == 6) {
				map.put("ItemImage", R.drawable.keyun);
				map.put("ItemText", getResources().getString(R.string.gridview6));
			}
			if (i == 7) {
				map.put("ItemImage", R.drawable.bus_station);
				map.put("ItemText", getResources().getString(R.string.gridview7));
			}
			if (i == 8) {
				map.put("ItemImage", R.drawable.sale_info);
				map.put("ItemText", getResources().getString(R.string.gridview8));
			}
			if (i == 9) {
				map.put("ItemImage", R.drawable.map1);
				map.put("ItemText", getResources().getString(R.string.gridview9));
			}
			if (i == 10) {
				map.put("ItemImage", R.drawable.nonghang);
				map.put("ItemText", getResources().getString(R.string.gridview10));
			}
			if (i == 11) {
				map.put("ItemImage", R.drawable.shanghang);
				map.put("ItemText", getResources().getString(R.string.gridview11));
			}
			if (i == 12) {
				map.put("ItemImage", R.drawable.nongshanghang);
				map.put("ItemText", getResources().getString(R.string.gridview12));
			}
			if (i == 13) {
				map.put("ItemImage", R.drawable.youzheng);
				map.put("ItemText", getResources().getString(R.string.gridview13));
			}

			lstImageItem.add(map);
		}
		// 新建适配器
		SimpleAdapter saImageItems = new SimpleAdapter(v.getContext(),
				lstImageItem, R.layout.grid_item_ex, new String[] { "ItemImage",
						"ItemText" }, new int[] { R.id.ItemImage, R.id.ItemText });
		// 设置界面显示
		gridview.setAdapter(saImageItems);
		// Taps are handled by the inner listener, which reads the same map objects built above.
		gridview.setOnItemClickListener(new ItemClickListener());
	}

	/**
	 * Identifies the tapped cell by its text rather than its position, so reordering the grid does
	 * not break dispatch.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) // 参数说明（当前GridView中的级别列表，点中的级别，点中级别在adapter中的位置，）
		{
			// The adapter returns the HashMap stored for that cell, which is why this cast holds.
			@SuppressWarnings("unchecked")
			HashMap<String, Object> item = (HashMap<String, Object>) parent
					.getItemAtPosition(position);

			// These checks are separate ifs, not else-ifs. Each gridviewN string must therefore
			// have distinct text, or one tap would call fowardType more than once and start
			// several activities.
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview1))) {
				fowardType("天气");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview2))) {
				fowardType("影讯");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview3))) {
				fowardType("福彩");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview4))) {
				fowardType("公交线路");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview5))) {
				fowardType("停电信息");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview6))) {
				fowardType("客运信息");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview7))) {
				fowardType("公交站点");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview8))) {
				fowardType("折扣信息");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview9))) {
				fowardType("地图");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview10))) {
				fowardType("农行");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview11))) {
				fowardType("商行");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview12))) {
				fowardType("农商行");
			}
			if (item.get("ItemText").equals(
					getResources().getString(R.string.gridview13))) {
				fowardType("邮储银行");
			}
		}
	}

	/**
	 * Builds and starts one Intent per call. Only the weather, film, bus-stop and map labels go to
	 * ExpositionWebView, each passing its page address under the key "weather_url" along with
	 * type_name. Four bank labels each go to their own LifeList1 to LifeList4 screen.
	 */
	private void fowardType(String typName) {
		Intent intent = new Intent();
		if (typName.equals("天气")) {
			intent.setClass(v.getContext(), ExpositionWebView.class);
			intent.putExtra("weather_url", Constant.URL + "weather.ashx ");
			intent.putExtra("type_name", typName);
		} else if (typName.equals("影讯")) {
			intent.setClass(v.getContext(), ExpositionWebView.class);
			intent.putExtra("weather_url", Constant.URL + "film.ashx");
			intent.putExtra("type_name", typName);
		} else if (typName.equals("公交站点")) {
			intent.setClass(v.getContext(), ExpositionWebView.class);
			intent.putExtra("weather_url", Constant.URL + "gj.ashx");
			intent.putExtra("type_name", typName);
		} else if (typName.equals("地图")) {
			intent.setClass(v.getContext(), ExpositionWebView.class);
			intent.putExtra("weather_url", "http://m.amap.com/");
			intent.putExtra("type_name", typName);
		} else if(typName.equals("农行")){
			intent = new Intent().setClass(v.getContext(), LifeList2.class);
			intent.putExtra("type_name", "农行");
		} else if(typName.equals("农商行")){
			intent = new Intent().setClass(v.getContext(), LifeList3.class);
			intent.putExtra("type_name", "农商行");
		} else if(typName.equals("商行")){
			intent = new Intent().setClass(v.getContext(), LifeList1.class);
			intent.putExtra("type_name", "商行");
		} else if(typName.equals("邮储银行")){
			intent = new Intent().setClass(v.getContext(), LifeList4.class);
			intent.putExtra("type_name", "邮储银行");
		} else if(typName.equals("福彩")){
			intent = new Intent().setClass(v.getContext(), LifeList.class);
			intent.putExtra("type_name", "行业");
		} else {
			intent.setClass(v.getContext(), LifeList.class);
			intent.putExtra("type_name", typName);
		}
		startActivity(intent);
	}

	/**
	 * The grid is built once from resources, so there is nothing to reload here.
	 */
	@Override
	public void refreshData() {
	}

	@Override
	public void initView() {
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
