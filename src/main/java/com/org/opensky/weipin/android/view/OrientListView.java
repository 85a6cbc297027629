package com.org.opensky.weipin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * A list with pull-down refresh (its header is row 0) and a "next page" row after the items, which
 * the list's item click receives at position count+1. Scrolling to the end asks for the next page.
 */
public class OrientListView extends PullListView {

	public interface OnRefreshListener {
		void onRefresh();

		void onNextPage();
	}

	private OnRefreshListener listener;
	private final TextView footer;
	private boolean loadingNext;

	public OrientListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(pad, pad, pad, pad);
		addFooterView(footer, null, true);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				if (state == SCROLL_STATE_IDLE && !loadingNext && listener != null
						&& getLastVisiblePosition() == getCount() - 1 && getCount() > 2) {
					loadingNext = true;
					footer.setText("正在加载...");
					listener.onNextPage();
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
	}

	public void setonRefreshListener(OnRefreshListener l) {
		listener = l;
	}

	@Override
	protected void onPulled() {
		if (listener != null) {
			listener.onRefresh();
		} else {
			closeHeader();
		}
	}

	public void onRefreshComplete() {
		closeHeader();
	}

	public void onNextPageComplete() {
		loadingNext = false;
		footer.setText("下一页");
	}
}
