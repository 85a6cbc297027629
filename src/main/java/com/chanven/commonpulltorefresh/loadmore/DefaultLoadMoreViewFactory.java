/*
 * Supplies the default load-more footer. Each madeLoadMoreView call returns a new helper that adds
 * a footer with a text view and a progress wheel, then switches it between normal, loading, failed
 * and no-more states.
 */
package com.chanven.commonpulltorefresh.loadmore;

import android.view.View;
import android.widget.TextView;

import com.chanven.commonpulltorefreshview.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class DefaultLoadMoreViewFactory implements ILoadViewMoreFactory {

	private class LoadMoreHelper implements ILoadMoreView {

		protected View.OnClickListener onClickRefreshListener;
		protected TextView footerTv;
		protected ProgressWheel footerBar;

		public TextView getFooterTv() {
            return footerTv;
        }

		@Override
		public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {
			View footView = footViewHolder.addFootView(R.layout.loadmore_default_footer);
			footerTv = (TextView) footView.findViewById(R.id.loadmore_default_footer_tv);
			footerBar = (ProgressWheel) footView.findViewById(R.id.loadmore_default_footer_progressbar);
			this.onClickRefreshListener = onClickLoadMoreListener;

			showNormal();
		}

		@Override
		public void showNormal() {
			footerTv.setText("");
			footerBar.setVisibility(View.GONE);
			// The normal and failed states attach the click listener so a tap starts loading
			// again; the loading and no-more states detach it so taps do nothing.
			footerTv.setOnClickListener(onClickRefreshListener);
		}

		@Override
		public void showLoading() {
			footerTv.setText("正在加载中...");
			footerBar.setVisibility(View.VISIBLE);
			footerTv.setOnClickListener(null);

		}

		@Override
		public void showFail(Exception e) {
			footerTv.setText("加载失败，点击重新");
			footerBar.setVisibility(View.GONE);
			footerTv.setOnClickListener(onClickRefreshListener);
		}

		@Override
		public void showNomore() {
			footerTv.setText("全部加载完毕");
			footerBar.setVisibility(View.GONE);
			footerTv.setOnClickListener(null);
		}
	}

	@Override
	public ILoadMoreView madeLoadMoreView() {
		return new LoadMoreHelper();
	}
}
