/*
 * Shows a fixed list of titles with a staggered entrance animation and opens a reading screen for
 * the tapped one, identified by a number derived from its position. On creation it also fills a
 * promotion banner with one entry picked at random from three parallel arrays, hiding the banner
 * when the stored premium flag is 1. It attaches a right-side sliding menu whose rows start store,
 * email, update, share and recommend actions. The action bar items toggle that menu or open other
 * screens.
 */
package com.prinotec.dastan;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.File;
import java.util.Random;

@SuppressLint("CutPasteId")
public class Activity13 extends ListActivity {

	/**
	 * Banner icons; index i here, in labelIDs and in url describes the same promoted entry, so all
	 * three arrays must keep the same length and order.
	 */
	public static Integer[] imageIDs = { R.drawable.ic_and, R.drawable.ic_daf,
			R.drawable.ic_nok, R.drawable.ic_raz, R.drawable.ic_matn,
			R.drawable.ic_ravan };

	/**
	 * Button backgrounds, picked with an index separate from the promoted entry; every slot holds
	 * the same drawable.
	 */
	private Integer[] backgrand = { R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border };

	private String[] labelIDs = { "آموزش جامع برنامه نویسی اندروید",
			"دفترچه یادگاری 3", "230 راز عاشقانه", "200 راز زندگی",
			"\u0645\u062a\u0646 \u062a\u0631\u0627\u0646\u0647 (\u0645\u062a\u0646\u0640\u0640\u0640\u0643\u062f\u0647)",
			"جامع ترین منبع تست های روانشناسی" };

	private String[] url = { "bazaar://details?id=com.example.android",
			"bazaar://details?id=com.example.daftarcheyadgari3",
			"bazaar://details?id=com.example.nokteha",
			"bazaar://details?id=com.example.razhalife",
			"bazaar://details?id=com.example.matnkade",
			"bazaar://details?id=com.example.ravanshenaci" };

