/*
 * Robolectric tests of the section screen Bakhsh and its thirteen story lists, Activity1 to
 * Activity13. FIRST holds each list's first story number, so section s covers stories FIRST[s] to
 * FIRST[s+1]-1. Together the lists must cover stories 1 to 561 with no gap or overlap. Other tests
 * here check each list's banner and how premium hides it, and the menu items that toggle the
 * drawer, open favourites and go home.
 */
package com.prinotec.dastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sections and their story lists. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

	static final Class<?>[] LISTS = { Activity1.class, Activity2.class, Activity3.class, Activity4.class,
			Activity5.class, Activity6.class, Activity7.class, Activity8.class, Activity9.class,
			Activity10.class, Activity11.class, Activity12.class, Activity13.class };
	/**
	 * This array has one entry more than LISTS; the last entry, 562, closes the final section.
	 * Activity1 starts at 1 and Activity2 at 46, so Activity1 must hold the 45 stories 1 to 45.
	 */
	static final int[] FIRST = { 1, 46, 95, 134, 183, 232, 280, 331, 380, 428, 477, 528, 549, 562 };

	static ListActivity open(Class<?> type, Intent intent) {
		// asSubclass is needed because LISTS holds Class<?>, not activity classes.
		return (ListActivity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
	}

	static String subjectOf(Intent intent) {
		assertEquals(Matn.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("subject_number");
	}

	/** Every story 1-561 is a row of one section, under its own subject_N title. */
	@Test
	public void sectionsOpenTheirListsAndRowsOpenTheirStories() {
		Bakhsh bakhsh = Robolectric.buildActivity(Bakhsh.class).setup().get();
		for (int section = 0; section < LISTS.length; section++) {
			// Bakhsh row s must open LISTS[s], so the two orders must match.
			Intent intent = Screens.tapRow(bakhsh, bakhsh.getListView(), section);
			assertEquals(LISTS[section].getName(), intent.getComponent().getClassName());
			ListActivity list = open(LISTS[section], intent);
			ListAdapter rows = list.getListAdapter();
			int last = rows.getCount() - 1;
			// This is the row count check. The first story plus the last row index must be one
			// less than the next section's first story; for section 0, 1 + 44 = 45 = 46 - 1.
			assertEquals(FIRST[section + 1] - 1, FIRST[section] + last);
			// Only the first and last rows are tapped. Together with the count check, they pin
			// down the whole range.
			for (int row : new int[] { 0, last }) {
				int story = FIRST[section] + row;
				assertEquals(String.valueOf(story), subjectOf(Screens.tapRow(list, list.getListView(), row)));
				int title = list.getResources().getIdentifier("subject_" + story, "string", list.getPackageName());
				// A row's title must be the subject_N string of the same story that the row opens.
				assertEquals(list.getString(title), rows.getItem(row));
			}
		}
	}

	@Test
	public void bannerOpensTheAppItShowsUnlessPremium() {
		ListActivity list = open(Activity4.class, null);
		Button banner = (Button) list.findViewById(R.id.btn_act);
		// The banner's text must be one of the app names. Its index picks the link that the click
		// must open.
		int app = Arrays.asList(Activity4.labelIDs).indexOf(banner.getText().toString());
		assertTrue(app >= 0);
		banner.performClick();
		Intent store = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Activity4.url[app], store.getDataString());
		assertEquals(View.VISIBLE, banner.getVisibility());

		// This writes "1" the way PActivity does after a paid purchase. Every list built
		// afterwards must hide the banner.
		RuntimeEnvironment.getApplication().getSharedPreferences("SKU_PREMIUM", 0).edit()
				.putString("SKU_PREMIUM", "1").commit();
		for (Class<?> type : LISTS) {
			assertEquals(View.INVISIBLE, open(type, null).findViewById(R.id.btn_act).getVisibility());
		}
	}

	@Test
	public void homeFinishesSectionScreensAndTheListItemTogglesTheirDrawer() {
		Bakhsh bakhsh = Robolectric.buildActivity(Bakhsh.class).setup().get();
		ListActivity list = open(Activity2.class, null);
		for (Activity screen : new Activity[] { bakhsh, list }) {
			// In both Bakhsh and a list, the list item shows the drawer, the fav item opens
			// Favorites and home finishes the screen.
			shadowOf(screen).clickMenuItem(R.id.list);
			assertTrue(screen.findViewById(R.id.rel_Update).isShown());
			shadowOf(screen).clickMenuItem(R.id.fav);
			assertEquals(Favorites.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			shadowOf(screen).clickMenuItem(android.R.id.home);
			assertTrue(screen.isFinishing());
		}
	}
}
