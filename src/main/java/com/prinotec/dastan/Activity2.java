/*
 * Shows a list of story titles and opens the chosen story in Matn, passing a subject number made
 * from the row position plus a fixed offset. onCreate builds the whole screen once: a row
 * animation, a promotion button picked at random from four parallel arrays, a right-side
 * SlidingMenu whose rows each get their own click handler, the action bar and the list adapter. A
 * flag saved by another screen decides whether the promotion is hidden. The action-bar menu opens
 * other screens or toggles the sliding menu, and two helpers check the network and whether a
 * package is installed before a store page is opened.
 */
package com.prinotec.dastan;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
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
public class Activity2 extends ListActivity{

	/**
	 * Wraps str for the list; created at the end of onCreate, after all views are set up.
	 */
	ArrayAdapter<String> adapter;

	/**
	 * Created in onCreate and read again by onOptionsItemSelected to toggle it, so any menu action
	 * before onCreate finishes would find it null.
	 */
	SlidingMenu menu;
	// Subject number of the first row; Activity1 and Activity3 set their own
	int first_subject = 46;
	/**
	 * Row labels in display order; a label's index plus first_subject is the subject number sent
	 * to Matn, so inserting or reordering entries changes which story every later row opens.
	 */
	String[] str = new String[] { "\u062a\u0627\u062b\u06cc\u0631 \u0639\u0634\u0642",
			"\u0648\u0641\u0627\u06cc \u0633\u06af", "\u0637\u0631\u062d \u0647\u062f\u0641\u0645\u0646\u062f", "\u062a\u0642\u062f\u06cc\u0631",
			"\u062a\u0646\u062f\u0631\u0633 \u0645\u0627\u0646\u062f\u0646", "\u062a\u0639\u0645\u06cc\u0631\u06af\u0627\u0647 \u0648 \u062c\u0631\u0627\u062d",
			"\u062a\u0644\u0647 \u0645\u0648\u0634","\u0637\u0644\u0628\u0647 \u062c\u0648\u0627\u0646","\u062a\u062d\u0635\u06cc\u0644 \u062f\u0631 \u0627\u0631\u0648\u067e\u0627" ,"\u062a\u0642\u0644\u0628",
			"\u062a\u0641\u0627\u0648\u062a", "\u062a\u0628\u0631\u0643", "\u0633\u0644\u0637\u0627\u0646 \u0645\u062d\u0645\u0648\u062f", "\u0633\u0644\u06cc\u0645\u0627\u0646 \u067e\u06cc\u0627\u0645\u0628\u0631",
			"\u0633\u062e\u0646 \u0622\u0634\u0646\u0627", "\u0633\u062e\u0646\u0627\u0646\u06cc \u0627\u0632 \u062c\u0627\u0628\u0632", "\u0635\u062d\u0628\u062a \u0628\u0627 \u062e\u062f\u0627","\u0633\u0642\u0631\u0627\u0637",
			"\u0633\u0648\u0627\u0644 \u0647\u0648\u0634\u0645\u0646\u062f\u0627\u0646\u0647", "\u0633\u0648\u0627\u0644 \u0641\u06cc\u0632\u06cc\u0643", "\u0633\u0648\u0627\u0644 \u0628\u0627\u0645\u0632\u0647" ,"\u0634\u062a\u0631 \u0648 \u0645\u0648\u0634",
			"\u0634\u062a\u0631","\u0634\u0643\u0631 \u062e\u062f\u0627","\u0634\u06cc\u0637\u0627\u0646 1","\u0634\u0648\u062e\u06cc \u0643\u0648\u0686\u0648\u0644\u0648",
			"\u0634\u0648\u0647\u0631 \u0641\u0631\u0648\u0634\u06cc","\u0646\u0642\u0637\u0647\u200c \u0636\u0639\u0641 \u0634\u06a9\u0627\u0631\u0686\u06cc","\u0634\u0631\u0644\u0648\u0643 \u0648 \u062f\u0648\u0633\u062a\u0634" ,"\u0634\u0646\u0627\u062e\u062a \u0627\u0646\u0633\u0627\u0646\u06cc\u062a",
			"\u0634\u0643\u0627\u0631 \u0645\u06cc\u0645\u0648\u0646", "\u0634\u0643\u0627\u0631\u0686\u06cc", "\u0634\u0643\u0646\u062c\u0647 \u062e\u0627\u0645\u0648\u0634", "\u0634\u06cc\u0637\u0627\u0646 2","\u0634\u0627\u0639\u0631 \u0648 \u0641\u0631\u0634\u062a\u0647" ,
			"\u0634\u0631\u0637 \u0639\u0634\u0642","\u0634\u0631\u0637 \u0628\u0646\u062f\u06cc","\u0634\u0631\u0627\u0628","\u0634\u06cc\u0637\u0627\u0646 3","\u0634\u0627\u0645 \u0622\u062e\u0631","\u0634\u0643", "\u0634\u0627\u0647\u0632\u0627\u062f\u0647 \u0648 \u06af\u062f\u0627",
			"\u0634\u0627\u0647 \u0648 \u067e\u06cc\u0631\u0645\u0631\u062f" ,"\u0634\u0627\u0647 \u06cc\u0643 \u0686\u0634\u0645","\u0634\u0627\u06af\u0631\u062f \u0628\u0627\u0647\u0648\u0634","\u0634\u0627\u06af\u0631\u062f","\u0639\u0632\u0631\u0627\u0626\u06cc\u0644",
			"\u062b\u0631\u0648\u062a\u0645\u0646\u062f\u0627\u0646 \u0628\u06cc \u0641\u0643\u0631","\u0633\u0647 \u067e\u0631\u0633\u0634 \u0633\u0642\u0631\u0627\u0637"};
	
