/*
 * Extends BorderedCell with a fixed 64dp photo whose corners are rounded on every refresh, since
 * showItem hands back a fresh drawable each time.
 */
package com.obvizo.v2.views.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.models.GBTwitter;

/** A tweet row: its photo with rounded corners, its author and its text. */
public class TwitterListNewPhotoCell extends BorderedCell {

	private float mCornerRadius;

	public TwitterListNewPhotoCell(Context context) {
		super(context);
	}

	public void initUI(Context context, Typeface titleTypeface, int titleSize, int titleColor, Typeface subtitleTypeface, int subtitleSize, int subtitleColor, int cellBackgroundColor, int borderColor, SettingsConstants.SeparatorType dividerType, int dividerColor, boolean isRtl, float cornerRadius) {
		initRow(context, titleTypeface, titleSize, titleColor, subtitleTypeface, subtitleSize, subtitleColor, cellBackgroundColor, borderColor, dividerType, dividerColor, isRtl);
		// LinearLayout.LayoutParams, matching mImage's parent mRow.
		mImage.setLayoutParams(new LayoutParams(dp(64), dp(64)));
		// Converted to pixels once and rounded: 5.5 dp at density 2 gives 11.
		mCornerRadius = dp(cornerRadius);
	}

	public void refresh(GBTwitter tweet, Bitmap defaultIcon) {
		showItem(tweet, defaultIcon).setCornerRadius(mCornerRadius);
	}
}
