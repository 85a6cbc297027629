/*
 * Holds one news article and its related pictures, built empty, from a server JSON object, or from
 * a stored DBItem read-history row. The JSON path reads each field with a default and parses the
 * pictures one by one, skipping bad entries. The DBItem path copies the fields back and rebuilds
 * the pictures as fresh objects. Picture is a nested serializable type, one per related image.
 */
package cn.com.talrelix.entity;

import com.google.gson.Gson;
import com.calbedor.utils.JSONObjectHelper;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsItem implements Serializable {

	private int docId;
	private int docType;
	private int clickType;

	private String docDate;
	private String docTitle;
	private String docContent;
	private String docImage;
	private String docUrl;
	private String docSource;

	private String docLabel;
	private String tagColor;

	private ArrayList<Picture> relPics;

	/**
	 * Stays 0 when the no-arg constructor is used.
	 */
	private int commentPolicy = 0;

	public NewsItem() {
	}

	public NewsItem(JSONObject object) {
		JSONObjectHelper object1 = new JSONObjectHelper(object);
		setDocId(object1.getInt("docId", 0));
		setDocType(object1.getInt("docType", 0));
		setClickType(object1.getInt("clickType", 0));
		// Read with JSONObject.optInt rather than the helper; it still falls back to 0 when the
		// key is absent or not a number.
		setCommentPolicy(object.optInt("commentPolicy", 0));
		setDocContent(object1.getString("docContent", ""));
		setDocDate(object1.getString("docDate", ""));
		setDocImage(object1.getString("docImage", ""));
		setDocTitle(object1.getString("docTitle", ""));
		setDocUrl(object1.getString("docUrl", ""));
		setDocSource(object1.getString("docSource", ""));
		setDocLabel(object1.getString("docLabel", ""));
		setTagColor(object1.getString("tagColor", ""));

		// relPics stays null unless the array is present and non-empty. An element that is not an
		// object throws JSONException, which is printed, and that element is skipped, so the list
		// can hold fewer pictures than the array.
		JSONArray picArr = object.optJSONArray("relPics");
		if (picArr != null && picArr.length() > 0) {
			relPics = new ArrayList<NewsItem.Picture>();
			for (int i = 0; i < picArr.length(); i++) {
				try {
					JSONObject picObj = picArr.getJSONObject(i);
					Picture pic = new Picture(picObj);
					relPics.add(pic);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}

	public NewsItem(DBItem item) {
		// Assigns the DBItem's list first, so when that list is null or empty, the same reference
		// is what remains.
		setRelPics(item.getRelPics());
		setClickType(item.getClickType());
		setDocId(item.getDocId());
		setDocContent(item.getDocContent());
		setDocUrl(item.getDocUrl());
		setDocDate(item.getDocDate());
		setDocImage(item.getDocImage());
		setDocTitle(item.getDocTitle());
		setDocType(item.getDocType());
		setDocSource(item.getSource());
		setDocLabel(item.getDocLabel());
		setTagColor(item.getTagColor());
		setCommentPolicy(item.getCommentPolicy());

		// For a non-empty list, builds a new list of Picture objects from a Gson round trip of
		// each element. The result no longer shares objects with the DBItem. Any element that
		// fails to convert is printed and skipped.
		if (item.getRelPics() != null && item.getRelPics().size() > 0) {
			relPics = new ArrayList<Picture>();
			Gson gson = new Gson();
			for (int i = 0; i < item.getRelPics().size(); i++) {
				try {
					String json = gson.toJson(item.getRelPics().get(i));
					Picture picObj = gson.fromJson(json, Picture.class);
					relPics.add(picObj);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

	public String getTagColor() {
		return tagColor;
	}

	public void setTagColor(String tagColor) {
		this.tagColor = tagColor;
	}

	public String getDocLabel() {
		return docLabel;
	}

	public void setDocLabel(String docLabel) {
		this.docLabel = docLabel;
	}

	public int getClickType() {
		return clickType;
	}

	public void setClickType(int clickType) {
		this.clickType = clickType;
	}

	public String getDocDate() {
		return docDate;
	}

	public void setDocDate(String docDate) {
		this.docDate = docDate;
	}

	public int getDocId() {
		return docId;
	}

	public void setDocId(int docId) {
		this.docId = docId;
	}

	public int getDocType() {
		return docType;
	}

	public void setDocType(int docType) {
		this.docType = docType;
	}

	public String getDocUrl() {
		return docUrl;
	}

	public void setDocUrl(String docUrl) {
		this.docUrl = docUrl;
	}

	public String getDocContent() {
		return docContent;
	}

	public void setDocContent(String docContent) {
		this.docContent = docContent;
	}

	public String getDocTitle() {
		return docTitle;
	}

	public void setDocTitle(String docTitle) {
		this.docTitle = docTitle;
	}

	public String getDocSource() {
		return docSource;
	}

	public void setDocSource(String docSource) {
		this.docSource = docSource;
	}

	public ArrayList<Picture> getRelPics() {
		return relPics;
	}

	public void setRelPics(ArrayList<Picture> relPics) {
		this.relPics = relPics;
	}

	public String getDocImage() {
		return docImage;
	}

	public void setDocImage(String docImage) {
		this.docImage = docImage;
	}

	public int getCommentPolicy() {
		return commentPolicy;
	}

	public void setCommentPolicy(int commentPolicy) {
		this.commentPolicy = commentPolicy;
	}

	/**
	 * One related image with an id, a caption field named picCotent and an image string. The
	 * parent's JSON constructor uses the JSON constructor, and Gson uses the no-arg one.
	 */
	public static class Picture implements Serializable {
		private int picId;
		private String picCotent;
		private String picImage;

		public Picture() {
		}

		/**
		 * Reads the keys picId, picCotent and picImage, passing 0 or an empty string as defaults.
		 */
		public Picture(JSONObject object) {
			JSONObjectHelper object1 = new JSONObjectHelper(object);
			setPicId(object1.getInt("picId", 0));
			setPicCotent(object1.getString("picCotent", ""));
			setPicImage(object1.getString("picImage", ""));
		}

		public int getPicId() {
			return picId;
		}

		public void setPicId(int picId) {
			this.picId = picId;
		}

		public String getPicCotent() {
			return picCotent;
		}

		public void setPicCotent(String picCotent) {
			this.picCotent = picCotent;
		}

		public String getPicImage() {
			return picImage;
		}

		public void setPicImage(String picImage) {
			this.picImage = picImage;
		}

	}

}