	/**
	 * Promotion icons, indexed in step with labelIDs and url; randInt(0, 5) in onCreate needs all
	 * these arrays to hold at least six entries.
	 */
	public static Integer[] imageIDs = {
		R.drawable.ic_and,
		R.drawable.ic_daf,
		R.drawable.ic_nok,
		R.drawable.ic_raz,
		R.drawable.ic_matn,
		R.drawable.ic_ravan,

	};
	
	/**
	 * Button captions for the promotion, one per icon at the same index.
	 */
	private String[] labelIDs = {
	"\u0622\u0645\u0648\u0632\u0634 \u062c\u0627\u0645\u0639 \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0648\u06cc\u0633\u06cc \u0627\u0646\u062f\u0631\u0648\u06cc\u062f",
	"\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u06af\u0627\u0631\u06cc 3",
	"230 \u0631\u0627\u0632 \u0639\u0627\u0634\u0642\u0627\u0646\u0647",
	"200 \u0631\u0627\u0632 \u0632\u0646\u062f\u06af\u06cc",
	"\u0645\u062a\u0646 \u062a\u0631\u0627\u0646\u0647 (\u0645\u062a\u0646\u0640\u0640\u0640\u0643\u062f\u0647)",
	"\u062c\u0627\u0645\u0639 \u062a\u0631\u06cc\u0646 \u0645\u0646\u0628\u0639 \u062a\u0633\u062a \u0647\u0627\u06cc \u0631\u0648\u0627\u0646\u0634\u0646\u0627\u0633\u06cc"
			};
	/**
	 * Button backgrounds, picked by a second randInt call that is independent of the icon index.
	 */
	private Integer[] backgrand = {
			R.drawable.product_border,
			R.drawable.product_border,
			R.drawable.product_border,
			R.drawable.product_border,
			R.drawable.product_border,
			R.drawable.product_border,
			
			};
	/**
	 * Store links opened by the promotion button, one per icon at the same index.
	 */
	private String[] url = {
			"bazaar://details?id=com.prinotec.android",
			"bazaar://details?id=com.prinotec.daftarcheyadgari3",
			"bazaar://details?id=com.prinotec.nokteha",
			"bazaar://details?id=com.prinotec.razhalife",
			"bazaar://details?id=com.prinotec.matnkade",
			"bazaar://details?id=com.prinotec.ravanshenaci",
			
			};
    /**
     * Chosen once in onCreate; btURL is read later, when the promotion button is clicked.
     */
    int imgICO;
	String btNAME;
	String btURL;
	
