/*
 * Shows a fixed list of story titles and opens the reading screen for the tapped one, numbering
 * stories from 280 upward. onCreate does all the setup. It gives the rows a fade-and-slide layout
 * animation and reads a stored premium flag that can hide the promo button and image. It fills
 * that promo from a randomly chosen row of parallel arrays and builds a right-side sliding drawer,
 * wiring each drawer row to a click action. The options menu toggles the drawer through the shared
 * menu field or starts other screens, so onCreate must run before any menu item is handled.
 */
package com.prinotec.dastan;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
 * btNAME, btURL and imgICO hold the promo entry chosen in onCreate; the promo button's listener
 * reads btURL when clicked, not when created.
 */
@SuppressLint("CutPasteId") public class Activity7 extends ListActivity {
	String btNAME, btURL;
	int imgICO;
	SlidingMenu menu;

	/**
	 * Both ends are inclusive: nextInt(bound) yields 0 to bound-1, so randInt(0, 5) gives bound 6
	 * and a result of 0 to 5.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}

	/**
	 * imageIDs, labelIDs and url are parallel and share one index, and onCreate draws that index
	 * with a fixed randInt(0, 5), so each must keep at least six entries.
	 */
	public static Integer[] imageIDs = { R.drawable.ic_and, R.drawable.ic_daf,
			R.drawable.ic_nok, R.drawable.ic_raz, R.drawable.ic_matn,
			R.drawable.ic_ravan };

	/**
	 * Indexed by its own randInt(0, 5) draw, separate from the promo index, so it also needs at
	 * least six entries.
	 */
	private Integer[] backgrand = { R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border, };

	private String[] labelIDs = {
			"آموزش جامع برنامه نویسی اندروید",
			"دفترچه یادگاری 3", "230 راز عاشقانه", "200 راز زندگی",
			"متن ترانه (متنـــكده)",
			"جامع ترین منبع تست های روانشناسی"

	};

