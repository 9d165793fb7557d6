/*
 * Shows a list of 51 story titles, with a sliding side menu and a randomly chosen promotion row
 * above the list. Tapping a title starts Matn with a subject number worked out from the row's
 * position. onCreate builds everything in order: row animation, the premium check that hides the
 * promotion, the random pick from three parallel arrays, the right-side SlidingMenu and its row
 * handlers, the action bar, and finally the list adapter. The chosen promotion's URL is kept in a
 * field so its click handler can read it later.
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

/**
 * A ListActivity, so getListView() and onListItemClick work on the list that setListAdapter fills
 * at the end of onCreate.
 */
@SuppressLint("CutPasteId")
public class Activity11 extends ListActivity {

	/**
	 * Created in onCreate. The options-menu "list" item toggles it, so it must exist before any
	 * menu item can be handled.
	 */
	SlidingMenu menu;
	int imgICO;
	/**
	 * Set together with imgICO and btURL from one shared index in onCreate.
	 */
	String btNAME;
	/**
	 * Read when the promotion button is clicked, not when the listener is made, so it holds the
	 * URL picked in onCreate.
	 */
	String btURL;
	ArrayAdapter<String> adapter;

	/**
	 * Row order sets the subject number: onListItemClick adds 477 to the position, so reordering
	 * or inserting titles changes which subject each row opens.
	 */
	String[] titles =

	{ "لیلی",
			"مادر", "لباس زیبای دروغ", "لالایی",
			"كتك دختر بچه", "كنترل زبان", "كمك به عشق", "كوهنورد",
			"كدام مستحق تریم؟", "كی عاشق تره؟", "خوشگذرانی", "خوشبختی",
			"خدایا شكر", "خدا و بنده", "خدا كجاست؟", "خدا هست",
			"خانم پولدار", "خلقت انسان", "خیرات", "خاطرات كودكی", "صبر", "خبر ناگوار",
			"خواب عجیب", "خواب",
			"كشتی",
			"شاید گاهی باید آرام تر قدم برداریم", "كشاورز فقیر", "كشاورز و ساعتش",
			"كشاورز", "كیك مادربزرگ", "كیفر بی وفایی",
			"كسب و كار", "كار امروز", "كنیز", "كامیون",
			"كلام آسمانی", "جملاتی سرشار از معنا", "جملاتی زیبا", "جملاتی پر مغز",
			"جملاتی در هم",
			"جملاتی برای تفكر", "جملات قبل از مرگ", "جملات پشت كامیونی",
			"جملات پندآموز", "جملات حكیمانه", "جینی", "ژنرال و ستوان",
			"جواز بهشت", "جوان ثروتمند", "روحانی وهفت دختر", "زن در عمق چاه" };

	/**
	 * One of four six-entry arrays (labels, store URLs, icons, backgrounds). The first three are
	 * indexed together and must stay aligned.
	 */
	private String[] labelIDs = new String[] {
			"آموزش جامع برنامه نویسی اندروید",
			"دفترچه یادگاری 3",
			"230 راز عاشقانه",
			"200 راز زندگی",
			"متن ترانه (متن\u0640\u0640\u0640كده)",
			"جامع ترین منبع تست های روانشناسی"
	};
	private String[] url = new String[] { "bazaar://details?id=com.appmaker.android",
			"bazaar://details?id=com.appmaker.daftarcheyadgari3",
			"bazaar://details?id=com.appmaker.nokteha",
			"bazaar://details?id=com.appmaker.razhalife",
			"bazaar://details?id=com.appmaker.matnkade",
			"bazaar://details?id=com.appmaker.ravanshenaci",
	};

	public static Integer[] imageIDs = { R.drawable.ic_and,
		R.drawable.ic_daf, R.drawable.ic_nok, R.drawable.ic_raz,
		R.drawable.ic_matn,
		R.drawable.ic_ravan };
	private Integer[] backgrand = {
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border,R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border };