	 /**
	  * Returns a value in the closed range [min, max]; for example randInt(0, 5) calls nextInt(6),
	  * giving 0 to 5 inclusive.
	  */
	 public static int randInt(int min, int max) {

		    Random rand = new Random();

		    // The +1 makes max reachable, since nextInt's bound is exclusive; a fresh Random is
		    // made on every call.
		    int randomNum = rand.nextInt((max - min) + 1) + min;

		    return randomNum;
		}
	 @Override
	 protected void onPause() 
	 {  
		 // Sets the enter and exit animations for the screen change that is pausing this activity.
		 overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
	  super.onPause();  
	 }  
	  


	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		// Applies the same slide pair when this screen opens.
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);
		// Each row slides from one row-height above its place to its place, while it fades in over
		// 500 ms.
		animation = new TranslateAnimation(
		    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
		    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
		);
		animation.setDuration(100);
		set.addAnimation(animation);

		// A delay of 0.5 starts each row half an animation duration after the one before, so rows
		// appear one after another.
		LayoutAnimationController controller =
			new LayoutAnimationController(set, 0.5f);
		ListView listView = (ListView)findViewById(android.R.id.list);
		listView.setLayoutAnimation(controller);
		
		// Reads a flag written elsewhere; "0" is the default when it was never saved, which leaves
		// the promotion shown.
		SharedPreferences sp = getSharedPreferences("SKU_PREMIUM", Activity.MODE_PRIVATE);
        String isPremium = sp.getString("SKU_PREMIUM", "0");
        Button myBtn = (Button) findViewById(R.id.btn_act);
        ImageView myImg = (ImageView) findViewById(R.id.img_act);
        // Premium users don't get the promotion banner
        if (Integer.valueOf(isPremium) == 1) {
        	
        	// INVISIBLE alone still keeps the view's space, so the height is also cut to one pixel
        	// to collapse it.
        	myBtn.setVisibility(View.INVISIBLE);
        	myBtn.getLayoutParams().height =1;
        	
        	
        	myImg.setVisibility(View.INVISIBLE);
        	myImg.getLayoutParams().height =1;
            
        }

		// These find the same views as myBtn and myImg; the promotion is still filled in for
		// premium users, but it stays hidden.
		ImageView img = (ImageView) findViewById(R.id.img_act);
		Button btn = (Button) findViewById(R.id.btn_act);
		// One index picks the matching icon, caption and link together, keeping the three arrays
		// in step.
		int index=randInt(0, 5);
		
		imgICO = imageIDs[index];
		btNAME = labelIDs[index];
		btURL  = url[index];
		
		img.setImageResource(imgICO);
		btn.setText(btNAME);
		btn.setBackgroundResource(backgrand[randInt(0, 5)]);
		
		View.OnClickListener mClick = new View.OnClickListener()
		{
			public void onClick(View arg0)
			{


                    // Uses btURL as it stands when the click happens, which is the value chosen
                    // above.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(btURL));
                    startActivity(intent);

		       }

		};
        
		btn.setOnClickListener(mClick);
		
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);
		menu.setFadeDegree(1f);

		// SLIDING_CONTENT slides only the content area, so the action bar stays in place.
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		DisplayMetrics dm = getResources().getDisplayMetrics();



		int width = dm.widthPixels;
		

		// The menu covers four fifths of the screen; for example a width of 1080 gives 1080 - 216
		// = 864, and any result below 100 is raised to 100.
		int behindwidth = width - (width / 5);
		if (behindwidth < 100) behindwidth =100;
		
		menu.setBehindWidth(behindwidth);
		// The rows looked up below come from this layout, so it must be set before those
		// findViewById calls.
		menu.setMenu(R.layout.list_main);
		
		LinearLayout rel = (LinearLayout) findViewById(R.id.rel_Start);
		rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Needs an active network first; otherwise only a toast is shown.
				if (checkOnlineState()) {
					if (isPackageInstalled("com.farsitel.bazaar", getApplicationContext())) {
						// Used when the store package is installed; without it, a toast is shown
						// and the store's web page opens.
						Intent myIntent = new Intent(Intent.ACTION_EDIT,Uri.parse("http://cafebazaar.ir/app/com.prinotec.dastan/?l=fa"));
                        startActivity(myIntent);
					} else {
						Toast.makeText(getApplicationContext(), "\u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a",
								Toast.LENGTH_SHORT).show();
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/" ));
						startActivity(i);
					}
					
				} else {
					Toast.makeText(getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0634\u0648\u06cc\u062f",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		rel = (LinearLayout) findViewById(R.id.rel_send_story);
		rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try
				{

					// The mailto data selects an email app for ACTION_SENDTO; if no app can take
					// it, a toast says so.
					Intent intent= new Intent(Intent.ACTION_SENDTO);
					// setData below clears this type, so the intent is matched on the mailto
					// scheme alone.
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT,"\u0627\u0631\u0633\u0627\u0644 \u062f\u0627\u0633\u062a\u0627\u0646");
					intent.putExtra(Intent.EXTRA_TEXT,"");
					intent.setData(Uri.parse("mailto:stories@mail.example"));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// If no app handles the intent, startActivity throws and the catch shows a
					// toast instead.
					startActivity(intent);

				}catch (Exception e)
				{Toast.makeText(getApplicationContext(), "\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc\u0645\u06cc\u0644 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a", Toast.LENGTH_SHORT).show();}
			}
		});
		rel = (LinearLayout) findViewById(R.id.rel_Update);
		rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Opens the same screen as the upd item in the options menu.
				Intent myIntent = new Intent(getBaseContext(), down.class);
				startActivity(myIntent);
			}
		});
		
		rel = (LinearLayout) findViewById(R.id.rel_share_app);
		rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				PackageManager pm = getPackageManager();
				try
				{
					// publicSourceDir is the path of this app's installed package file, which is
					// shared as a file Uri.
					ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
					File srcFile = new File(ai.publicSourceDir);
					Intent share = new Intent();
					share.setAction(Intent.ACTION_SEND);

					share.setType("application/vnd.android.package-archive");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
					startActivity(Intent.createChooser(share, "\u0627\u0631\u0633\u0627\u0644 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627"));
				}
				catch (Exception e)
				{
					// Any failure, including a missing package name or no app to share with, is
					// only logged.
					Log.e("ShareApp", e.getMessage());
				}
			}
		});
		
		rel = (LinearLayout) findViewById(R.id.rel_Refernd);
		rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The message text comes from the send_by string resource, and a chooser lets the
				// user pick the sending app.
				Toast.makeText(getApplicationContext(), "\u0645\u0639\u0631\u0641\u06cc \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646", Toast.LENGTH_SHORT)
				.show();
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				String my_string = getResources().getString(R.string.send_by);
				sendIntent.putExtra(Intent.EXTRA_TEXT, my_string);
				startActivity(Intent.createChooser(sendIntent, "\u0645\u0639\u0631\u0641\u06cc \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646")); 

			}
		});

		rel = (LinearLayout) findViewById(R.id.rel_Referred);
		rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// This row only shows a toast and starts nothing.
				Toast.makeText(getApplicationContext(), "\u06af\u0644\u0686\u06cc\u0646\u06cc \u0627\u0632 \u062a\u0645\u0627\u0645 \u0634\u0628\u0643\u0647 \u0647\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\u06cc", Toast.LENGTH_SHORT)
				.show();

			}
		});
		    
		// getActionBar returns null when the theme has no action bar, so these calls need a theme
		// that provides one.
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		ColorDrawable colorDrawable
		= new ColorDrawable(
				Color.parseColor("#66cccc"));        
		actionBar = getActionBar();
		actionBar.setBackgroundDrawable(colorDrawable);

		// Each row is drawn with listview_layout, which must contain a single TextView for
		// ArrayAdapter.
		adapter = new ArrayAdapter<String>(this, R.layout.listview_layout, str);


		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		super.onListItemClick(l, v, position, id);

			// The stories of this list start at subject number 46
			Intent intent = new Intent(getApplicationContext(),
					Matn.class);
			// For example, position 0 sends "46" and position 3 sends "49"; the number is passed
			// as a String extra.
			String Subject_number = String.valueOf(position + first_subject);
			intent.putExtra("subject_number", Subject_number);
			startActivity(intent);

	}
	/**
	 * Two switches run in turn: home finishes the activity, then falls into the second switch's
	 * default, so it returns the super result rather than true.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
			break;

		}

		switch (item.getItemId())
		{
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
		case R.id.list:
			// Uses the SlidingMenu field, not the Menu parameter of onCreateOptionsMenu.
			menu.toggle();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		// The super call is made after inflation, so the items from R.menu.main are added first.
		return super.onCreateOptionsMenu(menu);
	}
	private boolean checkOnlineState()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Counts any non-null active network as online, without checking whether it is actually
		// connected.
		NetworkInfo ninfo = cm.getActiveNetworkInfo();
		if (ninfo != null)
			return true;
		return false;
	}
	/**
	 * Starts from true and only a NameNotFoundException turns it false; any other exception from
	 * getPackageInfo goes to the caller.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
		boolean result = true;
		PackageManager pm = context.getPackageManager();
		try
		{
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			result = false;
		}

		return result;
	}


}
