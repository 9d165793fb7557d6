/*
 * Robolectric tests of the launcher screen. They cover the one-time jump to the other-apps screen
 * on first start, the eight main menu rows, the options menu and its drawer, the drawer's rows and
 * exiting with back pressed twice. Every test starts MainActivity through launch(). Most then
 * drain the intent fired on start, so each later getNextStartedActivity returns only what the
 * test's own click fired. The rate test changes installed packages and the network mid-test, so
 * its three cases must run in the order written.
 */
package com.prinotec.dastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Start, main menu, options menu, drawer and back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER entry. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is resolved from the launcher intent instead of naming MainActivity, so this
		// also checks the manifest's entry point. setup() drives the screen through create, start
		// and resume until it is visible and clickable.
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, launcher).setup().get();
	}

	@Test
	public void firstStartOpensOtherAppsOnceAndStartsTheAdSdk() throws Exception {
		Activity main = launch();
		assertTrue(main instanceof MainActivity);
		assertEquals(8, ((MainActivity) main).getListAdapter().getCount());
		// Exactly one log line under the "InitSdk" tag shows that the start call ran once for this
		// launch.
		assertEquals(1, ShadowLog.getLogsForTag("InitSdk").size());
		// Screens.next asserts that the first start opened Myprogram, and it consumes that intent.
		Screens.next(main, Myprogram.class);

		// A second launch in the same test must start nothing, so the jump to Myprogram happens
		// only on the first start.
		Activity again = launch();
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void mainMenuRowsOpenTheirScreensAndTheLastExits() throws Exception {
		MainActivity main = (MainActivity) launch();
		// Drains the first-start intent so that the first row tap's intent is the next one read.
		shadowOf(main).getNextStartedActivity();
		Class<?>[] screens = { Bakhsh.class, Tanzimat.class, Favorites.class, Search.class,
				PActivity.class, Myprogram.class, About.class };
		ListView list = main.getListView();
		// Row r must open screens[r] for rows 0 to 6. tapRow returns the intent each tap fired.
		for (int row = 0; row < screens.length; row++) {
			assertEquals(screens[row].getName(), Screens.tapRow(main, list, row).getComponent().getClassName());
		}
		// Row 7 starts no screen; it finishes the activity.
		Screens.tapRow(main, list, 7);
		assertTrue(main.isFinishing());
	}

	@Test
	public void optionsMenuTogglesTheDrawerAndOpensScreens() throws Exception {
		MainActivity main = (MainActivity) launch();
		shadowOf(main).getNextStartedActivity();
		// The drawer's rows are not shown until the R.id.list item toggles them on, and the home
		// item toggles them off again.
		assertFalse(main.findViewById(R.id.rel_Start).isShown());
		shadowOf(main).clickMenuItem(R.id.list);
		assertTrue(main.findViewById(R.id.rel_Start).isShown());
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertFalse(main.findViewById(R.id.rel_Start).isShown());

		// items[i] must open screens[i], so both arrays must stay in the same order.
		int[] items = { R.id.settings, R.id.pay, R.id.fav, R.id.ab, R.id.upd };
		Class<?>[] screens = { Tanzimat.class, PActivity.class, Favorites.class, About.class, down.class };
		for (int i = 0; i < items.length; i++) {
			shadowOf(main).clickMenuItem(items[i]);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void drawerRows() throws Exception {
		Activity main = launch();
		shadowOf(main).getNextStartedActivity();

		// Each click is followed at once by reading the intent it fired, which keeps the checks in
		// step.
		main.findViewById(R.id.rel_send_story).performClick();
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());

		main.findViewById(R.id.rel_Update).performClick();
		assertEquals(down.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.rel_share_app).performClick();
		// Share and recommend arrive as chooser intents, so the intent the app built is read from
		// EXTRA_INTENT.
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/vnd.android.package-archive", share.getType());

		main.findViewById(R.id.rel_Refernd).performClick();
		Intent recommend = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main.getString(R.string.send_by), recommend.getStringExtra(Intent.EXTRA_TEXT));

		// This row only shows a toast; the null check after it proves no screen was started.
		main.findViewById(R.id.rel_Referred).performClick();
		assertEquals("گلچینی از تمام شبكه های ارتباطی", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void rateRowDependsOnTheNetworkAndTheStoreApp() throws Exception {
		Activity main = launch();
		shadowOf(main).getNextStartedActivity();
		// Robolectric starts with a connected network, which gives the online cases.
		// setActiveNetworkInfo(null) below switches to offline.
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);

		// online, store app missing: a toast and the store's site
		main.findViewById(R.id.rel_Start).performClick();
		assertEquals("برنامه بازار روی گوشی شما نصب نیست", ShadowToast.getTextOfLatestToast());
		Intent site = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://cafebazaar.ir/", site.getDataString());

		// online, store app installed: its page to edit
		PackageInfo store = new PackageInfo();
		store.packageName = "com.farsitel.bazaar";
		// Installing a package under the store's name moves the row to the branch that opens the
		// app's page with ACTION_EDIT.
		shadowOf(main.getPackageManager()).installPackage(store);
		main.findViewById(R.id.rel_Start).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, page.getAction());
		// contains rather than equals ties the check only to the package name inside the link.
		assertTrue(page.getDataString().contains("com.prinotec.dastan"));

		// offline: only a toast
		shadowOf(cm).setActiveNetworkInfo(null);
		main.findViewById(R.id.rel_Start).performClick();
		assertEquals("لطفا ابتدا به اینترنت متصل شوید", ShadowToast.getTextOfLatestToast());
		// While offline the row must start nothing and only show the toast.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void backTwiceExits() throws Exception {
		Activity main = launch();
		// The first back press only shows a warning toast. The second press, with nothing in
		// between, finishes the activity.
		main.onBackPressed();
		assertEquals("برای خروج یكبار دیگر دكمه برگشت را فشار دهید", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
