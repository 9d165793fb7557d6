/*
 * Shows a fixed list of story titles and opens the reading screen for the tapped one, passing a
 * subject number derived from the row position. On creation it also picks one random promotion,
 * taking the icon, label and store link from three parallel arrays by the same index, and hides it
 * when a stored preference flag equals 1. It then attaches a right-hand sliding menu whose rows
 * start external actions: a store page, mail, sharing the installed package file, sharing a text,
 * and the update screen. The sliding menu field is set in onCreate and used later by
 * onOptionsItemSelected, so the options handler depends on onCreate having run first.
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
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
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
public class Activity6 extends ListActivity {
	/**
	 * Row order matters: onListItemClick turns a row's position into a subject number, so
	 * inserting or reordering titles changes which story each row opens.
	 */
	String[] items = { "جوان عاشق", "جهنم",
			"جعبه خالی", "جعبه كفش", "هوش ایرانی", "حباب صورتی","حكمت" ,
			"حكایت آن درخت","حیوانی كه استادم شد", "هدیه خدا", "هدیه از برادر",
			"هدیه با ارزش", "حضرت آدم", "حاضر جوابی", "هیولا", "حواس پرت", "حواست باشد"
			, "حسرت","هوس", "حسرت های آدم" ,"هر زنی زیباست","هر چی خدا بخواهد"
			,"فقر" , "حكیم دانا" ,"هم راز" ,"حكیم" ,"گوش سنگین" ,"گروه 99" ,"گلف باز" 
			,"گل سرخ" ,"گل صداقت","گل رز", "گفتگو با شیطان" ,"قورباغه ها" ,"قران من شرمنده ام" ,
			"قول یك پدر" ,"قورباغه بزرگ" , "قاتل" , "قلب" , "قدر دانی","گروگان گیری","گدای نابینا",
			"گاوی كه دم نداشت" ,"گاو" ,"گردش ایام" ,"گندی" ,"فروش بهشت" , "فرشته كوچولو"};
	/**
	 * labelIDs, url and imageIDs are parallel arrays of six entries read with one shared random
	 * index; adding a promotion means extending all three and raising the randInt upper bound in
	 * onCreate.
	 */
	private String[] labelIDs = {
			"آموزش جامع برنامه نویسی اندروید", "دفترچه یادگاری 3",
			"230 راز عاشقانه", "200 راز زندگی",
			"متن ترانه (متنـــكده)",
			"جامع ترین منبع تست های روانشناسی"};
	/**
	 * Each link is opened with ACTION_VIEW when the promotion button is tapped.
	 */
	private String[] url = {
			"bazaar://details?id=com.example.android",
			"bazaar://details?id=com.example.daftarcheyadgari3",
			"bazaar://details?id=com.example.nokteha",
			"bazaar://details?id=com.example.razhalife",
			"bazaar://details?id=com.example.matnkade",
			"bazaar://details?id=com.example.ravanshenaci"};
	public static Integer[] imageIDs = { R.drawable.ic_and, R.drawable.ic_daf, R.drawable.ic_nok, R.drawable.ic_raz, R.drawable.ic_matn,
			R.drawable.ic_ravan };
	/**
	 * Also six entries, but indexed by a separate random draw, so its index need not match the
	 * chosen promotion.
	 */
	private Integer[] backgrand = { R.drawable.product_border, R.drawable.product_border, R.drawable.product_border,R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border };
	/**
	 * imgICO, btNAME and btURL hold the promotion picked in onCreate; btURL is read when the
	 * button is clicked, not when the listener is built.
	 */
	int imgICO;
	String btNAME;
	ArrayAdapter<String> adapter;
	SlidingMenu menu;
	String btURL;

	/**
	 * Returns a value in [min, max] with both ends included, e.g. randInt(0, 5) calls nextInt(6)
	 * and yields 0 to 5; a new Random is created on every call.
	 */
	public static int randInt(int min, int max) {

		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	@Override
	protected void onPause() {
		// Uses the same transition pair as onCreate and the home action.
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		// animation compound
		AnimationSet set = new AnimationSet(true);

		// The fade runs 500 ms while the drop from one row height above (-1.0 relative to self)
		// runs only 100 ms; the set shares one interpolator because of the true argument.
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		// The 0.5 delay is a fraction of the set's duration, so each list row starts its animation
		// half a duration after the row before it.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		ListView listView = getListView();
		listView.setLayoutAnimation(controller);
		// anim end

		SharedPreferences saveString = getSharedPreferences("SKU_PREMIUM",
				MODE_PRIVATE);
		// The flag is stored as a string with default "0" and parsed as an integer below, so only
		// the stored value 1 hides the promotion.
		String SKU_PREMIUM = saveString.getString("SKU_PREMIUM", "0");
		// hide button
		Button btnAct;
		ImageView imgAct;

		btnAct = (Button) findViewById(R.id.btn_act);
		imgAct = (ImageView) findViewById(R.id.img_act);
		// INVISIBLE still reserves layout space, so the height is also forced to 1 pixel to
		// collapse the button and image.
		if (Integer.valueOf(SKU_PREMIUM) == 1) {
			btnAct.setVisibility(Button.INVISIBLE);
			btnAct.getLayoutParams().height = 1;
			imgAct.setVisibility(ImageView.INVISIBLE);
			imgAct.getLayoutParams().height = 1;
		}
		//end hide button
		ImageView imA = (ImageView) findViewById(R.id.img_act);

		Button btn = (Button) findViewById(R.id.btn_act);
		// One index drives icon, label and link so the three always describe the same promotion.
		int randImg = randInt(0, 5);
		imgICO = imageIDs[randImg];
		btNAME = labelIDs[randImg];
		btURL = url[randImg];

		imA.setImageResource(imgICO);
		btn.setText(btNAME);
		// The background takes its own random index, independent of randImg.
		btn.setBackgroundResource(backgrand[randInt(0, 5)]);

		// The listener reads btURL at click time, so it opens whichever link was chosen above.
		OnClickListener goToStore = new OnClickListener() {

			public void onClick(View view) {
				Intent goToMarket = new Intent(Intent.ACTION_VIEW);
				goToMarket.setData(Uri.parse(btURL));
				startActivity(goToMarket);

			}
		};
		
		btn.setOnClickListener(goToStore);

		// list
		menu = new SlidingMenu(this);
		// The menu slides in from the right and can be opened by a swipe anywhere on the screen,
		// fully faded at the start of the slide.
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);

		menu.setFadeDegree(1.0f);

		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();

		int width = displaymetrics.widthPixels;

		// The menu covers four fifths of the screen width with a 100 pixel floor; for a 1080 pixel
		// wide screen, 1080 - 216 = 864, and the floor only applies below 125 pixels.
		int behindWidth = (width) - (width / 5);
		if (behindWidth < 100) {
			behindWidth = 100;
		}

		menu.setBehindWidth(behindWidth);
		menu.setMenu(R.layout.list_main);

		// start of try app
		LinearLayout startApp = (LinearLayout) findViewById(R.id.rel_Start);
		startApp.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// With a network, the store app's page is opened if its package is present;
				// otherwise a toast is shown and the store website is opened in a browser instead.
				if (checkOnlineState()) {
					Boolean isAppInstalled = isPackageInstalled(
							"com.farsitel.bazaar", getApplicationContext());

					if (isAppInstalled) {
						Intent myIntent = new Intent(Intent.ACTION_EDIT,
								Uri.parse("http://cafebazaar.ir/app/com.example.dastan/?l=fa"));
						startActivity(myIntent);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"برنامه بازار روی گوشی شما نصب نیست", Toast.LENGTH_SHORT)
								.show();
						Intent myIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://cafebazaar.ir/"));
						startActivity(myIntent);

					}
				} else {
					Toast.makeText(getApplicationContext(),
							"لطفا ابتدا به اینترنت متصل شوید", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		// end try app
		// Send Story
		LinearLayout sendStory = (LinearLayout) findViewById(R.id.rel_send_story);
		sendStory.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Builds a mailto intent with a preset subject and an empty body.
					Intent intent1 = new Intent(Intent.ACTION_SENDTO);
					intent1.setType("text/plain");
					intent1.putExtra(Intent.EXTRA_SUBJECT, "ارسال داستان");
		
					intent1.putExtra(Intent.EXTRA_TEXT, "");
					intent1.setData(Uri.parse("mailto:stories@mail.example"));
					// Any failure to start the mail app, such as no handler for mailto, is caught
					// and told in a toast.
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent1);
				}  catch (Exception e) {
					Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
				}


			}
		});
		
		LinearLayout Update = (LinearLayout) findViewById(R.id.rel_Update);
		Update.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Opens the same down screen that the upd menu item opens.
				Intent myIntent = new Intent(getBaseContext(), down.class);
				startActivity(myIntent);
			}
		});

		LinearLayout shareApp = (LinearLayout) findViewById(R.id.rel_share_app);
		shareApp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					PackageManager pm = getPackageManager();
					// Looks up this app's own package file path so the installed file itself can
					// be handed to a share target.
					ApplicationInfo ai = pm.getApplicationInfo(
							getPackageName(), 0);
					File srcFile = new File(ai.publicSourceDir);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					// The package-archive MIME type and the file URI let the chooser offer apps
					// that accept package files; any failure is only logged.
					intent.setType("application/vnd.android.package-archive");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
					startActivity(Intent.createChooser(intent, "ارسال برنامه با"));

				} catch (Exception e) {
					Log.e("ShareApp", e.getMessage());
				}
			}
		});
		final LinearLayout Refernd = (LinearLayout) findViewById(R.id.rel_Refernd);
		Refernd.setOnClickListener(new OnClickListener() {


			public void onClick(View v) {

				Toast.makeText(getApplicationContext(), "معرفی به دوستان",
						Toast.LENGTH_SHORT).show();

				Intent intent = new Intent(android.content.Intent.ACTION_SEND);

				intent.setType("text/plain");

				// String for share
				String my_string = getResources().getString(R.string.send_by);
				intent.putExtra(android.content.Intent.EXTRA_TEXT, my_string);

				startActivity(Intent.createChooser(intent, "معرفی به دوستان"));
			}
		});

		final LinearLayout Referred = (LinearLayout) findViewById(R.id.rel_Referred);
		Referred.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// This row only shows a toast and starts no activity.
				Toast.makeText(getApplicationContext(),
						"گلچینی از تمام شبکه های ارتباطی", Toast.LENGTH_SHORT).show();

			}
		});

		// Enables the home arrow that onOptionsItemSelected handles by finishing the activity.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(
				Color.parseColor("#66cccc")));

		adapter = new ArrayAdapter<String>(this, R.layout.listview_layout,
				items);
		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Intent explicit = new Intent(getApplicationContext(), Matn.class);

		// subject numbers of this list start at 232
		String Subject_number = String.valueOf(position + 232);
		explicit.putExtra("subject_number", Subject_number);

		startActivity(explicit);

	}

	// action bar

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// After finish the code continues into the switch; the home id matches no case there, so
		// the default branch returns the superclass result.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		}

		// Handle item selection
		switch (item.getItemId()) {

		case R.id.list:
			// Opens the sliding menu if closed and closes it if open.
			menu.toggle();
			return true;

		case R.id.fav:
			Intent intent2 = new Intent(this, Favorites.class);
			startActivity(intent2);
			return true;
		case R.id.pay:
			Intent intentPay = new Intent(this, PActivity.class);
			startActivity(intentPay);
			return true;
		case R.id.upd:
			Intent intentDown = new Intent(this, down.class);
			startActivity(intentDown);
			return true;

		case R.id.ab:
			Intent intentabout = new Intent(this, About.class);
			startActivity(intentabout);
			return true;

		case R.id.settings:
			Intent intent = new Intent(this, Tanzimat.class);
			startActivity(intent);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// The menu's items are handled in onOptionsItemSelected.
		return super.onCreateOptionsMenu(menu);
	}

	// end action bar

	private boolean checkOnlineState() {

		// Counts the device as online whenever getActiveNetworkInfo returns a network, without
		// inspecting that network's state.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isPackageInstalled(String packagename, Context context) {

		PackageManager pm = context.getPackageManager();

		try {

			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which becomes false below; the returned info itself is not used.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

			return true;

		} catch (NameNotFoundException e) {

			return false;

		}

	}

}
