/*
 * Starts MainActivity under Robolectric on sections from the test settings.json and checks the
 * list each template builds, reading rows straight from the adapter with no convertView. Helpers
 * flatten a row's text depth-first and check borders and dividers, and the activity is kept so
 * tests can read mMapPoints after start.
 */
package com.obvizo.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.na5aabtv.R;
import com.obvizo.v2.data.DataManager;
import com.obvizo.v2.utils.UiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity mActivity;

	private ListView start(String sectionId, int page) {
		mActivity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_SECTION_ID, sectionId)).setup().get();
		ViewPager pager = mActivity.findViewById(R.id.users_pager);
		// No pager means the twitter template, whose fragment is the first one added; otherwise
		// page picks the fragment from the pager adapter.
		return (ListView) (pager == null ? mActivity.getSupportFragmentManager().getFragments().get(0) : ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page)).getView();
	}

	private static ViewGroup row(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return row instanceof ViewGroup ? (ViewGroup) row : null;
	}

	private static String text(View view) {
		// Each TextView adds its text and a space, children in order: a grid row gives "Alice
		// Martin Bruno Keller Chloe Durand ".
		String text = view instanceof TextView ? ((TextView) view).getText() + " " : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			text += text(((ViewGroup) view).getChildAt(i));
		return text;
	}

	private int firstCellHeight(ListView list) {
		// Subtracts navbar_height, so 0 means a first cell exactly that tall.
		return list.getAdapter().getView(0, null, list).getLayoutParams().height - mActivity.getResources().getDimensionPixelSize(R.dimen.navbar_height);
	}

	private void assertRows(ListView list, String... rows) {
		// The +1 is the first cell; these sections have no search row. Only the first row has top
		// padding, and only the last has bottom padding and a GONE divider.
		assertEquals(rows.length + 1, list.getAdapter().getCount());
		assertEquals(0, firstCellHeight(list));
		for (int i = 1; i <= rows.length; i++) {
			assertEquals(rows[i - 1], text(row(list, i)));
			assertEquals(i == 1, row(list, i).getPaddingTop() > 0);
			assertEquals(i == rows.length, row(list, i).getPaddingBottom() > 0);
			assertEquals(i == rows.length, row(list, i).getChildAt(1).getVisibility() == View.GONE);
		}
	}

	private static Object photo(ListView list, int position) {
		// Row child 0 is the inner row and its child 0 the image, as BorderedCell builds them.
		return ((RoundedBitmapDrawable) ((ImageView) ((ViewGroup) row(list, position).getChildAt(0)).getChildAt(0)).getDrawable()).getBitmap();
	}

	@Test
	public void twitterSectionShowsTweetsWithTheirPhotos() {
		ListView list = start("tweets", 0);
		assertRows(list, "@townnews Market on Saturday. ", "@parks New benches. ", "@library Reading club. ", "@townnews Road works. ");
		assertSame(DataManager.instance().getSettingsBitmap("images/orange.png"), photo(list, 1));
		// The third tweet gets the default thumb; assertSame holds because DataManager caches each
		// bitmap by path.
		assertSame(DataManager.instance().getSettingsBitmap("images/default_thumb.png"), photo(list, 3));
	}

	@Test
	public void classicSectionShowsOnePageOfAllUsers() {
		assertRows(start("members", 0), "Jonas Weber Since 2019 ", "Kara Silva Since 2020 ", "Liam Novak Since 2021 ", "Maya Chen Since 2023 ");
		assertEquals(1, mActivity.mMapPoints.size());
		// One page keyed -1, holding all four users.
		assertEquals(4, mActivity.mMapPoints.get(-1).size());
	}

	@Test
	public void gridSectionShowsRowsOfThreeAndATapShowsTheName() {
		ListView list = start("team", 0);
		// 7 users in rows of three take 3 rows, plus the first cell and the search row: 5.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals(mActivity.getResources().getDimensionPixelSize(R.dimen.category_pager_height), firstCellHeight(list));
		assertEquals("Alice Martin Bruno Keller Chloe Durand ", text(row(list, 2)));
		assertEquals("Daniel Roux Emma Petit Farid Haddad ", text(row(list, 3)));
		assertEquals("Grace Lee   ", text(row(list, 4)));
		assertEquals(View.INVISIBLE, row(list, 4).getChildAt(2).getVisibility());
		// Child 1 of the second users row is its centre slot, list index 4.
		row(list, 3).getChildAt(1).performClick();
		assertEquals("Emma Petit", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startsOnTheFirstSectionWithAPagePerSubsection() {
		// No extra opens the first section, whose pages report 7 users for subsection 0 and 2 for
		// subsection 1.
		ListView guests = start(null, 1);
		assertEquals(7, mActivity.mMapPoints.get(0).size());
		assertEquals(2, mActivity.mMapPoints.get(1).size());
		assertEquals("Hugo Blanc Ines Moreau  ", text(row(guests, 2)));
	}

	@Test
	public void searchKeepsTheMatchingUsersAndClearingBringsAllBack() {
		ListView list = start("team", 0);
		EditText search = (EditText) row(list, 1).getChildAt(0);
		// setText calls afterTextChanged at once, so the rows read next are already filtered.
		search.setText("RACE");
		assertEquals("Grace Lee   ", text(row(list, 2)));
		search.setText("");
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void addOpacityReplacesTheAlpha() {
		// 0.5 * 255 = 127.5 rounds to 128 = 0x80; opacity 0 clears the alpha.
		assertEquals(0x80123456, UiUtils.addOpacity(0xFF123456, 0.5f));
		assertEquals(0x00123456, UiUtils.addOpacity(0xFF123456, 0));
	}
}
