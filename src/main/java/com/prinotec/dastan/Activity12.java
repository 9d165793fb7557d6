/*
 * Shows a list of 21 story titles and opens the chosen one in Matn, passing a subject number
 * worked out from the row position. On creation it sets up a staged fade-and-slide animation for
 * the list rows and a promotion button. The button's icon, label and store link are picked at
 * random from three parallel arrays, and it is shrunk away when the stored premium flag is 1. It
 * also attaches a right-side sliding menu, wires click handlers on several linear layouts and
 * colors the action bar. The button's click reads btURL, which onCreate fills before the listener
 * is set. Options-menu items toggle the sliding menu or start other activities.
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

@SuppressLint("CutPasteId")
public class Activity12 extends   ListActivity  {
	SlidingMenu menu;
	ArrayAdapter<String> adapter;
	/**
	 * Holds 21 titles, so list positions run 0 to 20; onListItemClick maps each position to a
	 * subject number, and inserting or removing a title shifts the numbers of every later row.
	 */
	String[] titles = {"عاشقانه","بهشت", "درون",  "دنیا كوچولو", "دور دنیا", "عشق واقعی نیست","اعتماد","جواب خوبی",
			"كوزه گر","پیرمرد","خاطره","عاشقی اینه","مكالمه با خدا","دروغ های مادرم","سرانجام عشق","اندكی صبر","نبش عشق","بخت بیدار","دانشجو زيرك","شکارچی و کبوتر",
			"پیرمردی نارنجی پوش"};
	/**
	 * Indexed together with labelIDs and url by one shared random index, so entry i of each array
	 * must describe the same promoted item.
	 */
	public static Integer[] imageIDs = { R.drawable.ic_and, R.drawable.ic_daf, R.drawable.ic_nok, R.drawable.ic_raz, R.drawable.ic_matn, R.drawable.ic_ravan };
	private Integer[] backgrand = { R.drawable.product_border, R.drawable.product_border,  R.drawable.product_border, R.drawable.product_border,  R.drawable.product_border, R.drawable.product_border };

	private String[] labelIDs = { "آموزش جامع برنامه نویسی اندروید","دفترچه یادگاری 3", "230 راز عاشقانه" ,"200 راز زندگی", "متن ترانه (متنـــكده)", "جامع ترین منبع تست های روانشناسی"};
	private String[] url={ "bazaar://details?id=com.appmaker.android", "bazaar://details?id=com.appmaker.daftarcheyadgari3", "bazaar://details?id=com.appmaker.nokteha", "bazaar://details?id=com.appmaker.razhalife", "bazaar://details?id=com.appmaker.matnkade",  "bazaar://details?id=com.appmaker.ravanshenaci",} ;


	 /**
	  * Returns a value in [min, max] inclusive: randInt(0, 5) calls nextInt(6), giving 0 to 5,
	  * then adds 0. A new Random is built on each call, and if max is below min the bound is not
	  * positive and nextInt throws IllegalArgumentException.
	  */
	 public static int randInt(int min, int max)  
	   {
		 Random rand = new Random();

		  int randomNum = rand.nextInt((max - min) + 1) + min;

		   return randomNum;
	   }

	    @Override
	    protected void onPause() {
	    	 // Sets the animation pair for the transition that runs as this screen is left; it
	    	 // uses the same pair that onCreate uses on entry.
	    	 overridePendingTransition(R.anim.right_anim , R.anim.left_anim);
	    	super.onPause();
	    }
	    
	    /**
	     * Holds the promotion picked in onCreate; btURL is read later, when the promotion button
	     * is clicked, not when its listener is created.
	     */
	    String btURL;
	    String btNAME;
	    int imgICO;

	@SuppressLint("CutPasteId")
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity);
	 		overridePendingTransition(R.anim.right_anim , R.anim.left_anim);

    		AnimationSet set = new AnimationSet(true);
    		 
    		// Fades each row from fully transparent to opaque over 500 ms.
    		Animation animation = new AlphaAnimation(0.0f, 1.0f);
    		animation.setDuration(500);
    		set.addAnimation(animation);
    	 
    		  // Starts each row one of its own heights above its final place (-1.0 relative Y) and
    		  // slides it down to rest over 100 ms, running alongside the fade in the same set.
    		  animation = new TranslateAnimation(
    		                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
    		                    0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
    		                    Animation.RELATIVE_TO_SELF, 0.0f
    		            );
    		    animation.setDuration(100);
    		    set.addAnimation(animation);
    		    // A delay of 0.5 starts each row half an animation duration after the one before
    		    // it, so the rows appear one after another instead of all at once.
    		    LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
    		    ListView listView = getListView();
    		    listView.setLayoutAnimation(controller);
    		
    		// The preferences file and its key are both named SKU_PREMIUM; the default "0" keeps
    		// the promotion visible until a value is stored.
    		SharedPreferences sharedPreferences = getSharedPreferences("SKU_PREMIUM", MODE_PRIVATE);
    		String sPREMIUM = sharedPreferences.getString("SKU_PREMIUM", "0");

    		 Button b = (Button) findViewById(R.id.btn_act);

             ImageView img = (ImageView) findViewById(R.id.img_act);    		
    		
    		// hide the promotion for premium users
    		if(  Integer.valueOf(sPREMIUM)  == 1)    	    		 {
                
                // INVISIBLE alone would still reserve the view's space, so the height is also
                // forced to 1 pixel to collapse it.
                b.setVisibility(View.INVISIBLE);
                b.getLayoutParams().height = 1;
                
                img.setVisibility(View.INVISIBLE);
                img.getLayoutParams().height = 1;

    	    		 }
    		  
             // Uses the same ids as b and img, so these variables point to the same two views.
             ImageView myImage = (ImageView) findViewById(R.id.img_act);
             Button mybutton = (Button) findViewById(R.id.btn_act);
             

     		  // One index is shared by imageIDs, labelIDs and url, so the icon, label and
     		  // store link always match; randInt(0, 5) is inclusive on both ends, so all six
     		  // arrays must stay at least six long.
     		  int index = randInt(0, 5);
     		  imgICO=imageIDs[index];
     		  btNAME=labelIDs[index];
     		  btURL=url[index];

             myImage.setImageResource(imgICO);
             mybutton.setText(btNAME);
            // The background index is drawn separately; every entry of backgrand is the
            // same drawable, so the extra draw changes nothing visible.
            int backgroundIndex= randInt(0, 5);
             mybutton.setBackgroundResource(backgrand[backgroundIndex]);
             


              mybutton.setOnClickListener(new   View.OnClickListener() {
             	 
               	 @Override         
                  public void onClick(View v) {
            	    // Opens whatever store URI btURL held when the click happens.
            	    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(btURL));
                    startActivity(intent);
               	 
                   } 
                 });
             
        	    // configure the SlidingMenu
        		menu = new SlidingMenu(this);
        		// The menu slides in from the right, can be dragged open from anywhere on the
        		// screen and fades the content fully as it opens.
        		menu.setMode(SlidingMenu.RIGHT);
        		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        		menu.setShadowDrawable(R.drawable.shadow);
        		menu.setShadowWidth(20);
        		menu.setFadeDegree(1.0f);
        		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        		DisplayMetrics display =  this.getResources().getDisplayMetrics();
        		int width = display.widthPixels;
				
        		 // Gives the menu four fifths of the screen width. For example, 1080 px gives 1080
        		 // - 216 = 864. A 100 px screen would give 80, which is raised to the 100 px
        		 // floor.
        		 int behindWidth   = width - (width / 5 );
        		 if(behindWidth < 100)  behindWidth=100;
        		menu.setBehindWidth(behindWidth);
  				menu.setMenu(R.layout.list_main);         
       	
		// Open the app page in Bazaar
	LinearLayout rel_Start = (LinearLayout) findViewById(R.id.rel_Start);
	        rel_Start.setOnClickListener(new   View.OnClickListener() {
                @Override         
                public void onClick(View v) { 

		// With no active network this click only shows a toast and opens nothing.
		if(checkOnlineState())
  	        {
  	    	   // If the store app is installed, it opens this app's store page; otherwise it shows
  	    	   // a toast and opens the store's website.
  	    	   if(isPackageInstalled("com.farsitel.bazaar", getApplicationContext()))
  	    	   {
  	    		 Intent browserIntent = new Intent(android.content.Intent.ACTION_EDIT,Uri.parse("http://cafebazaar.ir/app/com.appmaker.dastan/?l=fa"));
         	    								startActivity(browserIntent);
  	    	   }
  	    	   else
  	    	   {
  	    		   Toast.makeText(getApplicationContext(), "برنامه بازار روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
                   Intent intent = new Intent(Intent.ACTION_VIEW);
                 intent.setData(Uri.parse("http://cafebazaar.ir/"));
                startActivity(intent);
  	    		   
  	    	   }

  	        }else {

      	    Toast.makeText(getApplicationContext(), "لطفا ابتدا به اینترنت متصل شوید", Toast.LENGTH_SHORT).show();
  	        }
		
                }
    });
		//Update
		LinearLayout rel_Update = (LinearLayout) findViewById(R.id.rel_Update);
		rel_Update.setOnClickListener(new   View.OnClickListener() {
	             @Override         
	             public void onClick(View v) { 
	     	
	     		// Starts the same down activity as the upd options item.
	     		startActivity(new Intent(getBaseContext(), down.class));

	            }
	 });

		// Share the installed APK
		LinearLayout rel_share_app = (LinearLayout) findViewById(R.id.rel_share_app);
		rel_share_app.setOnClickListener(new   View.OnClickListener() {
	             @Override         
	             public void onClick(View v) { 
	            	 

	 	 	       try {
	 	                PackageManager pm = getPackageManager();
	 	                ApplicationInfo ai;
	 	                // Looks up this app's own ApplicationInfo. Its publicSourceDir is the
	 	                // installed APK's path, which is attached as the stream to share through a
	 	                // chooser. Any exception, including a failed lookup, is only logged.
	 	                ai = pm.getApplicationInfo(getPackageName(), 0);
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
	
	// Send a story by e-mail
	LinearLayout rel_send_story = (LinearLayout) findViewById(R.id.rel_send_story);
	rel_send_story.setOnClickListener(new   View.OnClickListener() {
             @Override         
             public void onClick(View v) { 
            try{
            		// SENDTO with a mailto address as data targets e-mail apps. If none is
            		// installed, startActivity throws, and the catch shows a toast instead.
            		Intent intent = new Intent(Intent.ACTION_SENDTO);
            		  intent.setType("text/plain");
            		  intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ارسال داستان");
            		  intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
            		  intent.setData(Uri.parse("mailto:stories@mail.example"));
            		  // Starts the mail app in a new task.
            		  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            		  startActivity(intent);
            	}catch  (Exception e) {Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();}
                }
     });

	
	
	// Recommend to friends
	LinearLayout rel_Refernd = (LinearLayout) findViewById(R.id.rel_Refernd);
		rel_Refernd.setOnClickListener(new   View.OnClickListener() {
			@Override         
	             public void onClick(View v) { 
	            	 Toast.makeText(getApplicationContext(), "معرفی به دوستان", Toast.LENGTH_SHORT).show();
		                Intent intent = new Intent(android.content.Intent.ACTION_SEND);     
			  	          intent.setType("text/plain");
			  	          // The shared text comes from the send_by string resource, so it can
			  	          // change without changing code.
			  	          String my_string = getResources().getString(R.string.send_by); 
			  	          intent.putExtra(android.content.Intent.EXTRA_TEXT, my_string);
					   	    startActivity(Intent.createChooser(intent, "معرفی به دوستان"));

	     }
	 });
	
			// Referred info
			LinearLayout rel_Referred = (LinearLayout) findViewById(R.id.rel_Referred);
			rel_Referred.setOnClickListener(new   View.OnClickListener() {
	             @Override         
	             public void onClick(View v) { 
	            	 // This handler only shows a toast and starts nothing.
	            	 Toast.makeText(getApplicationContext(), "گلچینی از تمام شبكه های ارتباطی", Toast.LENGTH_SHORT).show();
	             }
	 });
	
 
     		// Shows the up arrow; tapping it reaches onOptionsItemSelected as android.R.id.home.
     		ActionBar mActionBar = getActionBar();
			mActionBar.setDisplayHomeAsUpEnabled(true);
		    // Fetches the same action bar again before setting its background color.
		    mActionBar = getActionBar();
		    mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66cccc")));
	    
	        // Each title becomes one row inflated from listview_layout; the row order matches the
	        // titles array, which onListItemClick depends on.
	        adapter = new ArrayAdapter<>(this, R.layout.listview_layout, titles);
	        setListAdapter(adapter); 

	    }
@Override
protected void onListItemClick(ListView l, View v, int position, long id) {
super.onListItemClick(l, v, position, id);

// Matn gets the subject number as a String extra named subject_number. For example, position 0
// gives "528" and the last row, position 20, gives "548".
Intent i = new Intent(getApplicationContext(), Matn.class);
		// subjects of this list start at number 528
		String Subject_number = String.valueOf(position + 528);	
			i.putExtra("subject_number", Subject_number);
			startActivity(i);

}
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	 		// The home item closes this screen with the shared transition. Its id matches no case
	 		// in the switch below, so it then falls to the default branch and the superclass
	 		// result is returned.
	 		if (item.getItemId() == android.R.id.home) {
	 			finish(); 
	 			overridePendingTransition(R.anim.right_anim , R.anim.left_anim );

	 		}

	        switch (item.getItemId()) {
	        case R.id.list:
	        	  	  // Opens the sliding menu if closed, closes it if open.
	        	  	  menu.toggle();
	              break;
	        	 
	        case  R.id.fav :
	         	Intent favIntent = new Intent(this , Favorites.class);
	        	startActivity(favIntent);
	        	break;
	        	
	        case R.id.pay:

        	Intent payIntent = new Intent(this , PActivity.class);
        	startActivity(payIntent);
	        	break;
	        	
	        case R.id.upd:

	        	Intent updIntent = new Intent(this , down.class);
	        	startActivity(updIntent);	        		  
	        	break;		
	        case  R.id.ab :
	        	Intent aboutIntent = new Intent(this , About.class);
	        	startActivity(aboutIntent);
	        	break;
	        case  R.id.settings :
	        	Intent settingsIntent = new Intent(this , Tanzimat.class);
	        	startActivity(settingsIntent);
	        	break;

	        // Ids not listed go to the superclass; every handled case returns true to mark the
	        // event consumed.
	        default:
	            return super.onOptionsItemSelected(item);
	        }

	        return true;
	    }
	 
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // The parameter menu here is the options menu and hides the SlidingMenu field of the
	        // same name inside this method.
	        getMenuInflater().inflate(R.menu.main, menu);
	        return super.onCreateOptionsMenu(menu);
	    }
	       
	    private boolean checkOnlineState() {
	        ConnectivityManager cm = (ConnectivityManager) 
	        getSystemService(Context.CONNECTIVITY_SERVICE);

	        // Reports online whenever the connectivity service returns an active network, and
	        // offline only when it returns null.
	        if (cm.getActiveNetworkInfo() != null) {
	            return true;
	        }
	        return false;
	    }    
	       
	           private boolean isPackageInstalled(String packagename, Context context) {
	           PackageManager pm = context.getPackageManager();
	           try {
	           // A successful lookup means the package is installed; NameNotFoundException is the
	           // only case that yields false.
	           pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	           return true;
	           } catch (PackageManager.NameNotFoundException e) {
	           return false;
	           }
	           }

}
