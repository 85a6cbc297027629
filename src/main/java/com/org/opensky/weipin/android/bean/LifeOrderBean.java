package com.org.opensky.weipin.android.bean;

/**
 * A life column the user keeps, stored by FinalDb in the order the columns are shown.
 */
public class LifeOrderBean {

	/** The column may be moved and removed by the user. */
	public static final int ORDER_ABLE = 1;

	private int id;
	private String newsOrderName;
	private String newsOrderId;
	private int newsOrder;

	public String getNewsOrderName() {
		return newsOrderName;
	}

	public void setNewsOrderName(String newsOrderName) {
		this.newsOrderName = newsOrderName;
	}

	public String getNewsOrderId() {
		return newsOrderId;
	}

	public void setNewsOrderId(String newsOrderId) {
		this.newsOrderId = newsOrderId;
	}

	public void setNewsOrder(int newsOrder) {
		this.newsOrder = newsOrder;
	}
}
