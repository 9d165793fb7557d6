/*
 * Shows a list of story titles with a sliding side menu and a randomly picked promotional banner,
 * and routes taps to other screens or outside apps. onCreate builds the whole screen in one pass:
 * row animation, the banner (hidden for premium users), the right-hand sliding menu with its click
 * handlers, the action bar and the list adapter. The banner's chosen link is kept in fields so the
 * button's listener can read it later. A tapped row's position becomes a subject number for the
 * text screen, and menu items open the other activities or toggle the sliding menu.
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

/**
 * List activity whose rows are the titles below; the sliding menu and banner are attached around
 * the list in onCreate.
 */
@SuppressLint("CutPasteId")
public class Activity8 extends ListActivity {
	/**
	 * Created in onCreate and toggled from the action bar, so onOptionsItemSelected relies on
	 * onCreate having run first.
	 */
	SlidingMenu menu;
	ArrayAdapter<String> adapter;

	/**
	 * Row labels in display order; a row's index here, offset by 331, is the subject number sent
	 * to the text screen, so reordering entries changes which text each row opens.
	 */
	String[] titles = {
			"دونده ای كه آخر شد",
			"دستمزد",
			"دسته گلی برای مادر",
			"داستان معنوی",
			"دستان كودكانه",
			"درویش",
			"درس تلخ",
			"درس مردانگی",
			"درس از ادیسون",
			"در پی خوشبختی",
			"درك متقابل",
			"در بست",
			"دارم میمیرم",
			"دانشجو نمونه",
			"دانشگاه استفورد",
			"دانه",
			"دلیل قانع كننده",
			"چقد زود دير ميشود",
			"چوپان دروغگو",
			"چغندر و پیاز",
			"دفتر مشق",
			"چوپان",
			"چرا موفق نیستم؟",
			"چرا میترسی؟",
			"چرا؟",
			"چه زود دیر میشود",
			"چهل",
			"چگونه زیستن",
			"چهار شمع",
			"بهلول 1",
			"چارلی و انتیمو",
			"چهار دانشجو",
			"چاپلوسی تا چه حد",
			"چاه",
			"برایان دایسون",
			"بزرگی",
			"بشقاب قلب",
			"بهلول و ابو حنیفه",
			"بهلول و مرد مجرد",
			"بهلول 2",
			"20 جمله حكیمانه",
			"بیسكویت سوخته",
			"بیشتر فكر كن",
			"بیمارستان روانی",
			"بیل گیتس",
			"بیمار",
			"بی گناهان",
			"به یاد داشته باش",
			"بنام عشق",
	};

	/**
	 * Returns a value in min..max inclusive, for example randInt(0, 5) calls nextInt(6) and yields
	 * 0 to 5; max must not be below min, or the bound is zero or negative and nextInt throws.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();
		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}

	/**
	 * Banner icons; index i here matches labelIDs[i] and url[i], so the three arrays must stay the
	 * same length and order.
	 */
	public static Integer[] imageIDs = {
			// ImageIDs_array
			R.drawable.ic_and, R.drawable.ic_daf, R.drawable.ic_nok,
			R.drawable.ic_raz, R.drawable.ic_matn, R.drawable.ic_ravan

	};

	// btn_Name
	private String[] labelIDs = {
			// LabelsIDs_array
			"آموزش جامع برنامه نویسی اندروید",
			"دفترچه یادگاری 3",
			"230 راز عاشقانه",
			"200 راز زندگی",
			"متن ترانه (متنـــكده)",
			"جامع ترین منبع تست های روانشناسی" };

	/**
	 * Store links opened by the banner button, parallel to imageIDs and labelIDs.
	 */
	private String[] url = {
			// LinkIDs_array
			"bazaar://details?id=com.example.android",
			"bazaar://details?id=com.example.daftarcheyadgari3",
			"bazaar://details?id=com.example.nokteha",
			"bazaar://details?id=com.example.razhalife",
			"bazaar://details?id=com.example.matnkade",
			"bazaar://details?id=com.example.ravanshenaci" };