	/**
	 * Makes a new Random on every call. nextInt gets the bound max - min + 1, so both ends are
	 * included: randInt(0, 5) calls nextInt(6) and returns 0 to 5. A bound of zero or less (max
	 * below min) makes nextInt throw IllegalArgumentException.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}

	@Override
	protected void onPause() {
		// Sets the slide animation used when this activity is left.
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}
	
	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		// true makes the alpha and translate animations share one interpolator.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		// Slides each row down from one full row height above its place to its place. This runs
		// together with the 500 ms fade.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		// The delay of 0.5 is a fraction of the set's duration, which is its longest child (500
		// ms). Each row therefore starts about 250 ms after the previous one.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		ListView listView = (getListView());
		listView.setLayoutAnimation(controller);
		
		// Mode 0 is MODE_PRIVATE. The file name and the key are both "SKU_PREMIUM".
		SharedPreferences sharedPreferences = getSharedPreferences("SKU_PREMIUM", 0);
		
		// If the key is missing, the default "0" keeps the promotion visible. A stored value must
		// parse as an integer for Integer.valueOf.
		String SKU_PREMIUM = sharedPreferences.getString("SKU_PREMIUM", "0");
		Button asds = (Button)findViewById(R.id.btn_act);
		ImageView img = (ImageView)findViewById(R.id.img_act);
		// Only the value 1 hides the promotion. INVISIBLE alone would still keep its space, so
		// both heights are also set to 1 pixel to collapse it.
		if (Integer.valueOf(SKU_PREMIUM) == 1){
			asds.setVisibility(View.INVISIBLE);
			asds.getLayoutParams().height = 1;
			img.setVisibility(View.INVISIBLE);
			img.getLayoutParams().height = 1;	
		}
		ImageView ImageView1 = (ImageView) findViewById(R.id.img_act);
		Button Button1 = (Button) findViewById(R.id.btn_act);
		// index picks the icon, label and URL together, so imageIDs, labelIDs and url must stay the
		// same length and in the same order; randInt(0, 5) is inclusive at both ends, which covers
		// indices 0 to 5 of these six-entry arrays.
		int index = randInt(0, 5);
		imgICO = imageIDs[index];
		btNAME = labelIDs[index];
		btURL = url[index];
		ImageView1.setImageResource(imgICO);
		Button1.setText(btNAME);
		// The background index is drawn separately; because every entry in backgrand is the
		// same drawable, the result does not change.
		Button1.setBackgroundResource(backgrand[randInt(0, 5)]);

		// Opens btURL as an ACTION_VIEW URI, so the chosen store link goes to whichever app
		// handles that scheme.
		OnClickListener goToStore = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(btURL));
				startActivity(intent);
			}
		};

		Button1.setOnClickListener(goToStore);

		menu = new SlidingMenu(this);

		// The menu opens from the right and can be dragged from anywhere on the content.
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);
		menu.setFadeDegree(1.0f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		DisplayMetrics menudisplayMetrics = getResources().getDisplayMetrics();

		int width = menudisplayMetrics.widthPixels;
		// The menu covers four fifths of the screen width. For example, 1080 px gives 1080 - 216 =
		// 864. Widths under 125 px fall below 100 and are raised to 100 by the check below.
		int behindWidth = (width - (width / 5));

		if (behindWidth < 100) {
			behindWidth = 100;
		}
		menu.setBehindWidth(behindWidth);
		menu.setMenu(R.layout.list_main);

		LinearLayout relStart = (LinearLayout) findViewById(R.id.rel_Start);
		relStart.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// checkOnlineState only checks that an active network exists. With one, the app's
				// store page opens through ACTION_EDIT if the store package is installed;
				// otherwise a toast appears and the store's home page opens.
				if (checkOnlineState() == true) {
					if (isPackageInstalled("com.farsitel.bazaar",
							getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_EDIT,
								Uri
										.parse("http://cafebazaar.ir/app/com.appmaker.dastan/?l=fa"));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"برنامه بازار روی گوشی شما نصب نیست",
								Toast.LENGTH_SHORT).show();
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/"));
						startActivity(i);
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"لطفا ابتدا به اینترنت متصل شوید",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		// Share story
		LinearLayout relSendStory = (LinearLayout) findViewById(R.id.rel_send_story);
		relSendStory.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// If no mail app can handle the intent, a toast says so.
				try {
					// ACTION_SENDTO with a mailto URI sends the intent only to email apps.
					Intent email = new Intent(Intent.ACTION_SENDTO); // it's
					// not
					// ACTION
					// SEND
					email.setType("text/plain");
					email.putExtra(Intent.EXTRA_SUBJECT, "ارسال داستان");
					email.putExtra(Intent.EXTRA_TEXT, "");
					email.setData(Uri.parse("mailto:stories@mail.example"));
					// The new-task flag starts the mail app in its own task.
					email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(email);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
				}
			}
		});
		LinearLayout relUpdate = (LinearLayout) findViewById(R.id.rel_Update);
		relUpdate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Activity11.this.getBaseContext(),
						down.class));

			}
		});
		// share App
		LinearLayout relShareApp = (LinearLayout) findViewById(R.id.rel_share_app);
		relShareApp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					PackageManager pm = getPackageManager();
					ApplicationInfo ai = pm.getApplicationInfo(
							getPackageName(), 0);
					// publicSourceDir points to this app's installed package file, which is shared
					// as a file URI with the package-archive MIME type.
					File srcFile = new File(ai.publicSourceDir);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("application/vnd.android.package-archive");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
					startActivity(Intent.createChooser(intent,
							"ارسال برنامه با"));

				} catch (Exception e) {
					// Any failure, including NameNotFoundException or a missing target app, is
					// only logged, so the tap does nothing visible.
					Log.e("ShareApp", e.getMessage());
				}

			}
		});
		// رفرنس
		LinearLayout relRefernd = (LinearLayout) findViewById(R.id.rel_Refernd);
		relRefernd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows a toast, then opens a chooser that shares the text of the send_by string
				// resource.
				Toast.makeText(getApplicationContext(), "معرفی به دوستان",
						Toast.LENGTH_SHORT).show();

				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				String my_string = getResources().getString(
						R.string.send_by);
				// Add data to the intent, the receiving app will decide
				// what to do with it.
				share.putExtra(Intent.EXTRA_TEXT, my_string);

				startActivity(Intent.createChooser(share, "معرفی به دوستان"));
			}
		});
		LinearLayout relReferred = (LinearLayout) findViewById(R.id.rel_Referred);
		relReferred.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This row only shows a toast and starts nothing.
				Toast.makeText(getApplicationContext(),
						"گلچینی از تمام شبكه های ارتباطی", Toast.LENGTH_SHORT)
						.show();
			}
		});

		getActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar actionBar = getActionBar();
		// Gives the action bar a solid background color.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#66cccc")));
		adapter = new ArrayAdapter<String>(this, R.layout.listview_layout,
				titles);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Intent i = new Intent(getApplicationContext(), Matn.class);
		// Position 0 gives "477". The last of the 51 titles, position 50, gives "527". The number
		// is passed as a string, not an int.
		String Subject_number = String.valueOf(position + 477);
		i.putExtra("subject_number", Subject_number);
		startActivity(i);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.

		if (item.getItemId() == android.R.id.home) {
			// The home id has no case in the switch below, so after finish() it also reaches the
			// default branch and is passed to super.
			finish();
			overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		}

		switch (item.getItemId()) {
		case R.id.list:
			menu.toggle();
			break;

		case R.id.fav:
			Intent favIntent = new Intent(this, Favorites.class);
			startActivity(favIntent);
			break;

		case R.id.pay:
			Intent payIntent = new Intent(this, PActivity.class);
			startActivity(payIntent);
			break;
		case R.id.upd:
			Intent updIntent = new Intent(this, down.class);
			startActivity(updIntent);
			break;
		case R.id.ab:
			Intent aboutIntent = new Intent(this, About.class);
			startActivity(aboutIntent);
			break;

		case R.id.settings:
			Intent settingsIntent = new Intent(this, Tanzimat.class);
			startActivity(settingsIntent);
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		// Every handled case returns true to consume the click. Unknown ids return super's result
		// instead.
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		// Adds the items from R.menu.main. Their ids are the ones handled in
		// onOptionsItemSelected.
		inflater.inflate(R.menu.main, menu);

		return super.onCreateOptionsMenu(menu);
	}

	private boolean checkOnlineState() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A non-null NetworkInfo only means a network is the active one. Whether it is connected
		// is not checked.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			return true;
		}
		return false;
	}

	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			// Used only as an existence test. NameNotFoundException means the package is not
			// installed, so the method returns false.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}
}
