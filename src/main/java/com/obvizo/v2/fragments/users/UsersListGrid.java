/*
 * Shows a users page through UsersListGridAdapter and answers its taps with a short toast of the
 * user's title.
 */
package com.obvizo.v2.fragments.users;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.obvizo.v2.adapters.UsersListGridAdapter;
import com.obvizo.v2.adapters.UsersListPagerAdapter;

/** A users page as a grid; a tap shows the user's name. */
public class UsersListGrid extends UsersListFragment implements UsersListGridAdapter.UserGridListener {

	public UsersListGrid(String sectionId, int subsectionIndex, UsersListPagerAdapter.UsersListMapListener usersListMapListener) {
		super(sectionId, subsectionIndex, usersListMapListener);
	}

	@Override
	protected BaseAdapter createAdapter() {
		return new UsersListGridAdapter(this, mSectionId);
	}

	@Override
	public void onClickItem(int position) {
		// position indexes the current, possibly filtered mListItems, not the section's full item
		// list.
		Toast.makeText(getActivity(), getmListItems().get(position).getTitle(), Toast.LENGTH_SHORT).show();
	}
}
