/*
 * Shows a tappable list of story titles and opens the Matn screen for the tapped row, passing a
 * subject number derived from the row position. onCreate also fills a promotional banner from one
 * random entry of the parallel arrays below, and hides the banner when the stored premium flag is
 * 1. It attaches a right-hand sliding menu whose rows open a store page, compose an email, open
 * the update screen, or share the app or a text. The sliding menu is kept in the menu field so
 * that onOptionsItemSelected can toggle it. The banner link chosen in onCreate is kept in btURL
 * for the button's click handler.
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
import android.view.MenuInflater;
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

@SuppressLint("CutPasteId") public class Activity5 extends ListActivity {
	ArrayAdapter<String> adapter;
	/**
	 * Row texts for the list, one row per entry; onListItemClick turns each row's index into a
	 * subject number, so reordering or inserting entries changes which story every later row
	 * opens.
	 */
	String[] titles = new String[] { "\u067e\u0644", "\u067e\u06cc\u0634\u06af\u0648",
			"\u067e\u06cc\u0631\u0645\u0631\u062f \u0648\u0641\u0627\u062f\u0627\u0631",
			"\u067e\u06cc\u0631\u06cc \u0648 \u0645\u0639\u0631\u0643\u0647 \u06af\u06cc\u0631\u06cc",
			"\u067e\u06cc\u0631\u0645\u0631\u062f \u0648 \u062d\u0636\u0631\u062a \u062e\u0636\u0631",
			"\u067e\u06cc\u0631\u0645\u0631\u062f \u062e\u0627\u0631\u0643\u0646", "\u067e\u06cc\u0631\u0632\u0646",
			"\u067e\u06cc\u0631\u0645\u0631\u062f \u0648 \u0643\u0627\u0631\u06af\u0631",
			"\u067e\u06cc\u0643 \u0646\u06cc\u0643", "\u067e\u0632\u0634\u0643",
			"\u067e\u0633\u0631 \u0648 \u0645\u0627\u062f\u0631", "\u067e\u0633\u0631 \u062a\u0627\u062c\u0631",
			"\u067e\u0633\u0631 \u0643\u0648\u0686\u0643", "\u067e\u0633\u0631 \u062c\u0648\u0627\u0646",
			"\u067e\u0633\u0631\u0643 \u0641\u0642\u06cc\u0631", "\u067e\u0633\u0631\u0643",
			"\u067e\u0646\u06cc\u0633\u06cc\u0644\u06cc\u0646",
			"\u067e\u062f\u0631\u0627\u0646 \u0645\u0641\u062a\u062e\u0631", "\u067e\u062f\u0631",
			"\u067e\u0627 \u06cc\u0627 \u0643\u0641\u0634",
			"\u067e\u0627\u0633\u062e \u0643\u0648\u0628\u0646\u062f\u0647",
			"\u067e\u0633 \u0643\u062c\u0627\u06cc\u06cc\u061f", "\u067e\u0627\u0633\u0628\u0627\u0646",
			"\u067e\u0646\u062f \u0628\u0647\u0644\u0648\u0644", "\u067e\u0646\u062f",
			"\u067e\u0627\u062f\u0634\u0627\u0647 \u0648 \u0633\u0631\u0628\u0627\u0632",
			"\u0627\u0635\u0648\u0644 \u0632\u0646\u062f\u06af\u06cc", "\u0639\u0634\u0627\u0642",
			"\u0627\u0642\u06cc\u0627\u0646\u0648\u0633",
			"\u0627\u0648\u0646\u06cc \u0628\u0627\u0634 \u0643\u0647 \u0645\u06cc\u062e\u0648\u0627\u06cc",
			"\u0627\u0645 \u0631\u0633\u062a\u0645", "\u0627\u0644\u0627\u063a",
			"\u0646\u0642\u0637\u0647 \u0636\u0639\u0641", "\u0646\u06cc\u0627\u0632",
			"\u0646\u06cc\u0645\u0643\u062a \u0634\u0645\u0627 \u0647\u0645\u061f",
			"\u0646\u06cc\u0627\u0632 \u0628\u0647 \u062d\u0627\u0645\u0644 \u06af\u0646\u0627\u0647",
			"\u0646\u0634\u0627\u0646 \u0644\u06cc\u0627\u0642\u062a",
			"\u0646\u0634\u0627\u0646\u0647 \u0639\u0634\u0642", "\u0646\u0634\u0627\u0646\u0647",
			"\u0646\u0627\u0645\u0647 \u0628\u0647 \u067e\u0633\u0631",
			"\u0646\u0639\u0645\u062a \u0628\u06cc\u0646\u0627\u06cc\u06cc",
			"\u0646\u0645\u0627\u062f \u0639\u0634\u0642",
			"\u0646\u200d\u0698\u0627\u062f \u067e\u0631\u0633\u062a\u06cc",
			"\u0646\u0641\u0631\u06cc\u0646 \u067e\u062f\u0631", "\u0646\u0627\u0646\u0648\u0627",
			"\u0646\u0627\u0645\u0647 \u0634\u06af\u0641\u062a \u0627\u0646\u06af\u06cc\u0632",
			"\u0646\u0627\u0645\u0647 \u0627\u06cc \u0628\u0647 \u062e\u062f\u0627",
			"\u0646\u0645\u0627\u0632 \u062e\u0627\u0644\u0637\u0627\u0646\u0647",
			"\u0646\u0645\u0643 \u0634\u0646\u0627\u0633" };
	
	
	 /**
	  * Banner labels, kept index-aligned with imageIDs, url and backgrand; onCreate reads all four
	  * with random indices from 0 to 5, so each array must keep at least six entries.
	  */
	 private String[] labelIDs = {"\u0622\u0645\u0648\u0632\u0634 \u062c\u0627\u0645\u0639 \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0648\u06cc\u0633\u06cc \u0627\u0646\u062f\u0631\u0648\u06cc\u062f",
				"\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u06af\u0627\u0631\u06cc 3",
				"230 \u0631\u0627\u0632 \u0639\u0627\u0634\u0642\u0627\u0646\u0647",
				"200 \u0631\u0627\u0632 \u0632\u0646\u062f\u06af\u06cc",
				"\u0645\u062a\u0646 \u062a\u0631\u0627\u0646\u0647 (\u0645\u062a\u0646\u0640\u0640\u0640\u0643\u062f\u0647)",
				"\u062c\u0627\u0645\u0639 \u062a\u0631\u06cc\u0646 \u0645\u0646\u0628\u0639 \u062a\u0633\u062a \u0647\u0627\u06cc \u0631\u0648\u0627\u0646\u0634\u0646\u0627\u0633\u06cc" }; 
		

		
		  public static Integer[] imageIDs = { R.drawable.ic_and, R.drawable.ic_daf,
			R.drawable.ic_nok, R.drawable.ic_raz, R.drawable.ic_matn,R.drawable.ic_ravan }; 
		  
		  /**
		   * Store links for the banner; onCreate reads the entry at the same index as the label
		   * and image, so label, icon and link always match.
		   */
		  private String[] url = { "bazaar://details?id=com.example.android",
					"bazaar://details?id=com.example.daftarcheyadgari3", "bazaar://details?id=com.example.nokteha",
					"bazaar://details?id=com.example.razhalife",
					"bazaar://details?id=com.example.matnkade",
					"bazaar://details?id=com.example.ravanshenaci"};
		  
		  private Integer[] backgrand = { R.drawable.product_border, R.drawable.product_border,
					R.drawable.product_border, R.drawable.product_border,
					R.drawable.product_border,
					R.drawable.product_border };
		  /**
		   * imgICO, btNAME and btURL hold the banner entry picked in onCreate; btURL is read
		   * later, when the banner button is clicked.
		   */
		  int imgICO;
		 
		  
		String btNAME,btURL ;
	 /**
	  * Returns a value from min to max inclusive: nextInt(bound) yields 0 to bound-1, so
	  * randInt(0, 5) computes nextInt(6) + 0, giving 0 to 5. max must not be less than min,
	  * otherwise the bound is zero or negative and nextInt throws IllegalArgumentException.
	  */
	 public static int randInt(int min, int max) {
		  
	        Random rand = new Random();
	 
	        // nextInt متود است که یک عدد تصادفی در بازه ای که می گوییم، بر می گرداند
	        int randomNum = rand.nextInt((max - min) + 1) + min;
	 
	        return randomNum;
	    }
	@Override
	protected void onPause() {
	   // Applies the custom enter and exit animations to the transition away from this screen.
	   overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
	   super.onPause();
	}
	
	
	
	
	/**
	 * Returns true exactly when the connectivity manager reports an active network entry; the
	 * entry is not inspected further.
	 */
	private boolean checkOnlineState() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		if (activeNetworkInfo != null) {

			return true;
		}

		return false;
	}
	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, so reaching
	 * the return means it is present.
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
	SlidingMenu menu;

	
	@SuppressLint("CutPasteId") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run first, because getListView and every findViewById call below
		// read from this layout.
		setContentView(R.layout.activity);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		// The set lasts 500 ms, as long as its longest part, so the 0.50 delay below starts each
		// row 250 ms after the previous one, with each row fading in while sliding down from one
		// row height above.
		AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f,Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(100);
        set.addAnimation(animation);

        LayoutAnimationController controller =
            new LayoutAnimationController(set, 0.50f);
        ListView listView = getListView();
        listView.setLayoutAnimation(controller);
        // The flag is stored as a string under key "SKU_PREMIUM" in the preferences file of the
        // same name, defaulting to "0". Integer.valueOf throws NumberFormatException if the stored
        // text is not a number.
        SharedPreferences sharedPref = this.getSharedPreferences(
				"SKU_PREMIUM", Context.MODE_PRIVATE);
        String DefaultValue = "0";
        String SaveEnable = sharedPref.getString(
				"SKU_PREMIUM", DefaultValue);
        
        Button btn_act = (Button) findViewById(R.id.btn_act);
		ImageView listitemIMG = (ImageView) findViewById(R.id.img_act);
        
        // INVISIBLE views still take up layout space, so the height is also cut to 1 pixel to
        // collapse the banner. Any value other than 1 leaves it shown.
        if(Integer.valueOf(SaveEnable).intValue() == 1)
        {
        	btn_act.setVisibility(View.INVISIBLE);
        	btn_act.getLayoutParams().height = 1;
        	listitemIMG.setVisibility(View.INVISIBLE);
        	listitemIMG.getLayoutParams().height = 1;
        }
        
        // These are the same two views as btn_act and listitemIMG above, looked up again; they are
        // filled even when hidden.
        ImageView img = (ImageView) findViewById(R.id.img_act);
		Button btn = (Button) findViewById(R.id.btn_act);
		// One index is shared by the image, label and link so the three match; the background
		// index is drawn separately.
		int rand = randInt(0, 5);
		
		imgICO = imageIDs[rand];
		btNAME = labelIDs[rand];
		btURL = url[rand];
		
		img.setImageResource(imgICO);
		btn.setText(btNAME);
		
		int backgroundIndex = randInt(0, 5);

        btn.setBackgroundResource(backgrand[backgroundIndex]);
        
        View.OnClickListener onclicklistener = new View.OnClickListener() {   
        	@Override
        	public void onClick (View v) {

        		// Reads the field at click time, so it uses the link chosen when onCreate ran.
        		Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(btURL));
				startActivity(i);

        		
        		}};

        		btn.setOnClickListener(onclicklistener);
		
		// Menu opens from the right, can be dragged from anywhere on the screen, and slides the
		// content view when it opens.
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);
		menu.setFadeDegree(1.0f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
			
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int width = displayMetrics.widthPixels;
		// Menu width is four fifths of the screen: for 1080 px, 1080 - 216 = 864. It is floored at
		// 100 px, so a 120 px screen gives 96, which is raised to 100.
		int behindWidth = width - (width / 5);

		if (behindWidth < 100) {
			behindWidth = 100;
		}
		
		
		menu.setBehindWidth(behindWidth);			
		menu.setMenu(R.layout.list_main);
		LinearLayout rel_Start = (LinearLayout) findViewById(R.id.rel_Start );
		rel_Start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Connectivity is checked before the installed-package test. When offline, only a
				// toast is shown. When the package is missing, a toast is shown and the general
				// store site is opened in its place.
				if (checkOnlineState()) {
				boolean isInstalled = isPackageInstalled("com.farsitel.bazaar", getApplicationContext());
				
                if(isInstalled) {
				Intent browserIntent = new Intent(
						Intent.ACTION_EDIT, Uri
								.parse("http://cafebazaar.ir/app/com.example.dastan/?l=fa"));
				startActivity(browserIntent);
                }
				else{
					Toast.makeText(getApplicationContext(), "برنامه بازار روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
					 Intent iMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/"));
					 startActivity(iMarket);
				}
				} else {
					Toast.makeText(
							getApplicationContext(),
							"لطفا ابتدا به اینترنت متصل شوید",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		LinearLayout rel_send_story = (LinearLayout) findViewById(R.id.rel_send_story );
		rel_send_story.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
		             emailIntent.setType("text/plain");
		             emailIntent.putExtra(Intent.EXTRA_SUBJECT, "ارسال داستان");
		             emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		             // setData clears the MIME type set two lines above, so the intent resolves on
		             // the mailto address alone.
		             emailIntent.setData(Uri.parse("mailto:stories@mail.example"));
		             // NEW_TASK is added so the mail client opens in its own task. Any failure,
		             // including having no mail app, is told in a toast.
		             emailIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		             startActivity(emailIntent);
				}catch( Exception e ) { Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show(); }
				}
		});
		
		
		LinearLayout rel_Update = (LinearLayout) findViewById(R.id.rel_Update );
		rel_Update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 // Same screen as the upd options item.
				 Intent update = new Intent(getBaseContext(), down.class);
			        startActivity(update);
				}
		});
		
		LinearLayout rel_share_app = (LinearLayout) findViewById(R.id.rel_share_app );
		rel_share_app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				try
				{
				PackageManager pm = getPackageManager();
				// publicSourceDir is the path of the installed package file, which is shared as an
				// attachment through a chooser. getApplicationInfo declares NameNotFoundException,
				// and this catch also logs any failure from startActivity.
				ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
				    final File srcfile = new File(ai.publicSourceDir);
				    Intent share = new Intent();
				    share.setAction(Intent.ACTION_SEND);
				    share.setType("application/vnd.android.package-archive");
				    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcfile));
				    startActivity(Intent.createChooser(share, "ارسال برنامه با"));
				}
				 catch (Exception e)
				    {
				      Log.e("ShareApp", e.getMessage());
				    }				}
		});
		
		
		LinearLayout rel_Refernd= (LinearLayout) findViewById(R.id.rel_Refernd );
		rel_Refernd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shares the send_by string resource as plain text through a chooser, after a
				// toast.
				Toast.makeText(getApplicationContext(),"معرفی به دوستان", Toast.LENGTH_SHORT).show();
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				String my_string = getResources()
						.getString(R.string.send_by);
				sendIntent.putExtra(Intent.EXTRA_TEXT, my_string);
				startActivity(Intent.createChooser(sendIntent,"معرفی به دوستان"));
				}
		});
		
		LinearLayout rel_Referred= (LinearLayout) findViewById(R.id.rel_Referred );
		rel_Referred.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Only shows a toast; no other action follows.
				Toast.makeText(getApplicationContext(),"\u06af\u0644\u0686\u06cc\u0646\u06cc \u0627\u0632 \u062a\u0645\u0627\u0645 \u0634\u0628\u0643\u0647 \u0647\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\u06cc", Toast.LENGTH_SHORT)
						.show();
				}
		});
		

		
		ActionBar upbar = getActionBar();
		

		// Shows the up arrow; its taps arrive as android.R.id.home in onOptionsItemSelected, which
		// finishes this screen.
		upbar.setDisplayHomeAsUpEnabled(true);
		ActionBar mActionBar = getActionBar();
		mActionBar.setBackgroundDrawable(new ColorDrawable(
				Color.parseColor("#66cccc")));

	
		// Each title is shown with listview_layout; ArrayAdapter with only a layout id needs that
		// layout's root to be a TextView.
		adapter = new ArrayAdapter<String>(this,
				R.layout.listview_layout,titles );
		
		setListAdapter(adapter);		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent i=new Intent(getApplicationContext(), Matn.class);
		// stories of this list start at subject number 183
		String Subject_number = String.valueOf(position+183);
		i.putExtra("subject_number", Subject_number);
		startActivity(i);	
	}	 
	


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// home matches no case in the switch below, so after finishing it still reaches default,
		// and result becomes whatever the superclass returns.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		}
		switch (item.getItemId()) {

		case R.id.list:
			// Uses the sliding menu built in onCreate, so this item relies on onCreate having run.
			menu.toggle();
			break;
		case R.id.ab:
			Intent ab = new Intent(this, About.class);
			startActivity(ab);
			break;
		case R.id.settings:
			Intent tanzimat = new Intent(this, Tanzimat.class);
			startActivity(tanzimat);
			break;
		case R.id.upd:
			Intent upd = new Intent(this, down.class);
			startActivity(upd);
			break;
		case R.id.pay:
			Intent pay = new Intent(this, PActivity.class);
			startActivity(pay);
			break;
		case R.id.fav:
			Intent fav = new Intent(this, Favorites.class);
			startActivity(fav);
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
        // The items from R.menu.main are added first; the superclass result decides whether the
        // menu is shown.
        return super.onCreateOptionsMenu(menu);
	}
	 
	
}
