/*
 * Builds a BorderedCell row whose thumb size, visibility and side come from the section's thumb
 * settings, then rounds the avatar into a circle on refresh when asked.
 */
package com.obvizo.v2.views.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.models.GBItem;

/** A user row: its thumb, then its title and subtitle. */
public class UsersListClassicCell extends BorderedCell {

	private boolean mAvatarRounded;

	public UsersListClassicCell(Context context) {
		super(context);
	}

	public void initUI(Context context, Typeface titleTypeface, int titleSize, int titleColor, Typeface subtitleTypeface, int subtitleSize, int subtitleColor, int cellBackgroundColor, SettingsConstants.ThumbFormat thumbFormat, SettingsConstants.ThumbPosition thumbPosition, int borderColor, boolean avatarRounded, boolean showThumb, SettingsConstants.SeparatorType dividerType, int dividerColor, String sectionId, boolean isRtl) {
		initRow(context, titleTypeface, titleSize, titleColor, subtitleTypeface, subtitleSize, subtitleColor, cellBackgroundColor, borderColor, dividerType, dividerColor, isRtl);
		int height = dp(56);
		// WIDE is 4:3 by integer division: at density 2 the height is 112 px and the width 448 / 3
		// = 149.
		mImage.setLayoutParams(new LayoutParams(thumbFormat == SettingsConstants.ThumbFormat.WIDE ? height * 4 / 3 : height, height));
		// GONE, so a hidden thumb leaves no gap.
		mImage.setVisibility(showThumb ? VISIBLE : GONE);
		if (thumbPosition == SettingsConstants.ThumbPosition.RIGHT) {
			// Removing and re-adding puts the image after the texts; under RTL that end is
			// mirrored to the left.
			mRow.removeView(mImage);
			mRow.addView(mImage);
		}
		mAvatarRounded = avatarRounded;
	}

	public void refresh(GBItem item, Bitmap defaultIcon) {
		showItem(item, defaultIcon).setCircular(mAvatarRounded);
	}
}
