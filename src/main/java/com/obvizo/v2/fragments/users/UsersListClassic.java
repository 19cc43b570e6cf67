package com.obvizo.v2.fragments.users;

import android.widget.BaseAdapter;

import com.obvizo.v2.adapters.UsersListClassicAdapter;
import com.obvizo.v2.adapters.UsersListPagerAdapter;

/** A users page shown as a classic list, a row per user. */
public class UsersListClassic extends UsersListFragment {

	public UsersListClassic(String sectionId, int subsectionIndex, UsersListPagerAdapter.UsersListMapListener usersListMapListener) {
		super(sectionId, subsectionIndex, usersListMapListener);
	}

	@Override
	protected BaseAdapter createAdapter() {
		return new UsersListClassicAdapter(this, mSectionId);
	}
}
