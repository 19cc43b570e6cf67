/*
 * Picks a section, from the intent or else the first in settings.json, and builds the screen its
 * template calls for. A TWITTER_LIST_NEW_PHOTO section gets one TwitterListNewPhoto fragment in
 * the content view. Any other template gets a ViewPager whose UsersListPagerAdapter receives this
 * activity as its map listener, and users pages then report their lists through refreshMapPoints
 * into mMapPoints.
 */
package com.obvizo.v2;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.obvizo.v2.adapters.UsersListPagerAdapter;
import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.fragments.twitter.TwitterListNewPhoto;
import com.obvizo.v2.models.GBUser;
import com.obvizo.v2.utils.GBLog;
import com.na5aabtv.R;

import java.util.ArrayList;

/** The start: shows the section that EXTRA_SECTION_ID names, or the first, by its template. */
public class MainActivity extends FragmentActivity implements UsersListPagerAdapter.UsersListMapListener {

	public static final String EXTRA_SECTION_ID = "sectionId";

	/** The users of each page, by subsection: a map's points. */
	final SparseArray<ArrayList<GBUser>> mMapPoints = new SparseArray<ArrayList<GBUser>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any section lookup below; later activities reuse the data already read.
		DataManager.instance().load(this);
		String sectionId = getIntent().getStringExtra(EXTRA_SECTION_ID);
		if (sectionId == null)
			sectionId = DataManager.instance().getFirstSectionId();

		SettingsConstants.TemplateType template = Settings.getGbsettingsSectionsTemplate(sectionId);
		if (template == SettingsConstants.TemplateType.TWITTER_LIST_NEW_PHOTO) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TwitterListNewPhoto(sectionId)).commit();
		} else {
			ViewPager pager = new ViewPager(this);
			// The pager needs an id to host page fragments, and the tests find it by this id.
			pager.setId(R.id.users_pager);
			pager.setAdapter(new UsersListPagerAdapter(getSupportFragmentManager(), sectionId, template, this));
			setContentView(pager);
		}
	}

	@Override
	public void refreshMapPoints(ArrayList<GBUser> users, int subsectionPositionCurrent) {
		// A report for an index already present replaces its list; -1 is the key of a page holding
		// every user.
		mMapPoints.put(subsectionPositionCurrent, users);
		GBLog.d("MainActivity", users.size() + " map points for subsection " + subsectionPositionCurrent);
	}
}