	private String[] url = {

	"bazaar://details?id=com.storyapps.android",
			"bazaar://details?id=com.storyapps.daftarcheyadgari3",
			"bazaar://details?id=com.storyapps.nokteha",
			"bazaar://details?id=com.storyapps.razhalife",
			"bazaar://details?id=com.storyapps.matnkade",
			"bazaar://details?id=com.storyapps.ravanshenaci",

	};

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity);

		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		// Every row fades in over 500 ms while sliding down from one row-height above over 100 ms;
		// the controller's 0.5 delay staggers each row's start by a fraction of the animation
		// duration.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		ListView listView = getListView();
		listView.setLayoutAnimation(controller);

		// PayCode
		SharedPreferences sharedPreferences = getSharedPreferences("SKU_PREMIUM", MODE_PRIVATE);
		// With no stored value the default "0" applies, so the promo stays visible; only 1 hides
		// it.
		String PayC = sharedPreferences.getString("SKU_PREMIUM", "0");

		Button buut = (Button) findViewById(R.id.btn_act);
		ImageView imgc = (ImageView) findViewById(R.id.img_act);

		if (Integer.valueOf(PayC) == 1) {
			buut.setVisibility(View.INVISIBLE);
			// INVISIBLE alone would keep the layout space, so the height is also cut to 1 pixel to
			// collapse it.
			buut.getLayoutParams().height = 1;
			imgc.setVisibility(View.INVISIBLE);
			imgc.getLayoutParams().height = 1;
		}

		// Ads

		final ImageView img_app = (ImageView) findViewById(R.id.img_act);
		final Button btn_app = (Button) findViewById(R.id.btn_act);

		// One index feeds icon, label and link together, so the button opens the page that matches
		// the shown icon.
		int ind = randInt(0, 5);

		imgICO = imageIDs[ind];
		btNAME = labelIDs[ind];
		btURL = url[ind];

		img_app.setImageResource(imgICO);
		btn_app.setText(btNAME);
		btn_app.setBackgroundResource(backgrand[randInt(0, 5)]);
		// set on click listener to button
		btn_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);

				intent.setData(Uri.parse(btURL));
				startActivity(intent);

			}
		});

		// SLIDING_CONTENT slides only the content view, and TOUCHMODE_FULLSCREEN lets a swipe
		// anywhere open the drawer.
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);
		menu.setFadeDegree(1.0f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;


		int behindWidth;
		// The drawer takes four fifths of the screen width with a floor of 100 px: width 1080
		// gives 1080 - 216 = 864, while width 100 gives 80, raised to 100.
		behindWidth = (width - (width / 5));
		if (behindWidth < 100) {
			behindWidth = 100;
		}
		menu.setBehindWidth(behindWidth);
		// The rel_* rows looked up below come from this inflated drawer layout, so this call must
		// precede those lookups.
		menu.setMenu(R.layout.list_main);
		LinearLayout rel_Start = (LinearLayout) findViewById(R.id.rel_Start);
		rel_Start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Offline, only a toast shows; online, the app page opens when the store package
				// is installed, otherwise a toast plus the store's home page.
				if (checkOnlineState()) {
					if (isPackageInstalled("com.farsitel.bazaar",
							getApplicationContext())) {

						Intent browserIntent = new Intent(Intent.ACTION_EDIT,
								Uri.parse("http://cafebazaar.ir/app/com.storyapps.dastan/?l=fa"));
						startActivity(browserIntent);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"برنامه بازار روی گوشی شما نصب نیست",
								Toast.LENGTH_SHORT).show();

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("http://cafebazaar.ir/"));
						startActivity(intent);

					}

				} else {
					Toast.makeText(getApplicationContext(),
							"لطفا ابتدا به اینترنت متصل شوید", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		LinearLayout rel_send_story = (LinearLayout) findViewById(R.id.rel_send_story);
		rel_send_story.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Any exception here, such as no mail app handling mailto, is told in a toast.
				try {
					Intent email = new Intent(Intent.ACTION_SENDTO);

					email.setType("text/plain");

					email.putExtra(Intent.EXTRA_SUBJECT, "ارسال داستان");

					email.putExtra(Intent.EXTRA_TEXT, "");

					// The mailto data makes ACTION_SENDTO resolve to mail apps.
					email.setData(Uri.parse("mailto:contact@mail.example"));

					// NEW_TASK is added because the listener starts the mail app from a click
					// callback.
					email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(email);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
				}
			}
		});

		LinearLayout rel_Update = (LinearLayout) findViewById(R.id.rel_Update);
		rel_Update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(getBaseContext(), down.class);
				startActivity(i);

			}
		});

		LinearLayout rel_Share_App = (LinearLayout) findViewById(R.id.rel_share_app);
		rel_Share_App.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// publicSourceDir is the path of this installed package's archive, which is
					// attached as a stream; any failure is only logged under the ShareApp tag.
					PackageManager pm = getPackageManager();
					ApplicationInfo ai = pm.getApplicationInfo(
							getPackageName(), 0);
					File srcFile = new File(ai.publicSourceDir);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("application/vnd.android.package-archive");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
					startActivity(Intent.createChooser(intent, "ارسال برنامه با"));
				} catch (Exception e) {
					Log.e("ShareApp", e.getMessage());
				}

			}
		});
		LinearLayout rel_Refernd = (LinearLayout) findViewById(R.id.rel_Refernd);
		rel_Refernd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "معرفی به دوستان",
						Toast.LENGTH_SHORT).show();
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		        shareIntent.setType("text/plain");
		        Resources resources = getResources();
		        // The shared text comes from the send_by string resource and is offered through a
		        // chooser.
		        String my_string = resources.getString(R.string.send_by);
		        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, my_string);
		        startActivity(Intent.createChooser(shareIntent, "معرفی به دوستان"));
			}
		});
		LinearLayout rel_Referred = (LinearLayout) findViewById(R.id.rel_Referred);
		rel_Referred.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This row only shows a toast and starts nothing.
				Toast.makeText(getApplicationContext(),
						"گلچینی از تمام شبكه های ارتباطی", Toast.LENGTH_SHORT)
						.show();
			}
		});
		// The up arrow is handled in onOptionsItemSelected, which finishes this activity.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		android.app.ActionBar actionbar = getActionBar();
		actionbar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#66cccc")));

		// Each title in str becomes one row, so row position equals the array index.
		adapter = new ArrayAdapter<String>(Activity7.this, R.layout.listview_layout, str);
		setListAdapter(adapter);

	}

	/**
	 * Order matters: index plus 280 is the subject number sent to the reading screen, so inserting
	 * a title shifts every later story.
	 */
	String[] str = { 
		"فرشته ای بنام",
			"پولدار و فقیر", "پول", "پول دود", "سه اتاق", "سخاوت",
			"سه الاغ", "سبیل", "سه برادر", "سایه ها",
			"سرهنگ ساندرس", "سرباز زخمی", "سنجش عملكرد",
			"سمعك", "سم", "ساحل و صدف",
			"سفر من و خدا", "صاعقه", "ساده لوحی", "سبد گردو",
			"ساعت كاری پدر", "سعادت جوان","روزنه ی زندگی", "رز", "روز قسمت",
			"روزگار ما", "روحیه", "روحانی و كودك",
			"عشق پولی", "ریاضیدان", "رسیدن مرگ", "راز زندگی",
			"راز خوشبختی", "راز خلقت", "رقص آخر", "رنگ عشق",
			"راننده اتوبوس", "رمضان ماه خدا", "راهكار خلاقانه",
			"راه بهشت", "رفتاهای متقابل", "رعایت عدالت",
			"قوم ثمود", "غرور", "قدرت دعا"
			, "قضاوت", "قصه ناتمام", "قصه آموزنده", "قیمت پادشاهی",
			"غریب", "قبر خالی" };

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// With 51 titles, position 0 sends "280" and the last position, 50, sends "330".
		Intent i = new Intent(getApplicationContext(), Matn.class);
		// Stories of this list start at subject number 280
		String Subject_number = String.valueOf(position + 280);
		// The number travels as a String extra under the key subject_number.
		i.putExtra("subject_number", Subject_number);
		startActivity(i);

	}

	ArrayAdapter<String> adapter;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// After finish() the same item still reaches the switch, whose default passes it to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		}
		switch (item.getItemId()) {
		case R.id.list:
			// Toggle opens the drawer when closed and closes it when open; menu is the field set
			// in onCreate.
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
			Intent intent6 = new Intent(this, down.class);
			startActivity(intent6);
			return true;
		case R.id.ab:
			Intent intent4 = new Intent(this, About.class);
			startActivity(intent4);
			return true;
		case R.id.settings:
			Intent intent1 = new Intent(this, Tanzimat.class);
			startActivity(intent1);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates R.menu.main, whose item ids are matched in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private boolean checkOnlineState() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true whenever the system reports any active network.
		if (cm.getActiveNetworkInfo() != null) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			// Only the package lookup matters here; NameNotFoundException means not installed, and
			// any other exception is not caught.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
