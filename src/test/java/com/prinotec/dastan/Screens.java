package com.prinotec.dastan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Moves through the app as a user does: taps a row, then opens the screen it started. */
final class Screens {

	/** Taps row `position` of `list` on `screen` and returns the intent it started, if any. */
	static Intent tapRow(Activity screen, ListView list, int position) {
		// performItemClick needs no view and calls the list's click listener; the position doubles
		// as the id.
		list.performItemClick(null, position, position);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Opens the screen that `from` started last, which must be a `type`. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Throws NullPointerException if nothing was started, which fails the test.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
