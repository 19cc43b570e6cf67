/*
 * Builds a divider-less ListView for one section, turning each entry of the section's items array
 * into a GBTwitter before handing the fragment to TwitterListNewPhotoAdapter. Through this
 * fragment, getmListTweets exposes the parsed tweets and getmPageInfos the section's pageInfos
 * object.
 */
package com.obvizo.v2.fragments.twitter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obvizo.v2.adapters.TwitterListNewPhotoAdapter;
import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.models.GBTwitter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A twitter section: its first cell, then its tweets with their photos. */
public class TwitterListNewPhoto extends Fragment {

	public View mFirstCell;
	private String mSectionId;
	private final ArrayList<GBTwitter> mListTweets = new ArrayList<GBTwitter>();

	public TwitterListNewPhoto(String sectionId) {
		mSectionId = sectionId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Cleared first, so a recreated view doesn't append the same tweets twice.
		mListTweets.clear();
		JSONArray items = DataManager.instance().getSection(mSectionId).optJSONArray("items");
		for (int i = 0; i < items.length(); i++)
			mListTweets.add(new GBTwitter(items.optJSONObject(i)));
		mFirstCell = new View(getActivity());
		ListView list = new ListView(getActivity());
		list.setDivider(null);
		list.setAdapter(new TwitterListNewPhotoAdapter(this, getActivity(), mSectionId));
		return list;
	}

	public ArrayList<GBTwitter> getmListTweets() {
		return mListTweets;
	}

	public JSONObject getmPageInfos() {
		// Read on each call; null when the section has no pageInfos object.
		return DataManager.instance().getSection(mSectionId).optJSONObject("pageInfos");
	}
}
