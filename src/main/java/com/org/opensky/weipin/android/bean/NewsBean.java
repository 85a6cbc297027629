package com.org.opensky.weipin.android.bean;

import java.io.Serializable;

/**
 * One news or life item as the list screens and adapters read it.
 */
public class NewsBean implements Serializable {

	private String id;
	private String newsAuthor;
	private String date;
	private String descTitle;
	private String title;
	private String news_excerpt;
	private String image;
	private String newsPathUrl;
	private String alumbPic;
	private String adPic;
	private String newsTypeId;
	private String newsTypeTitle;
	private String newsCode;
	private String newsDomain;

	public void setId(String id) {
		this.id = id;
	}

	public void setNewsAuthor(String newsAuthor) {
		this.newsAuthor = newsAuthor;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDescTitle() {
		return descTitle;
	}

	public void setDescTitle(String descTitle) {
		this.descTitle = descTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNews_excerpt(String news_excerpt) {
		this.news_excerpt = news_excerpt;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getNewsPathUrl() {
		return newsPathUrl;
	}

	public void setNewsPathUrl(String newsPathUrl) {
		this.newsPathUrl = newsPathUrl;
	}

	public String getAlumbPic() {
		return alumbPic;
	}

	public void setAlumbPic(String alumbPic) {
		this.alumbPic = alumbPic;
	}

	public String getAdPic() {
		return adPic;
	}

	public void setAdPic(String adPic) {
		this.adPic = adPic;
	}

	public void setNewsTypeId(String newsTypeId) {
		this.newsTypeId = newsTypeId;
	}

	public void setNewsTypeTitle(String newsTypeTitle) {
		this.newsTypeTitle = newsTypeTitle;
	}

	public void setNewsCode(String newsCode) {
		this.newsCode = newsCode;
	}

	public void setNewsDomain(String newsDomain) {
		this.newsDomain = newsDomain;
	}
}
