/*
 * Fixes the row layout shared by the users adapters: position 0 is the first cell, position 1 is
 * the search row only while the fragment's mSearchEnabled is set, and later positions are users.
 */
package com.obvizo.v2.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.obvizo.v2.fragments.users.UsersListFragment;

/** Base of the users adapters: the first cell, the search row if on, then the users. */
public abstract class NewSearchListAdapter extends BaseAdapter {

	private UsersListFragment mUsersListFragment;
	protected Context mContext;
	protected String mSectionId;

	public NewSearchListAdapter(UsersListFragment usersListFragment, String sectionId) {
		mUsersListFragment = usersListFragment;
		// Taken at construction, so the fragment must already be attached to an activity.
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
		// With search off, position 1 is a user row of type 2; getViewTypeCount of 3 covers types
		// 0 to 2.
		return mUsersListFragment.mSearchEnabled && position == 1 ? 1 : 2;
	}

	/** A spacer as high as TwitterListNewPhotoAdapter's first cell. */
	protected View createAndParamFirstCell() {
		View cell = new View(mContext);
		// AbsListView.LayoutParams because a ListView expects its children to carry them.
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TwitterListNewPhotoAdapter.getFirstCellHeight(mContext, mSectionId)));
		return cell;
	}
}
