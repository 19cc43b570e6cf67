/*
 * Loads the section's users into mListItems, limited to one subsection unless the index is -1, and
 * reports a copy of that first full list to the map listener once. It builds a search row and a
 * ListView whose adapter comes from the subclass's createAdapter. Each text change in the search
 * field reloads mListItems with the matching users and tells the adapter to redraw; getmListItems
 * returns that live list, not a copy.
 */
package com.obvizo.v2.fragments.users;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obvizo.v2.adapters.UsersListPagerAdapter;
import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.models.GBUser;

import org.json.JSONArray;

import java.util.ArrayList;

/** A users page: the users of a subsection, or all for index -1, and a search row. */
public abstract class UsersListFragment extends Fragment implements TextWatcher {

	public boolean mSearchEnabled;
	public LinearLayout mSearchLL;
	protected String mSectionId;
	private int mSubsectionIndex;
	private UsersListPagerAdapter.UsersListMapListener mUsersListMapListener;
	private final ArrayList<GBUser> mListItems = new ArrayList<GBUser>();
	private BaseAdapter mAdapter;

	public UsersListFragment(String sectionId, int subsectionIndex, UsersListPagerAdapter.UsersListMapListener usersListMapListener) {
		mSectionId = sectionId;
		mSubsectionIndex = subsectionIndex;
		mUsersListMapListener = usersListMapListener;
	}

	protected abstract BaseAdapter createAdapter();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		loadUsers("");
		// A copy, so later filtering of mListItems doesn't change the points the listener kept;
		// searches don't report again.
		mUsersListMapListener.refreshMapPoints(new ArrayList<GBUser>(mListItems), mSubsectionIndex);

		// Set before createAdapter, since NewSearchListAdapter.getItemViewType reads this flag for
		// position 1.
		mSearchEnabled = Settings.getGbsettingsSectionsSearchEnabled(mSectionId);
		mSearchLL = new LinearLayout(getActivity());
		mSearchLL.setOrientation(LinearLayout.VERTICAL);
		EditText search = new EditText(getActivity());
		search.setHint(android.R.string.search_go);
		search.addTextChangedListener(this);
		mSearchLL.addView(search);
		ListView list = new ListView(getActivity());
		list.setDivider(null);
		mAdapter = createAdapter();
		list.setAdapter(mAdapter);
		return list;
	}

	public ArrayList<GBUser> getmListItems() {
		return mListItems;
	}

	/** Loads the users whose title holds the query, ignoring case. */
	private void loadUsers(String query) {
		mListItems.clear();
		JSONArray items = DataManager.instance().getSection(mSectionId).optJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			GBUser user = new GBUser(items.optJSONObject(i));
			// A user without a subsection key counts as subsection 0, and an empty query keeps
			// every user. Example: "RACE" and "Grace Lee" both lower-case to contain "race", so
			// she stays.
			if ((mSubsectionIndex == -1 || user.getSubsection() == mSubsectionIndex) && user.getTitle().toLowerCase().contains(query.toLowerCase()))
				mListItems.add(user);
		}
	}

	@Override
	public void afterTextChanged(Editable text) {
		loadUsers(text.toString());
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
