package com.org.opensky.weipin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The row of column names above the column pages: one item per adapter row; a tap reports the
 * item, and changeColumn marks the current one and scrolls it into view.
 */
public class NavigationHorizontalScrollView extends HorizontalScrollView {

	public interface OnNavigationItemClickListener {
		void click(int position);
	}

	private final LinearLayout items;
	private OnNavigationItemClickListener listener;
	private Button addColumnButton;

	public NavigationHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		items = new LinearLayout(context);
		addView(items);
	}

	public void setOnNavigationItemClickListener(OnNavigationItemClickListener l) {
		listener = l;
	}

	/** The button that opens the column editor; it shows once there are columns. */
	public void setAdd_column_btn(Button button) {
		addColumnButton = button;
	}

	public void setAdapter(BaseAdapter adapter) {
		items.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View item = adapter.getView(i, null, items);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeColumn(position);
					if (listener != null) {
						listener.click(position);
					}
				}
			});
			items.addView(item);
		}
		if (addColumnButton != null) {
			addColumnButton.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
		}
		changeColumn(0);
	}

	public void changeColumn(int position) {
		for (int i = 0; i < items.getChildCount(); i++) {
			items.getChildAt(i).setSelected(i == position);
		}
		if (position < items.getChildCount()) {
			View item = items.getChildAt(position);
			smoothScrollTo(item.getLeft() - (getWidth() - item.getWidth()) / 2, 0);
		}
	}
}
