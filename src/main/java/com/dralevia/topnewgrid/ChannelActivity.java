/*
 * Lets the user split the portal's columns into their own and the rest. The user's columns come
 * first, in the order received; the rest are the entries of "list" whose id is not among them. The
 * two grids share one click rule that moves an item across, and save, which a subclass may
 * override, writes the user's list.
 */
package com.dralevia.topnewgrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.com.talrelix.R;
import cn.com.talrelix.base.HomeActivity;

import com.org.opensky.weipin.android.bean.NewsOrderBean;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalDb;

/**
 * Edits the news columns: "type_name" holds the user's columns and "list" all columns of the
 * portal (maps of id and name). A tap moves a column between the two grids; "done" (or back)
 * stores the user's columns in their order and opens the home screen again.
 */
public class ChannelActivity extends Activity {

	private final ArrayList<HashMap<String, Object>> mine = new ArrayList<HashMap<String, Object>>();
	private final ArrayList<HashMap<String, Object>> others = new ArrayList<HashMap<String, Object>>();
	private SimpleAdapter mineAdapter, othersAdapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weipin_channel);
		ArrayList<HashMap<String, Object>> current = (ArrayList<HashMap<String, Object>>) getIntent()
				.getSerializableExtra("type_name");
		ArrayList<HashMap<String, Object>> all = (ArrayList<HashMap<String, Object>>) getIntent()
				.getSerializableExtra("list");
		if (current != null) {
			mine.addAll(current);
		}
		// A missing "list" extra leaves the second grid empty; a missing "type_name" starts the
		// user's grid empty.
		for (int i = 0; all != null && i < all.size(); i++) {
			if (indexOf(mine, all.get(i)) < 0) {
				others.add(all.get(i));
			}
		}
		mineAdapter = grid(R.id.channel_mine, mine, others);
		// Both adapters must exist before any tap, since the click handler of each grid refreshes
		// both.
		othersAdapter = grid(R.id.channel_others, others, mine);
		findViewById(R.id.channel_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				done();
			}
		});
	}

	private SimpleAdapter grid(int gridId, final ArrayList<HashMap<String, Object>> from,
			final ArrayList<HashMap<String, Object>> to) {
		GridView grid = (GridView) findViewById(gridId);
		SimpleAdapter adapter = new SimpleAdapter(this, from, R.layout.weipin_nav_item,
				new String[] { "name" }, new int[] { R.id.nav_name });
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped column leaves its list and goes to the end of the other, so a column
				// added to the user's grid lands last.
				to.add(from.remove(position));
				mineAdapter.notifyDataSetChanged();
				othersAdapter.notifyDataSetChanged();
			}
		});
		return adapter;
	}

	private static int indexOf(ArrayList<HashMap<String, Object>> list, HashMap<String, Object> column) {
		for (int i = 0; i < list.size(); i++) {
			// Ids are compared as strings, so an Integer 5 and "5" match, and two missing ids both
			// match as "null".
			if (String.valueOf(list.get(i).get("id")).equals(String.valueOf(column.get("id")))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onBackPressed() {
		done();
	}

	private void done() {
		// Saving comes first, so the columns are stored before the home screen is started.
		save(FinalDb.create(this), mine);
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}

	/** Replaces the stored columns with these, in this order. */
	protected void save(FinalDb db, ArrayList<HashMap<String, Object>> columns) {
		// Deleting everything first drops columns that left the user's grid; each remaining one is
		// then saved in grid order and marked ORDER_ABLE.
		db.deleteAll(NewsOrderBean.class);
		for (HashMap<String, Object> column : columns) {
			NewsOrderBean bean = new NewsOrderBean();
			bean.setNewsOrderName(String.valueOf(column.get("name")));
			bean.setNewsOrderId(String.valueOf(column.get("id")));
			bean.setNewsOrder(NewsOrderBean.ORDER_ABLE);
			db.save(bean);
		}
	}
}
