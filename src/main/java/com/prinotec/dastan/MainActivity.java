/*
 * Runs the app's home screen: a list of eight titles that open other screens, a right-side sliding
 * panel of action rows, and an action bar menu. onCreate calls the ad SDK, shows a one-time
 * first-launch screen recorded in the "BOOT_PREF" preferences, then builds the panel, wires its
 * row listeners and sets the list adapter. The back key and the home and list menu items toggle
 * that panel, so onCreate must have run before them. The back key also runs the two-press exit
 * check, which keeps its timestamp in a static field.
 */
package com.prinotec.dastan;

import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.mobile.plug.InitSdk;

import java.io.File;

public class MainActivity extends ListActivity {

	/**
	 * Created in onCreate; onBackPressed and onOptionsItemSelected call toggle on it without a
	 * null check.
	 */
	SlidingMenu menu;
	/**
	 * Static, so the last press time is shared by every instance of this activity in the process.
	 * Starting at 0 means the first press always takes the toast branch, because 0 + 2000 is far
	 * below the clock value.
	 */
	private static long back_pressed = 0;

	// Exits only when back is pressed twice within two seconds
	public void backButtonHandler() {
		// Example: a press at t=10000 stores 10000. A second press at 11500 gives 12000 > 11500
		// and exits. One at 12500 shows the toast again and restarts the window.
		if (back_pressed + 2000 > System.currentTimeMillis())
			super.onBackPressed();
		else {
			Toast.makeText(getBaseContext(),"برای خروج یكبار دیگر دكمه برگشت را فشار دهید",Toast.LENGTH_SHORT).show();
			back_pressed = System.currentTimeMillis();
		}

	}

	@Override
	public void onBackPressed() {
		// Each back press flips the panel open or closed before the exit check, so a press that
		// only shows the toast also toggles the panel.
		menu.toggle();
		backButtonHandler();
	}

