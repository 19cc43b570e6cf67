package com.obvizo.v2.models;

import org.json.JSONObject;

/** A tweet: title is the author, subtitle the text. */
public class GBTwitter extends GBItem {

	public GBTwitter(JSONObject json) {
		super(json);
	}
}
