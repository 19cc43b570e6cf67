package com.obvizo.v2.models;

import org.json.JSONObject;

/** A user, in the subsection of index mSubsection. */
public class GBUser extends GBItem {

	private int mSubsection;

	public GBUser(JSONObject json) {
		super(json);
		mSubsection = json.optInt("subsection");
	}

	public int getSubsection() {
		return mSubsection;
	}
}