	/**
	 * Order matters: the index here is the position passed to onListItemClick, so index 7 is the
	 * row that finishes the activity.
	 */
	String[] menuTitles = { "فهرست داستان ها", "تنظیمات", "علاقه مندی ها",
			"جستجو", "حمایت از ما", "سایر برنامه ها", "درباره ما", "خروج" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		InitSdk.start(MainActivity.this,
				"برای حمایت ، برنامه تبلیغاتی ما را نصب بنمایید");

		// Defaults to true when the key is absent, so only a run with no stored flag, such as a
		// fresh install, sees the first-launch screen.
		boolean my_first_time = this.getSharedPreferences("BOOT_PREF",
				MODE_PRIVATE).getBoolean("first", true);

		// On the first launch show the other apps page once
		if (my_first_time) {

			startActivity(new Intent(this.getApplicationContext(),
					Myprogram.class));

			// commit writes synchronously, so the flag is stored before onCreate goes on and later
			// launches skip Myprogram.
			this.getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit()
					.putBoolean("first", false).commit();

		}

		menu = new SlidingMenu(this);

		menu.setMode(SlidingMenu.RIGHT);

		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		menu.setShadowDrawable(R.drawable.shadow);

		menu.setShadowWidth(20);

		menu.setFadeDegree(1.0f);

		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		// The panel spans four fifths of the screen width. A width of 1080 px gives 1080 - 216 =
		// 864. A width of 100 px gives 80, which the floor below raises to 100.
		int offset = width - (width / 5);

		if (offset < 100) {
			offset = 100;
		}
		menu.setBehindWidth(offset);
		menu.setMenu(R.layout.list_main);

		LinearLayout rel_Start = ((LinearLayout) findViewById(R.id.rel_Start));

		rel_Start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Any active network counts as online; reachability is not tested.
				if (checkOnlineState()) {
					// If the store package is installed, an intent for this app's store page is
					// started. Otherwise a toast explains this and the store's site opens instead.
					if (isPackageInstalled("com.farsitel.bazaar",
							getApplicationContext())) {
						Intent browserIntent = new Intent(
								Intent.ACTION_EDIT,
								Uri.parse("http://cafebazaar.ir/app/com.prinotec.dastan/?l=fa"));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(), "برنامه بازار روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://cafebazaar.ir/"));
						startActivity(browserIntent);
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"لطفا ابتدا به اینترنت متصل شوید", Toast.LENGTH_SHORT)
							.show();
				}
			}

		});

		LinearLayout rel_send_story = ((LinearLayout) findViewById(R.id.rel_send_story));

		rel_send_story.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// startActivity throws when no app handles mailto; the catch turns that into a
				// toast instead of a crash.
				try  {  
					Intent i = new Intent(Intent.ACTION_SENDTO);
					i.setType("text/plain"); //Set the MIME type
					i.putExtra(Intent.EXTRA_SUBJECT, "ارسال داستان");
					i.putExtra(Intent.EXTRA_TEXT, "");

					i.setData(Uri.parse("mailto:stories@mail.example")); 
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);  
				}  
				catch(Exception e)  {  
					Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
				}   
			}
		});

		LinearLayout rel_Update = ((LinearLayout) findViewById(R.id.rel_Update));

		rel_Update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity(new Intent(getBaseContext(), down.class));

			}

		});

		LinearLayout rel_share_app = ((LinearLayout) findViewById(R.id.rel_share_app));

		rel_share_app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					PackageManager pm = getPackageManager();
					// Flags 0 ask only for basic info. publicSourceDir is the path of the
					// installed package file, which is sent as a stream through a chooser. Any
					// failure is only logged.
					ApplicationInfo ai = pm.getApplicationInfo(
							MainActivity.this.getPackageName(), 0);
					File srcFile = new File(ai.publicSourceDir);
					Intent share = new Intent();
					share.setAction(Intent.ACTION_SEND);
					share.setType("application/vnd.android.package-archive");
					share.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(srcFile));
					startActivity(Intent.createChooser(share, "ارسال برنامه با"));
				} catch (Exception e) {
					Log.e("ShareApp", e.getMessage());
				}
			}

		});

		LinearLayout rel_Refernd = ((LinearLayout) findViewById(R.id.rel_Refernd));

		rel_Refernd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "معرفی به دوستان",
						Toast.LENGTH_SHORT).show();
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// The shared text comes from the send_by string resource, so it can change without
				// code edits.
				String my_string = getResources().getString(R.string.send_by);
				sendIntent.putExtra(Intent.EXTRA_TEXT, my_string);
				startActivity(Intent.createChooser(sendIntent, "معرفی به دوستان"));

			}

		});

		LinearLayout rel_Referred = ((LinearLayout) findViewById(R.id.rel_Referred));

		rel_Referred.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This row only shows a toast and opens nothing.
				Toast.makeText(getApplicationContext(),
						"گلچینی از تمام شبكه های ارتباطی", Toast.LENGTH_SHORT)
						.show();

			}

		});

		// Taps on the up icon arrive in onOptionsItemSelected as android.R.id.home and toggle the
		// panel.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar bar = getActionBar();

		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66cccc")));
		// Each title is drawn with listview_layout, and its row position drives the switch in
		// onListItemClick.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.listview_layout, menuTitles);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Positions 0 to 6 start a screen each. Position 7 finishes this activity, and the
		// transition set right after finish applies to that exit.
		switch (position) {
		case 0:
			Intent startBakhshActivity = new Intent(this, Bakhsh.class);
			startActivity(startBakhshActivity);
			break;
		case 1:
			Intent startTanzimatActivity = new Intent(this, Tanzimat.class);
			startActivity(startTanzimatActivity);
			break;
		case 2:
			Intent startFavoritesActivity = new Intent(this, Favorites.class);
			startActivity(startFavoritesActivity);
			break;
		case 3:
			Intent startSearchActivity = new Intent(this, Search.class);
			startActivity(startSearchActivity);
			break;
		case 4:
			Intent startPayActivity = new Intent(this,
					PActivity.class);
			startActivity(startPayActivity);
			break;
		case 5:
			Intent startPubActivity = new Intent(this,
					Myprogram.class);
			startActivity(startPubActivity);
			break;

		case 6:
			Intent startAboutActivity = new Intent(this, About.class);
			startActivity(startAboutActivity);
			break;
		case 7:
			finish();
			overridePendingTransition(R.anim.down_in, R.anim.up_out);
			break;

		}

	}
	
	@Override
	protected void onPause() {

		// Set before super.onPause so the right/left animation applies whenever this screen is
		// left for another one.
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// After toggling, the home id matches no case below, so it reaches default and returns the
		// superclass result, not true.
		if (item.getItemId() == android.R.id.home) {
			menu.toggle();
		}
		switch (item.getItemId()) {
		case R.id.list:
			menu.toggle();
			break;

		case R.id.settings:
			Intent startSettingActivity = new Intent(this, Tanzimat.class);
			startActivity(startSettingActivity);
			break;

		case R.id.pay:
			Intent start_PayActivity = new Intent(this,
					PActivity.class);
			startActivity(start_PayActivity);
			break;

		case R.id.fav:
			Intent startfavActivity = new Intent(this, Favorites.class);
			startActivity(startfavActivity);
			break;

		case R.id.ab:
			Intent startaboutActivity = new Intent(this, About.class);
			startActivity(startaboutActivity);
			break;

		case R.id.upd:
			Intent startupdActivity = new Intent(this, down.class);
			startActivity(startupdActivity);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}

		// Reached only by the matched cases, which marks them as consumed.
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private boolean checkOnlineState() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// This is null when there is no active network, the only case that returns false.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {

			return false;
		}
		return true;
	}

	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			// The returned info is ignored. Only NameNotFoundException counts as absent; any other
			// exception propagates to the caller.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
