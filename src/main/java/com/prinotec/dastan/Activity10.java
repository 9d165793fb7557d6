/*
 * Shows a list of story titles, opens a reading screen for the tapped title, and fills a promo
 * button with one entry picked at random from parallel arrays. onCreate does all the setup: the
 * list's entry animation, a premium check read from shared preferences that hides the promo, a
 * right-hand sliding menu sized to the screen, click handlers for its rows, the action bar, and
 * the list adapter. Options-menu items toggle that sliding menu or start other screens, so the
 * menu field must already be built by onCreate. The store row uses the connectivity and package
 * helpers at the bottom to decide what to open.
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

@SuppressLint("CutPasteId") 		// هر وخت که خواستیم از ای دی استفاده کنیم

public class Activity10 extends ListActivity {
	/**
	 * imageIDs, labelIDs and url are parallel arrays: one random index picks the icon, the label
	 * and the store link together. All three must keep six entries in the same order, matching the
	 * 0..5 range drawn in onCreate.
	 */
	public static Integer[] 	imageIDs = {
			R.drawable.ic_and,
			R.drawable.ic_daf,
			R.drawable.ic_nok,	
			R.drawable.ic_raz,
			R.drawable.ic_matn,
			R.drawable.ic_ravan,
	};
	/**
	 * The order of titles matters because onListItemClick turns a row position into subject number
	 * 428 + position. Inserting or reordering entries changes which text each row opens.
	 */
	String[] 			titles = {			"محاكمه آدم","یهودی طلبكار","لبیك","زن و مرد كور","دو دسته","سوالات خدا",
											"در ركاب خلیفه","پول یا بركت","زود باوری","زوج خوشبخت","ظهر","زیبایی زن",
										    "زیبا و غمگین","زیباترین قلب","زندگی مثل چای","زندگی خروسی","زندانی بدون دیوار",
									        "ذهنیت موفق","زن زیبا","زن مشكوك","زن بی وفا","زمین خورده","یه روز","یك سنت",
									        "یك رویا","یك عشق","یادش بخیر","یادگاری","یاد داشتی از خدا","یاد بود","چرا والدین پیر میشوند؟","وصیت",
									        "وجود خدا","وزیر مامون","وزیر دانا","وقت شناسی","وقتی كسی را دوست داری","وصیت نامه لقمان","وصیت نامه اسكندر",
									        "وحدت عشق","وقت كافی","تصادف","وفای دختر","توفیق اجباری","توبه پذیر","توبه","تكنیك های موثر","تولد پروانه","تصمیم گیری"
	};

	//متن رندوم برای تیلت !
	private String[] labelIDs = { 	"آموزش جامع برنامه نویسی اندروید",
									"دفترچه یادگاری 3",
									"230 راز عاشقانه",
									"200 راز زندگی",
									"متن ترانه (متنـــكده)",
									"جامع ترین منبع تست های روانشناسی",};


	/**
	 * Store URIs opened with ACTION_VIEW by the promo button, indexed the same way as labelIDs.
	 */
	private String[] url = { 	"bazaar://details?id=com.appmaker.android",
								"bazaar://details?id=com.appmaker.daftarcheyadgari3",
								"bazaar://details?id=com.appmaker.nokteha",
								"bazaar://details?id=com.appmaker.razhalife",
								"bazaar://details?id=com.appmaker.matnkade",
								"bazaar://details?id=com.appmaker.ravanshenaci",};
	/**
	 * Holds the promo icon chosen in onCreate.
	 */
	int 				imgICO;
	/**
	 * Every entry is the same drawable. It is indexed by a second, separate random draw, so it
	 * needs at least six entries but is not tied to the promo pick.
	 */
	private Integer[] 	backgrand	={
			R.drawable.product_border,
			R.drawable.product_border,
			R.drawable.product_border,
			R.drawable.product_border,
			R.drawable.product_border,
			R.drawable.product_border,};
	
	String 				btNAME;
	/**
	 * The promo click listener reads this field when the click happens, not when the listener is
	 * created.
	 */
	String 				btURL;

	ArrayAdapter<String>
						adapter;
	/**
	 * Returns a value in [min, max] inclusive: nextInt(bound) yields 0..bound-1. With min 0 and
	 * max 5 the bound is 6, giving 0..5. If max < min the bound is zero or negative and nextInt
	 * throws IllegalArgumentException.
	 */
	public static int randInt(int min, int max) 
	{
	    Random rand = new Random();
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}
	SlidingMenu menu;

	@Override
	protected void onPause() 
	{
		// Plays the same slide pair when this screen is left, matching the one set in onCreate.
		overridePendingTransition(R.anim.right_anim,R.anim.left_anim);
	    super.onPause();
	}
	@SuppressLint("CutPasteId") 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);		
		overridePendingTransition(R.anim.right_anim,R.anim.left_anim);
			//انیمیشن وقتی نتایج پیدا میشه
			AnimationSet set = new AnimationSet(true);
			// Each row fades in over 500 ms while dropping from one own-height above over 100 ms.
			// The controller's 0.5 delay starts each row half an animation length after the
			// previous one.
			Animation animation = new AlphaAnimation(0.0f, 1.0f);
			animation.setDuration(500);
			set.addAnimation(animation);
			animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
			);
			animation.setDuration(100);
			set.addAnimation(animation);	
			LayoutAnimationController controller =new LayoutAnimationController(set, 0.5f);
			ListView listview = getListView(); 
			listview.setLayoutAnimation(controller);		
		//برای تغییر دکمه پریمیوم و تبلیغات به تبلیغ رندوم
		SharedPreferences shared = getSharedPreferences("SKU_PREMIUM",0);
	    // Defaults to "0" when the key is absent. Integer.valueOf throws NumberFormatException if
	    // a non-numeric value was stored.
	    String s =(shared.getString("SKU_PREMIUM", "0"));
	    int s2=Integer.valueOf(s);

        Button btn	=	(Button)findViewById(R.id.btn_act);
        ImageView img	=	(ImageView)findViewById(R.id.img_act);

        // A value of 1 marks premium. INVISIBLE alone would still reserve the views' space, so
        // their heights are also set to 1 px to collapse them.
        if(s2==1)
            {
               btn		.setVisibility(View.INVISIBLE);     btn		.getLayoutParams().height = 1;
               img		.setVisibility(View.INVISIBLE);     img		.getLayoutParams().height = 1;
            }

		// These lookups use the same ids as above and get the same views, so the promo is still
		// filled and wired even when hidden.
		ImageView imgico	=	(ImageView)		findViewById(R.id.img_act);
        Button	button		=	(Button)		findViewById(R.id.btn_act);
						
		int		MIN=0;
		int		MAX=5;
		// MAX 5 is the last index of the six-entry parallel arrays.
		int 	rand=randInt(MIN, MAX);

		{
			imgICO=imageIDs[rand];
			btNAME	=labelIDs[rand];
			btURL	=url[rand];
		}
		imgico		.setImageResource(imgICO	);
		button		.setText(btNAME);
		// Makes a second independent draw, so the background index can differ from rand.
		button		.setBackgroundResource(backgrand[randInt(MIN, MAX)]);	
		View.OnClickListener goToStore = new View.OnClickListener() 
		{
			@Override
			public void onClick(View actview) 
			{				
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(btURL)); startActivity(browserIntent);								
			}
		};
		button.setOnClickListener(goToStore);
		
		// Opens from the right, and a drag anywhere on the screen can pull it out.
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(20);
		menu.setFadeDegree(1.0f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		DisplayMetrics 		display 	= getResources().getDisplayMetrics();	
		int 				width 		= display.widthPixels;
			
			//اگر عرض صفحه کمتر از 100 بود      
		int				menuwidth 	= (width-(width/5));
		if (menuwidth<100)
		{
		menuwidth=100;
		}
		menu.setBehindWidth(menuwidth);
		// The row views looked up below are found only after the menu layout is set and attached
		// here.
		menu.setMenu(R.layout.list_main);
				
		
		//منوی کشویی
		{		
			LinearLayout rel_Start =(LinearLayout)findViewById(R.id.rel_Start);
			rel_Start.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) {
					// With no active network it only shows a toast. Otherwise it opens the app
					// page when the store app is installed, or shows a toast and opens the store
					// website.
					if(checkOnlineState())
	        		{
						if(isPackageInstalled("com.farsitel.bazaar",getApplicationContext()))
						{
							Intent browserIntent = new Intent(	Intent.ACTION_EDIT,			Uri.parse("http://cafebazaar.ir/app/com.appmaker.dastan/?l=fa"));
							startActivity		(	browserIntent);
						}
						else 
						{
							Toast.makeText(getApplicationContext(), "برنامه بازار روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show(); 
							Intent browserIntent = new Intent(	Intent.ACTION_VIEW,			Uri.parse("http://cafebazaar.ir/"));
							startActivity		(	browserIntent);
						}		        		
	        		}
	        		else
	        		{
	        			Toast.makeText(getApplicationContext(), "لطفا ابتدا به اینترنت متصل شوید", Toast.LENGTH_SHORT).show(); 
	        		}  					
				}
			});			
		}
		{		
			LinearLayout rel_send_story =(LinearLayout)findViewById(R.id.rel_send_story);
			rel_send_story.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// Any exception, including having no mail app for the mailto: link, is
					// told in a toast.
					try            
					{
						// Builds a mailto message with a fixed subject and empty body. NEW_TASK
						// lets it start from the application context path.
						Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
						emailIntent.setType				(	"text/plain"			);
						emailIntent.putExtra			(	Intent.EXTRA_SUBJECT, 	"ارسال داستان"	);
						emailIntent.putExtra			(	Intent.EXTRA_TEXT, "");
						emailIntent.setData				(	Uri.parse("mailto:contact@mail.example"));	
						emailIntent.addFlags			(	Intent.FLAG_ACTIVITY_NEW_TASK	);
						startActivity					(	emailIntent);
			        
		            }
					catch (Exception e) 
		            {
		            	Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
		            }
				}
			});			
		}
		{
			LinearLayout rel_Update =(LinearLayout)findViewById(R.id.rel_Update);
			rel_Update.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// Same target as the upd options item.
					startActivity(new Intent(getBaseContext(),down.class));
				}
			});			
		}
		{
			LinearLayout rel_share_app =(LinearLayout)findViewById(R.id.rel_share_app);
			rel_share_app.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{                 
	                try 
	                { 
	                // Shares this app's own package file: publicSourceDir gives its path, which is
	                // wrapped as a file URI in a send chooser. Any failure is only logged under
	                // the "ShareApp" tag.
	                PackageManager 		pm = getPackageManager(); 
	                ApplicationInfo 	applicationInformation = pm.getApplicationInfo(getPackageName(), 0); 
	                	String appFilePath 		= applicationInformation.publicSourceDir; 					            
						File				file=new File(appFilePath); 			
			            Intent 				share 	=new Intent();
			            share.setAction		(Intent.ACTION_SEND);
			            share.setType		("application/vnd.android.package-archive");
			            share.putExtra		(Intent.EXTRA_STREAM, Uri.fromFile(file));
			            startActivity		(Intent.createChooser(share, "ارسال برنامه با"));		
	                  
	                } catch (Exception e) { 
	                     Log.e("ShareApp",  e.getMessage()); 
	                } 

				}
			});			
		}	
		{
			LinearLayout rel_Refernd =(LinearLayout)findViewById(R.id.rel_Refernd);
			rel_Refernd.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// The shared text comes from the send_by string resource and goes through a
					// chooser titled the same as the toast.
					Toast.makeText(getApplicationContext(), "معرفی به دوستان", Toast.LENGTH_SHORT).show(); 
					Intent sendIntent = new Intent();
					sendIntent.setAction			(	Intent.ACTION_SEND		);
					sendIntent.setType				(	"text/plain"			);
					String my_string	=getResources()	.	getString(R.string.send_by);
					sendIntent.putExtra				(	Intent.EXTRA_TEXT, my_string);
					startActivity					(	Intent.createChooser(sendIntent, "معرفی به دوستان"));								
				}
			});			
		}
		{
			LinearLayout rel_Referred =(LinearLayout)findViewById(R.id.rel_Referred);
			rel_Referred.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{			
					// This row only shows a toast and starts nothing.
					Toast.makeText(getApplicationContext(), "گلچینی از تمام شبكه های ارتباطی", Toast.LENGTH_SHORT).show(); 
				}
			});			
		}

		//برای نمایش دکمه خانه در اکشن بار
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// Sets the action bar's solid background color.
		ActionBar 				actionBar 			= 		getActionBar();
	    actionBar				.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66cccc")));		
		// Each title becomes one row built from the listview_layout resource.
		adapter = new ArrayAdapter<String>(this,R.layout.listview_layout, titles);
		setListAdapter				(adapter);	
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		Intent i = new Intent(getApplicationContext(),Matn.class);
		// The position maps to a subject number passed as a string extra: row 0 gives "428", row 2
		// gives "430".
		String Subject_number	=	String.valueOf	(428+position);	
		i.putExtra						("subject_number", Subject_number);
		startActivity					(i);
	}	
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handled items break out of the switch and return true. The home and default cases return
	    // the superclass result instead.
	    switch (item.getItemId()) {
	    case R.id.list:
	    {
			menu.toggle();			
	    }
	    	break;
	    case R.id.fav:
	    {
			Intent i = new Intent(this,Favorites.class);
			startActivity(i);			
	    }
	    	break;
	    case R.id.pay:
	    {
			Intent i = new Intent(this,PActivity.class);
			startActivity(i);
	    }
	    	break;
	    case R.id.upd:
	    {
			Intent i = new Intent(this,down.class);
			startActivity(i);	    	
	    }
	    	break;
	    case R.id.ab:
	    {
			Intent i = new Intent(this,About.class);
			startActivity(i);	    	
	    }
	    	break;
	    case R.id.settings:
	    {
			Intent i = new Intent(this,Tanzimat.class);
			startActivity(i);	    	
	    }
	    	break;
	    case android.R.id.home:
	    {
	    	// Closes this screen with the slide pair, then still falls through to the superclass
	    	// handler.
	    	this.finish();
	    	overridePendingTransition(R.anim.right_anim,R.anim.left_anim);	    	
	    }
	        return super.onOptionsItemSelected(item);
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	    return true;
	}
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflates the main menu whose item ids are handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	private boolean checkOnlineState()
	{//متود بررسی وضعیت اتصال اینترنت (آنلاین یا آفلاین)
		 ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 // True when any active network is reported. It does not test whether that network can
		 // actually reach anything.
		 if ( cm.getActiveNetworkInfo() != null)
		    return true;
		 else
			 return false;
	}
	private boolean isPackageInstalled(String packagename, Context context) 
	{
		PackageManager 	pm 		= 		context	.	getPackageManager();
	    boolean 		installed 	= 		false;
	    try 
	    {
	        // getPackageInfo throws NameNotFoundException for a package that is not installed,
	        // which maps to false. The activity list requested by GET_ACTIVITIES is not used.
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	        installed 		= 		true;
	    } 
	    catch 
	    	(PackageManager.NameNotFoundException e) 
	    {
	        installed 		= 		false;
	    }
	    return installed;	
	}

}
