/*
 * Draws a row with a border colour behind a padded inner row, so showBorders picks which edges
 * show that colour by giving them 1dp of padding. Subclasses call initRow once to build the image,
 * two text views and a 1dp divider, then call showItem per item and style the drawable it returns.
 * showBorders and showDivider change only padding and visibility.
 */
package com.obvizo.v2.views.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.models.GBItem;

/** A list row: an image, a title and a subtitle, with borders and a divider. */
public class BorderedCell extends LinearLayout {

	protected LinearLayout mRow;
	protected ImageView mImage;
	private TextView mTitle;
	private TextView mSubtitle;
	private View mDivider;
	private SettingsConstants.SeparatorType mDividerType;

	public BorderedCell(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	protected int dp(float value) {
		// Rounds to whole pixels: 8 dp at density 1.5 gives 12.
		return Math.round(value * getResources().getDisplayMetrics().density);
	}

	/** Builds the row; RTL mirrors it. */
	protected void initRow(Context context, Typeface titleTypeface, int titleSize, int titleColor, Typeface subtitleTypeface, int subtitleSize, int subtitleColor, int backgroundColor, int borderColor, SettingsConstants.SeparatorType dividerType, int dividerColor, boolean isRtl) {
		// The border colour shows only where showBorders leaves padding around mRow.
		setBackgroundColor(borderColor);
		setLayoutDirection(isRtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
		mRow = new LinearLayout(context);
		mRow.setBackgroundColor(backgroundColor);
		mRow.setPadding(dp(8), dp(8), 0, dp(8));
		mImage = new ImageView(context);
		mRow.addView(mImage);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setPadding(dp(8), 0, dp(8), 0);
		mTitle = addText(texts, titleTypeface, titleSize, titleColor);
		mSubtitle = addText(texts, subtitleTypeface, subtitleSize, subtitleColor);
		mRow.addView(texts);
		addView(mRow);
		mDividerType = dividerType;
		mDivider = new View(context);
		mDivider.setBackgroundColor(dividerColor);
		// The divider is child 1 of this layout, after mRow; the tests rely on that index.
		addView(mDivider, LayoutParams.MATCH_PARENT, dp(1));
	}

	/**
	 * Static and package-visible so UsersListGridCell can reuse it; setTextSize with one argument
	 * is in sp.
	 */
	static TextView addText(LinearLayout parent, Typeface typeface, int size, int color) {
		TextView text = new TextView(parent.getContext());
		text.setTypeface(typeface);
		text.setTextSize(size);
		text.setTextColor(color);
		parent.addView(text);
		return text;
	}

	/** Shows the item, with defaultIcon when it has no image. */
	protected RoundedBitmapDrawable showItem(GBItem item, Bitmap defaultIcon) {
		mTitle.setText(item.getTitle());
		mSubtitle.setText(item.getSubtitle());
		Bitmap image = DataManager.instance().getSettingsBitmap(item.getImage());
		// A new drawable per call, so rounding set on an earlier one doesn't carry over.
		RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), image == null ? defaultIcon : image);
		mImage.setImageDrawable(drawable);
		return drawable;
	}

	public void showBorders(boolean left, boolean top, boolean right, boolean bottom) {
		// Each call sets all four sides, replacing any earlier borders.
		setPadding(left ? dp(1) : 0, top ? dp(1) : 0, right ? dp(1) : 0, bottom ? dp(1) : 0);
	}

	/** The divider never shows when its type is NONE. */
	public void showDivider(boolean show) {
		mDivider.setVisibility(show && mDividerType != SettingsConstants.SeparatorType.NONE ? VISIBLE : GONE);
	}
}
