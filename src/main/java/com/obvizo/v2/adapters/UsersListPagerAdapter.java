/*
 * Supplies one user-list fragment per subsection to a ViewPager, choosing a grid or a classic list
 * from the template type. The page count is the subsection count, or 1 when subsections are
 * disabled or the count is 0. Fragments are cached by subsection index as weak references, so
 * getItem hands back the same instance while it is still referenced and builds a new one once it
 * has been collected.
 */
package com.obvizo.v2.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.fragments.users.UsersListClassic;
import com.obvizo.v2.fragments.users.UsersListGrid;
import com.obvizo.v2.models.GBUser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UsersListPagerAdapter extends FragmentStatePagerAdapter {
	
	private static final String TAG = UsersListPagerAdapter.class.getSimpleName();

	private int mSubsectionsCount ;
	/**
	 * The cache is keyed by subsection index, or by -1 for the single page when there are no
	 * subsections.
	 */
	protected SparseArray<WeakReference<Fragment>> mFragList = new SparseArray<WeakReference<Fragment>>(); //List of allocated users list fragments
	
	private boolean hasSubsections = false ;

	private SettingsConstants.TemplateType mTemplateType ;
	private String 	mSectionId;
	private UsersListMapListener mUserListMapListener;

	public UsersListPagerAdapter(FragmentManager fm, String pSectionId, SettingsConstants.TemplateType template, UsersListMapListener usersListMapListener) {

		super(fm);

		mTemplateType = template;
		mSectionId = pSectionId;
		// Subsections enabled with a count of 3 gives 3 pages. Disabled, or a count of 0, gives
		// one page.
		mSubsectionsCount = (Settings.getGbsettingsSectionsSubsectionsCount(pSectionId) == 0 || (!Settings.getGbsettingsSectionsSubsectionsEnabled(pSectionId)) ? 1 : Settings.getGbsettingsSectionsSubsectionsCount(pSectionId)) ;
		// hasSubsections is false exactly when the single-page case above applies.
		hasSubsections = Settings.getGbsettingsSectionsSubsectionsEnabled(pSectionId) && Settings.getGbsettingsSectionsSubsectionsCount(pSectionId) != 0 ;
		mUserListMapListener = usersListMapListener;
	}

	@Override
	public int getCount() {
		
		return mSubsectionsCount ;
	} 

	@Override
	public Fragment getItem(int position) {
		
		Fragment fragment ;

		// Without subsections, the one page uses -1 as both its cache key and the subsection index
		// given to the fragment.
		if (!hasSubsections)
			position = -1 ;

			// Both the entry and its referent are checked. A cleared reference causes a new
			// fragment to be created, and that fragment replaces the entry.
			if (mFragList.get(position) != null && mFragList.get(position).get() != null) {
				fragment = mFragList.get(position).get();
			} else { //Object isn't allocated, let's do it
				fragment = createUserFragment(mSectionId ,position, mTemplateType);
				mFragList.put(position, new WeakReference<Fragment>(fragment));
			}

			return fragment;

	}

	private Fragment createUserFragment(String sectionId, int pSubsectionIndex, SettingsConstants.TemplateType template) {
		
		Fragment fragment;

		// USER_LIST_GRID builds a grid. Every other template falls through to the classic list.
		switch (template) {

		case USER_LIST_GRID:
			fragment =  new UsersListGrid(sectionId, pSubsectionIndex, mUserListMapListener);
			break;
		default:
			fragment =  new UsersListClassic(sectionId, pSubsectionIndex, mUserListMapListener);		
			break;
		}

		return fragment;

	}
	

	/**
	 * Each created fragment receives this listener, which takes a list of users and the current
	 * subsection position.
	 */
	public interface UsersListMapListener {
        void refreshMapPoints(ArrayList<GBUser> users, int subsectionPositionCurrent);
    }
}
