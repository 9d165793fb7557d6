/*
 * Shows a list of 13 section labels, and a tap on a row opens the screen for that section. A
 * right-side sliding menu is attached in onCreate, and its rows get click handlers: open the app's
 * store page if the network is up and the store package is installed, email a story, open the down
 * screen, share the installed APK, share a text, or show a toast. The options menu toggles that
 * same sliding menu or opens other screens. The transition animation is applied when the screen is
 * created and again on pause.
 */
package com.prinotec.dastan;

import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.File;

public class Bakhsh extends ListActivity {

	/**
	 * Order matters: the label at index i is the row at position i in onListItemClick, which opens
	 * Activity(i+1). A new label needs a matching case there.
	 */
	String[] sections = { "بخش اول" , "بخش دوم" , "بخش سوم" , "بخش چهارم"  ,
			              "بخش پنجم" , "بخش ششم" , "بخش هفتم" , "بخش هشتم"  ,
			              "بخش نهم" , "بخش دهم" , "بخش یازدهم" , "بخش دوازدهم"   ,
			              "بخش سیزدهم"		
			
	} ;
	
	  /**
	   * Built in onCreate and toggled from onOptionsItemSelected, so the options menu must not be
	   * used before onCreate has run.
	   */
	  SlidingMenu menu;

	
	@Override
	protected void onPause() {
		// Calling this while pausing applies the animation pair to the transition that leaves this
		// screen.
		overridePendingTransition( R.anim.right_anim, R.anim.left_anim );
		super.onPause();
	}
	
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bakhsh);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
	    menu = new SlidingMenu(this);
	    menu.setMode(SlidingMenu.RIGHT);
	    menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
	    menu.setShadowDrawable(R.drawable.shadow);
	    menu.setShadowWidth(20);
	    menu.setFadeDegree(1.0f);
	    menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		
	    DisplayMetrics display=getResources().getDisplayMetrics(); 
        int width=display.widthPixels;
        // The menu takes four fifths of the screen width, using integer division: on a 1080 px
        // wide screen, 1080 - 1080/5 = 1080 - 216 = 864 px.
        int menu_width=width-(width/5); 
        
        // Keeps a floor for very narrow displays: a width of 120 px gives 96, which is raised to
        // 100.
        if(menu_width<100)
        {
        menu_width=100;
        }
        
        menu.setBehindWidth(menu_width);
	    menu.setMenu(R.layout.list_main);
	    
	    
	    // Each list row fades in over 500 ms and slides down from one row-height above its place
	    // over 100 ms. The true argument makes both animations share the set's interpolator.
	    AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		// A delay of 0.5 starts each row half of the animation's duration after the row before it,
		// so rows appear one after another rather than all at once.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		getListView().setLayoutAnimation(controller);
	    
	    LinearLayout rel_Start =(LinearLayout) findViewById(R.id.rel_Start);
        rel_Start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	              // The store is only tried when a network is available. Otherwise a toast asks
	              // the user to connect first.
	              if(checkOnlineState()) 
	              {  		
		                 // If the store package is installed, the app's own store page is opened.
		                 // If not, a toast is shown and the store's general site is opened with
		                 // ACTION_VIEW.
		                 boolean bazarInstalled = isPackageInstalled ("com.farsitel.bazaar", getApplicationContext());
		                 if (bazarInstalled)
		                 {
		             	    // Sent with ACTION_EDIT rather than ACTION_VIEW. Which app answers
		             	    // depends on the intent filters installed on the device.
		             	    Intent browserIntent = new Intent(Intent.ACTION_EDIT, Uri.parse("http://cafebazaar.ir/app/com.prinotec.dastan/?l=fa"));
		                	startActivity(browserIntent);
		                 }
		                 else{
		                	  Toast.makeText(getApplicationContext(), "برنامه بازار روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
		                	  Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("http://cafebazaar.ir/"));
		                	  startActivity(intent);
		                	}
	                  }
	                  else{
	                	   Toast.makeText(getApplicationContext(), "لطفا ابتدا به اینترنت متصل شوید", Toast.LENGTH_SHORT).show();	 	
	                	  }  		 			 		
               	}
           });
        
        	// send story by email	    
   	    
        LinearLayout rel_send_story =(LinearLayout) findViewById(R.id.rel_send_story);
       	rel_send_story.setOnClickListener(new View.OnClickListener() {
		    	  
   			@Override
				public void onClick(View arg0) {
					// Any failure to start the mail app, such as no handler for mailto, is
					// told in a toast.
					try{
						
						  Intent i = new Intent(Intent.ACTION_SENDTO);
						  i.setType("text/plain"); 
						  i.putExtra(Intent.EXTRA_SUBJECT, "ارسال داستان");
						  i.putExtra(Intent.EXTRA_TEXT   , "");
						  // Intent.setData clears any type set before it, so the text/plain type
						  // above is dropped and only the mailto URI is matched. With
						  // ACTION_SENDTO, that limits handlers to mail apps.
						  i.setData(Uri.parse("mailto:stories@mail.example"));
						  i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						  startActivity(i); 
						  }
					
				   catch(Exception e)
				     {
						Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
					 }
				}
			});
	    
       	// update 	
       	LinearLayout rel_Update =(LinearLayout) findViewById(R.id.rel_Update);
       	rel_Update.setOnClickListener(new View.OnClickListener() {
 		
   			@Override
				public void onClick(View arg0) {
             // Opens the same screen as the upd item in the options menu.
             Intent intent=new Intent(getBaseContext(), down.class);
             startActivity(intent);
  			}
  		});
   	
  // share app
       	LinearLayout rel_share_app =(LinearLayout) findViewById(R.id.rel_share_app);
       	rel_share_app.setOnClickListener(new View.OnClickListener() {
 		
   			@Override
				public void onClick(View arg0) {
   				 try {        

   			            PackageManager pm=Bakhsh.this.getPackageManager();
   			            ApplicationInfo ai;
   			            // Looks up this app's own ApplicationInfo. Its publicSourceDir is the path
   			            // of the installed APK, which is attached as a stream with the
   			            // package-archive MIME type.
   			            ai = pm.getApplicationInfo(Bakhsh.this.getPackageName(), 0);
   			            File srcFile = new File(ai.publicSourceDir);            
   			            Intent share = new Intent();
   			            share.setAction(Intent.ACTION_SEND);
   			            share.setType("application/vnd.android.package-archive");
   			            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
   			            // The chooser lets the user pick the target app, using the given title.
   			            Bakhsh.this.startActivity(Intent.createChooser(share,"ارسال برنامه با"));
   			      } catch (Exception e) {
   			            // Failures here are only logged under the ShareApp tag, and the user gets
   			            // no toast.
   			            Log.e("ShareApp", e.getMessage());
   			      }			    
  				}
  		});

     // refernd app to friends 
       
       	LinearLayout rel_Refernd =(LinearLayout) findViewById(R.id.rel_Refernd);
       	rel_Refernd.setOnClickListener(new View.OnClickListener() {
 		
   			@Override
				public void onClick(View arg0) {
  				Toast.makeText(getApplicationContext(), "معرفی به دوستان", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text comes from the send_by string resource and goes through a
                // chooser, after a toast.
                String my_string=getResources().getString(R.string.send_by);
                intent.putExtra(Intent.EXTRA_TEXT,my_string);
                startActivity(Intent.createChooser(intent, "معرفی به دوستان"));		  
  			}
  		});
       	
       	LinearLayout rel_Referred =(LinearLayout) findViewById(R.id.rel_Referred);
       	rel_Referred.setOnClickListener(new View.OnClickListener() {
 		
   			@Override
				public void onClick(View arg0) {
                // Only a toast is shown for this row, with no navigation.
                Toast.makeText(getApplicationContext(), "گلچینی از تمام شبکه های ارتباطی", Toast.LENGTH_SHORT).show();

  			}
  		});
   	    
       	// Shows the up affordance. Taps on it arrive in onOptionsItemSelected as
       	// android.R.id.home.
       	getActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBar bar = getActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66cccc")));
        
  
        ArrayAdapter<String> adapter;
        // No TextView id is passed, so the root view of listview_layout must itself be a TextView,
        // as ArrayAdapter requires.
        adapter = new ArrayAdapter<String>(this, R.layout.listview_layout,sections);
        setListAdapter(adapter);
        
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// Maps position 0..12 to Activity1..Activity13. Any other position does nothing.
		switch (position) {
		
		case 0:
			Intent intent = new Intent(this, Activity1.class);
			startActivity(intent);
			break;
			
		case 1:
			Intent intent1 = new Intent(this, Activity2.class);
			startActivity(intent1);
			break;
			
		case 2:
			Intent intent2 = new Intent(this, Activity3.class);
			startActivity(intent2);
			break;
			
		case 3:
			Intent intent3 = new Intent(this, Activity4.class);
			startActivity(intent3);
			break;
			
		case 4:
			Intent intent4 = new Intent(this, Activity5.class);
			startActivity(intent4);
			break;
			
		case 5:
			Intent intent5 = new Intent(this, Activity6.class);
			startActivity(intent5);
			break;
			
		case 6:
			Intent intent6 = new Intent(this, Activity7.class);
			startActivity(intent6);
			break;
			
		case 7:
			Intent intent7 = new Intent(this, Activity8.class);
			startActivity(intent7);
			break;
			
		case 8:
			Intent intent8 = new Intent(this, Activity9.class);
			startActivity(intent8);
			break;
			
		case 9:
			Intent intent9 = new Intent(this, Activity10.class);
			startActivity(intent9);
			break;
			
		case 10:
			Intent intent10 = new Intent(this, Activity11.class);
			startActivity(intent10);
			break;
			
		case 11:
			Intent intent11 = new Intent(this, Activity12.class);
			startActivity(intent11);
			break;
			
		case 12:
			Intent intent12 = new Intent(this, Activity13.class);
			startActivity(intent12);
			break;
			
		default:
			break;
		}
		
		

	}
	
	 //-------------------------------option menu
	  @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
			// result stays true for every handled item; only unhandled ids defer to the superclass
			// result.
			boolean result=true;  
			  
			// Home is not a case in the switch below. After finishing, control falls to the
			// default branch, and the superclass result is returned.
			if(item.getItemId()==android.R.id.home){
		        finish();
		        overridePendingTransition(R.anim.right_anim,R.anim.left_anim);
	        }
	        
	        switch (item.getItemId())
	        	{
	        	case R.id.list:
					// Opens the sliding menu if it is closed and closes it if it is open.
					menu.toggle();
					break;
				case R.id.fav:
					Intent intent2=new Intent(this, Favorites.class);
					startActivity(intent2);
					break;
				case R.id.pay:
					Intent intent5=new Intent(this, PActivity.class);
					startActivity(intent5);
					break;
		        case R.id.upd:
		        	    Intent intent4=new Intent(this, down.class);
					    startActivity(intent4);
					   break;
				case R.id.ab:
					Intent intent1=new Intent(this, About.class);
					startActivity(intent1);
					break;
				case R.id.settings:
					Intent intent3=new Intent(this, Tanzimat.class);
					startActivity(intent3);
					break;				
				default:
					result=super.onOptionsItemSelected(item);
			}
			return result;
		}

	
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.main, menu);
	        
	        // The parameter named menu shadows the SlidingMenu field inside this method.
	        return super.onCreateOptionsMenu(menu);
	    }
	  
	  // check online connection
  	private boolean checkOnlineState() {
   	    // Returns true whenever any active network is reported, whether or not it is actually
   	    // connected.
   	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
   	    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
   	    if (activeNetwork != null) {
   	          return true;
   	    }
   	    return false;
   	}
  	
 	// check whether the given package is installed on the device
  	private boolean isPackageInstalled(String packagename, Context context) {
 	    PackageManager pm = context.getPackageManager();
 	    try {
 	        // Only the outcome matters. NameNotFoundException means the package is absent, and the
 	        // returned info is discarded.
 	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
 	        return true;
 	    } catch (PackageManager.NameNotFoundException e) {
 	        return false;
 	    }
 	}
  	
}
