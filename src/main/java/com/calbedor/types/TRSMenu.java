/*
 * Parses a menu JSON object into a type string and a list of TRSChannel objects, each built from
 * one element of the channel array. Key names come from Constant.TYPE_NAMES and
 * Constant.CHANNEL_NAMES. The string constructor just parses the text into a JSONObject first.
 */
package com.calbedor.types;

import com.calbedor.constants.Constant;
import com.calbedor.utils.JSONObjectHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TRSMenu {

	private String type;
	private ArrayList<TRSChannel> channels = new ArrayList<TRSChannel>();

	public TRSMenu(JSONObject menuJson) throws JSONException {

		JSONObjectHelper helper = new JSONObjectHelper(menuJson);

		this.setType(helper.getString(Constant.TYPE_NAMES, null));

		// If the helper returns the null fallback, a missing channel list leaves the menu without channels.
		JSONArray channelsJSON = helper.getJSONArray(Constant.CHANNEL_NAMES, null);

		for (int i = 0; channelsJSON != null && i < channelsJSON.length(); i++) {
			// Each element must be a JSON object; otherwise getJSONObject throws JSONException and
			// the whole menu fails to build.
			TRSChannel tempChannel = new TRSChannel(
					channelsJSON.getJSONObject(i));
			this.channels.add(tempChannel);
		}

		this.setChannels(channels);
	}

	public TRSMenu(String menutStr) throws JSONException {
		this(new JSONObject(menutStr));
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the internal list itself, so changes made by callers show up in this menu.
	 */
	public ArrayList<TRSChannel> getChannels() {
		return channels;
	}

	public void setChannels(ArrayList<TRSChannel> channels) {
		this.channels = channels;
	}

}
