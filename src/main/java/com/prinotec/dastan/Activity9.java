/*
 * A list screen that shows story titles and opens the chosen one in Matn, identified by a number
 * derived from its row position. onCreate builds everything once: an animated title list, a random
 * promotion banner that premium users do not see, a right-hand sliding menu whose rows each get
 * their own click handler, and a tinted action bar. The options menu reuses the sliding menu field
 * to toggle it and starts the other screens. Two private helpers check for an active network and
 * for an installed package before the store link is opened.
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
 * List activity whose onCreate must run before the options menu is used, because menu is only
 * assigned there.
 */
@SuppressLint("CutPasteId")
public class Activity9 extends ListActivity {

	/**
	 * Draws a uniform int from min to max inclusive, using a fresh Random on each call; randInt(0,
	 * 5) returns one of 0..5, which are exactly the indices of the six-entry banner arrays.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}

	/**
	 * Applies the same enter/exit animation pair as onCreate, so leaving this screen slides the
	 * same way it arrived.
	 */
	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}

	/**
	 * State of the banner chosen in onCreate; btURL is read by the banner's click listener only
	 * when the button is tapped.
	 */
	String btNAME, btURL;
	int imgICO;

	/**
	 * The icon, label and url arrays are parallel, so one index picks a matching icon, text and
	 * link for the banner.
	 */
	public static Integer[] imageIDs = { R.drawable.ic_and, R.drawable.ic_daf, R.drawable.ic_nok, R.drawable.ic_raz, R.drawable.ic_matn, R.drawable.ic_ravan };

	private Integer[] backgrand = { R.drawable.product_border, R.drawable.product_border, R.drawable.product_border, R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border, };

	private String[] labelIDs = { "آموزش جامع برنامه نویسی اندروید", "دفترچه یادگاری 3", "230 راز عاشقانه", "200 راز زندگی", "متن ترانه (متنـــكده)", "جامع ترین منبع تست های روانشناسی", };
	/**
	 * Store deep links; the entry at each index belongs to the label at the same index.
	 */
	private String url[] = { "bazaar://details?id=com.example_dev.android", "bazaar://details?id=com.example_dev.daftarcheyadgari3", "bazaar://details?id=com.example_dev.nokteha",
			"bazaar://details?id=com.example_dev.razhalife", "bazaar://details?id=com.example_dev.matnkade", "bazaar://details?id=com.example_dev.ravanshenaci", };

	SlidingMenu menu;
	String[] titles = { "فرار به چه قیمت ؟", "آلزایمر مادر", "فقیری", "فقط بگو آمین", "ازدواج یوسف و زلیخا", "ازداوج دختر جوان", "اشتباه دختر بچه", "عشق زیاد", "عشق واقعی به خدا",
			"عشق ثروت موفقیت", "عشق موسی", "عشق مادر", "عشق حقیقی", "عشق آسمانی", "عشق یعنی چی؟", "انعكاس", "امام و مرد دلقك", "علم و مسیح", "ادعای خدایی", "ابتكار رستوران",
			"ابراز عشق", "ابلیس و فرعون", "دزد ماهر", "دزد جوانمرد", "دوستم داری؟", "دو شاهین", "دو روز مانده", "دروغ و حقیقیت", "دروغگو و فرشته", "دو پیرمرد", "دو پسر بچه",
			"دوستی یا دشمن", "دنیای نابرابر", "دكتر", "دختر جوان", "دختری یا پسر", "دختر فداكار", "دو خط موازی", "دو دوست", "دكتر وین", "دكتر مصطفی", "دو برادر", "دعای مادر",
			"درخت گردو", "دقت عمل", "دهقان و ارباب", "داوطلب", "داوینچی", };

	ArrayAdapter<String> adapter;

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		// Slides each row down from one row height above its final place while the fade runs.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		// A delay of 0.5 starts each row half an animation length after the row before it, so rows
		// appear one after another.
		LayoutAnimationController controller = new LayoutAnimationController(set,
				0.5f);
		ListView listView;
		listView = getListView();
		listView.setLayoutAnimation(controller);

		// Premium state is stored as the string "1"; a missing key falls back to "0", which keeps
		// the banner visible.
		SharedPreferences shp = getSharedPreferences("SKU_PREMIUM", 0);
		String shp_result = shp.getString("SKU_PREMIUM", "0");
		Button btn_act = (Button) findViewById(R.id.btn_act);
		ImageView img_act=(ImageView) findViewById(R.id.img_act);

		// Premium users don't see the promotion banner
		if (Integer.valueOf(shp_result) == 1) {
			// 4 is View.INVISIBLE, which still reserves space, so the height is also cut to 1
			// pixel to collapse the banner.
			btn_act.setVisibility(4);
			btn_act.getLayoutParams().height = 1;
			img_act.setVisibility(4);
			img_act.getLayoutParams().height = 1;
		}

		ImageView imageActivity;
		Button btnActivity;

		imageActivity = (ImageView) findViewById(R.id.img_act);
		btnActivity = (Button) findViewById(R.id.btn_act);

		// The banner is filled even for premium users; only its visibility differs.
		int index = randInt(0, 5);

		imgICO = imageIDs[index];
		btNAME = labelIDs[index];
		btURL = url[index];

		imageActivity.setImageResource(imgICO);
		btnActivity.setText(btNAME);
		// A second, independent draw picks the button background, so it need not match the chosen
		// label.
		index = randInt(0, 5);
		btnActivity.setBackgroundResource(backgrand[index]);

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(btURL));
				startActivity(intent);

			}
		};
		btnActivity.setOnClickListener(listener);

		// =====Sliding==========//
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);
		menu.setFadeDegree(1);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		// The menu covers 80% of the screen width with integer division; a 1080-pixel screen gives
		// 1080 - 216 = 864, and any result below 100 is raised to 100.
		int sliding_width = width - width / 5;
		if (sliding_width < 100) {
			sliding_width = 100;
		}
		menu.setBehindWidth(sliding_width);
		menu.setMenu(R.layout.list_main);

		LinearLayout rel;
		rel = (LinearLayout) findViewById(R.id.rel_Start);
		rel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offline, only a toast is shown; online without the store package, a toast is
				// shown and the store's home page opens instead of this app's page.
				if (checkOnlineState()) {
					if (isPackageInstalled("com.farsitel.bazaar",
							getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_EDIT,
								Uri.parse("http://cafebazaar.ir/app/com.example_dev.dastan/?l=fa"));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"برنامه بازار روی گوشی شما نصب نیست",
								Toast.LENGTH_SHORT).show();
						Intent browserIntent1 = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://cafebazaar.ir/"));
						startActivity(browserIntent1);
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"لطفا ابتدا به اینترنت متصل شوید",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		rel = (LinearLayout) findViewById(R.id.rel_send_story);
		rel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent i = new Intent(Intent.ACTION_SENDTO);
					i.setType("text/plain");
					i.putExtra(
							android.content.Intent.EXTRA_SUBJECT,
							"ارسال داستان");
					i.putExtra(android.content.Intent.EXTRA_TEXT, "");
					i.setData(Uri.parse("mailto:support@mail.example"));
					// Exceptions from startActivity, such as no mail app being installed, are
					// told in a toast.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// FLAG_ACTIVITY_NEW_TASK is added before the activity is started.
					startActivity(i);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
				}

			}
		});

		rel = (LinearLayout) findViewById(R.id.rel_Update);
		rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Opens the same down screen as the upd menu item.
				startActivity(new Intent(getBaseContext(), down.class));
			}
		});

		rel = (LinearLayout) findViewById(R.id.rel_share_app);
		rel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					PackageManager pm = getPackageManager();
					// publicSourceDir is the path of this app's installed package file, which is
					// shared as a file Uri through a chooser.
					ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
					final File srcFile = new File(ai.publicSourceDir);

					Intent share = new Intent();
					share.setAction(Intent.ACTION_SEND);
					share.setType("application/vnd.android.package-archive");
					share.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(srcFile));
					startActivity(Intent.createChooser(share, "ارسال برنامه با"));

				} catch (Exception e) {
					// Any failure while resolving or sharing the package is only logged, with no
					// message to the user.
					Log.e("ShareApp", e.getMessage());
				}
			}
		});

		rel = (LinearLayout) findViewById(R.id.rel_Refernd);
		rel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "معرفی به دوستان",
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// The recommendation text comes from the send_by string resource.
				String my_string = getResources().getString(R.string.send_by);
				intent.putExtra(Intent.EXTRA_TEXT, my_string);
				startActivity(Intent.createChooser(intent, "معرفی به دوستان"));
			}
		});
		rel = (LinearLayout) findViewById(R.id.rel_Referred);
		rel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This row only shows a toast and starts nothing.
				Toast.makeText(getApplicationContext(),
						"گلچینی از تمام شبكه های ارتباطی",
						Toast.LENGTH_SHORT).show();
			}
		});
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar = getActionBar();
		ColorDrawable color = new ColorDrawable(Color.parseColor("#66cccc"));
		actionBar.setBackgroundDrawable(color);

		// Each title becomes one row; the row position later maps to the subject number.
		adapter = new ArrayAdapter<String>(this, R.layout.listview_layout, titles);
		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Intent i = new Intent(getApplicationContext(), Matn.class);
		// Rows map to subject numbers from 380 upward: position 0 sends "380", position 5 sends
		// "385".
		String Subject_number = String.valueOf(position + 380);
		i.putExtra("subject_number", Subject_number);
		startActivity(i);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;

		// After finish, the home item still reaches the switch; it matches no case, so the default
		// branch returns the superclass result.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		}

		switch (item.getItemId()) {
		case R.id.list:
			// menu here is the SlidingMenu field set in onCreate, not an options Menu.
			menu.toggle();
			break;
		case R.id.fav:
			intent = new Intent(this, Favorites.class);
			startActivity(intent);
			break;
		case R.id.settings:
			intent = new Intent(this, Tanzimat.class);
			startActivity(intent);
			break;

		case R.id.ab:
			intent = new Intent(this, About.class);
			startActivity(intent);
			break;

		case R.id.upd:
			intent = new Intent(this, down.class);
			startActivity(intent);
			break;

		case R.id.pay:
			intent = new Intent(this, PActivity.class);
			startActivity(intent);
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;

	}

	/**
	 * Inflates main, whose item ids are the cases handled in onOptionsItemSelected.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returns true whenever an active network exists, without checking whether it is actually
	 * connected.
	 */
	private boolean checkOnlineState() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		}
		return true;
	}

	/**
	 * A lookup that throws NameNotFoundException means the package is absent; any other outcome
	 * counts as installed.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
