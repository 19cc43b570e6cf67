package com.obvizo.v2.models;

import org.json.JSONObject;

/** An item of a section in settings.json; its image is an asset path. */
public class GBItem {

	private String mTitle;
	private String mSubtitle;
	private String mImage;

	public GBItem(JSONObject json) {
		mTitle = json.optString("title");
		mSubtitle = json.optString("subtitle");
		mImage = json.optString("image");
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public String getImage() {
		return mImage;
	}
}
