/*
 * Lays three equal slots side by side, each an image over a one-line title on the cell background,
 * over the border colour that shows through 1px margins. initUI must run once before refresh,
 * which fills or hides each slot and rebinds its click to the given adapter position.
 */
package com.obvizo.v2.views.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvizo.v2.adapters.UsersListGridAdapter;
import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.models.GBUser;

/** A grid row of three users, each an image over a title; a tap gives its position. */
public class UsersListGridCell extends LinearLayout {

	private UsersListGridAdapter.UserGridListener mListener;

	public UsersListGridCell(Context context) {
		super(context);
	}

	/** marginLeft is in pixels. */
	public void initUI(Context context, boolean showThumb, Typeface titleTypeface, int titleSize, int titleColor, int cellBackgroundColor, int borderColor, int marginLeft, UsersListGridAdapter.UserGridListener listener, String sectionId, boolean isRtl) {
		// 4 dp in pixels, rounded; the image height below is 20 times this, about 80 dp.
		int space = Math.round(4 * getResources().getDisplayMetrics().density);
		mListener = listener;
		setLayoutDirection(isRtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
		// Relative padding puts the margin at the start edge, which is the right under RTL.
		setPaddingRelative(marginLeft, 0, 0, 0);
		setBackgroundColor(borderColor);
		for (int i = 0; i < 3; i++) {
			LinearLayout slot = new LinearLayout(context);
			slot.setOrientation(VERTICAL);
			slot.setPadding(space, space, space, space);
			slot.setBackgroundColor(cellBackgroundColor);
			ImageView image = new ImageView(context);
			image.setVisibility(showThumb ? VISIBLE : GONE);
			slot.addView(image, LayoutParams.MATCH_PARENT, 20 * space);
			BorderedCell.addText(slot, titleTypeface, titleSize, titleColor).setSingleLine();
			// Width 0 with weight 1 splits the row evenly among the three slots.
			LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			params.setMargins(1, 1, 1, 1);
			addView(slot, params);
		}
	}

	/** A null user leaves its slot empty, its space kept. */
	public void refresh(GBUser left, GBUser center, GBUser right, Bitmap defaultIcon, int leftPosition, int centerPosition, int rightPosition) {
		showSlot(0, left, defaultIcon, leftPosition);
		showSlot(1, center, defaultIcon, centerPosition);
		showSlot(2, right, defaultIcon, rightPosition);
	}

	private void showSlot(int index, GBUser user, Bitmap defaultIcon, int position) {
		// The index matches the slot order built in initUI; inside a slot, child 0 is the image
		// and child 1 the title.
		LinearLayout slot = (LinearLayout) getChildAt(index);
		slot.setVisibility(user == null ? INVISIBLE : VISIBLE);
		if (user == null)
			return;
		Bitmap image = DataManager.instance().getSettingsBitmap(user.getImage());
		((ImageView) slot.getChildAt(0)).setImageBitmap(image == null ? defaultIcon : image);
		((TextView) slot.getChildAt(1)).setText(user.getTitle());
		// Rebound on every refresh so a reused cell reports its new position.
		slot.setOnClickListener(view -> mListener.onClickItem(position));
	}
}