	/**
	 * Returns a value from min to max inclusive: randInt(0, 5) calls nextInt(6), giving 0..5,
	 * which covers the six slots of the banner arrays.
	 */
	public static int randInt(int min, int max) {

		// Usually this should be a field rather than a method
		// variable so that it is not re-seeded every call.
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	@Override
	protected void onPause() {
		// The same pair of transition animations is used when the screen opens, when it pauses and
		// when home finishes it.
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		// Passing true makes both child animations share the set's interpolator.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		// Each row slides down from one of its own heights above its final place.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);

		set.addAnimation(animation);

		// A delay of 0.5 starts each row half of the set's duration after the row before it, so
		// the rows appear one after another.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		ListView lv = getListView();
		lv.setLayoutAnimation(controller);
		SharedPreferences sharedPref = getSharedPreferences("SKU_PREMIUM",
				MODE_PRIVATE);
		// The flag is stored as a string and defaults to "0", so a user with no saved value still
		// sees the banner.
		String SKU_PREMIUM = sharedPref.getString("SKU_PREMIUM", "0");

		// Premium users get the promotion banner hidden
		Button genGoogle = (Button) findViewById(R.id.btn_act);
		ImageView genBazaar = (ImageView) findViewById(R.id.img_act);
		if (Integer.valueOf(SKU_PREMIUM) == 1) {
			genGoogle.setVisibility(View.INVISIBLE);
			// Shrinking the height to 1 pixel as well as hiding the view keeps the hidden banner
			// from taking up its full space.
			genGoogle.getLayoutParams().height = 1;
			genBazaar.setVisibility(View.INVISIBLE);
			genBazaar.getLayoutParams().height = 1;
		}

		ImageView img = (ImageView) findViewById(R.id.img_act);
		Button btn = (Button) findViewById(R.id.btn_act);
		// One index picks the icon, label and link together, so the button always opens the link
		// of the entry it shows.
		int index = randInt(0, 5);
		imgICO = imageIDs[index];
		btNAME = labelIDs[index];
		// Kept in a field because the click listener reads it later, after onCreate has returned.
		btURL = url[index];
		img.setImageResource(imgICO);
		btn.setText(btNAME);
		btn.setBackgroundResource(backgrand[randInt(0, 5)]);
		OnClickListener goToStore = new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(btURL));
				startActivity(intent);
			}
		};
		btn.setOnClickListener(goToStore);

		// Stored in the menu field so that onOptionsItemSelected can toggle it.
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);
		menu.setFadeDegree(1.0f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		int width = displaymetrics.widthPixels;
		// The menu covers four fifths of the screen width, at least 100 pixels: 1080 pixels gives
		// 1080 - 216 = 864, while 100 pixels gives 80, which is raised to 100.
		int behindWidth = width - (width / 5);
		if (behindWidth < 100)
			behindWidth = 100;
		menu.setBehindWidth(behindWidth);
		menu.setMenu(R.layout.list_main);

		((LinearLayout) findViewById(R.id.rel_Start))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// With no network only a toast is shown. If the store package is
						// installed, its page for this app is opened; otherwise a toast is shown
						// and the store's site is opened instead.
						if (checkOnlineState()) {
							if (isPackageInstalled("com.farsitel.bazaar",
									getApplicationContext())) {
								Intent browserIntent = new Intent(
										Intent.ACTION_EDIT,
										Uri.parse("http://cafebazaar.ir/app/"
												+ "com.example.dastan"
												+ "/?l=fa"));
								startActivity(browserIntent);
							} else {
								Toast.makeText(getApplicationContext(),
										"برنامه بازار روی گوشی شما نصب نیست",
										Toast.LENGTH_SHORT).show();
								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://cafebazaar.ir/"));
								startActivity(intent);

							}
						} else {
							Toast.makeText(getApplicationContext(),
									"لطفا ابتدا به اینترنت متصل شوید",
									Toast.LENGTH_SHORT).show();
						}
					}
				});

		((LinearLayout) findViewById(R.id.rel_send_story))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Any failure, including having no mail app to handle the intent, is
						// told in a toast.
						try {
							// SENDTO with a mailto address limits the choice to mail apps and
							// fills in the recipient.
							Intent email = new Intent(Intent.ACTION_SENDTO);
							email.setType("text/plain");

							email.putExtra(Intent.EXTRA_SUBJECT,
									"ارسال داستان");

							email.putExtra(Intent.EXTRA_TEXT, "");

							email.setData(Uri
									.parse("mailto:stories@mail.example"));

							// The flag is added because the intent is sent from a click listener.
							email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(email);
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
						}
					}
				});

		((LinearLayout) findViewById(R.id.rel_Update))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(getBaseContext(),
								down.class);
						startActivity(intent);

					}
				});

		((LinearLayout) findViewById(R.id.rel_share_app))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try {
							// Shares the app's own installed package file, found through
							// publicSourceDir, through a chooser; any failure is only logged under
							// ShareApp.
							PackageManager pm = getPackageManager();
							ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
							final File srcFile = new File(ai.publicSourceDir);
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_SEND);
							intent.setType("application/vnd.android.package-archive");
							intent.putExtra(Intent.EXTRA_STREAM,
									Uri.fromFile(srcFile));
							startActivity(Intent.createChooser(intent,
									"ارسال برنامه با"));
						} catch (Exception e) {
							Log.e("ShareApp", e.getMessage());
						}
					}
				});

		((LinearLayout) findViewById(R.id.rel_Refernd))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"معرفی به دوستان", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/plain");

						// The recommendation text comes from the send_by string resource.
						String my_string = getResources().getString(
								R.string.send_by);
						intent.putExtra(Intent.EXTRA_TEXT, my_string);

						startActivity(Intent.createChooser(intent,
								"معرفی به دوستان"));
					}
				});

		((LinearLayout) findViewById(R.id.rel_Referred))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// This row only shows a toast and starts nothing.
						Toast.makeText(getApplicationContext(),
								"\u06af\u0644\u0686\u06cc\u0646\u06cc \u0627\u0632 \u062a\u0645\u0627\u0645 \u0634\u0628\u0643\u0647 \u0647\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\u06cc",
								Toast.LENGTH_SHORT).show();
					}
				});

		getActionBar().setDisplayHomeAsUpEnabled(true);
		ActionBar bar = getActionBar();
		// Sets the bar color from a hex string.
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66cccc")));

		// The adapter shows the str array, so each list position matches one title.
		adapter = new ArrayAdapter<String>(this, R.layout.listview_layout,
				str);
		setListAdapter(adapter);

	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(getApplicationContext(), Matn.class);
		// Titles are numbered from 549 onward: position 0 sends "549" and the last of the 13
		// titles, position 12, sends "561". The number is passed as a string extra.
		String Subject_number = String.valueOf(position + 549);
		intent.putExtra("subject_number", Subject_number);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Home closes the screen. Because its id matches no case below, the default branch also
		// runs and returns the result of the superclass call.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		}
		// Each listed id is handled here and returns true; any other id is passed to the
		// superclass.
		switch (item.getItemId()) {
		case R.id.list:
			menu.toggle();

			break;
		case R.id.fav:

			Intent favIntent = new Intent(this, Favorites.class);
			startActivity(favIntent);
			break;
		case R.id.ab:

			Intent aboutIntent = new Intent(this, About.class);
			startActivity(aboutIntent);
			break;

		case R.id.settings:
			Intent settingsIntent = new Intent(this, Tanzimat.class);
			startActivity(settingsIntent);

			break;
		case R.id.pay:
			Intent payIntent = new Intent(this, PActivity.class);
			startActivity(payIntent);

			break;
		case R.id.upd:
			Intent updIntent = new Intent(this, down.class);
			startActivity(updIntent);

			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Created in onCreate; onOptionsItemSelected toggles it when the list item is selected.
	 */
	SlidingMenu menu;
	/**
	 * The list titles, in the order that sets each title's number in onListItemClick.
	 */
	String[] str = { "\u0627\u06cc\u0645\u06cc\u0644",
			"\u0627\u0646\u0634\u0627\u06cc \u06cc\u0643 \u062f\u0628\u0633\u062a\u0627\u0646\u06cc",
			"\u0627\u06cc \u0627\u0646\u0633\u0627\u0646",
			"\u0698\u0627\u0644\u0647 \u0648 \u0645\u0646\u0635\u0648\u0631",
			"\u062e\u0648\u0627\u0633\u062a\u06af\u0627\u0631\u06cc",
			"\u0645\u0627\u0647\u06cc \u06a9\u0648\u0686\u06a9",
			"\u0645\u0627\u0647\u06cc\u06af\u06cc\u0631\u06cc",
			"\u0645\u06a9\u0631 \u0632\u0646\u0627\u0646",
			"\u067e\u0646\u0627\u0644\u062a\u0649",
			"\u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0643\u0645\u0627\u0644",
			"\u0634\u06cc\u062e",
			"\u0648\u0635\u06cc\u062a \u0646\u0627\u0645\u0647 \u0627\u0644\u0643\u0633\u0627\u0646\u062f\u0631",
			"\u0631\u0627\u0632 \u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc" };
	ArrayAdapter<String> adapter;
	/**
	 * Label, link and icon of the promoted entry chosen in onCreate.
	 */
	String btNAME;
	String btURL;
	int imgICO;

	/**
	 * Returns true whenever the system reports an active network, whether or not that network has
	 * finished connecting.
	 */
	private boolean checkOnlineState() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null)
			return true;
		else
			return false;
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * exception is turned into false.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

}
