/*
 * Reuses the column editor for life columns, storing them as LifeOrderBean rows instead of
 * NewsOrderBean.
 */
package com.dralevia.topnewgrid;

import com.org.opensky.weipin.android.bean.LifeOrderBean;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalDb;

/**
 * Edits the life columns, as ChannelActivity does the news columns.
 */
public class LifeChannelActivity extends ChannelActivity {

	@Override
	protected void save(FinalDb db, ArrayList<HashMap<String, Object>> columns) {
		// Clears all stored life columns, then saves the user's in grid order.
		db.deleteAll(LifeOrderBean.class);
		for (HashMap<String, Object> column : columns) {
			LifeOrderBean bean = new LifeOrderBean();
			bean.setNewsOrderName(String.valueOf(column.get("name")));
			bean.setNewsOrderId(String.valueOf(column.get("id")));
			bean.setNewsOrder(LifeOrderBean.ORDER_ABLE);
			db.save(bean);
		}
	}
}
