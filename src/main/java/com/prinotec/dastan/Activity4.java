/*
 * Builds the story list screen: a fading, sliding list of story titles, a randomly picked promoted
 * app, and a right-side sliding menu of store, email, share and update actions. onCreate wires
 * everything, drawing the promoted app's icon, label and link from three parallel static arrays by
 * one shared random index. Tapping a story opens Matn with a subject number derived from the row
 * position. The options menu toggles the sliding menu held in the menu field or opens other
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

@SuppressLint("CutPasteId")
public class Activity4 extends ListActivity {

	/**
	 * Label, link and icon of the promoted app, all taken from the same array index in onCreate;
	 * the button's listener reads btURL when clicked.
	 */
	String btNAME;
	String btURL;
	int imgICO;
	/**
	 * Built in onCreate and toggled later by the list menu item, so onOptionsItemSelected relies
	 * on onCreate having run.
	 */
	SlidingMenu menu;
	/**
	 * Returns a value from min to max inclusive: nextInt(max - min + 1) gives 0..max-min, then min
	 * is added. For randInt(0, 5) that is nextInt(6), so 0..5, which covers every index of the
	 * six-entry arrays below.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}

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

		// Each list row fades in over 500 ms while sliding down from one row height above its
		// place over 100 ms; the 0.5 delay starts each row half an animation length after the one
		// before.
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

		// Premium users don't see the promoted app
		SharedPreferences getPrefactys = getSharedPreferences("SKU_PREMIUM",
				MODE_PRIVATE);
		// The preference file and key share one name; with nothing stored the default "0" keeps
		// the promotion visible.
		String premium = getPrefactys.getString("SKU_PREMIUM", "0");
		final Button actButton = (Button) findViewById(R.id.btn_act);
		final ImageView actImage = (ImageView) findViewById(R.id.img_act);
		if (Integer.valueOf(premium) == 1) {
			// With value 1 the promoted button and image are hidden and shrunk to a 1-pixel
			// height, so they take almost no room; the random pick below still runs on the hidden
			// views.
			actButton.setVisibility(View.INVISIBLE);
			actButton.getLayoutParams().height = 1;

			actImage.setVisibility(View.INVISIBLE);
			actImage.getLayoutParams().height = 1;
		}

		ImageView img = (ImageView) findViewById(R.id.img_act);
		Button btn = (Button) findViewById(R.id.btn_act);
		// One index feeds icon, label and link so they always describe the same app; the
		// background is drawn separately.
		int index = randInt(0, 5);
		imgICO = imageIDs[index];
		btNAME = labelIDs[index];
		btURL = url[index];

		img.setImageResource(imgICO);
		btn.setText(btNAME);

		btn.setBackgroundResource(backgrand[randInt(0, 5)]);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent goToMarket = new Intent(Intent.ACTION_VIEW);
				goToMarket.setData(Uri.parse(btURL));
				startActivity(goToMarket);

			}
		});

		 menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		
		menu.setShadowWidth(20);
		menu.setFadeDegree(1.0f);
		
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		// The menu covers four fifths of the screen width, with a 100-pixel floor. A 1080-pixel
		// screen gives 1080 - 216 = 864; a 120-pixel screen gives 96, raised to 100.
		int menuSize = screenWidth - screenWidth / 5;
		if (menuSize < 100)
			menuSize = 100;
		menu.setBehindWidth(menuSize);

		menu.setMenu(R.layout.list_main);

		LinearLayout rel_Next = (LinearLayout) findViewById(R.id.rel_Start);
		rel_Next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Without a network only a toast is shown. With one, the store page opens if the
				// store package is installed; otherwise a toast is shown and the store's website
				// opens.
				if (checkOnlineState()) {
					boolean bazaarIsInstalled = isPackageInstalled(
							"com.farsitel.bazaar", getApplicationContext());
					if (bazaarIsInstalled) {
						Intent intent = new Intent(Intent.ACTION_EDIT,
								Uri.parse("http://cafebazaar.ir/app/com.prinotec.dastan/?l=fa"));
						startActivity(intent);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"برنامه بازار روی گوشی شما نصب نیست",
								Toast.LENGTH_SHORT).show();
						Intent intent2 = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://cafebazaar.ir/"));
						startActivity(intent2);
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"لطفا ابتدا به اینترنت متصل شوید",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		// //////START SendForm
		LinearLayout rel_SendForm = (LinearLayout) findViewById(R.id.rel_send_story);
		rel_SendForm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				// ACTION_SENDTO with a mailto address picks an email app. setData runs after
				// setType and clears the type, so the intent resolves by the mailto scheme alone.
				// If no app can handle it, startActivity throws and the toast is shown instead.
				try {
					Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SENDTO);
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT,
							"ارسال داستان");
					emailIntent.putExtra(Intent.EXTRA_TEXT, "");
					emailIntent.setData(Uri.parse("mailto:stories@author.example"));
					emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(emailIntent);

				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
				}
			}

		});

		// /START UPDATES
		LinearLayout rel_Update = (LinearLayout) findViewById(R.id.rel_Update);
		rel_Update.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(getBaseContext(), down.class));
			}
		});
		// END UPDATES

		LinearLayout rel_ShareApp = (LinearLayout) findViewById(R.id.rel_share_app);
		// Shares the app's own installed package file: publicSourceDir gives its path, which is
		// sent as a file Uri with the package-archive MIME type through a chooser. Any failure,
		// including an unknown package name, is only logged.
		rel_ShareApp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					PackageManager pm = getPackageManager();
					ApplicationInfo ai;

					ai = pm.getApplicationInfo(getPackageName(), 0);

					File srcFile = new File(ai.publicSourceDir);

					Intent k = new Intent();

					k.setAction(Intent.ACTION_SEND);
					k.setType("application/vnd.android.package-archive");
					k.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));

					startActivity(Intent.createChooser(k, "ارسال برنامه با"));
				} catch (Exception e) {
					Log.e("ShareApp", e.getMessage());
				}

			}
		});

		// /START Refernd
		LinearLayout rel_Refernd = (LinearLayout) findViewById(R.id.rel_Refernd);
		// Sends the send_by string resource as plain text through a chooser.
		rel_Refernd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Toast.makeText(getApplicationContext(), "معرفی به دوستان",
						Toast.LENGTH_SHORT).show();

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				String my_string = getResources().getString(R.string.send_by);

				intent.putExtra(android.content.Intent.EXTRA_TEXT, my_string);

				startActivity(Intent.createChooser(intent, "معرفی به دوستان"));

			}
		});
		// END Refernd

		LinearLayout rel_Referred = (LinearLayout) findViewById(R.id.rel_Referred);
		rel_Referred.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Toast.makeText(getApplicationContext(),
						"گلچینی از تمام شبكه های ارتباطی", Toast.LENGTH_SHORT)
						.show();
			}
		});
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Drawable
		ActionBar ab = getActionBar();
		ColorDrawable cd = new ColorDrawable(Color.parseColor("#66cccc"));
		ab.setBackgroundDrawable(cd);

		

		// Rows show the str titles; a row's position is what onListItemClick turns into a subject
		// number.
		adapter = new ArrayAdapter<String>(this, R.layout.listview_layout,
				str);
		setListAdapter(adapter);
	}

	/**
	 * Counts the device as online whenever an active network exists; its connection state is not
	 * checked.
	 */
	private boolean checkOnlineState() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo == null)
			return false;
		else
			return true;
	}

	/**
	 * NameNotFoundException is the only signal of absence; the activity info that GET_ACTIVITIES
	 * asks for is not used.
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

	// **************
	// List Items
	// **************
	ArrayAdapter<String> adapter;
	/**
	 * Story titles in list order. The 49 titles occupy positions 0 to 48, which onListItemClick
	 * maps to subject numbers 134 to 182.
	 */
	String[] str = {

	"بهترین خبر",
			"بازار یاب",
			"بیانات لقمان",
			"بستگان خدا",
			"بستنی ساده",
			"برترین دین",
			"بار سنگین",
			"بانوی نمونه",
			"بهای زمان",
			"بخشش",
			"بهای عشق",
			"بادكنك سیاه",
			"بچه تخس",
			"از مداد بیاموزیم",
			"از كجا تا كجا",
			"از خدا خواستم",
			"اولین روز بارانی",
			"اولین فرزند",
			"اسیر نفس",
			"عاشق خجالتی",
			"اصحاب كهف",
			"عصای طلا",
			"اثرات منفی",
			"آسانسور",
			"عصبانیت و عشق",
			"ارزش رایزنی",
			"ارزش سلطنت",
			"عروس بی عیب",
			"آرون گاندی",
			"آرزو",
			"عارف",
			"عاقبت دختر خائن",
			"آن سوی پنجره",
			"انگشتر",
			"انار",
			"امیر كبیر",
			"الو الو",
			"الماس ها",
			"علاقه یا پول",
			"آخر خدایی هست",
			"عجایب هفتگانه",
			"عجب شانسی",
			"عاقبت چشم چرانی",
			"آفرینش زن",
			"آدم خور ها",
			"آداب اصیل",
			"ابر صورتی",
			"آبپاش",
			"عابد و سگ" };

	/**
	 * imageIDs, labelIDs and url are parallel arrays of six entries each, read at the same index;
	 * adding an app means extending all three together, and randInt's upper bound too.
	 */
	public static Integer[] imageIDs = { R.drawable.ic_and,
			R.drawable.ic_daf,
			R.drawable.ic_nok,
			R.drawable.ic_raz,
			R.drawable.ic_matn,
			R.drawable.ic_ravan, };

	private Integer[] backgrand = { R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border, R.drawable.product_border,
			R.drawable.product_border };

	static String[] url = { "bazaar://details?id=com.prinotec.android",
			"bazaar://details?id=com.prinotec.daftarcheyadgari3",
			"bazaar://details?id=com.prinotec.nokteha",
			"bazaar://details?id=com.prinotec.razhalife",
			"bazaar://details?id=com.prinotec.matnkade",
			"bazaar://details?id=com.prinotec.ravanshenaci" };
	static String[] labelIDs = { "آموزش جامع برنامه نویسی اندروید",
			"دفترچه یادگاری 3",
			"230 راز عاشقانه",
			"200 راز زندگی",
			"متن ترانه (متنـــكده)",
			"جامع ترین منبع تست های روانشناسی" };
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		super.onListItemClick(l, v, position, id);
		// Position 0 sends "134"; position 10 sends "144". The number travels as a String extra
		// under subject_number.
		Intent intent = new Intent(getApplicationContext(), Matn.class);
		// Stories of this list start at subject number 134
		String Subject_number = String.valueOf(position+134);
		intent.putExtra("subject_number", Subject_number);
		startActivity(intent);
	}
	//end list
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		    // Home closes this screen with the same transition as onPause. Its id matches no case
		    // below, so it still reaches the default branch and returns the superclass result.
		    if (item.getItemId() == android.R.id.home) {
		    	finish();
				overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		    	}
		    switch (item.getItemId()) {
		    
			// The list item opens or closes the sliding menu built in onCreate; the update item
			// opens the same screen as the menu's update row.
			case R.id.list:
				menu.toggle();
				break;

			case R.id.fav:
				Intent intent2 = new Intent(this, Favorites.class);
				startActivity(intent2);
				break;

			case R.id.pay:
				Intent intent5 = new Intent(this, PActivity.class);
				startActivity(intent5);
				break;

			case R.id.upd:
				
				Intent intent4 = new Intent(this, down.class);
				startActivity(intent4);
				break;
				
			case R.id.ab:
				Intent intent1 = new Intent(this, About.class);
				startActivity(intent1);
				break;
				
				case R.id.settings:
					Intent intent3 = new Intent(this, Tanzimat.class);
					startActivity(intent3);
					break;
			default:
				return super.onOptionsItemSelected(item);
			}
			// Every handled case consumes the selection by returning true.
			return true;
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the items whose ids onOptionsItemSelected handles.
		getMenuInflater().inflate(R.menu.main, menu);

		return super.onCreateOptionsMenu(menu);
	}


}
