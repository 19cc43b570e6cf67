/*
 * Lays out a user list for a UsersListClassic fragment: a first cell, then a search row when the
 * fragment has search enabled, then one UsersListClassicCell per user. The constructor reads the
 * section's styling from Settings once, and that styling is applied only when a cell is created.
 * Each bind then refreshes the cell with one user and sets its borders and divider.
 * getItemViewType, inherited from NewSearchListAdapter, decides the row kind. getCount and the
 * index shift in getView must agree with it on how many header rows come first.
 */
package com.obvizo.v2.adapters;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.fragments.users.UsersListClassic;
import com.obvizo.v2.utils.GBLog;
import com.obvizo.v2.utils.UiUtils;
import com.obvizo.v2.views.cells.UsersListClassicCell;

public class UsersListClassicAdapter extends NewSearchListAdapter{

	UsersListClassic mUsersListClassic;
	
	
	 private Typeface mTitleTypeface;
     private int mTitleSize;
     private int mTitleColor;
     private Typeface mSubtitleTypeface;
     private int mSubtitleSize;
     private int mSubtitleColor;
     private int mCellBackgroundColor;
     private SettingsConstants.ThumbFormat mThumbFormat;
     private SettingsConstants.ThumbPosition mThumbPosition;
	 private Bitmap mDefaultIcon;
	 private int mBorderColor;
	 
	 private SettingsConstants.SeparatorType mDividerType;
	 private int mDividerColor;
	 
	 private boolean mShowThumb;
	 private boolean mAvatarRounded;
	 private boolean mIsRtl;
	 
     public UsersListClassicAdapter(UsersListClassic usersListFragment, String sectionId) {	    
    	 super(usersListFragment, sectionId);
		 mUsersListClassic = usersListFragment;
		 
		 mTitleTypeface = DataManager.instance().getTypeface(Settings.getGbsettingsSectionsTitlefontUrl(sectionId));
	     mTitleSize = Settings.getGbsettingsSectionsTitlefontSize(sectionId);
	     mTitleColor = Settings.getGbsettingsSectionsTitlefontColor(sectionId);
	     
	     mSubtitleTypeface = DataManager.instance().getTypeface(Settings.getGbsettingsSectionsSubtitlefontUrl(sectionId));
	     mSubtitleSize = Settings.getGbsettingsSectionsSubtitlefontSize(sectionId);
	     mSubtitleColor = Settings.getGbsettingsSectionsSubtitlefontColor(sectionId);

	     mCellBackgroundColor = Settings.getGbsettingsSectionsListbackgroundcolor(sectionId);
         float opacity = Settings.getGbsettingsSectionsListbackgroundopacity(sectionId);
         mCellBackgroundColor = UiUtils.addOpacity(mCellBackgroundColor, opacity);
        
	     mThumbFormat = Settings.getGbsettingsSectionsThumbformat(sectionId);
	     mThumbPosition = Settings.getGbsettingsSectionsThumbposition(sectionId);
		
	     mDefaultIcon = DataManager.instance().getSettingsBitmap( Settings.getGbsettingsSectionsDefaultthumbImageUrl(sectionId) );
	     
	     
	     mBorderColor  = Settings.getGbsettingsSectionsBordercolor(sectionId);
	     mDividerType = Settings.getGbsettingsSectionsSeparatortype(sectionId);
	     mDividerColor= Settings.getGbsettingsSectionsSeparatorcolor(sectionId);
	     
	     mShowThumb = Settings.getGbsettingsSectionsThumbenabled(sectionId);
	     mAvatarRounded = Settings.getGbsettingsSectionsRoundedavatar(sectionId);
	     mIsRtl = Settings.getGbsettingsSectionsIsrtl(sectionId);
	 }
	 
	 @Override
	    public int getCount() {
			// The size is never negative, so count is at least 1 and the search row is always
			// added when search is on. For example, 4 users with search enabled gives 6 rows.
			int count  = mUsersListClassic.getmListItems().size() + 1;
			if (count > 0) {
			    count += (mUsersListClassic.mSearchEnabled ? 1 : 0); // 1 => search cell
			}

			return count;

	}

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
		if( getItemViewType(position) == 0) {
		    
		   // The first cell is built only when nothing is passed in. A recycled view is returned
		   // unchanged.
		   if (convertView == null)
			    
			convertView = createAndParamFirstCell();
			
		} else if ( mUsersListClassic.mSearchEnabled && getItemViewType(position) == 1) {
		    
			// The search row reuses the fragment's own mSearchLL view rather than building a new
			// one.
			if (convertView == null)
				convertView = mUsersListClassic.mSearchLL;
		    
		}else {
		    // Skips the header rows. With search on, position 2 maps to user 0; without search,
		    // position 1 does.
		    int itemPosition = (mUsersListClassic.mSearchEnabled ? position - 2 : position - 1 );
			if (convertView == null ) {
				UsersListClassicCell cell = new UsersListClassicCell(mContext);
				cell.initUI(mContext,mTitleTypeface, mTitleSize, mTitleColor, mSubtitleTypeface, mSubtitleSize, mSubtitleColor , mCellBackgroundColor, mThumbFormat, mThumbPosition, mBorderColor, mAvatarRounded, mShowThumb,  mDividerType, mDividerColor, mSectionId, mIsRtl);
				convertView = cell;

			}
			
			// Borders are decided on list positions. With 3 users and search on, the count is 5
			// and users occupy positions 2 to 4. Position 2 gets the top border, and position 4
			// gets the bottom border and no divider.
			GBLog.d(null, "itemPosition = "+ itemPosition);
			((UsersListClassicCell)convertView).refresh ( mUsersListClassic.getmListItems().get(itemPosition), mDefaultIcon);
			((UsersListClassicCell)convertView).showBorders(true, (mUsersListClassic.mSearchEnabled ? position == 2 : position == 1), true, position == getCount()-1);
			((UsersListClassicCell)convertView).showDivider(position!= getCount()-1);
		}

		return convertView;
	}

}
