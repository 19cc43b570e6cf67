package com.obvizo.v2.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.fragments.users.UsersListFragment;
import com.na5aabtv.R;

/** Base of the users adapters: the first cell, the search row if on, then the users. */
public abstract class NewSearchListAdapter extends BaseAdapter {

	private UsersListFragment mUsersListFragment;
	protected Context mContext;
	protected String mSectionId;

	public NewSearchListAdapter(UsersListFragment usersListFragment, String sectionId) {
		mUsersListFragment = usersListFragment;
		mContext = usersListFragment.getActivity();
		mSectionId = sectionId;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0)
			return 0;
		return mUsersListFragment.mSearchEnabled && position == 1 ? 1 : 2;
	}

	/** A spacer as high as TwitterListNewPhotoAdapter's first cell. */
	protected View createAndParamFirstCell() {
		Resources res = mContext.getResources();
		int height = res.getDimensionPixelSize(R.dimen.navbar_height);
		SettingsConstants.CategoryTemplate template = Settings.getGbsettingsSectionsCategoriesTemplate(mSectionId);
		if (Settings.getGbsettingsSectionsSubsectionsEnabled(mSectionId) && Settings.getGbsettingsSectionsSubsectionsCount(mSectionId) > 1) {
			if (template == SettingsConstants.CategoryTemplate.CIRCLEBAND)
				height += res.getDimensionPixelSize(R.dimen.circleband_height);
			else if (template == SettingsConstants.CategoryTemplate.PAGER)
				height += res.getDimensionPixelSize(R.dimen.category_pager_height);
			else if (template == SettingsConstants.CategoryTemplate.DROPDOWN)
				height += res.getDimensionPixelSize(R.dimen.categorie_dropdown_top_container_height);
		}
		View cell = new View(mContext);
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		return cell;
	}
}
