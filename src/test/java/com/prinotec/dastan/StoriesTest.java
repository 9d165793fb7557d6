/*
 * Robolectric tests of reading a story in Matn, adding and removing it as a favourite, the text
 * size setting and the search screen's filter. Stories are opened the way a user does, by tapping
 * a row of Activity2. That list starts at story 46, so row 4 is story 50 and row 0 is story 46.
 * The favourite test's steps share one set of preferences and must run in order. Favorites is
 * rebuilt after each change so that it reads the stored state afresh.
 */
package com.prinotec.dastan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reading a story, favourites, search and the text size setting. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

	/** Opens story `row` + 46 from Activity2, as a user does. */
	static Matn openFromSection(int row) {
		Activity2 list = Robolectric.buildActivity(Activity2.class).setup().get();
		// Each call builds a new Activity2 and passes the intent from the tap on to Matn, as the
		// app would.
		Intent story = Screens.tapRow(list, list.getListView(), row);
		return Robolectric.buildActivity(Matn.class, story).setup().get();
	}

	static TextView text(Matn matn) {
		return (TextView) matn.findViewById(R.id.textmatn);
	}

	@Test
	public void storyShowsItsTextAndTheStarKeepsItAsFavourite() {
		Matn matn = openFromSection(4);
		// Row 4 of Activity2 is story 46 + 4 = 50, so the text must be subject_50.
		assertEquals(matn.getString(R.string.subject_50), text(matn).getText().toString());

		Favorites none = Robolectric.buildActivity(Favorites.class).setup().get();
		// With no favourites stored, Favorites shows its empty-state text and image.
		assertEquals(View.VISIBLE, none.findViewById(R.id.text_fav).getVisibility());
		assertEquals(View.VISIBLE, none.findViewById(R.id.image_fav).getVisibility());

		matn.findViewById(R.id.imagematn1).performClick();
		assertEquals(matn.getString(R.string.favorites_added), ShadowToast.getTextOfLatestToast());
		Favorites favorites = Robolectric.buildActivity(Favorites.class).setup().get();
		ListView list = (ListView) favorites.findViewById(R.id.list_view);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(matn.getString(R.string.subject_50), list.getAdapter().getItem(0));
		// Once a favourite exists, the empty-state text is GONE.
		assertEquals(View.GONE, favorites.findViewById(R.id.text_fav).getVisibility());
		// Tapping the favourite row opens Matn with the extra "50".
		assertEquals("50", Screens.tapRow(favorites, list, 0).getStringExtra("subject_number"));

		// the star of a story opened again shows it is a favourite, and a tap removes it
		Matn again = openFromSection(4);
		ImageView star = (ImageView) again.findViewById(R.id.imagematn1);
		// getCreatedFromResId shows which drawable resource the star displays. It shows star_on
		// here because the flag was stored earlier in this test.
		assertEquals(R.drawable.star_on, shadowOf(star.getDrawable()).getCreatedFromResId());
		star.performClick();
		assertEquals(R.drawable.star_off, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals(matn.getString(R.string.favorites_removed), ShadowToast.getTextOfLatestToast());
		favorites = Robolectric.buildActivity(Favorites.class).setup().get();
		// Rebuilt after the removal, Favorites lists nothing.
		assertEquals(0, ((ListView) favorites.findViewById(R.id.list_view)).getAdapter().getCount());
	}

	@Test
	public void textSizeChosenInSettingsReachesTheStory() {
		Tanzimat tanzimat = Robolectric.buildActivity(Tanzimat.class).setup().get();
		ListPreference size = (ListPreference) tanzimat.findPreference("text_size");
		assertEquals("18", size.getValue());
		// setValue saves to the default preferences, which Matn reads under "text_size"; the
		// default value is "18".
		size.setValue("24");
		Matn matn = openFromSection(0);
		// setTextSize takes sp, while getTextSize reports pixels. So 24 sp is converted with the
		// display metrics before the comparison.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, matn.getResources().getDisplayMetrics());
		assertEquals(px, text(matn).getTextSize(), 0.01);
	}

	@Test
	public void searchRowsOpenTheirOwnStoryFilteredOrNot() throws Exception {
		Search search = Robolectric.buildActivity(Search.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.list_view);
		// Unfiltered, row 2 is story 3.
		assertEquals("3", Screens.tapRow(search, list, 2).getStringExtra("subject_number"));

		filter(search, list, "قران");
		assertEquals(2, list.getAdapter().getCount());
		// After filtering, each row must still carry its own story number, not its position in the
		// filtered list.
		assertEquals("101", Screens.tapRow(search, list, 0).getStringExtra("subject_number"));
		assertEquals("266", Screens.tapRow(search, list, 1).getStringExtra("subject_number"));

		// "مادر" stands twice in the titles, as 45 and 478; each row opens its own copy
		filter(search, list, "مادر");
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("45", Screens.tapRow(search, list, 2).getStringExtra("subject_number"));
		assertEquals("478", Screens.tapRow(search, list, 8).getStringExtra("subject_number"));
	}

	/** Types `text` into the search box and waits for the filter, which runs off the main thread. */
	static void filter(Search search, ListView list, String text) throws Exception {
		// The loop stops once the row count changes, or after 200 waits of 10 ms, about two
		// seconds. idle() delivers the filter results posted to the main looper.
		int before = list.getAdapter().getCount();
		((EditText) search.findViewById(R.id.inputSearch)).setText(text);
		for (int wait = 0; wait < 200 && list.getAdapter().getCount() == before; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
