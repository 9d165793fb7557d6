/*
 * Robolectric tests of the premium purchase screen, the other-apps list, the about screen's mail
 * form and the update screen. The purchase tests choose what Billing.purchase answers through
 * Billing.setPaid. That static flag is shared by every test in the run, so storeAnswersUnpaidAgain
 * resets it to false after each test and the order of tests does not matter. Both purchase tests
 * then build a section list to check that the stored premium flag reaches its banner.
 */
package com.prinotec.dastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.farsitel.bazaar.Billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Support (premium), other apps, about and contact, update. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	/**
	 * JUnit runs this after every test, failing ones included, so a paid answer never carries into
	 * the next test.
	 */
	@After
	public void storeAnswersUnpaidAgain() {
		Billing.setPaid(false);
	}

	static PActivity support() {
		return Robolectric.buildActivity(PActivity.class).setup().get();
	}

	/**
	 * Reads the flag the same way PActivity stores it; "0" means nothing was stored.
	 */
	static String premium(Activity screen) {
		return screen.getSharedPreferences("SKU_PREMIUM", 0).getString("SKU_PREMIUM", "0");
	}

	@Test
	public void buyingUnpaidChangesNothing() {
		PActivity support = support();
		TextView state = (TextView) support.findViewById(R.id.text_);
		assertEquals(support.getString(R.string.notpremium), state.getText().toString());
		// The answer is unpaid by default, so the purchase fails and only the toast changes.
		support.findViewById(R.id.btn_pro).performClick();
		assertEquals("خرید انجام نشد", ShadowToast.getTextOfLatestToast());
		assertEquals("0", premium(support));
		assertEquals(support.getString(R.string.notpremium), state.getText().toString());
		// Activity5 is a section list. Its banner stays visible while the flag is not "1".
		Activity list = Robolectric.buildActivity(Activity5.class).setup().get();
		assertEquals(View.VISIBLE, list.findViewById(R.id.btn_act).getVisibility());
	}

	@Test
	public void buyingPaidMakesPremiumAndHidesTheBanner() {
		// This must be set before the click, because purchase answers with the flag's value at the
		// time of the call.
		Billing.setPaid(true);
		PActivity support = support();
		support.findViewById(R.id.btn_pro).performClick();
		assertEquals("1", premium(support));
		assertEquals(support.getString(R.string.premium),
				((TextView) support.findViewById(R.id.text_)).getText().toString());
		// A fresh PActivity reads the stored flag, which shows that premium outlasts the screen
		// that bought it.
		assertEquals(support.getString(R.string.premium),
				((TextView) support().findViewById(R.id.text_)).getText().toString());
		Activity list = Robolectric.buildActivity(Activity5.class).setup().get();
		// The banner is hidden as INVISIBLE, not GONE, so it still takes its space in the layout.
		assertEquals(View.INVISIBLE, list.findViewById(R.id.btn_act).getVisibility());
	}

	@Test
	public void otherAppsRowsOpenTheirStorePages() {
		Myprogram apps = Robolectric.buildActivity(Myprogram.class).setup().get();
		ListView list = (ListView) apps.findViewById(R.id.listm);
		// There are six rows, one per entry of Activity4's arrays. Row 2's link is checked against
		// the exact store address.
		assertEquals(6, list.getAdapter().getCount());
		Intent store = Screens.tapRow(apps, list, 2);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("bazaar://details?id=com.prinotec.nokteha", store.getDataString());
	}

	@Test
	public void aboutSendsTheTypedMailAndBackFinishes() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		((EditText) about.findViewById(R.id.txt_subject)).setText("سلام");
		((EditText) about.findViewById(R.id.txt_body)).setText("متن");
		// The typed subject and body must reach the mail intent's extras unchanged.
		about.findViewById(R.id.btn_email).performClick();
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("سلام", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("متن", mail.getStringExtra(Intent.EXTRA_TEXT));

		about.findViewById(R.id.btn_back).performClick();
		// The back button finishes the screen without starting another one.
		assertTrue(about.isFinishing());
	}

	@Test
	public void updateShowsTheVersionAndOpensTheAppPage() {
		down update = Robolectric.buildActivity(down.class).setup().get();
		// The label must hold the package's versionName, which is "1.0" in this build.
		assertEquals("1.0", ((TextView) update.findViewById(R.id.tv_appver1)).getText().toString());
		update.findViewById(R.id.btn_update1).performClick();
		Intent page = shadowOf(update).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("bazaar://details?id=com.prinotec.dastan", page.getDataString());
	}
}
