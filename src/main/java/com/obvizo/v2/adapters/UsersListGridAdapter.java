/*
 * Shows users from a UsersListGrid fragment three to a row, after a first cell and an optional
 * search row. getCount rounds the user count up to whole rows. getView turns a row position back
 * into the indices of its three users and leaves empty slots null in an incomplete last row.
 * Styling is read once from Settings in the constructor and applied only when
 * createUsersListGridCell builds a new row cell.
 */
package com.obvizo.v2.adapters;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.fragments.users.UsersListGrid;
import com.obvizo.v2.models.GBUser;
import com.obvizo.v2.utils.GBLog;
import com.obvizo.v2.utils.UiUtils;
import com.obvizo.v2.views.cells.UsersListGridCell;

public class UsersListGridAdapter extends NewSearchListAdapter {
	UsersListGrid mUsersListGrid;

	private Typeface mTitleTypeface;
	private int mTitleSize;
	private int mTitleColor;
	private Typeface mSubtitleTypeface;
	private int mSubtitleSize;
	private int mSubtitleColor;
	private int mCellBackgroundColor;
	private Bitmap mDefaultIcon;
	private int mBorderColor;
	private boolean mShowThumb;
	private boolean mIsRtl;
	private int mMarginLeft;

	public UsersListGridAdapter(UsersListGrid usersListFragment, String sectionId) {

		super(usersListFragment, sectionId);

		mUsersListGrid = usersListFragment;

		mTitleTypeface = DataManager.instance().getTypeface(Settings.getGbsettingsSectionsTitlefontUrl(sectionId));
		mTitleSize = Settings.getGbsettingsSectionsTitlefontSize(sectionId);
		mTitleColor = Settings.getGbsettingsSectionsTitlefontColor(sectionId);

		mSubtitleTypeface = DataManager.instance().getTypeface(Settings.getGbsettingsSectionsSubtitlefontUrl(sectionId));
		mSubtitleSize = Settings.getGbsettingsSectionsSubtitlefontSize(sectionId);
		mSubtitleColor = Settings.getGbsettingsSectionsSubtitlefontColor(sectionId);

		mCellBackgroundColor = Settings.getGbsettingsSectionsListbackgroundcolor(sectionId);
		float opacity = Settings.getGbsettingsSectionsListbackgroundopacity(sectionId);
		mCellBackgroundColor = UiUtils.addOpacity(mCellBackgroundColor, opacity);
				
		mDefaultIcon = DataManager.instance().getSettingsBitmap( Settings.getGbsettingsSectionsDefaultthumbImageUrl(sectionId) );		
		mBorderColor  = Settings.getGbsettingsSectionsBordercolor(sectionId);
		mShowThumb = Settings.getGbsettingsSectionsThumbenabled(sectionId);
		mIsRtl = Settings.getGbsettingsSectionsIsrtl(sectionId);
		mMarginLeft = Settings.getGbsettingsSectionsMarginLeft(sectionId, true);
		
	}

	@Override
	public int getCount() {
		// one row per group of three users, the last row may be incomplete
		int count = (int) Math.ceil(mUsersListGrid.getmListItems().size()/3f) + 1;
		// For example, 7 users gives ceil(7/3) = 3 rows plus the first cell, which is 4. Search
		// makes it 5.
		if (mUsersListGrid.mSearchEnabled)
		    count++;
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

	    if( getItemViewType(position) == 0) {
		// As with the search row below, a passed-in view is returned as is, without rebuilding.
		if (convertView == null) 
		    convertView = createAndParamFirstCell();
		    
	    } else if ( mUsersListGrid.mSearchEnabled && getItemViewType(position) == 1) {	    
		if (convertView == null)
		    convertView = mUsersListGrid.mSearchLL;
	    }else {
			if (convertView == null ) {
				GBLog.d(null,"!!! VERIF ConvertView NULL");
				convertView = createUsersListGridCell();
			}
			
			// The row index, after skipping the headers, is multiplied by three. With search on,
			// position 3 maps to row 1 and so to users 3, 4 and 5.
			int itemPosition = 3 * ( mUsersListGrid.mSearchEnabled ? position - 2 : position - 1 )  ;
			int leftPosition = itemPosition;
			int centerPosition = itemPosition + 1;
			int rightPosition = itemPosition + 2;
			
			// Each row counted by the rounding-up holds at least its first user, so the left slot
			// is read without a size check.
			GBUser leftUser = mUsersListGrid.getmListItems().get( leftPosition);
			GBUser centeredUser = null;
			GBUser rightUser = null;

			// With 7 users the last row starts at index 6. Indices 7 and 8 are not below the size,
			// so the centre and right slots stay null.
			if (mUsersListGrid.getmListItems().size() > centerPosition) {
				centeredUser = mUsersListGrid.getmListItems().get( centerPosition);
			}

			if (mUsersListGrid.getmListItems().size() > rightPosition) {
				rightUser = mUsersListGrid.getmListItems().get( rightPosition);
			}
			
			((UsersListGridCell)convertView).refresh (leftUser,centeredUser,rightUser,mDefaultIcon,
			    leftPosition , centerPosition , rightPosition );

		}

		return convertView;
	}
	
	/**
	 * Callback contract for a tap on a grid item, identified by its position.
	 */
	public interface UserGridListener {
	    public void onClickItem(int position);
	}

	/**
	 * Builds a row cell with the section styling, the left margin, the fragment and the section
	 * id, all fixed when the adapter was constructed.
	 */
	private UsersListGridCell createUsersListGridCell() {
		UsersListGridCell cell = new UsersListGridCell(mContext);
		cell.initUI(mContext, mShowThumb, mTitleTypeface, mTitleSize, mTitleColor, mCellBackgroundColor, mBorderColor, mMarginLeft, mUsersListGrid, mSectionId, mIsRtl);
		return cell;
	}
}
