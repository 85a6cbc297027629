/*
 * Defines the contract for load-more footers. A factory makes a view controller, which adds its
 * footer through a FootViewAdder. The controller is then switched between normal, loading, failed
 * and no-more states.
 */
package com.chanven.commonpulltorefresh.loadmore;

import android.view.View;
import android.widget.TextView;

/**
 * 加载更多视图接口
 * 
 */
public interface ILoadViewMoreFactory {

	/**
	 * Adds a footer from a view or a layout id and returns the added view.
	 */
	interface FootViewAdder {
		public View addFootView(View view);

		public View addFootView(int layoutId);
	}

	interface ILoadMoreView {

		/**
		 * 初始化布局
		 * 
		 * @param footViewHolder
		 * @param onClickLoadMoreListener
		 */
		public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

		/**
		 * 加载更多的视图
		 */
		public void showNormal();

		/**
		 * 加载失败的视图
		 * 
		 * @param e
		 */
		public void showFail(Exception e);

		/**
		 * 加载中的视图
		 */
		public void showLoading();

		/**
		 * 没有更多的视图
		 */
		public void showNomore();

		/**
		 * 底部视图
		 *
		 * @return
		 */
		public TextView getFooterTv();

	}

	public ILoadMoreView madeLoadMoreView();

}
