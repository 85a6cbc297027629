/*
 * Extends the pull list with a click-to-load footer, and onPulled hands refresh to the listener.
 * The listener must call stopRefresh to close the header and stopLoadMore to reset the footer.
 */
package com.org.opensky.weipin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A list with pull-down refresh (its header is row 0) and a "load more" footer.
 */
public class XListView extends PullListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private TextView footer;
	/**
	 * True from a footer click until stopLoadMore, so repeated clicks start only one load.
	 */
	private boolean loading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullLoadEnable(boolean enable) {
		if (enable && footer == null) {
			// 12 dp in pixels, for example 24 px at density 2.0.
			int pad = (int) (12 * getResources().getDisplayMetrics().density);
			footer = new TextView(getContext());
			footer.setGravity(Gravity.CENTER);
			footer.setPadding(pad, pad, pad, pad);
			footer.setText("查看更多");
			footer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!loading && listener != null) {
						loading = true;
						footer.setText("正在加载...");
						listener.onLoadMore();
					}
				}
			});
			addFooterView(footer, null, false);
		} else if (!enable && footer != null) {
			removeFooterView(footer);
			// Cleared so that a later enable builds a fresh footer.
			footer = null;
		}
	}

	@Override
	protected void onPulled() {
		if (listener != null) {
			listener.onRefresh();
		} else {
			// With no listener nobody would call stopRefresh, so the header closes at once.
			closeHeader();
		}
	}

	public void stopRefresh() {
		closeHeader();
	}

	public void stopLoadMore() {
		loading = false;
		if (footer != null) {
			footer.setText("查看更多");
		}
	}

	public void setRefreshTime(String time) {
		subHint = "\n最后更新: " + time;
	}
}