	/**
	 * Banner backgrounds, indexed separately from the other arrays by a second random draw of 0 to
	 * 5, so it needs at least six entries.
	 */
	private Integer[] backgrand = { R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border };

	/**
	 * Set once in onCreate from the random index and read when the banner button is clicked.
	 */
	String btURL;
	String btNAME;
	int imgICO;


	/**
	 * Applies the same enter and exit animations used in onCreate whenever this screen is left.
	 */
	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}

	@Override
	@SuppressLint("CutPasteId")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);

		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		// Rows fade in over 500 ms while sliding down from one row height above their place over
		// 100 ms.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

		animation.setDuration(100);
		set.addAnimation(animation);

		// The 0.5 delay staggers rows, each starting half an animation length after the previous
		// one.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		ListView listView = getListView();
		listView.setLayoutAnimation(controller);

		// A missing preference falls back to "0", which keeps the banner visible; a stored value
		// that is not an integer makes Integer.valueOf throw.
		SharedPreferences prefs = getSharedPreferences("SKU_PREMIUM",Context.MODE_PRIVATE);
		String Premium = prefs.getString("SKU_PREMIUM", "0");

		Button btnShow = (Button) findViewById(R.id.btn_act);
		ImageView imgShow = (ImageView) findViewById(R.id.img_act);

		// Premium users get the banner hidden and shrunk to a 1-pixel height so it takes almost no
		// space.
		if (Integer.valueOf(Premium) == 1) {
			btnShow.setVisibility(View.INVISIBLE);
			btnShow.getLayoutParams().height = 1;

			imgShow.setVisibility(View.INVISIBLE);
			imgShow.getLayoutParams().height = 1;
		}

		ImageView img0 = (ImageView) findViewById(R.id.img_act);
		Button btn0 = (Button) findViewById(R.id.btn_act);

		// One index picks icon, label and link together so they always describe the same item.
		int index = randInt(0, 5);

		imgICO = imageIDs[index];
		btNAME = labelIDs[index];
		btURL = url[index];

		img0.setImageResource(imgICO);
		btn0.setText(btNAME);

		// randBackground
		int inBG = randInt(0, 5);
		btn0.setBackgroundResource(backgrand[inBG]);

		// Button
		View.OnClickListener onclicklistener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(btURL));
				startActivity(intent);
			}
		};
		btn0.setOnClickListener(onclicklistener);

		// Slide_Menu
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);
		menu.setFadeDegree(1.0f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		// The menu covers four fifths of the screen width, for example 1080 px gives 1080 - 216 =
		// 864 px; widths under 100 px are raised to 100.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int menuwidth = width - (width / 5);
		if (menuwidth < 100)
			menuwidth = 100;

		menu.setBehindWidth(menuwidth);

		// Slide Menu Content
		menu.setMenu(R.layout.list_main);

		// Start Application
		LinearLayout rel_Start = (LinearLayout) findViewById(R.id.rel_Start);
		rel_Start.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The store page opens only when a network is reported and the store app is found;
				// otherwise the general web page or a toast is shown instead.
				if (checkOnlineState()) {

					if (isPackageInstalled("com.farsitel.bazaar",
							getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_EDIT, Uri
								.parse("http://cafebazaar.ir/app/com.example.dastan/?l=fa"));

						startActivity(intent);
					} else {
						Toast.makeText(getApplicationContext(),
								"برنامه بازار روی گوشی شما نصب نیست",
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://cafebazaar.ir/"));

						startActivity(intent);
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"لطفا ابتدا به اینترنت متصل شوید",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Send Story Application
		LinearLayout rel_send_story = (LinearLayout) findViewById(R.id.rel_send_story);
		rel_send_story.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Any exception from building or starting the mail intent is turned into a toast
				// rather than crashing the screen.
				try {
					// SENDTO with a mailto URI limits the chooser to email apps. Any failure to
					// launch, such as no mail client, is told in a toast.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, "ارسال داستان");
					intent.putExtra(Intent.EXTRA_TEXT, "");
					intent.setData(Uri.parse("mailto:" + "stories@mail.example"));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Update Application
		LinearLayout rel_Update = (LinearLayout) findViewById(R.id.rel_Update);
		rel_Update.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(getBaseContext(), down.class);
				startActivity(intent);

			}
		});

		// Share Application
		LinearLayout rel_share_app = (LinearLayout) findViewById(R.id.rel_share_app);
		rel_share_app.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Shares the installed package file of this app, read from its public source path,
				// through a chooser; failures are only logged.
				try {
					PackageManager pm = getPackageManager();
					ApplicationInfo ai = pm.getApplicationInfo(getPackageName(),
							0);
					File srcFile = new File(ai.publicSourceDir);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("application/vnd.android.package-archive");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
					startActivity(Intent.createChooser(intent,
							"ارسال برنامه با"));
				} catch (Exception e) {
					Log.e("ShareApp", e.getMessage());
				}
			}
		});

		// Refernd Application
		LinearLayout Refernd = (LinearLayout) findViewById(R.id.rel_Refernd);
		Refernd.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Toast.makeText(getApplicationContext(), "معرفی به دوستان", Toast.LENGTH_SHORT).show();
				// Plain-text share of the send_by string resource through a chooser titled in the
				// app's language.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String my_string = getResources().getString(R.string.send_by);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, my_string);

				startActivity(Intent.createChooser(sharingIntent, "معرفی به دوستان"));
			}
		});

		// Referred Application
		LinearLayout Referred = (LinearLayout) findViewById(R.id.rel_Referred);
		Referred.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Toast.makeText(getApplicationContext(),
						"گلچینی از تمام شبكه های ارتباطی", Toast.LENGTH_SHORT).show();

			}
		});

		// The up arrow is handled in onOptionsItemSelected, where it finishes this activity.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#66cccc")));

		adapter = new ArrayAdapter<String>(this, R.layout.listview_layout,
				titles);

		this.setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Intent intent = new Intent(getApplicationContext(), Matn.class);
		String Subject_number;
		Subject_number = String.valueOf(position + 331);

		intent.putExtra("subject_number", Subject_number);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the ids handled here and takes the superclass result for any other id.
		boolean consumed = true;
		// The home check sits outside the switch, so after finish() the same id is still passed
		// through the switch below.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		}
		switch (item.getItemId()) {
		case R.id.list:
			// Opens or closes the sliding menu built in onCreate.
			menu.toggle();
			break;
		case R.id.ab:

			Intent intent = new Intent(this, About.class);
			startActivity(intent);
			break;

		case R.id.pay:

			Intent intentP = new Intent(this, PActivity.class);
			startActivity(intentP);
			break;
		case R.id.upd:

			Intent intentU = new Intent(this, down.class);
			startActivity(intentU);
			break;
		case R.id.fav:

			Intent intentF = new Intent(this, Favorites.class);
			startActivity(intentF);
			break;
		case R.id.settings:

			Intent intentS = new Intent(this, Tanzimat.class);
			startActivity(intentS);
			break;

		default:
			consumed = super.onOptionsItemSelected(item);
			break;
		}
		return consumed;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Fills the action bar from the main menu resource, whose item ids are the ones switched
		// on above.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	// Check Connection
	private boolean checkOnlineState() {
		// Reports online whenever any active network is returned, without checking its connected
		// state.
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork == null)
			return false;
		else
			return true;

	}

	// Check Package is installed or not
	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		// GET_ACTIVITIES only widens the lookup; the result depends solely on whether the package
		// name is found, with NameNotFoundException meaning not installed.
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
