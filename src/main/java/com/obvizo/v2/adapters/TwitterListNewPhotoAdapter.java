/*
 * Feeds a list from the tweets held by a TwitterListNewPhoto fragment, with one extra leading row
 * that shows that fragment's own mFirstCell view, sized to sit under the navbar and any category
 * bar. The constructor reads the section's styling once from Settings and DataManager. getView
 * passes that styling to each new TwitterListNewPhotoCell and then binds the cell to the tweet at
 * position minus one. Row 0 is view type 0 and every tweet row is type 1, so the list recycles
 * tweet cells only into tweet rows.
 */
package com.obvizo.v2.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.fragments.twitter.TwitterListNewPhoto;
import com.obvizo.v2.utils.GBLog;
import com.obvizo.v2.utils.UiUtils;
import com.obvizo.v2.views.cells.TwitterListNewPhotoCell;
import com.na5aabtv.R;

public class TwitterListNewPhotoAdapter extends BaseAdapter{
	
	private final TwitterListNewPhoto twitterListNewPhoto;
	private Context mContext;
    private Typeface mTitleTypeface;
    private int mTitleSize;
    private int mTitleColor;
    private Typeface mSubtitleTypeface;
    private int mSubtitleSize;
    private int mSubtitleColor;
    private int mCellBackgroundColor;
	private int mBorderColor;
	private SettingsConstants.SeparatorType mDividerType;
	private int mDividerColor;
    private Bitmap mDefaultIcon;
    private float mCornerRadius;
    private boolean mIsRtl = false;
    protected String mSectionId ;

	public TwitterListNewPhotoAdapter(TwitterListNewPhoto twitterListNewPhoto, Context context, String sectionId) {
		this.twitterListNewPhoto = twitterListNewPhoto;
        this.mContext = context;
        mSectionId = sectionId;
		
		mTitleTypeface = DataManager.instance().getTypeface(Settings.getGbsettingsSectionsTitlefontUrl(sectionId));
		mTitleSize = Settings.getGbsettingsSectionsTitlefontSize(sectionId);
		mTitleColor = Settings.getGbsettingsSectionsTitlefontColor(sectionId);
		
		mSubtitleTypeface = DataManager.instance().getTypeface(Settings.getGbsettingsSectionsSubtitlefontUrl(sectionId));
		mSubtitleSize = Settings.getGbsettingsSectionsSubtitlefontSize(sectionId);
		mSubtitleColor = Settings.getGbsettingsSectionsSubtitlefontColor(sectionId);

		mCellBackgroundColor = Settings.getGbsettingsSectionsListbackgroundcolor(sectionId);
		float opacity = Settings.getGbsettingsSectionsListbackgroundopacity(sectionId);
		// Opacity is folded into the background colour once here, so every cell receives a single
		// ready colour value.
		mCellBackgroundColor = UiUtils.addOpacity(mCellBackgroundColor, opacity);
		mBorderColor = Settings.getGbsettingsSectionsBordercolor(sectionId);
		mDividerType = Settings.getGbsettingsSectionsSeparatortype(sectionId);
		mDividerColor = Settings.getGbsettingsSectionsSeparatorcolor(sectionId);

		mDefaultIcon = DataManager.instance().getSettingsBitmap( Settings.getGbsettingsSectionsDefaultthumbImageUrl(sectionId) );
		
		mIsRtl = Settings.getGbsettingsSectionsIsrtl(sectionId);
		mCornerRadius = Settings.getGbsettingsSectionsCornerRadius(sectionId);
		// A stored radius of -1 becomes 1.0f. Any other value, including 0, is kept as read.
		mCornerRadius = (mCornerRadius == -1 ? 1.0f : mCornerRadius);

	}
	@Override
	public int getCount() {
		// With no tweets the count is 1, so the leading cell still shows.
		return twitterListNewPhoto.getmListTweets().size() + 1;// +1 : first cell
	}

	@Override
	public Object getItem(int position) {
		// getView reads tweets straight from the fragment's list by position instead of going
		// through getItem.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
        // The log only reports whether page info exists. The value 2 must match the two types, 0
        // and 1, that getItemViewType can return.
        GBLog.v("TWITTER",  String.valueOf(twitterListNewPhoto.getmPageInfos()!=null));
	    return 2;
	}
	
	@Override
    public int getItemViewType(int position) {
        if (position == 0) 
            return 0; // first cell view
        else
            return 1;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if( getItemViewType(position) == 0) {
		    // The first cell is always the fragment's single view, whatever convertView holds.
		    convertView = twitterListNewPhoto.mFirstCell;
			// Layout params are set on every bind, so the height always follows the current
			// section settings from getFirstCellHeight.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getFirstCellHeight(mContext, mSectionId)));

		} else {
		    // Shifts the position past the leading cell. With 3 tweets, list positions 1 to 3 map
		    // to indices 0 to 2. Index 0 gets the top border, and index 2 gets the bottom border
		    // and no divider.
		    position = position - 1 ;
			// Styling is applied only when a new cell is built. A recycled cell keeps its styling
			// and is only refreshed and re-bordered.
			if (convertView == null ) {
				TwitterListNewPhotoCell cell = new TwitterListNewPhotoCell(mContext);
				cell.initUI(mContext, mTitleTypeface, mTitleSize, mTitleColor, mSubtitleTypeface, mSubtitleSize, mSubtitleColor , mCellBackgroundColor, mBorderColor, mDividerType, mDividerColor, mIsRtl, mCornerRadius);
				convertView = cell;

			}
			
			((TwitterListNewPhotoCell)convertView).refresh ( twitterListNewPhoto.getmListTweets().get(position), mDefaultIcon);
			((TwitterListNewPhotoCell)convertView).showBorders(true, position == 0, true, position == twitterListNewPhoto.getmListTweets().size() - 1);
			((TwitterListNewPhotoCell)convertView).showDivider(position != twitterListNewPhoto.getmListTweets().size() - 1);
		}
		
		return convertView;
	}

	/**
	 * The first cell's height: the navbar height, plus the height of the category bar when
	 * subsections are enabled and there is more than one. Other templates add nothing.
	 */
	static int getFirstCellHeight(Context context, String sectionId) {
		Resources res = context.getResources();
		int height = res.getDimensionPixelSize(R.dimen.navbar_height);
		SettingsConstants.CategoryTemplate template =	Settings.getGbsettingsSectionsCategoriesTemplate(sectionId);

		// With subsections disabled, or with just one, the height stays the navbar height alone.
		if (Settings.getGbsettingsSectionsSubsectionsEnabled(sectionId)
				&& Settings.getGbsettingsSectionsSubsectionsCount(sectionId) > 1 ) {
			if (template == SettingsConstants.CategoryTemplate.CIRCLEBAND) {
				height += res.getDimensionPixelSize(R.dimen.circleband_height);
			} else if (template == SettingsConstants.CategoryTemplate.PAGER) {
				height += res.getDimensionPixelSize(R.dimen.category_pager_height);
			} else if (template == SettingsConstants.CategoryTemplate.DROPDOWN) {
				height += res.getDimensionPixelSize(R.dimen.categorie_dropdown_top_container_height);
			} 
		}
		return height;
	}

	

}
